package app.ui;

import android.view.View;

import java.util.ArrayList;

public class MyAppsMoreOptionClickListener implements View.OnClickListener {

    public final UserAppsFragment owner;
    public final ArrayList options;

    public MyAppsMoreOptionClickListener(UserAppsFragment b, ArrayList j) {
        owner = b;
        options = j;
    }

    @Override
    public void onClick(View view) {
        // The current list is emptied before it is replaced, unless it is the list handed in.
        if (owner.shareExtras != options) owner.shareExtras.clear();

        owner.shareExtras = options;
        // A position of -1 is passed along with the "moreoption" tag.
        owner.shareApps(owner.shareExtras, "moreoption", -1);
    }
}
