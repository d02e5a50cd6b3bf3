// Stand-in for Crashlytics' Remote Config rollouts registration: subscribes a listener once registered.
package rollouts;

import java.util.List;

public final class RolloutsRegistration {
    private final List<Object> subscribers;
    private final Object subscriber;

    public RolloutsRegistration(List<Object> subscribers, Object subscriber) {
        this.subscribers = subscribers;
        this.subscriber = subscriber;
    }

    public void register() {
        subscribers.add(subscriber);
    }
}
