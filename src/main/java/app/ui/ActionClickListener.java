/*
 * Click listener that passes the fragment given at construction to
 * AllContactsFragment.saveSelected on every click, whatever view was clicked.
 */
package app.ui;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AllContactsFragment fragment;

    public ActionClickListener(AllContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AllContactsFragment.saveSelected(this.fragment);
    }
}
