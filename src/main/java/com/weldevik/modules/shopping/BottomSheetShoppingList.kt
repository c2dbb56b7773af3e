package com.weldevik.modules.shopping

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.product.SearchSuggestionsAdapter
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,TabLayout.OnTabSelectedListener,DialogDismissCallback,DialogDismissListener,TextWatcher, TextView.OnEditorActionListener {
    private var isCollapse: Boolean = false
    private val simpleName = BottomSheetShoppingList::class.java.simpleName
    lateinit var localActivityContext: Activity
    lateinit var localContext: Context
    lateinit var dialogDismissListener: DialogDismissListener
    private var isListOrClippedSelected = 0 // 0=list, 1 = clipped
     var tabPositionSelected = 0 // 0 = first postion, 1 = 2nd postion, 2 = 3rd postion
     var totalItemsCount = 0
    lateinit var binding: BottomSheetShoppingListLayoutBinding
     var saveLists: ArrayList<SaveList> = arrayListOf()
    private var dialog: BottomSheetDialog? = null
    lateinit var genericProductsDAO: GenericProductsDAO
    lateinit var couponDAO: CouponDAO
    lateinit var suggestionsAdapter: SearchSuggestionsAdapter
    private val parentJob = Job()
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    private var screenLaunch = 0
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )
    lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var couponViewModel: CouponViewModel
    lateinit var productViewModel: ProductViewModel
    var shoppingListData:ArrayList<ShoppingListData> = arrayListOf()
    var shoppingList: ArrayList<ShoppingItem> = arrayListOf()
    var shoppingCompletedList: ArrayList<ShoppingItem> = arrayListOf()
    var syncCallOption = false
    private var isExpand: Boolean = true
    private var isTvFooterTextVisible = 1
    private var observerOn = true
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
    private lateinit var handler: Handler
    private val mSwitchToggleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isListOrClippedSelected == 0) {
                listSelected()
            }
            else{
                clippedSelected()
            }

            if (isCollapse) {
                if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                    binding.llTopHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            localActivityContext,
                            R.color.primaryColor
                        )
                    )
                    binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_green)
                } else {
                    binding.llTopHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            localActivityContext,
                            R.color.secondaryColor
                        )
                    )
                    binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_orange)
                }
            } else {
                binding.llTopHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.white
                    )
                )
                binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
            }
        }
    }


    companion object {
        private var dismissListener: DialogDismissCallback? = null
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }


    private fun openBarCodeScanner() {
        if (WeldevikFragment.checkPermission(
                Manifest.permission.CAMERA, localActivityContext
            )
        ) {
            trackAction("Barcode Scan")
            val intent = Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java)
            startActivityForResult(intent, 1001)
        } else {
            requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                1,this
            )
        }
    }

    private fun listSelected(){
        binding.tvBtnClippedCoupon.background = null
        binding.tvBtnClippedCoupon.setTextColor(
            ContextCompat.getColor(
                localActivityContext,
                R.color.shoppinglistTopButtonTextColor
            )
        )

        binding.tvBtnList.setTextColor(
            ContextCompat.getColor(
                localActivityContext,
                R.color.shoppinglistTopButtonSelectedTextColor
            )
        )
        val drawable: Drawable = AppCompatResources.getDrawable(
            localContext,
            R.drawable.circular_layout_in_store_mode_on
        )!!
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(
            wrapped,
            ContextCompat.getColor(
                localContext,
                R.color.shoppinglistTopButtonSelectedBackgroundColor
            )
        )
        binding.tvBtnList.background = ContextCompat.getDrawable(
            localContext,
            R.drawable.circular_layout_in_store_mode_on
        )

        if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
            binding.tvBtnClippedCoupon.background = null
            binding.tvBtnClippedCoupon.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonTextColor
                )
            )

            binding.tvBtnList.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonSelectedTextColor
                )
            )
            binding.tvBtnList.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.circular_layout_in_store_mode_on
            )
            toggleUIColor()
        } else {
            binding.tvBtnClippedCoupon.background = null
            binding.tvBtnClippedCoupon.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonTextColor
                )
            )

            binding.tvBtnList.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonSelectedTextColor
                )
            )
            binding.tvBtnList.background = ContextCompat.getDrawable(
                localContext,
                R.drawable.circular_layout_in_store_mode_off
            )

            toggleUIColor()
        }
    }

}
