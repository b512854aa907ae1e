package landatro.device.manager.filemanager.search;

import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.io.File;

import app.file.share.FileUtils;
import app.filemanager.model.FileItem;
import app.search.query.FileSearcher;
import app.search.query.SearchResultAdapter;
import landatro.device.manager.filemanager.FileManagerActivity;

/**
 * The explorer's searchable screen: the system search started by FileManagerActivity sends the
 * query here, with the folder shown as org.openintents.extra.SEARCH_INIT_PATH in its app data.
 * FileSearcher fills the search results provider from that folder down, the list shows the
 * provider's rows, and a tapped folder opens in the explorer, a tapped file in its viewer.
 */
public class SearchableActivity extends ListActivity {

    private Cursor resultsCursor;
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String query = getIntent().getStringExtra(SearchManager.QUERY);
        Bundle appData = getIntent().getBundleExtra(SearchManager.APP_DATA);
        String initPath = appData == null ? null : appData.getString("org.openintents.extra.SEARCH_INIT_PATH");
        setTitle(query);

        FileSearcher searcher = new FileSearcher(getApplicationContext());
        searcher.query = query;
        searcher.uri = SearchResultsProvider.CONTENT_URI;
        if (initPath != null) searcher.rootDirectory = new File(initPath);
        new Thread(() -> {
            getContentResolver().delete(SearchResultsProvider.CONTENT_URI, null, null);
            searcher.searchDirectory(searcher.rootDirectory);
            Cursor results = getContentResolver().query(SearchResultsProvider.CONTENT_URI, null, null, null, null);
            runOnUiThread(() -> {
                if (destroyed) {
                    if (results != null) results.close();
                    return;
                }
                resultsCursor = results;
                setListAdapter(new SearchResultAdapter(this, results));
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        if (resultsCursor != null) resultsCursor.close();
        super.onDestroy();
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        Cursor cursor = (Cursor) getListAdapter().getItem(position);
        File file = new File(cursor.getString(cursor.getColumnIndex("PATH")));
        if (file.isDirectory()) {
            startActivity(new Intent(this, FileManagerActivity.class).setData(Uri.fromFile(file)));
        } else {
            FileUtils.openFile(new FileItem(file, this), this);
        }
    }
}
