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
    private lateinit var macAddress: String
    private lateinit var macAddressLayout: LinearLayout

    private lateinit var macAddressText: TextView
    private lateinit var networkType: String

    private lateinit var networkTypeText: TextView
    private lateinit var rootView: View

    private lateinit var ssidLayout: LinearLayout

    private lateinit var ssidText: TextView
    private var wifiInfo: ArrayList<String> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.rootView = inflater.inflate(R.layout.network_fragment, container, false)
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
        // hostContext is assigned above, so the task's hostContext!! reads see it set.
        LoadNetworkInfoTask().execute(*arrayOfNulls(0))
        return this.rootView
    }

    inner class LoadNetworkInfoTask : AsyncTask<Void?, Void?, Void?>() {
        @JvmField val networkFragment = this@NetworkFragment
        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * These results are stored in lateinit fields, so updateViews must not run before this
         * finishes.
         */
        protected override fun doInBackground(vararg voids: Void?): Void? {
            networkType = DeviceUtils.getActiveNetworkType(hostContext!!)
            macAddress = DeviceUtils.getWlanMacAddress(hostContext!!)
            wifiInfo = DeviceUtils.getWifiInfo(hostContext!!)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // On API 29 and up, updateViews is not called here. The READ_PHONE_STATE check runs
            // first, and its result goes to PermissionResultListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Dexter.withContext(this@NetworkFragment.context).withPermission("android.permission.READ_PHONE_STATE")
                    .withListener(PermissionResultListener(this)).check()
            } else {
                updateViews(this@NetworkFragment)
            }
        }
    }

    fun updateViews(obj: NetworkFragment) {
        // An empty network type is treated as disconnected.
        if (!obj.networkType.equals("", ignoreCase = true)) {
            AppUtils.setTextFromResource(obj.hostContext!!, R.string.connected, obj.connectionStatusText)
            obj.dataTypeText.text = obj.networkType
            // Only a MOBILE connection hides the Wi-Fi rows. Any other type leaves them visible.
            if (obj.networkType.equals(
                    "MOBILE",
                    ignoreCase = true
                )
            ) {
                val i: Int
                val telephonyManager = obj.hostContext!!.getSystemService("phone") as TelephonyManager
                // dataNetworkType is read on API 29 and up, which is why READ_PHONE_STATE is
                // checked first on those versions. Older versions use getNetworkType.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    i = telephonyManager.dataNetworkType
                } else {
                    i = telephonyManager.getNetworkType()
                }
                // Maps the telephony network type id to its mobile generation
                val valueOf = when (i) {
                    1, 2, 4, 7, 11 -> "2G"
                    3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                    13 -> "4G"
                    else -> "Unknown"
                }
                obj.networkTypeText.setText(valueOf)
                obj.ipAddressLayout.setVisibility(View.GONE)
                obj.macAddressLayout.setVisibility(View.GONE)
                obj.ssidLayout.setVisibility(View.GONE)
                obj.linkSpeedLayout.setVisibility(View.GONE)
            }
        } else {
            AppUtils.setTextFromResource(obj.hostContext!!, R.string.disconnected, obj.connectionStatusText)
            obj.dataTypeText.setText("-")
            obj.networkTypeText.setText("-")
        }
        // The MAC address is shown whether or not a connection was found.
        obj.macAddressText.setText(obj.macAddress)
        // A non-empty wifiInfo must hold at least three entries, in the order IP, SSID, link
        // speed.
        if (!obj.wifiInfo.isEmpty()) {
            obj.ipAddressText.setText(obj.wifiInfo[0])
            obj.ssidText.setText(obj.wifiInfo[1])
            // For example, "72" is shown as "72Mbps".
            obj.linkSpeedText.setText(obj.wifiInfo[2] + "Mbps")
            // Returning here keeps the "-" placeholders below from overwriting real values.
            return
        }
        obj.ipAddressText.setText("-")
        obj.ssidText.setText("-")
        obj.linkSpeedText.setText("-")
    }
}
