package app.cache;

import app.model.ContactWithRelations;

import java.util.ArrayList;

import m.d.o_2;

public final class ItemCache {
	
	public static final ItemCache instance = null;

	/**
	 * Created and configured once in the static block below, which makes both calls on this same
	 * instance.
	 */
	public static m.d.f0.a<ArrayList<ContactWithRelations>> items;
	static {
		m.d.f0.a<ArrayList<ContactWithRelations>> subject = new m.d.f0.a<>();
		items = subject;
		if (subject != null)
			subject.j(m.d.e0.a.d);

		o_2 o = items;
		if(o != null)
			o.g(m.d.z.a.a.a());
	}

}
