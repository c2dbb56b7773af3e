/*
 * Shows search suggestions as rows in a RecyclerView, with optional section headers and a
 * highlighted price after the name. The adapter keeps its own list, filled by updateList or
 * addToList and emptied by clearList, and each change redraws every row. Tapping a row or its
 * checkbox marks an unchecked suggestion as checked and reports it once to the click listener;
 * checked rows ignore later taps.
 */
package com.weldevik.modules.product

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SuggestionListItemBinding
import com.weldevik.models.GenericProductsModel
import com.weldevik.ui.swipelayout.RecyclerSwipeAdapter

class SearchSuggestionsAdapter(
    private val activity: Context,
    private val itemClickListener: ListItemClickListener
) : RecyclerSwipeAdapter<SearchSuggestionsAdapter.SuggestionItemView>() {
    /**
     * Filled by copying the caller's elements, so later changes to the caller's list are not seen
     * until the next update call.
     */
    private val genericProducts: ArrayList<GenericProductsModel> = ArrayList()

    fun clearList() {
        genericProducts.clear()
        notifyDataSetChanged()
    }

    fun updateList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.clear()
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    /**
     * Appends without removing duplicates, so a suggestion passed twice appears twice.
     */
    fun addToList(genericProducts: ArrayList<GenericProductsModel>) {
        this.genericProducts.addAll(genericProducts)
        notifyDataSetChanged()
    }

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItemView {
        val binding = SuggestionListItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return SuggestionItemView(binding)
    }

    override fun onBindViewHolder(viewHolder: SuggestionItemView, position: Int) {
        val model = genericProducts[position]
        val suggestionListItemBinding = viewHolder.suggestionListItemBinding
        if (model.sectionTitle.isNullOrEmpty()) {
            suggestionListItemBinding.tvSuggestionListItemSection.visibility = View.GONE
            suggestionListItemBinding.llSuggestionListItem.visibility = View.VISIBLE
            if (model.priceLabel.isNullOrEmpty()) {
                suggestionListItemBinding.tvSuggestionListItemTitle.text = model.name
            } else {
                val builder = SpannableStringBuilder()
                builder.append(model.name).append(" ").append(model.priceLabel ?: "")

                val blackSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.highlight_color
                    )
                )
                // The span starts after the name and the separating space, colouring only the
                // price: name "Milk" and priceLabel "1.99" give "Milk 1.99", coloured from index 5
                // to 9.
                builder.setSpan(
                    blackSpan,
                    (model.name ?: "").length + 1,
                    builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                suggestionListItemBinding.tvSuggestionListItemTitle.text = builder
            }
        } else {
            suggestionListItemBinding.tvSuggestionListItemSection.text = model.sectionTitle
            suggestionListItemBinding.tvSuggestionListItemSection.visibility = View.VISIBLE
            // the first product of a section carries the section's title: the product is shown under it
            suggestionListItemBinding.llSuggestionListItem.visibility = if (model.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            suggestionListItemBinding.tvSuggestionListItemTitle.text = model.name
        }
        suggestionListItemBinding.cbSuggestionListItem.isChecked = model.checked
        // The checkbox forwards its click to the row, so both go through the one handler below.
        suggestionListItemBinding.cbSuggestionListItem.setOnClickListener {
            suggestionListItemBinding.llSuggestionListItem.performClick()
        }
        suggestionListItemBinding.llSuggestionListItem.setOnClickListener {
            // Only an unchecked model reacts: it is marked checked in the list and on screen
            // before the listener gets the model, checkbox and position; a second tap does
            // nothing.
            if (!model.checked) {
                genericProducts[position].checked = true
                suggestionListItemBinding.cbSuggestionListItem.isChecked = true
                itemClickListener.onItemClicked(model, suggestionListItemBinding.cbSuggestionListItem, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return genericProducts.size
    }


    class SuggestionItemView(val suggestionListItemBinding: SuggestionListItemBinding) :
        RecyclerView.ViewHolder(suggestionListItemBinding.root)
}
