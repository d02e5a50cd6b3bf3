/*
 * Keeps every sent message frame by its own id until its confirmation arrives, then joins the
 * confirmation's history id with the kept frame's text, content type and sender into a delivered
 * history message. Agents' messages bypass the map and are mapped straight from their own frame.
 */
package db;

import com.fensanix.sdk.model.pojo.socket.SocketMessage;

import kotlin.jvm.functions.Function1;

import history.HistoryMessage;

import java.util.concurrent.ConcurrentHashMap;

import profile.ProfileRepository;

import yb.MessageTransmitter;

/**
 * Sends the client's messages and turns the server's message frames into history messages. A message
 * frame the client sends carries the message's own id in id, the text in data, its content type in
 * context and the client's id in from; the confirmation carries the history id ("seconds.sequence")
 * in data and the message's own id in context. A message frame the server sends (an agent's message)
 * carries the history id in data, the text in id, the content type in context and the agent's id in
 * from.
 */
public final class SendMessageRepository {
    public static final String MESSAGE_TYPE = "message";

    public final MessageTransmitter transmitter;
    public final ProfileRepository profileRepository;
    public final ConcurrentHashMap<String, SocketMessage> sent = new ConcurrentHashMap<>();

    public SendMessageRepository(MessageTransmitter transmitter, ProfileRepository profileRepository) {
        this.transmitter = transmitter;
        this.profileRepository = profileRepository;
    }

    public void sendMessage(String id, String type, String text) {
        SocketMessage message = new SocketMessage(MESSAGE_TYPE, text, id, type, null, profileRepository.storage.getClientId(), null);
        // Stored before sending, so a confirmation that arrives at once finds it; reusing an id
        // replaces the earlier frame.
        sent.put(id, message);
        transmitter.send(message);
    }

    /**
     * A server's message frame becomes its history message. A confirmation of no message sent here, or
     * one already confirmed, is dropped.
     */
    public void handleMessage(SocketMessage frame, Function1 callback) {
        // Only the "message" type counts as an agent's message; every other type reaches the
        // confirmation path below.
        if (MESSAGE_TYPE.equals(frame.type)) {
            callback.invoke(new HistoryMessage(frame.data, frame.context, frame.from, frame.id,
                    com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE));
            return;
        }
        // remove rather than get: the first confirmation takes the frame, so a repeated one finds
        // nothing and is dropped.
        SocketMessage message = sent.remove(frame.context);
        if (message == null)
            return;
        // The history id comes from the confirmation and the rest from the frame that was sent,
        // whose data holds the text, context the content type and from the client.
        callback.invoke(new HistoryMessage(frame.data, message.context, message.from, message.data,
                com.fensanix.sdk.model.pojo.message.MessageStatus.Delivered.INSTANCE));
    }
}
