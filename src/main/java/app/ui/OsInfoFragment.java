/*
 * Shows details of the running Android OS in a fixed layout. onCreateView inflates the view and
 * looks up each text view. It then fills them from android.os.Build, plus a code name from
 * DeviceUtils that is rewritten for two short values. Nothing is refreshed later; the values are
 * read once per view creation.
 */
package app.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import app.util.time.AppUtils;

import java.util.TimeZone;

public class OsInfoFragment extends Fragment {
    public View rootView;
    public TextView versionView;
    public TextView versionNameView;
    public TextView apiLevelView;
    public TextView buildIdView;
    public TextView buildTimeView;
    public TextView fingerprintView;
    public TextView titleView;
    public TextView releaseDateView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.os_fragment, container, false);
        getActivity();
        this.versionView = (TextView) this.rootView.findViewById(R.id.versionTxt);
        this.versionNameView = (TextView) this.rootView.findViewById(R.id.versionNameTxt);
        this.apiLevelView = (TextView) this.rootView.findViewById(R.id.apiLevelTxt);
        this.buildIdView = (TextView) this.rootView.findViewById(R.id.buildIdTxt);
        this.buildTimeView = (TextView) this.rootView.findViewById(R.id.buildTimeTxt);
        this.fingerprintView = (TextView) this.rootView.findViewById(R.id.fingerprintTxt);
        this.titleView = (TextView) this.rootView.findViewById(R.id.versionTitleTxt);
        this.releaseDateView = (TextView) this.rootView.findViewById(R.id.versionReleaseDateTxt);
        String codeName = DeviceUtils.INSTANCE.getCurrentAndroidVersionName();
        // Only the short names m and n are rewritten, in either case, so "M" becomes Marshmallow.
        // Any other code name is shown as returned.
        if (codeName.equalsIgnoreCase("m")) {
            codeName = "Marshmallow";
        } else if (codeName.equalsIgnoreCase("N")) {
            codeName = "Nougat";
        }
        this.titleView.setText(AppUtils.concatWithSeparator(codeName, " ").append(Build.VERSION.RELEASE).toString());
        // The release date view and the version view both show the plain release string, the same
        // value the title ends with.
        this.releaseDateView.setText(Build.VERSION.RELEASE);
        this.versionView.setText(Build.VERSION.RELEASE);
        this.versionNameView.setText(codeName);
        // The API level is appended to an empty builder with an empty suffix, then set on
        // apiLevelView.
        AppUtils.appendIntAndSetText(new StringBuilder(), Build.VERSION.SDK_INT, "", this.apiLevelView);
        this.buildIdView.setText(Build.ID);
        String timePattern = "EEE MMM dd HH:mm:ss";
        // Build.TIME is in epoch milliseconds. This pattern has no year, so the year is formatted
        // separately below and placed after the default time zone's display name.
        String buildTime = AppUtils.formatDate(timePattern, AppUtils.newDateFromMillis(timePattern, "format", Build.TIME), "df.format(date)");
        String dateOnly = "yyyy";
        String buildYear = AppUtils.formatDate(dateOnly, AppUtils.newDateFromMillis(dateOnly, "format", Build.TIME), "df.format(date)");
        this.buildTimeView.setText(AppUtils.concatWithSeparator(buildTime, " ").append(TimeZone.getDefault().getDisplayName()).append(" ").append(buildYear).toString());
        this.fingerprintView.setText(Build.FINGERPRINT);
        return this.rootView;
    }
}
