// Vault tab: the albums of one media type, each opening the vault gallery of that album.
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.async.tasks.AppUtils
import app.crypto.FileCipher
import app.data.media.entity.MediaAlbumSummary
import app.injection.AppComponent
import app.injection.BaseApplication
import app.model.CounterItem
import app.ui.adapter.MediaFolderAdapter
import app.ui.binding.TextListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import landatro.device.manager.activity.VaultLockedGallery
import landatro.device.manager.pro.R
import landatro.device.manager.room.vault.VaultDatabase

class MediaListFragment : Fragment() {

    private lateinit var binding: TextListBinding
    private var albumsSubscription: Disposable? = null

    /** 0 photos, 1 videos, 2 audios, 3 documents, as the vault tabs are numbered. */
    private val mediaType: Int by lazy { arguments?.getInt(ARG_MEDIA_TYPE) ?: 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vault, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val cipher = ((context.applicationContext as BaseApplication).generatedComponent() as AppComponent).buildFileHelper()
        // The album list follows the table, so files moved in or restored show up at once.
        albumsSubscription = VaultDatabase.getInstance(context).getVaultDao().getAlbumSummaries(mediaType)
            .map { albums -> albums.mapTo(ArrayList()) { toFolderItem(context, cipher, it) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showAlbums(it) }, { it.printStackTrace() })
    }

    override fun onDestroyView() {
        albumsSubscription?.dispose()
        super.onDestroyView()
    }

    /**
     * The row shows a decrypted copy of the album's thumbnail; url stays blank while some of the
     * album's files are not yet on Drive, which shows the syncing marker.
     */
    private fun toFolderItem(context: Context, cipher: FileCipher, album: MediaAlbumSummary) = CounterItem().apply {
        title = album.album
        subtitle = album.album
        count = album.filesCount
        description = if (album.thumbPath.isNullOrBlank()) album.destPath
        else AppUtils.resolveDestinationFile(context, cipher, album).path
        url = if (album.unSyncedFiles > 0) "" else album.driveFileId
    }

    private fun showAlbums(albums: ArrayList<CounterItem>) {
        binding.txtInfo.visibility = if (albums.isEmpty()) View.VISIBLE else View.GONE
        binding.txtInfo.text = getString(R.string.empty)
        binding.recyclerView.adapter = MediaFolderAdapter(mediaType, albums) { album ->
            startActivity(
                Intent(requireContext(), VaultLockedGallery::class.java)
                    .putExtra("ARG_ALBUM_NAME", album.subtitle)
                    .putExtra("ARG_MEDIA_TYPE", mediaType)
            )
        }
    }

    companion object {
        private const val ARG_MEDIA_TYPE = "ARG_MEDIA_TYPE"

        fun newInstance(mediaType: Int) = MediaListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MEDIA_TYPE, mediaType) }
        }
    }
}
