package app.file.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one fm_small_details_item row, kept in the row's tag so bindView finds them without
 * another findViewById.
 */
public class FileItemViewHolder {
    public ImageView icon;
    public TextView primaryInfo;
    public TextView secondaryInfo;
}
