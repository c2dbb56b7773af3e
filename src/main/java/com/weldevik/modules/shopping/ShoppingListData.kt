/*
 * Pairs a ShoppingItem with an Int view type as one immutable value.
 */
package com.weldevik.modules.shopping

import com.weldevik.models.ShoppingItem

data class ShoppingListData(val viewType: Int, val shoppingItem: ShoppingItem) {
}
