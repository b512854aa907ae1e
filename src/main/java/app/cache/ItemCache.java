package app.cache;

import app.model.ContactWithRelations;

import java.util.ArrayList;

import io.reactivex.Observable;

public final class ItemCache {
	
	public static final ItemCache instance = null;

	/**
	 * Created once in the static block below; producers call onNext on it.
	 */
	public static io.reactivex.subjects.BehaviorSubject<ArrayList<ContactWithRelations>> items;

	/**
	 * items with the schedulers of the static block: subscribers receive on the main thread.
	 */
	public static Observable<ArrayList<ContactWithRelations>> mainThreadItems;
	static {
		io.reactivex.subjects.BehaviorSubject<ArrayList<ContactWithRelations>> subject = io.reactivex.subjects.BehaviorSubject.create();
		items = subject;
		if (subject != null)
			mainThreadItems = subject.subscribeOn(io.reactivex.schedulers.Schedulers.trampoline());

		Observable o = mainThreadItems;
		if(o != null)
			mainThreadItems = o.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
	}

}
