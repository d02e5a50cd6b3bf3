/*
 * Immutable value that describes one property change on a Model and is handed to the listener
 * interfaces. It only stores what the constructor receives and returns it through getters.
 */
package model;

import kotlin.jvm.internal.Intrinsics;

/**
 * EN: A class describing a model's property change.
 * RU: Класс описывающий изменение в свойстве.
 *
 */
public final class PropertyChange {
    private final Model model;
    private final String path;
    private final String property;
    private final Object oldValue;
    private final Object newValue;


    public PropertyChange(Model model,
                          String path,
                          String property,
                          Object oldValue,
                          Object newValue) {
        // Model, path and property must be non-null. The old and new values are not checked and
        // may be null.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(property, "property");
        this.model = model;
        this.path = path;
        this.property = property;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public final Model getModel() {
        return this.model;
    }

    public final Object getNewValue() {
        return this.newValue;
    }

    public final Object getOldValue() {
        return this.oldValue;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getProperty() {
        return this.property;
    }
}
