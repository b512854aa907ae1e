package app.files.listeners;

import java.util.ArrayList;

import app.model.ContactWithRelations;

/**
 * Receives the entries of a group (e.g. duplicate contacts to merge) and the group's key.
 */
public interface OnAppListUpdateListener {
    void onAppListUpdated(ArrayList<ContactWithRelations> items, long key);
}
