/*
 * Converts between JSON objects and Config, using Moshi adapters obtained once in the constructor
 * for each value type. fromJson matches keys through a fixed Options table and requires the four
 * string properties. It records in an int mask which of license, show_rate_form and rate_settings
 * were read. When all three were read it calls the public constructor; otherwise it reflectively
 * calls the defaults constructor with that mask, so the absent ones take their declared defaults.
 * toJson writes all seven keys in table order.
 */
package com.fensanix.sdk.model.pojo.config;

import com.fensanix.sdk.model.pojo.rate.RateSettings;

import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

public final class ConfigJsonAdapter extends JsonAdapter<Config> {
    /**
     * Key table for selectName; a key's position here is its case number in fromJson, so
     * reordering the array breaks the switch.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Boolean> licenseAdapter;
    /**
     * Looked up by reflection on first need and reused afterwards; volatile so other threads see
     * the stored reference, and a race at worst repeats the lookup.
     */
    public volatile Constructor<Config> cachedConstructor;
    public final JsonAdapter<RateSettings> rateSettingsAdapter;
    public final JsonAdapter<Integer> showRateFormAdapter;
    /**
     * One String adapter serves site_id, chatserver_host, api_host and files_host in both
     * directions.
     */
    public final JsonAdapter<String> stringAdapter;

    public ConfigJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of(new String[]{"site_id", "chatserver_host", "api_host", "files_host", "license", "show_rate_form", "rate_settings"});
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "siteId");
        JsonAdapter<Boolean> licenseAdapter = moshi.adapter(Boolean.class, emptySet, "license");
        this.licenseAdapter = licenseAdapter;
        this.showRateFormAdapter = moshi.adapter(Integer.class, emptySet, "showRateForm");
        this.rateSettingsAdapter = moshi.adapter(RateSettings.class, emptySet, "rateSettings");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Config)";
    }

    @Override
    public final Config fromJson(JsonReader reader) throws java.io.IOException {
        try {
            reader.beginObject();
            // Each optional property that is read clears its bit in the mask
            Integer mask = -1;
            RateSettings rateSettings = null;
            String siteId = null;
            String chatserverHost = null;
            String apiHost = null;
            String filesHost = null;
            Boolean license = null;
            Integer showRateForm = null;
            // Keys may arrive in any order; a repeated key overwrites the value read earlier.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 for a key not in the table without consuming it, so
                    // the name and then its value are skipped and unknown keys are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    // Required strings: an explicit JSON null fails at once with unexpectedNull,
                    // while an absent key is only caught after the object ends.
                    case 0:
                        siteId = this.stringAdapter.fromJson(reader);
                        if (siteId == null) {
                            throw Util.unexpectedNull("siteId", "site_id", reader);
                        }
                        break;
                    case 1:
                        chatserverHost = this.stringAdapter.fromJson(reader);
                        if (chatserverHost == null) {
                            throw Util.unexpectedNull("chatserverHost", "chatserver_host", reader);
                        }
                        break;
                    case 2:
                        apiHost = this.stringAdapter.fromJson(reader);
                        if (apiHost == null) {
                            throw Util.unexpectedNull("apiHost", "api_host", reader);
                        }
                        break;
                    case 3:
                        filesHost = this.stringAdapter.fromJson(reader);
                        if (filesHost == null) {
                            throw Util.unexpectedNull("filesHost", "files_host", reader);
                        }
                        break;
                    // Optional values may be JSON null, and reading the key still clears its bit,
                    // so an explicit null reaches the constructor as null rather than as the
                    // default.
                    case 4:
                        license = this.licenseAdapter.fromJson(reader);
                        // -17 is ~16, clearing bit 4; in the same way -33 clears bit 5 and -65
                        // clears bit 6.
                        mask = Integer.valueOf(mask.intValue() & -17);
                        break;
                    case 5:
                        showRateForm = this.showRateFormAdapter.fromJson(reader);
                        mask = Integer.valueOf(mask.intValue() & -33);
                        break;
                    case 6:
                        rateSettings = this.rateSettingsAdapter.fromJson(reader);
                        mask = Integer.valueOf(mask.intValue() & -65);
                        break;
                }
            }
            reader.endObject();
            // -113 is -1 minus 16, 32 and 64, the value left only when all three optional keys
            // were read; the required properties never change the mask.
            if (mask.intValue() == -113) {
                // Checks run in declaration order, so the first missing required key in that order
                // is the one reported.
                if (siteId != null) {
                    if (chatserverHost != null) {
                        if (apiHost != null) {
                            if (filesHost != null) {
                                return new Config(siteId, chatserverHost, apiHost, filesHost, license, showRateForm, rateSettings);
                            }
                            throw Util.missingProperty("filesHost", "files_host", reader);
                        }
                        throw Util.missingProperty("apiHost", "api_host", reader);
                    }
                    throw Util.missingProperty("chatserverHost", "chatserver_host", reader);
                }
                throw Util.missingProperty("siteId", "site_id", reader);
            }
            // Properties that were absent take their defaults through the synthetic constructor
            Constructor<Config> constructor = this.cachedConstructor;
            if (constructor == null) {
                // Parameters are the seven properties followed by the int mask and the marker
                // type, a signature distinct from the public constructor's.
                constructor = Config.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, Boolean.class, Integer.class, RateSettings.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.cachedConstructor = constructor;
            }
            // Example: JSON with the four strings and only license gives mask -17, so bits 5 and 6
            // stay set and show_rate_form and rate_settings take their defaults.
            Object[] args = new Object[9];
            if (siteId != null) {
                args[0] = siteId;
                if (chatserverHost != null) {
                    args[1] = chatserverHost;
                    if (apiHost != null) {
                        args[2] = apiHost;
                        if (filesHost != null) {
                            args[3] = filesHost;
                            args[4] = license;
                            args[5] = showRateForm;
                            args[6] = rateSettings;
                            args[7] = mask;
                            args[8] = null;
                            return constructor.newInstance(args);
                        }
                        throw Util.missingProperty("filesHost", "files_host", reader);
                    }
                    throw Util.missingProperty("apiHost", "api_host", reader);
                }
                throw Util.missingProperty("chatserverHost", "chatserver_host", reader);
            }
            throw Util.missingProperty("siteId", "site_id", reader);
        } catch (Throwable thrown) {
            // Catches everything, including missing-property errors and reflection failures, and
            // passes the same object on through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Config config) throws java.io.IOException {
        // Writes every key in table order, even when an optional value is null; a null Config
        // itself is refused below.
        if (config != null) {
            writer.beginObject();
            writer.name("site_id");
            this.stringAdapter.toJson(writer, config.siteId);
            writer.name("chatserver_host");
            this.stringAdapter.toJson(writer, config.chatserverHost);
            writer.name("api_host");
            this.stringAdapter.toJson(writer, config.apiHost);
            writer.name("files_host");
            this.stringAdapter.toJson(writer, config.filesHost);
            writer.name("license");
            this.licenseAdapter.toJson(writer, config.license);
            writer.name("show_rate_form");
            this.showRateFormAdapter.toJson(writer, config.showRateForm);
            writer.name("rate_settings");
            this.rateSettingsAdapter.toJson(writer, config.rateSettings);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged while the compiler
        // sees only T declared.
        throw (T) thrown;
    }
}
