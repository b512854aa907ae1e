/*
 * Holds one Android context, given at construction, in a public final field.
 */
package app.context;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context applicationContext) {
        context = applicationContext;
    }

}
