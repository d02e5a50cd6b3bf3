package model;

/**
 * An object with named properties; a PropertyChange records a change to one of them for the ChangeListeners.
 */
public class Model {
}
