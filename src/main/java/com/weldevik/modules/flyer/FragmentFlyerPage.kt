/*
 * Shows one weekly ad flyer card, read from the "weeklyAdFlyers" argument on every resume, in one
 * of two modes chosen by comparing the card name with the just-for-me string. In that mode it asks
 * ProductViewModel for the user's ad flyer products, merges each with its shopping list entry on
 * the IO scope, and lists them in a vertical RecyclerView that the search box filters. Otherwise
 * loadTabs builds a Page tab, only when the flyer has pages, and a Category tab. Page view pages
 * through a ViewPager and loads each page's products from the local database, while category view
 * queries tags and categories with a LIKE pattern built from the search text and shows them as a
 * spinner or as tabs over a pager. Database reads run on coroutineScope's IO dispatcher and then
 * run a closure object on the main thread; clicks on flyer page regions open bottom sheets of
 * promotion group products, and the V4 menu flag adds bottom padding that follows MainActivity's
 * bottom sheet.
 */
package com.weldevik.modules.flyer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.ActivityFlyerPageLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.FlyerCardModel
import com.weldevik.models.FlyerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.ShoppingItem
import com.weldevik.models.StoreModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.CategoryCustomAdapter
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.product.ProductCardListAdapter
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own listener for view clicks, dialog dismissal, flyer page changes, top tab
 * selection, list item clicks, swipes and search queries, so most UI events come back into the
 * methods below.
 */
