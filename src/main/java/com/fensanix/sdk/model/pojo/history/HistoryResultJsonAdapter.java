/*
 * Converts between JSON objects and HistoryResult, whose single key result holds a History read
 * through the History adapter. fromJson treats result as optional, and bit 0 of an int mask
 * records whether it was read. That bit chooses between the public constructor and a reflectively
 * loaded defaults constructor cached in a volatile field. toJson writes result and refuses a null
 * HistoryResult.
 */
package com.fensanix.sdk.model.pojo.history;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class HistoryResultJsonAdapter extends JsonAdapter<HistoryResult> {
    public final JsonAdapter<History> historyAdapter;
    public final JsonReader.Options options;
    public volatile Constructor<HistoryResult> cachedConstructor;

    public HistoryResultJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"result"});
        this.historyAdapter = moshi.adapter(History.class, EmptySet.INSTANCE, "result");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(HistoryResult)";
    }

    @Override
    public final HistoryResult fromJson(JsonReader reader) throws java.io.IOException {
        try {
            reader.beginObject();
            // Reading "result" clears its bit in the mask
            Integer mask = -1;
            History history = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    // No null check: a JSON null for result is accepted and still clears the bit,
                    // so the public constructor receives null.
                    history = this.historyAdapter.fromJson(reader);
                    mask = Integer.valueOf(mask.intValue() & -2);
                }
            }
            reader.endObject();
            // mask is -1 when result was absent and -2, bit 0 cleared, when it was read; no other
            // value is possible.
            if (mask.intValue() == -2) {
                return new HistoryResult(history);
            }
            // A missing "result" takes its default through the synthetic constructor
            Constructor<HistoryResult> constructor = this.cachedConstructor;
            if (constructor == null) {
                // Signature is the History parameter, the int mask and the marker type.
                constructor = HistoryResult.class.getDeclaredConstructor(new Class[]{History.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.cachedConstructor = constructor;
            }
            // Example: {} leaves mask -1 and history null, so the defaults constructor supplies
            // the default for result.
            return constructor.newInstance(new Object[]{history, mask, null});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, HistoryResult historyResult) throws java.io.IOException {
        if (historyResult != null) {
            writer.beginObject();
            writer.name("result");
            this.historyAdapter.toJson(writer, historyResult.history);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
