/*
 * Binds a list of ProductModel into cards that show the price label, the name and an image loaded
 * through Glide. It forwards each tap, with the product and its position, to an optional
 * SimilarProductClicked callback.
 */
package com.weldevik.modules.shopping

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.models.ProductModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * The passed list is read directly by getItemCount and onBindViewHolder.
 */
class SimilarProductListAdapter(
    private val mContext: Context,
    private val product_arrayList: ArrayList<ProductModel>,
    private val similarProductClicked: SimilarProductClicked?
) : RecyclerView.Adapter<SimilarProductListAdapter.SimilarProductViewHolder>() {

    // a callback method to be called when the similar product clicked
    interface SimilarProductClicked {
        fun onSimilarProductClicked(selectedProduct: ProductModel?, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.similar_product_card_layout, parent, false
            )
        return SimilarProductViewHolder(view)
    }

    /**
     * Glide caches with DiskCacheStrategy.ALL and shows the placeholder drawable while loading and
     * when the load fails.
     */
    override fun onBindViewHolder(holder: SimilarProductViewHolder, position: Int) {
        val model = product_arrayList[position]
        holder.offerTitle.text = model.priceLabel
        holder.productTitle.text = model.name
        Glide.with(mContext)
            .load(model.mediaPath)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
            )
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_product_placeholder)
                    .error(R.drawable.ic_product_placeholder)
            )
            .into(holder.productImage)

        // click listener for the item
        holder.itemView
            .setOnClickListener {
                // The position is the one captured at bind time. With a null callback, taps do
                // nothing.
                similarProductClicked?.onSimilarProductClicked(model, position)
            }
    }

    override fun getItemCount(): Int {
        return product_arrayList.size
    }

    inner class SimilarProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make holder creation throw if the card layout lacks any of these
         * ids.
         */
        val offerTitle: TextView = view.findViewById<TextView>(R.id.similar_product_card_title)!!
        val productTitle: TextView = view.findViewById<TextView>(R.id.similar_product_card_title_two)!!
        val productImage: ImageView = view.findViewById<ImageView>(R.id.similar_product_card_image)!!
    }
}
