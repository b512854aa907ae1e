/*
 * Handler that changes FileLogsActivity's views according to message codes after normal dispatch.
 * Codes 10 and 17 show the title, bottom bar and grid/list button and hide the media button row,
 * while 11 and 18 do the opposite. Codes 12 to 14 highlight one of the today, this-week and
 * this-month labels, and 15 and 16 switch the highlight between the date-wise and folder-wise
 * grouping rows. Any other code changes nothing here.
 */
package app.async.tasks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import landatro.device.manager.activity.FileLogsActivity;
import landatro.device.manager.pro.R;

public class FileLogsHandler extends Handler {
    public final FileLogsActivity activity;

    /**
     * The given looper decides which thread dispatchMessage runs on. Android views may only be
     * changed on the thread that created them.
     */
    public FileLogsHandler(FileLogsActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Base dispatch runs first, so a posted Runnable or the Handler's callback handles the
        // message before the view changes below.
        super.dispatchMessage(msg);
        // Code 17 repeats this exact set of visibility changes.
        if (msg.what == 10) {
            this.activity.titleTxt.setVisibility(View.VISIBLE);
            this.activity.binding.bottomBar.setVisibility(View.VISIBLE);
            this.activity.mediaBtnLin.setVisibility(View.GONE);
            this.activity.gridListImgBtn.setVisibility(View.VISIBLE);
        } else if (msg.what == 11) {
            this.activity.mediaBtnLin.setVisibility(View.VISIBLE);
            this.activity.gridListImgBtn.setVisibility(View.GONE);
            this.activity.titleTxt.setVisibility(View.GONE);
            this.activity.binding.bottomBar.setVisibility(View.GONE);
        } else if (msg.what == 12) {
            FileLogsActivity activityForToday = this.activity;
            activityForToday.thisTodayTxt.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.white));
            this.activity.thisTodayTxt.setBackgroundResource(R.drawable.today_btn_bg);
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekTxt.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.colorPrimary));
            // Background resource 0 removes the drawable. Without this, a label selected earlier
            // would keep its highlight.
            this.activity.thisWeekTxt.setBackgroundResource(0);
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthTxt.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.colorPrimary));
            this.activity.thisMonthTxt.setBackgroundResource(0);
        } else if (msg.what == 13) {
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekTxt.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.white));
            this.activity.thisWeekTxt.setBackgroundResource(R.drawable.this_week_btn_bg);
            FileLogsActivity activityForToday = this.activity;
            activityForToday.thisTodayTxt.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.colorPrimary));
            this.activity.thisTodayTxt.setBackgroundResource(0);
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthTxt.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.colorPrimary));
            this.activity.thisMonthTxt.setBackgroundResource(0);
        } else if (msg.what == 14) {
            FileLogsActivity activityForMonth = this.activity;
            activityForMonth.thisMonthTxt.setTextColor(ContextCompat.getColor(activityForMonth.context, R.color.white));
            this.activity.thisMonthTxt.setBackgroundResource(R.drawable.this_month_btn_bg);
            FileLogsActivity activityForWeek = this.activity;
            activityForWeek.thisWeekTxt.setTextColor(ContextCompat.getColor(activityForWeek.context, R.color.colorPrimary));
            this.activity.thisWeekTxt.setBackgroundResource(0);
            FileLogsActivity activityForToday = this.activity;
            activityForToday.thisTodayTxt.setTextColor(ContextCompat.getColor(activityForToday.context, R.color.colorPrimary));
            this.activity.thisTodayTxt.setBackgroundResource(0);
        } else if (msg.what == 15) {
            this.activity.dateWiseTxt.setEnabled(true);
            this.activity.dateImg.setEnabled(true);
            this.activity.dateLin.setBackgroundResource(R.drawable.new_file_date_bg);
            this.activity.folderWiseTxt.setEnabled(false);
            this.activity.folderImg.setEnabled(false);
            this.activity.folderLin.setBackgroundResource(0);
        } else if (msg.what == 16) {
            this.activity.folderWiseTxt.setEnabled(true);
            this.activity.folderImg.setEnabled(true);
            this.activity.folderLin.setBackgroundResource(R.drawable.new_file_date_bg);
            this.activity.dateWiseTxt.setEnabled(false);
            this.activity.dateImg.setEnabled(false);
            this.activity.dateLin.setBackgroundResource(0);
        } else if (msg.what == 17) {
            this.activity.titleTxt.setVisibility(View.VISIBLE);
            this.activity.binding.bottomBar.setVisibility(View.VISIBLE);
            this.activity.mediaBtnLin.setVisibility(View.GONE);
            this.activity.gridListImgBtn.setVisibility(View.VISIBLE);
        } else if (msg.what == 18) {
            this.activity.mediaBtnLin.setVisibility(View.VISIBLE);
            this.activity.gridListImgBtn.setVisibility(View.GONE);
            this.activity.titleTxt.setVisibility(View.GONE);
            this.activity.binding.bottomBar.setVisibility(View.GONE);
        }
    }
}
