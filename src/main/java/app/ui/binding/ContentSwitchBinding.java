/*
 * Plain view binding for the content-switch layout: it keeps the root constraint layout and the
 * binding of an included contact header, and hands the root back through getRoot. It extends no
 * data-binding base, so it has no rebind, dirty-flag or lifecycle handling.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContentSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ContactHeaderBinding contentBinding;

    public ContentSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView info, @NonNull RelativeLayout layoutInfo, @NonNull AppCompatImageView option1, @NonNull RelativeLayout layoutOption1, @NonNull AppCompatImageView option2, @NonNull RelativeLayout layoutOption2, @NonNull AppCompatImageView option3, @NonNull RelativeLayout layoutOption3, @NonNull TextView title, @NonNull ContactHeaderBinding contentBinding, @NonNull TextView txtInfo, @NonNull TextView txtOption1, @NonNull TextView txtOption2) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same root object on every call.
        return this.rootView;
    }
}
