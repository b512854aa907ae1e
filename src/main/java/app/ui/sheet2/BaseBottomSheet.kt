package app.ui.sheet2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.async.tasks.BaseActivity
import app.monitor.data.CoroutineUtils
import landatro.device.manager.rxjava.AutoDisposable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    init {
        // The supplier reads this fragment's context each time it is called, so it yields null
        // before attach and after detach.
        CoroutineUtils.setContextSupplier { context }
    }

    val autoDisposable: AutoDisposable = AutoDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscriptions are disposed of according to this fragment's lifecycle, starting once the
        // view exists.
        autoDisposable.observeLifecycle(lifecycle)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        //transparent background
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    fun notifyHostPrimary() {
        val host = activity
        if (host is BaseActivity) {
            host.dismissWaitDialog()
        }
    }

    fun notifyHostSecondary() {
        val host = activity
        if (host is BaseActivity) {
            host.showWaitDialog()
        }
    }
}
