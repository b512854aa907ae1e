package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.async.tasks.AppUtils
import app.model.AppGroup
import app.util.AppUtils as AppIcons
import app.ui.ScreenTimeFragment
import landatro.device.manager.pro.R

/** One row per app: icon, name and foreground time with launch count over the fragment's window. */
class AppScreenUsageAdapter(
    private var apps: ArrayList<AppGroup>,
    private val fragment: ScreenTimeFragment
) : RecyclerView.Adapter<AppScreenUsageAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img)
        val name: TextView = view.findViewById(R.id.txtAppName)
        val desc: TextView = view.findViewById(R.id.txtDesc)
    }

    fun updateApps(items: ArrayList<AppGroup>) {
        apps = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_stats, parent, false))

    override fun getItemCount(): Int = apps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = apps[position]
        holder.name.text = group.subtitle.ifEmpty { group.title }
        holder.desc.text = fragment.formatDuration(group.timestamp).toString() + " · " + group.count
        holder.icon.setImageBitmap(AppIcons.getAppIcon(holder.itemView.context, group.title))
    }
}
