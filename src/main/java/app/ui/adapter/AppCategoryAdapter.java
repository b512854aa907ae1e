/*
 * Shows one row per app category, with the category's name, how many apps it holds and an icon
 * picked from the name, and reports row taps by position. categoryNames sets the order and number
 * of rows, and appsByCategory supplies the app list for each name. Every name in categoryNames
 * must therefore be a key of the map. During binding the row position is stored as the view's tag.
 * The click handler reads it back and passes it to OnIntCountListener.onCountChanged.
 */
package app.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.files.model.AppInfo;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

//Adapter class to show data in app category information screen in RecycleView list
public class AppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sets the row order and count; each entry is the displayed label after HTML decoding, the key
     * into appsByCategory and the input to the icon switch.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Maps a category name to its apps; here only the size of each list is read, for the count
     * text.
     */
    private ArrayMap<String, ArrayList<AppInfo>> appsByCategory = new ArrayMap<>();
    private final Context context;
    private final OnIntCountListener listener;

    /**
     * Both collections replace the empty defaults above and are kept by reference, so the caller
     * must not pass null, and later changes to them show only after this adapter is notified.
     */
    public AppCategoryAdapter(Context context, ArrayMap<String, ArrayList<AppInfo>> appsByCategory, ArrayList<String> categoryNames, OnIntCountListener listener) {
        this.context = context;
        this.listener = listener;
        this.appsByCategory = appsByCategory;
        this.categoryNames = categoryNames;
    }

    @Override
    public int getItemCount() {
        // Counts names, not map entries, so a map key that is missing from categoryNames never
        // gets a row.
        return categoryNames.size();
    }

    // Provide a reference to the views for each data items
    public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView nameView, countView;
        private ImageView iconView;
        public View container;

        /**
         * The click listener is registered once per holder, on the root view, and depends on the
         * tag set at bind time.
         */
        public CategoryHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.appNameTxt);
            countView = itemView.findViewById(R.id.categoryCountTxt);
            iconView = itemView.findViewById(R.id.img);
            this.container = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer position set in onBindViewHolder, so a tap reports the row
            // index into categoryNames; tapping the third row sends 2.
            listener.onCountChanged((Integer) view.getTag());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older versions use the single-argument
        // overload. Both render entities such as "&amp;" as "&" for display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            categoryHolder.nameView.setText(Html.fromHtml(categoryNames.get(position), Html.FROM_HTML_MODE_LEGACY));
        } else {
            categoryHolder.nameView.setText(Html.fromHtml(categoryNames.get(position)));
        }

        // Builds the count as the list size followed by a space, for example "12 " for twelve
        // apps, and hands it with the apps string id and countView to
        // AppUtils.appendResourceAndSetText. Each name must have a list in the map, because size
        // is read without a null check.
        AppUtils.appendResourceAndSetText(context, R.string.apps, new StringBuilder().append(appsByCategory.get(categoryNames.get(position)).size()).append(" "), categoryHolder.countView);

        // Map the category name to its icon
        String category = categoryNames.get(position).trim();
        String[] categories = context.getResources().getStringArray(R.array.category_list);
        Arrays.asList(Arrays.copyOf(categories, categories.length));
        int iconRes;
        // Labels are compared in their raw HTML form, so "&amp;" in a case must stay as written to
        // match names that contain the entity. Any name not listed falls to cat_other.
        // "Educational" and "Education" share one icon.
        switch (category) {
            // The name was trimmed before the switch, so surrounding spaces do not block a match,
            // but the comparison is case-sensitive, so "social" gets the default icon.
            case "Social":
                iconRes = R.drawable.cat_social;
                break;
            case "Sports":
                iconRes = R.drawable.cat_sports;
                break;
            case "Medical":
                iconRes = R.drawable.cat_medical;
                break;
            case "House &amp; Home":
                iconRes = R.drawable.cat_house;
                break;
            case "Travel &amp; Local":
                iconRes = R.drawable.cat_travel;
                break;
            case "Weather":
                iconRes = R.drawable.cat_weather;
                break;
            case "Health &amp; Fitness":
                iconRes = R.drawable.cat_health;
                break;
            case "Business":
                iconRes = R.drawable.cat_business;
                break;
            case "Photography":
                iconRes = R.drawable.cat_photography;
                break;
            case "Libraries &amp; Demo":
                iconRes = R.drawable.cat_libtaries;
                break;
            case "Art &amp; Design":
                iconRes = R.drawable.cat_art;
                break;
            case "Personalization":
                iconRes = R.drawable.cat_personalization;
                break;
            case "Shopping":
                iconRes = R.drawable.cat_shopping;
                break;
            case "Parenting":
                iconRes = R.drawable.cat_parenting;
                break;
            case "Book &amp; Reference":
                iconRes = R.drawable.cat_books;
                break;
            case "Tools":
                iconRes = R.drawable.cat_tools;
                break;
            case "Video Players &amp; Editors":
                iconRes = R.drawable.cat_vid_editors;
                break;
            case "News &amp; Magazines":
                iconRes = R.drawable.cat_news;
                break;
            case "Finance":
                iconRes = R.drawable.cat_finance;
                break;
            case "Music &amp; Audio":
                iconRes = R.drawable.cat_music;
                break;
            case "Maps &amp; Navigation":
                iconRes = R.drawable.cat_maps;
                break;
            case "Productivity":
                iconRes = R.drawable.cat_productivity;
                break;
            case "Auto &amp; Vehicles":
                iconRes = R.drawable.cat_auto;
                break;
            case "Communications":
                iconRes = R.drawable.cat_communication;
                break;
            case "Entertainment":
                iconRes = R.drawable.cat_entertainment;
                break;
            case "Educational":
                iconRes = R.drawable.cat_education;
                break;
            case "Food &amp; drink":
                iconRes = R.drawable.cat_food;
                break;
            case "Education":
                iconRes = R.drawable.cat_education;
                break;
            case "Lifestyle":
                iconRes = R.drawable.cat_lifestyle;
                break;
            case "Beauty":
                iconRes = R.drawable.cat_beauty;
                break;
            case "Comics":
                iconRes = R.drawable.cat_comic;
                break;
            case "Dating":
                iconRes = R.drawable.cat_dating;
                break;
            case "Events":
                iconRes = R.drawable.cat_events;
                break;
            default:
                iconRes = R.drawable.cat_other;
                break;
        }
        categoryHolder.iconView.setImageResource(iconRes);
        // The position is stored on the row root, which is the view that carries the click
        // listener. It is reset on every bind so a recycled row reports its new index.
        categoryHolder.container.setTag(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // viewType is ignored because every row uses the same layout.
        View v = AppUtils.inflateView(viewGroup, R.layout.app_category_item_cell, viewGroup, false);
        return new CategoryHolder(v);
    }
}
