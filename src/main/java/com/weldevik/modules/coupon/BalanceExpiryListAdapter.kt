/*
 * Binds wallet balance detail entries to rows, each showing an expiry timestamp and a dollar
 * value, with shading on every other row. A null list yields zero rows. The customer is read from
 * AppPreferences at construction, and the click listener is kept as a field.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.CustomerModel
import com.weldevik.models.WalletBalanceDetailsModel
import com.weldevik.models.WalletBalanceModel
import com.weldevik.storage.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale

class BalanceExpiryListAdapter(private val itemArrayList: ArrayList<WalletBalanceDetailsModel>?, private val context: Context, private val walletExpiryListClickListener: WalletListExpiryClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var customer: CustomerModel? = null

    /**
     * initialize must run before getCustomer reads the stored customer.
     */
    init {
        AppPreferences.initialize(context)
        customer = AppPreferences.getCustomer()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.layout_wallet_expiry_item_adapter, viewGroup, false)

        return BalanceExpiryViewHolder(view)
    }

    /**
     * A null item or a bad cast throws inside the try, and the exception is only printed.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        try {

            val walletExpiryBalance = itemArrayList?.get(position)
            val holder = viewHolder as BalanceExpiryViewHolder

            // The reformatted timestamp ends in AM or PM, which lowercase turns into "am" or "pm";
            // a parse failure yields "".
            holder.tvExpiryDate.text = calculateDateFormat(walletExpiryBalance!!.walletExpirationTs).lowercase(Locale.getDefault())
            holder.tvExpiryPirce.text = String.format("\$%.2f", walletExpiryBalance.walletValue)

            // Only odd positions (1, 3, 5…) get the shaded background.
            if (position % 2 != 0) {
                holder.rlBalanceExpiryMainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.search_bar_background))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 items.
        return itemArrayList?.size ?: 0
    }

    interface WalletListExpiryClickListener {
        fun onItemClicked(walletBalanceBean: WalletBalanceModel, position: Int, view: View)
    }

    /**
     * Each id must exist in the row layout, or the !! makes construction throw.
     */
    class BalanceExpiryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvExpiryDate: AppCompatTextView = itemView.findViewById(R.id.tv_expiry_date)!!
        val tvExpiryPirce: AppCompatTextView = itemView.findViewById(R.id.tv_expiry_price)!!
        val rlBalanceExpiryMainLayout: RelativeLayout = itemView.findViewById(R.id.rl_balance_expiry_main_layout)!!
    }

    /**
     * An input containing "T" is split on it and rejoined with a space, then parsed as "yyyy-MM-dd
     * HH:mm"; text after the minutes, such as seconds, is not used by parse(String). Other input
     * is parsed as a plain "yyyy-MM-dd" date, which gives midnight. Any failure, including null
     * input, returns "".
     */
    private fun calculateDateFormat(dateFmt: String?): String {
        return try {
            val v = if (dateFmt!!.contains("T")) dateFmt.split("T").toTypedArray() else null
            SimpleDateFormat("M/d/yy h:mm aa", Locale.ENGLISH).format(if (dateFmt.contains("T")) SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("${v!![0]} ${v[1]}") else SimpleDateFormat("yyyy-MM-dd").parse(dateFmt))
        } catch (e: Exception) {
            ""
        }
    }
}
