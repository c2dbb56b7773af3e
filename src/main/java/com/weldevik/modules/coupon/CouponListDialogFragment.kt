/*
 * Shows a full-screen dialog that lists coupons, grouped into pages by tag or category and
 * filtered by a search box. On open it inflates the binding, styles the view, and registers its
 * listeners; initViews, reached from checkDataVersionAndLoadView or the getCoupons observers,
 * queries the local coupon table on an IO coroutine and hands the results back on the main thread.
 * populateTabs then builds either a row of tag tiles with a category drop-down (empty search) or a
 * tab strip (non-empty search), and installs a new CouponViewPagerAdapter on the pager. The flags
 * isSearchEmpty and populateCouponTabs, the uniqueTags and uniqueCategory collections, and the
 * categoryTextView tiles are shared state between the query callbacks, the tile and popup clicks,
 * and onResume.
 */
package com.weldevik.modules.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.NonNull
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogCouponListLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.models.StoreModel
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
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponListDialogFragment : CoreDialogFragment(), TabLayout.OnTabSelectedListener,
        WeldevikSearchView.OnSearchQueryListener, View.OnClickListener, DialogDismissListener {
    /**
     * Tag passed to Logger for the data-version debug output.
     */
    private val simpleName = CouponListDialogFragment::class.java.simpleName
    lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    lateinit var layoutBinding: DialogCouponListLayoutBinding
    lateinit var couponDAO: CouponDAO
    /**
     * Index of the last selected tab; populateTabs uses it to reset that tab's background before
     * clearing the strip.
     */
    private var tabPosition: Int = 0
    private lateinit var mainActivityInterface: MainActivityInterface
    var syncCallOption: Boolean = false
    /**
     * Main-looper handler created in initViews, so it stays null until initViews has run at least
     * once.
     */
    private var handler: Handler? = null
    /**
     * Insertion-ordered and duplicate-free, so tags keep the order in which they were added and
     * appear once each in tiles, tabs and the pager adapter.
     */
    var uniqueTags = LinkedHashSet<String>()
    /**
     * Decides the layout in populateTabs: true gives tiles plus the category drop-down, false
     * gives the tab strip. Set from each submitted query.
     */
    private var isSearchEmpty = true
    /**
     * Set to true before every reload; onResume checks for false to decide whether to rerun the
     * current search.
     */
    var populateCouponTabs = true
    /**
     * Category names for the drop-down, headed by the localized "category" label, which
     * categoryPopUpMenu filters back out.
     */
    private var uniqueCategory = ArrayList<String>()
    /**
     * Every tile text view currently in llCategoryTile, in the order added. The category tile is
     * always appended last by createCategoryTile.
     */
    private var categoryTextView = ArrayList<AppCompatTextView>()
    /**
     * Adapter position last picked in the category popup. It persists across popup openings so the
     * previous choice stays highlighted.
     */
    private var selectedItem = 0
    private var couponCategoryPopup: PopupWindow? = null
    /**
     * Parent of every coroutine launched from coroutineScope, so cancelling it cancels all of
     * them.
     */
    private val parentJob = Job()
    /**
     * Scope whose default dispatcher is IO. Any view work must switch to Dispatchers.Main, as the
     * database loaders do.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * Puts the screen into its base state, then loads coupons from the database. Because each
     * getCoupons emission calls this again, the listeners and the handler are re-set on every
     * call.
     */
    private fun initViews() {
        layoutBinding.llTabsContainer.visibility = View.GONE
        layoutBinding.tlTabCardSort.visibility = View.GONE
        layoutBinding.ivTabCardListFab.visibility = View.VISIBLE
        layoutBinding.couponListViewSearchView.setOnQueryTextListener(this)
        layoutBinding.tlTabCardList.setupWithViewPager(layoutBinding.vpTabCardList)
        // Stops the tab strip from restoring saved state through its parent, since tabs are
        // rebuilt from data on every load.
        layoutBinding.tlTabCardList.isSaveFromParentEnabled = false
        // A message whose what is 400 forces tab population back on and reloads the coupons.
        // Returning false marks every message, 400 included, as not consumed.
        handler = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what == 400) {
                populateCouponTabs = true
                getDatabaseCoupons()
            }
            return@Handler false
        }
        getDatabaseCoupons()
    }

    /**
     * Turns the loader on and sets the search hint. The hint is the two strings search_in and
     * coupons joined by one space.
     */
    private fun loadInitialView() {
        layoutBinding.setLoaderOn(true)
        val getHintText = String.format(
                "%s %s", localContext.resources.getString(R.string.search_in),
                localContext.resources.getString(R.string.coupons)
        )
        layoutBinding.couponListViewSearchView.setHint(getHintText)
        // The tab text colours and the progress colour are only overridden when the white-label
        // config enables the V4 menu.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {

            val circularBackground: Drawable =
                    AppCompatResources.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)!!
            val myDrawable = DrawableCompat.wrap(circularBackground)
            DrawableCompat.setTint(myDrawable, ContextCompat.getColor(localContext, R.color.primaryColor))
            // The first argument is the normal tab text colour and the second the selected tab
            // text colour.
            layoutBinding.tlTabCardList.setTabTextColors(
                    ContextCompat.getColor(localContext, R.color.textPrimary)
                    , ContextCompat.getColor(localContext, R.color.dropDownTextColor)
            )
            layoutBinding.tlTabCardSort.setTabTextColors(
                    ContextCompat.getColor(localContext, R.color.textPrimary)
                    , ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            layoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(
                    ContextCompat.getColor(localContext, R.color.primaryColor)
            )
        }

    }

    /**
     * Callbacks from the implemented interfaces that this dialog does not handle here; their
     * bodies are empty.
     */
    @Override
    override fun openDetails(product: ProductModel, productType: ProductType) {}
    override fun dismissed(returnData: Any?) {}
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
    /**
     * Only delegates to the base dialog fragment.
     */
    override fun dismissedReturnToHome(
            model: StoreModel?,
            type: StoreType?,
            returnToHome: Boolean
    ) {
        super.dismissedReturnToHome(model, type, returnToHome)
    }

    override fun openCouponsDetail(list: ArrayList<CouponModel>?) {
        super.openCouponsDetail(list)
    }

    /**
     * Registers this fragment as the click handler bound in the layout, and adds two tab
     * listeners. This fragment keeps the pager in step with the tab strip, and the anonymous
     * listener swaps the selected and unselected tab backgrounds.
     */
    private fun onClickListener() {
        layoutBinding.setOnClick(this)
        layoutBinding.tlTabCardList.addOnTabSelectedListener(this)
        layoutBinding.tlTabCardList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.background = ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Reads the search text on the calling (main) thread, then queries tags on IO with a SQL LIKE
     * pattern. For example, the filter "piz" becomes "%piz%", and an empty filter becomes "%%".
     * The tag list must be non-null, because it is forced with !! before being handed, with the
     * filter, to the block run on the main dispatcher.
     */
    private fun getDatabaseCoupons() {
        val textFilter = layoutBinding.couponListViewSearchView.searchText
        coroutineScope.launch(Dispatchers.IO) {
            val tagList = couponDAO.getCouponTagList("%$textFilter%")
            withContext(
                    Dispatchers.Main,
                    CouponListDialogFragmentGetDatabaseCouponsClosure1x1(this@CouponListDialogFragment, tagList!!, textFilter)
            )
        }
    }

    /**
     * Queries categories matching "%searchString%" on IO and passes the list, unchecked for null,
     * with the search string to a block run on the main dispatcher.
     */
    fun getDatabaseCategory(searchString: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val categoryList = couponDAO.getCouponCategoryList("%$searchString%")
            withContext(
                    Dispatchers.Main,
                    CouponListDialogFragmentGetDatabaseCategoryClosure1x1(this@CouponListDialogFragment, categoryList, searchString)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun populateTabs(categoryList: List<String>, searchString: String) {
        val tagsList = ArrayList<String>()
        val mTagsList = ArrayList<String>()
        val tabElement = layoutBinding.tlTabCardList.getTabAt(tabPosition)?.view
        // Resets the background of the previously selected tab before every tab is removed.
        tabElement?.background = ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
        layoutBinding.tlTabCardList.removeAllTabs()
        if (uniqueTags.size > 0) {
            if (categoryList.isNotEmpty()) {
                uniqueCategory.clear()
                uniqueCategory.add(localContext.getString(R.string.category))
                for (element in categoryList) {
                    if (element.isNotBlank()) uniqueCategory.add(element)
                }
                tagsList.add(localContext.resources.getString(R.string.all))
                tagsList.addAll(uniqueTags)
                // Categories only join the tab list during a search. Without a search they are
                // reached through the drop-down tile instead.
                if (!isSearchEmpty) {
                    tagsList.addAll(categoryList)
                }
            }
        }
        if (isSearchEmpty) {
            // Without search text the tag tiles and the category drop-down tile replace the tab strip
            createTagsTile(tagsList)
            createCategoryTile(localContext.getString(R.string.category))
            layoutBinding.tlTabCardList.visibility = View.GONE
            layoutBinding.llTabsContainer.visibility = View.GONE
            layoutBinding.hsvCategoryContainer.visibility = View.VISIBLE
            layoutBinding.llCategoryTile.visibility = View.VISIBLE
            // Returning true consumes every touch on the pager, so swiping cannot change pages in
            // tile mode; only tile and popup clicks change what the pager shows.
            layoutBinding.vpTabCardList.setOnTouchListener { _, _ ->
                if (layoutBinding.vpTabCardList.currentItem == 0) {
                    layoutBinding.vpTabCardList.setCurrentItem(-1, false)
                    return@setOnTouchListener true
                } else if (layoutBinding.vpTabCardList.currentItem == 1) {
                    layoutBinding.vpTabCardList.setCurrentItem(1, false)
                    return@setOnTouchListener true
                } else if (layoutBinding.vpTabCardList.currentItem == 2) {
                    layoutBinding.vpTabCardList.setCurrentItem(2, false)
                }
                return@setOnTouchListener true
            }
        } else {
            layoutBinding.llCategoryTile.visibility = View.GONE
            layoutBinding.hsvCategoryContainer.visibility = View.GONE
            layoutBinding.tlTabCardList.visibility = View.VISIBLE
            layoutBinding.llTabsContainer.visibility = View.VISIBLE
            // Returning false in every branch lets the pager still handle the touch, so swiping
            // between the search tabs keeps working.
            layoutBinding.vpTabCardList.setOnTouchListener { _, _ ->
                if (layoutBinding.vpTabCardList.currentItem == 0) {
                    layoutBinding.vpTabCardList.setCurrentItem(-1, true)
                    return@setOnTouchListener false
                } else if (layoutBinding.vpTabCardList.currentItem == 1) {
                    layoutBinding.vpTabCardList.setCurrentItem(1, true)
                    return@setOnTouchListener false
                } else if (layoutBinding.vpTabCardList.currentItem == 2) {
                    layoutBinding.vpTabCardList.setCurrentItem(2, true)
                    return@setOnTouchListener false
                }
                return@setOnTouchListener false
            }
        }
        // Blank names are removed so that no empty tab or page title is created.
        tagsList.forEach { element ->
            if (element.isNotBlank()) mTagsList.add(element)
        }
        // Creating Tabs for all and categories
        mTagsList.forEach { element ->
            if (element.isNotBlank()) {
                layoutBinding.tlTabCardList.addTab(
                        layoutBinding.tlTabCardList.newTab().setText(element)
                )
            }
        }
        // The pager adapter is recreated on each call with the filtered titles, the tag set and
        // the current search string.
        val adapter = CouponViewPagerAdapter(
                mTagsList, uniqueTags, searchString, ProductSource.COUPONS,
                localContext, notifyHeader, childFragmentManager
        )
        layoutBinding.vpTabCardList.adapter = adapter
        layoutBinding.tlTabCardList.scrollTo(0, 0)
        // Hides the error layout and shows the pager whenever tabs have been rebuilt, even if no
        // titles were produced.
        layoutBinding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        layoutBinding.vpTabCardList.visibility = View.VISIBLE
    }

    /**
     * Guests may only open the wallet dialog when the configuration lists the lowercased my_wallet
     * string (Locale.ROOT) as guest-accessible; otherwise a guest heads-up is shown. Signed-in
     * users always open it.
     */
    private fun openCouponWalletDialog(){
        if (isGuestUser()) {
            // Configuration.getInstance() is forced with !!, so it must be initialised before a
            // guest taps the wallet button.
            if (Configuration.getInstance()!!.menuAccessibleToGuest(localContext.resources.getString(R.string.my_wallet).lowercase(Locale.ROOT))) {
                CouponOperations.openWallet(childFragmentManager)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        } else {
            CouponOperations.openWallet(childFragmentManager)
        }
    }

    /**
     * Applies the same guest rule as openCouponWalletDialog, but switches the main activity to the
     * wallet fragment instead of showing a dialog.
     */
    private fun openMyWalletScreen(){
        val isGuest = isGuestUser()
        if(isGuest) {
            if (Configuration.getInstance()!!.menuAccessibleToGuest(localContext.resources.getString(R.string.my_wallet).lowercase(Locale.ROOT))) {
                mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
            } else {
                HeadsUpHandler.guestHeadsUp(childFragmentManager, "")
            }
        }else {
            mainActivityInterface.setFragment(FragmentId.MyWalletFragment)
        }

    }

    /**
     * Replaces every tile in llCategoryTile with one tile per entry. Each text view's tag equals
     * its text, and clicks route to onClick through the tv_category_name id.
     */
    private fun createTagsTile(tagsList: ArrayList<String>) {
        categoryTextView.clear()
        layoutBinding.llCategoryTile.removeAllViews()
        // Generating custom Tab Layout dynamically and also give params layout
        for (element in tagsList) {
            // Each tile is inflated without a parent, so its layout params are set by hand: full
            // width, wrap height, and 16-pixel side margins.
            val inflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.custom_coupons_tab, null)
            val tvCategoryInfo = view.findViewById<AppCompatTextView>(R.id.tv_category_name)!!
            val llCategoryTitle = view.findViewById<LinearLayout>(R.id.ll_category_title)!!
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(16, 0, 16, 0)
            llCategoryTitle.layoutParams = layoutParams
            tvCategoryInfo.text = element
            tvCategoryInfo.tag = element
            layoutBinding.llCategoryTile.addView(view)
            categoryTextView.add(tvCategoryInfo)
            tvCategoryInfo.setOnClickListener(this)
        }
    }

    /**
     * Adds the category drop-down tile, built from the layout [custom_coupons_tab],
     * to the category tile container.
     */
    private fun createCategoryTile(category: String) {
        // Generating custom Tab Layout dynamically and also give params layout
        val llCategoryTile = layoutBinding.llCategoryTile
        val inflater =
                localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.custom_coupons_tab, null)
        val tvCategoryInfo = view.findViewById<AppCompatTextView>(R.id.tv_category_name)!!
        val llCategoryTitle = view.findViewById<LinearLayout>(R.id.ll_category_title)!!
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(16, 0, 16, 0)
        llCategoryTitle.layoutParams = layoutParams
        tvCategoryInfo.text = category
        tvCategoryInfo.tag = category
        // Puts the drop-down arrow at the end of the label and tints it black.
        tvCategoryInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0)
        tvCategoryInfo.compoundDrawablePadding = 8
        setTextViewDrawableColor(tvCategoryInfo, R.color.black)
        llCategoryTile.addView(view)
        categoryTextView.add(tvCategoryInfo)
        tvCategoryInfo.setOnClickListener(this)
        // Highlights the tile whose tag equals the literal "All" and leaves the category tile
        // unselected.
        couponCustomTabsSelectedBG("All")
    }

    /**
     * Restyles every tile for a selection. When tag is the category label, only the category tile
     * is highlighted, with padded text, an accent colour and a re-tinted arrow. Otherwise the
     * category tile is first reset, including its text, which the popup may have changed to a
     * chosen category while its tag stays the label. Then the tile whose tag matches is
     * highlighted and all the rest are reset.
     */
    private fun couponCustomTabsSelectedBG(tag: String) {
        for (category in categoryTextView) {
            if (tag == localContext.getString(R.string.category)) {
                if (category.tag.toString() == tag) {
                    category.background =
                            ContextCompat.getDrawable(
                                    localContext, R.drawable.circular_layout_in_store_mode_on
                            )
                    category.setTextColor(
                            ContextCompat.getColor(
                                    localContext, R.color.dropDownTextColor
                            )
                    )
                    category.setPadding(40, 16, 40, 16)
                    category.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_dropdown, 0
                    )
                    category.compoundDrawablePadding = 8
                    setTextViewDrawableColor(category, R.color.dropDownTextColor)
                } else {
                    category.setPadding(
                            0, 0,
                            0, 0
                    )
                    category.background =
                            ContextCompat.getDrawable(
                                    localContext, R.drawable.white_rounded_rectangle
                            )
                    category.setTextColor(
                            ContextCompat.getColor(
                                    localContext, R.color.couponCategoryTabTextColor
                            )
                    )
                    setTextViewDrawableColor(category, R.color.couponCategoryTabTextColor)
                }
            } else {
                if (category.tag.toString() == localContext.getString(R.string.category)) {
                    category.setPadding(
                            0, 0,
                            0, 0
                    )
                    category.background =
                            ContextCompat.getDrawable(
                                    localContext, R.drawable.white_rounded_rectangle
                            )
                    category.setTextColor(
                            ContextCompat.getColor(
                                    localContext, R.color.couponCategoryTabTextColor
                            )
                    )
                    // Restores the label text, since the popup writes the chosen category onto
                    // this tile's text but not onto its tag.
                    category.text = localContext.getString(R.string.category)
                    category.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.ic_dropdown, 0
                    )
                    category.compoundDrawablePadding = 8
                    setTextViewDrawableColor(category, R.color.couponCategoryTabTextColor)
                }
                if (category.tag.toString() == tag) {
                    category.background =
                            ContextCompat.getDrawable(
                                    localContext, R.drawable.circular_layout_in_store_mode_on
                            )
                    category.setTextColor(ContextCompat.getColor(localContext, R.color.dropDownTextColor))
                    category.setPadding(40, 16, 40, 16)
                    setTextViewDrawableColor(category, R.color.dropDownTextColor)
                } else {
                    category.setPadding(
                            0, 0, 0,
                            0
                    )
                    category.background =
                            ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
                    category.setTextColor(
                            ContextCompat.getColor(localContext, R.color.couponCategoryTabTextColor)
                    )
                    setTextViewDrawableColor(category, R.color.couponCategoryTabTextColor)
                }
            }
        }
    }

    /**
     * SRC_IN paints the colour over each drawable's shape. Empty slots among the four compound
     * drawable positions (left, top, right, bottom) are null and are skipped.
     */
    private fun setTextViewDrawableColor(textView: AppCompatTextView, color: Int) {
        for (drawable in textView.compoundDrawables) {
            drawable?.setColorFilter(
                    PorterDuffColorFilter(
                            ContextCompat.getColor(textView.context, color), PorterDuff.Mode.SRC_IN
                    )
            )
        }
    }

    /**
     * Shows a single page for the chosen tag or category by replacing the pager adapter with a
     * one-title list, still filtered by the current search text.
     */
    private fun loadCouponsFromCustomTabs(tabSelectionText: String) {
        val tagsList = ArrayList<String>()
        tagsList.add(tabSelectionText)
        val adapter = CouponViewPagerAdapter(
                tagsList, uniqueTags, layoutBinding.couponListViewSearchView.searchText,
                ProductSource.COUPONS, localContext, notifyHeader,
                childFragmentManager
        )
        layoutBinding.vpTabCardList.adapter = adapter

    }

    /**
     * Shows the popup with the unique categories below the category tile container,
     * anchored to the category tile whose text is updated on selection.
     */
    private fun categoryPopUpMenu() {
        // The tile is found by its tag, which stays the category label even after its text has
        // been changed to a chosen category.
        val tabView = categoryTextView
            .firstOrNull { it.tag == localContext.getString(R.string.category) }
        val categoryList: ArrayList<String> = ArrayList()
        uniqueCategory.forEach { element ->
            if (element != localContext.getString(R.string.category)) {
                categoryList.add(element)
            }
        }
        couponCategoryPopup = showPopupWindow(categoryList, tabView)
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it. The
        // transparent background drawable keeps the popup's own layout as its only visible frame.
        couponCategoryPopup?.isOutsideTouchable = true
        couponCategoryPopup?.isFocusable = true
        couponCategoryPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        couponCategoryPopup?.elevation = 10f
        // Anchored under the scrolling tile row, shifted 150 pixels horizontally.
        couponCategoryPopup?.showAsDropDown(
                layoutBinding.hsvCategoryContainer, 150, 0, Gravity.CENTER
        )
    }

    /**
     * Colours the popup menu item titles: the item matching [menuName] in black,
     * all others in the action link colour.
     */
    private fun setTextColorForPopupMenu(popupMenu: PopupMenu, menuName: String) {
        val menu = popupMenu.menu
        for (item in menu) {
            if (item.title == menuName) {
                val title = SpannableString(item.title)
                title.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(localContext, R.color.black)),
                        0, title.length, 0
                )
                item.title = title
            } else {
                val title = SpannableString(item.title)
                title.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(localContext, R.color.action_link_color)
                        ), 0, title.length, 0
                )
                item.title = title
            }
        }
    }

    /**
     * Builds, but does not show, a popup that lists categoryList in a vertical RecyclerView, with
     * the last chosen position marked as selected.
     */
    private fun showPopupWindow(
            categoryList: ArrayList<String>, tabView: AppCompatTextView?
    ): PopupWindow {
        val inflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.layout_coupon_category, null)
        val recyclerView = popUpView.findViewById<RecyclerView>(R.id.recycle_view_vertical)!!

        recyclerView.layoutManager = LinearLayoutManager(localContext)
        val adapter = CouponCategoryCustomAdapter(categoryList, localContext)
        recyclerView.adapter = adapter
        adapter.selectedItem(selectedItem)
        adapter.setOnClick(object : CouponCategoryCustomAdapter.RecyclerviewCallbacks<String> {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(
                    view: View, position: Int, item: String
            ) {
                // The position indexes the filtered list without the label, so it is also what the
                // next popup marks as selected and what MainActivity receives.
                selectedItem = position
                MainActivity.setSelectedDropDownPosition(selectedItem)
                // Shows the chosen name on the category tile and loads just that category into the
                // pager.
                tabView?.text = categoryList[position]
                loadCouponsFromCustomTabs(categoryList[position])
                dismissPopup()
            }
        })

        return PopupWindow(popUpView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Fetches coupons from the repository. Each LiveData emission hides the loader and reruns
     * initViews, which then reads the refreshed database. The lifecycle-owner cast holds because
     * onCreateView sets this fragment as the binding's owner.
     */
    private fun getCoupons() {
        layoutBinding.setLoaderOn(true)
        val couponsApi = CouponRepository.INSTANCE.getCoupon(localContext)
        couponsApi.observe(layoutBinding.lifecycleOwner as CouponListDialogFragment) {
            layoutBinding.setLoaderOn(false)
            initViews()
        }
    }

    /**
     * Behaves like the no-argument getCoupons, but also stamps couponsVersionSync with the current
     * date-time and saves the model under "storeDataVersion", the key that
     * checkDataVersionAndLoadView reads back as the old versions.
     */
    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel) {
        layoutBinding.setLoaderOn(true)
        val couponsApi = CouponRepository.INSTANCE.getCoupon(localContext)
        couponsApi.observe(layoutBinding.lifecycleOwner as CouponListDialogFragment) {
            layoutBinding.setLoaderOn(false)
            storeDataVersionModel.couponsVersionSync = DateOperations.getTodayDateTime(
                    ConstantsValues.VERSION_DATE_FORMAT.toPattern()
            )
            AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            initViews()
        }
    }

    /**
     * Decides between a network fetch and a load from the database. A successful response whose
     * coupon version check returns true leads to a fetch that also saves the version stamp. In
     * every other case, syncOptionValue true fetches without stamping and false goes straight to
     * initViews. If dataVersionApiCall returns null, no observer is attached and nothing is loaded
     * here.
     */
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {
        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe(layoutBinding.lifecycleOwner as CouponListDialogFragment)
        { response ->
            if (response != null && response.isSuccessful) {
                val storeDataVersionModel = response.getResponseObject(
                        "storeDataVersion", StoreDataVersionModel::class.java
                )
                Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(storeDataVersionModel)}")
                val oldVersions =
                        AppPreferences.getObject(
                                "storeDataVersion",
                                StoreDataVersionModel::class.java
                        )
                Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersions)}")
                if (storeDataVersionModel != null) {
                    // Stored versions are only updated when a previous copy exists. On first run
                    // the check below compares against an empty StoreDataVersionModel instead.
                    if (oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                                storeDataVersionModel, oldVersions, localContext
                        )
                    }
                    val couponList = StoreDataVersionCheck.versionCheckForCoupon(
                            storeDataVersionModel, oldVersions ?: StoreDataVersionModel()
                    )
                    if (couponList) {
                        getCoupons(storeDataVersionModel)
                    } else {
                        if (syncOptionValue) {
                            getCoupons()
                        } else {
                            initViews()
                        }
                    }
                } else {
                    if (syncOptionValue) {
                        getCoupons()
                    } else {
                        initViews()
                    }
                }
            } else {
                if (syncOptionValue) {
                    getCoupons()
                } else {
                    initViews() }
            }
        }
    }
    
    /**
     * The listener is held in a static field, so each getInstance call replaces it for every
     * instance of this dialog, including ones already shown.
     */
    companion object {
        private var dialogDismissListener: DialogDismissListener? = null
        fun getInstance(dialogDismissListener: DialogDismissListener?): CouponListDialogFragment {
            val couponDialogFragment = CouponListDialogFragment()
            CouponListDialogFragment.dialogDismissListener = dialogDismissListener
            return couponDialogFragment
        }
    }

    /**
     * Dismisses the category popup if it is showing and releases it.
     */
    private fun dismissPopup() {
        // Clearing the field after dismissal means the next category tap builds a new popup.
        couponCategoryPopup?.let {
            if (it.isShowing) it.dismiss()
            couponCategoryPopup = null
        }
    }


    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    @Override
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        layoutBinding = DialogCouponListLayoutBinding.inflate(inflater, container, false)
        // Must come before any observe call, since the observers cast lifecycleOwner back to this
        // fragment.
        layoutBinding.setLifecycleOwner(this)
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        loadInitialView()
        // Starts a background block with this fragment and a counter that starts at 0.
        val counter = AtomicReference<Int?>(0)
        coroutineScope.launch(Dispatchers.IO, block = CouponListDialogFragmentOnCreateViewClosure(counter, this))
        // Resets the shared drop-down position so no category is preselected in the activity.
        MainActivity.setSelectedDropDownPosition(-1)
        onClickListener()
        return layoutBinding.root
    }

    override fun onResume() {
        super.onResume()
        MainActivity.setSelectedDropDownPosition(-1)
        // Reruns the current search, after its 250 ms delay, when tab population was switched off
        // while the dialog was away.
        if (!populateCouponTabs) {
            populateCouponTabs = true
            onQueryTextChange(layoutBinding.couponListViewSearchView.searchText)
        }
    }

    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rl = LinearLayout(activity)
        rl.layoutParams =
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(rl)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    @Override
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab is treated as position 0 for both the pager page and the remembered tab.
        layoutBinding.vpTabCardList.setCurrentItem(tab?.position ?: 0)
        tabPosition = tab?.position ?: 0
    }

    @Override
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    @Override
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * The query must be non-null. An empty query switches populateTabs to tile mode, and any other
     * query switches it to tab-strip mode; the coupons are then reloaded with the current search
     * text.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        populateCouponTabs = true
        isSearchEmpty = query!!.isEmpty()
        getDatabaseCoupons()
        return true
    }

    override fun onQueryTextChange(newText: String?) {
        // Each change posts its own submit 250 ms later. Earlier posts are not cancelled, so fast
        // typing produces one reload per change.
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, 250 /*delay*/)
    }

    override fun afterTextChanged(s: String?) {}


    @Override
    override fun onClick(view: View) {
        when (view.id) {
            R.id.coupon_list_dialog_close -> {
                // Reports FragmentCouponCardList.couponUpdated to the listener before closing.
                dialogDismissListener?.dismissed(FragmentCouponCardList.couponUpdated); dismiss()
            }
            R.id.iv_tab_card_list_fab -> {
                when {
                    // The configuration flag chooses the wallet screen over the wallet dialog.
                    ConfigurationOperations.whiteLabelConfig(localContext).isWalletBalanceShow -> {
                        openMyWalletScreen()
                    }else-> {
                        openCouponWalletDialog()
                    }
                }
            }
            R.id.tv_category_name -> {
                // The category tile opens the popup. Any other tile loads its own tag and clears
                // the activity's drop-down position. In both cases the tiles are then restyled for
                // the tapped tag.
                if (view.tag.toString() == localContext.getString(R.string.category)) {
                    categoryPopUpMenu()

                } else {
                    loadCouponsFromCustomTabs(view.tag.toString())
                    MainActivity.setSelectedDropDownPosition(-1)

                }
                couponCustomTabsSelectedBG(view.tag.toString())
            }

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismissal reports the couponUpdated value to the static listener before the base
        // class handles it.
        dialogDismissListener?.dismissed(FragmentCouponCardList.couponUpdated)
        super<CoreDialogFragment>.onDismiss(dialog)
    }

}
