/*
 * Abstract binding for the files_section_storage layout, whose only exposed member is an included
 * storage-info binding; inflate builds the concrete binding through
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class FilesSectionStorageBinding extends ViewDataBinding {
    @NonNull
    public final LayoutStorageInfoBinding storageSection;

    public FilesSectionStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LayoutStorageInfoBinding storageSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storageSection = storageSection;
        // Registering the included binding as contained links it to this one, so its pending
        // bindings run as part of this binding's pass rather than on their own.
        setContainedBinding(this.storageSection);
    }

    @NonNull
    public static FilesSectionStorageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent)
    {
        return (FilesSectionStorageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.files_section_storage, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
