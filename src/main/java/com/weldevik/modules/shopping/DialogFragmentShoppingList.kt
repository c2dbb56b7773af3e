/*
 * Shows the user's shopping list as a full-screen dialog with three tabs: active items, clipped
 * coupons and completed items. It also offers search suggestions, barcode scanning, category or
 * aisle sorting, favourites and a link back to the home store. onCreateView wires view models,
 * tabs and listeners, and onResume reloads the list and reselects the first tab. Each tab
 * selection routes through tabClick to a loader that queries the ShoppingViewModel on an IO
 * coroutine and then hands the resulting observable to a closure on the main thread. Pending
 * coroutines are cancelled in onStop. The static dismiss callback set by getInstance is told about
 * dismissal and then cleared.
 */
package com.weldevik.modules.shopping

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.barcode.ContinuousBarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.DialogShoppingListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click, tab, text-change and editor-action listener, and receives dismiss results
 * from the child dialogs it opens. All of these route into tabClick or refreshShoppingList to
 * reload what is shown.
 */
class DialogFragmentShoppingList : CoreDialogFragment(), View.OnClickListener,
    ListItemClickListener, TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener,
    TextWatcher, TextView.OnEditorActionListener {
    /**
     * Assigned only in populateList, and only when shoppingList is non-empty. Code that reads it,
     * such as the similar-product branch of onItemClicked, therefore needs a populated list first,
     * or Kotlin throws on the uninitialised property.
     */
    private lateinit var shoppingListAdapter: ShoppingListAdapter
    lateinit var suggestionsAdapter: SuggestionsAdapter
    /**
     * Both are set in onAttach. The cast there requires the host context to be an Activity.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var favouriteViewModel: FavouriteViewModel
    lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var couponViewModel: CouponViewModel
    private lateinit var favoriteDAO: FavouriteDAO
    lateinit var genericProductsDAO: GenericProductsDAO
    /**
     * Created in elasticSearch during onCreateView. onTextChanged posts the debounced message 400
     * to it.
     */
    private lateinit var handler: Handler
    /**
     * Index into tabs, matching the order in which initView adds the tabs.
     */
    var tabPositionSelected = 0
    private val simpleName = "DialogFragmentShoppingList"
    /**
     * The scope runs on the IO dispatcher under parentJob. onStop cancels only its children, so
     * the scope stays usable after the dialog is restarted.
     */
    private val parentJob: CompletableJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * The order here fixes the tab positions. onTabSelected maps a position back to one of these
     * string ids, so adding or reordering entries changes both the tab bar and the routing in
     * tabClick.
     */
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )
    /**
     * Routing key for tabClick. It starts on the shopping-list tab, so the else branch there loads
     * active items.
     */
    var tabNameSelected = R.string.tab_shopping_list
    /**
     * Read by populateList. An empty list shows the error panel instead of the RecyclerView.
     */
    var shoppingList = arrayListOf<ShoppingItem>()
    lateinit var binding: DialogShoppingListLayoutBinding

    /**
     * Holds the callback in the companion object, so it is shared by every instance. A later
     * getInstance call replaces it, and onDismiss clears it after one notification.
     */
    companion object {
        private var dismissListener: DialogDismissCallback? = null
        fun getInstance(dismissListener: DialogDismissCallback): DialogFragmentShoppingList {
            this.dismissListener = dismissListener
            return DialogFragmentShoppingList()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Order matters: initView creates the view models and views that onClickListener and
     * fetchShoppingLists use. Tab 0 is selected in initView before the tab listener exists, so no
     * tab load happens here. The first load comes from onResume.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogShoppingListLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        fetchShoppingLists()
        return binding.root
    }

    private fun initView() {
        // Preferences are initialised before whiteLabelConfig, applyWhiteLabelConfiguration and
        // shoppingListSort read them.
        AppPreferences.initialize(requireActivity())
        binding.setProgressText(resources.getString(R.string.loading))
        val favouriteViewModelFactory =
            FavouriteViewModel.Factory(requireActivity().application)
        // All view models are scoped to this fragment, so they survive configuration changes with
        // it and are cleared when it is destroyed.
        favouriteViewModel = ViewModelProvider(
            this,
            favouriteViewModelFactory
        )[FavouriteViewModel::class.java]
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()
        genericProductsDAO =
            AppDatabase.getDatabase(requireActivity().applicationContext).genericProductDAO()
        suggestionsAdapter = SuggestionsAdapter(requireActivity(), this)
        binding.svSearchShoppingDialog.setAdapter(suggestionsAdapter)
        val productViewModelFactory =
            ProductViewModel.Factory(requireActivity().application)
        productViewModel =
            ViewModelProvider(this, productViewModelFactory)[ProductViewModel::class.java]
        val shoppingListViewModelFactory =
            ShoppingViewModel.Factory(
                AppDatabase.getDatabase(requireContext()).shoppingDAO(),
                requireActivity().application
            )
        shoppingViewModel = ViewModelProvider(
            this,
            shoppingListViewModelFactory
        )[ShoppingViewModel::class.java]
        val couponViewModelFactory =
            CouponViewModel.Factory(requireActivity().application)
        couponViewModel =
            ViewModelProvider(this, couponViewModelFactory)[CouponViewModel::class.java]
        // Clearing first keeps a repeated onCreateView from adding a second set of three tabs.
        binding.globalTabs.removeAllTabs()
        binding.globalTabs.tabMode = TabLayout.MODE_FIXED
        for (title in tabs) {
            val newTab = binding.globalTabs.newTab()
            newTab.text = requireContext().resources.getString(title)
            binding.globalTabs.addTab(newTab)
        }
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycleViewVerticalContainer.recycleViewVertical.layoutManager =
            linearLayoutManager
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), linearLayoutManager.orientation)
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // The non-null assertion throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(drawable!!)
        binding.recycleViewVerticalContainer.recycleViewVertical.addItemDecoration(
            dividerItemDecoration
        )
        (binding.recycleViewVerticalContainer.recycleViewVertical.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        toggleStoreLink()
        applyWhiteLabelConfiguration()
        // Runs before addOnTabSelectedListener, so this selection only sets the visual state and
        // triggers no load.
        binding.globalTabs.getTabAt(0)?.select()
        binding.svSearchShoppingDialog.setShowAlways(true)
    }

    private fun onClickListener() {
        // Also registers the layout's data-binding click handler, which covers the error-panel
        // cards handled in onClick.
        dialogDismissListener = this
        binding.setOnClick(this)
        binding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(this)
        binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(this)
        binding.shoppingListDialogClose.setOnClickListener(this)
        binding.ivShoppingDialogScan.setOnClickListener(this)
        binding.globalTabs.addOnTabSelectedListener(this)
        binding.svSearchShoppingDialog.setOnEditorActionListener(this)
        binding.svSearchShoppingDialog.addTextChangedListener(this)
        // Must run here so that handler exists before any text change reaches onTextChanged.
        elasticSearch()
    }

    /**
     * The popup always offers the category option and adds the aisle option only when the store
     * has aisle data. It is shown only in that case, so with category sorting alone a tap on the
     * filter does nothing visible. Choosing an item writes its title into the filter label, which
     * getSortKey reads back, and then reloads the active shopping list.
     */
    private fun shoppingListSort() {
        val menu = PopupMenu(
            requireActivity(),
            binding.filterShoppingList.tvShoppingListFilter,
            Gravity.BOTTOM
        )
        menu.menu.add(requireContext().resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            menu.menu.add(requireContext().resources.getString(R.string.by_aisle))
        }
        menu.setOnMenuItemClickListener { item ->
            binding.filterShoppingList.setFilterText(item.title.toString())
            shoppingList()
            true
        }
        if (AppPreferences.isStoreAisleAvailable()) menu.show()
    }

    /**
     * The filter label doubles as the stored sort choice. The fallback to the category label
     * applies when the text is null.
     */
    private fun getSortKey(): String {
        return (binding.filterShoppingList.tvShoppingListFilter.text
            ?: resources.getString(R.string.by_category)).toString()
    }

    /**
     * Maps the visible label to a database column name. Example: a label equal to the by_aisle
     * string in any letter case gives aisleSortKey. Any other label, including an empty one, gives
     * categorySortKey.
     */
    private fun getDatabaseSortKey(): String {
        return if (getSortKey().equals(
                resources.getString(R.string.by_aisle),
                ignoreCase = true
            )
        ) "aisleSortKey" else "categorySortKey"
    }

    /**
     * Does nothing offline, and in that case the loader is not shown. Online, it requests all
     * items and observes the result once. The first emission removes every observer this view
     * owner has on that LiveData, so repeated calls do not stack observers. It then hides the
     * loader and selects tab 0. If tab 0 is already selected, TabLayout reports a reselect, which
     * onTabReselected turns into a full reload through tabClick.
     */
    private fun refreshShoppingList() {
        if (networkOn()) {
            binding.setLoaderOn(true)
            shoppingViewModel.getAllShoppingListItems(
                listId(),
                requireContext(),
                shoppingViewModel
            )
            shoppingViewModel.shoppingListItemObserver.observe(
                viewLifecycleOwner
            ) {
                observerOn = true
                shoppingViewModel.shoppingListItemObserver.removeObservers(viewLifecycleOwner)
                binding.setLoaderOn(false)
                binding.globalTabs.getTabAt(0)?.select()
            }
        }
    }

    private fun applyWhiteLabelConfiguration() {
        val configModel =
            whiteLabelConfig()
        // Two mutually exclusive modes. In popup mode a separate info dialog is shown. Otherwise
        // the inline alert banner may be used. In both, the preference shoppingListAlertDisplay
        // set by the don't-show button suppresses the alert.
        if (configModel.showShoppingListAlertAsPopup) {
            if (!AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                // Any failure to create or show the info dialog is only printed, so the shopping
                // list still opens.
                try {
                    val dialogFragment =
                        ShoppingListInfoDialog.getInstance(this) as DialogFragment
                    if (!dialogFragment.isVisible) {
                        dialogFragment.show(
                            childFragmentManager,
                            ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (configModel.isShoppingListPopupDisplay) {
            // The configured colour must be a string Color.parseColor accepts, such as a #RRGGBB
            // value. Otherwise it throws IllegalArgumentException, which is not caught here.
            binding.shoppingListAlertContainer.cardShoppingListAlert.setCardBackgroundColor(
                Color.parseColor(
                    configModel.shoppingListPopupColor
                )
            )
            if (AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                binding.frameShoppingListAlert.visibility = View.GONE
            } else {
                binding.frameShoppingListAlert.visibility = View.VISIBLE
                binding.shoppingListAlertContainer.txtShoppingListAlert.setText(
                    configModel.shoppingListPopupText
                )
                // The shop-online button and its divider are revealed only when the customer's
                // side menu contains a shop-online entry. AppPreferences.customer must be non-null
                // here.
                if (MenuHandler.getSideMenu(
                        requireContext(),
                        AppPreferences.customer!!,
                        R.string.shop_online
                    ) != null
                ) {
                    binding.shoppingListAlertContainer.verticalLineShopOnline.visibility =
                        View.VISIBLE
                    binding.shoppingListAlertContainer.llShoppingListAlertShopOnline.visibility =
                        View.VISIBLE
                }
            }
        }
        // The description must be non-null. An empty description hides the extra checkout strip
        // and paints the bottom bar white. Any text shows the strip, sets its title and paints the
        // bar yellow.
        if (configModel.additionalProductDescription!!.isEmpty()) {
            binding.llPlusTenCheckout.visibility = View.GONE
            binding.viewBottom.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        } else {
            binding.llPlusTenCheckout.visibility = View.VISIBLE
            binding.viewBottom.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.checkout_yellow
                )
            )
            binding.plusTenPerContainer.tvPlusTenCheckoutTitle.text =
                configModel.additionalProductDescription
        }
    }

    /**
     * The header is hidden when the browsing store is the home store. Otherwise it reads part1,
     * the browse store name and a full stop, part2, then the link text. The link colour spans
     * exactly the final characters because the link text is appended last. Example: a 20-character
     * link in an 85-character footnote is coloured from 65 to 85. Tapping the header is handled in
     * onClick under rl_shopping_list_store_header.
     */
    private fun toggleStoreLink() {
        val browseStoreId = getBrowseStoreId()
        val homeStoreId = getHomeStoreId()
        if (browseStoreId == homeStoreId) {
            binding.rlShoppingListStoreHeader.visibility = View.GONE
        } else {
            val footnote = SpannableStringBuilder()
            val homeStoreLinkText =
                resources.getString(R.string.return_to_home_store)
            footnote.append(requireContext().getString(R.string.shopping_list_store_link_part_1))
                .append(" ")
            footnote.append(getBrowseStoreName()).append(". ")
            footnote.append(
                requireContext().getString(R.string.shopping_list_store_link_part_2)
            ).append(" ")
            footnote.append(homeStoreLinkText)
            footnote.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.linkBlue
                    )
                ), footnote.length - homeStoreLinkText.length, footnote.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvFragmentShoppingStore.text = footnote
            binding.rlShoppingListStoreHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Online only. It stores shareeListCount from the response data, falling back to 0 when the
     * data or the field is missing. Failed or null responses leave the saved count unchanged. Each
     * call registers a further observer on allShoppingListsObserver.
     */
    private fun fetchShoppingLists() {
        if (networkOn()) {
            shoppingViewModel.getAllShoppingLists(listId())
            shoppingViewModel.allShoppingListsObserver.observe(
                viewLifecycleOwner
            ) { response: BaseApiResponse? ->
                if (response != null) {
                    if (response.isSuccessful) {
                        AppPreferences.initialize(requireActivity().applicationContext)
                        with(response.data) {
                            AppPreferences.save(
                                "shareeListCount",
                                this?.get("shareeListCount")?.asInt ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    //shopping list
    private fun shoppingList() {
        // The query runs on IO. The observable is then handed to a closure run on the main thread,
        // which is where UI work must happen. Because the job belongs to coroutineScope, onStop
        // cancels a query still in flight.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getActiveShoppingList(listId(), getDatabaseSortKey())
            val activeShopListItemObserve = shoppingViewModel.activeShoppingItemObserver
            withContext(
                Dispatchers.Main,
                DialogFragmentShoppingListShoppingListClosure1x1(this@DialogFragmentShoppingList, activeShopListItemObserve)
            )
        }
    }

    //clipped coupons
    private fun clippedCoupons() {
        // Same IO-then-main pattern as shoppingList, using the clipped-coupon query and its
        // observer.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getClipCoupons(listId(), getDatabaseSortKey())
            val clipCouponsObserver = shoppingViewModel.clipCouponsObserver
            withContext(
                Dispatchers.Main,
                DialogFragmentShoppingListClippedCouponsClosure1x1(this@DialogFragmentShoppingList, clipCouponsObserver)
            )
        }
    }

    //completed items
    private fun completedItems() {
        // Same IO-then-main pattern, using the completed-items query and its observer.
        coroutineScope.launch(Dispatchers.IO) {
            shoppingViewModel.getCompletedList(listId(), getDatabaseSortKey())
            val completedShoppingItemObserver = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                DialogFragmentShoppingListCompletedItemsClosure1x1(this@DialogFragmentShoppingList, completedShoppingItemObserver)
            )
        }
    }

    //Populate List
    fun populateList() {
        // Builds a new adapter on every call rather than updating the old one, using the current
        // sort label and list id. An empty list hides the RecyclerView and the filter bar and
        // shows the error panel, whose search and barcode cards are handled in onClick.
        if (shoppingList.size > 0) {
            shoppingListAdapter = ShoppingListAdapter(
                this,
                this,
                shoppingList,
                getSortKey(),
                listId(),
                requireActivity(),
                requireActivity()
            )
            binding.recycleViewVerticalContainer.recycleViewVertical.adapter = shoppingListAdapter
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.VISIBLE
            binding.errorShoppingList.svShoppingListError.visibility = View.GONE
            binding.filterShoppingList.llShoppingListFilter.visibility = View.VISIBLE
        } else {
            binding.recycleViewVerticalContainer.recycleViewVertical.visibility = View.GONE
            binding.errorShoppingList.svShoppingListError.visibility = View.VISIBLE
            binding.filterShoppingList.llShoppingListFilter.visibility = View.GONE
        }
    }

    /**
     * Single entry point for reloading whatever tab is current. Every reload path in this class
     * ends here, so adding a tab means adding a branch here as well as an entry in tabs.
     */
    fun tabClick() {
        observerOn = true
        Logger.e("FragmentShoppingList", "selectedTabName: $tabNameSelected")
        when (tabNameSelected) {
            R.string.tab_clipped_coupons -> clippedCoupons()
            R.string.tab_completed_items -> completedItems()
            else -> shoppingList()
        }
    }

    //elastic search; message 400 is posted by onTextChanged after a 250 ms delay
    private fun elasticSearch() {
        // Runs on the main looper. Only message 400 is acted on, and only when the query has at
        // least three characters. Example: mi is ignored and mil starts a search. The progress bar
        // and drop-down are shown at once while the search closure runs on IO. Returning false
        // passes the message on to the plain Handler, which does nothing with it.
        handler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == 400) {
                val query = binding.svSearchShoppingDialog.text
                if (!query.isNullOrEmpty() && query.isNotEmpty() && query.length > 2) {
                    binding.pbAcvMainToolbar.visibility = View.VISIBLE
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = DialogFragmentShoppingListElasticSearchClosure1x1(this@DialogFragmentShoppingList, query)
                    )
                    binding.svSearchShoppingDialog.showDropDown()
                }
            }
            false
        }
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    /**
     * Runs on every resume, including the return from the barcode scanner. The reselect of tab 0
     * in refreshShoppingList therefore moves the user back to the shopping-list tab.
     */
    override fun onResume() {
        super.onResume()
        refreshShoppingList()
    }

    override fun onStop() {
        super.onStop()
        coroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * Flag set before each reload or update. Checkbox, tab and dismiss reloads set it true,
     * deletion sets it false, and a quantity change sets it from the item's checked state.
     */
    private var observerOn = true
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        // Passes both the adapter's product at this row and the tapped similar product, so
        // shoppingListAdapter must already exist.
        if (view.id == R.id.similar_product_card) {
            ProductHeadsUpDialogFragment.getInstance(
                shoppingListAdapter.getProductByPosition(position),
                obj as ProductModel,
                this
            ).showNow(childFragmentManager, null)
        }
        if (obj is ShoppingItem) {
            when (view.id) {
                R.id.cb_shopping_list_item -> {
                    observerOn = true
                    // Toggles the checked state. A positive checker id is cleared to null, and
                    // null or zero becomes the current customer id. Example: 42 becomes null, and
                    // null becomes customerId as a Long.
                    obj.apply {
                        if ((checkedByCustomerId ?: 0L) > 0L) {
                            checkedByCustomerId = null
                        } else {
                            checkedByCustomerId = customerId.toLong()
                        }
                    }
                    val productSource =
                        ShoppingOperations.getSourceById(obj.sourceId, requireContext())
                    // After the API update emits, tabClick reloads the current tab so the item can
                    // move to or from the completed list.
                    ShoppingOperations.updateProductWithApi(
                        obj as ProductModel,
                        productSource,
                        listId(),
                        requireContext(),
                        viewLifecycleOwner,
                        shoppingViewModel
                    )
                        .observe(viewLifecycleOwner) { tabClick() }
                }
                R.id.ll_shopping_item_text -> {
                    // Coupons open a one-element coupon list, and a coupon item with no coupon
                    // shows a generic error. Products open their details. Other product types
                    // ignore the tap.
                    when (GetProductType.get(obj as ProductModel)) {
                        ProductType.COUPON -> {
                            val couponsList = (obj.coupon)?.let { arrayListOf(it) }
                            if (couponsList != null) {
                                CouponOperations.openCouponDetailDialog(
                                    childFragmentManager,
                                    couponsList,
                                    this
                                )
                            } else {
                                NotifyUser.notifySomethingWrong(requireActivity(), notifyHeader)
                            }
                        }
                        ProductType.PRODUCT -> ProductOperations.openProductDetails(
                            childFragmentManager,
                            obj as ProductModel,
                            this
                        )
                        else -> {
                        }
                    }
                }
                R.id.tv_shopping_list_item_coupon_link -> {
                    // Starts as an empty list and is shared with the IO closure, which can fill it
                    // in from another thread.
                    val couponsList = AtomicReference<List<CouponModel>?>(ArrayList())
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = DialogFragmentShoppingListOnItemClickedClosure(couponsList, this, obj)
                    )
                }
                R.id.tv_shopping_list_item_delete -> {
                    // Deletion goes straight to the API with observerOn cleared. This branch does
                    // not call tabClick itself.
                    observerOn = false
                    ShoppingOperations.deleteProductWithApi(
                        obj as ProductModel,
                        listId(),
                        viewLifecycleOwner,
                        shoppingViewModel
                    )
                }
                R.id.iv_shopping_list_item_details -> {
                    // Only free-text and generic items have an editable details dialog. Other
                    // types ignore the tap.
                    if (GetProductType.get(obj as ProductModel) == ProductType.FREE_TEXT ||
                        GetProductType.get(obj) == ProductType.GENERIC
                    ) {
                        DialogFragmentFreeTextProduct.newInstance(obj, this)
                            .showNow(childFragmentManager, null)
                    }
                }
                // Offline taps do nothing. A positive watchListItemId means the item is already on
                // the watch list, so it is removed. Otherwise it is added and the user is told.
                R.id.iv_shopping_list_item_favorite -> if (networkOn()) {
                    if ((obj).watchListItemId > 0L) {
                        FavouriteOperations.removeFromWatchList(
                            obj,
                            favoriteDAO,
                            favouriteViewModel,
                            viewLifecycleOwner,
                            requireActivity()
                        )
                    } else {
                        FavouriteOperations.addToWatchList(
                            obj,
                            favoriteDAO,
                            favouriteViewModel,
                            viewLifecycleOwner,
                            requireActivity()
                        )
                        NotifyUser.notifyWatchlist(requireActivity(), null)
                    }
                }
                R.id.sl_shopping_list_item -> {
                    observerOn = false
                    // Elvis binds tighter than the comparison, so this reads as (compare result or
                    // 0) > 0. Example: checker id 17 gives 1 and true, while null gives 0 and
                    // false.
                    observerOn = obj.checkedByCustomerId?.compareTo(0) ?: 0 > 0

                    ShoppingOperations.updateProductQuantity(
                        obj as ProductModel,
                        ShoppingOperations.getSourceById(obj.sourceId, requireContext()),
                        listId(),
                        requireContext(),
                        viewLifecycleOwner,
                        shoppingViewModel
                    )

                }
            }
        }
        // Not inside the ShoppingItem check. Any object arriving with this view id must be a
        // GenericProductsModel, and also castable to ProductModel, or the casts throw.
        if (view.id == R.id.cb_suggestion_list_item) {
            (obj as GenericProductsModel).updateFreeText()

            // Observed with the fragment itself rather than the view lifecycle. Each emission
            // reloads the list and the list metadata.
            ShoppingOperations.addProductWithApi(
                GetProductType.get(obj as ProductModel),
                obj,
                ProductSource.SEARCH, listId(), requireActivity(),
                this, shoppingViewModel
            )
                .observe(this) {
                    refreshShoppingList()
                    fetchShoppingLists()
                }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to position 0, the shopping-list tab.
        tabPositionSelected = tab?.position ?: 0
        tabNameSelected = tabs[tabPositionSelected]
        tabClick()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Reselecting reloads the same tab. refreshShoppingList relies on this when tab 0 is already
     * selected.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Allowing state loss lets the close button work even after the activity has saved its
            // state.
            R.id.shopping_list_dialog_close -> dismissAllowingStateLoss()
            R.id.mcv_shopping_list_error_barcode, R.id.iv_shopping_dialog_scan -> openBarCodeScanner()
            R.id.mcv_shopping_list_error_search -> {
                binding.svSearchShoppingDialog.requestFocus()
                binding.svSearchShoppingDialog.setSelection(0)
                SoftKeyboard.showKeyboard(requireContext(), binding.svSearchShoppingDialog)
            }
            R.id.ll_shopping_list_alert_shop_online -> {
                // An empty stored URL shows an error instead of launching a browser. The banner is
                // hidden in both cases.
                val ecommerceUrl = AppPreferences.get("ecommerceURL")
                if (!TextUtils.isEmpty(ecommerceUrl)) {
                    val uri = Uri.parse(ecommerceUrl)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    NotifyUser.notifySomethingWrong(requireActivity(), notifyHeader)
                }
                binding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.ll_shopping_list_alert_ok -> binding.frameShoppingListAlert.visibility = View.GONE
            R.id.ll_shopping_list_alert_dont_show -> {
                // Persisting this flag makes applyWhiteLabelConfiguration hide the banner, or skip
                // the popup, on later openings.
                AppPreferences.save("shoppingListAlertDisplay", true)
                binding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.tv_shopping_list_filter -> shoppingListSort()
            // Online only. It asks the server to switch the home store. A successful response
            // hides the header and shows the server's message, and a failure shows the message as
            // an error. The loader is cleared on any emission, including a null one.
            R.id.rl_shopping_list_store_header -> if (networkOn()) {
                binding.setLoaderOn(true)
                val storesViewModel = ViewModelProvider(
                    this, StoresViewModel.Factory(
                        requireActivity().application
                    )
                )[StoresViewModel::class.java]
                storesViewModel.setHomeStore(getHomeStoreId(), getBrowseStoreId())
                storesViewModel.homeStoreSetObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
                    binding.setLoaderOn(false)
                    if (response != null) {
                        if (response.isSuccessful) {
                            binding.rlShoppingListStoreHeader.visibility = View.GONE
                            NotifyUser.notifySuccess(
                                requireActivity(),
                                response.message,
                                notifyHeader
                            )
                        } else {
                            NotifyUser.notifyError(

                                requireActivity(),
                                response.message,
                                notifyHeader
                            )
                        }
                    }
                }
            }
            // Reloads the current tab after a suggestion checkbox is tapped.
            R.id.cb_suggestion_list_item -> {
                observerOn = true
                tabClick()
            }
            else -> {
            }
        }
    }

    private fun openBarCodeScanner() {
        // With camera permission granted, it starts the scanner with request code 1001, which
        // onActivityResult handles. Otherwise it requests permission with code 1. The cast
        // requires this fragment to be a PermissionCallback, which can only come from
        // CoreDialogFragment since this class does not list it.
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, localActivityContext)) {
            trackAction("Barcode Scan")
            startActivityForResult(
                Intent(localActivityContext, ContinuousBarcodeScanActivity::class.java),
                1001
            )
        } else {
            requestPermission(
                arrayOf(Manifest.permission.CAMERA),
                1,
                this as PermissionCallback
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty LinearLayout is a placeholder. DialogFragment replaces the content with the
        // view returned from onCreateView. The window is made full screen with a transparent
        // background and the slide animation.
        val linearlayout = LinearLayout(activity)
        linearlayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog =
            Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(linearlayout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Called back by child dialogs to open another product's details from within this dialog.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * Assigned this fragment in onClickListener.
     */
    var dialogDismissListener: DialogDismissListener? = null
    /**
     * Notifies the static callback with true and clears it, so the callback is not held after
     * dismissal and is not notified twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.dismissed(true)
        dismissListener = null
        super<CoreDialogFragment>.onDismiss(dialog)
    }

    /**
     * Handles results from child dialogs. A true Boolean shows the loader and reloads the tab
     * after 500 ms. A ShoppingItem reloads at once. A ProductModel is added to the list through
     * the API, and the tab is reloaded on the first emission, after its observer is removed.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean && (returnData)) {
                binding.setLoaderOn(true)
                Handler(Looper.getMainLooper()).postDelayed({ tabClick() }, 500)
            }
            if (returnData is ShoppingItem) {
                observerOn = true
                tabClick()
            }
            if (returnData is ProductModel) {
                binding.setLoaderOn(true)
                observerOn = true
                val addObserver = ShoppingOperations.addProductWithApi(
                    GetProductType.get(returnData), returnData, ProductSource.SEARCH,
                    listId(), requireActivity(), viewLifecycleOwner, shoppingViewModel
                )
                addObserver
                    .observe(viewLifecycleOwner) {
                        binding.setLoaderOn(false)
                        addObserver.removeObservers(viewLifecycleOwner)
                        tabClick()
                    }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Debounces typing. Each non-empty change drops any pending 400 message and posts a new one
     * 250 ms later, so quick typing of milk produces a single search. Clearing the text posts
     * nothing, but an earlier pending message still fires and finds the query too short.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            handler.removeMessages(400)
            handler.sendEmptyMessageDelayed(400, 250L)
        }
    }

    /**
     * Hides the keyboard. Returning false lets the default editor action continue. v must be
     * non-null.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        SoftKeyboard.hide(v!!, requireActivity().applicationContext)
        return false
    }

    /**
     * Ignored unless data is present and the result is OK. Other request codes reach super only in
     * that case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1001) {
                    // A product with addToList false opens its details with its checked state
                    // cleared. When addToList is true, nothing is opened here beyond the log line.
                    val mProductModel = data.getParcelableExtra<Parcelable>("product") as ProductModel?
                    val addToList = data.getBooleanExtra("addToList", false)
                    if (!addToList && mProductModel != null) {
                        mProductModel.checkedByCustomerId = null
                        ProductOperations.openProductDetails(
                            childFragmentManager, mProductModel,
                            object : DialogDismissListener {
                                // Here this is the anonymous listener, so nested detail dialogs
                                // reuse it.
                                override fun openDetails(product: ProductModel, productType: ProductType) {
                                    ProductOperations.openProductDetails(
                                        childFragmentManager,
                                        product, this
                                    )
                                }

                                override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                    super.openCouponsDetail(couponList)
                                    CouponOperations.openCouponDetailDialog(
                                        childFragmentManager,
                                        couponList, null
                                    )
                                }

                                override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                                    CouponOperations.openCouponDetailDialog(
                                        couponsList, childFragmentManager,
                                        null
                                    )
                                }

                                // Any item, product or Boolean result refreshes the list after 400
                                // ms on the activity's main looper.
                                override fun dismissed(returnData: Any?) {
                                    if (returnData is ShoppingItem || returnData is ProductModel || returnData is Boolean) {
                                        Handler(localActivityContext.mainLooper).postDelayed(
                                            { refreshShoppingList() }, 400
                                        )
                                    }
                                }
                            }
                        )
                    }
                    Logger.d(CoreDialogFragment::class.java.simpleName, "$addToList : $mProductModel")
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
