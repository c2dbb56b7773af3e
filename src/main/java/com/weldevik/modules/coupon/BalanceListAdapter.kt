/*
 * Shows wallet balance entries in a RecyclerView list. Each row is inflated once, its views are
 * cached in BalanceViewHolder, and onBindViewHolder fills them from a WalletBalanceModel: the info
 * text, a coupon title unless the entry is redeemed, the amount coloured by its sign, and the
 * store timestamp reformatted by calculateDateFormat. Taps on a row go to the optional
 * WalletListClickListener. The init block comes before the customer property so that
 * AppPreferences is initialized before getCustomer runs.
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
import com.weldevik.models.WalletBalanceModel
import com.weldevik.storage.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale

class BalanceListAdapter(
    private val itemArrayList: ArrayList<WalletBalanceModel>?,
    private val context: Context,
    private val walletListClickListener: WalletListClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        AppPreferences.initialize(context)
    }

    private val customer: CustomerModel? = AppPreferences.getCustomer()


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.layout_wallet_balance_item_adapter, viewGroup, false)

        return BalanceViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder's adapter position is used here rather than the position argument. A null
        // list never reaches this line, because getItemCount then reports zero rows.
        val model = itemArrayList!![viewHolder.getAdapterPosition()]
        val itemHolder = viewHolder as BalanceViewHolder

        try {


            itemHolder.tvBalanceInfo.setText(model.walletInfo)
            // Redeemed entries, matched case-insensitively, hide both the title and the
            // description views.
            if ("Redeemed".equals(model.walletInfo, ignoreCase = true)) {
                itemHolder.tvBalanceStoreAddr.visibility = View.GONE
                itemHolder.tvBalanceCouponDesh.visibility = View.GONE

            } else {
                // A null title becomes an empty string, and an empty title stays empty.
                val addressBuilder = if (model.couponTitle != null) if (model.couponTitle!!.isNotEmpty()) model.couponTitle else "" else ""
                val couponDesc = if (model.couponDescription != null) if (model.couponDescription!!.isNotEmpty()) model.couponDescription else "" else ""

                itemHolder.tvBalanceStoreAddr.setText(addressBuilder)
                itemHolder.tvBalanceCouponDesh.setText(couponDesc)

                itemHolder.tvBalanceStoreAddr.visibility = View.VISIBLE
                // The description view is hidden in both branches, so only the title is ever
                // shown.
                itemHolder.tvBalanceCouponDesh.visibility = View.GONE

            }


            // For example, 12.5 is shown as "$12.50" in the success colour. An amount of exactly
            // 0.0 passes neither check, so the balance text and colour are not set for that row.
            if(model.amount > 0.00) {
                itemHolder.tvBlalance.text = String.format("$%.2f", model.amount)
                itemHolder.tvBlalance.setTextColor(ContextCompat.getColor(context, R.color.successColor))
            }


            if(model.amount < 0.00) {
                // The sign comes after the dollar sign, so -3.4 is shown as "$-3.40".
                itemHolder.tvBlalance.text = String.format("$%.2f", model.amount)
                itemHolder.tvBlalance.setTextColor(ContextCompat.getColor(context, R.color.shopping_list_action_delete_background))
                itemHolder.tvBalanceInfo.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
            }

            // Lowercasing turns the AM/PM marker into am/pm. A timestamp that cannot be parsed
            // shows as an empty string.
            itemHolder.tvBalanceDateTime.text = calculateDateFormat(model.walletTransactionStoreTS).lowercase(Locale.getDefault())


        } catch (e: Exception) {
            // An exception stops the remaining field updates for this row. The click listener
            // below is still attached.
            e.printStackTrace()
        }


        // The adapter position is read when the click happens, not when the row is bound.
        itemHolder.rlBalanceMainLayout.setOnClickListener {  view->


            walletListClickListener?.onItemClicked(model, viewHolder.adapterPosition,view)
        }


    }




    override fun getItemCount(): Int {
        return itemArrayList?.size ?: 0
    }


    /**
     * The views are looked up once per inflated row and reused on every bind; each ID must exist
     * in the layout.
     */
    class BalanceViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvBalanceInfo: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_balance_info)!!
        val tvBalanceStoreAddr: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_balance_store_addr)!!
        val tvBalanceCouponDesh: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_balance_coupon_desc)!!
        val tvBlalance: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_balance)!!
        val tvBalanceDateTime: AppCompatTextView = itemView.findViewById<AppCompatTextView>(R.id.tv_balance_date_time)!!
        val rlBalanceMainLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_balance_main_layout)!!

    }


    interface WalletListClickListener {
        fun onItemClicked(walletBalanceBean: WalletBalanceModel?, position: Int,view:View)
    }


    /**
     * Parses the server timestamp and reformats it as "M/d/yy h:mm aa" with English month and
     * marker text. Any failure, including null input, returns an empty string.
     */
    private fun calculateDateFormat(dateFmt: String?): String {

        var tm = ""
        try {

            val dateStrFormat = "M/d/yy h:mm aa"


            // Date format of server date
            val dateFormat: SimpleDateFormat?
            dateFormat = if (dateFmt!!.contains("."))
                // Input that contains a dot, such as one ending in ".123", uses the millisecond
                // pattern. These parsers use the default locale.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
            else
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // date to be converted format
            val sdf = SimpleDateFormat(dateStrFormat, Locale.ENGLISH)

            val date = dateFormat.parse(dateFmt)

            tm = sdf.format(date)

            return tm

        } catch (e: Exception) {

            return ""

        }

    }


}
