package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the device_storage_analyzer layout. The generated subclass StorageBrowserBinding
 * maps the views and hands them in; callers reach them through these fields.
 */
public abstract class DeviceStorageBinding extends DeviceStorageAnalyzerBinding {

    @NonNull
    public final LinearLayout btnContainerLin;

    @NonNull
    public final RelativeLayout cleanRel;

    @NonNull
    public final TextView cleanTxt;

    @NonNull
    public final RelativeLayout detailsRel;

    @NonNull
    public final RecyclerView deviceStorageRv;

    @NonNull
    public final TextView folderSizeTxt;

    @NonNull
    public final RelativeLayout footerRel;

    @NonNull
    public final HorizontalScrollView horizontalSV;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView noItemFoundTxt;

    @NonNull
    public final TextView pathTxt;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout progressLin;

    @NonNull
    public final TextView totalSizeTxt;

    protected DeviceStorageBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnContainerLin, RelativeLayout cleanRel, TextView cleanTxt, RelativeLayout detailsRel, RecyclerView deviceStorageRv, TextView folderSizeTxt, RelativeLayout footerRel, HorizontalScrollView horizontalSV, AppCompatImageView img, ConstraintLayout rootLayout, TextView noItemFoundTxt, TextView pathTxt, ProgressBar progressBar, LinearLayout progressLin, TextView totalSizeTxt) {
        super(_bindingComponent, _root, _localFieldCount, btnContainerLin, progressLin, cleanRel, detailsRel, footerRel, noItemFoundTxt, cleanTxt, totalSizeTxt, pathTxt, deviceStorageRv, progressBar, folderSizeTxt);
        this.btnContainerLin = btnContainerLin;
        this.cleanRel = cleanRel;
        this.cleanTxt = cleanTxt;
        this.detailsRel = detailsRel;
        this.deviceStorageRv = deviceStorageRv;
        this.folderSizeTxt = folderSizeTxt;
        this.footerRel = footerRel;
        this.horizontalSV = horizontalSV;
        this.img = img;
        this.rootLayout = rootLayout;
        this.noItemFoundTxt = noItemFoundTxt;
        this.pathTxt = pathTxt;
        this.progressBar = progressBar;
        this.progressLin = progressLin;
        this.totalSizeTxt = totalSizeTxt;
    }
}
