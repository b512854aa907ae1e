/*
 * Asks the user to confirm deleting one file taken from the fragment arguments. On OK, it deletes
 * that file, or a directory's whole tree, in an AsyncTask while a progress dialog is shown. It
 * then reports success or failure in a toast and tells the target FileListFragment to reload.
 */
package app.filemanager.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.async.tasks.AppUtils
import app.filemanager.model.FileItem
import app.filemanager.fragments.FileListFragment
import landatro.device.manager.pro.R
import java.io.File

/**
 * File Deletion Dialog
 */
@Suppress("DEPRECATION")
class DeleteConfirmDialog : DialogFragment() {
    private var fileInfo: FileItem? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, because !! throws if the fragment was created without them.
        fileInfo = arguments!!.getParcelable("org.openintents.extra.DIALOG_FILE")
    }

    internal inner class DeleteFilesTask : AsyncTask<File, Void?, Void?>() {
        val progressDialog = ProgressDialog(activity)
        // Stays 1 only while every delete succeeds
        private var success = 1
        /**
         * Deletes children before their parent, because File.delete fails on a directory that
         * still has entries.
         */
        private fun deleteRecursively(file: File) {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (f in files) {
                    if (f.isDirectory) {
                        deleteRecursively(f)
                    } else {
                        // Combining with "and" means that once success is 0, it stays 0 for the
                        // rest of the tree.
                        val b = success and if (f.delete()) 1 else 0
                        success = b
                    }
                }
            }
            // This line also deletes a plain file, since listFiles returns null for one, so single
            // files and directories share this path.
            success = success and if (file.delete()) 1 else 0
        }

        override fun onPreExecute() {
            progressDialog.setMessage(activity!!.getString(R.string.deleting))
            progressDialog.isIndeterminate = true
            progressDialog.show()
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: File): Void? {
            val toDelete = params[0]
            deleteRecursively(toDelete)
            return null
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Void?) {
            Toast.makeText(progressDialog.context, if (success == 0) R.string.delete_failure else R.string.delete_success, Toast.LENGTH_LONG).show()
            (targetFragment as FileListFragment).loadFiles()
            progressDialog.dismiss()
            targetFragment!!.activity!!.applicationContext
            fileInfo!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(activity)
                .setInverseBackgroundForced(AppUtils.isDarkTheme(activity))
        val builder = alertDialogBuilder.setTitle(getString(R.string.really_delete, fileInfo!!.name))
                .setPositiveButton(android.R.string.ok
                ) { dialog, which ->
                    val task = DeleteFilesTask()
                    // The file becomes params[0] in doInBackground.
                    task.execute(fileInfo!!.file)
                }
        return builder
                .setIcon(fileInfo!!.icon)
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }
}
