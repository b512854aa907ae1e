/*
 * Supplies a list row from RecentHelperBinding whose two views are shown or hidden by boolean
 * flags read at bind time. Its messageText view forwards taps to the constructor's callback. Both
 * flags start true, so a new item shows both views until a flag is cleared and the row rebound.
 */
package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.RecentHelperBinding;

import app.util.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RecentFilesItem extends BindingAdapter {
    public final Function0<Unit> onExpandClick;
    /**
     * Shows progressBar when true; when false the bar is set GONE and takes no layout space.
     */
    public boolean showRecentFiles;
    /**
     * Shows or hides messageText, the only view given a click listener; while it is GONE, the
     * expand callback cannot be reached.
     */
    public boolean showAllVisible;

    public RecentFilesItem(Function0<Unit> expandClicked) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(expandClicked, "expandClicked");
        this.onExpandClick = expandClicked;
        this.showRecentFiles = true;
        this.showAllVisible = true;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater,
                                         ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final RecentHelperBinding inflate = RecentHelperBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        Intrinsics.checkNotNullParameter((RecentHelperBinding) viewDataBinding, "binding");
        ((RecentHelperBinding) viewDataBinding).progressBar.setVisibility(this.showRecentFiles ? View.VISIBLE : View.GONE);
        ((RecentHelperBinding) viewDataBinding).messageText.setVisibility(this.showAllVisible ? View.VISIBLE : View.GONE);
        ((RecentHelperBinding) viewDataBinding).messageText.setOnClickListener(v -> handleExpandClick(RecentFilesItem.this, v));
    }

    /**
     * Calls onExpandClick with no arguments; the tapped view is not consulted.
     */
    public static final void handleExpandClick(RecentFilesItem recentFilesItem, View view) {
        Intrinsics.checkNotNullParameter(recentFilesItem, "this$0");
        recentFilesItem.onExpandClick.invoke();
    }
}
