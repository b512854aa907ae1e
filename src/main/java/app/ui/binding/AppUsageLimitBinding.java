/*
 * Holds typed references to the views of the activity_app_usage_limit layout and inflates that
 * layout through the default data-binding component. The views are a nested toolbar binding and a
 * RecyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class AppUsageLimitBinding extends ViewDataBinding {

    @NonNull
    public final LayoutNewToolbarBinding containedToolbar;

    @NonNull
    public final RecyclerView recyclerView;

    public AppUsageLimitBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline2, Guideline guideline1
            , LayoutNewToolbarBinding contained1, RecyclerView scoreList) {
        super(bindingComponent, root, localFieldCount);
        this.containedToolbar = contained1;
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding. This call must come after the field assignment above, because it passes that
        // field.
        setContainedBinding(containedToolbar);
        this.recyclerView = scoreList;
    }

    @NonNull
    public static AppUsageLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and
        // gets no parent layout params. The caller must attach it, for example with
        // setContentView.
        return (AppUsageLimitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_usage_limit, null, false, DataBindingUtil.getDefaultComponent());
    }
}
