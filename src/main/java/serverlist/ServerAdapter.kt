/*
 * Shows each server config as a row and turns a tap into a selection result for the hosting
 * activity. onBindViewHolder highlights the row whose id matches the stored last choice and
 * attaches a ServerClickListener, which calls back into saveSelection and returnSelected. Saving
 * writes the chosen server's details to preferences before returning it, so the highlight follows
 * the most recent choice the next time the list is bound.
 */
package serverlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ServerItemBinding
import app.util.PreferenceStore
import app.util.WindowUtils
import com.zalsabex.vpn.R
import io.github.trojan_gfw.igniter.TrojanConfig
import androidx.viewbinding.ViewBindings

class ServerAdapter(
    mContext: Context,
    modelArrayList: List<TrojanConfig>
) : RecyclerView.Adapter<ServerAdapter.ViewHolder>() {

    var context: Context = mContext

    var configs: List<TrojanConfig> = modelArrayList

    /**
     * Overwritten on every bind, so it holds whichever config was bound last rather than any
     * selected one.
     */
    var boundConfig: TrojanConfig? = null

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so RecyclerView never reuses a holder created for
        // one position at another.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return configs.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.server_item, parent, false)
        // Look up each required child view; the first one missing is reported by its id
        var missingId = R.id.city_name_tv
        val cityNameTv = ViewBindings.findChildViewById(root, R.id.city_name_tv) as TextView?
        if (cityNameTv != null) {
            missingId = R.id.countryImage
            val countryImage = ViewBindings.findChildViewById(root, R.id.countryImage) as ImageView?
            if (countryImage != null) {
                missingId = R.id.countryName
                val countryName = ViewBindings.findChildViewById(root, R.id.countryName) as TextView?
                if (countryName != null) {
                    missingId = R.id.free_iv
                    val freeIv = ViewBindings.findChildViewById(root, R.id.free_iv) as ImageView?
                    if (freeIv != null) {
                        missingId = R.id.parent_items
                        val parentItems = ViewBindings.findChildViewById(root, R.id.parent_items) as LinearLayout?
                        if (parentItems != null) {
                            missingId = R.id.server_select_rb
                            val serverSelectRb = ViewBindings.findChildViewById(root, R.id.server_select_rb) as CheckBox?
                            if (serverSelectRb != null) {
                                val binding = ServerItemBinding(
                                    root as LinearLayout,
                                    cityNameTv,
                                    countryImage,
                                    countryName,
                                    freeIv,
                                    parentItems,
                                    serverSelectRb
                                )
                                return ViewHolder(binding)
                            }
                        }
                    }
                }
            }
        }
        // missingId was advanced just before each lookup, so if, for example, countryName is
        // absent it still names R.id.countryName here.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prefs = WindowUtils.appContext
            .getSharedPreferences(
                "nova_data", Context.MODE_PRIVATE
            )
        // Defaults to "0" when nothing has been saved, which then matches a row only if that
        // config's id is "0".
        val checkserver = prefs.getString("last_check_sp", "0")

        boundConfig = configs[position]

        holder.let {
            // A row whose id matches the stored one is marked as selected, with a yellow
            // background and a checked box that accepts clicks. Every other row gets the dark,
            // unchecked, non-clickable style.
            if (!TextUtils.isEmpty(checkserver) && checkserver == boundConfig!!.id) {
                it.parentItems.background =
                    context.resources.getDrawable(R.drawable.server_yellow_bg)
                it.serverSelectCheckBox.isClickable = true
                it.serverSelectCheckBox.background =
                    context.resources.getDrawable(R.drawable.ic_checkbox_checked)
            } else {
                it.parentItems.background =
                    context.resources.getDrawable(R.drawable.server_dark_bg)
                it.serverSelectCheckBox.isClickable = false
                it.serverSelectCheckBox.background =
                    context.resources.getDrawable(R.drawable.checkbox_uncheck_button_bg)
            }
            it.countryName.text = boundConfig!!.hostName
            it.cityName.text = boundConfig!!.remoteServerRemark
            // Looks up the flag drawable by name in this app's package; getIdentifier returns 0
            // when no drawable has that name.
            val resourceId = context.resources.getIdentifier(
                boundConfig!!.flag, "drawable",
                context.packageName
            )
            it.countryImage.setImageResource(resourceId)

            // Only type "1" shows the free icon; any other value, including null, hides it.
            when (boundConfig!!.type) {
                "1" -> {
                    it.freeIcon.visibility = View.VISIBLE
                }
                else -> {
                    it.freeIcon.visibility = View.GONE
                }
            }
            // The listener captures this position and holder, so a tap acts on the row as it was
            // bound here.
            it.parentItems.setOnClickListener(
                ServerClickListener(
                    this,
                    position,
                    holder
                )
            )
        }

    }

    fun returnSelected(position: Int) {
        val result = Intent()
        // context must be an Activity or these casts throw; the chosen config goes back under
        // "trojan_config" with RESULT_OK, and the activity closes.
        result.putExtra("trojan_config", configs[position])
        (context as Activity).setResult(Activity.RESULT_OK, result)
        (context as Activity).finish()
    }

    fun saveSelection(position: Int) {
        val editor = PreferenceStore.getPreferences().edit()
        // Clears the four keys and commits, then writes the new values and commits again;
        // concatenating with "" turns a null field into the text "null".
        editor?.let { it ->
            it.remove("host_name_sp")
                .remove("flag_sp")
                .remove("city_sp")
                .remove("last_check_sp")
                .commit()
            it.putString("host_name_sp", "" + configs[position].hostName)
                .putString("flag_sp", "" + configs[position].flag)
                .putString("city_sp", "" + configs[position].remoteServerRemark)
                .putString("last_check_sp", "" + configs[position].id)
                .commit()
        }
    }

    /**
     * Keeps direct references to the row's views, taken from the binding, so binding does not
     * search the view tree again.
     */
    inner class ViewHolder(binding: ServerItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {

        var countryName: TextView = binding.countryName
        var freeIcon: ImageView = binding.freeIv
        var countryImage: ImageView = binding.countryImage
        var parentItems: LinearLayout = binding.parentItems
        var cityName: TextView = binding.cityNameTv
        var serverSelectCheckBox: CheckBox = binding.serverSelectRb
    }
}
