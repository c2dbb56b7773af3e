/*
 * Shows product suggestions in a list from the adapter's own backing list rather than
 * ArrayAdapter's internal storage. Rows are filled by clearList, updateList or addToList, each of
 * which then calls notifyDataSetChanged. In getView, a row with a section title shows a header,
 * plus the product below it when one is named. A row without one shows the name, with any price
 * label coloured. Tapping an unchecked row, or its checkbox, marks the model checked and passes it
 * to the listener.
 */
package com.weldevik.modules.product

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat

import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SuggestionListItemBinding
import com.weldevik.models.GenericProductsModel

import java.util.ArrayList

class SuggestionsAdapter(
    private val activity: Context,
    private val itemClickListener: ListItemClickListener
) : ArrayAdapter<GenericProductsModel>(activity, 0) {
    /**
     * getCount and getItem read from this list, so the superclass's own item storage stays empty.
     */
    private val genericProducts = ArrayList<GenericProductsModel>()
    fun clearList() {
        genericProducts.clear()
        notifyDataSetChanged()
    }

    fun updateList(genericProducts: ArrayList<GenericProductsModel>) {
        // Clearing and then adding copies the caller's elements, so later additions to the
        // caller's list do not reach the adapter.
        this.genericProducts.clear()
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    fun addToList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return genericProducts.size
    }

    override fun getItem(position: Int): GenericProductsModel {
        return genericProducts[position]
    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
        val itemModel = genericProducts[pos]
        // convertView is never reused, so a new binding is inflated for every row shown.
        val inflate = SuggestionListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        if (itemModel.sectionTitle.isEmpty()) {
            inflate.tvSuggestionListItemSection.visibility = View.GONE
            inflate.llSuggestionListItem.visibility = View.VISIBLE
            if (itemModel.priceLabel.isNullOrEmpty()) {
                inflate.tvSuggestionListItemTitle.text = itemModel.name
            } else {
                // For name "Bolt" and label "$2", text becomes "Bolt $2" and the span covers
                // indices 5 to 7, which is only the label.
                val text = SpannableStringBuilder().append(itemModel.name).append(" ")
                text.append(itemModel.priceLabel ?: "")
                // Highlight the price label that follows the name and the separating space
                text.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity.applicationContext,
                            R.color.highlight_color
                        )
                    ), (itemModel.name ?: "").length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                inflate.tvSuggestionListItemTitle.text = text
            }
        } else {
            inflate.tvSuggestionListItemSection.text = itemModel.sectionTitle
            inflate.tvSuggestionListItemSection.visibility = View.VISIBLE
            // the first product of a section carries the section's title: the product is shown under it
            inflate.llSuggestionListItem.visibility = if (itemModel.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            inflate.tvSuggestionListItemTitle.text = itemModel.name
        }
        inflate.cbSuggestionListItem.isChecked = itemModel.checked
        // The checkbox forwards its clicks to the row, so both go through the same check-once
        // logic.
        inflate.cbSuggestionListItem.setOnClickListener {
            inflate.llSuggestionListItem.performClick()
        }
        inflate.llSuggestionListItem.setOnClickListener {
            // A row acts only once: after this, checked stays true and later clicks do nothing.
            if (!itemModel.checked) {
                genericProducts[pos].checked = true
                inflate.cbSuggestionListItem.isChecked = true
                itemClickListener.onItemClicked(itemModel, inflate.cbSuggestionListItem, pos)
            }
        }
        return inflate.root
    }
}
