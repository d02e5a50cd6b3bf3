package com.fensanix.sdk.model.pojo.message;

/** A message the client sends: id, timestamp (seconds), MIME type, data and status. */
public final class ClientMessage {
    public final String a;
    public final long b;
    public final String c;
    public final String d;
    public final MessageStatus e;

    public ClientMessage(String id, long timestamp, String type, String data, MessageStatus status) {
        this.a = id;
        this.b = timestamp;
        this.c = type;
        this.d = data;
        this.e = status;
    }
}
