/*
 * Completion callback that, on the UI thread, shows a warning when the products already loaded
 * into the shared reference are empty, and otherwise opens the given saved list.
 */
package com.weldevik.modules.shopping

import com.weldevik.R
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser
import java.util.concurrent.atomic.AtomicReference

internal class FragmentShoppingListOnClickBottomSheetSaveListOnItemClickedClosure1x2(
    private val shoppingList: FragmentShoppingList,
    private val products: AtomicReference<List<ShoppingItem>?>,
    private val saveList: Any?
) : (Throwable?) -> Unit {
    /**
     * The Throwable argument is not read, so the outcome depends only on the reference, which must
     * already hold a non-null list when this runs.
     */
    override fun invoke(it: Throwable?) {
        val activity = shoppingList.requireActivity()

        activity.runOnUiThread {
            if (products.get()!!.isEmpty()) {
                NotifyUser.notifyError(
                    shoppingList.requireActivity(),
                    shoppingList.resources
                        .getString(R.string.save_share_warning), null
                )
            } else {
                // saveList arrives as Any?, so it must be a SaveList at this point or the cast
                // throws.
                shoppingList.openSavedList(saveList as SaveList)
            }
        }
    }
}
