/*
 * Shows the lock list inside this fragment and adds an options menu with two actions. loadContent
 * places a LockListFragment into the nav_host_apps container through the child fragment manager.
 * onCreate turns on the options menu so that onCreateOptionsMenu inflates menu_lock, and
 * onOptionsItemSelected either starts AdvanceLockActivity or opens the file manager on the
 * captured-pictures folder. onCreateView inflates the layout binding and keeps it in the public
 * binding field.
 */
package landatro.device.manager.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import landatro.device.manager.activity.AdvanceLockActivity;
import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;

import devicemanager.app.core.databinding.FragmentAppsBinding;
import devicemanager.app.core.ui.BaseFragment;
import devicemanager.app.core.ui.LockListFragment;
import app.device.util.DeviceUtils;

import java.io.File;

public final class LockFragment extends BaseFragment {
    public FragmentAppsBinding binding;

    @Override
    public void loadContent() {
        // The child fragment manager keeps the list nested in this fragment, so the nav_host_apps
        // container has to exist in the view returned by onCreateView.
        DeviceUtils.INSTANCE.replaceFragment(getChildFragmentManager(), new LockListFragment(), R.id.nav_host_apps);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void initView(View view) {
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_lock, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_advance_lock:

                Context context = getContext();
                Intent intent = new Intent(context, AdvanceLockActivity.class);
                // The intent is built first but only started while the fragment is attached and
                // has a context.
                if (context != null) {
                    context.startActivity(intent);
                }

                break;
            case R.id.action_captured:
                // The folder is the public Pictures directory plus a subfolder named by the
                // intruders string, where AdminReceiver writes the intruder photos.
                File directoryPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        getString(landatro.device.manager.pro.R.string.intruders));

                FileManagerActivity.startWithPathAndTitle(getContext() , directoryPath.getPath() , "Wrong password captured");


        }
        // Both handled items still reach this line, so the result is whatever the base class
        // returns, not a forced true.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        FragmentAppsBinding b = binding = FragmentAppsBinding.inflate(inflater, container, false);
        return b.getRoot();
    }



    public void onDestroyView() {
        super.onDestroyView();
    }
}
