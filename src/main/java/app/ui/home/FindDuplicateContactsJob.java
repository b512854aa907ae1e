/*
 * A coroutine body that turns one Resource of contacts into text for three HomeViewModel live data
 * values. getBackupStatus takes duplicates, getLastRestore takes totals or sim messages, and
 * getRestoreStatus takes rarely used contacts. The resource status picks one of three branches,
 * and only the loaded branch computes anything. That branch starts LoadAccountsJob, posts the
 * total and the rarely used count, then counts contacts whose formatted phone number is shared.
 */
package app.ui.home;

import androidx.lifecycle.ViewModelKt;

import landatro.device.manager.ui.home.HomeViewModel;

import app.model.ContactEntity;
import app.model.ContactWithRelations;
import app.util.InputUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.monitor.data.CoroutineUtils;
import app.ui.data.Resource;

// Posts the duplicate, total and rarely used contact summaries for the home cards.
@DebugMetadata(c = "landatro.device.manager.ui.home.HomeViewModel$findDuplicateContacts$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FindDuplicateContactsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Resource<List<ContactWithRelations>> contacts;

    public final HomeViewModel viewModel;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((FindDuplicateContactsJob) (Object) create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // Ordinal 0 carries the loaded contacts, 1 an error message, 2 means still loading.
        int ordinal = this.contacts.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    this.viewModel.getBackupStatus().postValue("Finding duplicate contacts");
                    this.viewModel.getLastRestore().postValue("Finding sim contacts");
                    this.viewModel.getRestoreStatus().postValue("Finding rarely used contacts");
                }
            } else {
                String message = this.contacts.message;
                // Message "1" selects the permission prompts and "2" the nothing-found texts; any
                // other message is posted unchanged to all three values.
                if (Intrinsics.areEqual((Object)message, (Object)"1")) {
                    this.viewModel.getBackupStatus().postValue("Please allow contacts permission to find duplicate contacts");
                    this.viewModel.getLastRestore().postValue("Please allow contacts permission to find sim contacts");
                    this.viewModel.getRestoreStatus().postValue("Please allow contacts permission to find rarely used");
                } else if (Intrinsics.areEqual((Object)message, (Object)"2")) {
                    this.viewModel.getBackupStatus().postValue("No duplicate contacts found");
                    this.viewModel.getLastRestore().postValue("No sim contacts found");
                    this.viewModel.getRestoreStatus().postValue("No rarely used contacts found");
                } else {
                    this.viewModel.getBackupStatus().postValue(this.contacts.message);
                    this.viewModel.getLastRestore().postValue(this.contacts.message);
                    this.viewModel.getRestoreStatus().postValue(this.contacts.message);
                }
            }
        } else {
            HomeViewModel model = this.viewModel;
            // Starts the account refresh as a separate coroutine in the view model scope, without
            // waiting for it.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(model), null, null, new LoadAccountsJob(model, null), 3, null);
            Collection<ContactWithRelations> loaded = this.contacts.data;
            // Null data counts as zero contacts, so the total card still shows a number.
            int total = loaded == null ? 0 : loaded.size();
            this.viewModel.getLastRestore().postValue(this.viewModel.application.getString(landatro.device.manager.pro.R.string.total_contacts, new Integer(total)));
            // Contacts not reached within the last seven days count as rarely used.
            Calendar weekAgo = Calendar.getInstance();
            // This steps back seven days and rolls over month
            // and year boundaries.
            weekAgo.add(Calendar.DAY_OF_MONTH, -7);
            List<ContactWithRelations> all = this.contacts.data;
            int rarelyUsed;
            if (all == null || all.isEmpty()) {
                rarelyUsed = 0;
            } else {
                Iterator<ContactWithRelations> iterator = all.iterator();
                rarelyUsed = 0;
                while (iterator.hasNext()) {
                    ContactWithRelations item = iterator.next();
                    // A contact counts when lastTimeContacted is earlier than the cutoff, so a
                    // stored value of 0 always counts. The pre-increment check throws once the
                    // count wraps past the largest int.
                    if (weekAgo.getTimeInMillis() > item.contact.lastTimeContacted && ++rarelyUsed < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            this.viewModel.getRestoreStatus().postValue(rarelyUsed + " Contacts");
            List<ContactWithRelations> contactList = this.contacts.data;
            // With no data, the job ends after the total and rarely used texts, and the duplicate
            // text is left as it was.
            if (contactList == null) {
                return Unit.INSTANCE;
            }
            // Holds one formatted number for every qualifying list entry, repeats included, so the
            // frequency test below can see shared numbers.
            ArrayList<Object> numbers = new ArrayList<>();
            for (ContactWithRelations item : contactList) {
                ContactEntity contact = item.contact;
                // Only contacts with a non-zero headerIdDuplicate and a non-empty phone number
                // take part, here and in the loop below, so both loops agree on who qualifies.
                if (contact.headerIdDuplicate != 0L && contact.phoneNumber.length() > 0) {
                    InputUtils inputUtils = InputUtils.instance;
                    String phoneNumber = item.contact.phoneNumber;
                    String country = this.viewModel.getSharedPrefs().getCountry();
                    // If any contact qualifies, a missing country setting stops the job with a
                    // NullPointerException before any duplicate count is posted.
                    Intrinsics.checkNotNull((Object)country);
                    numbers.add(InputUtils.formatPhoneNumber(phoneNumber, country));
                }
            }
            int duplicates = 0;
            // Walking a HashSet collapses list entries that are equal, so the same contact listed
            // twice is counted once. Its order is unspecified, which changes only the sequence of
            // interim posts.
            for (Iterator<ContactWithRelations> unique = new HashSet<>(contactList).iterator(); unique.hasNext();) {
                ContactWithRelations item = unique.next();
                ContactEntity contact = item.contact;
                if (contact.headerIdDuplicate != 0L && contact.phoneNumber.length() > 0) {
                    InputUtils inputUtils = InputUtils.instance;
                    String phoneNumber = item.contact.phoneNumber;
                    String country = this.viewModel.getSharedPrefs().getCountry();
                    Intrinsics.checkNotNull((Object)country);
                    // Counts contacts, not groups: three contacts with numbers [A, A, B] give 2,
                    // since both holders of A see a frequency of 2 and the holder of B sees 1.
                    // Each check scans the whole list, so the cost grows with the square of the
                    // contact count.
                    if (Collections.frequency(numbers, InputUtils.formatPhoneNumber(phoneNumber, country)) > 1) {
                        duplicates++;
                        this.viewModel.getBackupStatus().postValue(duplicates + " duplicate contacts");
                    }
                }
            }
            // Posted after the loop, so a list without duplicates still shows "0 duplicate
            // contacts".
            this.viewModel.getBackupStatus().postValue(duplicates + " duplicate contacts");
        }
        return Unit.INSTANCE;
    }

    public FindDuplicateContactsJob(Resource<? extends List<ContactWithRelations>> contacts, HomeViewModel viewModel, Continuation<? super FindDuplicateContactsJob> continuation) {
        super(2, (Continuation) continuation);
        this.contacts = (Resource<List<ContactWithRelations>>) (Resource) contacts;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FindDuplicateContactsJob(this.contacts, this.viewModel, (Continuation) continuation);
    }
}
