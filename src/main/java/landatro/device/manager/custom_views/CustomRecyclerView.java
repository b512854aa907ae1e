/*
 * Gives a RecyclerView usable from layout XML through its two-argument constructor; onScrolled
 * only forwards to the parent class, so scrolling behaves as in the base view.
 */
package landatro.device.manager.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }
}
