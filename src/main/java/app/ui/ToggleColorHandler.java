/*
 * Switches CameraInfoFragment between two cameras on messages delivered on the given looper. What
 * 10 sets cameraId to 0 and highlights the rear layout, and what 11 sets cameraId to 1 and
 * highlights the front one. Each greys the other layout and starts a new LoadCameraInfoTask after
 * the id is assigned.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import landatro.device.manager.pro.R;

public class ToggleColorHandler extends Handler {
    public final CameraInfoFragment owner;

    public ToggleColorHandler(CameraInfoFragment owner, Looper mainLooper) {
        super(mainLooper);
        this.owner=owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Default dispatch runs first, so a message callback or handleMessage override still sees
        // every message; codes other than 10 and 11 get only that.
        super.dispatchMessage(msg);

        switch (msg.what) {
            case 10: {
               owner. cameraId = 0;
                // Highlight the selected camera with the theme's primary color
                Context context = owner.context;
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                int resourceId = typedValue.resourceId;
                // A zero resourceId means the attribute resolved to a literal color held in data;
                // otherwise the color is read from the referenced resource.
                owner.rearCameraLayout.setBackgroundColor(resourceId == 0 ? typedValue.data : ContextCompat.getColor(context, resourceId));
                owner. frontCameraLayout.setBackgroundColor(owner.context.getResources().getColor(landatro.device.manager.pro.R.color.light_gray));

                      owner.  new LoadCameraInfoTask().execute();

                break;
            }
            case 11: {
                owner.cameraId = 1;
                // Highlight the selected camera with the theme's primary color
                Context context = owner.context;
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
                int resourceId = typedValue.resourceId;
                owner.frontCameraLayout.setBackgroundColor(resourceId == 0 ? typedValue.data : ContextCompat.getColor(context, resourceId));
                owner.rearCameraLayout.setBackgroundColor(owner.context.getResources().getColor(landatro.device.manager.pro.R.color.light_gray));
                owner.  new LoadCameraInfoTask().execute();

                break;
            }
        }
    }
}
