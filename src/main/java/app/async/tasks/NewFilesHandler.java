/*
 * Updates the NewFilesActivity layout when it receives messages, using msg.what as the command.
 * Codes 10 and 17 show the third card and its recycler and hide its title. Codes 11 and 18 do the
 * reverse. Codes 15 and 16 enable one of the two date cards, giving it the highlight background,
 * and disable the other. Other codes change nothing.
 */
package app.async.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import landatro.device.manager.activity.NewFilesActivity;
import landatro.device.manager.pro.R;

import app.ui.binding.ScanResultBinding;

public final class NewFilesHandler extends Handler {
    public final NewFilesActivity activity;

    /**
     * Views are changed while messages are dispatched, so the looper must belong to the thread
     * that owns the activity's views, normally the main looper.
     */
    public NewFilesHandler(NewFilesActivity newFilesActivity, Looper looper) {
        super(looper);
        this.activity = newFilesActivity;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message msg) {
        // The base dispatch runs first, so any message callback or handleMessage finishes before
        // the view changes below.
        super.dispatchMessage(msg);
        ScanResultBinding binding;
        switch (msg.what) {
            case 10:
            case 17:
                binding = this.activity.binding;
                binding.thirdCardLayout.setVisibility(View.VISIBLE);
                binding.thirdCardTitle.setVisibility(View.GONE);
                binding.appsRecycler.setVisibility(View.VISIBLE);
                break;
            case 11:
            case 18:
                binding = this.activity.binding;
                binding.thirdCardTitle.setVisibility(View.VISIBLE);
                binding.appsRecycler.setVisibility(View.GONE);
                binding.thirdCardLayout.setVisibility(View.GONE);
                break;
            case 15:
                // Activate the first date selector and deactivate the second one
                binding = this.activity.binding;
                binding.firstCardTitle.setEnabled(true);
                binding.firstCardIcon.setEnabled(true);
                binding.firstCardLayout.setBackgroundResource(R.drawable.new_file_date_bg);
                binding.secondCardTitle.setEnabled(false);
                binding.secondCardIcon.setEnabled(false);
                // Resource id 0 clears the background, which removes the highlight from the
                // deselected card.
                binding.secondCardLayout.setBackgroundResource(0);
                break;
            case 16:
                // Activate the second date selector and deactivate the first one
                binding = this.activity.binding;
                binding.secondCardTitle.setEnabled(true);
                binding.secondCardIcon.setEnabled(true);
                binding.secondCardLayout.setBackgroundResource(R.drawable.new_file_date_bg);
                binding.firstCardTitle.setEnabled(false);
                binding.firstCardIcon.setEnabled(false);
                // This mirrors case 15, so each code leaves exactly one date card enabled and
                // highlighted.
                binding.firstCardLayout.setBackgroundResource(0);
                break;
            default:
                break;
        }
    }
}
