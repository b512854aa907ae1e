package landatro.device.manager.filemanager.search;

import android.net.Uri;

/** Holds the search-box suggestions (icon, name, path, intent data) for matched files. */
public class SearchSuggestionsProvider extends InMemoryRowsProvider {
    public static final String AUTHORITY = "landatro.device.manager.pro.searchsuggestions";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/searchsuggestions");
    public static final String[] COLUMNS = {"_id", android.app.SearchManager.SUGGEST_COLUMN_ICON_1, android.app.SearchManager.SUGGEST_COLUMN_TEXT_1, android.app.SearchManager.SUGGEST_COLUMN_TEXT_2, android.app.SearchManager.SUGGEST_COLUMN_INTENT_DATA};

    public SearchSuggestionsProvider() {
        super(COLUMNS, CONTENT_URI);
    }
}
