/*
 * Supplies a fragment's argument Bundle on demand as a zero-argument Kotlin function, which the
 * user-info screen passes to NavArgsLazy so that its typed arguments are read only when first
 * requested.
 */
package landatro.device.manager.applock.navigation_frags;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.time.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserInfoArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $fragment;

    public UserInfoArgumentsProvider(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.$fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Missing arguments throw at once, naming the fragment, instead of returning null.
        throw new IllegalStateException(AppUtils.newBuilderFromString("Fragment ").append(this.$fragment).append(" has null arguments").toString());
    }
}
