/*
 * Multi-select screen built on FileListFragment. It inflates a layout with a header, a menu
 * button, a back button and a view/sort toggle, and routes these buttons plus the popup's
 * hidden-files entry through its own onClick. The menu button builds a fresh PopupWindow on every
 * tap and keeps it in popupWindow. The select-all, deselect-all and dismiss listeners read that
 * field, so they only act after the popup has been opened. Tapping an item flips its selected
 * flag, and the toggle opens a sort dialog whose listeners are bound to this fragment.
 */
package app.filemanager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import landatro.device.manager.filemanager.view.LegacyActionContainer;
import landatro.device.manager.pro.R;

import app.ui.dialog2.AppDialogs;
import app.util.time.AppUtils;

public class MultiSelectFragment extends FileListFragment implements View.OnClickListener {
	public View rootView;
	public Context context;
	public ImageButton menuButton, backButton, gridToggleBtn;
	public TextView titleTv, showHiddenFilesTxtv;
	/**
	 * Both layouts are static, so each onCreateView overwrites them for every instance, and the
	 * most recently created view is the one referenced.
	 */
	public static RelativeLayout topHeaderLayout;
	public static RelativeLayout viewAnchorLayout;
	/**
	 * Null until the menu button is first tapped, then replaced on every tap; SelectAllListener,
	 * DeselectAllListener and MultiSelectDismissPopupTouchListener all dereference it.
	 */
	public PopupWindow popupWindow;
	public LegacyActionContainer actionContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the framework would not call onCreateOptionsMenu, and options_multiselect
		// would never be inflated.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied here; the
		// fragment manager attaches the returned view.
		rootView = layoutInflater.inflate(R.layout.fm_filelist_legacy_multiselect, null);
		context = getActivity();
		menuButton = (ImageButton) rootView.findViewById(R.id.menuImgBtn);
		// All three header buttons share this fragment's onClick, which dispatches on the view id.
		menuButton.setOnClickListener(this);
		backButton = (ImageButton) rootView.findViewById(R.id.backImgBtn);
		backButton.setOnClickListener(this);
		gridToggleBtn = (ImageButton) rootView.findViewById(R.id.gridLisToggleImgBn);
		gridToggleBtn.setOnClickListener(this);
		topHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.topHeaderRel);
		topHeaderLayout.setVisibility(View.VISIBLE);
		// The menu popup is later shown as a drop-down under this anchor.
		viewAnchorLayout = (RelativeLayout) rootView.findViewById(R.id.viewAnchor);
		viewAnchorLayout.setVisibility(View.VISIBLE);
		titleTv = (TextView) rootView.findViewById(R.id.titleTxt);
		AppUtils.setTextFromResource(context, R.string.multiselect_title, titleTv);
		return rootView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {
			case R.id.check_all:
			case R.id.uncheck_all:
				return true;



			default:

				break;
		}
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		actionContainer = (LegacyActionContainer) view.findViewById(landatro.device.manager.pro.R.id.action_container);
		actionContainer.setMenuResource(R.menu.multiselect);

		actionContainer.setOnActionSelectedListener(new LegacyActionContainer.OnActionSelectedListener() {});

		// Either the activity or its action bar may be absent, so the bar is hidden only when both
		// exist.
		if(getActivity() != null && getActivity().getActionBar() != null) {

			getActivity().getActionBar().hide();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCountChanged(int pos) {
		adapter.getItem(pos).getName();
		fileList.get(pos).getName();

		// Each tap inverts the item's flag, so a second tap on the same row deselects it; only
		// that row is rebound.
		fileList.get(pos).selected = !fileList.get(pos).selected;
		adapter.notifyItemChanged(pos);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflator) {
		menuInflator.inflate(R.menu.options_multiselect, menu);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.menuImgBtn:
				LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A new popup is inflated on each tap, replacing the previous popupWindow
				// reference.
				RelativeLayout popupView = (RelativeLayout) layoutInflater.inflate(R.layout.fm_multiselectfilelist_popup, null);
				// The last argument makes the window focusable; the match_parent height given here
				// is replaced by wrap_content a few lines below.
				popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT,
						true);
				AppUtils.setTransparentBackground(popupWindow);
				popupWindow.setTouchable(true);
				// Outside touches are enabled so that taps beyond the popup's bounds reach the
				// touch interceptor set below.
				popupWindow.setOutsideTouchable(true);
				popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
				TextView checkAllTxtv = (TextView) popupView.findViewById(R.id.checkAllTxt);
				TextView unCheckatllTxtv = (TextView) popupView.findViewById(R.id.uncheck_all);
				showHiddenFilesTxtv = (TextView) popupView.findViewById(R.id.showHiddenFilesTxt);
				// This entry is handled by this fragment's onClick under R.id.showHiddenFilesTxt,
				// not by a separate listener.
				showHiddenFilesTxtv.setOnClickListener(this);
				// The label names the action a tap would take: "hide" while hidden files are
				// shown, "show" otherwise.
				if (showHiddenFiles) {
					showHiddenFilesTxtv.setText(getActivity().getResources().getString(R.string.hide_hidden_files));
				} else {
					showHiddenFilesTxtv.setText(getActivity().getResources().getString(R.string.show_hidden_files));
				}
				checkAllTxtv.setOnClickListener(new SelectAllListener(this));
				unCheckatllTxtv.setOnClickListener(new DeselectAllListener(this));
				popupWindow.setTouchInterceptor(new MultiSelectDismissPopupTouchListener(MultiSelectFragment.this));
				popupWindow.setContentView(popupView);
				popupWindow.showAsDropDown(viewAnchorLayout);
				break;

			case R.id.backImgBtn:
				getActivity().onBackPressed();
				break;

			case R.id.gridLisToggleImgBn:

				// The arguments are positional, so reordering these listeners changes which dialog
				// option triggers which action. The current viewType and sortType are passed along
				// with them.
				AppDialogs.showSortDialog(getActivity(), viewType, sortType,
						new LargeIconListener(this), new MediumIconListener(this), new SmallIconListener(this),
						new LargeListListener(this),
						new MediumListListener(this),

						new SmallListClickListener(this), new LargeDetailsClickListener(this), new MediumDetailsClickListener(this), new SmallDetailsClickListener(this),
						new NameAscClickListener(this), new NameDescClickListener(this),
						new SizeAscSortListener(this), new SizeDescSortListener(this),
						new ModifiedDateAscSortListener(this), new ModifiedDateDescSortListener(this),
						new TypeAscSortListener(this), new TypeDescSortListener(this)
				);


				break;

			case R.id.showHiddenFilesTxt:
				// Turning hidden files on calls loadFiles to rebuild the list. Turning them off
				// calls applyHiddenFilter on the list already loaded.
				showHiddenFiles = !showHiddenFiles;
				if (showHiddenFiles) {
					showHiddenFilesTxtv.setText(getActivity().getResources().getString(R.string.hide_hidden_files));
					loadFiles();
				} else {
					showHiddenFilesTxtv.setText(getActivity().getResources().getString(R.string.show_hidden_files));
					applyHiddenFilter(showHiddenFiles);
				}
				// Closed after either branch; popupWindow is set here because this entry can only
				// be tapped inside it.
				popupWindow.dismiss();
				break;
		}

	}

	@Override
	public void onKeyValueChanged(String key, Integer value) {

	}


}
