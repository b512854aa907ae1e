/*
 * Supplies a list row from FilesSearchBinding whose searchView forwards each tap to the callback
 * given at construction. The item holds no other state, so each bind only reattaches the listener.
 * setOnClickListener replaces the earlier listener rather than adding a second one.
 */
package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FilesSearchBinding;

import app.util.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHeaderItem extends BindingAdapter {
    /**
     * Non-null, which the constructor check enforces; it runs once per tap on searchView.
     */
    public final Function0<Unit> onSearchClick;

    public SearchHeaderItem(Function0<Unit> onSearchClick) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(onSearchClick, "onSearchClick");
        this.onSearchClick = onSearchClick;
    }

    @Override
    public ViewDataBinding createBinding(final LayoutInflater layoutInflater,
                                         final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final FilesSearchBinding inflate = FilesSearchBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(final ViewDataBinding viewDataBinding) {
        Intrinsics.checkNotNullParameter((FilesSearchBinding) viewDataBinding, "binding");
        ((FilesSearchBinding) viewDataBinding).searchView.setOnClickListener(v -> handleSearchClick(SearchHeaderItem.this, v));
    }

    /**
     * Only the item's callback runs; the tapped view is not consulted.
     */
    public static final void handleSearchClick(SearchHeaderItem searchHeaderItem, View view) {
        Intrinsics.checkNotNullParameter(searchHeaderItem, "this$0");
        searchHeaderItem.onSearchClick.invoke();
    }
}
