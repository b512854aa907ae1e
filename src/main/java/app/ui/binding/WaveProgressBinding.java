/*
 * Plain view binding for a screen with a wave graphic, a progress bar and several texts. The
 * constructor receives the inflated views and keeps nine of them as fields, and getRoot returns
 * the root ConstraintLayout. It holds no state beyond these references and does no binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import landatro.device.manager.custom_views.CustomNestedScrollView;
import landatro.device.manager.custom_views.WaveView;

import com.google.android.material.card.MaterialCardView;

public final class WaveProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final WaveView waveView;

    public WaveProgressBinding(@NonNull ConstraintLayout root, @NonNull Button button1, @NonNull MaterialCardView cardView, @NonNull ConstraintLayout layout, @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatImageView toolbarIcon, @NonNull LinearLayout button, @NonNull CustomNestedScrollView scrollView, @NonNull ProgressBar progressBar, @NonNull View mediaPlayBtnActionLayout, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView label, @NonNull TextView description, @NonNull TextView status, @NonNull WaveView waves) {
        this.rootLayout = root;
        this.actionButton = button1;
        // contentLayout takes the LinearLayout parameter named button, while actionButton holds
        // button1.
        this.contentLayout = button;
        this.progressBar = progressBar;
        // The TextView fields are matched to the parameters title, subtitle, description and
        // status.
        this.titleText = title;
        this.subtitleText = subtitle;
        this.descriptionText = description;
        this.statusText = status;
        this.waveView = waves;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the ConstraintLayout given as the first constructor argument.
        return rootLayout;
    }
}
