/*
 * Immutable record of one chat history message: type, text and sender fields, plus a numeric
 * message id, chat id and creation timestamp. equals, hashCode and toString cover all seven
 * fields, and copy builds a new instance from explicit arguments.
 */
package com.fensanix.sdk.model.pojo.history;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class HistoryMessage {
    public final long chatId;
    public final long createdTs;
    public final String from;
    public final String fromId;
    public final long msgId;
    public final String text;
    public final String type;

    public HistoryMessage(@Json(name = "type") String type, @Json(name = "text") String text, @Json(name = "msg_id") long msgId, @Json(name = "chat_id") long chatId, @Json(name = "from") String from, @Json(name = "created_ts") long createdTs, @Json(name = "from_id") String fromId) {
        this.type = type;
        this.text = text;
        this.msgId = msgId;
        this.chatId = chatId;
        this.from = from;
        this.createdTs = createdTs;
        this.fromId = fromId;
    }

    /**
     * Takes every field explicitly; nothing carries over from this instance.
     */
    public final HistoryMessage copy(@Json(name = "type") String type, @Json(name = "text") String text, @Json(name = "msg_id") long msgId, @Json(name = "chat_id") long chatId, @Json(name = "from") String from, @Json(name = "created_ts") long createdTs, @Json(name = "from_id") String fromId) {
        return new HistoryMessage(type, text, msgId, chatId, from, createdTs, fromId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares fields in declaration order and returns at the first difference; strings go
        // through the null-tolerant areEqual, longs are compared by value.
        if (!(obj instanceof HistoryMessage)) {
            return false;
        }
        HistoryMessage historyMessage = (HistoryMessage) obj;
        if (!Intrinsics.areEqual(this.type, historyMessage.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, historyMessage.text)) {
            return false;
        }
        if (this.msgId != historyMessage.msgId) {
            return false;
        }
        if (this.chatId != historyMessage.chatId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, historyMessage.from)) {
            return false;
        }
        if (this.createdTs != historyMessage.createdTs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromId, historyMessage.fromId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines field hashes in declaration order, multiplying the running value by 31 before
        // each next field.
        int hash = this.type.hashCode() * 31;
        hash = (hash + this.text.hashCode()) * 31;
        long msgId = this.msgId;
        // Folds the long into an int by XOR of its high and low halves; for example msgId
        // 4294967297 (2^32 + 1) has both halves 1 and folds to 0.
        hash = (hash + ((int) (msgId ^ (msgId >>> 32)))) * 31;
        long chatId = this.chatId;
        hash = (hash + ((int) (chatId ^ (chatId >>> 32)))) * 31;
        hash = (hash + this.from.hashCode()) * 31;
        long createdTs = this.createdTs;
        hash = (hash + ((int) (createdTs ^ (createdTs >>> 32)))) * 31;
        return hash + this.fromId.hashCode();
    }

    @Override
    public String toString() {
        // Produces HistoryMessage(type=..., text=..., ..., fromId=...) with fields in declaration
        // order.
        StringBuilder builder = new StringBuilder("HistoryMessage(type=");
        builder.append(this.type);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", msgId=");
        builder.append(this.msgId);
        builder.append(", chatId=");
        builder.append(this.chatId);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", createdTs=");
        builder.append(this.createdTs);
        builder.append(", fromId=");
        return builder.append(this.fromId).append(')').toString();
    }
}
