/*
 * Pick screen for a file or a folder, configured by the caller's intent arguments. In folder mode
 * a confirm button returns the current directory. In file mode a PickBar takes a typed name, or
 * the name of a tapped file. Both paths end in setResultAndFinish, which echoes the arguments
 * back, attaches a URI for the chosen file, navigates to its parent and finishes the activity with
 * RESULT_OK.
 */
package app.filemanager.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.content.FileProvider;

import landatro.device.manager.application.AppController;
import landatro.device.manager.filemanager.view.PickBar;
import landatro.device.manager.pro.R;

import app.filemanager.FileNavigator;
import app.filemanager.model.FileItem;

import java.io.File;

/**
 * Alternative {@link ListFragment} that represents the
 * "Pick file" and "Pick folder" use cases. It allows to select only one
 * folder (when "Pick folder"), or folder+file (when "Pick file")
 * and triggers a corresponding result.
 */
public class PickFileFragment extends ListFragment {

	/**
	 * Assigned only in the file-picking branch of onViewCreated.
	 */
	public PickBar pickBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Overwrite the menu resources
		contextMenuId = R.menu.context_pick;
		multiselectMenuId = R.menu.multiselect;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.fm_filelist_pick, null);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ViewFlipper flipper = (ViewFlipper) view.findViewById(R.id.modeSelector);

		// A missing DIRECTORIES_ONLY extra reads as false, which selects file picking.
		boolean directoriesOnly = getArguments().getBoolean("org.openintents.extra.DIRECTORIES_ONLY");
		if (directoriesOnly) {
			flipper.setVisibility(View.VISIBLE);
			// Child 0 holds the folder-confirm button and child 1 holds the PickBar.
			flipper.setDisplayedChild(0);

			Button button = (Button) view.findViewById(R.id.button);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// currentPath is read when the button is clicked, so the result is whatever
					// folder is open at that moment.
					setResultAndFinish(PickFileFragment.this, new File(PickFileFragment.this.currentPath), false);
				}
			});

			// Without a BUTTON_TEXT extra the button keeps the text from its layout.
			if( getArguments().containsKey("org.openintents.extra.BUTTON_TEXT")) {
				button.setText(getArguments().getString("org.openintents.extra.BUTTON_TEXT"));
			}
		} else {
			flipper.setVisibility(View.VISIBLE);
			flipper.setDisplayedChild(1);

			pickBar = (PickBar) view.findViewById(R.id.pickBar);
			pickBar.setButtonText(getArguments().getString("org.openintents.extra.BUTTON_TEXT"));
			pickBar.setText(fileName);
			pickBar.setOnPickRequestedListener(new PickBar.OnPickRequestedListener() {

				@Override
				public void onPickRequested(String filename) {
					// Empty or whitespace-only names are rejected with a toast, and no result is
					// set.
					if (filename.trim().length() == 0) {
						Toast.makeText(getActivity(), R.string.choose_filename, Toast.LENGTH_SHORT).show();
					}
					else {
						// A slash is inserted only if currentPath lacks one: "/sdcard" plus
						// "a.txt" gives "/sdcard/a.txt", while "/" plus "a.txt" gives "/a.txt".
						// ENABLE_ACTIONS defaults to false.
						setResultAndFinish(PickFileFragment.this, new File(currentPath + (currentPath.endsWith("/") ? "" : "/") + filename), getArguments().getBoolean("org.openintents.extra.ENABLE_ACTIONS", false));
					}
				}
			});
		}
	}

	@Override
	public void onCountChanged(int pos) {
		FileItem fileItem = adapter.getItem(pos);
		// Tapping a file copies its name into the PickBar instead of toggling a selection;
		// directories go through the parent's handling.
		if (fileItem.file.isFile()) {
			pickBar.setText(fileItem.getName());

		}
		else {
			super.onCountChanged(pos);
		}
	}

	/**
	 * Prepares and stores the result of the pickFile intent and finishes the activity.
	 * Used both by the pickFile and pickDirectory flows.
	 *
	 * @param fragment The fragment to which the activity belongs.
	 */
	public static void setResultAndFinish(PickFileFragment fragment, File chosen, boolean enableActions) {
		Intent result = new Intent();
		// The caller's original arguments come back as extras on the result.
		result.putExtras(fragment.getArguments());
		// A file with no parent, such as "/", makes the navigation go to the root instead.
		FileNavigator.navigateTo(fragment.getActivity(), chosen.getParent() != null ? chosen.getParent() : "/");
		Uri chosenUri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			chosenUri = FileProvider.getUriForFile(AppController.ensureInstance(), "landatro.device.manager.pro.com.vansuita.pickimage.provider", chosen);
		} else {
			chosenUri = Uri.fromFile(chosen);
		}
		if (enableActions) {
			result.setData(chosenUri);
		} else {
			result.setData(chosenUri);
		}
		// Lets the receiving app read the content URI without holding storage permission itself.
		result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// setResult has to come before finish, or the caller does not receive this result.
		fragment.getActivity().setResult(Activity.RESULT_OK, result);
		fragment.getActivity().finish();
	}

}
