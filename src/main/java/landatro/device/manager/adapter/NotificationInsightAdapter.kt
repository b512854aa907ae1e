package landatro.device.manager.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.files.listeners.OnTextSubmitListener
import app.model.NotificationRecord
import app.ui.binding.AppStatsItemBinding
import landatro.device.manager.pro.R

/**
 * Rows of apps with the number of notifications each posted. A tap submits the row's package
 * name to the listener. The insight screen refills arrApps in place and dispatches its own diff.
 */
class NotificationInsightAdapter(
    val arrApps: ArrayList<NotificationRecord>,
    private val listener: OnTextSubmitListener
) : RecyclerView.Adapter<NotificationInsightAdapter.ViewHolder>() {

    class ViewHolder(val binding: AppStatsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AppStatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = arrApps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = arrApps[position]
        val context = holder.binding.root.context
        val pm = context.packageManager
        // An app that is no longer installed shows the placeholder icon and its package name.
        try {
            holder.binding.iconView.setImageDrawable(pm.getApplicationIcon(record.packageName))
            holder.binding.labelText.text = pm.getApplicationLabel(pm.getApplicationInfo(record.packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            holder.binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_not_found))
            holder.binding.labelText.text = record.packageName
        }
        holder.binding.valueText.text = (record.totalNotification ?: 0).toString()
        holder.binding.root.setOnClickListener {
            listener.onTextSubmitted(arrApps[holder.layoutPosition].packageName)
        }
    }
}
