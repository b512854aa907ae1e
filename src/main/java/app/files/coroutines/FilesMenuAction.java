/*
 * Dispatches a tapped menu item id on the files screen to the matching screen. Id 9 opens the file
 * manager at the external storage root, 11 opens the storage analyzer with that root path as an
 * extra, and 51 and 52 open the two media-file screens. Any other id does nothing. Each handled id
 * first logs an analytics event named by a string resource, then starts its screen.
 */
package app.files.coroutines;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import landatro.device.manager.activity.DeviceStorageAnalyzerMainActivity;
import landatro.device.manager.activity.FacebookMediaFilesActivity;
import landatro.device.manager.activity.WhatsappMediaFilesActivity;
import landatro.device.manager.filemanager.FileManagerActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.dashboard.files.FilesFragment;

import app.device.util.StoragePaths;
import app.util.time.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilesMenuAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FilesFragment fragment;

    // Opens the screen that belongs to the tapped item id.
    @Override
    public Unit invoke(Integer it) {
        // Switching on the boxed Integer unboxes it, so a null id throws NullPointerException.
        switch (it) {
            case 9: {
                fragment.getAnalyticsLogger().logEvent(fragment.getString(R.string.file_explorer));
                final String filePath = Environment.getExternalStorageDirectory().toString();
                Intrinsics.checkNotNullExpressionValue(filePath, "getExternalStorageDirectory().toString()");
                FileManagerActivity.startWithPath(fragment.getContext(), filePath);
                break;
            }
            case 11: {
                fragment.getAnalyticsLogger().logEvent(fragment.getString(R.string.large_file_analyzer));
                // An unset billing helper throws here, after the event above was logged, so no
                // screen starts.
                if (fragment.playBillingHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                    throw null;
                }
                // Appending an empty string leaves the path text unchanged.
                final String filePath = Intrinsics.stringPlus(Environment.getExternalStorageDirectory().toString(), "");
                Intent intent = new Intent(fragment.getContext(), DeviceStorageAnalyzerMainActivity.class);
                // The root path travels under the StoragePaths.pathKey extra.
                fragment.startActivity(intent.putExtra(StoragePaths.pathKey, filePath));
                break;
            }
            case 51: {
                final Context context = fragment.getContext();
                // Unlike 9 and 11, these two cases read the context first and return before
                // logging when the fragment has none.
                if (null == context) return Unit.INSTANCE;

                fragment.getAnalyticsLogger().logEvent(fragment.getString(R.string.whatsapp_media));
                AppUtils.startActivity(context, "context", context, WhatsappMediaFilesActivity.class);
                break;
            }
            case 52: {
                final Context context = fragment.getContext();
                if (null == context) return Unit.INSTANCE;

                fragment.getAnalyticsLogger().logEvent(fragment.getString(R.string.facebook_media));
                AppUtils.startActivity(context, "context", context, FacebookMediaFilesActivity.class);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public FilesMenuAction(FilesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
