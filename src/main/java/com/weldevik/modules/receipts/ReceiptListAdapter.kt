/*
 * Shows receipt entries in a RecyclerView as month header rows mixed with one row per transaction.
 * getItemViewType reads each entry's type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder casts the entry at that position back to ReceiptHeaderItem or
 * ReceiptRowItem to fill its views. Date strings are rewritten by two private helpers that give
 * empty text when parsing fails.
 */
package com.weldevik.modules.receipts

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.TransactionModel
import com.weldevik.utils.ConfigurationOperations

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null list is shown as empty, and a null listener makes row taps do nothing.
 */
class ReceiptListAdapter (private val itemArrayList: ArrayList<ReceiptListItem>?, private val context: Context,
                          private val receiptListClickListener: ReceiptListClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's transaction, its position at bind time and the tapped view.
     */
    interface ReceiptListClickListener {
        fun onItemClicked(transactionModel: TransactionModel?, position: Int, view: View?)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        var holder: RecyclerView.ViewHolder? = null
        // Only TYPE_HEADER and TYPE_ROW are handled, so the list must hold no other type;
        // otherwise holder stays null and the !! below throws.
        when (viewType) {
            ReceiptListItem.TYPE_HEADER -> {
                val view = layoutInflater.inflate(R.layout.layout_my_receipt_adapter_header, viewGroup, false)
                holder = HeaderViewHolder(view)
            }
            ReceiptListItem.TYPE_ROW -> {
                val view = layoutInflater.inflate(R.layout.layout_my_receipt_adapter_row, viewGroup, false)
                holder = ReceiptViewHolder(view)
            }
        }
        return holder!!
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            ReceiptListItem.TYPE_HEADER -> {
                // The cast works only if every TYPE_HEADER entry is a ReceiptHeaderItem.
                val headerItem = itemArrayList!![position] as ReceiptHeaderItem
                val headerViewHolder = viewHolder as HeaderViewHolder
                headerViewHolder.tvHeaderDate.text = getMonthNameAndYear(headerItem.date)
                // Formats to two decimals in the default locale, so a total of 12.5 shows as the
                // total_dollor text followed by 12.50.
                headerViewHolder.tvTotalCost.text = context.resources.getString(R.string.total_dollor) + String.format("%.2f", headerItem.totalCost!!.toDouble())
                val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(context)
                if (whiteLabelConfig.isEnableV4Menu) {
                    headerViewHolder.rlReceiptMainHeader.setBackgroundColor(ContextCompat.getColor(context, R.color.buttonsAndLinksBackgroundColor))
                }
            }
            ReceiptListItem.TYPE_ROW -> {
                val rowItem = itemArrayList!![position] as ReceiptRowItem
                val rowViewHolder = viewHolder as ReceiptViewHolder
                rowViewHolder.tvStoreName.text = rowItem.transaction!!.storeName
                rowViewHolder.tvTransactionDateTime.text = getDateWithTime(rowItem.transaction!!.startDateTime)
                rowViewHolder.tvCost.text = context.resources.getString(R.string.total_dollor) + String.format("%.2f", rowItem.transaction!!.totalAmount)
                // The listener is replaced on every bind and captures this bind's position and
                // transaction, so a recycled row reports its current entry.
                rowViewHolder.llMainLayoutRow.setOnClickListener { v ->
                    if (receiptListClickListener != null) {
                        receiptListClickListener.onItemClicked(rowItem.transaction, position, v)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return itemArrayList!![position].type
    }

    override fun getItemCount(): Int {
        // A null list yields zero items, so the methods that use the list with !! are not called
        // for it.
        return itemArrayList?.size ?: 0
    }

    class HeaderViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvHeaderDate: AppCompatTextView = itemView.findViewById(R.id.tv_header_date)!!
        val tvTotalCost: AppCompatTextView = itemView.findViewById(R.id.tv_total_cost)!!
        val rlReceiptMainHeader: RelativeLayout = itemView.findViewById(R.id.rl_receipt_header_main)!!
    }

    class ReceiptViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStoreName: AppCompatTextView = itemView.findViewById(R.id.tv_store_name)!!
        val tvTransactionDateTime: AppCompatTextView = itemView.findViewById(R.id.tv_transaction_date)!!
        val tvCost: AppCompatTextView = itemView.findViewById(R.id.tv_cost)!!
        val llMainLayoutRow: LinearLayout = itemView.findViewById(R.id.ll_row_receipt)!!
    }

    /**
     * Rewrites a yyyy-MM value as a short English month name, a comma and the year; null or
     * unparsable input is caught and returns an empty string.
     */
    private fun getMonthNameAndYear(dateFmt: String?): String {
        val dateFormatOne = "MMM, yyyy"
        val simpleDateFormatOne = SimpleDateFormat(dateFormatOne, Locale.ENGLISH)
        try {
            val date = SimpleDateFormat("yyyy-MM").parse(dateFmt)
            return simpleDateFormatOne.format(date)
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * Expects a date and a time joined by T, and prints them as day, short English month, year and
     * a 12-hour time with AM or PM.
     */
    private fun getDateWithTime(dateFmt: String?): String {
        try {
            // Splits an ISO-like "date'T'time" value into its date and time parts
            val temp = if (dateFmt != null) dateFmt.split("T".toRegex()).toTypedArray() else arrayOf()
            // Null input or a value with no T gives fewer than two parts and returns an empty
            // string; any parts after a second T are dropped.
            if (temp.size >= 2) {
                val date = temp[0] + " " + temp[1]
                val dateFormatOne = "dd MMM yyyy, hh:mm a"
                val simpleDateFormatOne = SimpleDateFormat(dateFormatOne, Locale.ENGLISH)
                // parse reads from the start and ignores trailing text, so fractional seconds
                // after the seconds field do not cause a failure.
                return simpleDateFormatOne.format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date))
            }
            return ""
        } catch (ex: Exception) {
            return ""
        }
    }
}
