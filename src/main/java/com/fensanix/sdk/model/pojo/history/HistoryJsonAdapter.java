/*
 * Converts between JSON objects and History through a single required messages key, read with a
 * Moshi adapter for List<HistoryMessage>. fromJson skips unknown keys and fails when messages is
 * absent or null; toJson writes that one key.
 */
package com.fensanix.sdk.model.pojo.history;

import java.util.List;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

public final class HistoryJsonAdapter extends JsonAdapter<History> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<HistoryMessage>> messagesAdapter;

    public HistoryJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"messages"});
        // The parameterized List type makes Moshi supply a list adapter whose elements use the
        // adapter it resolves for HistoryMessage.
        this.messagesAdapter = moshi.adapter(Types.newParameterizedType(List.class, HistoryMessage.class), EmptySet.INSTANCE, "messages");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(History)";
    }

    @Override
    public final History fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        List<HistoryMessage> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0 && (list = this.messagesAdapter.fromJson(reader)) == null) {
                throw Util.unexpectedNull("messages", "messages", reader);
            }
        }
        reader.endObject();
        if (list != null) {
            return new History(list);
        }
        throw Util.missingProperty("messages", "messages", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, History history) throws java.io.IOException {
        // A null History is refused with the exception below.
        if (history != null) {
            writer.beginObject();
            writer.name("messages");
            this.messagesAdapter.toJson(writer, history.messages);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
