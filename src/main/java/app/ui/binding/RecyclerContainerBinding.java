/*
 * Abstract data-binding base keeping a RecyclerView and an included section binding as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutStorageInfoBinding sectionBinding;

    public RecyclerContainerBinding(Object l, View root0, int sdk, Guideline guideline1, RecyclerView recyclerView, Guideline guideline2, LayoutStorageInfoBinding sectionBinding, TextView labelText) {
        super(l, root0, sdk);
        this.recyclerView = recyclerView;
        this.sectionBinding = sectionBinding;
        // Registering the section as contained routes its rebind requests through this binding.
        setContainedBinding(this.sectionBinding);
    }
}
