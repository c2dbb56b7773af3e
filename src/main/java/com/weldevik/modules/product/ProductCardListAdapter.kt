/*
 * Shows ProductModel items as half-width cards, two per row, and turns taps into ListItemClicked
 * callbacks plus local state changes. The shopping and watch-list ids act as flags: this adapter
 * treats zero or below as not added. It sets them to the current time or to zero, then calls
 * notifyItemChanged so the card is rebound through ProductHelper.loadProductCard.
 */
package com.weldevik.modules.product

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldevik.R
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ProductCardBigLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.network.CheckInternet
import com.weldevik.utils.GetProductType
import com.weldevik.utils.SystemInformation
import com.weldevik.variable.ProductSource

/**
 * Elements are typed Any, but every access casts to ProductModel, so any other element type throws
 * ClassCastException on bind or lookup.
 */
class ProductCardListAdapter(val products: List<Any>, val activity: Activity, val listItemClicked: ListItemClicked, val productSource: ProductSource) :
        RecyclerView.Adapter<ProductCardListAdapter.ProductItemView>() {

    /**
     * Marks the item as added to the shopping list without calling the listener, overwriting any
     * existing id with the current time.
     */
    fun updateProductShopping(position: Int) {
        val productModel = products[position] as ProductModel
        productModel.shoppingListItemId = System.currentTimeMillis()
        notifyItemChanged(position)
    }

    fun getProductLists(): List<Any> {
        return products
    }

    fun getProduct(position: Int): ProductModel {
        return products[position] as ProductModel
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemView {

        val binding = ProductCardBigLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Two cards per row: screen width minus three horizontal margins, halved.
        val widthAll = SystemInformation.dimensions(activity)[0] -(activity.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin).times(3))
        // Example: a 1080 px screen with a 16 px margin gives (1080 - 48) / 2 = 516 px per card;
        // integer division drops an odd pixel.
        binding.rlProductCardBigView.layoutParams.width = widthAll.div(2)

        return ProductItemView(binding)
    }

    override fun onBindViewHolder(holder: ProductItemView, position: Int) {

        val productCardBigLayoutBinding = holder.productCardBinding
        val product = products[position] as ProductModel
        // GetProductType picks the card variant from the product, and ProductHelper fills the
        // binding using that variant and productSource.
        ProductHelper.loadProductCard(productCardBigLayoutBinding, GetProductType.get(product), product, productSource)

        // A fresh listener is set on each bind, so it captures this bind's product and position.
        productCardBigLayoutBinding.onClick = View.OnClickListener { view ->
            when (view.id) {
                R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                    // The listener is called first, always with the footer layout as the view,
                    // even when the add icon was tapped.
                    listItemClicked.onItemClicked(product, holder.productCardBinding.productCardBigFooterLayout, position)
                    // Only an unset id is stamped, so repeated taps keep the first timestamp and
                    // cause no redraw.
                    if (product.shoppingListItemId <= 0L) {
                        val productModel1 = products[position] as ProductModel
                        productModel1.shoppingListItemId = System.currentTimeMillis()
                        notifyItemChanged(position)
                    }
                }

                R.id.product_card_big_fav_icon -> {
                    listItemClicked.onItemClicked(product, view, position)
                    // Offline, the watch-list id stays as it is and the card is not redrawn,
                    // though the listener has already been called.
                    if (CheckInternet.check()) {
                        // Toggles the flag: an unset id becomes the current time, and a positive
                        // id is cleared to 0.
                        if (product.watchListItemId <= 0L) {
                            val productModelFav = products[position] as ProductModel
                            productModelFav.watchListItemId = System.currentTimeMillis()
                        } else {
                            val productModelFav = products[position] as ProductModel
                            productModelFav.watchListItemId = 0
                        }
                        notifyItemChanged(position)
                    }
                }

                R.id.product_card_big_layout -> {
                    // A tap on the card body only notifies the listener and changes no state.
                    listItemClicked.onItemClicked(product, view, position)
                }
            }
        }
    }


    override fun getItemCount(): Int {
        return products.size
    }

    class ProductItemView(val productCardBinding: ProductCardBigLayoutBinding) : RecyclerView.ViewHolder(productCardBinding.root)
}
