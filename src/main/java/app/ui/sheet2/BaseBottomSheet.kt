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
    private companion object {
        // Sheets that are started, most recently started last.
        val started = ArrayList<BaseBottomSheet>()
    }

    override fun onStart() {
        super.onStart()
        synchronized(started) {
            started.remove(this)
            started.add(this)
        }
        // The supplier reads the context of the most recently started sheet that is still
        // started each time it is called, so it yields null while no sheet is started.
        CoroutineUtils.setContextSupplier { synchronized(started) { started.lastOrNull() }?.context }
    }

    override fun onStop() {
        synchronized(started) { started.remove(this) }
        super.onStop()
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
