// Stand-in for FlutterFire core's Pigeon result.
package firebasecore;

import java.util.ArrayList;

import channels.Reply;
import channels.ResultReply;

public final class ReplyCallback extends ResultReply {
    public ReplyCallback(ArrayList<Object> wrapped, Reply<Object> reply) {
        super(wrapped, reply);
    }
}
