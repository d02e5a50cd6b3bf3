/*
 * Holds a list of history messages as a subclass of HistoryResult, with copy, equals, hashCode and
 * toString all based on the list alone.
 */
package com.fensanix.sdk.model.pojo.history;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class History extends HistoryResult {
    public final List<HistoryMessage> messages;

    /**
     * The list is stored as given, without a null check, so JSON input depends on
     * HistoryJsonAdapter rejecting an absent or null list.
     */
    public History(@Json(name = "messages") List<HistoryMessage> messages) {
        // Synthetic defaults constructor: leaves the inherited result at its default
        super(null, 1, null);
        this.messages = messages;
    }

    public final History copy(@Json(name = "messages") List<HistoryMessage> messages) {
        return new History(messages);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares only messages; inherited state plays no part in equality.
        if (!(obj instanceof History) || !Intrinsics.areEqual(this.messages, ((History) obj).messages)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public String toString() {
        return "History(messages=" + this.messages + ')';
    }
}
