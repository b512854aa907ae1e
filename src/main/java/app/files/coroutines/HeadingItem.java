/*
 * Supplies a list row showing fixed text: createBinding inflates FilesSectionHeadingBinding, and
 * bind writes the heading into headingView.
 */
package app.files.coroutines;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FilesSectionHeadingBinding;

import app.util.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HeadingItem extends BindingAdapter {
    /**
     * Non-null and fixed at construction; every bind writes the same text, so a different heading
     * needs a new item.
     */
    public final String heading;

    public HeadingItem(String heading) {
        super(0, 1);
        Intrinsics.checkNotNullParameter(heading, "heading");
        this.heading = heading;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater layoutInflater,
                                         ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        final FilesSectionHeadingBinding inflate = FilesSectionHeadingBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return inflate;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding) {
        // The cast comes before the null check, so a binding of a different class throws
        // ClassCastException here.
        Intrinsics.checkNotNullParameter((FilesSectionHeadingBinding) viewDataBinding, "binding");
        ((FilesSectionHeadingBinding) viewDataBinding).headingView.setText(this.heading);
    }
}
