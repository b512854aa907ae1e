/*
 * Shows a bottom sheet that explains why some permissions are needed, asks for them through Dexter
 * when the positive button is pressed and reports the outcome through a Listener. Callers get the
 * one shared sheet from newInstance, which overwrites its message and permission list. They attach
 * a listener with setListener, then call showIfPermissionsMissing, which either reports a grant at
 * once or shows the sheet. onCreateView copies message into the layout and wires both buttons to
 * companion handlers, which call the listener and then dismiss the sheet allowing state loss.
 */
package app.ui.sheet2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.async.tasks.PermissionUtils
import app.ui.binding.PermissionBinding
import app.util.InputUtils
import landatro.device.manager.pro.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionBottomSheet : BaseBottomSheet() {
    private var listener: Listener? = null
    var message: String? = null
    var permissions: List<String> = listOf()
    lateinit var binding: PermissionBinding

    fun setListener(mListener: Listener): PermissionBottomSheet {
        this.listener = mListener
        return this
    }

    fun showIfPermissionsMissing(context: Context?, manager: FragmentManager) {
        // An empty or blank permission list skips every check and only shows the sheet.
        if (InputUtils.isBlank(permissions)) {
            // p_single?.isAdded == false is false both when the shared sheet is already added and
            // when newInstance was never called, so neither case calls show.
            if (p_single?.isAdded == false) {
                show(manager, sheetTag)
            }
            return
        }
        val fragment = manager.findFragmentByTag(sheetTag)
        if (fragment != null && fragment.isVisible) {
            return
        }
        // Runtime permissions exist only from Android M, so older versions call onGranted right
        // away. A null context cannot check grants and falls through to showing the sheet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context != null && PermissionUtils.arePermissionsGranted(context, *permissions.toTypedArray())) {
                listener?.onGranted()
            } else if (p_single?.isAdded == false) {
                show(manager, sheetTag)
            }
        } else {
            listener?.onGranted()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_bs_permission, container, false)
        binding.messageText.text = message
        binding.positiveButton.setOnClickListener { view: View -> onPositiveClick(this, view) }
        binding.negativeButton.setOnClickListener { view: View -> onNegativeClick(this, view) }
        return binding.root
    }

    // Intentionally does not call super
    override fun onSaveInstanceState(outState: Bundle) {}
    interface Listener {
        fun onGranted()
        fun onPermanentlyDenied()
        fun onNegativeAction()
    }

    companion object {
        val sheetTag: String
            get() = "PermissionBottomSheet"
        private var p_single: PermissionBottomSheet? = null
        /**
         * Always returns the one shared sheet, created on first call under a lock with a second
         * null check. Each call replaces message and permissions, but the text on screen is only
         * set in onCreateView, so a sheet already showing keeps its old message.
         */
        fun newInstance(message: String, vararg permission: String): PermissionBottomSheet? {
            val tag = sheetTag
            if (p_single == null) {
                synchronized(this) {
                    if (p_single == null) {
                        p_single = PermissionBottomSheet()
                    }
                }
            }
            p_single?.message = message
            p_single?.permissions = permission.toList()
            return p_single
        }

        private fun onPositiveClick(sheet: PermissionBottomSheet, view: View) {
            //request permissions
            if (InputUtils.isBlank(sheet.permissions)) {
                sheet.listener?.onGranted()
                sheet.dismissAllowingStateLoss()
                return
            }
            Dexter.withContext(sheet.activity)
                .withPermissions(sheet.permissions)
                .withListener(object : MultiplePermissionsListener {
                    // The listener hears onGranted only when every permission was granted and
                    // onPermanentlyDenied when any is permanently denied. When some are denied but
                    // none permanently, neither is called. The sheet is dismissed in every case.
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report?.areAllPermissionsGranted() == true) {
                            sheet.listener?.onGranted()
                        }
                        if (report?.isAnyPermissionPermanentlyDenied() == true) {
                            sheet.listener?.onPermanentlyDenied()
                        }
                        sheet.dismissAllowingStateLoss()
                    }

                    // Continuing the token lets the system dialog appear without an in-app
                    // rationale. The sheet closes now, while the result still arrives later in
                    // onPermissionsChecked.
                    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                        sheet.dismissAllowingStateLoss()
                    }

                }).check()
        }

        private fun onNegativeClick(sheet: PermissionBottomSheet, view: View) {
            sheet.listener?.onNegativeAction()
            sheet.dismissAllowingStateLoss()
        }
    }
}
