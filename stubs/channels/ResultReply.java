// Stand-in for the result class Flutter's Pigeon generates per plugin: replies with the value or the wrapped error.
package channels;

import java.util.ArrayList;

public class ResultReply {
    public final ArrayList<Object> wrapped;
    public final Reply<Object> reply;

    public ResultReply(ArrayList<Object> wrapped, Reply<Object> reply) {
        this.wrapped = wrapped;
        this.reply = reply;
    }

    public void success(Object result) {
        wrapped.add(0, result);
        reply.reply(wrapped);
    }

    public void error(Throwable error) {
        reply.reply(MessageChannel.wrapError(error));
    }
}
