package app.importcontacts;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.utils.BaseAndroidViewModel;

import app.model.FileInfo;

import g.w.a.f.Resource;

import java.util.ArrayList;

import p.Lazy;
import p.n.b.Function0;
import p.n.c.Intrinsics;

import q.a.Dispatchers;

public final class ImportLocalContactsViewModel extends BaseAndroidViewModel
{

    public final Lazy<MutableLiveData<Resource<ArrayList<FileInfo>>>> vcfFilesLazy = g.r.a.a.d.c.b1(new Function0<MutableLiveData<Resource<ArrayList<FileInfo>>>>()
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

        g.r.a.a.d.c.a1(ViewModelKt.getViewModelScope(this), Dispatchers.b_3, null, new FetchVcfFilesCoroutine( this, null ), 2, null );
    }

    public final MutableLiveData<Resource<ArrayList<FileInfo>>> getVcfFiles()
    {

        return vcfFilesLazy.getValue();
    }
}
