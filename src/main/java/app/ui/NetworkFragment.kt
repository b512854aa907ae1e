/*
 * Shows the device's connection state, data type, mobile generation, MAC, IP, SSID and link speed.
 * onCreateView binds every view and starts LoadNetworkInfoTask, whose background step fills
 * networkType, macAddress and wifiInfo; the main-thread step then either requests READ_PHONE_STATE
 * on Android Q and later or calls updateViews directly. updateViews reads those fields, so it must
 * run after the background step has set them.
 */
package app.ui

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.device.util.DeviceUtils
import app.util.time.AppUtils
import landatro.device.manager.pro.R
import com.karumi.dexter.Dexter

class NetworkFragment : Fragment() {
    private lateinit var connectionStatusText: TextView
    private var hostContext: Context? = null
    private lateinit var dataTypeText: TextView

    private lateinit var ipAddressLayout: LinearLayout

    private lateinit var ipAddressText: TextView
    private lateinit var linkSpeedLayout: LinearLayout

    private lateinit var linkSpeedText: TextView
    /**
     * These lateinit fields are filled only by doInBackground; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var macAddress: String
    private lateinit var macAddressLayout: LinearLayout

    private lateinit var macAddressText: TextView
    private lateinit var networkType: String

    private lateinit var networkTypeText: TextView
    private lateinit var rootView: View

    private lateinit var ssidLayout: LinearLayout

    private lateinit var ssidText: TextView
    /**
     * Read as IP, SSID and link speed at indexes 0, 1 and 2 by updateViews, so a non-empty list
     * needs at least three entries.
     */
    private var wifiInfo: ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.rootView = inflater.inflate(R.layout.network_fragment, container, false)
        // The activity is kept as the context for the background queries and the telephony
        // service; the later !! calls throw if it was null here.
        this.hostContext = getActivity()
        this.connectionStatusText = rootView.findViewById<TextView>(R.id.connectionStatusTxt)!!
        this.dataTypeText = rootView.findViewById<TextView>(R.id.dataTypeTxt)!!
        this.networkTypeText = rootView.findViewById<TextView>(R.id.networkTypeTxt)!!
        this.ipAddressText = rootView.findViewById<TextView>(R.id.ipAddressTxt)!!
        this.macAddressText = rootView.findViewById<TextView>(R.id.macAddressTxt)!!
        this.ssidText = rootView.findViewById<TextView>(R.id.ssidTxt)!!
        this.linkSpeedText = rootView.findViewById<TextView>(R.id.linkSpeedTxt)!!
        this.linkSpeedLayout = rootView.findViewById<LinearLayout>(R.id.linkSpeedLin)!!
        this.ipAddressLayout = rootView.findViewById<LinearLayout>(R.id.ipAddressLin)!!
        this.macAddressLayout = rootView.findViewById<LinearLayout>(R.id.macAddressLin)!!
        this.ssidLayout = rootView.findViewById<LinearLayout>(R.id.ssidLin)!!
        // No params are passed; the task works from the fragment's fields.
        LoadNetworkInfoTask().execute(*arrayOfNulls(0))
        return this.rootView
    }

    inner class LoadNetworkInfoTask : AsyncTask<Void?, Void?, Void?>() {
        /**
         * Exposes the enclosing fragment as a public field of the task.
         */
        @JvmField val networkFragment = this@NetworkFragment
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs on a background thread, so it only stores results in fields and touches no views.
         */
        protected override fun doInBackground(vararg voids: Void?): Void? {
            networkType = DeviceUtils.getActiveNetworkType(hostContext!!)
            macAddress = DeviceUtils.getWlanMacAddress(hostContext!!)
            wifiInfo = DeviceUtils.getWifiInfo(hostContext!!)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // From Q on, dataNetworkType needs READ_PHONE_STATE, so the check goes through Dexter
            // with a PermissionResultListener holding this task instead of updating at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Dexter.withContext(this@NetworkFragment.context).withPermission("android.permission.READ_PHONE_STATE")
                    .withListener(PermissionResultListener(this)).check()
            } else {
                updateViews(this@NetworkFragment)
            }
        }
    }

    fun updateViews(fragment: NetworkFragment) {
        // An empty networkType marks the device as disconnected; otherwise the type string is
        // shown as is.
        if (!fragment.networkType.equals("", ignoreCase = true)) {
            AppUtils.setTextFromResource(fragment.hostContext!!, R.string.connected, fragment.connectionStatusText)
            fragment.dataTypeText.text = fragment.networkType
            if (fragment.networkType.equals(
                    "MOBILE",
                    ignoreCase = true
                )
            ) {
                val networkTypeId: Int
                val telephonyManager = fragment.hostContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Q and later use dataNetworkType, earlier releases the older getNetworkType call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    networkTypeId = telephonyManager.dataNetworkType
                } else {
                    networkTypeId = telephonyManager.getNetworkType()
                }
                // Maps the telephony network type id to its mobile generation
                val generation = when (networkTypeId) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    else -> "Unknown"
                }
                // The label comes from the mapping above, e.g. NETWORK_TYPE_HSPA shows 3G and any
                // unlisted id shows Unknown.
                fragment.networkTypeText.setText(generation)
                // On mobile data the Wi-Fi rows are hidden; their text is still set below.
                fragment.ipAddressLayout.setVisibility(View.GONE)
                fragment.macAddressLayout.setVisibility(View.GONE)
                fragment.ssidLayout.setVisibility(View.GONE)
                fragment.linkSpeedLayout.setVisibility(View.GONE)
            }
        } else {
            AppUtils.setTextFromResource(fragment.hostContext!!, R.string.disconnected, fragment.connectionStatusText)
            fragment.dataTypeText.setText("-")
            fragment.networkTypeText.setText("-")
        }
        // The MAC text is set in every case, connected or not.
        fragment.macAddressText.setText(fragment.macAddress)
        if (!fragment.wifiInfo.isEmpty()) {
            fragment.ipAddressText.setText(fragment.wifiInfo[0])
            fragment.ssidText.setText(fragment.wifiInfo[1])
            // Link speed gets a unit suffix, e.g. an entry of 72 is shown as 72Mbps.
            fragment.linkSpeedText.setText(fragment.wifiInfo[2] + "Mbps")
            return
        }
        // An empty wifiInfo list puts a dash in each Wi-Fi field.
        fragment.ipAddressText.setText("-")
        fragment.ssidText.setText("-")
        fragment.linkSpeedText.setText("-")
    }
}
