/*
 * Keeps MediaFolderActivity's title in step with the pager. Each page selection stores the
 * position in currentPosition and shows the name, path and formatted size of the mediaItems entry
 * at that position.
 */
package app.filemanager;

import androidx.viewpager2.widget.ViewPager2;

import landatro.device.manager.filemanager.activity.MediaFolderActivity;

import app.ui.binding.MediaActivityBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaFolderPageListener extends ViewPager2.OnPageChangeCallback {
    public final MediaFolderActivity mediaActivity;

    public MediaFolderPageListener(MediaFolderActivity activity) {
        mediaActivity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        mediaActivity.currentPosition = position;
        MediaActivityBinding binding = mediaActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // trimIndent strips the shared leading spaces and the blank first and last lines, leaving
        // three lines such as Name :  a.jpg, File Path :  /x/a.jpg and a File Size line; position
        // must be a valid mediaItems index.
        binding.title.setText(StringsKt.trimIndent(new StringBuilder("\n                    Name :  ").append(mediaActivity.mediaItems.get(position).fileName).append("\n                    File Path :  ").append(mediaActivity.mediaItems.get(position).filePath).append("\n                    File Size :  ").append(MediaFolderActivity.formatFileSize(mediaActivity.mediaItems.get(position).fileSize)).append("\n                    ").toString()));
    }
}
