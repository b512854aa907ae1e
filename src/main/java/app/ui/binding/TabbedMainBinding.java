/*
 * Binds a tabbed main screen. The layout has a header row with back, tip and option buttons, a
 * title and two anchor views, plus a tab strip with a divider line, a view pager and a progress
 * bar. Thirteen ids plus the root make 14 slots, filled in one walk, and the superclass takes
 * every view except the root. No variable or child binding exists, so the dirty state is one bit,
 * set by invalidation and cleared by execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import landatro.device.manager.pro.R;

import com.google.android.material.tabs.TabLayout;

public class TabbedMainBinding extends TabbedPagerBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The thirteen ids map to slots 1 to 13, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.rel, 1);
        sViewsWithIds.put(R.id.backImgBtn, 2);
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.optionLin, 4);
        sViewsWithIds.put(R.id.tipImgBtn, 5);
        sViewsWithIds.put(R.id.viewTipAnchor, 6);
        sViewsWithIds.put(R.id.optionImg, 7);
        sViewsWithIds.put(R.id.viewAnchor, 8);
        sViewsWithIds.put(R.id.tabRel, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.viewLine, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
        sViewsWithIds.put(R.id.pgBar, 13);
    }

    @NonNull
    public final RelativeLayout root;

    public long dirtyFlags;

    public TabbedMainBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0) {
        this(dataBindingComponent, root0, mapBindings(dataBindingComponent, root0, 14, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in a single pass.
    private TabbedMainBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root0, Object[] bindings) {
        // Casts follow the superclass constructor. The two anchor slots, 6 and 8, arrive as
        // RelativeLayout and the line at 11 as a plain View. The three image buttons come from
        // slots 2, 7 and 5.
        super(dataBindingComponent, root0, 0, (ImageButton) bindings[2],
                (ImageButton) bindings[7],
                (LinearLayout) bindings[4],
                (ProgressBar) bindings[13],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[9],
                (TabLayout) bindings[10],
                (ImageButton) bindings[5],
                (TextView) bindings[3],
                (RelativeLayout) bindings[8],
                (View) bindings[11],
                (RelativeLayout) bindings[6],
                (ViewPager) bindings[12]);
        // This placeholder has every bit set; invalidateAll below replaces it with 1.
        dirtyFlags = -1L;
        root = (RelativeLayout) bindings[0];
        root.setTag(null);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // There is no child binding to consult, so a clear bit means nothing is pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No local fields are tracked, so every id returns false and no field change triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int Screen) {
        switch (i) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
