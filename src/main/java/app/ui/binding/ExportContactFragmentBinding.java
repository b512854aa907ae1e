package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/**
 * Base binding for the export_contact_fragment layout. The generated subclass ContactsBinding maps
 * the views and hands them in; callers reach them through these fields.
 */
public abstract class ExportContactFragmentBinding extends ViewDataBinding {

    @NonNull
    public final IndexFastScrollRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout exportContactRel;

    @NonNull
    public final ContactHeaderBinding toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout savePhoneLin;

    /**
     * The same view as toolbar, under the name other callers use.
     */
    @NonNull
    public final ContactHeaderBinding contactsHeader;

    /**
     * The same view as progressBar, under the name other callers use.
     */
    @NonNull
    public final ProgressBar pgBar;

    /**
     * The same view as progressBar, under the name other callers use.
     */
    @NonNull
    public final ProgressBar progressView;

    /**
     * The same view as recyclerView, under the name other callers use.
     */
    @NonNull
    public final IndexFastScrollRecyclerView content;

    protected ExportContactFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, IndexFastScrollRecyclerView recyclerView, RelativeLayout exportContactRel, ContactHeaderBinding toolbar, ProgressBar progressBar, LinearLayout savePhoneLin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.exportContactRel = exportContactRel;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.savePhoneLin = savePhoneLin;
        this.contactsHeader = toolbar;
        this.pgBar = progressBar;
        this.progressView = progressBar;
        this.content = recyclerView;
    }

    @NonNull
    public static ExportContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates export_contact_fragment; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static ExportContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExportContactFragmentBinding>inflateInternal(inflater, R.layout.export_contact_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ExportContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExportContactFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExportContactFragmentBinding>inflateInternal(inflater, R.layout.export_contact_fragment, null, false, component);
    }

    public static ExportContactFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExportContactFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ExportContactFragmentBinding) ViewDataBinding.bind(component, view, R.layout.export_contact_fragment);
    }
}
