/*
 * Shows a paged list of Device objects as device_item rows. Each row shows the name, the manager
 * or hub user, the active session count, the mode, a per-GB rate, the location text and an online
 * or offline label. Row buttons pass the bound device to one DeviceActionListener registered
 * through setListener. Diffing matches items by full equality and always reports contents as
 * changed.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldabex.app.R
import com.teldabex.teldabex.models.Device
import app.databinding.PaymentDetailsBinding3
import java.text.DecimalFormat
import java.util.Objects
import androidx.paging.PagingDataAdapter
import app.util.LocationUtils
import app.util.NumberUtil
import app.util.StringUtil

class DeviceAdapter(
    val context: Context,
) : PagingDataAdapter<Device, DeviceAdapter.DeviceViewHolder>(diffCallback) {
    /**
     * Stays null until setListener is called; the safe calls in the click handlers mean taps
     * before then do nothing.
     */
    private var listener: DeviceActionListener? = null
    /**
     * Shared by every holder. It groups thousands and keeps up to four fraction digits, dropping
     * trailing zeros, using the default locale's symbols.
     */
    private val numberFormat =
        DecimalFormat("#,###.####")

    interface DeviceActionListener {
        fun onDeviceSelected(device: Device?)

        fun onDeviceDeleted(device: Device?)
    }

    override fun onBindViewHolder(
        holder: DeviceViewHolder,
        position: Int,
    ) {
        // PagingDataAdapter.getItem returns null for placeholder positions, which is why bind and
        // its helpers accept Device?.
        val data = getItem(position)
        holder.bind(data, context)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DeviceViewHolder {
        val binding =
            DataBindingUtil.inflate<PaymentDetailsBinding3>(
                LayoutInflater.from(parent.context),
                R.layout.device_item,
                parent,
                false,
            )
        return DeviceViewHolder(binding)
    }

    /**
     * An inner class, so it can read the adapter's listener and numberFormat, and the adapter's
     * context inside updateLocationAndStatus.
     */
    inner class DeviceViewHolder(
        private val binding: PaymentDetailsBinding3,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The rate is first passed through NumberUtil.floorToTwoDecimals, then formatted. For
         * example, if that returns 1234.5, the result is "USD 1,234.5/GB" in a locale that groups
         * with commas.
         */
        private fun formatRate(rate: Double): String {
            val truncatedRate = NumberUtil.floorToTwoDecimals(rate)
            val formattedRate = numberFormat.format(truncatedRate)
            return String.format("%s %s/%s", "USD", formattedRate, "GB")
        }

        @SuppressLint("ResourceAsColor")
        fun bind(
            device: Device?,
            context: Context,
        ) {
            binding.dateText.text = device?.name
            // TextUtils.isEmpty treats null as empty, so a missing or blank manager falls back to
            // the hub user's name. For example, a manager of "North Region Team" shows as "North".
            if (!TextUtils.isEmpty(device?.manager) &&
                !device?.manager.equals(null)
            ) {
                // Only the first word of the manager's name is shown
                binding.totalText.text =
                    device?.manager!!
                        .split(" ")[0]
            } else {
                binding.totalText.text = device?.hubUser?.name
            }
            binding.addressText.text = device?.totalActiveSessions.toString()
            binding.titleText.text = device?.deviceMode
            // A null device or a null rate is formatted as 0.0.
            binding.amountText.text = formatRate(device?.rate ?: 0.0)
            updateLocationAndStatus(device)

            // The click handlers are set again on every bind, so a recycled row always reports the
            // device it currently shows. The primary button reports a deletion and the secondary
            // button reports a selection.
            binding.primaryButton.apply {
                setOnClickListener {
                    listener?.onDeviceDeleted(device)
                }
            }

            binding.secondaryButton.apply {
                setOnClickListener {
                    listener?.onDeviceSelected(device)
                }
            }
            // This applies binding changes now rather than on the next frame, so a recycled row
            // does not briefly show the previous device.
            binding.executePendingBindings()
        }

        private fun updateLocationAndStatus(device: Device?) {
            // "Nil" is shown when the device is null, when either coordinate is null, or when
            // either coordinate is NaN or exactly 0.0. A point with latitude 0.0 and any longitude
            // therefore shows "Nil".
            if (device?.longitude == null ||
                device.latitude == null ||
                device.latitude == 0.0 ||
                device.longitude == 0.0 ||
                (device.latitude != null && device.latitude!!.isNaN()) ||
                (device.longitude != null && device.longitude!!.isNaN())
            ) {
                binding.valueText.text = "Nil"
            } else {
                // The Location is built with an empty provider and used only to carry the
                // coordinates to LocationUtils.getLocationText. That text is passed to
                // StringUtil.ellipsize with a limit of 20.
                val lo = Location("")
                lo.latitude = device.latitude!!.toDouble()
                Log.d("lat", device.latitude.toString())
                lo.longitude = device.longitude!!.toDouble()
                binding.valueText.text =
                    StringUtil.ellipsize(
                        LocationUtils.getLocationText(context, lo),
                        20,
                        false,
                    )
            }
            // Both branches set the text, background and color, so a recycled row never keeps the
            // previous device's label. A null device gets the inactive label.
            if (device != null && device.isDeviceOnline) {
                binding.subtitleText.text = context.getString(R.string.active)
                binding.subtitleText.setBackgroundResource(R.drawable.label_bg_green)
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_text_green,
                    ),
                )
            } else {
                binding.subtitleText.text = context.getString(R.string.inactive)
                binding.subtitleText.setBackgroundResource(R.drawable.label_bg_red)
                binding.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.label_text_red,
                    ),
                )
            }
        }
    }

    fun setListener(listener: DeviceActionListener) {
        this.listener = listener
    }

    companion object {
        /**
         * areItemsTheSame uses null-safe full equality, and areContentsTheSame always returns
         * false. As a result, every item that DiffUtil matches is rebound on each new page.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<Device>() {
                override fun areItemsTheSame(
                    oldItem: Device,
                    newItem: Device,
                ): Boolean = Objects.equals(newItem, oldItem)

                override fun areContentsTheSame(

                    oldItem: Device,
                    newItem: Device,
                ): Boolean = false
            }
    }
}
