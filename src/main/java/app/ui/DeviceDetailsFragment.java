/*
 * Shows fixed device facts: manufacturer, brand, model, board, hardware, serial, bootloader, and
 * build user and host from android.os.Build, plus the Android ID and screen size from DeviceUtils.
 * All values are read once in onCreateView, and nothing refreshes them afterwards.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import app.util.time.AppUtils;

public class DeviceDetailsFragment extends Fragment  implements View.OnClickListener {
    public View rootView;
    public Context context;
    public TextView manufacturerTxt, brandTxt, modelTxt, boardTxt, hardwareTxt, serialNoTxt, androidIdTxt,
            screenResolutionTxt, bootloaderTxt, userTxt, hostTxt;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.device_details_fragment, container, false);
        context=getActivity();
        manufacturerTxt=rootView.findViewById(R.id.manufacturerTxt);
        brandTxt=rootView.findViewById(R.id.brandTxt);
        modelTxt=rootView.findViewById(R.id.modelTxt);
        boardTxt=rootView.findViewById(R.id.boardTxt);
        hardwareTxt=rootView.findViewById(R.id.hardwareTxt);
        serialNoTxt=rootView.findViewById(R.id.serialNoTxt);
        androidIdTxt=rootView.findViewById(R.id.androidIdTxt);
        screenResolutionTxt=rootView.findViewById(R.id.screenResolutionTxt);
        bootloaderTxt=rootView.findViewById(R.id.bootLoaderTxt);
        userTxt=rootView.findViewById(R.id.userTxt);
        hostTxt=rootView.findViewById(R.id.hostTxt);
        // Width and height in pixels, shown as "width*height" (for example "1080*2400") joined
        // with the pixels string resource.
        DisplayMetrics displayMetrics = DeviceUtils.INSTANCE.getDisplayMetrics(context);
        Integer height = displayMetrics.heightPixels;
        Integer width = displayMetrics.widthPixels;
        manufacturerTxt.setText(Build.MANUFACTURER);
        brandTxt.setText(Build.BRAND);
        modelTxt.setText(Build.MODEL);
        boardTxt.setText(Build.BOARD);
        hardwareTxt.setText(Build.HARDWARE);
        // On recent Android versions, ordinary apps read Build.SERIAL as "unknown", so this row
        // shows that value there.
        serialNoTxt.setText(Build.SERIAL);
        androidIdTxt.setText(DeviceUtils.INSTANCE.getAndroidId(context));
        AppUtils.appendResourceAndSetText(context, R.string.pixels, new StringBuilder().append(width).append("*").append(height), screenResolutionTxt);
        bootloaderTxt.setText(Build.BOOTLOADER);
        userTxt.setText(Build.USER);
        hostTxt.setText(Build.HOST);
        return rootView;
    }

    /**
     * Handles only the back button, passing it to the activity's back handling; other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id== R.id.backImgBtn){
            getActivity().onBackPressed();
        }
    }
}
