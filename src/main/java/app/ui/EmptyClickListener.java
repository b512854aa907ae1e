/*
 * Click listener that ignores the fragment it is built with and does nothing when clicked.
 */
package app.ui;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(AllContactsFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
