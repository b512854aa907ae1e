/*
 * Returns the activity's ViewModelStore as a zero-argument function for ViewModelLazy. Because of
 * this, the view model belongs to that activity's store and the same instance is reused for as
 * long as the store keeps it.
 */
package landatro.device.manager.ui.anti_theft_settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        @Override
        public Object invoke() {
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
                return viewModelStore;
        }

        public ViewModelStoreProvider(ComponentActivity activity) {
                super(0);
                this.activity = activity;
        }
}
