package model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of named properties; each change is reported to the subscribed ChangeListeners as a PropertyChange.
 */
public class Model {
    private final Map<String, Object> data = new LinkedHashMap<>();
    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void subscribe(ChangeListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(ChangeListener listener) {
        listeners.remove(listener);
    }

    public Object get(String property) {
        synchronized (data) {
            return data.get(property);
        }
    }

    public void set(String property, Object value) {
        Object oldValue;
        synchronized (data) {
            oldValue = data.put(property, value);
        }
        PropertyChange change = new PropertyChange(this, property, property, oldValue, value);
        for (ChangeListener listener : listeners) {
            listener.onChanged(change, property);
        }
    }
}
