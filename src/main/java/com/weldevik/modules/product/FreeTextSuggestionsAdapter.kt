/*
 * Binds a list of ProductModel suggestions into RecyclerView rows. Each row gets the model through
 * data binding, a text label, a Glide-loaded image and a click handler that reports back through
 * ListItemClicked. The list is held by reference, so whoever changes it must also notify the
 * adapter.
 */
package com.weldevik.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FreeTextRelatedItemBinding
import com.weldevik.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class FreeTextSuggestionsAdapter(private val products: ArrayList<ProductModel>, private val listItemClicked: ListItemClicked, private val context: Context) : RecyclerView.Adapter<FreeTextSuggestionsAdapter.SuggestionItemView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionItemView {

        return SuggestionItemView(FreeTextRelatedItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SuggestionItemView, position: Int) {

        val product = products[position]
        holder.relatedItemBinding.product = product

        // The title wins whenever it is non-null, even if empty; priceLabel is shown only when the
        // title is null.
        if (product.title != null)
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = product.title
        else
            holder.relatedItemBinding.tvFreeRelatedItemPrice.text = product.priceLabel

        // Glide caches both source and transformed images on disk, and shows the same placeholder
        // drawable while loading and on a load error.
        Glide.with(context).load(product.mediaPath).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .apply(RequestOptions().placeholder(R.drawable.ic_product_placeholder).error(R.drawable.ic_product_placeholder))
                .into(holder.relatedItemBinding.ivFreeRelatedItem)

        holder.relatedItemBinding.llFreeTextRelatedItems.setOnClickListener {
            // The model, the tapped row view and the position captured at bind time all go to the
            // callback.
            listItemClicked.onItemClicked(product, it, position)
        }
    }

    override fun getItemCount(): Int {
        return products.size
    }

    class SuggestionItemView(val relatedItemBinding: FreeTextRelatedItemBinding) : RecyclerView.ViewHolder(relatedItemBinding.root)
}
