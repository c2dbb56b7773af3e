/*
 * A RecyclerView adapter that shows each ContentsModel as a row with its name and its amount
 * followed by its unit, with alternating row backgrounds. onCreateViewHolder inflates
 * recipe_contents_layout and wraps it in ContentsViewHolder, which looks up the three views once
 * per holder. onBindViewHolder then fills those views for each position. A null list yields zero
 * rows.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.models.ContentsModel

class ContentsItemAdapter(
    private val itemList: ArrayList<ContentsModel>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recipe_contents_layout, viewGroup, false)
        return ContentsViewHolder(mView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount reporting 0 for a null list, so no
        // position is bound in that case.
        val model = itemList!![position]
        val holder = viewHolder as ContentsViewHolder
        // A null or empty name or unit becomes "", so neither prints as "null".
        val name = if (model.name.isNullOrEmpty()) "" else model.name
        val unit = if (model.unit.isNullOrEmpty()) "" else model.unit
        // Alternate row background colours
        if (position % 2 == 0) {
            // Even positions (0, 2, 4…) get contents_row_one and odd positions get white; both
            // branches set a colour because recycled views keep the last background.
            holder.llContentsMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.contents_row_one)
            )
        } else {
            holder.llContentsMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.white)
            )
        }
        holder.tvContentsName.text = name
        // Amount and unit are joined with no space, for example amount 200 and unit "g" give
        // "200g".
        holder.tvContentsAmount.text = "%s%s".format(model.amount, unit)
    }

    override fun getItemCount(): Int {
        return itemList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class ContentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once when the holder is created rather than on every bind.
         */
        val tvContentsName: AppCompatTextView = itemView.findViewById(R.id.tv_content_name)!!
        val tvContentsAmount: AppCompatTextView = itemView.findViewById(R.id.tv_content_amount)!!
        val llContentsMainLayout: LinearLayout = itemView.findViewById(R.id.ll_contents_main_layout)!!
    }
}
