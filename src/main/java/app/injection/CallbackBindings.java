/*
 * An empty abstract type that joins Hilt's ViewModel-factories entry point with
 * GeneratedComponent; a subclass supplies every implementation.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CallbackBindings implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
