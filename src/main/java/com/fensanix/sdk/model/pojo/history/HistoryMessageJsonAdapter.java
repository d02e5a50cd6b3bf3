/*
 * Converts between JSON objects and HistoryMessage, for which all seven keys are required.
 * fromJson collects values into nullable locals, boxed Longs for the numbers so absence can be
 * told from zero. After endObject it checks them in declaration order and throws missingProperty
 * for the first one absent. One String adapter handles the four text keys and one long adapter the
 * three numeric keys; toJson boxes the numbers and writes every key in table order.
 */
package com.fensanix.sdk.model.pojo.history;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HistoryMessageJsonAdapter extends JsonAdapter<HistoryMessage> {
    /**
     * Key order here fixes the case numbers in fromJson's switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    public HistoryMessageJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"type", "text", "msg_id", "chat_id", "from", "created_ts", "from_id"});
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "type");
        // Looked up for primitive long and shared by msg_id, chat_id and created_ts.
        this.longAdapter = moshi.adapter(Long.TYPE, emptySet, "msgId");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HistoryMessage)";
    }

    @Override
    public final HistoryMessage fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Boxed and null-initialized, so a JSON value of 0 still counts as present and a missing
        // key is never mistaken for zero.
        Long msgId = null;
        Long chatId = null;
        Long createdTs = null;
        String type = null;
        String text = null;
        String from = null;
        String fromId = null;
        // Keys may come in any order; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // An unknown key is left unconsumed by selectName, so its name is skipped and then
                // its value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // Any of these keys given as JSON null fails at once with unexpectedNull naming
                // both the property and the JSON key.
                case 0:
                    type = this.stringAdapter.fromJson(reader);
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader);
                    }
                    break;
                case 1:
                    text = this.stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    break;
                case 2:
                    msgId = this.longAdapter.fromJson(reader);
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msg_id", reader);
                    }
                    break;
                case 3:
                    chatId = this.longAdapter.fromJson(reader);
                    if (chatId == null) {
                        throw Util.unexpectedNull("chatId", "chat_id", reader);
                    }
                    break;
                case 4:
                    from = this.stringAdapter.fromJson(reader);
                    if (from == null) {
                        throw Util.unexpectedNull("from", "from", reader);
                    }
                    break;
                case 5:
                    createdTs = this.longAdapter.fromJson(reader);
                    if (createdTs == null) {
                        throw Util.unexpectedNull("createdTs", "created_ts", reader);
                    }
                    break;
                case 6:
                    fromId = this.stringAdapter.fromJson(reader);
                    if (fromId == null) {
                        throw Util.unexpectedNull("fromId", "from_id", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Example: an object with every key except created_ts passes the first five checks and
        // then throws missingProperty for createdTs and created_ts.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else if (msgId == null) {
            throw Util.missingProperty("msgId", "msg_id", reader);
        } else {
            // Each value is unboxed only after its own null check.
            long msgIdValue = msgId.longValue();
            if (chatId == null) {
                throw Util.missingProperty("chatId", "chat_id", reader);
            }
            long chatIdValue = chatId.longValue();
            if (from == null) {
                throw Util.missingProperty("from", "from", reader);
            } else if (createdTs == null) {
                throw Util.missingProperty("createdTs", "created_ts", reader);
            } else {
                long createdTsValue = createdTs.longValue();
                if (fromId != null) {
                    return new HistoryMessage(type, text, msgIdValue, chatIdValue, from, createdTsValue, fromId);
                }
                throw Util.missingProperty("fromId", "from_id", reader);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, HistoryMessage historyMessage) throws java.io.IOException {
        // A null HistoryMessage is refused with the exception below.
        if (historyMessage != null) {
            writer.beginObject();
            writer.name("type");
            this.stringAdapter.toJson(writer, historyMessage.type);
            writer.name("text");
            this.stringAdapter.toJson(writer, historyMessage.text);
            writer.name("msg_id");
            // Primitive fields are boxed to fit the Long adapter.
            this.longAdapter.toJson(writer, Long.valueOf(historyMessage.msgId));
            writer.name("chat_id");
            this.longAdapter.toJson(writer, Long.valueOf(historyMessage.chatId));
            writer.name("from");
            this.stringAdapter.toJson(writer, historyMessage.from);
            writer.name("created_ts");
            this.longAdapter.toJson(writer, Long.valueOf(historyMessage.createdTs));
            writer.name("from_id");
            this.stringAdapter.toJson(writer, historyMessage.fromId);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
