// Stand-in for the result class Flutter's Pigeon generates per plugin: replies with the value or the wrapped error.
package channels;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.googlemaps.Messages;

import java.util.ArrayList;

public class ResultReply {
    public final ArrayList<Object> wrapped;
    public final BasicMessageChannel.Reply<Object> reply;

    public ResultReply(ArrayList<Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    public void success(Object result) {
        wrapped.add(0, result);
        reply.reply(wrapped);
    }

    public void error(Throwable error) {
        reply.reply(Messages.wrapError(error));
    }
}
