/*
 * A no-argument function whose invoke returns a new, empty MutableLiveData. Its single INSTANCE is
 * handed to LazyKt.lazy, so it runs at most once per view model.
 */
package app.drive.download;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the live data behind ImportDriveContactsViewModel's lazy file list.
public final class VcfFilesLiveDataFactory extends Lambda implements Function0 {
    public static final VcfFilesLiveDataFactory INSTANCE = new VcfFilesLiveDataFactory();

    public VcfFilesLiveDataFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MutableLiveData<>();
    }
}
