/*
 * Exposes the avatar, the selection checkbox, three text views and the root RelativeLayout of one
 * contact_list_item row. It also inflates that row layout with the default data-binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ContactListItemBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final CheckBox selectBox;
    @NonNull
    public final TextView statusText, nameText, phoneText;

    @NonNull
    public final RelativeLayout rootLayout;

    public ContactListItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox selectBox, TextView nameText, RelativeLayout viewDivider
            , RelativeLayout rootLayout, RelativeLayout titleMainRel, TextView phoneText, CircleImageView avatarImage, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        // Every field here is final, so each of the six must be assigned exactly once in this
        // constructor for the class to compile.
        this.selectBox = selectBox;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
    }

    @NonNull
    public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (ContactListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.contact_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
