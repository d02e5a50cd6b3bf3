/*
 * One socket frame, read and written through the JSON adapter built in SocketComponent. The
 * service serializes outgoing frames and parses incoming ones with it, and ChatHistoryHandler and
 * ChatSourceHandler read only its id.
 */
package com.fensanix.sdk.model.pojo.socket;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One frame of the chat socket protocol. Only type is required.
 */
@JsonClass(generateAdapter = true)
public final class SocketMessage {
    public final String type;
    public final String data;
    public final String id;
    public final String context;
    public final String to;
    public final String from;
    public final String parent;

    public SocketMessage(@Json(name = "type") String type, @Json(name = "data") String data, @Json(name = "id") String id,
            @Json(name = "context") String context, @Json(name = "to") String to, @Json(name = "from") String from,
            @Json(name = "parent") String parent) {
        this.type = type;
        this.data = data;
        this.id = id;
        this.context = context;
        this.to = to;
        this.from = from;
        this.parent = parent;
    }

    /** Defaults constructor: bits 1 to 6 of mask make the absent optional fields null. */
    public SocketMessage(String type, String data, String id, String context, String to, String from, String parent,
            int mask, DefaultConstructorMarker marker) {
        // Bit 0 is never tested, so type always passes through; for example, mask 6 (2 plus 4)
        // nulls data and id but keeps context, to, from and parent.
        this(type, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : id, (mask & 8) != 0 ? null : context,
                (mask & 16) != 0 ? null : to, (mask & 32) != 0 ? null : from, (mask & 64) != 0 ? null : parent);
    }
}
