/*
 * Abstract data binding base for a scan result screen, holding references to an app list, four
 * action cards, a progress bar, a banner container and the content layout. It has only a
 * constructor, which subclasses call with views they have already found. Each card has a layout, a
 * title and one or two ImageButton actions, and the first two cards also have an icon and a body.
 * The thirdCardContainer, fourthCardContainer and bottomView parameters are accepted but not
 * stored, so no field reaches those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScanResultBinding extends ViewDataBinding {
    /**
     * Passed as the last constructor parameter, after bottomView, even though it is declared first
     * among the fields.
     */
    @NonNull
    public final LinearLayout parentBannerLay;


    @NonNull
    public final RecyclerView appsRecycler;

    @NonNull
    public final ImageButton firstCardAction;

    @NonNull
    public final AppCompatImageView firstCardIcon;

    @NonNull
    public final LinearLayout firstCardLayout;

    @NonNull
    public final RelativeLayout firstCardBody;

    @NonNull
    public final TextView firstCardTitle;

    @NonNull
    public final ImageButton secondCardAction;

    @NonNull
    public final AppCompatImageView secondCardIcon;

    @NonNull
    public final LinearLayout secondCardLayout;

    @NonNull
    public final RelativeLayout secondCardBody;

    @NonNull
    public final TextView secondCardTitle;

    /**
     * The third card has two actions and no icon field, unlike the first two cards.
     */
    @NonNull
    public final ImageButton thirdCardActionOne;

    @NonNull
    public final ImageButton thirdCardActionTwo;

    @NonNull
    public final RelativeLayout thirdCardBody;

    @NonNull
    public final LinearLayout thirdCardLayout;

    @NonNull
    public final TextView thirdCardTitle;

    @NonNull
    public final LinearLayout fourthCardLayout;

    /**
     * The only progress indicator in this binding; it is passed between the fourth card's layout
     * and its actions.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageButton fourthActionOne;

    @NonNull
    public final ImageButton fourthActionTwo;

    @NonNull
    public final TextView fourthTitle;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Arguments are positional, and many neighbours share a type: four RelativeLayouts, six
     * ImageButtons and several TextViews and LinearLayouts. A swapped pair still compiles but
     * binds the wrong view, so subclasses must keep this exact order.
     */
    public ScanResultBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final RecyclerView appsRecycler, final ImageButton firstCardAction,
        final AppCompatImageView firstCardIcon, final LinearLayout firstCardLayout,
        final RelativeLayout firstCardBody, final TextView firstCardTitle,
        final ImageButton secondCardAction, final AppCompatImageView secondCardIcon,
        final LinearLayout secondCardLayout, final RelativeLayout secondCardBody,
        final TextView secondCardTitle, final ImageButton thirdCardActionOne,
        final ImageButton thirdCardActionTwo, final RelativeLayout thirdCardContainer,
        final RelativeLayout thirdCardBody, final LinearLayout thirdCardLayout,
        final TextView thirdCardTitle, final LinearLayout fourthCardLayout,
        final ProgressBar progressBar, final ImageButton fourthActionOne,
        final ImageButton fourthActionTwo, final TextView fourthTitle,
        final LinearLayout fourthCardContainer, final RelativeLayout contentLayout,
        final View bottomView, LinearLayout parentBannerLay) {
        // The local field count goes to the parent unchanged; every field below is assigned
        // straight from its parameter.
        super( _bindingComponent, _root, _localFieldCount);
        this.parentBannerLay = parentBannerLay;
        this.appsRecycler = appsRecycler;
        this.firstCardAction = firstCardAction;
        this.firstCardIcon = firstCardIcon;
        this.firstCardLayout = firstCardLayout;
        this.firstCardBody = firstCardBody;
        this.firstCardTitle = firstCardTitle;
        this.secondCardAction = secondCardAction;
        this.secondCardIcon = secondCardIcon;
        this.secondCardLayout = secondCardLayout;
        this.secondCardBody = secondCardBody;
        this.secondCardTitle = secondCardTitle;
        this.thirdCardActionOne = thirdCardActionOne;
        this.thirdCardActionTwo = thirdCardActionTwo;
        this.thirdCardBody = thirdCardBody;
        this.thirdCardLayout = thirdCardLayout;
        this.thirdCardTitle = thirdCardTitle;
        this.fourthCardLayout = fourthCardLayout;
        this.progressBar= progressBar;
        this.fourthActionOne = fourthActionOne;
        this.fourthActionTwo = fourthActionTwo;
        this.fourthTitle = fourthTitle;
        // contentLayout is a RelativeLayout, unlike the LinearLayout containers of the cards.
        this.contentLayout = contentLayout;
    }
}
