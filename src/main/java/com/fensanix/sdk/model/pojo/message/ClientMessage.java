/*
 * An immutable value: the constructor stores its five arguments unchecked, so a null id, type,
 * data or status is kept as given.
 */
package com.fensanix.sdk.model.pojo.message;

/** A message the client sends: id, timestamp (seconds), MIME type, data and status. */
public final class ClientMessage {
    public final String id;
    public final long timestamp;
    public final String type;
    public final String data;
    public final MessageStatus status;

    public ClientMessage(String id, long timestamp, String type, String data, MessageStatus status) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.data = data;
        this.status = status;
    }
}
