/*
 * Shows the shopping list in a bottom-sheet dialog fragment and lets the user search for items,
 * add them, complete, delete and favourite them, and manage saved and shared lists. onAttach
 * stores the host contexts. onCreateView builds the bindings, the view models and the listeners,
 * and adds a callback to the bottom-sheet behaviour that MainActivity shares. onResume refreshes
 * from the server. reloadList then reads the local database on the IO coroutine scope and hands
 * each result to a closure class on the main thread, and populateList builds the adapter from
 * shoppingListData. Three pieces of shared state steer the work: isListOrClippedSelected picks
 * list or clipped-coupon loading, the inStoreSwitchStatus preference picks the colours, and onStop
 * cancels every running child coroutine.
 */
package com.weldevik.modules.shopping

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.iterator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.base.CoreBottomSheetDialogFragment
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.BottomSheetShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.product.SearchSuggestionsAdapter
import com.weldevik.modules.search.SearchResultMainFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import io.intercom.android.sdk.Intercom
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * BottomSheetDialogFragment handles all the operations of shopping list use case.
 *
 */
class BottomSheetShoppingList : CoreBottomSheetDialogFragment(),
    View.OnClickListener,
    ListItemClickListener,TabLayout.OnTabSelectedListener,DialogDismissCallback,DialogDismissListener,TextWatcher, TextView.OnEditorActionListener {
    /**
     * True after the shared sheet reports STATE_COLLAPSED, and false after STATE_EXPANDED or a new
     * view. The switch_toggle receiver reads it to choose a coloured collapsed header or a white
     * expanded one.
     */
    private var isCollapse: Boolean = false
    private val simpleName = BottomSheetShoppingList::class.java.simpleName
    lateinit var localActivityContext: Activity
    lateinit var localContext: Context
    lateinit var dialogDismissListener: DialogDismissListener
    /**
     * reloadList and the switch_toggle receiver branch on this value: 0 loads and styles the list,
     * and any other value loads and styles the clipped coupons. onResume and the list button set
     * it to 0, and the clipped button sets it to 1.
     */
    private var isListOrClippedSelected = 0 // 0=list, 1 = clipped
     var tabPositionSelected = 0 // 0 = first postion, 1 = 2nd postion, 2 = 3rd postion
    /**
     * The setter gets a different JVM name because the default setter, setTotalItemsCount(int),
     * would clash with the explicit function below. Loads, tab switches, deletes and onResume all
     * reset the count to 0.
     */
    @set:JvmName("totalItemsCountValue")
     var totalItemsCount = 0
    fun setTotalItemsCount(count: Int) { totalItemsCount = count }
    lateinit var binding: BottomSheetShoppingListLayoutBinding
     /**
      * Holds the customer's server-side lists minus the list that is open: fetchShoppingLists
      * drops the entry whose shoppingListId equals listId(). It is passed to the save-list sheet
      * and to the create-list dialog.
      */
     var saveLists: ArrayList<SaveList> = arrayListOf()
    private lateinit var dialog: BottomSheetDialog
    lateinit var genericProductsDAO: GenericProductsDAO
    lateinit var couponDAO: CouponDAO
    lateinit var suggestionsAdapter: SearchSuggestionsAdapter
    /**
     * This job is the parent of every coroutine started on coroutineScope. onStop cancels only its
     * children, so the job stays active and later launches on the same scope still run.
     */
    private val parentJob = Job()
    /**
     * The scope defaults to Dispatchers.IO. The loaders return to the UI through
     * withContext(Dispatchers.Main).
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Set to 0 by onResume. The bottom-sheet callback sets it to 1 on the first expand or
     * collapse. Only an expansion that happens while it is above 0 triggers a reload, because
     * onResume has already started one.
     */
    private var screenLaunch = 0
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )
    lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var couponViewModel: CouponViewModel
    lateinit var productViewModel: ProductViewModel
    /**
     * These lists are filled outside this class. populateList, onTextChanged and showErrorMessage
     * read their sizes to decide between the list, the empty state and the error views.
     */
    var shoppingListData:ArrayList<ShoppingListData> = arrayListOf()
    var shoppingList: ArrayList<ShoppingItem> = arrayListOf()
    var shoppingCompletedList: ArrayList<ShoppingItem> = arrayListOf()
    var syncCallOption = false
    private var isExpand: Boolean = true
    /**
     * Tracks the footer disclaimer: 0 means it is shown and 1 means it is hidden. Each click on
     * the info box flips it; starting from 0, the first click hides the text and stores 1.
     */
    private var isTvFooterTextVisible = 0
    private var observerOn = true
    private lateinit var favoriteDAO: FavouriteDAO
    private lateinit var favouriteViewModel: FavouriteViewModel
    /**
     * Set in onAttach from the host activity. It is used to open fragments, toggle the loader and
     * refresh the list badge.
     */
    lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var bottomSheetShoppingListAdapter: BottomSheetShoppingListAdapter
    /**
     * Created by elasticSearch, which onClickListener calls during onCreateView. onTextChanged
     * posts message 400 to it, so it must exist before the search box can change.
     */
    private lateinit var handler: Handler
    /**
     * Kept so that onDestroyView removes exactly the callback this view added to the shared
     * MainActivity behaviour.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
    // Listens for the "switch_toggle" local broadcast while the sheet is resumed
    private val mSwitchToggleReceiver = object : BroadcastReceiver() {
        // Re-applies the selected-button styling for the current mode, then sets the header
        // colours. A collapsed sheet gets primaryColor with the green frame when in-store mode is
        // on, or secondaryColor with the orange frame when it is off. An expanded sheet is always
        // white.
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


    /**
     * getInstance stores the callback in a companion field shared by every instance, so each call
     * replaces the listener stored by any earlier call. The fragment itself is created without
     * arguments.
     */
    companion object {
        private var dismissListener: DialogDismissCallback? = null
        fun getInstance(dismissListener: DialogDismissCallback): BottomSheetShoppingList {
            this.dismissListener = dismissListener
            return BottomSheetShoppingList()
        }
        /**
         * Clears MainActivity's bottomShoppingListClicked flag and hides the shared bottom sheet.
         */
        private fun onClickListener(view: View) {
            MainActivity.bottomShoppingListClicked = false
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }


    /**
     * With the camera permission granted, starts the continuous scanner for request code 1001,
     * which onActivityResult handles. Without it, asks for the permission under request code 1
     * through the base class and does not start the scanner.
     */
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

    /**
     * Marks the list button as selected and the clipped-coupon button as plain. The first block
     * applies this styling in every case. The in-store check then applies it again with the
     * matching rounded background and recolours the shared widgets.
     */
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

        // The inStoreSwitchStatus preference chooses circular_layout_in_store_mode_on or
        // circular_layout_in_store_mode_off as the selected background, and both branches finish
        // with toggleUIColor.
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

    /**
     * Works like listSelected with the roles swapped. The list button loses its background, and
     * the clipped-coupon button gets the selected text colour and a rounded background that
     * follows in-store mode.
     */
    private fun clippedSelected() {
        binding.apply {

            tvBtnList.background = null
            tvBtnList.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonTextColor
                )
            )
            tvBtnClippedCoupon.setTextColor(
                ContextCompat.getColor(
                    localActivityContext,
                    R.color.shoppinglistTopButtonSelectedTextColor
                )
            )
            // Coloring the drawable background
            val drawable = DrawableCompat.wrap(
                AppCompatResources.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )!!
            )
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(
                    localContext,
                    R.color.shoppinglistTopButtonSelectedBackgroundColor
                )
            )
            tvBtnClippedCoupon.background =
                ContextCompat.getDrawable(
                    localContext,
                    R.drawable.circular_layout_in_store_mode_on
                )

            // Checking Mode
            if (AppPreferences.getBoolean("inStoreSwitchStatus")) {
                tvBtnList.background = null
                tvBtnList.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
                tvBtnClippedCoupon.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonSelectedTextColor
                    )
                )
                tvBtnClippedCoupon.background =
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.circular_layout_in_store_mode_on
                    )
                toggleUIColor()
            } else {
                tvBtnList.background = null
                tvBtnList.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
                tvBtnClippedCoupon.setTextColor(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.shoppinglistTopButtonSelectedTextColor
                    )
                )
                tvBtnClippedCoupon.background =
                    ContextCompat.getDrawable(
                        localContext,
                        R.drawable.circular_layout_in_store_mode_off
                    )
                toggleUIColor()
            }
        }
    }

    /**
     * Reads the in-store preference once, then recolours the scan icon, the progress indicator,
     * the footer info icon and the footer text. The indicator gets primaryColor in both modes; the
     * other three differ by mode.
     */
    private fun toggleUIColor() {
        val inStoreMode = AppPreferences.getBoolean("inStoreSwitchStatus")
        if (inStoreMode) {
            binding.apply {
                ivMainListScan.setColorFilter(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.iconColor
                    )
                )
                progressBarContainer.coreProgressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
                vFourFooterContainer.ivFooterInfoBtn.setBackgroundResource(R.drawable.ic_info_in_store_on_color)
                vFourFooterContainer.tvFooterText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.shoppinglistTopButtonTextColor
                    )
                )
            }
        } else {
            binding.apply {
                ivMainListScan.setColorFilter(
                    ContextCompat.getColor(
                        localActivityContext,
                        R.color.secondaryColor
                    )
                )
                progressBarContainer.coreProgressBar.setIndicatorColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.primaryColor
                    )
                )
                vFourFooterContainer.ivFooterInfoBtn.setBackgroundResource(R.drawable.ic_info_in_store_off_color)
                vFourFooterContainer.tvFooterText.setTextColor(
                    ContextCompat.getColor(
                        localContext,
                        R.color.screenTextColor
                    )
                )
            }
        }
    }

    /**
     * Opens the given saved list in DialogFragmentSavedList, added at once with showNow to this
     * fragment's child manager, with this fragment as the dialog's second argument.
     */
    fun openSavedList(saveList: SaveList) {
        DialogFragmentSavedList.getInstance(saveList, this)
            .showNow(childFragmentManager, null)
    }

    /**
     * Builds what later methods depend on: the suggestion adapter, four view models scoped to this
     * fragment, the DAOs, the footer text and the RecyclerView settings. It reads localContext and
     * localActivityContext, so it must run after onAttach. onCreateView calls it before
     * onClickListener.
     */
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

        // ViewModelProvider(this) ties these view models to the fragment rather than the activity,
        // so they are rebuilt along with it. The factory hands ShoppingViewModel the shopping DAO
        // from AppDatabase.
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
        // FROM_HTML_MODE_LEGACY renders any HTML markup in the two disclaimer strings instead of
        // showing it as text. The strings are joined with a single space.
        binding.vFourFooterContainer.tvFooterText.text = HtmlCompat.fromHtml(footerText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.errorShoppingList.svShoppingListError.visibility = View.GONE
        binding.emptyList.svShoppingListError.visibility = View.GONE
        // Both RecyclerViews get a vertical layout manager with change animations turned off, so
        // an updated row is redrawn in place rather than cross-faded. requireNonNull throws if
        // either view has no item animator.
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

        // toggleStoreLink and applyWhiteLabelConfiguration go last because they need the
        // preferences and bindings prepared above.
        toggleStoreLink()
        applyWhiteLabelConfiguration()
    }

    /**
     * Sets this fragment as the search box's editor-action listener and text watcher, and as the
     * click handler for the layout binding and the alert buttons. It also creates the debounce
     * handler and adds a state callback to MainActivity.mBottomSheetBehaviour.
     */
    private fun onClickListener() {

        dialogDismissListener = this
        binding.svMainSearchViewList.setOnEditorActionListener(this)
        binding.svMainSearchViewList.addTextChangedListener(this)
        binding.setOnClick(this)
        // The close icon only collapses the shared sheet and never dismisses this dialog. initView
        // hides the icon.
        binding.ivMyListClose.setOnClickListener {
            MainActivity.mBottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }

//        custom alert view
        binding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(this)

        // Must run before the user can type, because onTextChanged posts to the handler created
        // here.
        elasticSearch()
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            // On expand, the header turns white, the menu shows and the count resets. A reload
            // follows only when screenLaunch is above 0, so the first state change after onResume
            // does not repeat the refresh onResume started. The list mode reloads from the
            // database; clipped mode refreshes from the server first.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    binding.ivTitle.setVisibility(View.GONE)
                    binding.ivListMenu.visibility = View.VISIBLE
                    binding.llTopHeader.setBackgroundColor(ContextCompat.getColor(localActivityContext, R.color.white))
                    binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
                    setTotalItemsCount(0)
                    toggleStoreLink()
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
                // On collapse, the title shows and the menu hides. With in-store mode on, the
                // header takes shoppinglistWindowColor and the green frame; otherwise it takes
                // secondaryColor and the orange frame.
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
        }
        // The callback is saved here so that onDestroyView can remove it from the shared
        // behaviour.
        bottomSheetCallback = callback
        MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(callback)
    }

    /**
     * Returns the text of the by_category resource. The adapter receives this text as its sortKey.
     */
    private fun getSortKey(): String {
        return localContext.resources.getString(R.string.by_category)
    }

    /**
     * Maps the display sort key to a column name: aisleSortKey when the key equals the by_aisle
     * text (ignoring case), otherwise categorySortKey.
     */
    internal fun getDatabaseSortKey(): String {
        val sortKey = getSortKey()
        return if (sortKey.equals(localContext.resources.getString(R.string.by_aisle), true)
        ) "aisleSortKey" else "categorySortKey"
    }
    /**
     * The getter gets a different JVM name because the default name, getDatabaseSortKey(), would
     * clash with the function above. Each read recomputes the key.
     */
    @get:JvmName("databaseSortKeyValue")
    internal val databaseSortKey: String get() = getDatabaseSortKey()

    /**
     * Asks the view model to fetch this list's items from the server, then observes
     * shoppingListItemObserver. On the first emission, the observer removes every observer of that
     * LiveData for the view owner and calls reloadList, so the local database is read only after
     * the server data arrives. With no network nothing loads; an exception falls back to
     * reloadList at once.
     */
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
        // Shows the shopping-list alert in one of two forms chosen by the white-label config: a
        // ShoppingListInfoDialog, or the inline card coloured and filled from the config. The
        // shoppingListAlertDisplay preference, which the "don't show" button saves, suppresses
        // both forms.
        val whiteLabelConfig = whiteLabelConfig()
        if (whiteLabelConfig.showShoppingListAlertAsPopup) {
            // Set Shopping List Alert Popup Data
            if (!AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                try {
                    // The instance is created just above, so isVisible is false and show always
                    // runs. Any exception thrown while showing is caught and printed.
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

                    // The shop-online button and its divider appear only when MenuHandler returns
                    // a side-menu entry for shop_online and the stored customer. A stored customer
                    // is required because of the !!.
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

        // A non-empty additionalProductDescription shows the checkout row with that text over a
        // checkout_yellow strip. An empty one hides the row and paints the strip white. The value
        // must not be null because of the !!.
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
        // Shows the store header only when the browse store differs from the home store. Its text
        // is part 1, the browse store name and a period, part 2, and finally the return-home
        // action; only that last phrase is coloured.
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

            // With the V4 menu enabled, the link colour follows in-store mode: action_link_color
            // when it is on, secondaryColor when it is off. Otherwise the colour stays linkBlue.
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

            // The span covers the last returnHomeAction.length characters. For example, with 70
            // characters of text and a 20-character action, indices 50 to 70 are coloured.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
            // edge.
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
        // Loads the customer's shopping lists from the server. Each call adds an observer on
        // allShoppingListsObserver tied to the view lifecycle. A successful response stores
        // shareeListCount (0 when it is absent) for the menu's sharing label and rebuilds
        // saveLists. reloadList runs after every emission, including null or failed ones.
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
                        // Both branches keep every server list except the current one. For
                        // example, server lists 4, 7 and 9 with current list 7 leave 4 and 9.
                        // removeIf needs API 24, so older devices use the loop.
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
        // Runs the active-list query on the IO scope with the current database sort key. It then
        // reads activeShoppingItemObserver and passes it to a closure class that withContext runs
        // on the main thread. onStop cancels it like every other child of coroutineScope.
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


    /**
     * all clipped coupons
     */
    private fun clippedCoupons() {
        // Same IO-then-main pattern as shoppingList, for clipped coupons: it queries with
        // databaseSortKey and hands clipCouponsObserver to its closure.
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
        // Queries completed items on the IO scope and hands completedShoppingItemObserver to its
        // closure on the main thread.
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
        // Queries completed coupons on the IO scope and hands the view model's observer to a
        // closure on the main thread.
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
        // Builds a new adapter only when shoppingListData has entries. With no entries, the
        // previous adapter and view visibility are left as they were. Totals are always recomputed
        // and the loader hidden, even after an exception.
        try {
            if (shoppingListData.size > 0) {
                bottomSheetShoppingListAdapter = BottomSheetShoppingListAdapter(
                    fragment = this,
                    itemClickListener = this,
                    shoppingItems = shoppingListData,
                    sortKey = getSortKey(),
                    listId = listId(),
                    context = localActivityContext,
                    activityContext = localActivityContext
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
        // The AtomicReference starts as an empty list and is shared with the closure, which runs
        // on the IO dispatcher.
        val totals = AtomicReference<List<ShoppingItem>?>(ArrayList())
        coroutineScope.launch(
            Dispatchers.IO,
            block = BottomSheetShoppingListPopulateTotalsClosure(totals, this)
        )
    }

    /**
     * Recolours menu titles that match exactly. The sharing label is passed in because it carries
     * a count; it, complete-all, browse-store and save-list get action_link_color. The two clear
     * actions get red. Any other title keeps its default colour.
     */
    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, s: String) {
        val menu = popupMenu.menu
        for (item in menu) {
            if (item.title == s) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title == localContext.resources.getString(R.string.complete_all_items)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title == localContext.resources.getString(R.string.browse_store_title)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title == localContext.resources.getString(R.string.save_list)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.action_link_color)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title == localContext.resources.getString(R.string.clear_completed_items)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.red)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            } else if (item.title == localContext.resources.getString(R.string.clear_all_items)) {
                val s = SpannableString(item.title)
                val color = ContextCompat.getColor(localContext, R.color.red)
                s.setSpan(ForegroundColorSpan(color), 0, s.length, 0)
                item.title = s
            }
        }
    }

    /**
     * Rebuilds the menu on every open from counts that runBlocking reads from the DAO. Save list
     * and browse store are always added. Sharing and complete-all need at least one active item,
     * clear-completed needs a completed count above 0, and clear-all needs at least one row.
     * Example: 3 active and 0 completed items give save, sharing, complete all, browse and clear
     * all.
     */
    private fun openEllipsisMenu(cardView: View) {
        AppPreferences.initialize(localContext)
        val shareeSharing = AppPreferences.get("shareeListCount", 0)
        // The label is the sharing text followed by the stored count in parentheses; a count of 2
        // gives "<sharing> (2)". The click handler therefore matches it with contains.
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
        popupMenu.setOnMenuItemClickListener { onEllipsisMenuItemSelected(this, it) }
        setTextColorForPopupMenu(popupMenu, sharing)
        popupMenu.show()
    }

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
                null
            )
        }


    /**
     * Chooses the action by the item's title, ignoring case, checking the branches in the order
     * written. Sharing uses contains because its title ends with the count. A title that matches
     * none reports a generic error. Always returns false.
     */
    private fun onEllipsisMenuItemSelected(fragment: BottomSheetShoppingList, menuItem: MenuItem): Boolean {
        when {
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.browse_store_title), true) -> {
                // Browsing stores opens StoreOperationsFragment in BROWSE mode and collapses the
                // shared sheet, but only when the network is on.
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
                    MainActivity.isCollapse = true
                    MainActivity.collapseBottomSheet()
                }
            }
            // Complete-all and clear-all pass this fragment to the view model, together with the
            // list, store and customer ids.
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.complete_all_items), true) ->
                fragment.shoppingViewModel.completeAllShoppingList(
                    fragment.listId(), fragment.getBrowseStoreId(), fragment.getCustomerId(), fragment
                )
            menuItem.title.toString().contains(fragment.localContext.resources.getString(R.string.sharing), true) ->
                DialogFragmentShareList.getInstance(null)
                    .showNow(fragment.childFragmentManager, null)
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.save_list), true) ->
                fragment.openSaveListMenu()
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.clear_all_items), true) -> {
                fragment.shoppingViewModel.clearShoppingList(fragment.listId(), fragment.getBrowseStoreId(), fragment)
                // Refresh the badge shortly after clearing
                Handler(Looper.getMainLooper()).postDelayed({
                    fragment.mainActivityInterface.updateCountOnShoppingListBadge(true)
                }, 400L)
            }
            menuItem.title.toString().equals(fragment.localContext.resources.getString(R.string.clear_completed_items), true) -> {
                // Clearing completed items shows the loader, then runs its closure on the IO scope
                // with this fragment.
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

    /**
     * Shows the loader, resets the count and reads the local database for the current mode: 0
     * loads the active list, and any other value loads clipped coupons.
     */
    fun reloadList() {
        binding.loaderOn = true
        totalItemsCount = 0
        if (isListOrClippedSelected == 0) {
            shoppingList()
        } else {
            clippedCoupons()
        }
    }

    /**
     * Hides the main list. The empty-state view appears only when both the active and completed
     * lists are empty and the search box is blank, so a search in progress leaves the area clear.
     * Otherwise both error views are hidden. Either way the badge is refreshed and the loader
     * turned off.
     */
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

    /**
     * Opens the saved-lists sheet. Guests get a heads-up and nothing else. Picking a different
     * list, or one without an id, opens it in the saved-list dialog. Picking the current list
     * collects its items on the IO scope before the completion closure runs.
     */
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

                    // A null shoppingListId fails the equality check, so that list is opened as a
                    // separate saved list.
                    if (`object`.shoppingListId == null || `object`.shoppingListId != listId()) {
                        openSavedList(`object`)
                    } else {
                        val shoppingItems = AtomicReference<List<ShoppingItem>?>()
                        shoppingItems.set(ArrayList())
                        // The first closure fills the shared AtomicReference, which starts as an
                        // empty list. invokeOnCompletion runs the second closure once the job
                        // ends, including after cancellation by onStop, with whatever value was
                        // stored and the chosen SaveList.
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
            // The sheet is cancelable and is added at once with showNow to this fragment's child
            // manager.
            isCancelable = true
            showNow(this@BottomSheetShoppingList.childFragmentManager, null)
        }
    }

    /**
     * ---------------------------
     * ** Override Functions **
     * ---------------------------
     */
    override fun onAttach(context: Context) {
        // The host must implement MainActivityInterface and be an Activity, or the casts throw
        // ClassCastException. The three fields set here are read by initView and by nearly every
        // other method.
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The order matters. The binding must exist before initView and onClickListener touch its
        // views. lifecycleOwner must be set before getCoupons and checkDataVersionAndLoadCoupons
        // cast it back to this fragment. The IO closure gets an empty AtomicReference for its
        // result.
        binding = BottomSheetShoppingListLayoutBinding.inflate(inflater, container, false)
        binding.frameTopContainerList.setBackgroundResource(R.drawable.rounded_corner_bottom_sheet_white)
        isCollapse = false
        binding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        binding.loaderOn = true
        val ref = AtomicReference<Int?>()
        coroutineScope.launch(Dispatchers.IO, block = BottomSheetShoppingListOnCreateViewClosure(ref, this@BottomSheetShoppingList))
        return binding.root
    }

    override fun onResume() {
        // Each resume starts again on the list mode: it resets the count and screenLaunch,
        // refreshes from the server, restyles the list button and registers the switch_toggle
        // receiver. isCompleteHide is a value on the adapter class, so it is shared by every
        // adapter instance.
        super.onResume()
        BottomSheetShoppingListAdapter.isCompleteHide = true
        mainActivityInterface.toggleLoader(false, "")
        // Intercom's launcher and in-app messages are hidden only when the configuration enables
        // Intercom and the user is not a guest. Both !! operators require the configuration to be
        // loaded.
        if (Configuration.getInstance()!!.config!!.isIntercomAvailable && !isGuestUser()) {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
            Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)
        }
        totalItemsCount = 0
        screenLaunch = 0
        refreshShoppingList()
        listSelected()
        isListOrClippedSelected = 0
        // Registered here and unregistered in onPause, so the in-store toggle restyles the sheet
        // only while it is resumed.
        val filter = IntentFilter("switch_toggle")
        LocalBroadcastManager.getInstance(localActivityContext).registerReceiver(mSwitchToggleReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(localActivityContext).unregisterReceiver(mSwitchToggleReceiver)
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren stops loads and searches still running when the sheet stops, and leaves
        // the scope usable for the next start.
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Removing the callback stops the shared MainActivity behaviour from calling into this view's
     * old binding. Without it, each recreated view would add one more callback.
     */
    override fun onDestroyView() {
        bottomSheetCallback?.let { MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
        super.onDestroyView()
    }

    /**
     * ---------------------------
     * ** private Functions **
     * ---------------------------
     */
    private fun getCoupons() {
        // Loads coupons and fetches the shopping lists on each emission. It observes with the
        // fragment (binding.lifecycleOwner) rather than the view lifecycle.
        binding.loaderOn = true
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as BottomSheetShoppingList) {
                fetchShoppingLists()
            }
    }

    /**
     * Same as getCoupons(), but each emission first stamps couponsVersionSync with the current
     * time in VERSION_DATE_FORMAT. It then saves the model as storeDataVersion, so the next
     * version check compares against it.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) { // fetch offers/coupons
        binding.loaderOn = true
        CouponRepository.INSTANCE.getCoupon(localContext)
            .observe(binding.lifecycleOwner as BottomSheetShoppingList) {
                storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                fetchShoppingLists() // fetch shopping list after getting offers
            }
    }

    /**
     * Decides whether coupons are reloaded before the shopping lists. On a successful response
     * with a storeDataVersion, any stored versions are updated first. A coupon version change then
     * reloads coupons and saves the new version; otherwise syncOptionValue true reloads coupons
     * without saving, and false fetches only the lists. A failed or empty response falls back to
     * the same syncOptionValue choice. If dataVersionApiCall returns null, nothing is observed.
     */
    internal fun checkDataVersionAndLoadCoupons(syncOptionValue : Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe(binding.lifecycleOwner as BottomSheetShoppingList
        ) { baseApiResponse ->
            if (baseApiResponse != null &&
                baseApiResponse.isSuccessful) {
                val storeDataVersion = baseApiResponse.getResponseObject(
                    "storeDataVersion",StoreDataVersionModel::class.java)
                Logger.d(simpleName, "storeDataVersion: "+Gson().toJson(storeDataVersion))
                val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: "+Gson().toJson(oldVersions))

                if(storeDataVersion != null)
                {
                    if(oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersion,
                            oldVersions,
                            localContext
                        )
                    }

                    // With no stored versions, a default StoreDataVersionModel is the comparison
                    // base.
                    if(StoreDataVersionCheck.versionCheckForCoupon(storeDataVersion, oldVersions ?: StoreDataVersionModel()))
                    {
                        getCoupons(storeDataVersion)
                    }
                    else if (syncOptionValue) {
                        getCoupons()
                    }
                    else {
                        fetchShoppingLists()
                    }
                }
                else if (syncOptionValue) {
                    getCoupons()
                }
                else {
                    fetchShoppingLists()
                }
            } else if (syncOptionValue) {
                getCoupons()
            }
            else {
                fetchShoppingLists()
            }
        }
    }

    /**
     * The dialog fills the screen, has a transparent background and ignores back presses and
     * outside touches, so only code closes it. On show, the sheet's parent loses its background so
     * the rounded layout shows through, and the behaviour is forced to STATE_EXPANDED. The
     * LinearLayout is a placeholder content view, and -1 is MATCH_PARENT.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        val frameLayout = LinearLayout(localActivityContext)
        frameLayout.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val window = dialog.window
        dialog.setContentView(frameLayout)
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(-1, -1)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    private fun dismissSearch() {
        SoftKeyboard.hide(binding.svMainSearchViewList, localContext)
    }

    /**
     * Creates the main-thread handler behind the debounced search. Message 400 starts a suggestion
     * search on the IO scope and shows the toolbar spinner, but only when the box holds more than
     * two characters: "mi" does nothing, "mil" searches. The callback returns false, so the
     * handler's default handling also runs.
     */
    private fun elasticSearch() {
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 400) {
                val search = binding.svMainSearchViewList.text
                if (!search.isNullOrEmpty() && search.length > 2) {
                    binding.pbSvMainToolbar.visibility = View.VISIBLE
                    coroutineScope.launch(Dispatchers.IO, block = BottomSheetShoppingListElasticSearchClosure1x1(this@BottomSheetShoppingList, search))
                }
            }
            false
        }
    }

    /**
     * Empty text hides the suggestions and shows either the list with its footer or the
     * empty-state view, depending on shoppingListData. Other text removes any pending message 400
     * and posts a new one. Typing "milk" with short gaps therefore runs one search, 250 ms after
     * the last key.
     */
    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        if (text.isNullOrEmpty()) {
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            if (shoppingListData.size > 0) {
                binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
                binding.vFourFooterContainer.llListFooterMain.visibility = View.VISIBLE
            }
            else{
                binding.emptyList.svShoppingListError.visibility = View.VISIBLE
            }
        } else {
            // debounce the search request
            handler.removeMessages(400)
            handler.sendEmptyMessageDelayed(400, 250L)
        }
    }

    /**
     * The search key opens SearchResultMainFragment with the typed text and collapses the shared
     * sheet. Any other action only hides the keyboard and leaves the event unconsumed. v must not
     * be null in the search case.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyboard.hide(v!!, localContext)
            mainActivityInterface.setFragment(
                SearchResultMainFragment.getInstance(v.text.toString(), null, null, 1),
                FragmentId.SearchResultMainFragment.index.toString()
            )
            MainActivity.isCollapse = true
            MainActivity.collapseBottomSheet()
            dismissSearch()
            true
        } else {
            dismissSearch()
            false
        }
    }

    /**
     * Routes clicks from the layout binding and the alert buttons by view id. Ids not listed here
     * are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Makes the browse store the home store. On success the header hides because the two
            // stores now match. Either way a notification shows the server's message. Needs the
            // network.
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
            // Opens the stored ecommerceURL with an ACTION_VIEW intent. An empty value shows a
            // generic error instead.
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
            // Saving the preference hides the alert now and, through applyWhiteLabelConfiguration,
            // on later views too. The OK button hides it only for now.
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
            // The search box takes focus first, and the keyboard appears 400 ms later.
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

            // The list mode loads straight from the database, while the clipped mode below
            // refreshes from the server first.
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

    /**
     * Handles adapter and suggestion clicks by view id. A similar-product card opens a heads-up
     * that compares the row's product with the clicked one. Shopping rows branch on the control
     * that was tapped, and a suggestion checkbox adds that suggestion. ShoppingItem is assignable
     * to ProductModel, which the quantity and favourite branches rely on.
     */
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.similar_product_card) {
            val listProduct: ProductModel = bottomSheetShoppingListAdapter.getProductByPosition(position)
            val baseDialogFragment = ProductHeadsUpDialogFragment.getInstance(
                listProduct, obj as ProductModel, this
            )
            baseDialogFragment.showNow(childFragmentManager, null)
        }

        if (obj is ShoppingItem) {
            when (view.id) {
                R.id.tv_shopping_list_item_coupon_link -> {
                    val userCouponsList = AtomicReference<List<CouponModel>?>(arrayListOf())
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = BottomSheetShoppingListOnItemClickedClosure(userCouponsList, this, obj)
                    )
                }

                // Toggles completion. A checkedByCustomerId above 0 is cleared; otherwise it is
                // set to the current customer, so 12 becomes null and isCompleteHide false. The
                // row is sent to the server and the list reloads 500 ms later, without waiting for
                // the server result.
                R.id.cb_shopping_list_item -> {
                    observerOn = true
                    val item = (obj as ShoppingItem)
                    val checkedBy = item.checkedByCustomerId
                    if ((checkedBy!=null) && (checkedBy > 0)) {
                        item.checkedByCustomerId = null
                        BottomSheetShoppingListAdapter.isCompleteHide = false
                    } else {
                        item.checkedByCustomerId = getCustomerId()
                        BottomSheetShoppingListAdapter.isCompleteHide = true
                    }
                    ShoppingOperations.updateProductWithApi(
                        obj,
                        ShoppingOperations.getSourceById((obj).sourceId, localContext),
                        listId(),
                        localContext, viewLifecycleOwner, shoppingViewModel
                    )
                    Handler(Looper.getMainLooper()).postDelayed({
                        reloadList()
                    }, 500)

                }


                // Sets observerOn from the row's completion state, then sends the quantity update.
                // Each emission broadcasts v4ShoppingListUpdate with action qtyUpdate and the
                // product. Observing with the activity keeps the observer past this view's
                // lifetime.
                R.id.sl_shopping_list_item -> {
                    observerOn = false
                    val item: ProductModel = obj
                    val checkedBy = item.checkedByCustomerId
                    val checkBoxState: Boolean = (checkedBy!=null) && (checkedBy > 0)
                    observerOn = checkBoxState

                    ShoppingOperations.updateProductQuantity(
                        obj,
                        ShoppingOperations.getSourceById((obj as ShoppingItem).sourceId, localContext),
                        listId(), localContext, viewLifecycleOwner,
                        shoppingViewModel
                    ).observe(requireActivity()) {
                        val intent = Intent("v4ShoppingListUpdate")
                        intent.putExtra("v4StatusBool", true)
                        intent.putExtra("action", "qtyUpdate")
                        intent.putExtra("product",obj)
                        LocalBroadcastManager.getInstance(localActivityContext).sendBroadcast(intent)
                    }
                }


                // Each emission of the delete result broadcasts action delete with the product,
                // resets the count and reloads the list.
                R.id.tv_shopping_list_item_delete -> {
                    observerOn = false
                    ShoppingOperations.deleteProductWithApi(
                        obj, listId(),
                        viewLifecycleOwner, shoppingViewModel
                    ).observe(requireActivity()) {
                        val intent = Intent("v4ShoppingListUpdate")
                        intent.putExtra("v4StatusBool", true)
                        intent.putExtra("action", "delete")
                        intent.putExtra("product",obj)
                        LocalBroadcastManager.getInstance(localActivityContext).sendBroadcast(intent)
                        totalItemsCount = 0
                        reloadList()
                    }
                }


                // Tapping the text opens coupon detail for a coupon row that holds a coupon,
                // product detail for a product row, and nothing for any other type.
                R.id.ll_shopping_item_text -> {
                    when (GetProductType.get(obj)) {
                        ProductType.COUPON -> {
                            val coupon = (obj as ShoppingItem).coupon
                            if (coupon != null) {
                                val couponModelArrayList: ArrayList<CouponModel> =
                                    ArrayList<CouponModel>()
                                couponModelArrayList.add(coupon)
                                CouponOperations.openCouponDetailDialog(
                                    childFragmentManager,
                                    couponModelArrayList, this
                                )
                            }
                        }

                        ProductType.PRODUCT -> {
                            ProductOperations.openProductDetails(
                                childFragmentManager,
                                obj, this
                            )
                        }

                        else -> {}
                    }
                }


                // The details icon opens the free-text editor for generic and free-text rows only.
                R.id.iv_shopping_list_item_details -> {

                    when (GetProductType.get(obj)) {

                        ProductType.GENERIC, ProductType.FREE_TEXT -> {
                            DialogFragmentFreeTextProduct.newInstance(obj, this)
                                .showNow(childFragmentManager, null)
                        }

                        else -> {}
                    }
                }

                R.id.iv_shopping_list_item_favorite -> {

                    // A positive watchListItemId means the row is already a favourite: it is
                    // removed and unFav is broadcast. Otherwise it is added, the new
                    // watchListItemId is copied from the response onto the row, and fav is
                    // broadcast. The watch-list notice shows as soon as the add starts, not after
                    // the response. Nothing happens offline.
                    if (networkOn()) {
                        if (obj.watchListItemId > 0) {
                            FavouriteOperations.removeFromWatchList(
                                obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                requireActivity()
                            ).observe(requireActivity()) {
                                val intent =
                                    Intent("v4ShoppingListUpdate")
                                intent.putExtra(
                                    "v4StatusBool",
                                    true
                                )
                                intent.putExtra(
                                    "action",
                                    "unFav"
                                )
                                intent.putExtra("product", obj)
                                LocalBroadcastManager.getInstance(
                                    localActivityContext
                                )
                                    .sendBroadcast(
                                        intent
                                    )
                            }
                        } else {
                            FavouriteOperations.addToWatchList(
                                obj,
                                favoriteDAO,
                                favouriteViewModel,
                                viewLifecycleOwner,
                                requireActivity()
                            ).observe(requireActivity(), {
                                if (it != null) {
                                    if (it.isSuccessful) {
                                        val productResponse: ProductModel? =
                                            it.getResponseObject("product",ProductModel::class.java)
                                        if (productResponse != null) {
                                            val product: ProductModel = obj
                                            product.watchListItemId =
                                                productResponse.watchListItemId
                                            val intent =
                                                Intent("v4ShoppingListUpdate")
                                            intent.putExtra("v4StatusBool", true)
                                            intent.putExtra("action", "fav")
                                            intent.putExtra("product", product)
                                            LocalBroadcastManager.getInstance(
                                                localActivityContext
                                            )
                                                .sendBroadcast(intent)
                                        }
                                    }
                                }
                            })
                            NotifyUser.notifyWatchlist(requireActivity(), null)
                        }


                    }
                }


                else -> {}
            }
        }

        // updateFreeText runs before GetProductType, so the type is computed from the updated
        // model. When the server add emits, the server list and the saved lists are refetched.
        // Clearing the box fires onTextChanged with empty text, which hides the suggestions again.
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()
            val type = GetProductType.get(obj)
            ShoppingOperations.addProductWithApi(
                type,
                obj,
                ProductSource.SEARCH,
                listId(),
                localActivityContext,
                this,
                shoppingViewModel
            ).observe(
                this
            ) {
                refreshShoppingList()
                fetchShoppingLists()
            }
            binding.recycleViewSearchContainer.recycleViewVertical.visibility = View.GONE
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
            binding.svMainSearchViewList.setText("")
            SoftKeyboard.showKeyboard(localContext, binding.svMainSearchViewList)
        }
    }

    /**
     * Opens product details for the given product; productType is not used.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(
            childFragmentManager,
            product, this
        )
    }

    /**
     * Opens the coupon detail dialog for the given products, with this fragment as listener.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(
            couponsList,
            childFragmentManager, this
        )
    }

    /**
     * Reacts to what a closed child dialog returns. true refetches after 500 ms, a ShoppingItem
     * reloads the list, a ProductModel is added and then reloaded, and a non-empty ArrayList opens
     * the create-saved-list dialog. null and false do nothing.
     */
    override fun dismissed(returnData: Any?) {
        returnData?.let {
            if (returnData is Boolean && returnData) {
                binding.setLoaderOn(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    totalItemsCount = 0
                    // The check skips the refetch when the view was destroyed during the 500 ms
                    // delay.
                    if (view != null) {
                        fetchShoppingLists()
                        refreshShoppingList()
                    }
                }, 500)
            }

            if (returnData is ShoppingItem) {
                observerOn = true
                reloadList()
            }
            if (returnData is ProductModel) {
                binding.setLoaderOn(true)
                observerOn = true
                // The observer removes itself on its first emission, so one add causes exactly one
                // reload.
                ShoppingOperations.addProductWithApi(
                    GetProductType[returnData],
                    returnData,
                    ProductSource.SEARCH,
                    listId(),
                    localActivityContext,
                    viewLifecycleOwner,
                    shoppingViewModel
                ).let { data ->
                    data.observe(viewLifecycleOwner) { _ ->
                        data.removeObservers(viewLifecycleOwner)
                        reloadList()
                    }
                }
            }
            // The list is cast to ShoppingItem entries. When the dialog reports an update, the
            // saved lists are refetched.
            if (returnData is ArrayList<*> && returnData.size > 0) {
                DialogFragmentCreateSaveShoppingList
                    .getInstance(saveLists, returnData as ArrayList<ShoppingItem>,
                        object : DialogDismiss {
                            override fun onDialogDismissed(updated: Boolean) {
                                if (updated) fetchShoppingLists()
                            }
                        })
                    .showNow(childFragmentManager, null)
            }
        }
    }


    /**
     * Handles the scanner result (request 1001) only when data is present and the result is
     * RESULT_OK. Other request codes reach super only under that same check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                val product = data.getParcelableExtra<ProductModel>("product")
                val addToList = data.getBooleanExtra("addToList", false)
                // A scanned product that was not added to the list opens its detail dialog, first
                // marked as not completed. The inline listener sends detail and coupon requests to
                // the same dialogs.
                if (!addToList && product != null) {
                    product.checkedByCustomerId = null
                    ProductOperations
                        .openProductDetails(childFragmentManager, product, object :
                            DialogDismissListener {
                            override fun dismissedReturnToHome(
                                model: StoreModel,
                                storeType: StoreType,
                                success: Boolean
                            ) {
                                super.dismissedReturnToHome(model, storeType, success)
                            }

                            override fun openDetails(product: ProductModel, filter: ProductType) {
                                ProductOperations.openProductDetails(
                                    childFragmentManager,
                                    product,
                                    this
                                )
                            }

                            override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                super.openCouponsDetail(couponList)
                                CouponOperations
                                    .openCouponDetailDialog(
                                        childFragmentManager,
                                        couponList,
                                        null
                                    )
                            }

                            override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                CouponOperations
                                    .openCouponDetailDialog(
                                        couponsList,
                                        childFragmentManager,
                                        null
                                    )
                            }

                            // A ShoppingItem, ProductModel or Boolean result from the detail
                            // dialog refreshes from the server after 400 ms.
                            override fun dismissed(returnData: Any?) {
                                if (returnData is ShoppingItem
                                    || returnData is ProductModel
                                    || returnData is Boolean
                                ) {
                                    Handler(localActivityContext.mainLooper).postDelayed({
                                        refreshShoppingList()
                                    }, 400)
                                }
                            }
                        })
                }
                Logger.d("CoreDialogFragment", "$addToList : $product")
            } else super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Left empty; this class takes no action on this callback.
     */
    override fun <T> searchItemListener(searchList: ArrayList<T>) {
    }

    /**
     * Only onTextChanged reacts to the search box; the other TextWatcher callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing.
    }


    override fun onTabReselected(tab: TabLayout.Tab) {
        // do nothing.
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // do nothing.
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // do nothing.
    }

    override fun afterTextChanged(s: Editable?) {
        // do nothing.

    }

}
