/*
 * Callback for a click on a product in a list, with its position and view.
 */
package com.weldevik.callbacks

import android.view.View
import com.weldevik.models.ProductModel

interface ProductListClickListener {
    fun onProductItemClicked(product: ProductModel?, position: Int, v: View?)
}
