/*
 * Background job that finds vcf files under external storage and publishes them to the view
 * model's LiveData. It first posts a LOADING resource, then walks every subdirectory collecting
 * FileInfo entries. It orders them by modification time and finally posts SUCCESS with the list.
 * Both posts use postValue because the job runs on the IO dispatcher rather than the main thread.
 */
package app.importcontacts;

import android.os.Environment;

import app.model.FileInfo;

import app.ui.data.LoadState;
import app.ui.data.Resource;

import java.io.File;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Comparator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.RegexFileFilter;
import org.apache.commons.io.filefilter.TrueFileFilter;

@DebugMetadata(c = "landatro.device.manager.ui.import_local_contacts.ImportLocalContactsViewModel$fetchVcfFiles$1", f = "ImportLocalContactsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchVcfFilesCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{

    public final ImportLocalContactsViewModel viewModel;

    public FetchVcfFilesCoroutine(ImportLocalContactsViewModel viewModel, Continuation<? super FetchVcfFilesCoroutine> continuation )
    {
        super( 2, (Continuation) continuation );

        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create( Object obj, Continuation<?> continuation )
    {
        return (Continuation<Unit>) (Continuation) new FetchVcfFilesCoroutine( viewModel, (Continuation<? super FetchVcfFilesCoroutine>) continuation );
    }

    // Each launch gets a fresh instance bound to the same view model. The body has no suspension
    // points, so invokeSuspend runs to completion in one call.
    @Override
    public final Object invoke( CoroutineScope scope, Continuation<? super Unit> continuation )
    {
        return new FetchVcfFilesCoroutine( viewModel, (Continuation) continuation ).invokeSuspend( Unit.INSTANCE );
    }

    @Override
    public final Object invokeSuspend( Object obj )
    {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        kotlin.ResultKt.throwOnFailure( obj );
        viewModel.getVcfFiles().postValue( new Resource<>( LoadState.LOADING, null, null ) );

        ArrayList<FileInfo> files = new ArrayList<>();
        // The regex must match the whole file name, so "contacts.vcf" qualifies but "contacts.VCF"
        // does not. TrueFileFilter makes the search descend into every directory.
        for( File file : (AbstractSequentialList<File>) (AbstractSequentialList) FileUtils.listFiles( Environment.getExternalStorageDirectory(), new RegexFileFilter( ".*vcf" ), TrueFileFilter.TRUE ) )
        {
            FileInfo fileInfo = new FileInfo();
            fileInfo.name = file.getName();
            fileInfo.path = file.getPath();
            // size holds the last-modified time in milliseconds, and the comparator below sorts on
            // it.
            fileInfo.size = file.lastModified();

            files.add( fileInfo );
        }

        // A list of zero or one entries needs no ordering.
        if( files.size() > 1 )
        {
            // Newest first
            kotlin.collections.CollectionsKt.sortWith(files, new Comparator<FileInfo>() {
                @Override
                public final int compare( FileInfo first, FileInfo second )
                {
                    // The arguments are swapped to sort in descending order. For example, times
                    // 2000 and 1000 put the 2000 file first.
                    return kotlin.comparisons.ComparisonsKt.compareValues(second.size, first.size );
                }
            });
        }

        // An empty list still posts SUCCESS, with an empty message string.
        viewModel.getVcfFiles().postValue( new Resource<>( LoadState.SUCCESS, files, "" ) );

        return Unit.INSTANCE;
    }

}
