package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener, TabLayout.OnTabSelectedListener,
    DialogDismissCallback, DialogDismissListener, TextWatcher, TextView.OnEditorActionListener {

    internal lateinit var binding: BottomSheetShoppingListLayoutBinding
    internal lateinit var shoppingViewModel: ShoppingViewModel
    internal var shoppingListData = ArrayList<ShoppingListData>()

    internal lateinit var localContext: Context
    internal lateinit var localActivityContext: Activity

    private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter

    internal val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * all clipped coupons
     */
    private fun clippedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getClipCoupons(listId(), databaseSortKey)
            val clippedCoupons = shoppingViewModel.clipCouponsObserver
            withContext(
                Dispatchers.Main,
                BottomSheetShoppingListClippedCouponsClosure1x1(
                    this@BottomSheetShoppingList, clippedCoupons
                )
            )
        }
    }

    /**
     * all completed items
     */
    internal fun completedItems() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), databaseSortKey)
            val completedItems = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                BottomSheetShoppingListCompletedItemsClosure1x1(
                    this@BottomSheetShoppingList, completedItems
                )
            )
        }
    }

    /**
     * all completed coupons
     */
    internal fun completedCoupons() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedCouponsList(listId(), databaseSortKey)
            val completedCoupons = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                BottomSheetShoppingListCompletedCouponsClosure1x1(this@BottomSheetShoppingList, completedCoupons)
            )
        }
    }

    /** populate shopping list in to recyclerview */
    internal fun populateList() {
        try {
            if (shoppingListData.size > 0) {
                bottomSheetShoppingListAdapter = BottomSheetShoppingListAdapter(
                    context = this,
                    localIem = this,
                    shoppingList = shoppingListData,
                    sortKey = sortKey,
                    listId = listId(),
                    baseContext = localActivityContext,
                    activity = localActivityContext
                )
                binding.recycleViewVerticalContainer.recycleViewVertical.adapter =
                    bottomSheetShoppingListAdapter
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = android.view.View.VISIBLE
                binding.errorShoppingList.svShoppingListError.visibility = android.view.View.GONE
                binding.emptyList.svShoppingListError.visibility = android.view.View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        populateTotals()
        binding.setLoaderOn(false)
    }

    /** populate totals **/
    fun populateTotals() {
        val totals = AtomicReference<ArrayList<ShoppingListData>?>(ArrayList())
        coroutineScope.launch(
            Dispatchers.IO,
            block = BottomSheetShoppingListPopulateTotalsClosure(totals, this)
        )
    }

    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, s: String) {
        val menu = popupMenu.menu
        for (item in menu) {
            if (item.title.equals(s)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title.equals(localContext.resources.getString(R.string.complete_all_items))) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title.equals(localContext.resources.getString(R.string.browse_store_title))) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title.equals(localContext.resources.getString(R.string.save_list))) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title.equals(localContext.resources.getString(R.string.clear_completed_items))) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.red)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title.equals(localContext.resources.getString(R.string.clear_all_items))) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.red)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            }
        }
    }

    private fun openEllipsisMenu(cardView: View) {
        AppPreferences.initialize(localContext)
        val shareeSharing = AppPreferences.get("shareeListCount", 0)
        val sharing =
            "${localContext.resources.getString(R.string.sharing)}" + " (" + shareeSharing.toString() + ")"
        val popupMenu = PopupMenu(localActivityContext, cardView)
        val shoppingListSize = shoppingCount
        popupMenu.menu.add(localContext.resources.getString(R.string.save_list))
        if (shoppingListSize > 0) {
            popupMenu.menu.add(sharing)
            popupMenu.menu.add(localContext.resources.getString(R.string.complete_all_items))
        }
        popupMenu.menu.add(localContext.resources.getString(R.string.browse_store_title))

        if (shoppingCompletedListTotalCount > 0)
            popupMenu.menu.add(localContext.resources.getString(R.string.clear_completed_items))

        if (shoppingListTotalCount.size > 0)
            popupMenu.menu.add(localContext.resources.getString(R.string.clear_all_items))
        popupMenu.setOnMenuItemClickListener { openEllipsisMenuLambda5(this, it) }
        setTextColorForPopupMenu(popupMenu, sharing)
        popupMenu.show()
    }

}
