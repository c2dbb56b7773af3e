/*
 * Shows a list of products as cards in a RecyclerView. onCreateViewHolder inflates a fresh card
 * binding for each holder, and onBindViewHolder has ProductHelper fill that binding from the model
 * at that position. It also wires the card's click to the ListItemClicked callback. The adapter
 * reads the list it was given by reference, so any later change to that list shows up only after
 * the caller notifies the adapter.
 */
package com.weldevik.modules.product

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.SimilarProductCardLayoutBinding
import com.weldevik.models.ProductModel

import java.util.ArrayList

class SimilarProductCardAdapter(
    private val products: ArrayList<ProductModel>,
    private val context: Context, private val itemClickListener: ListItemClicked
) : RecyclerView.Adapter<SimilarProductCardAdapter.SimilarProductView>() {


    /**
     * Keeps the whole binding so that binding a row can reach every view in the card without
     * repeated lookups.
     */
    class SimilarProductView(val productCardBinding: SimilarProductCardLayoutBinding) :
        RecyclerView.ViewHolder(productCardBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductView {
        return SimilarProductView(
            SimilarProductCardLayoutBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: SimilarProductView, position: Int) {
        val productCardBinding = holder.productCardBinding
        val model = products[position]
        ProductHelper.loadSimilarProduct(productCardBinding, model)

        // The lambda captures the model and the position as they were when the card was bound, so
        // the callback gets those values even if the list moves later.
        productCardBinding.setOnClick {
            itemClickListener.onItemClicked(model, it, position)
        }


    }
}
