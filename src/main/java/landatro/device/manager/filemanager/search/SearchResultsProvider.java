package landatro.device.manager.filemanager.search;

import android.net.Uri;

/** Holds the file-search results (NAME, PATH) that SearchResultAdapter lists. */
public class SearchResultsProvider extends InMemoryRowsProvider {
    public static final String AUTHORITY = "landatro.device.manager.pro.searchresults";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/searchresults");
    public static final String[] COLUMNS = {"_id", "NAME", "PATH"};

    public SearchResultsProvider() {
        super(COLUMNS, CONTENT_URI);
    }
}
