/*
 * Receives a result through a Kotlin one-argument callback, stores it as the host's allContacts,
 * then runs filterAndSortContacts; anything other than a List fails the cast.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class ResultsCallback implements Function1
{
	public final AllContactsFragment owner;

	public ResultsCallback(AllContactsFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public Object invoke(Object o)
	{
		List result = (List) o;

		owner.allContacts = result;
		owner.filterAndSortContacts();

		return null;
	}
}
