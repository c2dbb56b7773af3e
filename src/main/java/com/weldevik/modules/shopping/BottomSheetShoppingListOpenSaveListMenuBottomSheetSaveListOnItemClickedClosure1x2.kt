/*
 * Callback taking a Throwable that, on the UI thread, either warns the user that the list has no
 * products or opens the saved list for the clicked object. The products reference must already
 * hold a list, because the `!!` throws on null. The Throwable argument plays no part in the
 * decision.
 */
package com.weldevik.modules.shopping

import androidx.fragment.app.FragmentActivity

import com.weldevik.R
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.utils.NotifyUser

import java.util.concurrent.atomic.AtomicReference

internal class BottomSheetShoppingListOpenSaveListMenuBottomSheetSaveListOnItemClickedClosure1x2(
    private val list: BottomSheetShoppingList,
    private val products: AtomicReference<List<ShoppingItem>?>,
    private val obj: Any?
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        val activity: FragmentActivity = list.requireActivity()
        activity.runOnUiThread { // check if the list has products
            if (products.get()!!.isEmpty()) {
                NotifyUser.notifyError(
                    list.requireActivity(),
                    list.resources.getString(R.string.save_share_warning),
                    null
                )
            } else {
                // obj must be a SaveList, or this cast throws.
                list.openSavedList(obj as SaveList)
            }
        }
    }
}
