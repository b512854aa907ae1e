package app.async.tasks

import landatro.device.manager.activity.GalleryActivity

/**
 * Loads media files from the device.
 * Fetches content based on the selected media type and updates the UI accordingly.
 */
class GalleryMediaLoader(private val activity: GalleryActivity) {

    /**
     * Asynchronously fetches media items based on the selected media type
     * and folder, and updates the UI.
     */
    suspend fun loadMediaFiles() {
        // Use MediaUtils to fetch media items based on the selected media type;
        // each selected type maps to the loader's own type code
        activity.mediaItems = when (activity.mediaType) {
            // This type-to-code mapping (0→2, 1→1, 2→0, 3→4) must match the one in
            // GalleryFoldersLoader. The selected type is also passed unchanged after the folder
            // id, and unknown types give an empty list.
            0 -> MediaUtils.fetchMedia(
                activity,
                2,
                activity.folderId,
                activity.mediaType
            ).first

            1 -> MediaUtils.fetchMedia(
                activity,
                1,
                activity.folderId,
                activity.mediaType
            ).first

            2 -> MediaUtils.fetchMedia(
                activity,
                0,
                activity.folderId,
                activity.mediaType
            ).first

            3 -> MediaUtils.fetchMedia(
                activity,
                4,
                activity.folderId,
                activity.mediaType
            ).first

            else -> ArrayList()
        }

        // Refresh UI with newly loaded data
        activity.loadData()
    }
}
