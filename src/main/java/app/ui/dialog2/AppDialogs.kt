/*
 * Builds the app's custom and Material dialogs, wires their views to listeners supplied by the
 * caller, and starts or stops the overlay services tied to permission prompts. Most show methods
 * inflate a layout into a title-less Dialog and look up views with non-null assertions. They then
 * attach click lambdas that hand off to small handlers and show the dialog; the handlers usually
 * run the caller's listener and then dismiss. Three fields are shared across calls: currentAlert
 * keeps one message dialog from showMessageDialog on screen at a time, fileDeleteDialog holds the
 * latest file-delete dialog, and pendingPermission records the permission passed to
 * startPermissionHud on its HUD branch. In the send-options dialog, the two tab clicks keep the
 * dialog open and swap the list of share targets instead.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import landatro.device.manager.pro.R
import landatro.device.manager.service.HUD
import landatro.device.manager.service.HUDAppStat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.files.listeners.OnIntCountListener
import app.util.AppPreferences
import app.util.ButtonWord
import app.device.util.ShareHelper
import app.util.time.AppUtils
import app.ui.adapter.ChooserAdapter

object AppDialogs {

    /**
     * startPermissionHud sets this just before it starts the HUD service. The app-usage branch
     * leaves it unchanged, so it can still hold a value from an earlier call.
     */
    @JvmField var pendingPermission: String = ""
    /**
     * The Material dialog last shown by showMessageDialog. A new call dismisses it first if it is
     * still showing. The field keeps the reference even after the user closes the dialog.
     */
    @JvmField var currentAlert: AlertDialog? = null
    /**
     * Latest dialog from showFileDeleteDialog. Each call overwrites this reference without
     * dismissing the dialog it held, so an older dialog is no longer reachable through this field
     * once a new one is shown.
     */
    @JvmField var fileDeleteDialog: Dialog? = null

    /**
     * Shows the overlay-permission prompt, or does nothing when context is null. The no text and
     * the grant text each run their listener and then dismiss. The checkbox listener is passed
     * straight through and never dismisses.
     */
    @JvmStatic fun showOverlayPermissionDialog(
        context: Context?,
        noClick: View.OnClickListener,
        grantClick: View.OnClickListener,
        checkListener: CompoundButton.OnCheckedChangeListener
    ) {

        if (context != null) {
            // Dialog_2 style with no title bar. requestWindowFeature has to come before
            // setContentView, because Android rejects window features once content has been added.
            val alertDialog = Dialog(context, R.style.Dialog_2)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setContentView(R.layout.overlay_permission_alert)

            // The helper receives the dialog, two MATCH_PARENT sizes, a flag and the id of the no
            // text, and its result is cast to TextView. A view of another type under that id would
            // throw ClassCastException here.
            val dialogView = AppUtils.setLayoutAndFindView(
                alertDialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true,
                R.id.noTxt
            ) as TextView

            // Non-null assertions: a layout missing either id throws NullPointerException before
            // the dialog appears.
            val grant = alertDialog.findViewById<TextView>(R.id.grantPermissionTxt)!!
            val check = alertDialog.findViewById<CheckBox>(R.id.checkPermit)!!

            // Each click lambda passes the tapped view, as it, on to the handler.
            dialogView.setOnClickListener { onNoClick(noClick, alertDialog, it) }
            grant.setOnClickListener { onGrantClick(grantClick, alertDialog, it) }
            check.setOnCheckedChangeListener(checkListener)

            alertDialog.show()
        }
    }

    /**
     * Forwards the no tap to the caller first and dismisses afterwards, so the listener runs while
     * the dialog is still showing.
     */
    private fun onNoClick(
        noClick: View.OnClickListener,
        alertDialog: Dialog,
        it: View
    ) {
        noClick.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Same order as onNoClick, for the grant text: the caller's listener runs, then the dialog is
     * dismissed.
     */
    private fun onGrantClick(
        giveClick: View.OnClickListener,
        alertDialog: Dialog,
        it: View
    ) {
        giveClick.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Yes/no prompt built on showMessageDialog. The two view listeners are wrapped in
     * DismissAndForwardListener and DismissAndRunListener so they fit the DialogInterface button
     * slots. The negative button gets noText and the positive button gets yesText. Returns the
     * shown dialog, which is also stored in currentAlert.
     */
    @JvmStatic fun showConfirmDialog(
        context: Context,
        title: String,
        noText: String,
        yesText: String,
        noClick: View.OnClickListener?,
        yesClick: View.OnClickListener?
    ): Dialog? {
        return showMessageDialog(
            context, title, noText, yesText,
            DismissAndForwardListener(noClick),
            DismissAndRunListener(yesClick)
        )
    }

    /**
     * Shows title as the message of a Material alert with a positive and a negative button,
     * replacing any alert this method showed before. A null click listener still leaves a working
     * button, since AlertDialog buttons dismiss the dialog on press by default. The return type is
     * nullable, but the value comes from show() on a fresh builder.
     */
    @JvmStatic fun showMessageDialog(
        context: Context,
        title: String,
        noText: String,
        yesText: String,
        negativeClick: DialogInterface.OnClickListener?,
        positiveClick: DialogInterface.OnClickListener?
    ): Dialog? {
        // Only a dialog that is still showing is dismissed. One that is already closed stays
        // referenced until the assignment below replaces it.
        if (currentAlert != null && currentAlert!!.isShowing) {
            currentAlert?.dismiss()
        }
        // show() both builds and displays the dialog, so right after this line the field points at
        // the dialog just put on screen.
        currentAlert = MaterialAlertDialogBuilder(context)
            .setMessage(title)
            .setPositiveButton(yesText, positiveClick)
            .setNegativeButton(noText, negativeClick)
            .show()

        return currentAlert
    }

    /**
     * Generic handler for custom dialogs. It runs the listener when it is non-null, then dismisses
     * in every case, so a null listener still closes the dialog.
     */
    @JvmStatic fun onPositiveClick(
        positiveClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        positiveClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Mirror of onPositiveClick for the negative choice, with the same listener-then-dismiss
     * order.
     */
    @JvmStatic fun onNegativeClick(
        negativeClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        negativeClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * The tapped view is ignored; this only dismisses.
     */
    @JvmStatic fun onDismissClick(alertDialog: Dialog, it: View) {
        alertDialog.dismiss()
    }

    /**
     * For DialogInterface buttons. It dismisses first, then calls the listener with a null view,
     * so the listener must not read its argument. The which value is ignored.
     */
    @JvmStatic fun onNegativeButtonClick(
        listener: View.OnClickListener?,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        listener?.onClick(null)
    }

    /**
     * Same body as onNegativeButtonClick; the two differ only by name, so either button wiring
     * behaves the same way.
     */
    @JvmStatic fun onPositiveButtonClick(
        listener: View.OnClickListener?,
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
        listener?.onClick(null)
    }

    /**
     * Starts the overlay service that matches permission. A match with the app-usage instruction
     * string picks HUDAppStat. Any other text, including one this code does not know, picks HUD
     * after saving the text in pendingPermission. Both branches pass a new Handler and 5000 to
     * AppUtils unchanged.
     */
    @JvmStatic fun startPermissionHud(
        context: Context,
        permission: String
    ) {
        // Compares against the resolved resource text, so the caller has to pass exactly that
        // string, not a key or an id.
        if (permission ==
            context.getString(R.string.instruction_app_usage_permission)
        ) {
            val appStatIntent = AppUtils.newIntent(context, HUDAppStat::class.java)
            // Handler() binds to the calling thread's Looper, so this method must run on a thread
            // that has one, such as the main thread; otherwise the constructor throws.
            AppUtils.startAppStatHudService(context, appStatIntent, Handler(), 5000)
        } else {
            // Saved before the start call, so the value is already in place when
            // AppUtils.startHudService runs.
            pendingPermission = permission
            val hudIntent = AppUtils.newIntent(context, HUD::class.java)
            AppUtils.startHudService(context, hudIntent, Handler(), 5000)
        }
    }

    /**
     * Does nothing when context is null; otherwise asks the system to stop the service named by
     * intent.
     */
    @JvmStatic fun stopHudServiceSafely(context: Context?, intent: Intent) {
        context?.stopService(intent)
    }

    /**
     * Shows the share chooser, or nothing when context is null. Two tabs, the apk link text and
     * the apk file text, swap the target list in place and keep the dialog open. The eight app
     * icons and the two more-options areas call their listener and close the dialog, and the close
     * button only closes it. Picks in the list go to recyclerClickListener through ChooserAdapter.
     */
    @JvmStatic fun showSendOptions(
        context: Context?,
        recyclerClickListener: OnIntCountListener,
        apkLinkOptionOnClick: View.OnClickListener?,
        apkFileOptionOnClick: View.OnClickListener?,
        smsOptionOnClick: View.OnClickListener?,
        emailLinkOptionOnClick: View.OnClickListener?,
        whatsAppOptionOnClick: View.OnClickListener?,
        facebookOptionOnClick: View.OnClickListener?,
        bluetoothOptionOnClick: View.OnClickListener?,
        emailFileOptionOnClick: View.OnClickListener?,
        skypeOptionOnClick: View.OnClickListener?,
        wifiOptionOnClick: View.OnClickListener?,
        moreLinkOptionOnClick: View.OnClickListener?,
        moreFileOptionOnClick: View.OnClickListener?
    ) {

        if (context != null) {
            val alertDialog = Dialog(context, R.style.Dialog_2)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setContentView(R.layout.app_send_option_alert)

            // The apk link text comes from the helper and is kept as views; it acts as the link
            // tab below.
            val views = AppUtils.setLayoutAndFindView(
                alertDialog,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true,
                R.id.apkLinkTxt
            ) as TextView

            val apkFileTxt = alertDialog.findViewById<TextView>(R.id.apkFileTxt)!!
            val smsOptionImg = alertDialog.findViewById<ImageButton>(R.id.smsImgBtn)!!
            val emailLinkImg = alertDialog.findViewById<ImageButton>(R.id.emailLinkImgBtn)!!
            val whatsAppImg = alertDialog.findViewById<ImageButton>(R.id.whatsImgBtn)!!
            val fbImg = alertDialog.findViewById<ImageButton>(R.id.fbImgBtn)!!
            val bluetoothImg = alertDialog.findViewById<ImageButton>(R.id.bluetoothImgBtn)!!
            val emailFileImg = alertDialog.findViewById<ImageButton>(R.id.emailFileImgBtn)!!
            val skypeImg = alertDialog.findViewById<ImageButton>(R.id.skypeImgBtn)!!
            val wifiImg = alertDialog.findViewById<ImageButton>(R.id.wifiImgBtn)!!
            // Each way to send reads its word under its image.
            for (button in listOf(smsOptionImg, emailLinkImg, whatsAppImg, fbImg, bluetoothImg, emailFileImg, skypeImg, wifiImg)) {
                ButtonWord.writeUnder(button)
            }
            val apkLinkOptionRel = alertDialog.findViewById<LinearLayout>(R.id.apkLinkOptionLin)!!
            val apkFileOptionRel = alertDialog.findViewById<LinearLayout>(R.id.apkFileOptionLin)!!
            val moreLinkOptionImg = alertDialog.findViewById<RelativeLayout>(R.id.moreOptionLinkRel)!!
            val moreFileOptionImg = alertDialog.findViewById<RelativeLayout>(R.id.moreOptionFileRel)!!
            val linkRel = alertDialog.findViewById<RelativeLayout>(R.id.linkRel)!!
            val fileRel = alertDialog.findViewById<RelativeLayout>(R.id.fileRel)!!

            // Before any tab is tapped, the list starts with SEND_MULTIPLE targets for the APK
            // MIME type, the same query that onApkFileSelected runs.
            val recyclerView = alertDialog.findViewById<RecyclerView>(R.id.Rv)!!
            val intentList =  ShareHelper.findShareTargets(
                context, "android.intent.action.SEND_MULTIPLE",
                "application/vnd.android.package-archive"
            )
            // A RecyclerView lays out no items without a layout manager, so one is set together
            // with the adapter.
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = ChooserAdapter(context, intentList, recyclerClickListener)

            // Tab clicks reload the list but never dismiss, so the user can switch tabs as often
            // as they like.
            views.setOnClickListener {
                onApkLinkSelected(
                    apkLinkOptionOnClick, views,
                    context, apkFileTxt, recyclerView, recyclerClickListener, it
                )
            }

            apkFileTxt.setOnClickListener {
                onApkFileSelected(
                    apkFileOptionOnClick, apkFileTxt, context,
                    views, recyclerView, recyclerClickListener, it
                )
            }

            // Each icon below calls its own listener, skipped when null, and then dismisses the
            // dialog.
            smsOptionImg.setOnClickListener { onSmsOptionClick(smsOptionOnClick, alertDialog, it) }

            emailLinkImg.setOnClickListener {
                onEmailLinkOptionClick(
                    emailLinkOptionOnClick,
                    alertDialog,
                    it
                )
            }

            whatsAppImg.setOnClickListener {
                onWhatsAppOptionClick(
                    whatsAppOptionOnClick,
                    alertDialog,
                    it
                )
            }

            fbImg.setOnClickListener { onFacebookOptionClick(facebookOptionOnClick, alertDialog, it) }

            bluetoothImg.setOnClickListener { onBluetoothOptionClick(bluetoothOptionOnClick, alertDialog, it) }

            emailFileImg.setOnClickListener {
                onEmailFileOptionClick(
                    emailFileOptionOnClick,
                    alertDialog,
                    it
                )
            }

            skypeImg.setOnClickListener { onSkypeOptionClick(skypeOptionOnClick, alertDialog, it) }

            wifiImg.setOnClickListener { onWifiOptionClick(wifiOptionOnClick, alertDialog, it) }

            // The more-options areas behave like the icons: the listener runs, then the dialog is
            // dismissed.
            moreLinkOptionImg.setOnClickListener {
                onMoreLinkOptionClick(
                    moreLinkOptionOnClick,
                    alertDialog,
                    it
                )
            }

            moreFileOptionImg.setOnClickListener {
                onMoreFileOptionClick(
                    moreFileOptionOnClick,
                    alertDialog,
                    it
                )
            }

            val closeBtn = alertDialog.findViewById<ImageButton>(R.id.closeImg)!!
            // The close button gets the same ButtonWord treatment as the share icons above.
            ButtonWord.writeUnder(closeBtn)

            // Closes the dialog without calling any listener from the caller.
            closeBtn.setOnClickListener { onCloseClick(alertDialog, it) }

            alertDialog.show()
        }
    }

    /**
     * Link tab handler. It runs the caller's listener and highlights the link tab with the
     * apk_link_btn background and white text. It then clears the file tab (resource 0 removes its
     * background, and its text turns primary-colored) and reloads the list. Example: after a link
     * tap the list holds SEND targets for text/plain, and a later file tap swaps back to
     * SEND_MULTIPLE targets for the APK type. Unlike the file handler, this one is public.
     */
    @JvmStatic fun onApkLinkSelected(
        apkLinkOptionOnClick: View.OnClickListener?,
        views: TextView,
        context: Context,
        apkFileTxt: TextView,
        recyclerView: RecyclerView,
        onItemClickListener: OnIntCountListener,
        view: View?
    ) {
        apkLinkOptionOnClick?.onClick(view)
        views.setBackgroundResource(R.drawable.apk_link_btn)
        views.setTextColor(ContextCompat.getColor(context, R.color.white))
        apkFileTxt.setBackgroundResource(0)
        apkFileTxt.setTextColor(context.getResources().getColor(R.color.colorPrimary))

        // Every tap runs a new query and builds a new adapter and layout manager, replacing the
        // old ones instead of updating them.
        val intentList =  ShareHelper.findShareTargets(
            context, "android.intent.action.SEND",
            "text/plain"
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter=ChooserAdapter(context, intentList, onItemClickListener)
    }

    /**
     * File tab handler, the mirror of onApkLinkSelected. It highlights the file tab with
     * apk_file_btn and white text, clears the link tab, and loads SEND_MULTIPLE targets for the
     * APK MIME type, the same list the dialog opened with.
     */
    private fun onApkFileSelected(
        apkFileOptionOnClick: View.OnClickListener?,
        apkFileTxt: TextView,
        context: Context,
        views: TextView,
        recyclerView: RecyclerView,
        onItemClickListener: OnIntCountListener,
        view: View?
    ) {
        apkFileOptionOnClick?.onClick(view)
        apkFileTxt.setBackgroundResource(R.drawable.apk_file_btn)
        apkFileTxt.setTextColor(ContextCompat.getColor(context, R.color.white))
        views.setBackgroundResource(0)
        views.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        val intentList =  ShareHelper.findShareTargets(
            context, "android.intent.action.SEND_MULTIPLE",
            "application/vnd.android.package-archive"
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter=ChooserAdapter(context, intentList, onItemClickListener)
    }

    /**
     * This and the nine option handlers after it share one pattern: a non-null listener receives
     * the tapped view, then the dialog is dismissed even when the listener is null.
     */
    private fun onSmsOptionClick(
        smsOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        smsOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onEmailLinkOptionClick(
        emailLinkOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        emailLinkOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onWhatsAppOptionClick(
        whatsAppOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        whatsAppOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onFacebookOptionClick(
        facebookOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        facebookOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onBluetoothOptionClick(
        bluetoothOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        bluetoothOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onEmailFileOptionClick(
        emailFileOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        emailFileOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSkypeOptionClick(
        skypeOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        skypeOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onWifiOptionClick(
        wifiOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        wifiOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onMoreLinkOptionClick(
        moreLinkOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        moreLinkOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onMoreFileOptionClick(
        moreFileOptionOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        moreFileOptionOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Only dismisses; the view is unused.
     */
    private fun onCloseClick(alertDialog: Dialog, it: View) {
        alertDialog.dismiss()
    }

    /**
     * Same body as stopHudServiceSafely: nothing happens for a null context.
     */
    @JvmStatic fun stopServiceSafely(context: Context?, intent: Intent) {
        context?.stopService(intent)
    }

    /**
     * Touch handler for a popup. An outside touch dismisses the popup and returns true to mark the
     * event consumed. Every other action returns false, so normal handling continues. v is unused.
     */
    @JvmStatic fun onPopupTouch(pw: PopupWindow, v: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_OUTSIDE) {
            pw.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Same logic as onPopupTouch under another name.
     */
    @JvmStatic fun onFinalPopupTouch(finalPw: PopupWindow, v: View, event: MotionEvent): Boolean {
        return if (event.action == MotionEvent.ACTION_OUTSIDE) {
            finalPw.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Shows a full-screen what's-new dialog whose body is parsed as HTML. A back press or a touch
     * outside closes it without calling updateOnClick. Only the update text runs that listener,
     * then dismisses.
     */
    @JvmStatic fun showWhatsNewDialog(
        context: Context,
        titleTxtStr: String,
        whatsNewStr: String,
        btnStr: String,
        updateOnClick: View.OnClickListener?
    ) {
        val alertDialog = Dialog(context, R.style.Dialog_2)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(R.layout.whats_new_alert)
        // Stretches the window to full screen after the content is set. The non-null assertion
        // throws if the dialog has no window.
        alertDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        alertDialog.setCancelable(true)
        alertDialog.setCanceledOnTouchOutside(true)

        val whatsNewTxt = alertDialog
            .findViewById<TextView>(R.id.whatsNewTxt)
        val title = alertDialog.findViewById<TextView>(R.id.titleTxt)

        // The flag overload of Html.fromHtml exists from API 24 (N) on; older versions use the
        // single-argument form. LEGACY mode separates block elements with blank lines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            whatsNewTxt!!.text =
                Html.fromHtml(whatsNewStr, Html.FROM_HTML_MODE_LEGACY)
        } else {
            whatsNewTxt!!.text = Html.fromHtml(whatsNewStr)
        }
        // The title is set as plain text, not parsed as HTML.
        title!!.text = titleTxtStr

        val updateBtn = alertDialog
            .findViewById<TextView>(R.id.updateTxt)
        updateBtn!!.text = btnStr
        updateBtn.setOnClickListener {
            onUpdateButtonClick(updateOnClick, alertDialog, it)
        }
        alertDialog.show()
    }

    private fun onUpdateButtonClick(
        updateOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        updateOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Checkbox listener: stores isChecked under the key android_6_alert and applies it. With null
     * preferences nothing is written. buttonView is unused.
     */
    @JvmStatic fun onAndroid6AlertToggled(
        appPreferences: AppPreferences?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        appPreferences?.editor?.putBoolean("android_6_alert", isChecked)
        appPreferences?.editor?.apply()
    }

    /**
     * Shows the file-delete dialog and returns its text view so the caller can write into it.
     * Returns null only when context is null. The dialog is also kept in fileDeleteDialog.
     */
    @JvmStatic fun showFileDeleteDialog(context: Context?): TextView? {
        if (context == null) return null

        // Uses Dialog_3, where the other custom dialogs here use Dialog_2.
        fileDeleteDialog = Dialog(context, R.style.Dialog_3)
        fileDeleteDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fileDeleteDialog?.setContentView(R.layout.file_delete_alert_view)
        // The field was just assigned, so these ?. calls reach the new dialog; the non-null
        // assertion fails only if the dialog has no window.
        fileDeleteDialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Cancelable, so a back press closes the dialog, and fileDeleteDialog still holds the
        // reference afterwards.
        fileDeleteDialog?.setCancelable(true)

        val mTextView = fileDeleteDialog
            ?.findViewById<TextView>(R.id.deleteFileTxt)!!

        val mScrollView = fileDeleteDialog
            ?.findViewById<ScrollView>(R.id.mScrollView)!!

        // It makes sure the scrollview is always scrolled to the bottom
        mScrollView.fullScroll(ScrollView.FOCUS_DOWN)
        // Shown after the views are looked up, so the caller receives the text view of a dialog
        // that is on screen.
        fileDeleteDialog?.show()

        return mTextView
    }

    /**
     * Combined chooser for view mode and sort order. It offers nine view-mode rows (large, medium
     * and small icons, lists and details) and eight sort buttons. The current choice is marked
     * from selectedOption and sortType, and any tap runs that option's listener and dismisses.
     */
    @JvmStatic fun showSortDialog(
        context: Context,
        selectedOption: String,
        sortType: String,
        largeIconOnClick: View.OnClickListener?,
        mediumIconOnClick: View.OnClickListener?,
        smallIconOnClick: View.OnClickListener?,
        largeListOnClick: View.OnClickListener?,
        mediumListOnClick: View.OnClickListener?,
        smallListOnClick: View.OnClickListener?,
        largeDetailsOnClick: View.OnClickListener?,
        mediumDetailsOnClick: View.OnClickListener?,
        smallDetailsOnClick: View.OnClickListener?,
        nameAscOnClick: View.OnClickListener?,
        nameDescOnClick: View.OnClickListener?,
        sizeAscOnClick: View.OnClickListener?,
        sizeDescOnClick: View.OnClickListener?,
        modifiedDateAscOnClick: View.OnClickListener?,
        modifiedDateDescOnClick: View.OnClickListener?,
        typeAscOnClick: View.OnClickListener?,
        typeDescOnClick: View.OnClickListener?
    ) {
        val alertDialog = Dialog(context, R.style.Dialog_2)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(R.layout.multiple_view)

        // The large-icon row is fetched through the helper, which also receives the MATCH_PARENT
        // sizes and the flag; the other rows are plain lookups.
        val largeIconsLin = AppUtils.setLayoutAndFindView(
            alertDialog,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true,
            R.id.largeIconLin
        ) as LinearLayout

        val mediumIconsLin = alertDialog.findViewById<LinearLayout>(R.id.mediumIconLin)!!
        val smallIconsLin = alertDialog.findViewById<LinearLayout>(R.id.smallIconLin)!!
        val largeListsLin = alertDialog.findViewById<LinearLayout>(R.id.largeListLin)!!
        val mediumListsLin = alertDialog.findViewById<LinearLayout>(R.id.mediumListLin)!!
        val smallListsLin = alertDialog.findViewById<LinearLayout>(R.id.smallListLin)!!
        val largeDetailsLin = alertDialog.findViewById<LinearLayout>(R.id.largeDetailsLin)!!
        val mediumDetailsLin = alertDialog.findViewById<LinearLayout>(R.id.mediumDetailsLin)!!
        val smallDetailsLin = alertDialog.findViewById<LinearLayout>(R.id.smallDetailsLin)!!

        // All nine images start disabled, so only the one matched below ends up enabled.
        val largeIconImg = alertDialog.findViewById<ImageView>(R.id.largeIconImg)!!
        largeIconImg.isEnabled = false
        val mediumIconImg = alertDialog.findViewById<ImageView>(R.id.mediumIconImg)!!
        mediumIconImg.isEnabled = false
        val smallIconImg = alertDialog.findViewById<ImageView>(R.id.smallIconImg)!!
        smallIconImg.isEnabled = false
        val largeListImg = alertDialog.findViewById<ImageView>(R.id.largeListImg)!!
        largeListImg.isEnabled = false
        val mediumListImg = alertDialog.findViewById<ImageView>(R.id.mediumListImg)!!
        mediumListImg.isEnabled = false
        val smallListImg = alertDialog.findViewById<ImageView>(R.id.smallListImg)!!
        smallListImg.isEnabled = false
        val largeDetailsImg = alertDialog.findViewById<ImageView>(R.id.largeDetailImg)!!
        largeDetailsImg.isEnabled = false
        val mediumDetailsImg = alertDialog.findViewById<ImageView>(R.id.mediumDetailImg)!!
        mediumDetailsImg.isEnabled = false
        val smallDetailsImg = alertDialog.findViewById<ImageView>(R.id.smallDetailImg)!!
        smallDetailsImg.isEnabled = false

        val nameAscBtn = alertDialog.findViewById<ImageButton>(R.id.nameAscImgBtn)!!
        val nameDescBtn = alertDialog.findViewById<ImageButton>(R.id.nameDescImgBtn)!!
        val sizeAscBtn = alertDialog.findViewById<ImageButton>(R.id.sizeAscImgBtn)!!
        val sizeDescBtn = alertDialog.findViewById<ImageButton>(R.id.sizeDescImgBtn)!!
        val modifiedDateAscBtn = alertDialog.findViewById<ImageButton>(R.id.modifiedDataAscImgBtn)!!
        val modifiedDateDescBtn = alertDialog.findViewById<ImageButton>(R.id.modifiedDataDescImgBtn)!!
        val typeAscBtn = alertDialog.findViewById<ImageButton>(R.id.typeAscImgBtn)!!
        val typeDescBtn = alertDialog.findViewById<ImageButton>(R.id.typeDescImgBtn)!!

        val largeIconTxt = alertDialog.findViewById<TextView>(R.id.largeIconTv)!!
        val mediumIconTxt = alertDialog.findViewById<TextView>(R.id.mediumIconTv)!!
        val smallIconTxt = alertDialog.findViewById<TextView>(R.id.smallIconTv)!!
        val largeListTxt = alertDialog.findViewById<TextView>(R.id.largelistTv)!!
        val mediumListTxt = alertDialog.findViewById<TextView>(R.id.mediumlistTv)!!
        val smallListTxt = alertDialog.findViewById<TextView>(R.id.smalllistTv)!!
        val largeDetailsTxt = alertDialog.findViewById<TextView>(R.id.largeDetailTv)!!
        val mediumDetailsTxt = alertDialog.findViewById<TextView>(R.id.mediumDetailTv)!!
        val smallDetailsTxt = alertDialog.findViewById<TextView>(R.id.smallDetailTv)!!

        // Marks the current view mode: the matching image is enabled and its label turns
        // primary-colored. Example: "medium_list" enables mediumListImg and colors mediumListTxt,
        // leaving the other eight images disabled. A string that matches no branch marks nothing.
        when(selectedOption) {
            "large_icon" -> {
                largeIconImg.isEnabled = true
                largeIconTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "medium_icon" -> {
                mediumIconImg.isEnabled = true
                mediumIconTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "small_icon" -> {
                smallIconImg.isEnabled = true
                smallIconTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "large_list" -> {
                largeListImg.isEnabled = true
                largeListTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "medium_list" -> {
                mediumListImg.isEnabled = true
                mediumListTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "small_list" -> {
                smallListImg.isEnabled = true
                smallListTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "large_details" -> {
                largeDetailsImg.isEnabled = true
                largeDetailsTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "medium_details" -> {
                mediumDetailsImg.isEnabled = true
                mediumDetailsTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }

            "small_details" -> {
                smallDetailsImg.isEnabled = true
                smallDetailsTxt.setTextColor(
                    ContextCompat.getColor(context, R.color.colorPrimary))
            }
        }
        // Marks the current sort by selecting one button. A value that matches no branch leaves
        // every button unselected, so keys must equal these literals exactly.
        when(sortType) {
            "name_asc" -> {
                nameAscBtn.isSelected = true
            }

            "name_desc" -> {
                nameDescBtn.isSelected = true
            }

            "size_asc" -> {
                sizeAscBtn.isSelected = true
            }

            "size_desc" -> {
                sizeDescBtn.isSelected = true
            }

            "modified_date_asc" -> {
                modifiedDateAscBtn.isSelected = true
            }

            "modified__date_desc" -> {
                modifiedDateDescBtn.isSelected = true
            }

            "type_asc" -> {
                typeAscBtn.isSelected = true
            }

            "type_desc" -> {
                typeDescBtn.isSelected = true
            }
        }

        // Every row and sort button below runs its listener, if there is one, then dismisses, so
        // one tap both applies the choice and closes the chooser.
        largeIconsLin.setOnClickListener {
            onLargeIconOptionClick(largeIconOnClick, alertDialog, it)
        }

        mediumIconsLin.setOnClickListener {
            onMediumIconOptionClick(mediumIconOnClick, alertDialog, it)
        }

        smallIconsLin.setOnClickListener {
            onSmallIconOptionClick(smallIconOnClick, alertDialog, it)
        }

        largeListsLin.setOnClickListener {
            onLargeListOptionClick(largeListOnClick, alertDialog, it)
        }

        mediumListsLin.setOnClickListener {
            onMediumListOptionClick(mediumListOnClick, alertDialog, it)
        }

        smallListsLin.setOnClickListener {
            onSmallListOptionClick(smallListOnClick, alertDialog, it)
        }

        largeDetailsLin.setOnClickListener {
            onLargeDetailsOptionClick(largeDetailsOnClick, alertDialog, it)
        }

        mediumDetailsLin.setOnClickListener {
            onMediumDetailsOptionClick(mediumDetailsOnClick, alertDialog, it)
        }

        smallDetailsLin.setOnClickListener {
            onSmallDetailsOptionClick(smallDetailsOnClick, alertDialog, it)
        }

        nameAscBtn.setOnClickListener {
            onNameAscClick(nameAscOnClick, alertDialog, it)
        }

        nameDescBtn.setOnClickListener {
            onNameDescClick(nameDescOnClick, alertDialog, it)
        }

        sizeAscBtn.setOnClickListener {
            onSizeAscClick(sizeAscOnClick, alertDialog, it)
        }

        sizeDescBtn.setOnClickListener {
            onSizeDescClick(sizeDescOnClick, alertDialog, it)
        }

        modifiedDateAscBtn.setOnClickListener {
            onModifiedDateAscClick(modifiedDateAscOnClick, alertDialog, it)
        }

        modifiedDateDescBtn.setOnClickListener {
            onModifiedDateDescClick(modifiedDateDescOnClick, alertDialog, it)
        }

        typeAscBtn.setOnClickListener {
            onTypeAscClick(typeAscOnClick, alertDialog, it)
        }

        typeDescBtn.setOnClickListener {
            onTypeDescClick(typeDescOnClick, alertDialog, it)
        }

        alertDialog.show()
    }

    /**
     * This and the sixteen handlers after it serve the sort chooser. Each passes the tapped view
     * to a non-null listener, then dismisses regardless.
     */
    private fun onLargeIconOptionClick(
        largeIconOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        largeIconOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onMediumIconOptionClick(
        mediumIconOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        mediumIconOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSmallIconOptionClick(
        smallIconOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        smallIconOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onLargeListOptionClick(
        largeListOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        largeListOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onMediumListOptionClick(
        mediumListOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        mediumListOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSmallListOptionClick(
        smallListOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        smallListOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onLargeDetailsOptionClick(
        largeDetailsOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        largeDetailsOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onMediumDetailsOptionClick(
        mediumDetailsOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        mediumDetailsOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSmallDetailsOptionClick(
        smallDetailsOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        smallDetailsOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onNameAscClick(
        nameAscOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        nameAscOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onNameDescClick(
        nameDescOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        nameDescOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSizeAscClick(
        sizeAscOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        sizeAscOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onSizeDescClick(
        sizeDescOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        sizeDescOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onModifiedDateAscClick(
        modifiedDateAscOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        modifiedDateAscOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onModifiedDateDescClick(
        modifiedDateDescOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        modifiedDateDescOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onTypeAscClick(
        typeAscOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        typeAscOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    private fun onTypeDescClick(
        typeDescOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        typeDescOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Public helper for dialogs built elsewhere, with the same listener-then-dismiss rule: a null
     * listener is skipped, but the dialog still closes.
     */
    @JvmStatic fun onAcceptClick(
        acceptClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        acceptClick?.onClick(it)
        alertDialog.dismiss()
    }


    /**
     * Reject counterpart of onAcceptClick, with identical behavior.
     */
    @JvmStatic fun onRejectClick(
        rejectClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        rejectClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Same behavior, for a dialog's main action.
     */
    @JvmStatic fun onPrimaryActionClick(
        primaryOnClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        primaryOnClick?.onClick(it)
        alertDialog.dismiss()
    }

    /**
     * Closes without a callback, and matches the (Dialog, View) shape of the other handlers.
     */
    @JvmStatic fun onCloseDialog(
        alertDialog: Dialog,
        it: View
    ) {
        alertDialog.dismiss()
    }

    /**
     * Duplicate-contact prompt with ok and ignore texts, plus a checkbox whose listener is passed
     * straight through. Dismissal here depends on the listeners; see onIgnoreClick.
     */
    @JvmStatic fun showDuplicateContactDialog(
        context: Context,
        okClick: View.OnClickListener?,
        ignoreClick: View.OnClickListener?,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener
    ) {
        val alertDialog = Dialog(context, R.style.Dialog_2)
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setContentView(R.layout.duplicate_contact_exists_alert)
        // The checkbox is cast from the helper's result, so a different view type under
        // dupCheckBox throws ClassCastException.
        val checkBox = AppUtils.setLayoutAndFindView(
            alertDialog,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT, true, R.id.dupCheckBox
        ) as CheckBox

        val okTxt = alertDialog.findViewById<TextView>(R.id.okTxt)!!
        val ignoreTxt = alertDialog.findViewById<TextView>(R.id.ignoreTxt)!!

        ignoreTxt.setOnClickListener { onIgnoreClick(ignoreClick, alertDialog, it) }

        okTxt.setOnClickListener { onOkClick(okClick, alertDialog, it) }

        checkBox.setOnCheckedChangeListener(checkedChangeListener)

        alertDialog.show()
    }

    /**
     * Unlike most handlers here, dismissal sits inside the let block, so with a null ignoreClick
     * the tap does nothing and the dialog stays open.
     */
    private fun onIgnoreClick(
        ignoreClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        ignoreClick?.let { click ->
            click.onClick(it)
            alertDialog.dismiss()
        }
    }

    /**
     * Same rule as onIgnoreClick: a null okClick leaves the dialog open.
     */
    private fun onOkClick(
        okClick: View.OnClickListener?,
        alertDialog: Dialog,
        it: View
    ) {
        okClick?.let { click ->
            click.onClick(it)
            alertDialog.dismiss()
        }
    }
}
