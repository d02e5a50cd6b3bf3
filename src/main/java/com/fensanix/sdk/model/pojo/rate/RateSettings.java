/*
 * A plain holder with public mutable fields; each of the two enums carries its JSON spelling both
 * in @Json and in value. A freshly constructed instance, like the one ChatSdk passes to the rating
 * form, has every field null.
 */
package com.fensanix.sdk.model.pojo.rate;

import com.squareup.moshi.Json;

/**
 * How the chat rating form looks and what it says; read by Moshi's reflective class adapter.
 */
public final class RateSettings {
    /** Kind of rating icons. */
    @Json(name = "type")
    public Type type;

    /** Number of rating steps. */
    @Json(name = "size")
    public Size size;

    /** Description under the form's title. */
    @Json(name = "custom_title")
    public String customTitle;

    /** Thanks text after a good or normal rate. */
    @Json(name = "good_rate_title")
    public String goodRateTitle;

    /** Thanks text after any other rate. */
    @Json(name = "bad_rate_title")
    public String badRateTitle;

    public enum Type {
        @Json(name = "smile") SMILE("smile"),
        @Json(name = "star") STAR("star");

        /**
         * The same string as the constant's JSON name, so STAR.value is "star".
         */
        public final String value;

        Type(String value) {
            this.value = value;
        }
    }

    public enum Size {
        @Json(name = "2") TWO("2"),
        @Json(name = "3") THREE("3"),
        @Json(name = "5") FIVE("5");

        /**
         * The step count as a string; FIVE.value is "5", matching its JSON name.
         */
        public final String value;

        Size(String value) {
            this.value = value;
        }
    }
}
