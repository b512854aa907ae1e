package app.callback;

/**
 * Short-named form of ResultCallback&lt;String&gt; whose implementations name the method a.
 */
public interface a extends ResultCallback<String> {
    void a(Object result);

    @Override
    default void onResult(String value) {
        a(value);
    }
}
