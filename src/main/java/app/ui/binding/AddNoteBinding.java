/*
 * Holds direct references to the title text and the note input of the add-note layout, so callers
 * reach them without view lookups; the only factory is inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class AddNoteBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtAddNote;
    @NonNull
    public final EditText etNote;

    /**
     * The base constructor receives the binding component, root and local field count; the two
     * views are then stored exactly as passed.
     */
    public AddNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView txtAddNote,
            EditText etNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtAddNote = txtAddNote;
        this.etNote = etNote;
    }

    @NonNull
    public static AddNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns a detached root that the caller must place in a
        // window or container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_note, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
