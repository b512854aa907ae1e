/*
 * Takes files shared to the app through ACTION_SEND or ACTION_SEND_MULTIPLE and hands them to
 * LockSharedFilesJob. When the stored account has no uniqueId it opens CreatePasswordActivity and
 * finishes instead. Otherwise each shared URI is copied to a local file through FileHelper,
 * wrapped in a Media tagged with the saved MediaType preference, and the job is launched in the
 * lifecycle scope with those Media and the original URIs. deleteUri removes a content URI through
 * the content resolver and swallows any failure.
 */
package landatro.device.manager.activity;

import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwnerKt;

import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.pro.R;

import app.async.tasks.LockSharedFilesJob;
import app.async.tasks.VaultShareFileLockHost;
import app.billing.BillingHelper;
import app.data.media.entity.Media;
import app.model.UserAccount;
import app.monitor.data.CoroutineUtils;
import app.ui.binding.EmptyBinding;
import app.util.FileHelper;
import app.util.InputUtils;
import app.util.VaultHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class VaultShareFileLock extends VaultShareFileLockHost {
    public VaultHelper vaultHelper;
    /**
     * BillingHelper reference
     */
    public BillingHelper playBillingHelper;

    /**
     * Deletes with no selection arguments; every exception is caught, so a failed delete leaves
     * the item in place and the caller is not told.
     */
    public static final void deleteUri(VaultShareFileLock lock, Uri data) {
        try {
            lock.getActivityContext().getContentResolver().delete(data, null, null);
        } catch (Exception e) {
            // On Android Q a RecoverableSecurityException carries an intent sender, which is read but not used
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                RecoverableSecurityException recoverableSecurityException = (RecoverableSecurityException) e;
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
            }
        }
    }

    @Override
    public void bindViews() {
        UserAccount userAccount = this.getPrefs().getUserAccount();
        // A missing account and a blank uniqueId both lead to password setup first.
        if (InputUtils.isBlankText(userAccount == null ? null : userAccount.uniqueId)) {
            Context context = this.getActivityContext();
            Intent intent = new Intent(context, CreatePasswordActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("arg_is_set_result", false);
            context.startActivity(intent);
            // The share is not processed in this case.
            this.finish();
        } else {
            ArrayList<Media> list = new ArrayList<>();
            ArrayList<Uri> arrayList = new ArrayList<>();
            if (Intrinsics.areEqual(getIntent().getAction(), Intent.ACTION_SEND)) {
                Uri uri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
                Media media = new Media();
                // Each shared stream is copied locally before locking; every item of one share
                // gets the same type, read from the MediaType preference with 0 as the default.
                media.localFile = FileHelper.copyUriToImages(FileHelper.instance, getActivityContext(), uri, false, 2);
                media.mediaType =  getPrefs().sharedPreferences.getInt("MediaType", 0);                list.add(media);
                // A null stream still yields a Media entry but no URI, so the two lists can differ
                // in length: one null share gives one Media and no URIs.
                if (uri != null) {
                    arrayList.add(uri);
                }
            } else if (Intrinsics.areEqual(getIntent().getAction(), Intent.ACTION_SEND_MULTIPLE)) {

                // A missing extra leaves both lists empty; otherwise every URI, null included, is
                // added to both lists, so their indices line up.
                Iterable parcelableArrayListExtra = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (parcelableArrayListExtra != null) {
                    Iterator iterator = parcelableArrayListExtra.iterator();

                    while (iterator.hasNext()) {
                        Uri uri = (Uri) iterator.next();
                        arrayList.add(uri);
                        Media media = new Media();
                        media.localFile = FileHelper.copyUriToImages(FileHelper.instance, getActivityContext(), uri, false, 2);
                        media.mediaType = getPrefs().sharedPreferences.getInt("MediaType", 0);
                        list.add(media);
                    }
                }
            }
            // Launched for every action, so an intent that is neither send action still starts the
            // job, with two empty lists.
            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, (kotlin.jvm.functions.Function2) (scope, continuation) -> new LockSharedFilesJob(this, list, arrayList).run((kotlin.coroutines.Continuation) continuation), 3, null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_vault_share_file_lock);
        EmptyBinding emptyBinding = (EmptyBinding) contentView;
        init();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupListeners() {
    }
}
