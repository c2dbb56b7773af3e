/*
 * Shows the coupon list screen: coupon tag tiles or tabs over a view pager, a category dropdown, a
 * search box and a wallet button. onAttach stores the context and host interface. onCreateView
 * then shows a loader and hands off to onCreateViewCoroutine on the IO dispatcher.
 * checkDataVersionAndLoadView compares the server data version with the one saved in preferences,
 * and either refetches coupons through CouponRepository or goes straight to initView. initView
 * wires the listeners and starts getDatabaseCoupons, which queries the DAO off the main thread and
 * returns results on the main thread. populateTabs rebuilds the tiles, tabs and pager adapter from
 * uniqueTags, the category list and isSearchEmpty, and the search callbacks re-run that reload.
 */
package com.weldevik.modules.coupon

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.CoreFragment
import com.weldevik.databinding.FragmentTabCardListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.CouponCategoryCustomAdapter
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentCoupons : CoreFragment(), View.OnClickListener,
    TabLayout.OnTabSelectedListener, WeldevikSearchView.OnSearchQueryListener {

    /**
     * Set by casting the attached context in onAttach, so a host that does not implement
     * MainActivityInterface throws ClassCastException there.
     */
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Assigned in onCreateView before any coroutine starts. getDatabaseCoupons and
     * getDatabaseCategory call it only on the IO dispatcher.
     */
    internal lateinit var couponDAO: CouponDAO
    internal lateinit var cardListBinding: FragmentTabCardListBinding

    /**
     * Null until initView creates it. Its callback reacts only to messages whose what is 400.
     */
    private var handler: Handler? = null
    /**
     * Insertion-ordered and free of duplicates, so the tabs populateTabs builds from it keep a
     * stable order with no repeated tag. The same set is also handed to every
     * CouponViewPagerAdapter created here.
     */
    internal val uniqueTags = LinkedHashSet<String>()
    private lateinit var contextLocal: Context
    /**
     * Index into the popup's category list, which excludes the category label, of the entry last
     * clicked. It is passed back to the adapter so the next popup opens with that entry
     * highlighted.
     */
    private var selectedItem = 0
    internal var syncCallOption = false
    /**
     * Set to true before each reload in the handler and in onQueryTextSubmit. onResume re-runs the
     * search and reload only when it finds this false, and sets it back to true first.
     */
    internal var populateCouponTabs = true
    /**
     * True when the last submitted query had zero length. populateTabs uses it to choose between
     * the tile row and the TabLayout, and to decide whether category names are appended as extra
     * tabs.
     */
    private var isSearchEmpty = true
    /**
     * Rebuilt by populateTabs. The first entry is the localized category label, followed by the
     * non-blank category names; categoryPopUpMenu drops the label before listing the rest.
     */
    private val uniqueCategory = ArrayList<String>()
    /**
     * Tile text views in the order they were added: tag tiles first, then the category tile last.
     * Each view's tag equals its original text, which is how tiles are found again.
     */
    private val categoryTextView = ArrayList<AppCompatTextView>()
    /**
     * Kept so dismissPopup can close it. It is replaced each time categoryPopUpMenu runs.
     */
    private var couponCategoryPopup: PopupWindow? = null
    /**
     * Index of the last tab passed to onTabSelected. populateTabs resets that tab's background
     * before it removes all tabs.
     */
    private var tabPosition = 0
    private val parentJob = Job()
    /**
     * Every coroutine launched through this scope is a child of parentJob and starts on the IO
     * dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    /**
     * Category named by the "category" fragment argument, or empty when that argument is absent.
     * populateTabs uses it to preselect the matching tab, tile or dropdown entry.
     */
    private var inAppLinkCategoryName = ""

    /**
     * Registers listeners that exist from view creation, before initView runs. With the V4 menu
     * enabled, an expanded or collapsed bottom sheet lifts the floating button to a 116 dp bottom
     * margin with 60 dp of list padding. Every other sheet state, such as hidden, dragging or
     * settling, uses 56 dp and 12 dp.
     */
    private fun onClickListener() {
        if (ConfigurationOperations.whiteLabelConfig(contextLocal).isEnableV4Menu) {
            addBottomSheetCallback(
                object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        when (newState) {
                            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> bottomViewAdjustOnV4(
                                116, 60
                            )

                            else -> bottomViewAdjustOnV4(
                                56, 12
                            )
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    }
                })
        }
        // Handles only tab backgrounds. It is separate from the fragment itself, which initView
        // also adds as a listener, so both run on each tab change.
        cardListBinding.tlTabCardList.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    contextLocal,
                    R.drawable.circular_layout_in_store_mode_on
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(
                    contextLocal,
                    R.drawable.white_rounded_rectangle
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Both callbacks of this listener have empty bodies, so a spinner selection changes no
        // state in this fragment.
        cardListBinding.spSpecialsCategory.onItemSelectedListener =
            SpecialsCategoryItemListener()
    }

    private class SpecialsCategoryItemListener : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach must run before onCreateView, because contextLocal is read by nearly every
        // method here.
        mainActivityInterface = context as MainActivityInterface
        this.contextLocal = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        cardListBinding = FragmentTabCardListBinding.inflate(inflater, container, false)
        // Reset on every view creation so a category from an earlier argument set is not reused.
        // getString returning null also leaves it empty.
        inAppLinkCategoryName = ""
        // Required here because getCoupons and checkDataVersionAndLoadView cast lifecycleOwner
        // back to FragmentCoupons to observe their LiveData.
        cardListBinding.lifecycleOwner = this
        // Checks arguments for null first, because requireArguments throws when there are none.
        if (arguments != null && requireArguments().get("category") != null) {
            val category = requireArguments().getString("category")
            inAppLinkCategoryName = category ?: ""
        }
        couponDAO = AppDatabase.getDatabase(contextLocal).couponDAO()
        // Runs before the coroutine so the loader is visible and the tabs, sort strip and error
        // view are hidden while data loads.
        loadInitialView()
        val syncOptionValue = 0
        // The zero sync option and this fragment are passed to onCreateViewCoroutine on the IO
        // dispatcher. No view work happens on this path until a switch back to the main thread.
        coroutineScope.launch(Dispatchers.IO) {
            onCreateViewCoroutine(
                syncOptionValue,
                this@FragmentCoupons
            )
        }
        onClickListener()
        return cardListBinding.root
    }

    private fun loadInitialView() {
        cardListBinding.loaderOn = true
        // Passing false clears the box without triggering onQueryTextSubmit.
        cardListBinding.searchTlTabCardList.localSearchViewInput.setQuery("", false)
        cardListBinding.tlTabCardSort.visibility = GONE
        cardListBinding.llTabsContainer.visibility = GONE
        // The error text is filled in now but stays hidden until populateTabs finds no tabs to
        // show.
        cardListBinding.errorContainer.globalBasicErrorText.text =
            contextLocal.resources.getString(R.string.no_coupons_available)
        cardListBinding.errorContainer.globalBasicErrorContent.visibility = GONE
        cardListBinding.errorContainer.globalBasicErrorIcon.visibility = GONE
        cardListBinding.searchTlTabCardList.localSearchBarcode.visibility = GONE
        // Builds the hint from two localized strings joined by one space.
        cardListBinding.searchTlTabCardList.localSearchViewInput.hint =
            String.format(
                "%s %s",
                contextLocal.resources.getString(R.string.search_in),
                contextLocal.resources.getString(R.string.coupons)
            )
        // Picks the same margin and padding pair the bottom sheet callback would choose, based on
        // whether the sheet is hidden right now.
        if (ConfigurationOperations.whiteLabelConfig(contextLocal).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden()) {
                bottomViewAdjustOnV4(
                    116, 60
                )
            } else {
                bottomViewAdjustOnV4(56, 12)
            }
            val unwrappedDrawable = AppCompatResources.getDrawable(
                contextLocal,
                R.drawable.circular_layout_in_store_mode_on
            )
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(
                wrappedDrawable, ContextCompat.getColor(
                    contextLocal,
                    R.color.primaryColor
                )
            )
            cardListBinding.searchTlTabCardList.localSearchBarcode.setColorFilter(
                ContextCompat.getColor(
                    contextLocal,
                    R.color.iconColor
                )
            )
            cardListBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    contextLocal,
                    R.color.primaryColor
                )
            )
            cardListBinding.tlTabCardList.setTabTextColors(
                ContextCompat.getColor(contextLocal, R.color.textPrimary),
                ContextCompat.getColor(contextLocal, R.color.dropDownTextColor)
            )
            cardListBinding.tlTabCardSort.setTabTextColors(
                ContextCompat.getColor(contextLocal, R.color.textPrimary),
                ContextCompat.getColor(contextLocal, R.color.action_link_color)
            )
        }
    }

    /**
     * Called once data is ready: either from the version check directly or from a getCoupons
     * observer. It hides the loader, shows the wallet button and makes this fragment the click,
     * tab and query listener.
     */
    private fun initView() {
        cardListBinding.loaderOn = false
        cardListBinding.ivTabCardListFab.visibility = VISIBLE
        cardListBinding.setOnClick(this)
        cardListBinding.tlTabCardList.addOnTabSelectedListener(this)
        cardListBinding.searchTlTabCardList.localSearchViewInput.setOnQueryTextListener(this)
        // Links the tab strip to the pager so that tab and page changes follow each other.
        cardListBinding.tlTabCardList.setupWithViewPager(cardListBinding.vpTabCardList)
        // Keeps the parent's save and restore pass from restoring the tab strip's state;
        // populateTabs rebuilds it from data instead.
        cardListBinding.tlTabCardList.isSaveFromParentEnabled = false
        // Message 400 reloads the coupon tabs from the database
        handler = Handler(Looper.getMainLooper()) {
            if (it.what == 400) {
                populateCouponTabs = true
                getDatabaseCoupons()
            }
            // Returning false leaves the message unmarked as handled, so it also passes on to the
            // handler's own handleMessage.
            false
        }

        getDatabaseCoupons()
    }

    /**
     * Reads the search text on the calling main thread, before the coroutine starts, because views
     * must not be touched from IO.
     */
    private fun getDatabaseCoupons() {
        val searchString = cardListBinding.searchTlTabCardList.localSearchViewInput.searchText
        coroutineScope.launch(Dispatchers.IO) {
            // The text is wrapped in % wildcards, so with a LIKE match "pizza" becomes "%pizza%"
            // and an empty search becomes "%%".
            val couponTagList = couponDAO.getCouponTagList("%$searchString%")

            // Switches back to the main thread, since couponsOnMainThread receives the fragment
            // and its results.
            withContext(Dispatchers.Main) {
                couponsOnMainThread(this@FragmentCoupons, couponTagList, searchString)
            }
        }
    }

    /**
     * Same flow as getDatabaseCoupons, but for category names, using the search string the caller
     * passes in.
     */
    internal fun getDatabaseCategory(searchString: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val categoryTagList = couponDAO.getCouponCategoryList("%$searchString%")

            withContext(Dispatchers.Main) {
                categoriesOnMainThread(this@FragmentCoupons, categoryTagList, searchString)
            }
        }
    }

    /**
     * Rebuilds the tabs, tiles and pager from scratch. The list is filled only when uniqueTags and
     * categoryList are both non-empty; otherwise it stays empty and the error view is shown.
     * Example: uniqueTags {Food, Drinks} and categoryList ["Bakery", "", " "]. uniqueCategory
     * becomes [label, Bakery]. An empty search gives tabs [All, Food, Drinks]. A non-empty search
     * first gives [All, Food, Drinks, Bakery, "", " "], and the blank removal step leaves [All,
     * Food, Drinks, Bakery].
     */
    internal fun populateTabs(categoryList: List<String>, searchString: String) {
        val uniqueTagsArrayList = ArrayList<String>()
        val cleanedUniqueTagsArrayList = ArrayList<String>()
        val selectedTabLayout = cardListBinding.tlTabCardList.getTabAt(tabPosition)
        // Resets the previously selected tab's background before removeAllTabs. Without this, a
        // recycled tab view could keep the selected style.
        selectedTabLayout?.view?.background = ContextCompat.getDrawable(
            contextLocal,
            R.drawable.white_rounded_rectangle
        )
        cardListBinding.tlTabCardList.removeAllTabs()
        if (uniqueTags.size > 0) {
            if (categoryList.isNotEmpty()) {
                uniqueCategory.clear()
                uniqueCategory.add(contextLocal.getString(R.string.category))
                for (item in categoryList) {
                    if (item.isNotBlank()) {
                        uniqueCategory.add(item)
                    }
                }
                uniqueTagsArrayList.add(contextLocal.resources.getString(R.string.all))
                uniqueTagsArrayList.addAll(uniqueTags)
                if (!isSearchEmpty) {
                    uniqueTagsArrayList.addAll(categoryList)
                }
            }
        }
        // With no search, a tile row stands in for the TabLayout: tag tiles first, then the
        // category tile. Here the touch listener returns true, which consumes touches so the pager
        // cannot be swiped between pages.
        if (isSearchEmpty) {
            createTagsTile(uniqueTagsArrayList)
            createCategoryTile(contextLocal.getString(R.string.category))
            cardListBinding.tlTabCardList.visibility = GONE
            cardListBinding.llTabsContainer.visibility = GONE
            cardListBinding.hsvCategoryContainer.visibility = VISIBLE
            cardListBinding.llCategoryTile.visibility = VISIBLE
            cardListBinding.vpTabCardList.setOnTouchListener { _, _ ->
                when (cardListBinding.vpTabCardList.currentItem) {
                    0 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(-1, false)
                        true
                    }

                    1 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(1, false)
                        true
                    }

                    2 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(2, false)
                        true
                    }

                    else -> {
                        true
                    }
                }
            }
        } else {
            // With a search, the TabLayout is shown and the touch listener returns false, so the
            // pager still handles swipes itself.
            cardListBinding.llCategoryTile.visibility = GONE
            cardListBinding.hsvCategoryContainer.visibility = GONE
            cardListBinding.tlTabCardList.visibility = VISIBLE
            cardListBinding.llTabsContainer.visibility = VISIBLE
            cardListBinding.vpTabCardList.setOnTouchListener { _, _ ->
                when (cardListBinding.vpTabCardList.currentItem) {
                    0 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(-1, true)
                        false
                    }

                    1 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(1, true)
                        false
                    }

                    2 -> {
                        cardListBinding.vpTabCardList.setCurrentItem(2, true)
                        false
                    }

                    else -> {
                        false
                    }
                }
            }
        }
        // Removes blank entries, such as empty category names appended during a search, so no
        // untitled tab is created.
        for (unique in uniqueTagsArrayList) {
            if (unique.isNotBlank()) {
                cleanedUniqueTagsArrayList.add(unique)
            }
        }
        for (uniqueTag in cleanedUniqueTagsArrayList) {
            if (uniqueTag.isNotBlank()) {
                cardListBinding.tlTabCardList.addTab(cardListBinding.tlTabCardList.newTab().setText(uniqueTag))
            }
        }
        // One adapter is built over the whole cleaned list, together with uniqueTags, the search
        // string and the COUPONS source.
        if (cleanedUniqueTagsArrayList.size > 0) {
            val couponViewPagerAdapter =
                CouponViewPagerAdapter(
                    cleanedUniqueTagsArrayList,
                    uniqueTags,
                    searchString,
                    ProductSource.COUPONS,
                    contextLocal,
                    null,
                    parentFragmentManager
                )
            cardListBinding.vpTabCardList.adapter = couponViewPagerAdapter
            // Scrolls the tab strip back to its start, since the new tabs may be fewer than
            // before.
            cardListBinding.tlTabCardList.scrollTo(0, 0)
            cardListBinding.vpTabCardList.visibility = VISIBLE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = GONE
            // Deep-link handling. A case-insensitive match in the tab list selects that page and
            // highlights the tile with the same tag. When no tile matches, the highlight call
            // receives "null", which matches no tile, so every tile is shown unselected.
            if (inAppLinkCategoryName.isNotEmpty()) {
                val index =
                    cleanedUniqueTagsArrayList.indexOfFirst {
                        it.equals(
                            inAppLinkCategoryName,
                            ignoreCase = true
                        )
                    }
                if (index >= 0) {
                    cardListBinding.vpTabCardList.currentItem = index
                    val textView =
                        categoryTextView.firstOrNull { it.tag.toString().equals(inAppLinkCategoryName, ignoreCase = true) }
                    couponCustomTabsSelectedBG(textView?.tag.toString())
                }
                // If the linked name is one of the categories, the category tile shows that name,
                // the pager switches to a single page for it, and the category tile is
                // highlighted.
                val category = contextLocal.getString(R.string.category)
                val checkCategory = uniqueCategory.any {
                    it.equals(inAppLinkCategoryName, true)
                }
                if (checkCategory) {
                    val textView = categoryTextView.firstOrNull { it.tag.toString().equals(category, true) }
                    textView?.text = inAppLinkCategoryName
                    loadCouponsFromCustomTabs(inAppLinkCategoryName)
                    couponCustomTabsSelectedBG(textView?.tag.toString())
                }
            }
        } else {
            // With no tabs, the pager and tab strip are hidden and the "no coupons" message
            // prepared in loadInitialView is shown.
            cardListBinding.vpTabCardList.visibility = GONE
            cardListBinding.tlTabCardList.visibility = GONE
            cardListBinding.errorContainer.globalBasicErrorContent.visibility = VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.coupons, false, 0)
        mainActivityInterface.subscribeClick(null)
        mainActivityInterface.toggleLoader(false, "")
        // Clears the stored dropdown position to -1 each time the screen resumes.
        MainActivity.setSelectedDropDownPosition(-1)
        if (!populateCouponTabs) {
            populateCouponTabs = true
            // Schedules a submit 400 ms later through onQueryTextChange and also reloads right
            // away, so the list is loaded twice with the current search text.
            onQueryTextChange(cardListBinding.searchTlTabCardList.localSearchViewInput.searchText)
            getDatabaseCoupons()
        }
    }

    /**
     * The wallet button opens the full wallet screen when the wallet balance is configured to
     * show, and the wallet dialog otherwise.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.iv_tab_card_list_fab) {
            if (ConfigurationOperations.whiteLabelConfig(contextLocal).isWalletBalanceShow) {
                openMyWalletScreen()
            } else {
                openCouponWalletDialog()
            }
        }
        // A tile whose tag is the category label opens the category popup; any other tile loads a
        // single page for its tag. The clicked tile is highlighted in both cases.
        if (view?.id == R.id.tv_category_name) {
            if (view.tag.toString() == contextLocal.getString(R.string.category)) {
                categoryPopUpMenu()
            } else {
                loadCouponsFromCustomTabs(view.tag.toString())
                // Sets the dropdown position to -1 because a tag tile, not a popup entry, is now
                // the current choice.
                MainActivity.setSelectedDropDownPosition(-1)
            }
            couponCustomTabsSelectedBG(view.tag.toString())
        }
    }

    /**
     * Guests reach the wallet dialog only when the lowercase "my wallet" menu name is accessible
     * to guests; otherwise they get the guest heads-up. Other users go straight to the wallet.
     */
    private fun openCouponWalletDialog() {
        if (isGuestUser()) {
            if (Configuration.instance!!.menuAccessibleToGuest(
                    contextLocal.resources.getString(R.string.my_wallet).lowercase()
                )
            ) {
                CouponOperations.openWallet(childFragmentManager)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        } else {
            CouponOperations.openWallet(childFragmentManager)
        }
    }

    /**
     * Same guest rule as openCouponWalletDialog, but it navigates to the wallet fragment instead
     * of opening a dialog.
     */
    private fun openMyWalletScreen() {
        if (isGuestUser()) {
            if (Configuration.instance!!.menuAccessibleToGuest(
                    contextLocal.resources.getString(R.string.my_wallet).lowercase()
                )
            ) {
                mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        } else {
            mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
        }
    }

    /**
     * Converts dp to pixels, rounding half up. Example at density 2.75: 116 dp becomes 116 × 2.75
     * + 0.5 = 319.5, which truncates to 319 px, and the 56 dp button becomes 154 px. The floating
     * button keeps a fixed 56 dp square at the bottom end with 12 dp top, left and right margins;
     * only its bottom margin and the pager's bottom padding change between calls.
     */
    private fun bottomViewAdjustOnV4(bottomMargin: Int, listPaddingValue: Int) {
        val scale: Float = contextLocal.resources.displayMetrics.density
        val dpAsPixelsForListPadding = (listPaddingValue * scale + 0.5f).toInt()
        val dpAsPixels = (56 * scale + 0.5f).toInt()
        val layoutParams = FrameLayout.LayoutParams(dpAsPixels, dpAsPixels)
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        val bottomMarginPixels = (bottomMargin * scale + 0.5f).toInt()
        layoutParams.bottomMargin = bottomMarginPixels
        val dpAsPixelsMargin = (12 * scale + 0.5f).toInt()
        layoutParams.topMargin = dpAsPixelsMargin
        layoutParams.leftMargin = dpAsPixelsMargin
        layoutParams.rightMargin = dpAsPixelsMargin
        cardListBinding.frameBtnFloating.layoutParams = layoutParams
        cardListBinding.vpTabCardList.setPadding(0, 0, 0, dpAsPixelsForListPadding)
    }

    /**
     * Clears both the view list and the row before adding, so repeated calls do not stack tiles.
     * Each tile's tag is set to its text so onClick and the highlight logic can find it.
     */
    private fun createTagsTile(tagsList: ArrayList<String>) {
        categoryTextView.clear()
        cardListBinding.llCategoryTile.removeAllViews()
        for (tag in tagsList) {
            val li = contextLocal.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val view =
                li.inflate(R.layout.custom_coupons_tab, null)
            val categoryName =
                view.findViewById<View>(R.id.tv_category_name) as AppCompatTextView
            val categoryTitle =
                view.findViewById<View>(R.id.ll_category_title) as LinearLayout
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // setMargins takes raw pixels, so these 16-unit margins do not scale with screen
            // density.
            params.setMargins(16, 0, 16, 0)
            categoryTitle.layoutParams = params
            categoryName.text = tag
            categoryName.tag = tag
            cardListBinding.llCategoryTile.addView(view)
            categoryTextView.add(categoryName)
            categoryName.setOnClickListener(this)
        }
    }

    /**
     * Appends the dropdown tile after the tag tiles, tagged with the category label so onClick
     * recognizes it. Its dropdown icon is tinted black.
     */
    private fun createCategoryTile(category: String) {
        val li = contextLocal.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view = li.inflate(R.layout.custom_coupons_tab, null)
        val categoryName =
            view.findViewById<View>(R.id.tv_category_name) as AppCompatTextView
        val categoryTitle =
            view.findViewById<View>(R.id.ll_category_title) as LinearLayout
        val params =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        params.setMargins(16, 0, 16, 0)
        categoryTitle.layoutParams = params
        categoryName.text = category
        categoryName.tag = category
        categoryName.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.ic_dropdown, 0
        )
        categoryName.compoundDrawablePadding = 8
        setTextViewDrawableColor(categoryName, R.color.black)
        cardListBinding.llCategoryTile.addView(view)
        categoryTextView.add(categoryName)
        categoryName.setOnClickListener(this)
        // Highlights only a tile whose tag is exactly "All", and puts the category tile in its
        // unselected style.
        couponCustomTabsSelectedBG("All")
    }

    /**
     * Has two modes. When tag is the category label, only the category tile is highlighted, with
     * 40 by 16 padding and its dropdown icon, and every other tile is unselected. For any other
     * tag, the category tile is first reset and its text restored to the label, undoing a name
     * chosen in the popup; then the tile whose tag matches is highlighted and the rest are
     * unselected. Example: "Food" highlights the Food tile and changes the category tile's text
     * back to the label.
     */
    private fun couponCustomTabsSelectedBG(tag: String) {
        categoryTextView.forEach {
            if (tag == contextLocal.getString(R.string.category)) {
                if (it.tag.toString() == tag) {
                    it.background = ContextCompat.getDrawable(
                        contextLocal, R.drawable.circular_layout_in_store_mode_on
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.dropDownTextColor
                        )
                    )
                    it.setPadding(40, 16, 40, 16)
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_dropdown,
                        0
                    )
                    it.compoundDrawablePadding = 8
                    setTextViewDrawableColor(it, R.color.dropDownTextColor)
                } else {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.white_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.couponCategoryTabTextColor
                        )
                    )
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
            } else {
                if (it.tag.toString() == contextLocal.getString(R.string.category)) {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.white_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal, R.color.couponCategoryTabTextColor
                        )
                    )
                    // Restores the label because the popup writes the chosen category into this
                    // tile's text, while its tag stays the label.
                    it.text = contextLocal.getString(R.string.category)
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_dropdown,
                        0
                    )
                    it.compoundDrawablePadding = 8
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
                if (it.tag.toString() == tag) {
                    it.background = ContextCompat.getDrawable(
                        contextLocal, R.drawable.circular_layout_in_store_mode_on
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.dropDownTextColor
                        )
                    )
                    it.setPadding(40, 16, 40, 16)
                    setTextViewDrawableColor(it, R.color.dropDownTextColor)
                } else {
                    it.setPadding(0, 0, 0, 0)
                    it.background = ContextCompat.getDrawable(
                        contextLocal,
                        R.drawable.white_rounded_rectangle
                    )
                    it.setTextColor(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.couponCategoryTabTextColor
                        )
                    )
                    setTextViewDrawableColor(it, R.color.couponCategoryTabTextColor)
                }
            }
        }
    }

    /**
     * Tints each non-null compound drawable with SRC_IN, which keeps the drawable's shape and
     * replaces its colour. Any of the four drawable slots may be null.
     */
    private fun setTextViewDrawableColor(it: AppCompatTextView, color: Int) {
        for (drawable in it.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            it.context, color
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }

    /**
     * Replaces the pager adapter with a single page for the chosen tag or category, using the
     * current search text and the shared uniqueTags.
     */
    private fun loadCouponsFromCustomTabs(tabSelectionText: String) {
        val cleanedUniqueCategoryArrayList = ArrayList<String>()
        cleanedUniqueCategoryArrayList.add(tabSelectionText)
        val couponViewPagerAdapter =
            CouponViewPagerAdapter(
                cleanedUniqueCategoryArrayList,
                uniqueTags,
                cardListBinding.searchTlTabCardList.localSearchViewInput.searchText,
                ProductSource.COUPONS,
                contextLocal,
                null,
                parentFragmentManager
            )
        cardListBinding.vpTabCardList.adapter = couponViewPagerAdapter
    }

    /**
     * Lists every category except the label in a popup anchored under the tab container, offset
     * 150 px to the right. Being focusable and outside-touchable, with a transparent background
     * set, lets a tap outside close it.
     */
    private fun categoryPopUpMenu() {
        val categoryName =
            categoryTextView.firstOrNull { it.tag == contextLocal.getString(R.string.category) }
        val categoryList = ArrayList<String>()
        uniqueCategory.forEach {
            if (it != contextLocal.getString(R.string.category)) {
                categoryList.add(it)
            }
        }
        couponCategoryPopup = showPopupWindow(categoryList, categoryName)
        couponCategoryPopup?.isOutsideTouchable = true
        couponCategoryPopup?.isFocusable = true
        couponCategoryPopup?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        couponCategoryPopup?.elevation = 10f
        couponCategoryPopup?.showAsDropDown(
            cardListBinding.llTabsContainer,
            150,
            0,
            Gravity.CENTER
        )
    }

    /**
     * Colours the menu item whose title equals menuName black and every other item in the action
     * link colour, with a span covering the full title length.
     */
    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, menuName: String) {
        val menu = popupMenu.menu
        menu.forEach {
            if (it.title == menuName) {
                val mNewTitle = SpannableString(it.title)
                mNewTitle.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            contextLocal, R.color.black
                        )
                    ), 0, mNewTitle.length, 0
                )
                it.title = mNewTitle
            } else {
                val mNewTitle = SpannableString(it.title)
                mNewTitle.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            contextLocal,
                            R.color.action_link_color
                        )
                    ), 0, mNewTitle.length, 0
                )
                it.title = mNewTitle
            }
        }
    }

    /**
     * Builds the popup content with selectedItem preselected. The categoryTextView parameter hides
     * the field of the same name, so the click handler writes the chosen name into the category
     * tile, leaving its tag as the label. It then loads that category as a single page and
     * dismisses the popup. Positions index the label-free list, so position 0 is the first real
     * category.
     */
    private fun showPopupWindow(
        categoryList: ArrayList<String>,
        categoryTextView: AppCompatTextView?
    ): PopupWindow {
        val inflater = contextLocal
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_coupon_category, null)
        val ivListRecycleView = view.findViewById<View>(R.id.recycle_view_vertical) as RecyclerView
        ivListRecycleView.layoutManager = LinearLayoutManager(contextLocal)
        val customAdapter = CouponCategoryCustomAdapter(categoryList, contextLocal)
        ivListRecycleView.adapter = customAdapter
        customAdapter.selectedItem(selectedItem)
        customAdapter.setOnClick(object : CouponCategoryCustomAdapter.RecyclerviewCallbacks<String> {
            override fun onItemClick(v: View, position: Int, t: String) {
                selectedItem = position
                MainActivity.setSelectedDropDownPosition(position)
                categoryTextView?.text = categoryList[position]
                loadCouponsFromCustomTabs(categoryList[position])
                dismissPopup()
            }
        })
        return PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Observes the repository LiveData with this fragment as owner. The emitted value is ignored;
     * each emission hides the loader and runs initView.
     */
    private fun getCoupons() {
        CouponRepository.INSTANCE
            .getCoupon(contextLocal)
            .observe(cardListBinding.lifecycleOwner as FragmentCoupons) { _ ->
                cardListBinding.loaderOn = false
                initView()
            }
    }

    /**
     * Before running initView, it stamps couponsVersionSync with the current date and time and
     * saves the model under "storeDataVersion". That is the same key checkDataVersionAndLoadView
     * later reads back as the old version.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        CouponRepository.INSTANCE
            .getCoupon(contextLocal)
            .observe(cardListBinding.lifecycleOwner as FragmentCoupons) { _ ->
                cardListBinding.loaderOn = false
                storeDataVersionModel.couponsVersionSync =
                    DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
                initView()
            }
    }

    /**
     * Any non-zero length counts as a search, so a single space selects the TabLayout mode.
     * Returning true marks the submit as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        populateCouponTabs = true
        val textLength: Int = query?.length!!
        isSearchEmpty = textLength <= 0
        getDatabaseCoupons()
        return true
    }

    override fun afterTextChanged(newText: String?) {
    }

    /**
     * Each change posts its own submit 400 ms later on a new Handler, and earlier posts are not
     * cancelled. Typing "abc" quickly therefore leads to three submits. Each one sets
     * isSearchEmpty from the text it was posted with, while getDatabaseCoupons reads the box's
     * text when it runs.
     */
    override fun onQueryTextChange(newText: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(
                newText
            )
        }, 400L)
    }

    /**
     * Moves the pager to the selected tab and remembers the index for populateTabs; a null tab
     * counts as position 0.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        cardListBinding.vpTabCardList.setCurrentItem(tab?.position ?: 0)
        tabPosition = tab?.position ?: 0
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * A successful response with a non-null model first updates the stored versions when an old
     * one exists. If versionCheckForCoupon reports a change, compared against an empty model when
     * none is stored, coupons are refetched and the new version is stamped. In every other case,
     * including failure or a null model, syncOptionValue picks a plain refetch when true or
     * initView alone when false. If dataVersionApiCall returns null, nothing is observed and
     * initView is not reached from here.
     */
    internal fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        val dataVersionApiCall = StoreDataVersionCheck.dataVersionApiCall(contextLocal)
        dataVersionApiCall?.observe(cardListBinding.lifecycleOwner as FragmentCoupons) {
            if (it != null && it.isSuccessful) {
                val storeDataVersionModel = it.getResponseObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
                Logger.d("FragmentCoupons", "storeDataVersion: ${Gson().toJson(storeDataVersionModel)}")
                val oldVersion = AppPreferences.getObject(
                    "storeDataVersion",
                    StoreDataVersionModel::class.java
                )
                Logger.d("FragmentCoupons", "oldVersions: ${Gson().toJson(oldVersion)}")
                if (storeDataVersionModel != null) {
                    if (oldVersion != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersionModel,
                            oldVersion,
                            contextLocal
                        )
                    }
                    if (StoreDataVersionCheck.versionCheckForCoupon(
                            storeDataVersionModel,
                            oldVersion ?: StoreDataVersionModel()
                        )
                    ) {
                        getCoupons(storeDataVersionModel)
                    } else {
                        if (syncOptionValue) {
                            getCoupons()
                        } else {
                            initView()
                        }
                    }
                } else {
                    if (syncOptionValue) {
                        getCoupons()
                    } else {
                        initView()
                    }
                }
            } else {
                if (syncOptionValue) {
                    getCoupons()
                } else {
                    initView()
                }
            }
        }
    }

    /**
     * Dismisses the popup only while it is showing, then drops the reference so the next
     * categoryPopUpMenu call builds a new one.
     */
    private fun dismissPopup() {
        if (couponCategoryPopup != null) {
            if (couponCategoryPopup?.isShowing!!) {
                couponCategoryPopup?.dismiss()
            }
            couponCategoryPopup = null
        }
    }
}
