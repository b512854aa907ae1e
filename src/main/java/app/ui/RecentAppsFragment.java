/*
 * Lists the non-system apps from the shared AppController list, sorted with
 * SizeDescendingComparator and capped at eleven rows. Tapping a row opens AppDetailBottomSheet and
 * registers a package-removed receiver whose events reach onIntentReceived, which prunes both
 * lists and records the app in AppStore. Sharing copies APK files on a worker thread, then posts
 * the chosen share route back to the calling thread. Static fields carry the selected package, the
 * last copied APK and pending flags from a tap through onActivityResult to the next onResume,
 * which consumes the flags.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.activity.AppStatsActivity;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.HUD;
import landatro.device.manager.service.HUDAppStat;

import app.files.listeners.OnIntCountListener;
import app.files.listeners.OnIntentListener;
import app.files.listeners.OnStringIntegerListener;
import app.files.model.AppInfo;
import app.device.util.DeviceUtils;
import app.device.util.ShareHelper;
import app.database.AppStore;
import app.model.AppItem;
import app.receiver.ExternalAppEventForwardingReceiver;
import app.ui.adapter.AppStatsAdapter;
import app.ui.dialog2.AppDialogs;
import app.ui.sheet2.AppDetailBottomSheet;
import app.util.AppPreferences;
import app.util.FileHelper;
import app.util.time.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class RecentAppsFragment extends ManagerFragmentBase implements
		OnIntCountListener, OnStringIntegerListener,
		OnIntentListener, AppDetailBottomSheet.AppChangeListener {

	public RecyclerView recyclerView;
	public TextView messageView;
	/**
	 * Candidate share targets; positions in onCountChanged and clickItemIndex in shareApps index
	 * into it. onRequestPermissionsResult replaces it with a freshly found list.
	 */
	public ArrayList<AppItem> shareTargets=new ArrayList<>();
	/**
	 * Apps whose APKs or text get shared; onRequestPermissionsResult sets it to null before
	 * showing the send dialog.
	 */
	public ArrayList<app.files.model.AppInfo> selectedApps=new ArrayList<>();
	/**
	 * Select the action in onCountChanged; moreOptionsFlag is set by the permission result and
	 * again by a "moreoption" share.
	 */
	public Boolean moreOptionsFlag=false,textShareFlag=false;
	/**
	 * Set to the host activity by setupViews, so it is null until onCreateView has run.
	 */
	public Context context;
	public AppStatsAdapter adapter;
	/**
	 * Replaced with a new AppStore on every setupViews call.
	 */
	public AppStore dbHelper;
	/**
	 * Static, so it outlives this instance; onResume only resets it.
	 */
	public static boolean sRefreshPending;
	/**
	 * Recreated on each shareApps call, filled on the worker thread and read by the share posted
	 * after the copy loop ends.
	 */
	public ArrayList<File> shareFiles;
	/**
	 * Package of the last tapped row; static so onActivityResult and onResume can match it against
	 * recentApps and the global list.
	 */
	public static String sSelectedPackage;
	/**
	 * Last APK copied by shareApps, overwritten by each later copy; a cancelled request 6 deletes
	 * the file it names.
	 */
	public static File sCurrentApkFile;
	public View rootView;
	public String titleText;
	/**
	 * Instance copy of the tapped package, used to open that app's settings page.
	 */
	public String selectedPackage;
	/**
	 * When true, the next onResume clears it, opens settings for selectedPackage and starts a HUD
	 * service.
	 */
	public static boolean sOverlayPermissionPending;
	/**
	 * Set by a successful request 19; the next onResume clears it and reloads the size of the app
	 * named by sSelectedPackage.
	 */
	public static boolean sAppInfoPending;
	public AppPreferences overlayPermissionChecker;
	public LinearLayoutManager layoutManager;
	/**
	 * Rows in display order; setupViews rebuilds it in place, so this final reference stays the
	 * same list.
	 */
	public final ArrayList<AppInfo> recentApps = new ArrayList<>();


	/**
	 * Handles a package-removed broadcast forwarded by the receiver registered in
	 * onKeyValueChanged.
	 */
	@Override
	public void onIntentReceived(Intent intent) {
		int pos = 0;
		// Element 1 of the split is compared as the removed package's name.
		List<String> arg = DeviceUtils.INSTANCE.splitByRegex(intent.getDataString(), "package:");
		ArrayList<AppInfo> removeList = new ArrayList<>();
		while (pos < this.recentApps.size()) {
			// The match ignores case and the loop stops at the first hit, so at most one row is
			// recorded and removed.
			if (this.recentApps.get(pos).packageName.equalsIgnoreCase(arg.get(1))) {
				AppStore store = this.dbHelper;
				// The store is opened for the write and its helper closed right after it.
				store.open();
				store.saveUninstalledApp(this.recentApps.get(pos));
				store.dbHelper.close();
				removeList.add(this.recentApps.get(pos));
				this.recentApps.remove(pos);
				break;
			} else {
				++pos;
			}
		}
		if (!removeList.isEmpty()) {
			AppController controller = AppController.sharedController;
			// removeAll drops every equal entry from the global list; setupViews then rebuilds
			// recentApps from that list.
			AppController.ensureInstance().apps.removeAll(removeList);
			setupViews();
		}
		// Runs even when nothing matched, on whichever adapter is current.
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * Rebuilds views and data from scratch; rootView must already be inflated, and each call
	 * creates a new AppStore and adapter.
	 */
	public final void setupViews(){
		context=getActivity();
		dbHelper = new AppStore(context);
		TextView title = getActivity().findViewById(R.id.titleTxt);
		recyclerView = rootView.findViewById(R.id.savedAppRv);
		layoutManager=new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		messageView = rootView.findViewById(R.id.messageTxt);
		titleText=context.getResources().getString(R.string.recent_app_install);

		// Cleared and refilled in place from the global list, keeping only apps whose isSystemApp
		// is false.
		this.recentApps.clear();
		AppController controller = AppController.sharedController;
		List<AppInfo> allApps = AppController.ensureInstance().apps;
		ArrayList userApps = new ArrayList();
		for (Object item : allApps) {
			if (!((AppInfo) item).isSystemApp) {
				userApps.add(item);
			}
		}
		this.recentApps.addAll(userApps);
		if (this.recentApps.isEmpty()) {
			// With no apps the list is made INVISIBLE rather than GONE, so it keeps its layout
			// space while the message shows.
			messageView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.INVISIBLE);
		} else {
			recyclerView.setVisibility(View.VISIBLE);
			messageView.setVisibility(View.GONE);
			ArrayList<app.files.model.AppInfo> recentAppList = this.recentApps;
			String titleText = this.titleText;
			Collections.sort(recentAppList, new SizeDescendingComparator(this));
			// Show at most the first 11 apps
			if(this.recentApps.size()>10){
				// Example: with 15 apps, indices 0 to 10 are copied, giving 11 rows equal to the
				// first 11 sorted entries, so row positions still index recentApps correctly.
				ArrayList<AppInfo> shownApps=new ArrayList<>();
				for (int i=0;i<=10;i++) {
					shownApps.add(this.recentApps.get(i));
				}
				adapter=new AppStatsAdapter(context,titleText,shownApps,this,this);
			}else{
				// With ten or fewer apps the adapter is given recentApps itself.
				adapter=new AppStatsAdapter(context,titleText,this.recentApps,this,this);
			}
			recyclerView.setAdapter(adapter);
		}

	}


	/**
	 * position is an index in shareTargets. moreOptionsFlag takes precedence over
	 * textShareFlag.
	 */
	@Override
	public void onCountChanged(int position) {
		// Share the selected APK files with the chosen target app
		if (moreOptionsFlag) {
			shareApps(selectedApps, "moreoption", position);
			return;
		}

		// Share the selected apps as plain text with the chosen target app
		if (textShareFlag) {
			// Any failure, including a position outside shareTargets, is caught and dropped; with
			// neither flag set nothing happens.
			try {
				DeviceUtils.INSTANCE.shareApps(getActivity(),
						"android.intent.action.SEND",
						shareTargets.get(position).packageName, "text/plain",
						selectedApps);


			} catch (Exception e) {
				Intrinsics.checkNotNullParameter(e, "e");

			}
		}
	}

	/**
	 * type picks the route among "bluetooth", "email", "skype", "moreoption" and "googledrive",
	 * compared ignoring case; clickItemIndex is read only for "moreoption", as an index into
	 * shareTargets. An empty list starts no copying or sharing.
	 */
	public void shareApps(ArrayList<AppInfo> shareApps, String type,Integer clickItemIndex) {
		showLoader();
		shareFiles = new ArrayList<>();
		if(!shareApps.isEmpty()){
			// The APKs are copied off the main thread; the share below runs back on it.
			Handler mainHandler = new Handler();
			new Thread(() -> {
			for (int i = 0; i < shareApps.size(); i++) {
				// The name passed to getApkFile is package, underscore, version, e.g.
				// "com.example.notes_1.2".
				File out=FileHelper.instance.getApkFile(shareApps.get(i).packageName + "_" + shareApps.get(i).versionName);
				try {
						app.files.model.AppInfo appInfo = shareApps.get(i);
						// The source path is looked up once and cached on the AppInfo; a package
						// that is not installed makes getApplicationInfo throw
						// NameNotFoundException, caught below.
						if (appInfo.filePath == null) {
							appInfo.filePath = context.getPackageManager().getApplicationInfo(appInfo.packageName, 0).sourceDir;
						}
						File external = new File(appInfo.filePath);

						if (external.exists()) {
							sCurrentApkFile = out;
							org.apache.commons.io.FileUtils.copyFile(external, out);
							shareFiles.add(out);
						} else {
							// A missing source file is reported, but the loop goes on and the
							// share is still posted with the files that were copied.
							mainHandler.post(() -> {
								hideLoader();
								showToast(context.getResources().getString(R.string.app_file_not_found));
							});
						}
				} catch (Exception e){
					// A failed lookup or copy only hides the loader and logs it; the remaining
					// apps are still processed.
					mainHandler.post(() -> hideLoader());
					e.printStackTrace();
				}
			}
			// Posted after the loop, so it runs once every copy has finished; an unrecognised type
			// only hides the loader.
			mainHandler.post(() -> {
			hideLoader();
			if (type.equalsIgnoreCase("bluetooth")){
				ShareHelper.instance.shareMultipleViaBluetooth(getActivity(), shareFiles);
			}else if (type.equalsIgnoreCase("email")){
				ShareHelper.instance.shareApkViaGmail(context,getActivity(),shareFiles,shareApps);
			}else if (type.equalsIgnoreCase("skype")){
				ShareHelper.instance.shareFilesViaSkype(context,getActivity(),shareFiles);
			}else if(type.equalsIgnoreCase("moreoption")) {
				moreOptionsFlag=true;
				try{
					// An index outside shareTargets makes get throw, and that exception is caught
					// and dropped.
					app.util.AppUtils.shareFiles(context,getActivity(),"android.intent.action.SEND_MULTIPLE", shareTargets.get(clickItemIndex).packageName,
							"application/vnd.android.package-archive", shareFiles, selectedApps);
				} catch (Exception e){
					Intrinsics.checkNotNullParameter(e, "e");
				}
			}else if (type.equalsIgnoreCase("googledrive")){
				ShareHelper.instance.shareFilesViaGoogleDrive(context,getActivity(),shareFiles);
			}
			});
			}).start();
		}
	}


	@Override
	public void onAppChanged(AppInfo app) {
		// The detail sheet reported a change, so the whole list is rebuilt.
		setupViews();
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode,
								 Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);

		// Dismissed for every result, before the request code is examined.
		AppDialogs.fileDeleteDialog.dismiss();
		int i = 0;
		// Request 6 cancelled: the last copied APK is deleted and the saved record for
		// sSelectedPackage removed, ignoring failures; then the first matching row's isFlagged is
		// cleared.
		if (requestCode == 6 && responseCode == Activity.RESULT_CANCELED){
			try {
				sCurrentApkFile.delete();
				dbHelper.open();
				dbHelper.deleteSavedApp(sSelectedPackage);
				dbHelper.dbHelper.close();
			} catch (Exception e){
				Intrinsics.checkNotNullParameter(e, "e");
			}
			// Need to delete or Update data from Recent.
			while(i< this.recentApps.size()){
				if (recentApps.get(i).packageName.equalsIgnoreCase(sSelectedPackage)) {
					recentApps.get(i).isFlagged = false;
					break;
				}else i++;

			}
		    adapter.notifyDataSetChanged();
		}else if (requestCode == 6 && responseCode == Activity.RESULT_OK) {
			ArrayList<AppInfo> selectedAppsForUninstall = new ArrayList<>();
			while(i< this.recentApps.size()){
				if (recentApps.get(i).packageName.equalsIgnoreCase(sSelectedPackage)) {
					dbHelper.open();
					dbHelper.saveUninstalledApp(recentApps.get(i));
					dbHelper.dbHelper.close();
					selectedAppsForUninstall.add(recentApps.get(i));
					break;
				}else i++;
			}
			if (!selectedAppsForUninstall.isEmpty()) {
				recentApps.removeAll(selectedAppsForUninstall);
				AppController controller = AppController.sharedController;
				List<AppInfo> list = AppController.ensureInstance().apps;
				list.removeAll(selectedAppsForUninstall);
			}
			adapter.notifyDataSetChanged();

		}else if (requestCode == 19 && responseCode == Activity.RESULT_OK) {
			// The flag makes the next onResume reload the selected app's size.
			sAppInfoPending = true;
			// Settings.canDrawOverlays exists only from API 23, so earlier versions skip the
			// overlay check.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(context)) {
					// Overlays not allowed: go straight to settings if AppPreferences reports the
					// overlay flag, otherwise show the permission dialog with its three listeners.
					if (overlayPermissionChecker.isOverlayPermission()) {
						DeviceUtils.INSTANCE.openAppSettings(getActivity(), selectedPackage);
					} else {
						AppDialogs.showOverlayPermissionDialog(
								context,
								new ShowDetailsClickListener(this),
								new OverlayPermissionClickListener(this),
								new OverlayCheckListener(this));
					}
				}else {
					DeviceUtils.INSTANCE.openAppSettings(getActivity(), selectedPackage);
					Context applicationContext = context;
					String cacheInstruction = applicationContext.getString(R.string.setting_cache_instruction);
					String usageInstruction = applicationContext.getString(R.string.instruction_app_usage_permission);
					// The two instruction strings pick the service: if equal, HUDAppStat goes
					// through postDelayedSecond; if not, cacheInstruction is stored in
					// AppDialogs.pendingPermission and HUD goes through postDelayedFirst, each
					// with 5000 as the delay value.
					if (Intrinsics.areEqual(cacheInstruction, usageInstruction)) {
						Handler handler = new Handler();
						Intent startServiceIntent = AppUtils.startServiceIntent(applicationContext, HUDAppStat.class);
						Long postDelayedSecond = 5000L;
						AppUtils.postDelayedSecond(applicationContext, startServiceIntent, handler, postDelayedSecond);
					} else {
						AppDialogs.pendingPermission = cacheInstruction;
						Handler handler = new Handler();
						Intent startServiceIntent = AppUtils.startServiceIntent(applicationContext, HUD.class);
						Long postDelayedFirst = 5000L;
						AppUtils.postDelayedFirst(applicationContext, startServiceIntent, handler, postDelayedFirst);
					}
				}
			} else {
				// Before API 23 the same steps run as when overlays are allowed.
				DeviceUtils.INSTANCE.openAppSettings(getActivity(), selectedPackage);
                Context applicationContext = context;
                String cacheInstruction = applicationContext.getString(R.string.setting_cache_instruction);
                String usageInstruction = applicationContext.getString(R.string.instruction_app_usage_permission);
                if (Intrinsics.areEqual(cacheInstruction, usageInstruction)) {
                    Handler handler = new Handler();
                    Intent startServiceIntent = AppUtils.startServiceIntent(applicationContext, HUDAppStat.class);
					Long postDelayedSecond = 5000L;
					AppUtils.postDelayedSecond(applicationContext, startServiceIntent, handler, postDelayedSecond);
                } else {
					AppDialogs.pendingPermission = cacheInstruction;
                    Handler handler = new Handler();
                    Intent startServiceIntent = AppUtils.startServiceIntent(applicationContext, HUD.class);
					Long postDelayedFirst = 5000L;
					AppUtils.postDelayedFirst(applicationContext, startServiceIntent, handler, postDelayedFirst);
                }
			}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		// rootView is assigned before setupViews, which finds its views through it.
		rootView = inflater.inflate(R.layout.apps_stats_child_fragment, container, false);
		setupViews();							// for initialize data

		return rootView;
	}

	/* Unregister the package-removed receiver registered in onKeyValueChanged */
	@Override
	public void onDestroy() {
		try {
			// The receiver is a static field on AppStatsActivity; unregistering one that was never
			// registered throws, and the exception is caught, e.g. when no row was ever tapped.
			getActivity().unregisterReceiver(AppStatsActivity.sharedSettings);
		} catch (Exception e) {
			Intrinsics.checkNotNullParameter(e, "e");
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request 10 with the first permission granted loads
		// SEND_MULTIPLE targets for APK files and opens the send options dialog.
		if (requestCode == 10 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			moreOptionsFlag=true;
			// clear() empties only the old list; the next line replaces the field with the
			// SEND_MULTIPLE targets found for APK files.
			shareTargets.clear();
			shareTargets=ShareHelper.instance.findShareTargets(this.context, "android.intent.action.SEND_MULTIPLE", "application/vnd.android.package-archive");
			// selectedApps is null from here on, and every listener below gets null as its second
			// argument.
			selectedApps = null;

			AppDialogs.showSendOptions(context,this,
					new RecentAppsTextShareClickListener(this, null),
                    new ShareMultipleClickListener(this, null),
                    new ItemsClickListener(this, null),
                    new ApplyClickListener(this, null),
                    new RemoveClickListener(this, null),
                    new AddAndScrollClickListener(this, null),
                    new BluetoothShortcutClickListener(this, null),
                    new EmailShortcutClickListener(this, null),
                    new RecentAppsSkypeShareClickListener(this, null),
                    new CloudUploadClickListener(this, null),
                    new ChooserDialogClickListener(this, null),
                    new MoreOptionsClickListener(this, null));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This flag is only reset here; no reload follows from it.
		if (sRefreshPending) {
			sRefreshPending = false;
		}
		if (sOverlayPermissionPending) {
			sOverlayPermissionPending = false;
			// Settings open first; on API 23 and up both overlay branches then do the same thing,
			// starting the chosen service at once and again through the delayed helper with 5000
			// as the delay value.
			DeviceUtils.INSTANCE.openAppSettings(getActivity(), selectedPackage);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (Settings.canDrawOverlays(context)) {
					Context applicationContext = context;
					String cacheInstruction = applicationContext.getString(R.string.setting_cache_instruction);
					String usageInstruction = applicationContext != null ? applicationContext.getString(R.string.instruction_app_usage_permission) : null;
					if (Intrinsics.areEqual(cacheInstruction, usageInstruction)) {
						Intent wm = new Intent(context, HUDAppStat.class);
						if (applicationContext != null) {
							applicationContext.startService(wm);
						}
						Long postDelayedSecond = 5000L;
						AppUtils.postDelayedSecond(applicationContext, wm, new Handler(), postDelayedSecond);
					} else {
						AppDialogs.pendingPermission = cacheInstruction;
						Intent wm = new Intent(context, HUD.class);
						if (applicationContext != null) {
							applicationContext.startService(wm);
						}
						Long postDelayedFirst = 5000L;
						AppUtils.postDelayedFirst(applicationContext, wm, new Handler(), postDelayedFirst);
					}
				} else {
					Context applicationContext = context;
					String cacheInstruction = applicationContext.getString(R.string.setting_cache_instruction);
					String usageInstruction = applicationContext != null ? applicationContext.getString(R.string.instruction_app_usage_permission) : null;
					if (Intrinsics.areEqual(cacheInstruction, usageInstruction)) {
						Intent wm = new Intent(context, HUDAppStat.class);
						if (applicationContext != null) {
							applicationContext.startService(wm);
						}
						Long postDelayedSecond = 5000L;
						AppUtils.postDelayedSecond(applicationContext, wm, new Handler(), postDelayedSecond);
					} else {
						AppDialogs.pendingPermission = cacheInstruction;
						Intent wm = new Intent(context, HUD.class);
						if (applicationContext != null) {
							applicationContext.startService(wm);
						}
						Long postDelayedFirst = 5000L;
						AppUtils.postDelayedFirst(applicationContext, wm, new Handler(), postDelayedFirst);
					}
				}
			}
		}
		if (sAppInfoPending) {
			sAppInfoPending = false;
			AppController controller = AppController.sharedController;
			List<AppInfo> arrayList = AppController.ensureInstance().apps;
			int i = 0;
			while (true) {
				// Only the first app in the global list that matches sSelectedPackage gets its
				// size reloaded; the adapter is refreshed either way.
				if (i >= arrayList.size()) {
					break;
				}
				if (arrayList.get(i).packageName.equalsIgnoreCase(sSelectedPackage)) {
					Context applicationContext = context;
					app.util.AppUtils.loadAppSize(applicationContext, arrayList.get(i), applicationContext.getPackageManager(), sSelectedPackage);
					break;
				}
				i++;
			}
			this.adapter.notifyDataSetChanged();
			return;
		}
	}


	/* Opens the detail sheet for the tapped app and listens for its removal */
	@Override
	public void onKeyValueChanged(String key, Integer value) {
		// value is a row position and key is not read; it indexes a copy of recentApps, which
		// works because the adapter shows a prefix of recentApps in the same order.
		int position=value.intValue();
		ArrayList<AppInfo> sortApps=new ArrayList<>();
		sortApps.addAll(recentApps);
		// Both the static and the instance selected package are set: the static one for
		// onActivityResult and onResume, the instance one for the settings shortcut.
		sSelectedPackage = sortApps.get(position).packageName;
		selectedPackage = sortApps.get(position).packageName;

		FragmentManager manager = getChildFragmentManager();
		AppInfo app = sortApps.get(position);
		Intrinsics.checkNotNullParameter(manager, "manager");
		Bundle args = new Bundle();
		// The sheet receives the app as a Parcelable under "ARG_APPS_MODEL" and reports changes
		// back through onAppChanged.
		args.putParcelable("ARG_APPS_MODEL", app);
		AppDetailBottomSheet fragment = new AppDetailBottomSheet();
		fragment.setArguments(args);
		fragment.show(manager, "AppDetailBottomSheet");
		fragment.setAppChangeListener(this);

	/* Unregister a previously registered receiver, if any */
		try {
			getActivity().unregisterReceiver(AppStatsActivity.sharedSettings);
		} catch (Exception e) {
			Intrinsics.checkNotNullParameter(e, "e");
		}

		// Each tap replaces the shared receiver with a new one forwarding to this fragment's
		// onIntentReceived.
		AppStatsActivity.sharedSettings = new ExternalAppEventForwardingReceiver(this.context, (OnIntentListener)this);
		IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
		// PACKAGE_REMOVED broadcasts carry a package: URI, so without this data scheme the filter
		// would not match them.
		filter.addDataScheme("package");
		getActivity().registerReceiver(AppStatsActivity.sharedSettings, filter);

	}

	/**
	 * These four hooks are left empty; this fragment does its setup in setupViews, called from
	 * onCreateView.
	 */
	@Override
	public void setUpViews() {

	}

	@Override
	public void setUpListeners() {

	}

	@Override
	public void loadData() {

	}

	@Override
	public void bindViews(View listView) {

	}
}
