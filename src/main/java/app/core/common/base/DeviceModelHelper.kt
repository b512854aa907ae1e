package app.core.common.base

import android.util.Log

/** Device naming: notes models the market-name lookup doesn't know. */
object DeviceModelHelper {
    @JvmStatic
    fun onMarketNameMissing(model: String?) {
        Log.w("DeviceModelHelper", "No market name for model $model")
    }
}
