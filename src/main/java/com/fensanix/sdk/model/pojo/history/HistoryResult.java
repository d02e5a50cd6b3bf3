/*
 * Wraps one History parsed from a history answer; the class is not final, and its field stays
 * fixed after construction.
 */
package com.fensanix.sdk.model.pojo.history;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The answer to a history request; its "result" holds the messages.
 */
@JsonClass(generateAdapter = true)
public class HistoryResult {
    public final History history;

    public HistoryResult(@Json(name = "result") History history) {
        this.history = history;
    }

    /** Defaults constructor: bit 0 of mask makes an absent "result" null. */
    public HistoryResult(History history, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 turns a passed history into null, while mask 0 keeps it.
        this((mask & 1) != 0 ? null : history);
    }
}