class FragmentFlyerPage : WeldevikFragment(),
    View.OnClickListener,
    DialogDismissListener,
    ViewPager.OnPageChangeListener,
    TabLayout.OnTabSelectedListener,
    ListItemClicked,
    OnSwipeTouchListener.SwipeListener,
    WeldevikSearchView.OnSearchQueryListener {

    /**
     * Used as the log tag when scrolling the promotion bottom sheet fails in onItemClicked.
     */
    internal val simpleName = FragmentFlyerPage::class.java.simpleName
    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    internal lateinit var localContext: Context
    internal lateinit var layoutBinding: ActivityFlyerPageLayoutBinding
    /**
     * Assigned to this in initializedView on each resume.
     */
    internal lateinit var listItemClickedListener: ListItemClicked
    internal lateinit var localActivityContext: Activity
    /**
     * Index of the flyer page last shown. It starts at -1 and loadFlyerPages resets it to 0 when
     * it falls outside the page list. Because it survives tab switches, returning to page view
     * reopens the same page.
     */
    private var pageSelected: Int = -1
    /**
     * initializedView recreates both lists on every resume, so stale tags or categories from an
     * earlier visit are dropped.
     */
    internal lateinit var uniqueTags: ArrayList<String>
    /**
     * getFlyerTabs builds the category spinner or tabs from this list and shows the no-record
     * message when it is empty.
     */
    internal lateinit var uniqueCategory: ArrayList<String>
    /**
     * Replaced whenever a list is shown: by loadMyProducts for the just-for-me list and by
     * onItemClicked for the multi-group bottom sheet. dismissed and onQueryTextSubmit act on
     * whichever adapter was set last.
     */
    private var flyerProductListAdapter: FlyerProductListAdapter? = null
    /**
     * getGroupIdPosition searches this adapter's items. While it is null, every lookup returns
     * position 0.
     */
    internal  var productCardListAdapter: ProductCardListAdapter? = null
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * Taken from the card name only when that name is non-empty. Each mode check compares it
     * case-insensitively with the just-for-me string; a null title never matches.
     */
    private var title: String? = null
    private lateinit var flyerCard: FlyerCardModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Starts true and is updated by onQueryTextSubmit. getFlyerTabs shows the category spinner
     * while it is true and a tab per category once a search is typed.
     */
    private var isSearchEmpty: Boolean = true

    // global variables
    private var tabSelected: String = ""
    /**
     * Pages of the current flyer sorted by page number. onPageSelected indexes into it, so it must
     * hold the pages before a position is used.
     */
    private var flyers = ArrayList<FlyerModel>()
    private var finalCategoryNames: ArrayList<String>? = null
    /**
     * Cache for just-for-me mode. populateMyProducts calls the API only while this is empty and
     * otherwise reuses the cached products.
     */
    private var myProducts = ArrayList<ProductModel>()
    internal var weeklyAdFlayer: WeeklyAdFlyerModel? = null
    internal var lastItemSelected: Int = 0
    /**
     * Parent of every coroutine launched from coroutineScope.
     */
    private val parentJob: CompletableJob = Job()
    /**
     * Every launch below runs on Dispatchers.IO under parentJob. Any view work therefore has to
     * move to the main thread through withContext or runOnUiThread.
     */
    override val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Added to MainActivity's bottom sheet behaviour in onClickListener and removed in onPause,
     * both only when the V4 menu is enabled. This keeps the fragment's padding in step with the
     * activity's bottom sheet.
     */
    private val v4BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // An expanded or collapsed activity sheet gets 116 dp of bottom padding. Hidden,
            // dragging and settling states get 56 dp.
            if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
        }
    }


    /**
     * The three category views start hidden. getFlyerTabs and the spinner selection reveal them
     * later.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = ActivityFlyerPageLayoutBinding.inflate(inflater, container, false)
        layoutBinding.tlFlyerPageCategory.visibility = View.GONE
        layoutBinding.vpFlyerPageCategory.visibility = View.GONE
        layoutBinding.spSpecialsCategory.visibility = View.GONE
        return layoutBinding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // MainActivityInterface, so the fragment can only live in such an activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        // Kept as an Activity for runOnUiThread, the application object and the user
        // notifications.
        localActivityContext = context as Activity
    }

    /**
     * All setup runs again on each resume. initializedView must come first because it creates the
     * lists and the shopping view model that the listeners and initView use.
     */
    override fun onResume() {
        super.onResume()
        initializedView()
        onClickListener()
        // getting the arguments passed to this class
        if (arguments?.get("weeklyAdFlyers") != null) {
            val parcelableData: FlyerCardModel? =
                arguments?.getParcelable("weeklyAdFlyers")
            if (parcelableData != null) {
                flyerCard = parcelableData
                initView()
            } else NotifyUser.notifySomethingWrong(localActivityContext, null)
        } else NotifyUser.notifySomethingWrong(localActivityContext, null)
        // Called after initView so that the toolbar gets the card name when initView has set it.
        mainActivityInterface.setToolbar(0, 0, title, false, 0)
        mainActivityInterface.subscribeClick(null)
    }

    override fun onPause() {
        // Same flag check as the registration in onClickListener, so the removal matches the
        // earlier add.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            MainActivity.mBottomSheetBehaviour.removeBottomSheetCallback(v4BottomSheetCallback)
        }
        super.onPause()
    }


    override fun onClick(v: View?) {
        // The !! throws on a null view.
        when (v!!.id) {
            // The info icon toggles the hint panel between shown and gone.
            R.id.fl_flyer_info_icon -> {
                if (layoutBinding.rlFlyerPageHint.visibility != View.VISIBLE) {
                    layoutBinding.rlFlyerPageHint.visibility = View.VISIBLE
                } else {
                    layoutBinding.rlFlyerPageHint.visibility = View.GONE
                }
            }
            R.id.iv_flyer_list_bottom_sheet_close -> {
                BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom).state =
                    BottomSheetBehavior.STATE_COLLAPSED
                layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                    View.GONE
            }
            R.id.iv_flyer_page_hint -> {
                // Saving any value above 0 makes loadFlyerPages show the info icon instead of the
                // hint on later visits.
                AppPreferences.save("flyerHint", 1)
                layoutBinding.rlFlyerPageHint.visibility = View.GONE
                layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            }

            R.id.iv_flyer_page_list_bottom_sheet_close -> {
                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                    BottomSheetBehavior.STATE_COLLAPSED
                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                    View.GONE
            }

            // Moves the flyer pager one page forward with a smooth scroll. The pager's page change
            // callback then calls onPageSelected, which updates the page label and the products.
            R.id.ll_next_page -> {
                if (layoutBinding.vpFlyerPage.adapter != null && layoutBinding.vpFlyerPage.currentItem <= layoutBinding.vpFlyerPage.adapter!!.count
                ) {
                    layoutBinding.vpFlyerPage.setCurrentItem(
                        layoutBinding.vpFlyerPage.currentItem + 1, true
                    )
                }

            }

            // Moves one page back with a smooth scroll; onPageSelected then updates the label and
            // the products as for the next button.
            R.id.ll_previous_page -> {
                if (layoutBinding.vpFlyerPage.adapter != null && layoutBinding.vpFlyerPage.currentItem <= layoutBinding.vpFlyerPage.adapter!!.count
                ) {
                    layoutBinding.vpFlyerPage.setCurrentItem(
                        layoutBinding.vpFlyerPage.currentItem - 1, true
                    )
                }
            }

            else -> {
            }
        }
    }

    /**
     * Resets the per-visit state and gets the shopping view model scoped to this fragment. With
     * the V4 menu enabled it also sets the initial bottom padding and recolours the tabs, progress
     * bar, hint and sheet close buttons.
     */
    private fun initializedView() {
        uniqueCategory = ArrayList()
        uniqueTags = ArrayList()
        finalCategoryNames = ArrayList()
        listItemClickedListener = this
        val shoppingFactory = ShoppingViewModel.FactoryBase(localActivityContext.application)
        // Later lookups with the same owner return the same instance, so repeated resumes reuse
        // one ShoppingViewModel.
        shoppingViewModel = ViewModelProvider(this, shoppingFactory)[ShoppingViewModel::class.java]
        layoutBinding.flyerPageBottomSheetLayoutInclude
            .globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        layoutBinding.rlPageNavigationFooter.visibility = View.GONE
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            // The starting padding follows MainActivity's static sheet flag. After that,
            // v4BottomSheetCallback keeps it updated.
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }
            val myIcon = AppCompatResources.getDrawable(
                localContext,
                R.drawable.circular_layout_in_store_mode_on
            )!!
            val wrapDrawable: Drawable = DrawableCompat.wrap(myIcon)
            DrawableCompat.setTint(
                wrapDrawable, ContextCompat.getColor(
                    localContext, R.color.primaryColor
                )
            )
            layoutBinding.globalTabLayoutInclude.globalTabs.setTabTextColors(
                ContextCompat.getColor(
                    localContext, R.color.textPrimary
                ), ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            layoutBinding.tlFlyerPageCategory.setTabTextColors(
                ContextCompat.getColor(
                    localContext, R.color.textPrimary
                ), ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )
            layoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
            layoutBinding.rlFlyerPageHint.setBackgroundColor(
                ContextCompat.getColor(
                    localContext, R.color.buttonsAndLinksBackgroundColor
                )
            )
            layoutBinding.ivInfoFlyer.setBackgroundResource(R.drawable.ic_info_flyer_in_store_mode_on)
            layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.backgroundTintList =
                ContextCompat.getColorStateList(
                    localContext, R.color.buttonsAndLinksBackgroundColor
                )
            layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.backgroundTintList =
                ContextCompat.getColorStateList(
                    localContext, R.color.buttonsAndLinksBackgroundColor
                )

        }
    }

    //adjust view padding if bottom menu is true
    private fun bottomViewAdjustOnV4(listPaddingValue: Int) {
        // Converts dp to whole pixels by scaling with the screen density and adding 0.5 before
        // truncation, which rounds to the nearest pixel. For example, 116 dp at density 2.0 gives
        // 232.5, which becomes 232 px.
        val bottomSpace: Float =
            listPaddingValue * localActivityContext.resources.displayMetrics.density + 0.5f
        // The same padding goes on every scrolling area and bottom sheet, so none of their content
        // ends under the activity's bottom menu.
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setPadding(
            0, 0, 0, bottomSpace.toInt()
        )
        layoutBinding.frPageView.setPadding(0, 0, 0, bottomSpace.toInt())
        layoutBinding.llFlyerPageCategory.setPadding(0, 0, 0, bottomSpace.toInt())
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.setPadding(
            0, 0, 0, bottomSpace.toInt()
        )
        layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.setPadding(
            0, 0, 0, bottomSpace.toInt()
        )
    }

    /**
     * Hides the error view and resets its text to the loading string, sets the loaderOn binding
     * variable and blocks or unblocks screen input through the activity.
     */
    internal fun showLoader(visible: Boolean) {
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.tvFlyerPageError.text = localContext.resources.getString(R.string.loading)
        layoutBinding.loaderOn = visible
        mainActivityInterface.screenAccessToggle(visible)
    }

    /**
     * Runs on every resume and wires all click, tab, page, query and spinner listeners. It must
     * run after onCreateView has inflated the binding.
     */
    private fun onClickListener() {
        layoutBinding.llNextPage.setOnClickListener(this)
        layoutBinding.llPreviousPage.setOnClickListener(this)
        layoutBinding.ivFlyerPageHint.setOnClickListener(this)
        layoutBinding.flyerPageVerticalListSheet.ivFlyerPageListBottomSheetClose.setOnClickListener(
            this
        )
        layoutBinding.flyerPageBottomSheetLayoutInclude.ivFlyerListBottomSheetClose.setOnClickListener(
            this
        )
        layoutBinding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(this)
        layoutBinding.svFlyerPage.setOnQueryTextListener(this)
        layoutBinding.vpFlyerPage.addOnPageChangeListener(this)
        layoutBinding.flFlyerInfoIcon.setOnClickListener(this)
        // Ties the category tabs to the category pager so that choosing a tab moves the pager;
        // false turns off automatic refresh of the tabs from the adapter.
        layoutBinding.tlFlyerPageCategory.setupWithViewPager(layoutBinding.vpFlyerPageCategory, false)
        // The horizontal promotion sheet's behaviour is stored here because onItemClicked expands
        // it.
        sheetBehavior =
            BottomSheetBehavior.from(layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom as View)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            MainActivity.mBottomSheetBehaviour.addBottomSheetCallback(v4BottomSheetCallback)
        }
        // Selecting a category in the spinner builds a category pager that holds only that
        // category.
        layoutBinding.spSpecialsCategory.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    //setting background icon on dropdown item click
                    MainActivity.selectedDropDownPosition = position
                    val drawable: Drawable? = ContextCompat.getDrawable(
                        localActivityContext, R.drawable.circular_layout_in_store_mode_on
                    )
                    if (drawable != null) {
                        // Assumes the spinner's first child, the view showing the current
                        // selection, is an AppCompatTextView; any other view type makes the cast
                        // throw.
                        if (parent?.getChildAt(0) != null) {
                            (parent.getChildAt(0) as AppCompatTextView).background =
                                ContextCompat.getDrawable(
                                    localActivityContext,
                                    R.drawable.circular_layout_in_store_mode_on
                                )
                        }
                    }
                    val searchText: String = layoutBinding.svFlyerPage.searchText
                    // A one-item list holding the selected category's text, so the pager shows one
                    // page filtered by the current search text.
                    val productTags = ArrayList(listOf(parent?.selectedItem.toString()))
                    val adapter = ProductViewPagerAdapter(
                        productTags,
                        "categorySortKey",
                        searchText,
                        ProductSource.ADFLYER,
                        childFragmentManager,
                        null,
                        flyerCard.weeklyAdFlayer?.weeklyAdFlyerId
                            ?: -1
                    )
                    layoutBinding.vpFlyerPageCategory.adapter = adapter
                    layoutBinding.vpFlyerPageCategory.visibility = View.VISIBLE
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
        // Selected category tabs get the in-store circular background, and the tab losing
        // selection goes back to the white rounded rectangle.
        layoutBinding.tlFlyerPageCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    localActivityContext, R.drawable.circular_layout_in_store_mode_on
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    localActivityContext, R.drawable.white_rounded_rectangle
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Chooses the mode. The just-for-me card loads the user's products; any other card hides the
     * list views, takes the card's weekly ad flyer and builds the tabs.
     */
    private fun initView() {
        if (!flyerCard.cardName.isNullOrEmpty()) title = flyerCard.cardName
        tabSelected = localContext.resources.getString(R.string.page_view)
        // For example, a card named "Weekly Deals" gives a hint such as "search in weekly deals"
        // after lowercasing with Locale.ROOT.
        val searchIn = String.format(
            "%s %s",
            localContext.resources.getString(R.string.search_in),
            flyerCard.cardName
        )
        layoutBinding.svFlyerPage.setHint(searchIn.lowercase(Locale.ROOT))
        if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
            //show only my ad flyer product for  just for me
            populateMyProducts()
        } else {
            layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            weeklyAdFlayer = flyerCard.weeklyAdFlayer
            loadTabs()
        }
    }

    //show only my ad flyer product for for just for me section
    private fun populateMyProducts() {
        // Offline, nothing loads and no message appears here; onNetworkConnectionChanged does not
        // reload this mode either.
        if (networkOn()) {
            if (myProducts.isEmpty()) {
                myProducts.clear()
                showLoader(true)
                val productViewModelFactory = ProductViewModel.Factory(localActivityContext.application)
                val productViewModel =
                    ViewModelProvider(this, productViewModelFactory)[ProductViewModel::class.java]
                // The request starts first and the observer is added next. LiveData hands a newly
                // added observer the latest value, so a result that arrives early is still
                // delivered.
                productViewModel.getMyAdFlyers(
                    getBrowseStoreId(), listId()
                )
                productViewModel.myAdFlyerObserver.observe(viewLifecycleOwner) { list ->
                    updateAndPopulate(list ?: ArrayList())
                }
            } else updateAndPopulate(ArrayList(myProducts))
        }
    }

    //update and populate product List From database to local variabale object
    private fun updateAndPopulate(products: ArrayList<ProductModel>) {
        // Looks up each product's shopping list entry off the main thread and rebuilds myProducts
        // in the order given.
        coroutineScope.launch(Dispatchers.IO) {
            myProducts.clear()
            for (product in products) {
                val entity =
                    ShoppingOperations.shoppingListProductLookUp(
                        ShoppingItem(product), localActivityContext.applicationContext, listId()
                    )
                if (entity != null) {
                    // Copies the shopping list and watch list ids and the quantity, so rows show
                    // items already in the list. Products with no entry keep their own values.
                    product.shoppingListItemId = entity.shoppingListItemId
                    product.watchListItemId = entity.watchListItemId
                    product.quantity = entity.quantity
                }
                myProducts.add(product)
            }
        }.invokeOnCompletion {
            loadMyProducts()
        }
    }

    /**
     * Hides all page and category views, leaves only the search box and the product list or the
     * error view visible, and attaches a fresh adapter over myProducts, scrolled to the top.
     */
    private fun loadMyProducts() {
        localActivityContext.runOnUiThread {
            showLoader(false)
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.tvFlyerPageCount.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
            layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.vpFlyerPageCategory.visibility = View.GONE
            layoutBinding.svFlyerPage.visibility = View.VISIBLE
            if (myProducts.size <= 0) {
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                    View.GONE
                layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
            } else {
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility =
                    View.VISIBLE
                layoutBinding.tvFlyerPageError.visibility = View.GONE
                val fullView: RecyclerView =
                    layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical
                val mLayoutManager: LinearLayoutManager = LinearLayoutManager(fullView.context)
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager =
                    mLayoutManager
                // No item animator, so row updates after add-to-list or dismissal redraw without
                // change animations.
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.itemAnimator = null
                val listener: ListItemClickListener = FragmentFlyerPageLoadMyProductsClosure1x1(this)
                flyerProductListAdapter = FlyerProductListAdapter(myProducts, localContext, listener)
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter =
                    flyerProductListAdapter
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.setHasFixedSize(
                    false
                )
                layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollToPosition(0)
            }
        }
    }

    /**
     * Rebuilds the top tabs from scratch. Page view is offered only when the flyer's page list is
     * non-empty, and Category view is always added.
     */
    private fun loadTabs() {
        layoutBinding.globalTabLayoutInclude.globalTabs.removeAllTabs()
        layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.rlPageNavigationFooter.visibility = View.VISIBLE
        if (weeklyAdFlayer?.pageList != null && (weeklyAdFlayer?.pageList ?: JsonArray()).size() > 0) {
            val tabPage = layoutBinding.globalTabLayoutInclude.globalTabs.newTab()
            tabPage.text = localContext.resources.getString(R.string.page_view)
            layoutBinding.globalTabLayoutInclude.globalTabs.addTab(tabPage)
        }
        val tabCategory = layoutBinding.globalTabLayoutInclude.globalTabs.newTab()
        tabCategory.text = localContext.resources.getString(R.string.category_view)
        layoutBinding.globalTabLayoutInclude.globalTabs.addTab(tabCategory)
        // Selecting the first tab triggers onTabSelected directly or through onTabReselected, and
        // that loads the tab's content. No other code in this method loads data.
        layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(0)?.select()
        // A single tab hides the bar. For example, a flyer with no pages gets only Category view,
        // with the bar gone and categories loading.
        if (layoutBinding.globalTabLayoutInclude.globalTabs.tabCount > 1) layoutBinding.globalTabLayoutInclude.globalTabs.visibility =
            View.VISIBLE
        else layoutBinding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
    }

    /**
     * Switches to page view: hides search, category and list views and builds the flyer page
     * adapter from the weekly ad flyer's page list, or from an empty JsonArray when there is none.
     */
    private fun loadFlyerPages() {
        layoutBinding.loaderOn = false
        layoutBinding.svFlyerPage.visibility = View.GONE
        layoutBinding.llFlyerPageCategory.visibility = View.GONE
        layoutBinding.tvFlyerPageError.visibility = View.GONE
        layoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.visibility = View.GONE
        layoutBinding.vpFlyerPage.visibility = View.VISIBLE
        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
        val pages = weeklyAdFlayer?.pageList ?: JsonArray()
        flyers = weeklyAdFlayer?.getFlyerList(pages) ?: ArrayList()
        // Sorts ascending by page number by subtracting one number from the other, so pages 3, 1,
        // 2 become 1, 2, 3.
        flyers.sortWith(java.util.Comparator { o1, o2 -> o1.weeklyAdFlyerPageNumber - o2.weeklyAdFlyerPageNumber })
        val flyerViewPagerAdapter = FlyerPageAdapter(localActivityContext, flyers, this)
        layoutBinding.vpFlyerPage.adapter = flyerViewPagerAdapter
        // The first visit (-1), or a remembered index past a now shorter list, falls back to page
        // 0.
        if (pageSelected < 0 || pageSelected >= flyers.size) pageSelected = 0
        // Called directly because setting an adapter does not fire the page change listener for
        // the starting page, so the label and products would otherwise stay stale.
        onPageSelected(pageSelected)
        // The hint panel shows until the hint close button saves flyerHint; after that only the
        // info icon appears.
        if (AppPreferences.get("flyerHint", 0) > 0) {
            layoutBinding.flFlyerInfoIcon.visibility = View.VISIBLE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
        } else {
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the products of one page, keyed by the weekly ad flyer id (0 when absent) and the page
     * number, on IO. The closure object then runs as the main-thread block of withContext with the
     * list, the fragment and the page.
     */
    private fun loadFlyerPageProduct(flyer: FlyerModel) {
        coroutineScope.launch(Dispatchers.IO) {
            val productList =
                AppDatabase.getDatabase(localActivityContext).flyerProductsDAO().getFlyerProducts(
                    weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
                    flyer.weeklyAdFlyerPageNumber
                )
            withContext(
                Dispatchers.Main,
                FragmentFlyerPageLoadFlyerPageProductClosure1x1(productList, this@FragmentFlyerPage, flyer)
            )
        }
    }

    /**
     * Same database query as loadFlyerPageProduct, using the fragment context. Only the list and
     * the fragment go to its main-thread closure, not the page.
     */
    internal fun loadFlyerProducts(flyer: FlyerModel) {
        coroutineScope.launch(Dispatchers.IO) {
            val productList =
                AppDatabase.getDatabase(localContext).flyerProductsDAO().getFlyerProducts(
                    weeklyAdFlayer?.weeklyAdFlyerId ?: 0L,
                    flyer.weeklyAdFlyerPageNumber
                )
            withContext(
                Dispatchers.Main,
                FragmentFlyerPageLoadFlyerProductsClosure1x1(productList, this@FragmentFlyerPage)
            )
        }
    }

    //get selected position
    private fun getGroupIdPosition(storePromotionGroupId: Long): Int {
        if (!productCardListAdapter?.getProductLists().isNullOrEmpty() && productCardListAdapter?.getProductLists()!!.size > 0) for ((
                                                                                                                                        index,
                                                                                                                                        product
                                                                                                                                    ) in productCardListAdapter?.getProductLists()!!.withIndex()) {
            if (product is ProductModel) {
                if ((product.weeklyAdFlyer?.storePromotionGroupId
                        ?: 0L) == storePromotionGroupId
                ) return index
            }
        }
        return 0
    }

    private fun getDatabaseTags() {
        // Blocks screen input during the query; getFlyerTabs re-enables it when it finishes.
        mainActivityInterface.screenAccessToggle(true)
        val searchText: String? = layoutBinding.svFlyerPage.searchText
        coroutineScope.launch(Dispatchers.IO) {
            // The search text is wrapped as a LIKE pattern, so "milk" becomes "%milk%" and an
            // empty search gives "%%". -1 is used when the card has no weekly ad flyer.
            val productTags =
                AppDatabase.getDatabase(localContext).flyerProductsDAO().getFlyerTagListByWeeklyId(
                    flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L,
                    StringBuilder().append("%").append(searchText).append("%").toString()
                )
            withContext(
                Dispatchers.Main,
                FragmentFlyerPageGetDatabaseTagsClosure1x1(this@FragmentFlyerPage, productTags!!)
            )
        }
    }

    /**
     * Same pattern as getDatabaseTags but queries categories, and it leaves screen input
     * unchanged.
     */
    internal fun getDatabaseCategory() {
        val searchText: String? = layoutBinding.svFlyerPage.searchText
        coroutineScope.launch(Dispatchers.IO) {
            val productCategory =
                AppDatabase.getDatabase(localContext).flyerProductsDAO().getFlyerCategoryByWeeklyId(
                    flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1L,
                    StringBuilder().append("%").append(searchText).append("%").toString()
                )
            withContext(
                Dispatchers.Main,
                FragmentFlyerPageGetDatabaseCategoryClosure1x1(this@FragmentFlyerPage, productCategory!!)
            )
        }
    }

    /**
     * Shows the category area from uniqueCategory. With no search text it fills the spinner, whose
     * selection builds a one-category pager. With search text it adds a tab per category over a
     * pager of all of them. An empty list shows the no-record message instead.
     */
    internal fun getFlyerTabs() {
        if (uniqueCategory.size > 0) {
            layoutBinding.tvFlyerPageCount.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility = View.GONE
            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility = View.GONE
            layoutBinding.svFlyerPage.visibility = View.VISIBLE
            layoutBinding.tvFlyerPageError.visibility = View.GONE
            if (isSearchEmpty) {
                layoutBinding.tlFlyerPageCategory.visibility = View.GONE
                layoutBinding.vpFlyerPageCategory.visibility = View.GONE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.spSpecialsCategory.visibility = View.VISIBLE
                val adapter = CategoryCustomAdapter(uniqueCategory, localContext)
                layoutBinding.spSpecialsCategory.adapter = adapter
                // 40 dp converted to pixels with the same rounding as bottomViewAdjustOnV4; at
                // density 3.0 that is 120.5, which becomes 120 px.
                val dropDownOffset : Float =
                    40 * localContext.resources.displayMetrics.density + 0.5f
                layoutBinding.spSpecialsCategory.dropDownVerticalOffset = dropDownOffset.toInt()
            } else {
                layoutBinding.spSpecialsCategory.visibility = View.GONE
                layoutBinding.llFlyerPageCategory.visibility = View.VISIBLE
                layoutBinding.tlFlyerPageCategory.visibility = View.VISIBLE
                // Tabs are cleared first, so repeated searches do not pile up duplicate category
                // tabs.
                layoutBinding.tlFlyerPageCategory.removeAllTabs()
                for (category in uniqueCategory) {
                    val tab = layoutBinding.tlFlyerPageCategory.newTab()
                    tab.text = category
                    layoutBinding.tlFlyerPageCategory.addTab(tab)
                }
                val adapter = ProductViewPagerAdapter(
                    uniqueCategory,
                    "categorySortKey",
                    layoutBinding.svFlyerPage.searchText,
                    ProductSource.ADFLYER,
                    childFragmentManager,
                    null,
                    flyerCard.weeklyAdFlayer?.weeklyAdFlyerId ?: -1
                )
                layoutBinding.vpFlyerPageCategory.adapter = adapter
            }
        } else {
            layoutBinding.spSpecialsCategory.visibility = View.GONE
            layoutBinding.tlFlyerPageCategory.removeAllTabs()
            layoutBinding.tvFlyerPageError.text = localContext.resources.getString(R.string.no_record_found)
            layoutBinding.tvFlyerPageError.visibility = View.VISIBLE
        }
        // Always re-enables screen input, ending the block that getDatabaseTags started.
        mainActivityInterface.screenAccessToggle(false)
    }

    /**
     * productType is ignored; every product opens the product details dialog with this fragment as
     * its dismiss listener.
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    /**
     * Dialogs return data here. true refreshes the current view, a ProductModel updates its row's
     * shopping list id, and any non-null value refreshes the shopping list badge.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean && returnData) {
                if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                    // myProducts is usually cached here, so this reruns the shopping list lookup
                    // over it without calling the API again.
                    populateMyProducts()
                } else {
                    // Only the Page view tab reloads its current page's products. Category view is
                    // not refreshed here.
                    if (layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(
                            layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition
                        )?.text ?: "" == resources.getText(R.string.page_view)
                    ) onPageSelected(pageSelected)
                }

                if (returnData is ProductModel) flyerProductListAdapter?.notifyDataSetChanged()
            }
            if (returnData is ProductModel) {
                flyerProductListAdapter?.updateProductShoppingListItemId(returnData)
            }
            mainActivityInterface.updateCountOnShoppingListBadge(true)
        }
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        // The qualified super call runs DialogDismissListener's default implementation, which
        // Kotlin requires when more than one supertype could provide the member.
        super<DialogDismissListener>.openCouponsDetail(couponList)
    }

    override fun dismissedReturnToHome(
        storeModel: StoreModel?, storeType: StoreType?, clearNotifications: Boolean
    ) {
        super<DialogDismissListener>.dismissedReturnToHome(
            storeModel,
            storeType,
            clearNotifications
        )
    }

    /**
     * Reached both from the pager and directly from loadFlyerPages and dismissed. With pages it
     * moves the pager, shows for example "page 2 of 5" for position 1 of 5 pages, and loads that
     * page's products. With no pages it only records the position.
     */
    override fun onPageSelected(position: Int) {
        pageSelected = position
        if (flyers.size > 0) {
            layoutBinding.vpFlyerPage.currentItem = position
            layoutBinding.tvFlyerPageCount.visibility = View.VISIBLE
            layoutBinding.tvFlyerPageCount.text = String.format(
                "page %s of %s", position + 1, flyers.size
            )
            loadFlyerPageProduct(flyers[position])
        }
    }

    /**
     * Any label other than the Category view string, compared ignoring case, is treated as Page
     * view.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tabSelected = tab?.text?.toString() ?: ""
        if (tabSelected.equals(localContext.resources.getString(R.string.category_view), true)) {
            // Category view hides the page pager, the footer and the hint, then starts the tag
            // query that leads to getFlyerTabs.
            layoutBinding.frPageView.visibility = View.GONE
            layoutBinding.rlPageNavigationFooter.visibility = View.GONE
            layoutBinding.vpFlyerPage.visibility = View.GONE
            layoutBinding.rlFlyerPageHint.visibility = View.GONE
            layoutBinding.flFlyerInfoIcon.visibility = View.GONE
            getDatabaseTags()
        } else {
            layoutBinding.frPageView.visibility = View.VISIBLE
            layoutBinding.rlPageNavigationFooter.visibility = View.VISIBLE
            layoutBinding.vpFlyerPage.visibility = View.VISIBLE
            loadFlyerPages()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Reselecting a tab reloads its content in the same way as a first selection.
        onTabSelected(tab)
    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeLeft() {
    }

    override fun onSwipeTop() {
    }

    override fun onSwipeBottom() {
    }

    override fun afterTextChanged(newText: String?) {
    }

    /**
     * Just-for-me mode filters the current list adapter in memory. Other modes record whether the
     * query is empty and query the database tags again.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        try {
            if (title.equals(localContext.resources.getString(R.string.just_for_me), true)) {
                // called the adapter class on uses search query to search product from the data
                flyerProductListAdapter?.searchProduct(query)
            } else {
                // A null query makes the !! throw. The catch below swallows it, so isSearchEmpty
                // keeps its old value and no query runs.
                isSearchEmpty = query?.length!! <= 0
                getDatabaseTags()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returns true in every case, including after a caught exception.
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Each text change schedules its own submit 250 ms later, and earlier posts are not
        // cancelled. Typing "abc" quickly therefore runs three searches, for "a", "ab" and "abc",
        // in that order.
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, 250)
    }

    //Interface method called on item click and view click.
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (view.id == R.id.web_view_layout_view) {
            if (obj is Bundle) {
                val bundleObj: Bundle = obj
                val storePromotionGroupId: String = bundleObj.getString("storePromotionGroupId", "0")
                // The group id string may list several ids separated by commas. For example, "42"
                // takes the single-group path and "12,34" takes the list path.
                val longList = storePromotionGroupId.split(",".toRegex()).toTypedArray()
                if (longList.size == 1) {
                    val groupId: Long = longList[0].toLong()
                    val action: String? = bundleObj.getString("action", null)
                    // Only a positive id with the storepromotiongroup action, matched ignoring
                    // case, opens the horizontal sheet.
                    if (groupId > 0 && action != null && action.equals("storepromotiongroup", true)) {
                        // The vertical list sheet is collapsed and hidden first, so the two
                        // promotion sheets are not open together.
                        if (BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state != BottomSheetBehavior.STATE_COLLAPSED) {
                            BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                                BottomSheetBehavior.STATE_COLLAPSED
                            layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                View.GONE
                        }
                        layoutBinding.flyerPageBottomSheetLayoutInclude.flFlyerPageBottom.visibility =
                            View.VISIBLE
                        if (sheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        // The sheet scrolls to the group's index in productCardListAdapter, or to
                        // 0 when the group is not found.
                        val selectedPosition: Int = getGroupIdPosition(groupId)
                        try {
                            layoutBinding.flyerPageBottomSheetLayoutInclude.dsvFlyerPageBottomSheet.scrollToPosition(
                                selectedPosition
                            )
                        } catch (exception: IllegalArgumentException) {
                            Logger.e(simpleName, "Exception: " + exception.message)
                            exception.printStackTrace()
                        }
                    }
                } else {
                    var groupId: Long
                    val productList: ArrayList<ProductModel> = ArrayList()
                    for (group in longList) {
                        // Parts that do not parse become 0 and are skipped, so "12,x" uses only
                        // 12.
                        groupId = group.toLongOrNull() ?: 0
                        if (groupId > 0) {
                            val selectedPosition: Int = getGroupIdPosition(groupId)
                            // Collects the product at each group's position. The adapter and count
                            // are rebuilt on every pass, so after the loop the sheet holds all
                            // collected products.
                            val product: ProductModel? = productCardListAdapter?.getProduct(selectedPosition)
                            product?.let { productList.add(it) }
                            if (productList.size > 0) {
                                layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom.visibility =
                                    View.VISIBLE
                                BottomSheetBehavior.from(layoutBinding.flyerPageVerticalListSheet.flFlyerPageListBottom).state =
                                    BottomSheetBehavior.STATE_EXPANDED
                            }
                            // Clicks in the sheet's rows come back into this same method.
                            val listener: ListItemClickListener = object : ListItemClickListener {
                                override fun onItemClicked(obj: Any?, view: View, position: Int) {
                                    this@FragmentFlyerPage.onItemClicked(obj, view, position)
                                }

                                override fun <T> searchItemListener(searchList: java.util.ArrayList<T>?) {}
                            }
                            flyerProductListAdapter = FlyerProductListAdapter(
                                productList,
                                localActivityContext,
                                listener
                            )
                            // The count label joins the size with the items and found strings; for
                            // example, two products give something like "2 items found".
                            val itemsFound: String = String.format(
                                "%s %s", localContext.resources.getString(R.string.items),
                                localContext.resources.getString(R.string.found)
                            )
                            val totalItem: String = String.format("%s %s", productList.size, itemsFound)
                            val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(
                                localActivityContext, RecyclerView.VERTICAL, false
                            )
                            layoutBinding.flyerPageVerticalListSheet.rvFlyerPageListBottomSheet.layoutManager =
                                linearLayoutManager
                            layoutBinding.flyerPageVerticalListSheet.rvFlyerPageListBottomSheet.adapter =
                                flyerProductListAdapter
                            layoutBinding.flyerPageVerticalListSheet.tvFlyerPageListBottomSheetCount.text =
                                totalItem
                        }
                    }
                }
            }
        }
        if (obj is ProductModel) {
            if (view.id == R.id.product_card_big_layout) {
                // Only a non-null, blank UPC opens the flyer details dialog. A null UPC makes the
                // check false and opens product details.
                if (obj.productUpc?.isBlank() == true) {
                    ProductOperations.openFlyerDetails(childFragmentManager, obj, this)
                } else {
                    ProductOperations.openProductDetails(childFragmentManager, obj, this)
                }
                // Remembers the card's index among the promotion products, or 0 when its group is
                // absent.
                lastItemSelected =
                    getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
            }
            if (view.id == R.id.search_result_item_check_layout) {
                val productType = GetProductType.get(obj)
                // The badge updates when the add call's result is observed. The shopping
                // notification shows at once, without waiting for that result.
                ShoppingOperations.addProductWithApi(
                    productType, obj, ProductSource.ADFLYER, listId(),
                    localActivityContext, this, shoppingViewModel
                ).observe(viewLifecycleOwner) {
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                }
                NotifyUser.notifyShopping(localActivityContext, null)
            }
            if (view.id == R.id.search_result_item_data_layout) {
                if (obj.productUpc?.isBlank() == true) {
                    ProductOperations.openFlyerDetails(childFragmentManager, obj, this)
                } else {
                    ProductOperations.openProductDetails(childFragmentManager, obj, this)
                }
            }
            // The card footer adds the product to the shopping list from the promotion card,
            // recording its position the same way as the card body.
            if (view.id == R.id.product_card_big_footer_layout) {
                lastItemSelected =
                    getGroupIdPosition(obj.weeklyAdFlyer?.storePromotionGroupId ?: 0)
                val productType = GetProductType.get(obj)
                ShoppingOperations.addProductWithApi(
                    productType, obj, ProductSource.ADFLYER, listId(),
                    localActivityContext, viewLifecycleOwner, shoppingViewModel
                ).observe(viewLifecycleOwner) {
                    mainActivityInterface.updateCountOnShoppingListBadge(true)
                }
                NotifyUser.notifyShopping(localActivityContext, null)
            }
        }
    }

    /**
     * On reconnect, reloads flyer pages only for a non-just-for-me card with the Page tab
     * selected. Category view and just-for-me mode are not reloaded here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            NotifyUser.notifyInternetAvailable(localActivityContext, null)
            val selectedTabPos: String? = (layoutBinding.globalTabLayoutInclude.globalTabs.getTabAt(
                layoutBinding.globalTabLayoutInclude.globalTabs.selectedTabPosition
            )?.text ?: "").toString()
            if (!title.equals(localContext.resources.getString(R.string.just_for_me), true) &&
                !selectedTabPos.equals(localContext.resources.getString(R.string.category_view), true)) {
                loadFlyerPages()
            }
        }
        // The base class handling runs after this fragment's reload for both connected and
        // disconnected events.
        super.onNetworkConnectionChanged(isConnected)
    }
}
