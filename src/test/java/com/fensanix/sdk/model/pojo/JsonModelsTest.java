/*
 * Reads and writes the JSON models through a plain Moshi instance that has no adapter factories
 * registered, so the adapters it finds come from the models' generated code. The first test parses
 * full documents and writes them back, checking JSON key names, nested objects, enum and wrapper
 * values, and that unknown keys are dropped. The second checks which properties may be absent or
 * null, and that a missing or null required property throws JsonDataException.
 */
package com.fensanix.sdk.model.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fensanix.sdk.model.pojo.config.Config;
import com.fensanix.sdk.model.pojo.file.AccessResponse;
import com.fensanix.sdk.model.pojo.history.HistoryMessage;
import com.fensanix.sdk.model.pojo.history.HistoryResult;
import com.fensanix.sdk.model.pojo.rate.RateSettings;
import com.fensanix.sdk.model.pojo.response.Response;
import com.fensanix.sdk.model.pojo.socket.SocketMessage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import java.util.List;
import org.junit.Test;

public class JsonModelsTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void readsAndWritesThroughTheGeneratedAdapters() throws Exception {
        // The adapter's description shows Moshi chose the generated adapter, wrapped null-safe,
        // and not its reflective class adapter.
        assertEquals("GeneratedJsonAdapter(Config).nullSafe()", moshi.adapter(Config.class).toString());
        Config config = moshi.adapter(Config.class).fromJson("{\"site_id\":\"s\",\"chatserver_host\":\"c\",\"api_host\":\"a\","
                + "\"files_host\":\"f\",\"license\":true,\"show_rate_form\":1,"
                + "\"rate_settings\":{\"type\":\"star\",\"size\":\"5\",\"custom_title\":\"How was it?\"}}");
        assertEquals("c", config.chatserverHost);
        // show_rate_form arrives as the JSON number 1 and is held as an Integer.
        assertEquals(Integer.valueOf(1), config.showRateForm);
        assertEquals(RateSettings.Type.STAR, config.rateSettings.type);
        // size is read from the string "5" into a wrapper whose value keeps that string.
        assertEquals("5", config.rateSettings.size.value);

        // The unknown key x is skipped on read; data, which is absent from the input, reads as
        // null and is left out of the JSON written below.
        SocketMessage message = moshi.adapter(SocketMessage.class).fromJson("{\"type\":\"atom/typing\",\"id\":\"7\",\"x\":1}");
        assertEquals("7", message.id);
        assertNull(message.data);
        assertEquals("{\"type\":\"atom/typing\",\"id\":\"7\"}", moshi.adapter(SocketMessage.class).toJson(message));

        JsonAdapter<HistoryResult> history = moshi.adapter(HistoryResult.class);
        String json = "{\"result\":{\"messages\":[{\"type\":\"text\",\"text\":\"hi\",\"msg_id\":1,\"chat_id\":2,"
                + "\"from\":\"agent\",\"created_ts\":3,\"from_id\":\"9\"}]}}";
        HistoryResult result = history.fromJson(json);
        assertEquals(List.of(new HistoryMessage("text", "hi", 1, 2, "agent", 3, "9")), result.history.messages);
        // Writing the result back reproduces the input exactly, so key names and key order follow
        // the declared JSON names.
        assertEquals(json, history.toJson(result));
    }

    @Test
    public void absentOptionalsTakeDefaultsAndNullsFailWhereRequired() throws Exception {
        Config config = moshi.adapter(Config.class).fromJson(
                "{\"site_id\":\"s\",\"chatserver_host\":\"c\",\"api_host\":\"a\",\"files_host\":\"f\",\"license\":null}");
        // An explicit null for license is accepted, and the absent rate_settings is also null.
        assertNull(config.license);
        assertNull(config.rateSettings);
        // Leaving out files_host fails with Moshi's required-value message, which names both the
        // property and its JSON key.
        assertEquals("Required value 'filesHost' (JSON name 'files_host') missing at $", assertThrows(JsonDataException.class,
                () -> moshi.adapter(Config.class).fromJson("{\"site_id\":\"s\",\"chatserver_host\":\"c\",\"api_host\":\"a\"}")).getMessage());
        assertThrows(JsonDataException.class, () -> moshi.adapter(Config.class).fromJson("{\"site_id\":null}"));

        AccessResponse access = moshi.adapter(AccessResponse.class).fromJson("{\"url\":\"u\",\"date\":\"d\",\"policy\":\"p\","
                + "\"credential\":\"c\",\"algorithm\":\"a\",\"signature\":\"s\",\"key\":\"k\"}");
        // ok is absent here and isOk defaults to false; a document holding only ok fails because
        // the other keys are required.
        assertFalse(access.isOk);
        assertThrows(JsonDataException.class, () -> moshi.adapter(AccessResponse.class).fromJson("{\"ok\":true}"));

        Response response = moshi.adapter(Response.class).fromJson("{\"ok\":true}");
        assertTrue(response.isOk());
        assertNull(response.getErrorList());
        assertEquals(List.of("e"), moshi.adapter(Response.class).fromJson("{\"error_list\":[\"e\"]}").getErrorList());
        // In Response both ok and error_list may be absent, but ok may not be null.
        assertThrows(JsonDataException.class, () -> moshi.adapter(Response.class).fromJson("{\"ok\":null}"));

        // In SocketMessage, type may be neither missing nor null.
        assertThrows(JsonDataException.class, () -> moshi.adapter(SocketMessage.class).fromJson("{\"id\":\"1\"}"));
        assertThrows(JsonDataException.class, () -> moshi.adapter(SocketMessage.class).fromJson("{\"type\":null}"));
        // An empty object gives a null history, but a result that is present without messages
        // fails.
        assertNull(moshi.adapter(HistoryResult.class).fromJson("{}").history);
        assertThrows(JsonDataException.class, () -> moshi.adapter(HistoryResult.class).fromJson("{\"result\":{}}"));
    }
}
