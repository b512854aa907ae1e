package app.async.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import landatro.device.manager.activity.FileLogsActivity;
import landatro.device.manager.pro.R;

/**
 * Drives FileLogsActivity views by msg.what. The looper must belong to the thread that owns those
 * views, because Android allows view changes only on that thread.
 */
public class FileLogsHandler extends Handler {
    public final FileLogsActivity activity;

    public FileLogsHandler(FileLogsActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // super runs first, so any Runnable or handleMessage work finishes before the views
        // change.
        super.dispatchMessage(msg);
        // 10 and 17 make the same change: list, content and filter are shown and the empty view is
        // hidden. Any other value changes nothing.
        if (msg.what == 10) {
            this.activity.listLayout.setVisibility(View.VISIBLE);
            this.activity.binding.bottomBar.setVisibility(View.VISIBLE);
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.filterLayout.setVisibility(View.VISIBLE);
        } else if (msg.what == 11) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.filterLayout.setVisibility(View.GONE);
            this.activity.listLayout.setVisibility(View.GONE);
            this.activity.binding.bottomBar.setVisibility(View.GONE);
        } else if (msg.what == 12) {
            FileLogsActivity activityForToday = this.activity;
            activityForToday.todayButton.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.white));
            this.activity.todayButton.setBackgroundResource(R.drawable.today_btn_bg);
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekButton.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.colorPrimary));
            this.activity.thisWeekButton.setBackgroundResource(0);
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthButton.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.colorPrimary));
            this.activity.thisMonthButton.setBackgroundResource(0);
        } else if (msg.what == 13) {
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekButton.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.white));
            this.activity.thisWeekButton.setBackgroundResource(R.drawable.this_week_btn_bg);
            FileLogsActivity activityForToday = this.activity;
            activityForToday.todayButton.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.colorPrimary));
            this.activity.todayButton.setBackgroundResource(0);
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthButton.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.colorPrimary));
            this.activity.thisMonthButton.setBackgroundResource(0);
        } else if (msg.what == 14) {
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthButton.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.white));
            this.activity.thisMonthButton.setBackgroundResource(R.drawable.this_month_btn_bg);
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekButton.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.colorPrimary));
            this.activity.thisWeekButton.setBackgroundResource(0);
            FileLogsActivity activityForToday = this.activity;
            activityForToday.todayButton.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.colorPrimary));
            this.activity.todayButton.setBackgroundResource(0);
        } else if (msg.what == 15) {
            this.activity.startDateView.setEnabled(true);
            this.activity.startDateButton.setEnabled(true);
            this.activity.startDateLayout.setBackgroundResource(R.drawable.new_file_date_bg);
            this.activity.endDateView.setEnabled(false);
            this.activity.endDateButton.setEnabled(false);
            this.activity.endDateLayout.setBackgroundResource(0);
        } else if (msg.what == 16) {
            this.activity.endDateView.setEnabled(true);
            this.activity.endDateButton.setEnabled(true);
            this.activity.endDateLayout.setBackgroundResource(R.drawable.new_file_date_bg);
            this.activity.startDateView.setEnabled(false);
            this.activity.startDateButton.setEnabled(false);
            this.activity.startDateLayout.setBackgroundResource(0);
        } else if (msg.what == 17) {
            this.activity.listLayout.setVisibility(0);
            this.activity.binding.bottomBar.setVisibility(0);
            this.activity.emptyView.setVisibility(8);
            this.activity.filterLayout.setVisibility(0);
        } else if (msg.what == 18) {
            this.activity.emptyView.setVisibility(0);
            this.activity.filterLayout.setVisibility(8);
            this.activity.listLayout.setVisibility(8);
            this.activity.binding.bottomBar.setVisibility(8);
        }
    }
}
