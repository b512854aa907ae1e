/*
 * Returns the activity's default ViewModelProvider.Factory as a zero-argument function.
 * ViewModelLazy calls it when it first builds AntiTheftViewModel, so the factory is fetched at
 * that moment and not when this object is constructed.
 */
package landatro.device.manager.ui.anti_theft_settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
                return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity activity) {
                super(0);
                this.activity = activity;
        }
}
