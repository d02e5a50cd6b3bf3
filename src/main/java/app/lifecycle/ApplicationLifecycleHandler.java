package app.lifecycle;

/**
 * Registered with AppLifecycleManager for application-wide events; nothing in the app calls it yet.
 */
public interface ApplicationLifecycleHandler {
}
