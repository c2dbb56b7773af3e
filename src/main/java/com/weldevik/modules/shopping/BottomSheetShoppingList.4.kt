package com.weldevik.modules.shopping

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weldevik.R
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.MenuHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(), View.OnClickListener,
    ListItemClickListener,
    TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener {

    internal lateinit var binding: BottomSheetShoppingListLayoutBinding
    private var handler: Handler? = null
    internal lateinit var localActivityContext: Activity
    internal lateinit var localContext: Context
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private var saveLists = ArrayList<SaveList>()
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    internal var shoppingList = ArrayList<ShoppingItem>()
    private var observerOn = false

    companion object {
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            BottomSheetShoppingList.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }

        private fun onClickListener(view: View) {
            MainActivity.isBottomShoppingListClicked = false
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun getSortKey(): String {
        return localContext.resources.getString(R.string.by_category)
    }

    internal fun getDatabaseSortKey(): String {
        val sortKey = getSortKey()
        return if (sortKey.equals(localContext.resources.getString(R.string.by_aisle), true)
        ) "aisleSortKey" else "categorySortKey"
    }

    private fun refreshShoppingList() {
        try {
            if (networkOn()) {
                binding.loaderOn = true
                val shoppingListId = listId()
                shoppingViewModel.getAllShoppingListItems(
                    shoppingListId,
                    localContext,
                    shoppingViewModel
                )

                shoppingViewModel.shoppingListItemObserver.observe(viewLifecycleOwner) {
                    observerOn = true
                    shoppingViewModel.shoppingListItemObserver.removeObservers(
                        viewLifecycleOwner
                    )
                    reloadList()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            reloadList()
        }
    }


    // ------------------------- White Label Configuration ------------------------

    @SuppressLint("SetTextI18n")
    private fun applyWhiteLabelConfiguration() {
        val whiteLabelConfig = whiteLabelConfig()
        if (whiteLabelConfig.showShoppingListAlertAsPopup) {
            // Set Shopping List Alert Popup Data
            if (!AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                try {
                    val shoppingListAlertFragment =
                        ShoppingListInfoDialog.getInstance(this)
                    if (!shoppingListAlertFragment.isVisible)
                        shoppingListAlertFragment.show(childFragmentManager, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            if (whiteLabelConfig.isShoppingListPopupDisplay) {
                binding.shoppingListAlertContainer.cardShoppingListAlert.setCardBackgroundColor(
                    Color.parseColor(whiteLabelConfig.shoppingListPopupColor)
                )
                if (AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                    binding.frameShoppingListAlert.visibility = View.GONE
                } else {
                    binding.frameShoppingListAlert.visibility = View.VISIBLE
                    binding.shoppingListAlertContainer.txtShoppingListAlert.text =
                        whiteLabelConfig.shoppingListPopupText

                    val isShowShopOnlineAction =
                        MenuHandler.getSideMenu(
                            localContext,
                            AppPreferences.getCustomer()!!,
                            R.string.shop_online
                        )

                    if (isShowShopOnlineAction != null) {
                        binding.shoppingListAlertContainer.verticalLineShopOnline.visibility =
                            View.VISIBLE
                        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.visibility =
                            View.VISIBLE
                    }
                }
            }
        }

        if (whiteLabelConfig.additionalProductDescription!!.isEmpty()) {
            binding.llPlusTenCheckout.visibility = View.GONE
            binding.viewBottom.setBackgroundColor(
                ContextCompat.getColor(localContext, R.color.white)
            )
        } else {
            binding.llPlusTenCheckout.visibility = View.VISIBLE
            binding.viewBottom.setBackgroundColor(
                ContextCompat.getColor(localContext, R.color.checkout_yellow)
            )
            binding.plusTenPerContainer.tvPlusTenCheckoutTitle.text =
                whiteLabelConfig.additionalProductDescription
        }
    }

    // ----------------------- Toggle store link back to home store ------------------------

    private fun toggleStoreLink() {
        val browseStoreId = getBrowseStoreId()
        val homeStoreId = getHomeStoreId()
        if (browseStoreId == homeStoreId) {
            binding.rlShoppingListStoreHeader.visibility = View.GONE
        } else {
            val stringBuilder = SpannableStringBuilder()
            val returnHomeAction =
                localContext.resources.getString(R.string.return_to_home_store)

            stringBuilder.append(localContext.getString(R.string.shopping_list_store_link_part_1))
                .append(" ")
            stringBuilder.append(getBrowseStoreName())
                .append(". ")
            stringBuilder.append(localContext.getString(R.string.shopping_list_store_link_part_2))
                .append(" ")
            stringBuilder.append(returnHomeAction)
            var actionLinkForegroundColor = ForegroundColorSpan(
                ContextCompat.getColor(localContext, R.color.linkBlue)
            )

            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                actionLinkForegroundColor =
                    if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                localContext,
                                R.color.action_link_color
                            )
                        )
                    } else {
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                localContext,
                                R.color.secondaryColor
                            )
                        )
                    }
            }

            stringBuilder.setSpan(
                actionLinkForegroundColor,
                stringBuilder.length - returnHomeAction.length,
                stringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvFragmentShoppingStore.text = stringBuilder
            binding.rlShoppingListStoreHeader.visibility = View.VISIBLE
        }
    }

    // ------------------------------ Server Side Shopping Lists -------------------------------
    private fun fetchShoppingLists() {
        if (networkOn()) {
            binding.loaderOn = true
            shoppingViewModel.getAllShoppingLists(listId())
            shoppingViewModel.allShoppingListsObserver.observe(
                viewLifecycleOwner
            ) {
                if (it != null) {
                    if (it.isSuccessful) {
                        AppPreferences.initialize(localActivityContext.applicationContext)
                        AppPreferences.save("shareeListCount", it.data?.get("shareeListCount")?.asInt ?: 0)
                        val apiList = it.getResponseArray(
                            "shoppingLists",
                            SaveList::class.java
                        )
                        saveLists.clear()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            saveLists.addAll(apiList)
                            saveLists.removeIf { item ->
                                item.shoppingListId == listId()
                            }
                        } else {
                            for (item in apiList)
                                if (item.shoppingListId != listId())
                                    saveLists.add(item)
                        }
                    }
                }
                reloadList()
            }
        }
    }

    // ------------------------------ Local Shopping List Database -------------------------------
    @SuppressLint("NotifyDataSetChanged")

    private fun shoppingList() {
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), getDatabaseSortKey())
            val shoppingList = shoppingViewModel.activeShoppingItemObserver
            withContext(
                Dispatchers.Main,
                BottomSheetShoppingListShoppingListClosure1x1(
                    this@BottomSheetShoppingList,
                    shoppingList
                )
            )
        }
    }


}
