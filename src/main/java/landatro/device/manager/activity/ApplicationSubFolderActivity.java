/*
 * Shows folders passed in as JSON, opens a tapped folder in DeviceStorageAnalyzerMainActivity and
 * deletes the selected folders after a confirmation. onCreate fills the folders list, which
 * FolderAdapter, onToggleChanged and DeleteFilesTask all read and change. Toggling a row updates
 * the select-all box and shows the delete bar while anything is selected. Tapping the bar asks yes
 * or no, and yes runs DeleteFilesTask, which deletes in the background and then trims the list on
 * the main thread. Each item's title is used as its file path.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.analytics.AnalyticsLogger;
import app.files.listeners.OnBooleanIntegerListener;
import app.files.listeners.OnIntCountListener;
import app.async.tasks.ApplicationSubFolderBase;
import app.async.tasks.ApplicationSubFolderCheckListener;
import app.ui.adapter.FolderAdapter;
import app.model.DetailItem;
import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;
import app.ui.dialog2.DismissOnClickListener;
import app.ui.dialog2.DismissAndNotifyListener;
import app.util.ButtonWord;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationSubFolderActivity extends ApplicationSubFolderBase implements View.OnClickListener, OnIntCountListener, OnBooleanIntegerListener {

    @Override
    public void setupViewModel() {

    }

    @Override
    public void initDependencies() {

    }

    public Context activityContext;
    public ImageButton backButton;
    public String title, folderJson;
    public TextView titleView;
    public RecyclerView folderList;
    public LinearLayoutManager layoutManager;
    public FolderAdapter adapter;
    /**
     * Set to true in onCreate, and set to false by onToggleChanged and after a delete.
     */
    public boolean selectAll;
    public LinearLayout optionLayout;
    public RelativeLayout deleteLayout;
    public AnalyticsLogger actionBarHelper;
    /**
     * Backs the adapter; being final, it stays the same list object that the delete task edits.
     */
    public final ArrayList<DetailItem> folders = new ArrayList<>();
    public CheckBox selectAllCheckBox;

    /**
     * The back button leaves the screen. The delete bar asks for confirmation first, and only yes
     * starts a DeleteFilesTask. An AsyncTask can run only once, so each confirmation builds a new
     * one.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn:
                onBackPressed();
                break;
            case R.id.deleteRel:
                Context context = activityContext;
                String message = context.getResources().getString(R.string.sure_to_delete_file_folder);
                // No runs an empty action.
                View.OnClickListener cancelClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                };
                View.OnClickListener proceedClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new DeleteFilesTask().execute();
                    }


                };

                DismissOnClickListener dismissCancel = new DismissOnClickListener(cancelClick);
                DismissAndNotifyListener dismissListener = new DismissAndNotifyListener(proceedClick);

                // activityContext is set in onCreate, so the dialog is skipped only if onCreate
                // has not run.
                if (context != null) {
                    AppUtils.showNegativeButton(context, R.string.no,
                            AppUtils.createMessageDialog(context, message)
                                    .setPositiveButton(context.getString(R.string.yes), dismissListener),
                            dismissCancel);
                }
                break;
        }
    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_folder_activity);
        actionBarHelper.logScreenView(this, "Application Sub Folder");
        activityContext = ApplicationSubFolderActivity.this;
        titleView = (TextView) findViewById(R.id.titleTxt);
        optionLayout = (LinearLayout) findViewById(R.id.optionLin);
        optionLayout.setVisibility(View.VISIBLE);
        backButton = (ImageButton) findViewById(R.id.backImgBtn);
        backButton.setOnClickListener(this);
        ButtonWord.writeUnder(backButton);
        folderList = (RecyclerView) findViewById(R.id.appFolderRv);
        layoutManager = new LinearLayoutManager(activityContext);
        folderList.setLayoutManager(layoutManager);
        deleteLayout = (RelativeLayout) findViewById(R.id.deleteRel);
        deleteLayout.setOnClickListener(this);
        selectAll = true;
        selectAllCheckBox = (CheckBox) findViewById(R.id.selectDeselectChkBox);
        selectAllCheckBox.setOnCheckedChangeListener(new ApplicationSubFolderCheckListener(this));
        if (getIntent() != null) {
            if (getIntent().hasExtra(StoragePaths.appFolderTitleKey)) {
                title = getIntent().getStringExtra(StoragePaths.appFolderTitleKey);
            }
            if (getIntent().hasExtra(StoragePaths.jsonValueKey)) {
                folderJson = getIntent().getStringExtra(StoragePaths.jsonValueKey);
            }
            titleView.setText(title);
            try {
                // Each element needs title, desc and subtitle (the Gson names of DetailItem, as
                // ApplicationFolderActivity sends them). A missing key throws
                // JSONException, which leaves the items parsed so far in folders with no adapter
                // attached. An empty array also attaches no adapter.
                JSONArray jArray = new JSONArray(folderJson);
                if (jArray.length() != 0) {
                    JSONObject jObj = null;
                    DetailItem details = null;
                    for (int i = 0; i < jArray.length(); i++) {
                        jObj = jArray.getJSONObject(i);
                        details = new DetailItem();
                        details.title = jObj.getString("title");
                        details.desc = jObj.getString("desc");
                        details.subtitle = jObj.getString("subtitle");
                        folders.add(details);
                    }
                    adapter = new FolderAdapter(activityContext, folders, this, this);
                    folderList.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the storage analyzer at the tapped folder, using its title as the path and hiding the
     * title there.
     */
    @Override
    public void onCountChanged(int pos) {
        Intent intent = new Intent(activityContext, DeviceStorageAnalyzerMainActivity.class);
        intent.putExtra(StoragePaths.pathKey, folders.get(pos).title)
                .putExtra(StoragePaths.showTitleKey, false);
        startActivity(intent);
    }

    /**
     * isChecked is not read: the item at pos is flipped, then all items are counted again. The
     * select-all box is checked only when every item is selected, so 3 of 3 checks it and 2 of 3
     * clears it. The delete bar shows while at least one item is selected. Any exception, such as
     * pos out of range or no adapter yet, is printed and the rest of the update is skipped.
     */
    @Override
    public void onToggleChanged(boolean isChecked, Integer pos) {
        try {
            int count = 0;
            boolean flag = false;
            selectAll = false;
            folders.get(pos).selected = !folders.get(pos).selected;
            adapter.notifyDataSetChanged();
            for (DetailItem item : folders) {
                if (item.selected) {
                    flag = true;
                    count++;
                }
            }
            selectAllCheckBox.setChecked(count == folders.size());
            if (flag) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Deletes every selected folder off the main thread and records which deletions succeeded, so
     * the list itself changes only on the main thread in onPostExecute.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        public boolean deleted;
        public ArrayList<DetailItem> deletedItems = new ArrayList<>();

        @Override
        public Void doInBackground(Void... voids) {
            for (DetailItem item : folders) {
                if (item.selected) {
                    try {

                        // deleted keeps only the latest result; a false result or an exception
                        // keeps the item out of deletedItems.
                        deleted = DeviceUtils.INSTANCE.deleteFileOrDirectory(new File(item.title));
                        if (deleted) {
                            deletedItems.add(item);
                        }
                    } catch (Exception e) {
                        Log.e("deleting_exception ", e.toString());
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Only items that were deleted are removed. A failed item stays in the list and stays
            // selected, yet the delete bar is still hidden and select-all cleared below.
            if (!deletedItems.isEmpty()) {
                folders.removeAll(deletedItems);
                adapter.notifyDataSetChanged();
            }
            deleteLayout.setVisibility(View.GONE);
            selectAll = false;
            selectAllCheckBox.setChecked(false);
        }
    }
}
