/*
 * Supplies a fragment's arguments Bundle as a zero-arity Kotlin function, the form NavArgsLazy
 * takes. The Bundle is read at each invoke, not at construction, so the provider can be built
 * before the fragment has arguments. A null Bundle throws IllegalStateException naming the
 * fragment.
 */
package landatro.device.manager.applock.navigation_frags;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Helper to retrieve arguments bundle for Navigation Safe Args.
 */
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;


    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Fragment ");
        sb.append(this.fragment);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }
}
