/*
 * A view model that holds the import screen's Drive file list in a lazily created MutableLiveData,
 * which FetchVcfFilesJob fills with loading and success states.
 */
package app.drive.download;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.utils.BaseAndroidViewModel;

import app.model.FileInfo;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.data.Resource;

public final class ImportDriveContactsViewModel extends BaseAndroidViewModel {

    public final Lazy vcfFilesLive = LazyKt.lazy(VcfFilesLiveDataFactory.INSTANCE);

    public ImportDriveContactsViewModel(Application application) {
        super(application);
    }

    /**
     * Every call returns the same instance, created on first access by VcfFilesLiveDataFactory.
     */
    public final MutableLiveData<Resource<ArrayList<FileInfo>>> getVcfFilesLiveData() {
        return (MutableLiveData<Resource<ArrayList<FileInfo>>>) vcfFilesLive.getValue();
    }
}
