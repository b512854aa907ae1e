/*
 * Shows search results from a cursor as list rows with an icon, a name and a path. newView
 * inflates the row layout and stores its views in a FileItemViewHolder tag. bindView reads the
 * cursor's PATH column, builds or reuses a FileItem for that path, and fills the holder.
 */
package app.search.query;

import android.content.Context;
import android.database.Cursor;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.filemanager.model.FileItem;
import app.file.view.FileItemViewHolder;

import java.io.File;

public class SearchResultAdapter extends CursorAdapter {
    /**
     * FileItems keyed by path, so a recycled row bound to the same path reuses the item built
     * before; entries are never removed.
     */
    public final ArrayMap<String, FileItem> itemCache = new ArrayMap<String, FileItem>();

    public SearchResultAdapter(Context context, Cursor c) {
        // The true flag asks CursorAdapter to requery automatically when the cursor's data
        // changes.
        super(context, c, true);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fm_small_details_item, null);

        FileItemViewHolder holder = new FileItemViewHolder();
        holder.icon = (ImageView) v.findViewById(landatro.device.manager.pro.R.id.icon);
        holder.primaryInfo = (TextView) v.findViewById(R.id.primary_info);
        holder.secondaryInfo = (TextView) v.findViewById(R.id.secondary_info);
        // The third text line is hidden because search rows show only a name and a path.
        v.findViewById(R.id.tertiary_info).setVisibility(View.GONE);

        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndex("PATH"));

        FileItem item = itemCache.get(path);
        if (item == null) {
            item = new FileItem(new File(path), context);
            itemCache.put(path, item);
        }

        FileItemViewHolder holder = (FileItemViewHolder) view.getTag();
        holder.primaryInfo.setText(item.getDisplayName());
        holder.secondaryInfo.setText(path);

        // The item's own icon is set first; when it is null, a folder or file placeholder replaces
        // it, depending on whether the path is a directory.
        holder.icon.setImageDrawable(item.icon);
        if (item.icon == null) {
            if (item.file.isDirectory()) {
                holder.icon.setImageResource(R.drawable.icn_folder);
            } else {
                holder.icon.setImageResource(R.drawable.ic_launcher_file);
            }
        }
    }
}
