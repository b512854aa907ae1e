package app.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import landatro.device.manager.rxjava.AutoDisposable
import app.async.tasks.BaseActivity
import app.ui.dialog2.DialogButtonCallbacks
import app.util.AppPreferences
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@Suppress("SameParameterValue")
abstract class BaseFragment : InjectableFragment() {

    protected val disposables = AutoDisposable()

    @Inject
    lateinit var prefs: AppPreferences

    fun showLoader() {
        // Does nothing unless the host activity is a BaseActivity.
        when (val activity = activity) {
            is BaseActivity -> activity.showWaitDialog()
        }
    }

    fun hideLoader() {
        when (val activity = activity) {
            is BaseActivity -> activity.dismissWaitDialog()
        }
    }

    /**
     * With null callbacks both buttons only close the dialog.
     */
    fun showConfirmDialog(
        title: String = "",
        msg: String = "",
        okBtn: String = "",
        negBtn: String = "",
        callbacks: DialogButtonCallbacks? = null
    ) {
        // When the fragment has no context, no dialog is built or shown.
        val dialog = context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(okBtn) { dialog, which ->
                    callbacks?.onPositive(dialog)
                }
                .setNegativeButton(negBtn) { dialog, which ->
                    callbacks?.onNegative(dialog)
                }.create()
        }
        dialog?.show()
    }

    fun showToast(msg: Any) {
        // toString lets any value be shown.
        Toast.makeText(context, msg.toString(), Toast.LENGTH_SHORT).show()
    }

    /**
     * Usable only inside subclasses, since it is a member extension.
     */
    fun Disposable.addDisposable() {
        disposables.addDisposable(this)
    }

    @JvmName("addDisposableOf")
    fun addDisposable(disposable: Disposable) {
        disposables.addDisposable(disposable)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the container follows the lifecycle before the onViewCreated
        // hooks add any subscriptions.
        disposables.observeLifecycle(lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed order: bindViews, loadData, setUpViews, setUpListeners; loadData runs before
        // setUpViews, so it cannot rely on anything setUpViews initializes.
        bindViews(view)
        loadData()
        setUpViews()
        setUpListeners()
    }

    /**
     *  This method is mainly for binding all views when the view is created.
     *  this method will be called first when view -> onViewCreated() is called.
     */
    abstract fun bindViews(view: View)

    /**
     *  this method will be mainly used if you need to load the data or this is
     *  the place where you need to to execute some initial process in this fragment.
     *  this will be called after bindViews() method being called.
     */
    abstract fun loadData()

    /**
     *  this is the place where you can initialize some view related data or
     *  variables in this fragment.
     */
    abstract fun setUpViews()

    /**
     *  this method will be used for setting up the listeners
     *  like click event or any other important listener.
     *  this method will be called after setUpViews() method being called.
     */
    abstract fun setUpListeners()
}
