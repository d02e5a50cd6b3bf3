// Stand-in for the Flutter maps plugin's Pigeon result.
package io.flutter.plugins.googlemaps;

import java.util.ArrayList;

import channels.ResultReply;

import io.flutter.plugin.common.BasicMessageChannel;

public final class InitializerResult extends ResultReply {
    public InitializerResult(ArrayList<Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        super(wrapped, reply);
    }
}
