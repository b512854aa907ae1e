package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a row of the VCF file list (vcf_list_item): the file name, its creation date,
 * the file icon and the download button. The adapter looks the views up and hands them in.
 */
public final class LinearItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Name of the file.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageButton downloadButton;

    /**
     * Creation date of the file.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView vcfImage;

    public LinearItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView creationDateText,
            @NonNull ImageButton downloadButton, @NonNull TextView fileNameText,
            @NonNull AppCompatImageView vcfImage) {
        this.rootLayout = rootLayout;
        this.subtitleText = fileNameText;
        this.downloadButton = downloadButton;
        this.titleText = creationDateText;
        this.vcfImage = vcfImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
