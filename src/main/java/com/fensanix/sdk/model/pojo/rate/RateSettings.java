package com.fensanix.sdk.model.pojo.rate;

import com.squareup.moshi.Json;

/**
 * How the chat rating form looks and what it says; read by Moshi's reflective class adapter.
 */
public final class RateSettings {
    /** Kind of rating icons. */
    @Json(name = "type")
    public c_2 a;

    /** Number of rating steps. */
    @Json(name = "size")
    public a_2 b;

    /** Description under the form's title. */
    @Json(name = "custom_title")
    public String e;

    /** Thanks text after a good or normal rate. */
    @Json(name = "good_rate_title")
    public String f;

    /** Thanks text after any other rate. */
    @Json(name = "bad_rate_title")
    public String g;

    public enum c_2 {
        @Json(name = "smile") SMILE("smile"),
        @Json(name = "star") STAR("star");

        public final String a;

        c_2(String a) {
            this.a = a;
        }
    }

    public enum a_2 {
        @Json(name = "2") TWO("2"),
        @Json(name = "3") THREE("3"),
        @Json(name = "5") FIVE("5");

        public final String a;

        a_2(String a) {
            this.a = a;
        }
    }
}
