// Stand-in for FlutterFire core's Pigeon result.
package io.flutter.plugins.firebase.core;

import java.util.ArrayList;

import channels.ResultReply;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Inherits all behaviour from ResultReply unchanged.
 */
public final class ReplyCallback extends ResultReply {
    public ReplyCallback(ArrayList<Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        super(wrapped, reply);
    }
}
