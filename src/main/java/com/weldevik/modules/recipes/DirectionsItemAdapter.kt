/*
 * A RecyclerView adapter that shows each direction string as one row. onCreateViewHolder inflates
 * directions_item_adapter_layout into a holder that keeps the text view. onBindViewHolder writes
 * the string at that position into the view. A null list gives no rows.
 */
package com.weldevik.modules.recipes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R

class DirectionsItemAdapter(
    private val itemList: ArrayList<String>?,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.directions_item_adapter_layout, viewGroup, false)
        return IngredientsViewHolder(mView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as IngredientsViewHolder
        // The whole step string is shown unchanged; the assertion holds because a null list
        // reports zero items.
        holder.tvDirectionsName.text = itemList!![position]
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so binding is never requested.
        return itemList?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    class IngredientsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDirectionsName: AppCompatTextView = itemView.findViewById(R.id.tv_directions_name)!!
    }
}
