/*
 * A coroutine body, launched by FindDuplicateContactsJob, that refills the app-wide audioFiles
 * list on AppController with TextFlag entries. It also posts the number of accounts AccountManager
 * reports to the view model's zeroCount value. The list and the count both come from one
 * getAccounts call.
 */
package app.ui.home;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.application.AppController;
import landatro.device.manager.ui.home.HomeViewModel;

import app.model.TextFlag;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// Rebuilds the account filter list ("All" first, then every device account) and posts the account count.
@DebugMetadata(c = "landatro.device.manager.ui.home.HomeViewModel$getAccounts$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAccountsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadAccountsJob) (Object) create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Cleared first, so each run leaves "All" plus the current accounts rather than adding to
        // the entries of an earlier run.
        AppController.ensureInstance().audioFiles.clear();
        TextFlag textFlag = new TextFlag();
        textFlag.text = "All";
        AppController.ensureInstance().audioFiles.add(textFlag);
        ArrayList<String> accountNames = new ArrayList<>();
        // With no accounts, the list holds only "All" and the posted count is 0.
        Account[] accounts = AccountManager.get(this.viewModel.application).getAccounts();
        try {
            int count = accounts.length;
            for (int i = 0; i < count; ++i) {
                Account account = accounts[i];
                textFlag = new TextFlag();
                textFlag.text = account.name;
                AppController.ensureInstance().audioFiles.add(textFlag);
                accountNames.add(account.name);
            }
        }
        catch (Exception exception) {
            // A failure inside the loop is only logged. Entries added before it stay, and the
            // count below still uses the full array length.
            Log.i("Exception", Intrinsics.stringPlus("Exception:", (Object)exception));
        }
        int length = accounts.length;
        MutableLiveData value = (MutableLiveData) this.viewModel.zeroCount.getValue();
        // Example: two accounts give three list entries, with "All" first, and a posted value of
        // 2.
        value.postValue(new Integer(Math.max(length, 0)));
        return Unit.INSTANCE;
    }

    public LoadAccountsJob(HomeViewModel viewModel, Continuation<? super LoadAccountsJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadAccountsJob(this.viewModel, (Continuation) continuation);
    }
}
