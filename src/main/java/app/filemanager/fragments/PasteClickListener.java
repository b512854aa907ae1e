/*
 * Pastes pending items into the list fragment's current directory. After closing the popup, it
 * asks the application-wide phoneNumberUtil whether anything is queued. If so, it starts a
 * transfer into currentPath; otherwise it shows a long nothing-to-paste toast.
 */
package app.filemanager.fragments;

import android.view.View;
import android.widget.Toast;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.file.share.FileTransferTask.TransferCallback;

import java.io.File;

public class PasteClickListener implements View.OnClickListener {
    public final ListFragment fragment;

    public PasteClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }

    public void onClick(View view) {
        fragment.popupWindow.dismiss();
        // The queue is held on the Application object, so items queued from any screen are seen
        // here.
        if (((AppController) fragment.getActivity().getApplication()).phoneNumberUtil.hasItems()) {
            ((AppController) fragment.getActivity().getApplication()).phoneNumberUtil.startTransfer(new File(fragment.currentPath), new TransferCallback() {
                @Override
                public void onTransferFinished(boolean success) {
                    // When it finishes, whether or not it succeeded, the list is reloaded and the
                    // options menu rebuilt, as long as the fragment still has its activity.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    fragment.loadFiles();
                    fragment.getActivity().supportInvalidateOptionsMenu();
                }
            });
        } else {
            Toast.makeText(fragment.getActivity(), R.string.nothing_to_paste, Toast.LENGTH_LONG).show();
        }
    }
}
