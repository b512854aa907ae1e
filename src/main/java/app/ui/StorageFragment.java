/*
 * Builds the storage screen: after inflating the layout it fills the labels with localized titles,
 * reads internal and external storage sizes, and shows free, total and used amounts plus an
 * animated used-space gauge for each. Both size lists are read with index 0 as free bytes and
 * index 1 as total bytes. The external card is hidden unless its sizes are present and its total
 * is non-zero. Two tappable rows lead to the duplicate-file screen or the storage analyzer, both
 * handled by the one click method.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.activity.DuplicateFileActivity;
import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;
import app.device.util.StoragePaths;

import java.util.ArrayList;

public class StorageFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Context context;
    public ProgressBar internalProgressBar, externalProgressBar;
    public TextView internalPercentText, externalPercentText;
    public TextView internalFreeText, internalTotalText, internalUsedText, externalFreeText, externalTotalText, externalUsedText;
    public TextView internalFreeTitle, internalTotalTitle, internalUsedTitle, externalFreeTitle, externalTotalTitle, externalUsedTitle;
    /**
     * Sizes for external storage as returned by DeviceUtils; the code below reads element 0 as
     * free and element 1 as total, so a non-empty list needs at least two entries.
     */
    public ArrayList<Long> externalStats;
    public ArrayList<Long> internalStats;
    public CardView externalCard;
    public LinearLayout duplicateFilesLayout, storageAnalyzeLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.storge_fragment, container, false);
        // Kept in a field because onClick later builds its intents from it; the resource lookups
        // below also go through it, so it must be set before the title texts are filled.
        context = getActivity();
        internalProgressBar = rootView.findViewById(R.id.internalProgressBar);
        externalProgressBar = rootView.findViewById(R.id.externalProgressBar);
        internalPercentText = rootView.findViewById(R.id.internalPercentText);
        externalPercentText = rootView.findViewById(R.id.externalPercentText);
        internalFreeText = rootView.findViewById(R.id.internalFreeTxt);
        externalFreeText = rootView.findViewById(R.id.externalFreeTxt);
        internalTotalText = rootView.findViewById(R.id.internalTotalTxt);
        externalTotalText = rootView.findViewById(R.id.externalTotalTxt);
        internalUsedText = rootView.findViewById(R.id.internalUsedTxt);
        externalUsedText = rootView.findViewById(R.id.externalUsedTxt);


        internalUsedTitle = rootView.findViewById(R.id.internalUsedTitleTxt);
        // Each title is the localized word with a colon appended, so a string "Used" becomes
        // "Used:".
        internalUsedTitle.setText(context.getResources().getString(R.string.used) + ":");
        externalUsedTitle = rootView.findViewById(R.id.externalUsedTitleTxt);
        externalUsedTitle.setText(context.getResources().getString(R.string.used) + ":");
        internalFreeTitle = rootView.findViewById(R.id.internalFreeTitleTxt);
        internalFreeTitle.setText(context.getResources().getString(R.string.free) + ":");
        externalFreeTitle = rootView.findViewById(R.id.externalFreeTitleTxt);
        externalFreeTitle.setText(context.getResources().getString(R.string.free) + ":");
        internalTotalTitle = rootView.findViewById(R.id.internalTotalTitleTxt);
        internalTotalTitle.setText(context.getResources().getString(R.string.total) + ":");
        externalTotalTitle = rootView.findViewById(R.id.externalTotalTitleTxt);
        externalTotalTitle.setText(context.getResources().getString(R.string.total) + ":");

        CardView internalCard = rootView.findViewById(R.id.internalCV);
        externalCard = rootView.findViewById(R.id.externalCV);

        duplicateFilesLayout = rootView.findViewById(R.id.duplicatedFilesLin);
        // Both rows route to this fragment's onClick, which tells them apart by view id.
        duplicateFilesLayout.setOnClickListener(this);
        storageAnalyzeLayout = rootView.findViewById(R.id.storageAnalyzeLin);
        storageAnalyzeLayout.setOnClickListener(this);
        internalStats = DeviceUtils.INSTANCE.getInternalStorageSizes();
        externalStats = DeviceUtils.INSTANCE.getStorageSizes(getContext());
        // The external card is shown only when sizes were returned and the total at index 1 is
        // non-zero; the zero check also keeps the percentage below from dividing by zero.
        if (!externalStats.isEmpty()) {
            if (externalStats.get(1) != 0) {
                externalCard.setVisibility(View.VISIBLE);
                externalFreeText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(externalStats.get(0))));
                externalTotalText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(externalStats.get(1))));
                // Used space is total minus free, with absolute values taken on both; total 64 GB
                // and free 16 GB give 48 GB used.
                long externalUsedValue = Math.abs(externalStats.get(1)) - Math.abs(externalStats.get(0));
                externalUsedText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(externalUsedValue));
                // This is the free share, truncated toward zero: free 16 GB of 64 GB gives 0.25 *
                // 100 = 25, so the gauge below animates to 100 - 25 = 75 percent used.
                long Externalpercent = (long) (((float) Math.abs(externalStats.get(0)) / (float) Math.abs(externalStats.get(1))) * 100);
                String ExtenralAll = Externalpercent + " " + externalStats.get(0) + " " + externalStats.get(1);
                DeviceUtils.INSTANCE.animateProgressBar(100 - (int) Externalpercent, externalProgressBar, externalPercentText);
            } else {
                externalCard.setVisibility(View.GONE);
            }

        } else {
            externalCard.setVisibility(View.GONE);
        }

        // The internal figures use the same formulas as the external ones but are shown whenever
        // the list is non-empty; the internal card is never hidden in this method.
        if(!internalStats.isEmpty()){
            internalFreeText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(internalStats.get(0))));
            internalTotalText.setText(DeviceUtils.INSTANCE.formatFileSizeTwoDecimals(Math.abs(internalStats.get(1))));
            long internalUsedValue = Math.abs(internalStats.get(1)) - Math.abs(internalStats.get(0));
            internalUsedText.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(internalUsedValue));
            long internalPercent = (long) (((float) Math.abs(internalStats.get(0)) / (float) Math.abs(internalStats.get(1))) * 100);
            String InternalAll = internalPercent + " " + internalStats.get(0) + " " + internalStats.get(1);
            DeviceUtils.INSTANCE.animateProgressBar(100 - (int) internalPercent, internalProgressBar, internalPercentText);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only the two rows registered in onCreateView reach here; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.duplicatedFilesLin:
                Intent intent = new Intent(context, DuplicateFileActivity.class);
                startActivity(intent);
                break;
            case R.id.storageAnalyzeLin:
                // Concatenating with an empty string turns the File into its path text, which is
                // passed to the analyzer under the StoragePaths.pathKey extra.
                String device_Root = "" + Environment.getExternalStorageDirectory();
                startActivity(new Intent(context, DeviceStorageAnalyzerMainActivity.class).putExtra(StoragePaths.pathKey, device_Root));
                break;
        }
    }
}
