/*
 * Shows a list of account transactions as striped rows, each with the earned value plus a unit
 * suffix and a label line above the expiry date. RecyclerView calls onCreateViewHolder to inflate
 * a row, whose ViewHolder looks up the three views once. It then calls onBindViewHolder to fill
 * them from the list entry at that row's adapter position. getItemCount treats a null list as
 * empty.
 */
package com.weldevik.modules.rewards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.AccountTransactionModel
import com.google.android.material.textview.MaterialTextView

/**
 * A null list yields zero rows, so the non-null assertion in binding is not reached for it.
 */
class FuelTransactionListAdapter internal constructor(
    private val context: Context,
    private val accountTransaction_s: ArrayList<AccountTransactionModel>?,
    private val unitText: String
) : RecyclerView.Adapter<FuelTransactionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fuel_transaction_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item lookup and the stripe choice both use this adapter position rather than the
        // position parameter.
        val position1: Int = holder.adapterPosition
        val transaction: AccountTransactionModel = accountTransaction_s!![position1]
        // For example, an earned value of 25 with a unitText of "L" shows "25 L".
        holder.titleText.text = String.format("%s %s", transaction.earnValue(), unitText)
        // Both branches set the text colour as well as the text, so a recycled row never keeps the
        // previous item's colour.
        if (transaction.isExpiring) {
            holder.dateText.text = String.format("%s\n%s", context.resources.getString(R.string.expiring_soon), transaction.expiryDate())
            holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.errorColor))
        } else {
            holder.dateText.text = String.format("%s\n%s", context.resources.getString(R.string.expires), transaction.expiryDate())
            holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.textPrimaryLight))
        }
        // Background Color
        if (position1 % 2 == 0) {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_color_e5))
        } else {
            holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return accountTransaction_s?.size ?: 0
    }

    inner class ViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes inflation fail at once if the layout lacks this id.
         */
        var titleText: MaterialTextView = view.findViewById(R.id.fuel_transaction_item_name)!!
        var dateText: MaterialTextView = view.findViewById(R.id.fuel_transaction_item_date)!!
        var mainLayout: LinearLayout = view.findViewById(R.id.fuel_transaction_item_main)!!
    }

}
