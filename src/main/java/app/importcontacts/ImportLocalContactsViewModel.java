/*
 * Holds the list of found vcf files as LiveData and starts scanning for them as soon as the view
 * model is built.
 */
package app.importcontacts;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.utils.BaseAndroidViewModel;

import app.model.FileInfo;

import app.ui.data.Resource;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class ImportLocalContactsViewModel extends BaseAndroidViewModel
{

    /**
     * Created on first access, which may come from the scanning job on an IO thread. Kotlin's
     * default lazy is synchronized, so concurrent first reads get one instance.
     */
    public final Lazy<MutableLiveData<Resource<ArrayList<FileInfo>>>> vcfFilesLazy = kotlin.LazyKt.lazy(new Function0<MutableLiveData<Resource<ArrayList<FileInfo>>>>()
    {
        @Override
        public final MutableLiveData<Resource<ArrayList<FileInfo>>> invoke()
        {
            return new MutableLiveData<>();
        }
    });

    public ImportLocalContactsViewModel( Application application )
    {
        super( application );
        Intrinsics.checkNotNullParameter(application, "application" );

        // Launching in viewModelScope ties the scan to this view model, so it is cancelled when
        // the view model is cleared. The IO dispatcher keeps the disk walk off the main thread.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchVcfFilesCoroutine( this, null ));
    }

    public final MutableLiveData<Resource<ArrayList<FileInfo>>> getVcfFiles()
    {

        return vcfFilesLazy.getValue();
    }
}
