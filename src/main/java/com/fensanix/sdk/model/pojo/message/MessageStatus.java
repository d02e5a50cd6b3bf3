/*
 * Each status is a nested singleton subclass reached through its INSTANCE field, so one status is
 * told apart from another by its class or by identity.
 */
package com.fensanix.sdk.model.pojo.message;

/** A message's delivery status: Sending, Delivered, Seen. */
public abstract class MessageStatus {
    public static final class Sending extends MessageStatus {
        public static final Sending INSTANCE = new Sending();
    }

    public static final class Delivered extends MessageStatus {
        public static final Delivered INSTANCE = new Delivered();
    }

    public static final class Seen extends MessageStatus {
        public static final Seen INSTANCE = new Seen();
    }
}
