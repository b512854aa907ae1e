package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for one contact inside a group of duplicates: its photo or initial, name, phone
 * and email, and the "resolve" action. The adapter looks the views up and hands them in.
 */
public final class ContactItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emailTv;

    @NonNull
    public final TextView firstNameTxt;

    @NonNull
    public final RelativeLayout nameBgRel;

    @NonNull
    public final RelativeLayout nameImgRel;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final LinearLayout primaryLin;

    @NonNull
    public final RelativeLayout resolveRel;

    @NonNull
    public final TextView resolveTxt;

    @NonNull
    public final CircleImageView userImg;

    public ContactItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView emailTv,
            @NonNull TextView firstNameTxt, @NonNull RelativeLayout nameBgRel,
            @NonNull RelativeLayout nameImgRel, @NonNull TextView nameTv, @NonNull TextView phoneTv,
            @NonNull LinearLayout primaryLin, @NonNull RelativeLayout resolveRel,
            @NonNull TextView resolveTxt, @NonNull CircleImageView userImg) {
        this.rootView = rootView;
        this.emailTv = emailTv;
        this.firstNameTxt = firstNameTxt;
        this.nameBgRel = nameBgRel;
        this.nameImgRel = nameImgRel;
        this.nameTv = nameTv;
        this.phoneTv = phoneTv;
        this.primaryLin = primaryLin;
        this.resolveRel = resolveRel;
        this.resolveTxt = resolveTxt;
        this.userImg = userImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
