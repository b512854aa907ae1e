package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sorting_pop_up layout. The generated subclass SortDialogBindingImpl maps the
 * views and hands them in; callers reach them through these fields.
 */
public abstract class AppRowHolder extends ViewDataBinding {

    @NonNull
    public final RelativeLayout cacheDescLayout;

    @NonNull
    public final LinearLayout sortLayoutOne;

    @NonNull
    public final RelativeLayout ascView;

    @NonNull
    public final LinearLayout sortLayoutTwo;

    @NonNull
    public final RelativeLayout sizeDescLayout;

    @NonNull
    public final RelativeLayout cacheAscLayout;

    @NonNull
    public final RelativeLayout dateAscRel;

    @NonNull
    public final RelativeLayout dateDescLayout;

    @NonNull
    public final RelativeLayout sizeAscLayout;

    @NonNull
    public final TextView ascText;

    @NonNull
    public final TextView cacheDescText;

    @NonNull
    public final TextView sizeDescText;

    @NonNull
    public final TextView cacheAscText;

    @NonNull
    public final TextView dateAscTxt;

    @NonNull
    public final TextView dateDescText;

    @NonNull
    public final TextView sizeAscText;

    @NonNull
    public final TextView sortTitleTxt;

    @NonNull
    public final TextView descText;

    @NonNull
    public final AppCompatImageView triangleView;

    @NonNull
    public final RelativeLayout descView;

    /**
     * The same view as sortLayoutOne, under the name other callers use.
     */
    @NonNull
    public final LinearLayout sortRowFirst;

    /**
     * The same view as sortLayoutTwo, under the name other callers use.
     */
    @NonNull
    public final LinearLayout sortRowSecond;

    /**
     * The same view as sortLayoutOne, under the name other callers use.
     */
    @NonNull
    public final LinearLayout tabOne;

    /**
     * The same view as sortLayoutTwo, under the name other callers use.
     */
    @NonNull
    public final LinearLayout tabTwo;

    /**
     * The same view as sortLayoutOne, under the name other callers use.
     */
    @NonNull
    public final LinearLayout firstOptionsLayout;

    /**
     * The same view as sortLayoutTwo, under the name other callers use.
     */
    @NonNull
    public final LinearLayout secondOptionsLayout;

    /**
     * The same view as sortLayoutOne, under the name other callers use.
     */
    @NonNull
    public final LinearLayout firstSortRow;

    /**
     * The same view as sortLayoutTwo, under the name other callers use.
     */
    @NonNull
    public final LinearLayout secondSortRow;

    /**
     * The same view as sortLayoutOne, under the name other callers use.
     */
    @NonNull
    public final LinearLayout firstLayout;

    /**
     * The same view as sortLayoutTwo, under the name other callers use.
     */
    @NonNull
    public final LinearLayout secondLayout;

    /**
     * The same view as ascView, under the name other callers use.
     */
    @NonNull
    public final RelativeLayout container;

    /**
     * The same view as ascText, under the name other callers use.
     */
    @NonNull
    public final TextView label;

    /**
     * The same view as ascView, under the name other callers use.
     */
    @NonNull
    public final RelativeLayout nameAscRel;

    /**
     * The same view as ascText, under the name other callers use.
     */
    @NonNull
    public final TextView nameAscTxt;

    /**
     * The same view as descView, under the name other callers use.
     */
    @NonNull
    public final RelativeLayout nameDescLayout;

    /**
     * The same view as descText, under the name other callers use.
     */
    @NonNull
    public final TextView nameDescText;

    /**
     * The same view as sizeDescLayout, under the name other callers use.
     */
    @NonNull
    public final RelativeLayout sizeLayout;

    /**
     * The same view as sizeDescText, under the name other callers use.
     */
    @NonNull
    public final TextView sizeText;

    /**
     * The same view as dateAscRel, under the name other callers use.
     */
    @NonNull
    public final RelativeLayout dateAscLayout;

    /**
     * The same view as dateAscTxt, under the name other callers use.
     */
    @NonNull
    public final TextView dateAscText;

    protected AppRowHolder(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout cacheDescLayout, LinearLayout sortLayoutOne, RelativeLayout ascView, LinearLayout sortLayoutTwo, RelativeLayout sizeDescLayout, RelativeLayout cacheAscLayout, RelativeLayout dateAscRel, RelativeLayout dateDescLayout, RelativeLayout sizeAscLayout, TextView ascText, TextView cacheDescText, TextView sizeDescText, TextView cacheAscText, TextView dateAscTxt, TextView dateDescText, TextView sizeAscText, TextView sortTitleTxt, TextView descText, AppCompatImageView triangleView, RelativeLayout descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheDescLayout = cacheDescLayout;
        this.sortLayoutOne = sortLayoutOne;
        this.ascView = ascView;
        this.sortLayoutTwo = sortLayoutTwo;
        this.sizeDescLayout = sizeDescLayout;
        this.cacheAscLayout = cacheAscLayout;
        this.dateAscRel = dateAscRel;
        this.dateDescLayout = dateDescLayout;
        this.sizeAscLayout = sizeAscLayout;
        this.ascText = ascText;
        this.cacheDescText = cacheDescText;
        this.sizeDescText = sizeDescText;
        this.cacheAscText = cacheAscText;
        this.dateAscTxt = dateAscTxt;
        this.dateDescText = dateDescText;
        this.sizeAscText = sizeAscText;
        this.sortTitleTxt = sortTitleTxt;
        this.descText = descText;
        this.triangleView = triangleView;
        this.descView = descView;
        this.sortRowFirst = sortLayoutOne;
        this.sortRowSecond = sortLayoutTwo;
        this.tabOne = sortLayoutOne;
        this.tabTwo = sortLayoutTwo;
        this.firstOptionsLayout = sortLayoutOne;
        this.secondOptionsLayout = sortLayoutTwo;
        this.firstSortRow = sortLayoutOne;
        this.secondSortRow = sortLayoutTwo;
        this.firstLayout = sortLayoutOne;
        this.secondLayout = sortLayoutTwo;
        this.container = ascView;
        this.label = ascText;
        this.nameAscRel = ascView;
        this.nameAscTxt = ascText;
        this.nameDescLayout = descView;
        this.nameDescText = descText;
        this.sizeLayout = sizeDescLayout;
        this.sizeText = sizeDescText;
        this.dateAscLayout = dateAscRel;
        this.dateAscText = dateAscTxt;
    }
}
