package app.cache;

import app.model.ContactWithRelations;

import java.util.ArrayList;

import io.reactivex.Observable;

public final class ItemCache {
	
	public static final ItemCache instance = null;

	/**
	 * Created and configured once in the static block below, which makes both calls on this same
	 * instance.
	 */
	public static io.reactivex.subjects.BehaviorSubject<ArrayList<ContactWithRelations>> items;
	static {
		io.reactivex.subjects.BehaviorSubject<ArrayList<ContactWithRelations>> subject = io.reactivex.subjects.BehaviorSubject.create();
		items = subject;
		if (subject != null)
			subject.subscribeOn(io.reactivex.schedulers.Schedulers.trampoline());

		Observable o = items;
		if(o != null)
			o.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

}
