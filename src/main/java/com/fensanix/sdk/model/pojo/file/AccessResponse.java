/*
 * Immutable answer parsed by Moshi: the annotated constructor maps eight JSON keys to final
 * fields, and a mask constructor sets the ok flag's default before delegating to it.
 */
package com.fensanix.sdk.model.pojo.file;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The files host's answer to an upload access request: where to upload and the signed policy.
 */
@JsonClass(generateAdapter = true)
public final class AccessResponse {
    public final boolean isOk;
    public final String url;
    public final String date;
    public final String policy;
    public final String credential;
    public final String algorithm;
    public final String signature;
    public final String key;

    /**
     * No value is checked here; the strings are stored exactly as the caller gives them, null
     * included.
     */
    public AccessResponse(@Json(name = "ok") boolean isOk, @Json(name = "url") String url, @Json(name = "date") String date,
            @Json(name = "policy") String policy, @Json(name = "credential") String credential,
            @Json(name = "algorithm") String algorithm, @Json(name = "signature") String signature,
            @Json(name = "key") String key) {
        this.isOk = isOk;
        this.url = url;
        this.date = date;
        this.policy = policy;
        this.credential = credential;
        this.algorithm = algorithm;
        this.signature = signature;
        this.key = key;
    }

    /** Defaults constructor: bit 0 of mask makes an absent "ok" false. */
    public AccessResponse(boolean isOk, String url, String date, String policy, String credential, String algorithm,
            String signature, String key, int mask, DefaultConstructorMarker marker) {
        // Only bit 0 matters: mask 1 with isOk true still yields false, while mask 0 keeps the
        // passed flag; the strings are never altered.
        this((mask & 1) == 0 && isOk, url, date, policy, credential, algorithm, signature, key);
    }
}
