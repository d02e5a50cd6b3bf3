/*
 * Converts between a JSON object with keys "type", "data", "id", "context", "to", "from" and
 * "parent" and SocketMessage, as a Moshi adapter. Reading maps each key through options to a
 * string adapter, requires "type" to be present and non-null, and records in a bit mask which of
 * the six optional keys appeared. With all six present the plain constructor is called; otherwise
 * a reflective defaulting constructor, cached in constructorRef, receives the mask. Writing emits
 * all seven keys in one fixed order.
 */
package com.fensanix.sdk.model.pojo.socket;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

/**
 * ADAPTER: From Json to SocketMessage and reverse from SocketMessage to Json
 *
 */
public final class SocketMessageJsonAdapter extends JsonAdapter {

    // SocketMessage fields
    public final JsonReader.Options options;

    /**
     * Used only for "type", whose value is null-checked after reading; nullableStringAdapter reads
     * the other six and keeps their nulls.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<String> nullableStringAdapter;

    /**
     * Filled on the first read that lacks an optional key, then reused; volatile so other threads
     * see the cached value.
     */
    public volatile Constructor<SocketMessage> constructorRef;

    public SocketMessageJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet;
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // A key's position is the index selectName returns: index n clears mask bit n for n from 1
        // to 6, and "type" at index 0 has no bit.
        this.options = JsonReader.Options.of("type", "data", "id", "context", "to", "from", "parent");
        emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "type");
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "data");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each bit cleared marks a defaulted property that was present in the JSON
            int mask = -1;
            String data = null;
            String id = null;
            String context = null;
            String to = null;
            String from = null;
            String parent = null;
            String type = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key: its name and value are both skipped so the reader stays on
                    // the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        type = this.stringAdapter.fromJson(reader);
                        // An explicit JSON null fails here; an absent "type" is caught after the
                        // loop.
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", reader);
                        }
                        continue;
                    case 1:
                        data = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFD;
                        continue;
                    case 2:
                        id = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFFB;
                        continue;
                    case 3:
                        context = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFF7;
                        continue;
                    case 4:
                        to = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFEF;
                        continue;
                    case 5:
                        from = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFDF;
                        continue;
                    case 6:
                        parent = this.nullableStringAdapter.fromJson(reader);
                        mask &= 0xFFFFFFBF;
                        continue;
                }
            }
            reader.endObject();
            // -127 is -1 with bits 1 to 6 cleared, reached only when all six optional keys were
            // read. With only "type" and "data" the mask is -3, so id through parent are
            // defaulted.
            if (mask == -127) {
                if (type == null) {
                    throw Util.missingProperty("type", "type", reader);
                }
                return new SocketMessage(type, data, id, context, to, from, parent);
            }
            Constructor<SocketMessage> constructor = this.constructorRef;
            if (constructor == null) {
                // Seven String parameters, then the int mask, then Moshi's marker type, matching
                // the arguments passed below.
                constructor = SocketMessage.class
                        .getDeclaredConstructor(String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "also(...)");
            }
            // Also checked on this path, after the constructor lookup, so a missing "type" fails
            // either way.
            if (type == null) {
                throw Util.missingProperty("type", "type", reader);
            }
            // The mask tells which of the six optional arguments get declared defaults, and the
            // trailing null fills the marker parameter.
            SocketMessage message = constructor.newInstance(type, data, id, context, to, from, parent, mask, null);
            Intrinsics.checkNotNullExpressionValue(message, "newInstance(...)");
            return message;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The opposite of `fromJson`
    @Override
    public final void toJson(JsonWriter writer, Object value) throws java.io.IOException {
        SocketMessage message = (SocketMessage) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (message == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Optional keys are written even when their value is null; whether those pairs appear
        // depends on the writer's null setting.
        writer.name("type");
        this.stringAdapter.toJson(writer, message.type);
        writer.name("data");
        this.nullableStringAdapter.toJson(writer, message.data);
        writer.name("id");
        this.nullableStringAdapter.toJson(writer, message.id);
        writer.name("context");
        this.nullableStringAdapter.toJson(writer, message.context);
        writer.name("to");
        this.nullableStringAdapter.toJson(writer, message.to);
        writer.name("from");
        this.nullableStringAdapter.toJson(writer, message.from);
        writer.name("parent");
        this.nullableStringAdapter.toJson(writer, message.parent);
        writer.endObject();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("SocketMessage");
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked at runtime, so the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
