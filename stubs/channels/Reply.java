// Stand-in for Flutter's BasicMessageChannel.Reply: sends a reply to the Dart side.
package channels;

public interface Reply<T> {
    void reply(T reply);
}
