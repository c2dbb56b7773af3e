/*
 * Supplies rows for a category drop-down list shown in a RecyclerView, with one text row for each
 * string in the category list. Each bind colours the row whose position matches
 * MainActivity.selectedDropDownPosition, and for one white-label company id it also makes the text
 * bold and shows an arrow. A tap on a row's container goes to the callback registered with
 * setOnClick, which receives the view, the row position and that row's string.
 */
package com.weldevik.modules

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.ConstantsValues

/*
 Custom adapter to customize drop down(Category)
 */
class CouponCategoryCustomAdapter(val category: ArrayList<String>?, val context: Context) : RecyclerView.Adapter<CouponCategoryCustomAdapter.CouponCategoryViewHolder>() {
    /**
     * Receives the tapped row's view, its adapter position and the matching category string.
     */
    interface RecyclerviewCallbacks<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * Starts at -1 so that no row counts as chosen until selectedItem is called.
     */
    private var selectedItem =-1
    //variable to save the click callback
    var callback: RecyclerviewCallbacks<String>? = null

    // function to return the clicks
    fun setOnClick(click: RecyclerviewCallbacks<String>) {
        callback = click
    }

    /**
     * Stores the chosen position and redraws only that row, so its binding runs again.
     */
    fun selectedItem(position: Int){
        selectedItem = position
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCategoryCustomAdapter.CouponCategoryViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.coupon_category_drop_down, parent, false)
        return CouponCategoryViewHolder(v)
    }

    override fun getItemCount(): Int {
       // A null list gives zero rows, so no holder is ever bound.
       return category?.size ?: 0
    }

    override fun onBindViewHolder(holder: CouponCategoryViewHolder, position: Int) {
        holder.textView.setText(category?.get(position) ?: "")
        // Highlighting follows the shared MainActivity value; bold text and the arrow are added
        // only when the company id equals C_ID_TEN_BOX, and otherwise only the colour changes.
        if(MainActivity.selectedDropDownPosition == position){
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.dropDownSelectedTextColor))
            if(ConfigurationOperations.whiteLabelConfig(context).companyId() == ConstantsValues.C_ID_TEN_BOX){
                holder.textView.setTypeface(null, Typeface.BOLD)
                holder.iconArrow.visibility = View.VISIBLE
            }
        } else {
            // Holders are recycled, so restoring the captured defaults clears any colour, bold
            // text or arrow left over from an earlier highlighted bind.
            holder.textView.setTextColor(holder.defaultTextColors)
            holder.textView.typeface = holder.defaultTypeface
            holder.iconArrow.visibility = holder.defaultArrowVisibility
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class CouponCategoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val textView: AppCompatTextView = item.findViewById(R.id.tv_category_dropdown_text)!!
        val iconArrow: AppCompatImageView = item.findViewById(R.id.iv_arrow)!!
        /**
         * These are captured once from the freshly inflated layout, before any bind changes them,
         * so the else branch can put back the layout's original look.
         */
        val defaultTextColors = textView.textColors
        val defaultTypeface = textView.typeface
        val defaultArrowVisibility = iconArrow.visibility
        private val mainContainer: LinearLayout = item.findViewById(R.id.ll_category_main_container)!!
            // setup the click listener
        init {
            setClickListener(mainContainer)
        }

        // setting up the click listener
        private fun setClickListener(view: View) = view.setOnClickListener {
            // The position is read when the click happens, not when the row was bound, so the
            // string passed matches the row even after the list has shifted.
            callback?.onItemClick(it, absoluteAdapterPosition, category!![absoluteAdapterPosition])
        }
    }

}
