package app.async.tasks

import landatro.device.manager.activity.GalleryActivity

/**
 * Loads folders containing media to display in the gallery view.
 * Uses MediaUtils to fetch folder data based on media type.
 */
class GalleryFoldersLoader(private val activity: GalleryActivity) {

    /**
     * Asynchronously fetches the media folders based on the selected media type
     * and updates the UI.
     */
    suspend fun loadFolders() {
        // Use MediaUtils to fetch folders depending on the selected media type;
        // each selected type maps to the loader's own type code
        activity.folderList = when (activity.mediaType) {
            // Selected types 0 to 3 map to loader codes 2, 1, 0 and 4. Any other type yields an
            // empty list, and loadData still runs. Only the first element of the returned pair is
            // kept.
            0 -> MediaUtils.fetchFolders(activity, 2).first
            1 -> MediaUtils.fetchFolders(activity, 1).first
            2 -> MediaUtils.fetchFolders(activity, 0).first
            3 -> MediaUtils.fetchFolders(activity, 4).first
            else -> ArrayList()
        }

        // Refresh the UI with the fetched folder data
        activity.loadData()
    }

}
