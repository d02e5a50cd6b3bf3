/*
 * Converts between JSON objects and AccessResponse, using a boolean adapter for ok and one String
 * adapter for the seven string keys. fromJson requires url, date, policy, credential, algorithm,
 * signature and key, and treats ok as optional, recording in bit 0 of an int mask whether it was
 * read. With ok present it calls the public constructor with the primitive value. Without ok, it
 * reflectively calls the defaults constructor, cached in a volatile field, with the mask so ok
 * takes its declared default. toJson writes all eight keys in table order and refuses a null
 * value.
 */
package com.fensanix.sdk.model.pojo.file;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class AccessResponseJsonAdapter extends JsonAdapter<AccessResponse> {
    public final JsonAdapter<Boolean> booleanAdapter;
    public volatile Constructor<AccessResponse> cachedConstructor;
    /**
     * Key order here fixes the case numbers in fromJson's switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public AccessResponseJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"ok", "url", "date", "policy", "credential", "algorithm", "signature", "key"});
        EmptySet emptySet = EmptySet.INSTANCE;
        // Looked up for the primitive boolean type, matching the primitive isOk field that toJson
        // boxes.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isOk");
        // Shared by url, date, policy, credential, algorithm, signature and key.
        this.stringAdapter = moshi.adapter(String.class, emptySet, "url");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AccessResponse)";
    }

    @Override
    public final AccessResponse fromJson(JsonReader reader) throws java.io.IOException {
        try {
            reader.beginObject();
            // Starts as FALSE so args[0] below is never null when ok is absent; newInstance
            // rejects null for a primitive parameter with IllegalArgumentException.
            Boolean isOk = Boolean.FALSE;
            // Reading "ok" clears its bit in the mask
            Integer mask = -1;
            String url = null;
            String date = null;
            String policy = null;
            String credential = null;
            String algorithm = null;
            String signature = null;
            String key = null;
            // Keys may come in any order; a repeated key overwrites the earlier value.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key is not consumed by selectName, so its name is skipped and
                    // then its value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // A JSON null for ok throws unexpectedNull instead of falling back to the
                    // default.
                    case 0:
                        isOk = this.booleanAdapter.fromJson(reader);
                        if (isOk == null) {
                            throw Util.unexpectedNull("isOk", "ok", reader);
                        }
                        // -2 is ~1, clearing bit 0 only.
                        mask = Integer.valueOf(mask.intValue() & -2);
                        break;
                    // Each string key given as JSON null fails here at once; an absent key is
                    // reported only after endObject, by the checks below.
                    case 1:
                        url = this.stringAdapter.fromJson(reader);
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader);
                        }
                        break;
                    case 2:
                        date = this.stringAdapter.fromJson(reader);
                        if (date == null) {
                            throw Util.unexpectedNull("date", "date", reader);
                        }
                        break;
                    case 3:
                        policy = this.stringAdapter.fromJson(reader);
                        if (policy == null) {
                            throw Util.unexpectedNull("policy", "policy", reader);
                        }
                        break;
                    case 4:
                        credential = this.stringAdapter.fromJson(reader);
                        if (credential == null) {
                            throw Util.unexpectedNull("credential", "credential", reader);
                        }
                        break;
                    case 5:
                        algorithm = this.stringAdapter.fromJson(reader);
                        if (algorithm == null) {
                            throw Util.unexpectedNull("algorithm", "algorithm", reader);
                        }
                        break;
                    case 6:
                        signature = this.stringAdapter.fromJson(reader);
                        if (signature == null) {
                            throw Util.unexpectedNull("signature", "signature", reader);
                        }
                        break;
                    case 7:
                        key = this.stringAdapter.fromJson(reader);
                        if (key == null) {
                            throw Util.unexpectedNull("key", "key", reader);
                        }
                        break;
                }
            }
            reader.endObject();
            // No other key touches the mask, so it is -1 when ok was absent and -2 when it was
            // read.
            if (mask.intValue() == -2) {
                // isOk cannot be null here, because a null read already threw above.
                boolean okValue = isOk.booleanValue();
                // Required keys are checked in declaration order, so the first absent one in that
                // order is reported.
                if (url != null) {
                    if (date != null) {
                        if (policy != null) {
                            if (credential != null) {
                                if (algorithm != null) {
                                    if (signature != null) {
                                        if (key != null) {
                                            return new AccessResponse(okValue, url, date, policy, credential, algorithm, signature, key);
                                        }
                                        throw Util.missingProperty("key", "key", reader);
                                    }
                                    throw Util.missingProperty("signature", "signature", reader);
                                }
                                throw Util.missingProperty("algorithm", "algorithm", reader);
                            }
                            throw Util.missingProperty("credential", "credential", reader);
                        }
                        throw Util.missingProperty("policy", "policy", reader);
                    }
                    throw Util.missingProperty("date", "date", reader);
                }
                throw Util.missingProperty("url", "url", reader);
            }
            // A missing "ok" takes its default through the synthetic constructor
            Constructor<AccessResponse> constructor = this.cachedConstructor;
            if (constructor == null) {
                // Signature is the primitive boolean, the seven strings, the int mask and the
                // marker type.
                constructor = AccessResponse.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.cachedConstructor = constructor;
            }
            // Example: a body with all seven strings and no ok leaves mask -1, so bit 0 stays set
            // and ok takes its default while args[0] holds the placeholder FALSE.
            Object[] args = new Object[10];
            args[0] = isOk;
            if (url != null) {
                args[1] = url;
                if (date != null) {
                    args[2] = date;
                    if (policy != null) {
                        args[3] = policy;
                        if (credential != null) {
                            args[4] = credential;
                            if (algorithm != null) {
                                args[5] = algorithm;
                                if (signature != null) {
                                    args[6] = signature;
                                    if (key != null) {
                                        args[7] = key;
                                        args[8] = mask;
                                        args[9] = null;
                                        // newInstance wraps an exception thrown by the constructor
                                        // in InvocationTargetException, which reaches the caller
                                        // through rethrow.
                                        return constructor.newInstance(args);
                                    }
                                    throw Util.missingProperty("key", "key", reader);
                                }
                                throw Util.missingProperty("signature", "signature", reader);
                            }
                            throw Util.missingProperty("algorithm", "algorithm", reader);
                        }
                        throw Util.missingProperty("credential", "credential", reader);
                    }
                    throw Util.missingProperty("policy", "policy", reader);
                }
                throw Util.missingProperty("date", "date", reader);
            }
            throw Util.missingProperty("url", "url", reader);
        } catch (Throwable thrown) {
            // Missing-property errors raised inside the try leave through here unchanged as well.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AccessResponse accessResponse) throws java.io.IOException {
        if (accessResponse != null) {
            writer.beginObject();
            writer.name("ok");
            // The primitive field is boxed to fit the adapter's Boolean type.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(accessResponse.isOk));
            writer.name("url");
            this.stringAdapter.toJson(writer, accessResponse.url);
            writer.name("date");
            this.stringAdapter.toJson(writer, accessResponse.date);
            writer.name("policy");
            this.stringAdapter.toJson(writer, accessResponse.policy);
            writer.name("credential");
            this.stringAdapter.toJson(writer, accessResponse.credential);
            writer.name("algorithm");
            this.stringAdapter.toJson(writer, accessResponse.algorithm);
            writer.name("signature");
            this.stringAdapter.toJson(writer, accessResponse.signature);
            writer.name("key");
            this.stringAdapter.toJson(writer, accessResponse.key);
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
