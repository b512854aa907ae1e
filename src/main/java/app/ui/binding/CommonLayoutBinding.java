package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the dialog_boost_ram layout. The generated subclass MemoryBoostBinding maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class CommonLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar boosterProgress;

    @NonNull
    public final AppCompatImageView cloudBgImg;

    @NonNull
    public final AppCompatImageView cloudBottomImg;

    @NonNull
    public final LinearLayout detailsOfMemoryLin;

    @NonNull
    public final TextView freeTxt;

    @NonNull
    public final TextView freedMemoryTxt;

    @NonNull
    public final RelativeLayout internalProgressBarRel;

    @NonNull
    public final RelativeLayout mainRel;

    @NonNull
    public final TextView perTxt;

    @NonNull
    public final ProgressBar pg;

    @NonNull
    public final RelativeLayout pgBoostRel;

    @NonNull
    public final RelativeLayout progressRel;

    @NonNull
    public final TextView storagePercentText;

    @NonNull
    public final TextView storageTypeTxt;

    @NonNull
    public final TextView totalTxt;

    @NonNull
    public final TextView usedTxt;

    protected CommonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, ProgressBar boosterProgress, AppCompatImageView cloudBgImg, AppCompatImageView cloudBottomImg, LinearLayout detailsOfMemoryLin, TextView freeTxt, TextView freedMemoryTxt, RelativeLayout internalProgressBarRel, RelativeLayout mainRel, TextView perTxt, ProgressBar pg, RelativeLayout pgBoostRel, RelativeLayout progressRel, TextView storagePercentText, TextView storageTypeTxt, TextView totalTxt, TextView usedTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.boosterProgress = boosterProgress;
        this.cloudBgImg = cloudBgImg;
        this.cloudBottomImg = cloudBottomImg;
        this.detailsOfMemoryLin = detailsOfMemoryLin;
        this.freeTxt = freeTxt;
        this.freedMemoryTxt = freedMemoryTxt;
        this.internalProgressBarRel = internalProgressBarRel;
        this.mainRel = mainRel;
        this.perTxt = perTxt;
        this.pg = pg;
        this.pgBoostRel = pgBoostRel;
        this.progressRel = progressRel;
        this.storagePercentText = storagePercentText;
        this.storageTypeTxt = storageTypeTxt;
        this.totalTxt = totalTxt;
        this.usedTxt = usedTxt;
    }
}
