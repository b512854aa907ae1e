/*
 * Maps incoming message codes 18 through 26 to pages of the device details view pager. For each
 * known code it hides the option scroll view and then shows the chosen page. Any other code is
 * ignored after normal dispatch.
 */
package app.async.tasks;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import landatro.device.manager.activity.DeviceDetailsActivity;

public class DeviceDetailsHandler extends Handler {

	public final DeviceDetailsActivity activity;
    public DeviceDetailsHandler(DeviceDetailsActivity deviceDetailsActivity) {
        this.activity = deviceDetailsActivity;
    }

	@Override
	public void dispatchMessage(Message msg) {
		// The default dispatch runs first, so any message callback or handleMessage override still
		// sees the message before the page switch.
		super.dispatchMessage(msg);
		switch (msg.what) {
			// Codes 18 to 20 open pages 0 to 2 (code minus 18); for example, 19 opens page 1.
			case 18:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 0);
				break;
			case 19:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 1);
				break;
			case 20:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 2);
				break;
			// Codes 21 and 22 break the offset pattern: 21 opens page 4 and 22 opens page 3.
			case 21:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 4);
				break;
			case 22:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 3);
				break;
			// Codes 23 to 26 open pages 5 to 8, which is again code minus 18.
			case 23:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 5);
				break;
			case 24:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 6);
				break;
			case 25:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 7);
				break;
			case 26:
				activity.optionScrollView.setVisibility(View.GONE);
				DeviceDetailsActivity.showViewPagerPage(activity, 8);
				break;
			default:
				break;
		}
	}
}
