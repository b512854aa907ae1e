/*
 * Holds a search query paired with the contacts it matched.
 */
package app.model;

import java.util.ArrayList;

public final class ContactGroup {
    public String searchQuery = "";
    public ArrayList<ContactWithRelations> contacts = new ArrayList<>();
}
