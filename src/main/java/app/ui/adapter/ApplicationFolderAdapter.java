/*
 * Lists folders by name in alphabetical order, with each folder's item count and an icon loaded
 * off the main thread from the folder's first item. The constructor copies and sorts the map's
 * keys once. onBindViewHolder then looks each sorted name back up in the map to get the count and
 * the icon path. The row position is kept as the view's tag and handed to OnIntCountListener on a
 * tap.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnStringIntegerListener;
import app.model.DetailItem;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

//Adapter class to show data in folder listing screen in RecycleView list
public class ApplicationFolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayMap<String, ArrayList<DetailItem>> folders = new ArrayMap<>();
    /**
     * A sorted copy of the map keys, made in the constructor and not refreshed, so a folder added
     * to the map later gets no row until a new adapter is built.
     */
    private final ArrayList<String> folderNames = new ArrayList<>();
    private Context context;
    private OnIntCountListener listener;
    private OnStringIntegerListener stringIntegerListener;

    public ApplicationFolderAdapter(Context context, ArrayMap<String, ArrayList<DetailItem>> folders, OnIntCountListener listener, OnStringIntegerListener stringIntegerListener) {
        this.folders = folders;
        this.context = context;
        this.folderNames.addAll(folders.keySet());
        // Natural String order is case-sensitive, so "Zed" sorts before "apps".
        Collections.sort(folderNames);
        this.listener = listener;
        this.stringIntegerListener = stringIntegerListener;
    }

    @Override
    public int getItemCount() {
        return folderNames.size();
    }

    // Provide a reference to the views for each data items
    public class FolderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CheckBox checkBox;
        private ImageView iconView;
        private TextView nameView, countView, dateView;
        public View container;

        public FolderHolder(View folderHolder) {
            super(folderHolder);
            iconView = itemView.findViewById(R.id.appIconImg);
            nameView = (TextView) itemView.findViewById(R.id.appFolderTv);
            countView = (TextView) itemView.findViewById(R.id.countTv);
            dateView = (TextView) itemView.findViewById(R.id.dateTv);
            checkBox = (CheckBox) itemView.findViewById(R.id.selectCheckBox);
            this.container = folderHolder;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer position set in onBindViewHolder, so the listener gets the
            // index into the sorted folder names.
            listener.onCountChanged((Integer) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FolderHolder folderHolder = (FolderHolder) holder;
        folderHolder.nameView.setText(folderNames.get(position));

        // A null list leaves the count and icon unset for this row, although the name is still
        // shown. A list that is present must hold at least one item, because the icon path is read
        // from index 0.
        if (folders.get(folderNames.get(position)) != null) {
            // Joins the list size and the items string with a space; a list of 3 gives "3 "
            // followed by that string.
            folderHolder.countView.setText(folders.get(folderNames.get(position)).size() + " " + context.getResources().getString(R.string.items));
            // The desc field of the folder's first item is passed as the path for the icon lookup,
            // and a new loader is started on every bind.
            FolderIconLoader loader = new FolderIconLoader(folders.get(folderNames.get(position)).get(0).desc, folderHolder.iconView);
            loader.execute();
        }
        folderHolder.container.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = AppUtils.inflateView(viewGroup, R.layout.application_folder_list_item, viewGroup, false);
        return new FolderHolder(v);
    }

    //Helper AsyncTask class to fetch folder icons in background thread
    public class FolderIconLoader extends AsyncTask<Void, Void, Void> {
        private Bitmap bitmap;
        private String path;
        private ImageView imageView;

        public FolderIconLoader(String path, ImageView imageView) {
            this.path = path;
            this.imageView = imageView;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread so icon loading does not block scrolling; the bitmap is
            // kept in a field for onPostExecute.
            bitmap = app.util.AppUtils.getAppIcon(context, path);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so the view can be updated here.
            imageView.setImageBitmap(bitmap);
        }
    }
}
