package app.files.listeners;

/**
 * Receives a keyed event from a list adapter: the key names the event ("itemselected",
 * "longpress", "resolve" ...) and the value is the row position it concerns.
 */
public interface OnStringIntegerListener {
    void onKeyValueChanged(String key, Integer value);
}
