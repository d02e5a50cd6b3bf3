/*
 * Immutable API answer parsed by Moshi, with private fields read through two getters; nothing is
 * checked, so errorList may be null.
 */
package com.fensanix.sdk.model.pojo.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A plain API answer: whether the call succeeded and the server's error texts.
 */
@JsonClass(generateAdapter = true)
public final class Response {
    private final boolean isOk;
    private final List<String> errorList;

    public Response(@Json(name = "ok") boolean isOk, @Json(name = "error_list") List<String> errorList) {
        this.isOk = isOk;
        this.errorList = errorList;
    }

    /** Defaults constructor: bit 0 makes an absent "ok" false, bit 1 an absent "error_list" null. */
    public Response(boolean isOk, List<String> errorList, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 3 with true and a list gives false and null; mask 2 keeps the flag
        // and drops the list.
        this((mask & 1) == 0 && isOk, (mask & 2) != 0 ? null : errorList);
    }

    public final boolean isOk() {
        return isOk;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<String> getErrorList() {
        return errorList;
    }
}
