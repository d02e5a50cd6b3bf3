// Stand-in for the Flutter maps plugin's Pigeon result.
package maps;

import java.util.ArrayList;

import channels.Reply;
import channels.ResultReply;

public final class InitializerResult extends ResultReply {
    public InitializerResult(ArrayList<Object> wrapped, Reply<Object> reply) {
        super(wrapped, reply);
    }
}
