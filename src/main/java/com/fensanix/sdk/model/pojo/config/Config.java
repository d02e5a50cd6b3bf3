/*
 * Immutable site configuration parsed by Moshi: the annotated constructor maps the snake_case JSON
 * keys to seven fields. A second constructor takes a bit mask and a marker, lets the caller null
 * out the three optional values, and then delegates to the first.
 */
package com.fensanix.sdk.model.pojo.config;

import com.fensanix.sdk.model.pojo.rate.RateSettings;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The SDK configuration loaded for a site: its hosts and the rating form settings.
 */
@JsonClass(generateAdapter = true)
public final class Config {
    public final String siteId;
    public final String chatserverHost;
    public final String apiHost;
    public final String filesHost;
    public final Boolean license;
    public final Integer showRateForm;
    public final RateSettings rateSettings;

    public Config(@Json(name = "site_id") String siteId, @Json(name = "chatserver_host") String chatserverHost,
            @Json(name = "api_host") String apiHost, @Json(name = "files_host") String filesHost,
            @Json(name = "license") Boolean license, @Json(name = "show_rate_form") Integer showRateForm,
            @Json(name = "rate_settings") RateSettings rateSettings) {
        this.siteId = siteId;
        this.chatserverHost = chatserverHost;
        this.apiHost = apiHost;
        this.filesHost = filesHost;
        this.license = license;
        this.showRateForm = showRateForm;
        this.rateSettings = rateSettings;
    }

    /** Defaults constructor: bits 4, 5 and 6 of mask leave license, showRateForm and rateSettings null. */
    public Config(String siteId, String chatserverHost, String apiHost, String filesHost, Boolean license,
            Integer showRateForm, RateSettings rateSettings, int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 3 are ignored, so the site id and the three hosts always pass through
        // unchanged; for example, mask 48 (16 plus 32) yields a null license and showRateForm but
        // keeps rateSettings.
        this(siteId, chatserverHost, apiHost, filesHost, (mask & 16) != 0 ? null : license,
                (mask & 32) != 0 ? null : showRateForm, (mask & 64) != 0 ? null : rateSettings);
    }
}
