/*
 * Abstract data-binding base for the file logs screen. It exposes the log list, the header buttons
 * and icons, the text views, the loading bar and the container layouts as public final fields. The
 * constructor receives the views in layout order and stores 26 of them. Several field names differ
 * from the parameter that fills them. Three parameters are accepted but not kept: mRootSearch2,
 * the LinearLayout named footerContainer and view3. inflate builds the layout with the default
 * binding component and no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

public abstract class FileLogsBinding
        extends ViewDataBinding {

    @NonNull
    public final RecyclerView logsList;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout topBar;
    /**
     * Filled from the layoutHeaderContainer parameter.
     */
    @NonNull
    public final RelativeLayout topRow;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final AppCompatImageView shareIcon;
    @NonNull
    public final LinearLayout middleBar;
    /**
     * Filled from the mRootSearch parameter.
     */
    @NonNull
    public final RelativeLayout middleRow;
    /**
     * Filled from the parameter named textView.
     */
    @NonNull
    public final TextView middleText;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton clearButton;
    /**
     * Filled from layoutTopSearchBar, not from either mRootSearch parameter.
     */
    @NonNull
    public final RelativeLayout bottomRow;
    @NonNull
    public final LinearLayout bottomBar;
    /**
     * Filled from the parameter named textView2.
     */
    @NonNull
    public final TextView bottomText;
    /**
     * Filled from the bottomBar2 parameter, the second LinearLayout after the bottom bar.
     */
    @NonNull
    public final LinearLayout footerBar;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final ImageButton exportButton;
    @NonNull
    public final ImageButton copyButton;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LinearLayout footerRow;
    @NonNull
    public final TextView sizeText;
    /**
     * Holds the listviewContainer RelativeLayout. The LinearLayout parameter also called
     * footerContainer is never stored, so changing that argument has no effect on this field.
     */
    @NonNull
    public final RelativeLayout footerContainer;

    /**
     * Argument order must follow the parameter list exactly. Any two views of the same type, such
     * as the ImageButtons or TextViews, could be swapped without a compile error.
     */
    public FileLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView logsList,
                              ImageButton backButton,
                              AppCompatImageView iconView,
                              LinearLayout topBar,
                              RelativeLayout layoutHeaderContainer,
                              TextView titleText,
                              ImageButton shareButton,
                              AppCompatImageView shareIcon,
                              LinearLayout middleBar,
                              RelativeLayout mRootSearch,
                              TextView textView,
                              ImageButton deleteButton,
                              ImageButton clearButton,
                              RelativeLayout mRootSearch2,
                              RelativeLayout layoutTopSearchBar,
                              LinearLayout bottomBar,
                              TextView textView2,
                              LinearLayout bottomBar2,
                              ProgressBar loadingBar,
                              ImageButton exportButton,
                              ImageButton copyButton,
                              TextView emptyText,
                              TextView infoText,
                              TextView hintText,
                              LinearLayout footerRow,
                              TextView sizeText,
                              LinearLayout footerContainer,
                              RelativeLayout listviewContainer,
                              View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logsList = logsList;
        this.backButton = backButton;
        this.iconView = iconView;
        this.topBar = topBar;
        this.topRow = layoutHeaderContainer;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.shareIcon = shareIcon;
        this.middleBar = middleBar;
        this.middleRow = mRootSearch;
        this.middleText = textView;
        this.deleteButton = deleteButton;
        this.clearButton = clearButton;
        // mRootSearch2 is skipped: bottomRow takes the search bar parameter.
        this.bottomRow = layoutTopSearchBar;
        this.bottomBar = bottomBar;
        this.bottomText = textView2;
        this.footerBar = bottomBar2;
        this.loadingBar = loadingBar;
        this.exportButton = exportButton;
        this.copyButton = copyButton;
        this.emptyText = emptyText;
        this.infoText = infoText;
        this.hintText = hintText;
        this.footerRow = footerRow;
        this.sizeText = sizeText;
        // Takes the last RelativeLayout argument. The view3 argument after it is dropped.
        this.footerContainer = listviewContainer;
    }

    @NonNull
    public static FileLogsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToRoot false, so the caller must place getRoot() itself,
        // for example through setContentView. The cast holds only if the layout's binding class
        // extends this one.
        return (FileLogsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.file_logs_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
