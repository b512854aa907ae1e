package app.importcontacts;

import android.os.Environment;

import app.model.FileInfo;

import g.w.a.f.LoadState;
import g.w.a.f.Resource;

import java.io.File;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Comparator;

import p.Unit;
import p.k.Continuation;
import p.k.j.a.DebugMetadata;
import p.k.j.a.SuspendLambda;
import p.n.b.Function2;

import q.a.CoroutineScope;

import v.a.a.b.FileUtils;
import v.a.a.b.e.RegexFileFilter;
import v.a.a.b.e.j_2;

@DebugMetadata(c = "landatro.device.manager.ui.import_local_contacts.ImportLocalContactsViewModel$fetchVcfFiles$1", f = "ImportLocalContactsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVcfFilesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{

    public final ImportLocalContactsViewModel viewModel;

    public FetchVcfFilesCoroutine(ImportLocalContactsViewModel viewModel, Continuation<? super FetchVcfFilesCoroutine> continuation )
    {
        super( 2, continuation );

        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create( Object obj, Continuation<?> continuation )
    {
        return (Continuation<Unit>) (Continuation) new FetchVcfFilesCoroutine( viewModel, (Continuation<? super FetchVcfFilesCoroutine>) continuation );
    }

    @Override
    public final Object invoke( CoroutineScope scope, Continuation<? super Unit> continuation )
    {
        return new FetchVcfFilesCoroutine( viewModel, (Continuation) continuation ).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        g.r.a.a.d.c.W1( obj );
        viewModel.getVcfFiles().postValue( new Resource<>( LoadState.LOADING, null, null ) );

        ArrayList<FileInfo> files = new ArrayList<>();
        for( File file : (AbstractSequentialList<File>) (AbstractSequentialList) FileUtils.listFiles( Environment.getExternalStorageDirectory(), new RegexFileFilter( ".*vcf" ), j_2.a ) )
        {
            FileInfo fileInfo = new FileInfo();
            fileInfo.name = file.getName();
            fileInfo.path = file.getPath();
            fileInfo.size = file.lastModified();

            files.add( fileInfo );
        }

        if( files.size() > 1 )
        {
            // Newest first
            g.r.a.a.d.c.J1(files, new Comparator<FileInfo>() {
                @Override
                public final int compare( FileInfo fileInfo, FileInfo fileInfo2 )
                {
                    return g.r.a.a.d.c.K(fileInfo2.size, fileInfo.size );
                }
            });
        }

        viewModel.getVcfFiles().postValue( new Resource<>( LoadState.SUCCESS, files, "" ) );

        return Unit.INSTANCE;
    }

}
