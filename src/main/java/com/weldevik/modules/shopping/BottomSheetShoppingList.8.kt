package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.FragmentId
import com.google.android.material.tabs.TabLayout

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,
    TabLayout.OnTabSelectedListener,
    DialogDismissCallback,
    DialogDismissListener, TextWatcher, TextView.OnEditorActionListener {

    private lateinit var binding: BottomSheetShoppingListLayoutBinding
    private lateinit var shoppingList: ArrayList<ShoppingItem>
    private var isListOrClippedSelected = 0
    lateinit var localContext: Context
    lateinit var localActivityContext: Activity
    private var isTvFooterTextVisible = 0
    lateinit var mainActivityInterface: MainActivityInterface
    private var totalItemsCount = 0

    companion object {
        private lateinit var dismissListener: DialogDismissCallback
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(v!!, localContext)
            mainActivityInterface.setFragment(
                SearchResultMainFragment.getInstance(v.text.toString(), null, null, 1),
                FragmentId.SearchResultMainFragment.index.toString()
            )
            MainActivity.setCollapse(true)
            MainActivity.collapseBottomSheet()
            dismissSearch()
            true
        } else {
            dismissSearch()
            false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_shopping_list_store_header -> {
                if (networkOn()) {
                    binding.setLoaderOn(true)
                    val storesViewModel = ViewModelProvider(
                        this, StoresViewModel.Factory(localActivityContext.application)
                    ).get(StoresViewModel::class.java)
                    storesViewModel.setHomeStore(getHomeStoreId(), getBrowseStoreId())
                    storesViewModel.getHomeStoreSetObserver().observe(viewLifecycleOwner, Observer { response: BaseApiResponse? ->
                        binding.setLoaderOn(false)
                        run {
                            if (response!=null){
                                if (response.isSuccessful) {
                                    binding.rlShoppingListStoreHeader.visibility=View.GONE
                                    NotifyUser.notifySuccess(localActivityContext, response.message, notifyHeader)
                                } else {
                                    NotifyUser.notifyError(localActivityContext, response.message, notifyHeader)
                                }
                            }
                        }
                    })
                }

            }
            R.id.ll_shopping_list_alert_shop_online ->{
                val shopOnlineUrl= AppPreferences.get("ecommerceURL")
                if(!TextUtils.isEmpty(shopOnlineUrl)){
                    val url =shopOnlineUrl
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                }else{
                    NotifyUser.notifySomethingWrong(localActivityContext,notifyHeader)
                }
            }
            R.id.ll_shopping_list_alert_dont_show ->{
                AppPreferences.save("shoppingListAlertDisplay",true)
                binding.frameShoppingListAlert.visibility=View.GONE
            }
            R.id.ll_shopping_list_alert_ok ->{
                binding.frameShoppingListAlert.visibility=View.GONE
            }

            R.id.mcv_shopping_list_error_barcode -> {
                openScanner()
            }
            R.id.mcv_shopping_list_error_search, R.id.tv_add_items -> {
                binding.svMainSearchViewList.requestFocus()
                binding.svMainSearchViewList.postDelayed({
                    SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
                }, 400L)
            }

            R.id.ll_shopping_list_info_box -> {
                if (isTvFooterTextVisible == 0) {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.GONE
                    isTvFooterTextVisible = 1
                } else {
                    binding.vFourFooterContainer.tvFooterText.visibility = View.VISIBLE
                    isTvFooterTextVisible = 0
                }
            }

            R.id.tv_btn_list -> {
                binding.setLoaderOn(true)
                totalItemsCount = 0
                shoppingList()
                listSelected()
                isListOrClippedSelected = 0
            }

            R.id.tv_btn_clipped_coupon -> {
                totalItemsCount = 0
                refreshShoppingList()
                clippedSelected()
                isListOrClippedSelected = 1
            }

            R.id.iv_main_list_scan -> {
                openBarCodeScanner()
            }

            R.id.ll_list_menu -> {
                openEllipsisMenu(v)
            }
            R.id.iv_save_list_right_arrow -> {
                openSaveListMenu()
            }
        }
    }

}
