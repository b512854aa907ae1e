package app.main.modules.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.async.tasks.MediaUtils;
import app.audio.AudioItem;
import app.filemanager.dialog.DeleteConfirmDialog;
import app.filemanager.model.FileItem;
import landatro.device.manager.pro.R;

/**
 * File-list helpers of the file manager: the long-press menu of one file (share, delete), the
 * audio playlist and the theme colour of the breadcrumb.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Inflates menuId into the long-press menu, titled with the file's name. */
    public static void inflateContextMenu(FileItem item, ContextMenu menu, int menuId, MenuInflater inflater, Activity activity) {
        inflater.inflate(menuId, menu);
        menu.setHeaderTitle(item.file.getName());
    }

    /** Shares the file or asks to delete it; false for any other menu item. */
    public static boolean handleContextItem(Fragment fragment, MenuItem menuItem, FileItem item, Activity activity) {
        int id = menuItem.getItemId();
        if (id == R.id.action_share) {
            Uri uri = FileProvider.getUriForFile(activity, "landatro.device.manager.pro.com.vansuita.pickimage.provider", item.file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(item.mimeType != null ? item.mimeType : "*/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, item.file.getName()));
            return true;
        }
        if (id == R.id.action_delete) {
            DeleteConfirmDialog dialog = new DeleteConfirmDialog();
            dialog.setTargetFragment(fragment, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelable("org.openintents.extra.DIALOG_FILE", item);
            dialog.setArguments(bundle);
            dialog.show(fragment.getParentFragmentManager(), DeleteConfirmDialog.class.getName());
            return true;
        }
        return false;
    }

    /** Plays the folder's audio files in the app's player, starting at index. */
    public static void playAudioList(Fragment fragment, ArrayList<AudioItem> items, int index) {
        MediaUtils.openAudioPlaylist(fragment, items, index);
    }

    /** The colour the current theme gives attr. */
    public static int getThemeColor(Context context, int attr) {
        return app.async.tasks.AppUtils.getAttrColor(context, attr);
    }
}
