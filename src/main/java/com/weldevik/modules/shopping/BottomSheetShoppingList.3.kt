package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.modules.MainActivity
import com.weldevik.modules.product.SearchSuggestionsAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Objects

class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    ListItemClickListener, TextWatcher, TextView.OnEditorActionListener, TabLayout.OnTabSelectedListener,
    DialogDismissCallback, DialogDismissListener, View.OnClickListener {

    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private lateinit var binding: BottomSheetShoppingListLayoutBinding
    private lateinit var favoriteDAO: FavouriteDAO
    internal lateinit var genericProductsDAO: GenericProductsDAO
    private lateinit var suggestionsAdapter: SearchSuggestionsAdapter
    private lateinit var couponViewModel: CouponViewModel
    lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private var productViewModel: ProductViewModel? = null

    var dialogDismissListener: DialogDismissListener? = null

    private var isCollapse: Boolean = false
    private var screenLaunch: Int = 0
    private var isListOrClippedSelected: Int = 0

    companion object {
        private lateinit var dismissListener: DialogDismissCallback

        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
    }

    private fun initView() {
        AppPreferences.initialize(localActivityContext)
        binding.ivMyListClose.setVisibility(View.GONE)
        binding.ivTitle.text = ChangeCase.toTitleCase(localContext.resources.getString(R.string.my_list))

        binding.ivTitle.setVisibility(View.GONE)
        binding.progressText = localContext.resources.getString(R.string.loading)
        binding.rlMainListSearch.setBackgroundResource(R.drawable.search_circular_rectangle)

//        shopping list

        genericProductsDAO = AppDatabase.getDatabase(localActivityContext.applicationContext).genericProductDAO()
        suggestionsAdapter = SearchSuggestionsAdapter(localContext, this)
        binding.recycleViewSearchContainer.recycleViewVertical.adapter = suggestionsAdapter

        favouriteViewModel =
            ViewModelProvider(this, FavouriteViewModel.Factory(requireActivity().application))[FavouriteViewModel::class.java]
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()
        productViewModel =
            ViewModelProvider(this, ProductViewModel.Factory(localActivityContext.application))[ProductViewModel::class.java]
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(
                AppDatabase.getDatabase(localContext).shoppingDAO(),
                localActivityContext.application
            )
        )[ShoppingViewModel::class.java]
        couponViewModel =
            ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application))[CouponViewModel::class.java]


//        footer text view
        val footerText = "${localContext.resources.getString(R.string.shopping_list_disclaim_text)} ${
            localContext.resources.getString(
                R.string.check_store_for_final_prices
            )
        }"
        binding.vFourFooterContainer.tvFooterText.text = HtmlCompat.fromHtml(footerText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.errorShoppingList.svShoppingListError.visibility = View.GONE
        binding.emptyList.svShoppingListError.visibility = View.GONE
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager =
            LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (Objects.requireNonNull(
            binding.recycleViewVerticalContainer.recycleViewVertical.itemAnimator
        ) as SimpleItemAnimator)
            .supportsChangeAnimations = false

        binding.recycleViewSearchContainer.recycleViewVertical.layoutManager =
            LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
        (Objects.requireNonNull(
            binding.recycleViewSearchContainer.recycleViewVertical.itemAnimator
        ) as SimpleItemAnimator)
            .supportsChangeAnimations = false

        toggleStoreLink()
        applyWhiteLabelConfiguration()
    }

    private fun onClickListener() {

        dialogDismissListener = this
        binding.svMainSearchViewList.setOnEditorActionListener(this)
        binding.svMainSearchViewList.addTextChangedListener(this)
        binding.setOnClick(this)
        binding.ivMyListClose.setOnClickListener {
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }

//        custom alert view
        binding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(this)

        elasticSearch()
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.ivTitle.setVisibility(View.GONE)
                    binding.ivListMenu.visibility = View.VISIBLE
                    binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.white))
                    binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
                    setTotalItemsCount(0)
                    if (screenLaunch > 0) {
                        if (isListOrClippedSelected == 0) {
                            reloadList()
                        } else {
                            refreshShoppingList()
                        }
                    }

                    isCollapse = false
                    screenLaunch = 1
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.ivTitle.setVisibility(View.VISIBLE)
                    binding.ivListMenu.visibility = View.GONE
                    if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                        val drawable = AppCompatResources.getDrawable(
                            localContext, R.drawable.rounded_corner_bottom_sheet_green
                        )!!
                        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(localContext, R.color.shoppinglistWindowColor))
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.shoppinglistWindowColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_green)

                    } else {
                        binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.secondaryColor))
                        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_orange)
                    }
                    isCollapse = true
                    screenLaunch = 1
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }
}
