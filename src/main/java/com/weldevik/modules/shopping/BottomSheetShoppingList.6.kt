package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.atomic.AtomicReference

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,
    TabLayout.OnTabSelectedListener,
    DialogDismissCallback,
    DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener {

    companion object {
        private var dismissListener: DialogDismissCallback? = null

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            Companion.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }

    lateinit var shoppingViewModel: ShoppingViewModel

    var isListOrClippedSelected: Int = 0

    private val shoppingCompletedCouponsCount: Int
        get() = runBlocking { shoppingViewModel.getShoppingDAO().getCompletedCouponsCount(listId()) }

    private val shoppingCompletedListTotalCount: Int
        get() = runBlocking { shoppingViewModel.getShoppingDAO().getCompletedListCount(listId()) }

    private val shoppingListTotalCount: List<ShoppingItem>
        get() = runBlocking { shoppingViewModel.getShoppingDAO().getShoppingList(listId()) }

    private val shoppingCount: Int
        get() = runBlocking {
            shoppingViewModel.getShoppingDAO().getActiveShoppingCount(
                listId(),
                getDatabaseSortKey()
            )
        }


    lateinit var binding: BottomSheetShoppingListLayoutBinding
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity

    private var totalItemsCount: Int = 0
    private var saveLists: ArrayList<SaveList>? = null


    var shoppingList: ArrayList<ShoppingItem> = ArrayList()
    var shoppingCompletedList: ArrayList<ShoppingItem> = ArrayList()
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    lateinit var mainActivityInterface: MainActivityInterface

    private fun onEllipsisMenuItemSelected(fragment: BottomSheetShoppingList, menuItem: MenuItem): Boolean {
        when {
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.browse_store_title), true) -> {
                if (fragment.networkOn()) {
                    fragment.mainActivityInterface.setFragment(
                        StoreOperationsFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("tags", StoreType.BROWSE)
                                putSerializable("id", FragmentId.DashboardFragment)
                            }
                        },
                        FragmentId.StoreOperationsFragment.index.toString()
                    )
                    MainActivity.setCollapse(true)
                    MainActivity.collapseBottomSheet()
                }
            }
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.complete_all_items), true) ->
                fragment.shoppingViewModel.completeAllShoppingList(
                    fragment.listId(), fragment.browseStoreId, fragment.getCustomerId(), fragment
                )
            menuItem.title.toString().contains(fragment.localContext.resources.getString(R.string.sharing), true) ->
                DialogFragmentShareList.getInstance(null)
                    .showNow(fragment.childFragmentManager, null)
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.save_list), true) ->
                fragment.openSaveListMenu()
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.clear_all_items), true) -> {
                fragment.shoppingViewModel.clearShoppingList(fragment.listId(), fragment.browseStoreId, fragment)
                // Refresh the badge shortly after clearing
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.mainActivityInterface.updateCountOnShoppingListBadge(true)
                }, 400L)
            }
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.clear_completed_items), true) -> {
                fragment.binding.loaderOn = true
                fragment.coroutineScope.launch(
                    Dispatchers.IO,
                    block = BottomSheetShoppingListOpenEllipsisMenuClosure1x2(fragment)
                )
            }
            else -> NotifyUser.notifySomethingWrong(fragment.localActivityContext, null)
        }
        return false
    }

    fun reloadList() {
        binding.loaderOn = true
        totalItemsCount = 0
        if (isListOrClippedSelected == 0) {
            shoppingList()
        } else {
            clippedCoupons()
        }
    }

    fun showErrorMessage() {
        binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
        if (shoppingList.size == 0 && shoppingCompletedList.size == 0) {
            if (binding.svMainSearchViewList.text.isNullOrBlank()) {
                binding.vFourFooterContainer.llListFooterMain.visibility = View.GONE
                binding.errorShoppingList.svShoppingListError.visibility = View.GONE
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            binding.errorShoppingList.svShoppingListError.visibility = View.GONE
            binding.emptyList.svShoppingListError.visibility = View.GONE
        }
        mainActivityInterface.updateCountOnShoppingListBadge(true)
        binding.loaderOn = false
    }

    private fun openSaveListMenu() {
        BottomSheetSaveList.getInstance(saveLists, object : ListItemClicked {
            override fun onItemClicked(`object`: Any?, view: View, position: Int) {
                if (`object` is SaveList) {
                    if (isGuestUser()) {
                        HeadsUpHandler.guestHeadsUp(
                            requireActivity().supportFragmentManager,
                            resources.getString(R.string.save_list)
                        )
                        return
                    }

                    if (`object`.shoppingListId == null || `object`.shoppingListId != listId()) {
                        openSavedList(`object`)
                    } else {
                        val shoppingItems = AtomicReference<ArrayList<ShoppingItem>?>()
                        shoppingItems.set(ArrayList())
                        coroutineScope.launch(
                            Dispatchers.IO,
                            block = BottomSheetShoppingListOpenSaveListMenuBottomSheetSaveListOnItemClickedClosure1x1(
                                shoppingItems,
                                this@BottomSheetShoppingList
                            )
                        ).invokeOnCompletion(
                            BottomSheetShoppingListOpenSaveListMenuBottomSheetSaveListOnItemClickedClosure1x2(
                                this@BottomSheetShoppingList,
                                shoppingItems,
                                `object`
                            )
                        )
                    }
                }
            }
        }).apply {
            isCancelable = true
            showNow(childFragmentManager, null)
        }
    }

}
