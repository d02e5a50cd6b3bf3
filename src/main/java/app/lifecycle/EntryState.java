/*
 * Three values in ordinal order APP_OPEN, APP_CLOSE, NOTIFICATION_CLICK, so reordering them
 * changes ordinal().
 */
package app.lifecycle;

/**
 * How the app was last entered or left.
 */
public enum EntryState {
    APP_OPEN,
    APP_CLOSE,
    NOTIFICATION_CLICK
}
