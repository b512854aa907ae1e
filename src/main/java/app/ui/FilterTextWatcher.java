/*
 * Filters a NoPhoneContactsFragment's contacts as the user types into the search box. Each text
 * change rebuilds host.filteredContacts from host.contacts by case-insensitive prefix match on the
 * display name. It then sets host.isSearching and has the host show either the filtered list or
 * the full one.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.model.ContactWithRelations;

public class FilterTextWatcher implements TextWatcher
{
	public final NoPhoneContactsFragment host;
	public final EditText input;

	public FilterTextWatcher(NoPhoneContactsFragment host, EditText input)
	{
		this.host = host;
		this.input = input;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Uses the untrimmed length, so input of only spaces takes this branch with an empty
		// query, and startsWith("") lets every contact through.
		if (input.length() != 0)
		{
			host.isSearching = true;
			host.filteredContacts.clear();
			for (ContactWithRelations contact : host.contacts)
			{
				try
				{
					// The query is trimmed but the name is not: "  ab " becomes "ab" and matches
					// "Abc", while a display name that starts with a space never matches.
					if (contact.contact.displayName.toLowerCase().startsWith(
						input
							.getText()
							.toString()
							.toLowerCase()
							.trim()
					))
					{
						host.filteredContacts.add(contact);
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			host.showContacts(host.filteredContacts);
		} else
		{
			host.isSearching = false;
			host.showContacts(host.contacts);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
	}
}
