/*
 * Handler that applies file-browser UI changes on the looper it is given, keyed by message code.
 * Code 10 shows the some_file_unable_delete string as a short toast. Code 11 shows the media
 * button row and hides the tip and paste buttons, code 12 does the reverse, and any other code is
 * ignored.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import landatro.device.manager.pro.R;

public class DeleteStatusHandler extends Handler {
    public final FileBrowserFragment fragment;

    public DeleteStatusHandler(FileBrowserFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // Uses the fragment's context field as it is when the message is handled.
                Context context = this.fragment.context;
                Toast.makeText(context, context.getResources().getString(R.string.some_file_unable_delete), Toast.LENGTH_SHORT).show();
                return;
            case 11:
                this.fragment.mediaButtonLayout.setVisibility(View.VISIBLE);
                this.fragment.tipButton.setVisibility(View.GONE);
                this.fragment.pasteButton.setVisibility(View.GONE);
                return;
            case 12:
                this.fragment.tipButton.setVisibility(View.VISIBLE);
                this.fragment.pasteButton.setVisibility(View.VISIBLE);
                this.fragment.mediaButtonLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
