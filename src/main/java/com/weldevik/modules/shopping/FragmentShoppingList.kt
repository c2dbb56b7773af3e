/*
 * Shows the current shopping list in three tabs: items still to buy, clipped coupons and completed
 * items. It also lets the user edit items, switch between saved lists, share, clear and browse
 * other stores. The fragment itself is the listener for its views, tab layout, list adapter and
 * child dialogs, so user actions and dialog results all come back into onClick, onItemClicked or
 * dismissed. Many of those handlers end in one of two calls. refreshShoppingList pulls items from
 * the network when online, and tabClick re-reads the selected tab from the local database through
 * ShoppingViewModel and passes the result to closure classes on the main thread. tabNameSelected
 * decides which query tabClick runs, and background jobs run on the scope from getCoroutineScope
 * and are cancelled in onStop.
 */
package com.weldevik.modules.shopping

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.FavouriteViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentShoppingListBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SaveList
import com.weldevik.models.ShoppingItem
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponListDialogFragment
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.favourites.FavouriteOperations
import com.weldevik.modules.favourites.MyFaveDialogFragment
import com.weldevik.modules.flyer.FlyerProductsDialogFragment
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.product.DialogFragmentFreeTextProduct
import com.weldevik.modules.product.ProductHeadsUpDialogFragment
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FavouriteDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.GetProductType
import com.weldevik.utils.MenuHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Implements the click, list-item, tab and both dismiss interfaces, so the same instance is handed
 * to the binding, the adapter, the TabLayout and each child dialog as their callback target.
 */
class FragmentShoppingList : WeldevikFragment(), View.OnClickListener, ListItemClickListener,
    TabLayout.OnTabSelectedListener, DialogDismissCallback, DialogDismissListener {
    /**
     * Set to this fragment in applyListener; it stays null until onCreateView has run.
     */
    internal var dialogDismissListener: DialogDismissListener? = null

    /**
     * Assigned in onCreateView; any method that touches views before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var shoppingBinding: FragmentShoppingListBinding
    private lateinit var favoriteDAO: FavouriteDAO
    /**
     * Set in onAttach from the same context as localActivityContext, and used where a Context is
     * needed outside requireContext, such as getDatabaseSortKey and the adapter.
     */
    private lateinit var localContext: Context
    /**
     * The cast in onAttach means the host must be an Activity, otherwise attaching fails with
     * ClassCastException.
     */
    private lateinit var localActivityContext: Activity
    private lateinit var couponViewModel: CouponViewModel
    /**
     * Scoped to this fragment through ViewModelProvider(this); its shoppingDAO is also read
     * directly by the count helpers used for the ellipsis menu.
     */
    internal lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    private lateinit var mainActivityInterface: MainActivityInterface
    /**
     * Only assigned by populateList when the list is non-empty, so the similar-product branch of
     * onItemClicked needs populateList to have built an adapter first.
     */
    private lateinit var shoppingListAdapter: ShoppingListAdapter
    /**
     * Index into tabs, kept in step with the TabLayout position by onTabSelected; a null tab maps
     * to 0.
     */
    var tabPositionSelected: Int = 0
    /**
     * populateList builds the adapter from this list and uses its size to choose between the list
     * and the empty state.
     */
    internal var shoppingList = ArrayList<ShoppingItem>()
    /**
     * The user's other saved lists, filled by fetchShoppingLists with the current list removed;
     * shown in the title bottom sheet and passed to the create-list dialog.
     */
    private var saveLists = ArrayList<SaveList>()
    /**
     * String resource id of the selected tab; tabClick switches on it, and it starts on the
     * shopping list tab.
     */
    internal var tabNameSelected: Int = R.string.tab_shopping_list
    /**
     * The JvmName gives this private function the JVM name coroutineScopeOf, so it does not share
     * a signature with a getter named getCoroutineScope; every launch and the cancel in onStop in
     * this class go through it.
     */
    @JvmName("coroutineScopeOf")
    private fun getCoroutineScope() = coroutineScope
    /**
     * Order must match the order initView adds the tabs, because onTabSelected looks up the tab
     * name with tabs[position]; position 1 is the clipped-coupons tab.
     */
    private val tabs = arrayOf(
        R.string.tab_shopping_list,
        R.string.tab_clipped_coupons,
        R.string.tab_completed_items
    )

    // region: - - - - - Initial view, get and populate list- - - - -
    fun handlePushBundle(data: Bundle?) {
        // A null bundle does nothing.
        data?.let {
            // Only a bundle carrying savedListId opens a list; any other payload is ignored.
            if (data.containsKey("savedListId")) {
                val list = SaveList()
                list.shoppingListId = data.getLong("savedListId")
                list.sharerName = it.getString("sharerName")
                // The shared id falls back to 0L when the key is absent; note the lower-case key,
                // unlike savedListId and sharerName.
                list.shoppingListSharedId = it.getLong("shoppinglistsharedid", 0L)
                // Shown at once with showNow, so this must run while the fragment's state is not
                // yet saved.
                openSavedList(list)
            }
        }
    }

    /**
     * Called from onCreateView after applyListener and after the view models exist, so the tab
     * selection at the end can already reach tabClick and load data.
     */
    private fun initView() {
        // Reset and populate tab layout
        shoppingBinding.tlShoppingList.removeAllTabs()
        // Fixed mode splits the width evenly between the three tabs instead of scrolling.
        shoppingBinding.tlShoppingList.tabMode = TabLayout.MODE_FIXED
        for (tab in tabs) {
            val t = shoppingBinding.tlShoppingList.newTab()
            // Each tab shows the text of its resource id from tabs, in array order.
            t.text = requireContext().resources.getString(tab)
            shoppingBinding.tlShoppingList.addTab(t)
        }

        // Hide list products count
        shoppingBinding.footerShoppingList.tvShoppingListFooterProductDescription.visibility =
            View.GONE

        // Show shopping list disclaimer
        val bodyText: String = java.lang.String.format(
            "%s<br/>%s",
            requireActivity().resources.getString(R.string.shopping_list_disclaim_text),
            requireActivity().resources.getString(R.string.check_store_for_final_prices)
        )
        // The two strings are joined with a br tag in a format call, so fromHtml renders them on
        // two lines; legacy mode keeps simple inline HTML.
        shoppingBinding.footerShoppingList.tvShoppingListFooterDisclaimer.text =
            HtmlCompat.fromHtml(bodyText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Init layout manager
        val llm =
            LinearLayoutManager(shoppingBinding.rvShoppingList.context, RecyclerView.VERTICAL, false)
        // Vertical, not reversed: the first item of the adapter is at the top.
        shoppingBinding.rvShoppingList.layoutManager = llm
        val did =
            DividerItemDecoration(requireContext(), llm.orientation)
        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // The !! throws if the divider drawable cannot be loaded, so the resource must exist.
        did.setDrawable(dividerDrawable!!)
        shoppingBinding.rvShoppingList.addItemDecoration(did)

        // The default animator of a RecyclerView is a SimpleItemAnimator; disabling change
        // animations stops the fade on rows that are rebound in place, for example after a
        // checkbox toggle.
        val anim =
            shoppingBinding.rvShoppingList.itemAnimator as SimpleItemAnimator?
        anim!!.supportsChangeAnimations = false

        // Runs before the white-label setup; both only change visibility and text of header and
        // footer views.
        toggleStoreLink()
        applyWhiteLabelConfiguration()

        // By default, select Shopping list tab
        val savedListTab = shoppingBinding.tlShoppingList.getTabAt(0)
        // Because applyListener registered this fragment before the tabs were added, selecting tab
        // 0 lands in onTabSelected or onTabReselected, and both end in tabClick.
        savedListTab?.select()
    }

    /**
     * Opens the dialog for a list other than the active one, either from a push bundle or from the
     * title bottom sheet.
     */
    internal fun openSavedList(saveList: SaveList) {
        // This fragment is passed to the dialog, and showNow commits synchronously on the child
        // manager.
        DialogFragmentSavedList.getInstance(saveList, this)
            .showNow(childFragmentManager, null)
    }

    // endregion
    // region: - - - - - White label configuration - - - - -
    private fun applyWhiteLabelConfiguration() {
        // whiteLabelConfig supplies per-build texts, colors and flags used below.
        val wlc = whiteLabelConfig()

        // Optional plus items container
        if (wlc.additionalProductDescription.isNullOrEmpty()) {
            // A null or empty description hides the whole plus-items block; otherwise it becomes
            // the block's title.
            shoppingBinding.llPlusTenCheckout.visibility = View.GONE
        } else {
            shoppingBinding.llPlusTenCheckout.visibility = View.VISIBLE
            shoppingBinding.plusTenContainer.tvPlusTenCheckoutTitle.text =
                wlc.additionalProductDescription
        }

        // Shopping List Alert
        if (wlc.showShoppingListAlertAsPopup) {
            // Popup mode takes precedence over the inline card; the preference key
            // shoppingListAlertDisplay becomes true when the user taps the card's do-not-show
            // button, and in either mode a true value keeps the alert hidden.
            if (!AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                try {
                    val shoppingListInfoDialog: DialogFragment =
                        ShoppingListInfoDialog.getInstance(this)
                    if (!shoppingListInfoDialog.isVisible) {
                        // Any exception from building or showing the dialog is printed and
                        // swallowed, so the rest of initView still runs.
                        shoppingListInfoDialog.show(childFragmentManager, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (wlc.isShoppingListPopupDisplay) {
            // shoppingListPopupColor must be a string Color.parseColor accepts, such as a hash
            // followed by six hex digits; anything else throws from here.
            shoppingBinding.shoppingListAlertContainer.cardShoppingListAlert
                .setCardBackgroundColor(
                    Color.parseColor(wlc.shoppingListPopupColor)
                )

            // Inline mode: the card is shown only until the user taps do-not-show; OK or
            // shop-online only hide it for the current view.
            if (AppPreferences.getBoolean("shoppingListAlertDisplay")) {
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            } else {
                shoppingBinding.frameShoppingListAlert.visibility = View.VISIBLE
                shoppingBinding.shoppingListAlertContainer.txtShoppingListAlert
                    .text = wlc.shoppingListPopupText

                // getCustomer is asserted non-null, so a stored customer is required here; a
                // non-null menu entry for shop_online reveals the shop-online action and its
                // divider, otherwise both keep their layout visibility.
                val shop_online = MenuHandler.getSideMenu(
                    requireContext(), AppPreferences.getCustomer()!!, R.string.shop_online
                )
                if (shop_online != null) {
                    shoppingBinding.shoppingListAlertContainer
                        .verticalLineShopOnline
                        .visibility = View.VISIBLE
                    shoppingBinding.shoppingListAlertContainer
                        .llShoppingListAlertShopOnline
                        .visibility = View.VISIBLE
                }
            }
        }
    }
    // endregion
    // region: - - - - - Color click home store link text - - - - -

    private fun toggleStoreLink() {
        // When the browsed store is the home store there is nothing to return to, so the header is
        // hidden and no text is built.
        if (getBrowseStoreId() == getHomeStoreId()) {
            shoppingBinding.rlShoppingListStoreHeader.visibility = View.GONE
            return
        }

        // Builds "part1 StoreName. part2 link" with single spaces; only the trailing link text is
        // colored.
        val linkSpan = SpannableStringBuilder()
        val linkText = resources.getString(R.string.return_to_home_store)
        linkSpan.append(
            requireContext().getString(R.string.shopping_list_store_link_part_1)
        ).append(" ")
        linkSpan.append(getBrowseStoreName()).append(". ")
            .append(requireContext().getString(R.string.shopping_list_store_link_part_2))
            .append(" ")
        linkSpan.append(linkText)
        // The span covers the last linkText.length characters: with a 60-character string whose
        // link text is 20 characters long, it colors indices 40 to 60; exclusive ends keep text
        // appended later uncolored.
        linkSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.linkBlue
                )
            ), linkSpan.length - linkText.length, linkSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        shoppingBinding.tvFragmentShoppingStore.text = linkSpan
        // The header is clickable; its id is handled in onClick, which makes the browsed store the
        // home store.
        shoppingBinding.rlShoppingListStoreHeader.visibility = View.VISIBLE
    }

    // endregion
    // region: - - - - - Shopping list sort - - - - -
    private fun shoppingListSort() {
        // Anchored under the filter text so the menu drops down below it.
        val popupMenu = PopupMenu(
            requireActivity(), shoppingBinding.filterShoppingList.tvShoppingListFilter, Gravity.BOTTOM
        )
        // Category is always offered; aisle only when the store has aisle data.
        popupMenu.menu.add(requireContext().resources.getString(R.string.by_category))
        if (AppPreferences.isStoreAisleAvailable()) {
            popupMenu.menu.add(requireContext().resources.getString(R.string.by_aisle))
        }
        // The chosen title is written into the filter text, which getSortKey reads back, then the
        // active list is reloaded whatever tab is selected.
        popupMenu.setOnMenuItemClickListener { item ->
            shoppingBinding.filterShoppingList.setFilterText(item.title.toString())
            shoppingList()
            true
        }
        // Without aisle data the menu is built but never shown, so the sort stays on its current
        // value.
        if (AppPreferences.isStoreAisleAvailable()) {
            popupMenu.show()
        }
    }

    // endregion
    // region: - - - - - Set sub title count - - - - -
    private fun getShoppingCompletedListTotalCount(): Int {
        val dao = shoppingViewModel.shoppingDAO
        val listId = listId()
        // runBlocking waits on the calling thread until the DAO query returns; openEllipsisMenu
        // calls these helpers on the main thread while building the menu.
        return runBlocking {
            dao.getCompletedListCount(listId)
        }
    }

    /**
     * Returns every item of the list, not a number; openEllipsisMenu only checks its size.
     */
    private fun getShoppingListTotalCount(): List<ShoppingItem> {
        val dao = shoppingViewModel.shoppingDAO
        val listId = listId()
        return runBlocking {
            dao.getShoppingList(listId)
        }
    }

    private fun getShoppingCount(): Int {
        val dao = shoppingViewModel.shoppingDAO
        val listId = listId()
        return runBlocking {
            // Counts active items for the current list; a result above zero enables the sharing
            // and complete-all entries.
            dao.getActiveShoppingCount(listId, null)
        }
    }

    fun populateTotals() {
        // A holder seeded with an empty list, passed to the closure together with this fragment so
        // the launched block can replace the list it works on.
        val listCount = AtomicReference<List<ShoppingItem>?>(ArrayList())
        // Runs on Dispatchers.IO under the fragment scope, so onStop cancels it if it is still
        // running.
        getCoroutineScope().launch(
            Dispatchers.IO,
            block = FragmentShoppingListPopulateTotalsClosure(listCount, this)
        )
    }

    // endregion
    // region: - - - - - Get and update shopping list - - - - -


    private fun refreshShoppingList() {
        // Offline, nothing happens and the views keep what they show.
        if (networkOn()) {
            shoppingBinding.setLoaderOn(true)
            // The loader and the screen-access toggle are switched on here and both are switched
            // back in the observer below.
            mainActivityInterface.screenAccessToggle(true)
            val listId = listId()
            // Loads the list for listId from the server; the view model receives itself as a
            // parameter as well.
            shoppingViewModel.getAllShoppingListItems(
                listId,
                localActivityContext,
                shoppingViewModel
            )
            // One-shot observer: on its first emission it removes every observer this owner has on
            // that LiveData, so repeated refreshes do not stack handlers.
            shoppingViewModel.shoppingListItemObserver.observe(
                viewLifecycleOwner
            ) {
                shoppingViewModel.shoppingListItemObserver.removeObservers(
                    viewLifecycleOwner
                )
                shoppingBinding.setLoaderOn(false)
                mainActivityInterface.screenAccessToggle(false)
                // After the server data arrives, tabClick re-reads the selected tab from the
                // database.
                tabClick()
            }
        }
    }

    /**
     * Same pattern for all three tabs: run the query on IO, read the view model's LiveData field,
     * then switch to Main with a closure that gets this fragment and that LiveData.
     */
    private fun shoppingList() {
        getCoroutineScope().launch(Dispatchers.IO) {
            // The sort column comes from getDatabaseSortKey, so the current filter text decides
            // the order.
            shoppingViewModel.getActiveShoppingList(listId(), getDatabaseSortKey())
            val shoppingItem = shoppingViewModel.activeShoppingItemObserver
            withContext(
                Dispatchers.Main,
                FragmentShoppingListShoppingListClosure1x1(
                    this@FragmentShoppingList,
                    shoppingItem
                )
            )
        }
    }

    private fun clippedCoupons() {
        getCoroutineScope().launch(Dispatchers.IO) {
            // Loads the clipped coupons of the current list, sorted by the same key.
            shoppingViewModel.getClipCoupons(listId(), getDatabaseSortKey())
            val couponsItem = shoppingViewModel.clipCouponsObserver
            withContext(
                Dispatchers.Main,
                FragmentShoppingListClippedCouponsClosure1x1(
                    this@FragmentShoppingList,
                    couponsItem
                )
            )
        }
    }

    private fun completedItems() {
        getCoroutineScope().launch(Dispatchers.IO) {
            // Loads the completed items of the current list, sorted by the same key.
            shoppingViewModel.getCompletedList(listId(), getDatabaseSortKey())
            val completedItem = shoppingViewModel.completedShoppingItemObserver
            withContext(
                Dispatchers.Main,
                FragmentShoppingListCompletedItemsClosure1x1(
                    this@FragmentShoppingList,
                    completedItem
                )
            )
        }
    }

    // endregion
    // region: - - - - - Generate grouped shopping list - - - - -
    private fun getSortKey(): String {
        // Returns the filter text as shown; the by_category fallback applies only when the text is
        // null.
        return (shoppingBinding.filterShoppingList.tvShoppingListFilter.text
            ?: resources.getString(R.string.by_category)).toString()
    }

    internal fun getDatabaseSortKey(): String {
        val key = getSortKey()
        // Case-insensitive match against the by_aisle label selects the aisle column; any other
        // text, including an empty one, falls back to category.
        return if (key.equals(
                localContext.resources.getString(R.string.by_aisle),
                true
            )
        ) {
            "aisleSortKey"
        } else {
            "categorySortKey"
        }
    }

    internal fun populateList() {
        // Skipped when the fragment is not added to an activity, because a closure may call it
        // after the user has left the screen.
        if (isAdded) {
            if (shoppingList.size > 0) {
                val sortKey = getSortKey()
                val listId = listId()
                // A new adapter is created on every call, with this fragment as its callback
                // target and the current sort key and list id.
                shoppingListAdapter = ShoppingListAdapter(
                    this,
                    this,
                    shoppingList,
                    sortKey,
                    listId,
                    localContext,
                    localActivityContext
                )
                shoppingBinding.rvShoppingList.adapter = shoppingListAdapter
                shoppingBinding.rvShoppingList.visibility = View.VISIBLE
                shoppingBinding.errorShoppingList.svShoppingListError.visibility =
                    View.GONE
                // The filter row is visible only when there are items to sort.
                shoppingBinding.filterShoppingList.llShoppingListFilter.visibility =
                    View.VISIBLE
            } else {
                // An empty list shows the error and empty-state view and hides the filter; the
                // previous adapter stays attached but hidden.
                shoppingBinding.rvShoppingList.visibility = View.GONE
                shoppingBinding.errorShoppingList.svShoppingListError.visibility =
                    View.VISIBLE
                shoppingBinding.filterShoppingList.llShoppingListFilter.visibility =
                    View.GONE
            }
            // Totals are refreshed for both the empty and the filled case.
            populateTotals()
        }
    }

    // endregion
    // region: - - - - - Fetch shopping list name - - - - -
    private fun fetchShoppingLists() {
        if (networkOn()) {
            shoppingViewModel.getAllShoppingLists(listId())
            shoppingViewModel.allShoppingListsObserver.observe(
                viewLifecycleOwner
            ) { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    AppPreferences.initialize(requireActivity().applicationContext)
                    // A missing shareeListCount is stored as 0; openEllipsisMenu shows this number
                    // next to Sharing.
                    val sharee_list_count = response.data?.get("shareeListCount")
                    AppPreferences.save(
                        "shareeListCount",
                        sharee_list_count?.asInt ?: 0
                    )
                    val results =
                        response.getResponseArray("shoppingLists", SaveList::class.java)
                    // Both branches give the same result: every returned list except the active
                    // one, with null-id lists kept. For active id 42 and results with ids 41, 42
                    // and null, saveLists ends up with 41 and null.
                    saveLists.clear()
                    // removeIf needs API level 24, hence the manual loop on older devices.
                    if (Build.VERSION.SDK_INT >= 24) {
                        saveLists.addAll(results)
                        saveLists.removeIf { i: SaveList ->
                            (i.shoppingListId != null
                                    && i.shoppingListId == listId())
                        }
                    } else {
                        for (saveList in results) {
                            if (saveList.shoppingListId == null || saveList.shoppingListId != listId()) saveLists.add(
                                saveList
                            )
                        }
                    }
                }
            }
        }
    }

    // endregion
    // region: - - - - - Top overflow menu (Ellipsis) - - - - -
    private fun openEllipsisMenu(anchorView: View) {
        // Sharing
        AppPreferences.initialize(requireContext())
        // Reads the count saved by fetchShoppingLists, or 0 if it has not run yet.
        val sharec = AppPreferences.get("shareeListCount",0)
        // For a count of 3 the label is the sharing string followed by " (3)"; the click handler
        // matches it with contains because of that suffix.
        val someText = requireActivity().resources.getString(R.string.sharing) + " (" + sharec + ")"

        // Init menu
        val menu = PopupMenu(
            requireActivity(), anchorView
        )

        // Sharing and complete-all appear only when there are active items; browse store always
        // appears, and each clear entry only when there is something to clear.
        if (getShoppingCount() > 0) {
            menu.menu.add(someText)
            menu.menu.add(resources.getString(R.string.complete_all_items))
        }
        menu.menu.add(resources.getString(R.string.browse_store_title))
        if (getShoppingCompletedListTotalCount() > 0) menu.menu.add(resources.getString(R.string.clear_completed_items))
        if (getShoppingListTotalCount().size > 0) menu.menu.add(resources.getString(R.string.clear_all_items))
        // Items are told apart by comparing their titles with the resource strings, ignoring case,
        // so the labels must stay distinct.
        menu.setOnMenuItemClickListener { item ->
            if (item.title
                    .toString()
                    .equals(resources.getString(R.string.browse_store_title), true)
            ) {
                // Offline, choosing browse store does nothing.
                if (networkOn()) {
                    val storeOperationsFragment: Fragment = StoreOperationsFragment()
                    val storeOpenParam = Bundle()
                    // The store screen opens in BROWSE mode and is told this screen opened it,
                    // through the tags and id arguments.
                    storeOpenParam.putSerializable(
                        "tags",
                        StoreType.BROWSE
                    )
                    storeOpenParam.putSerializable(
                        "id",
                        FragmentId.ShoppingListCoreFragment
                    )
                    storeOperationsFragment.arguments =
                        storeOpenParam
                    mainActivityInterface.setFragment(
                        storeOperationsFragment,
                        FragmentId.StoreOperationsFragment.index.toString()
                    )
                }
            } else if (item.title
                    .toString()
                    .equals(resources.getString(R.string.complete_all_items), true)
            ) {
                // This fragment is passed as the callback target for the complete-all request.
                shoppingViewModel.completeAllShoppingList(
                    listId(), getBrowseStoreId(),
                    getCustomerId(), this
                )
            } else if (item.title.toString()
                    .contains(resources.getString(R.string.sharing), true)
            ) {
                // The share dialog is opened with a null argument on the child manager.
                DialogFragmentShareList.getInstance(
                    null
                )
                    .showNow(childFragmentManager, null)
            } else if (item.title
                    .toString()
                    .equals(resources.getString(R.string.clear_all_items), true)
            ) {
                // Clears the whole list for the browsed store, with this fragment as callback
                // target.
                shoppingViewModel.clearShoppingList(
                    listId(), getBrowseStoreId(), this
                )
            } else if (item.title
                    .toString()
                    .equals(resources.getString(R.string.clear_completed_items), true)
            ) {
                // The loader is switched on before the clear-completed closure is launched on IO.
                shoppingBinding.setLoaderOn(true)
                getCoroutineScope().launch(
                    Dispatchers.IO,
                    block = FragmentShoppingListOpenEllipsisMenuClosure1x1(this@FragmentShoppingList)
                )
            } else {
                NotifyUser.notifySomethingWrong(requireActivity(), null)
            }
            // The listener returns false for every item.
            false
        }
        menu.show()
    }

    // endregion
    // region: - - - - - Coming 01st from onTabSelected - - - - -
    fun tabClick() {
        // Logged at error level on every tab load, with the tab's resource id.
        Logger.e(
            "FragmentShoppingList",
            "selectedTabName: $tabNameSelected"
        )
        // Any id other than the coupon or completed tab, including the default, loads the active
        // list.
        when (tabNameSelected) {
            R.string.tab_clipped_coupons -> clippedCoupons()
            R.string.tab_completed_items -> completedItems()
            else -> shoppingList()
        }
    }

    // endregion
    // region: - - - - - Set up listeners - - - - -
    private fun applyListener() {
        dialogDismissListener = this
        // Views in the layout that use the binding's click variable, such as the toolbar-free
        // header and error cards, report to onClick.
        shoppingBinding.setOnClick(this)
        // Must be registered before initView adds and selects tabs so the first selection triggers
        // a load.
        shoppingBinding.tlShoppingList.addOnTabSelectedListener(this)
        shoppingBinding.footerShoppingList.setOnClick(this)
        // The alert buttons belong to an included layout and are wired one by one; their ids are
        // handled at the end of onClick.
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertDontShow.setOnClickListener(
            this
        )
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertOk.setOnClickListener(
            this
        )
        shoppingBinding.shoppingListAlertContainer.llShoppingListAlertShopOnline.setOnClickListener(
            this
        )
    }

    // endregion
    // region: - - - - - Open child dialog - - - - -
    private fun openDialog(dialogFragment: DialogFragment?) {
        // A null dialog is ignored.
        if (dialogFragment != null) {
            try {
                // Uses the parent's manager with a back-stack entry, so Back pops the dialog;
                // errors while showing are printed and swallowed.
                val fragmentTransaction =
                    parentFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack(null)
                dialogFragment.isCancelable = true
                dialogFragment.show(fragmentTransaction, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // endregion
    // region: - - - - - Inflate resources, define binding and view model - - - - -
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MainActivityInterface and be an Activity, or attaching throws
        // ClassCastException.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root view itself.
        shoppingBinding = FragmentShoppingListBinding.inflate(inflater, container, false)
        shoppingBinding.setProgressText(resources.getString(R.string.refreshing))
        val dao = AppDatabase.getDatabase(requireContext()).shoppingDAO()
        // Each view model is created through its Factory and scoped to this fragment, so it
        // survives view recreation while the fragment lives.
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(
                dao, requireActivity().application
            )
        )[ShoppingViewModel::class.java]
        favouriteViewModel = ViewModelProvider(
            this,
            FavouriteViewModel.Factory(requireActivity().application)
        )[FavouriteViewModel::class.java]
        // The favourite DAO is used for watch-list adds and removes in onItemClicked.
        favoriteDAO = AppDatabase.getDatabase(requireContext()).favouriteDAO()
        couponViewModel = ViewModelProvider(
            this,
            CouponViewModel.Factory(requireActivity().application)
        )[CouponViewModel::class.java]
        // Order matters: listeners first, then initView, whose tab selection calls tabClick and
        // needs shoppingViewModel.
        applyListener()
        initView()
        return shoppingBinding.root
    }

    // endregion
    // region: - - - - - Overwrite fragment lifecycle events - - - - -
    override fun onResume() {
        super.onResume()
        // Sets the scan and ellipsis icons, the title and a hint; onClick handles the toolbar ids
        // tv_main_toolbar_title, iv_main_toolbar_scan and iv_main_toolbar_menu1.
        mainActivityInterface.setToolbar(
            R.drawable.ic_barcode_button,
            R.drawable.ic_title_ellipsis,
            R.string.shopping_list,
            true,
            R.string.add_to_your_list
        )
        mainActivityInterface.subscribeClick(this)

        // Activating loader and fetching shopping list items
        refreshShoppingList()
        // Every resume refetches both the items and the list of saved lists, when online.
        fetchShoppingLists()
    }

    override fun onStop() {
        super.onStop()
        // cancelChildren stops running jobs but leaves the scope's own Job active, so launches
        // after the next start still work.
        getCoroutineScope().coroutineContext.cancelChildren()
    }

    // endregion
    // region: - - - - - Listener click events - - - - -
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_main_toolbar_title -> {
                // Tapping the title opens a sheet of the other saved lists; picking one is handled
                // by the anonymous listener below.
                val saveListDialog =
                    BottomSheetSaveList
                        .getInstance(saveLists,
                            object : ListItemClicked {
                                override fun onItemClicked(obj: Any?, view: View, position: Int) {
                                    if (obj is SaveList) {
                                        // Guests get a heads-up instead of any list action.
                                        if (isGuestUser()) {
                                            HeadsUpHandler.guestHeadsUp(
                                                requireActivity().supportFragmentManager,
                                                resources.getString(R.string.save_list)
                                            )
                                        } else {
                                            // Is it active shopping list
                                            if (obj.shoppingListId != null
                                                && obj.shoppingListId == listId()
                                            ) {
                                                // Picking the active list loads its items into this
                                                // holder on IO.
                                                val sharedShoppingListItems =
                                                    AtomicReference<List<ShoppingItem>?>(ArrayList())
                                                // The completion handler gets the holder and the
                                                // chosen list; it runs after the job ends, even when
                                                // cancelled or failed, on the thread that completed
                                                // it.
                                                getCoroutineScope().launch(
                                                    Dispatchers.IO,
                                                    block = FragmentShoppingListOnClickBottomSheetSaveListOnItemClickedClosure1x1(
                                                        sharedShoppingListItems,
                                                        this@FragmentShoppingList
                                                    )
                                                ).invokeOnCompletion(
                                                    FragmentShoppingListOnClickBottomSheetSaveListOnItemClickedClosure1x2(
                                                        this@FragmentShoppingList,
                                                        sharedShoppingListItems, obj
                                                    )
                                                )
                                            } else {
                                                // Any other list opens in the saved-list dialog.
                                                openSavedList(obj)
                                            }
                                        }
                                    }
                                }
                            })
                saveListDialog.isCancelable = true
                saveListDialog.showNow(childFragmentManager, null)
            }
            R.id.tv_shopping_list_filter -> shoppingListSort()
            // The scan icon only reloads the selected tab.
            R.id.iv_main_toolbar_scan -> tabClick()
            R.id.iv_main_toolbar_menu1 -> openEllipsisMenu(view)
            // Refreshes items and saved lists together, the same pair as onResume.
            R.id.cb_suggestion_list_item -> {
                refreshShoppingList()
                fetchShoppingLists()
            }
            // Coupons and flyer open through openDialog on the parent manager; favourites use the
            // child manager directly.
            R.id.ll_shopping_list_footer_coupon -> openDialog(
                CouponListDialogFragment
                    .getInstance(this)
            )
            R.id.ll_shopping_list_footer_favorite -> {
                try {
                    val watchlistDialog: DialogFragment =
                        MyFaveDialogFragment.getInstance(this)
                    // Exceptions from showing the favourites dialog are printed and swallowed.
                    if (!watchlistDialog.isVisible) {
                        watchlistDialog.show(childFragmentManager, "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            R.id.ll_shopping_list_footer_flyer -> openDialog(
                FlyerProductsDialogFragment.getInstance(
                    this
                )
            )
            // Makes the browsed store the home store; needs network, otherwise the tap does
            // nothing.
            R.id.rl_shopping_list_store_header -> if (networkOn()) {
                shoppingBinding.setLoaderOn(true)
                val factory =
                    StoresViewModel.Factory(requireActivity().application)
                // ViewModelProvider(this) returns the same StoresViewModel on later taps.
                val storesViewModel = ViewModelProvider(
                    this, factory
                )[StoresViewModel::class.java]
                storesViewModel.setHomeStore(
                    getHomeStoreId(),
                    getBrowseStoreId()
                )
                storesViewModel.homeStoreSetObserver.observe(
                    viewLifecycleOwner
                ) { baseApi: BaseApiResponse? ->
                    shoppingBinding.setLoaderOn(false)
                        if (baseApi != null) {
                            if (baseApi.isSuccessful) {
                                shoppingBinding.rlShoppingListStoreHeader.visibility =
                                    View.GONE
                                NotifyUser.notifySuccess(
                                    requireActivity(),
                                    baseApi.message, null
                                )
                            } else {
                                NotifyUser.notifyError(
                                    requireActivity(),
                                    baseApi.message, null
                                )
                            }
                        }
                }
            }
            // Search and barcode cards on the empty state are forwarded to the host activity.
            R.id.mcv_shopping_list_error_search, R.id.mcv_shopping_list_error_barcode ->
                mainActivityInterface.handleClick(view)
            R.id.ll_shopping_list_alert_dont_show -> {
                // Persists the choice, which initView checks before showing the card again.
                AppPreferences.save("shoppingListAlertDisplay", true)
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            }
            R.id.ll_shopping_list_alert_ok -> shoppingBinding.frameShoppingListAlert.visibility =
                View.GONE
            R.id.ll_shopping_list_alert_shop_online -> {
                // An empty or missing ecommerceURL shows a generic error instead of starting a
                // view intent; the card is hidden in both cases.
                val shopUrl = AppPreferences.get("ecommerceURL")
                if (!TextUtils.isEmpty(shopUrl)) {
                    val webpage: Uri =
                        Uri.parse(shopUrl)
                    val intent: Intent = Intent(Intent.ACTION_VIEW, webpage)
                    startActivity(intent)
                } else {
                    NotifyUser.notifySomethingWrong(requireActivity(), null)
                }
                shoppingBinding.frameShoppingListAlert.visibility = View.GONE
            }
        }
    }

    // endregion
    // region: - - - - - Overwrite tablayout listeners - - - - -
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab maps to position 0; the position must be within tabs, which has three
        // entries.
        tabPositionSelected = tab?.position ?: 0
        tabNameSelected = tabs[tabPositionSelected]
        tabClick()
    }

    /**
     * Nothing to do when a tab loses selection; the newly selected tab triggers the load.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {
        // Reselecting reloads the tab, which also covers the select call at the end of initView.
        onTabSelected(tab)
    }


    // endregion
    // region: - - - - - Item level click events - - - - -
    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        // Coming from similar products from product detail
        if (view.id == R.id.similar_product_card) {
            // Looks up the list product at the clicked position in the adapter, and casting obj to
            // ProductModel throws if it is any other type.
            val sourceProduct = shoppingListAdapter.getProductByPosition(position)
            val similarProduct = obj as ProductModel
            ProductHeadsUpDialogFragment.getInstance(
                sourceProduct,
                similarProduct, this
            ).showNow(childFragmentManager, null)
        }
        if (obj is ShoppingItem) {
            val shoppingItem = obj
            when (view.id) {
                R.id.cb_shopping_list_item -> try {
                    // Toggle rule: a positive checker id means checked, so it is cleared; null or
                    // 0 marks the item as checked by the current customer.
                    val checkedByCustomerId = shoppingItem.checkedByCustomerId
                    if (checkedByCustomerId != null && checkedByCustomerId > 0) {
                        shoppingItem.checkedByCustomerId = null
                    } else {
                        shoppingItem.checkedByCustomerId = getCustomerId()
                    }
                    // The change is sent to the server and the selected tab reloads when the
                    // result arrives; exceptions such as a failed cast are printed and swallowed.
                    ShoppingOperations.updateProductWithApi(
                        shoppingItem as ProductModel,
                        ShoppingOperations.getSourceById(
                            shoppingItem.sourceId,
                            requireContext()
                        ),
                        listId(),
                        requireContext(),
                        viewLifecycleOwner, shoppingViewModel
                    ).observe(viewLifecycleOwner) { tabClick() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only free-text and generic items open the edit dialog; other types ignore the
                // details icon.
                R.id.iv_shopping_list_item_details -> if (GetProductType.get(shoppingItem) == ProductType.FREE_TEXT || GetProductType.get(
                        shoppingItem
                    ) == ProductType.GENERIC
                ) {
                    DialogFragmentFreeTextProduct.newInstance(shoppingItem, this)
                        .showNow(childFragmentManager, null)
                }
                R.id.ll_shopping_item_text -> {
                    val shoppingType = GetProductType.get(shoppingItem)
                    // Coupon items open a single-coupon detail dialog, store promotions open flyer
                    // details and products open product details; other types do nothing.
                    if (shoppingType == ProductType.COUPON) {
                        val couponModel = shoppingItem.coupon
                        if (couponModel != null) {
                            val couponList = ArrayList<CouponModel>()
                            couponList.add(couponModel)
                            CouponOperations.openCouponDetailDialog(
                                childFragmentManager, couponList, this
                            )
                        } else {
                            // A coupon item without coupon data gets a generic error.
                            NotifyUser.notifySomethingWrong(requireActivity(), null)
                        }
                    } else if (shoppingType == ProductType.STORE_PROMOTION) {
                        ProductOperations.openFlyerDetails(
                            childFragmentManager, shoppingItem, this
                        )
                    } else if (shoppingType == ProductType.PRODUCT) {
                        ProductOperations.openProductDetails(
                            childFragmentManager, shoppingItem, this
                        )
                    }
                }
                R.id.sl_shopping_list_item -> {
                    // Quantity changes are sent without reloading the tab here.
                    ShoppingOperations.updateProductQuantity(
                        shoppingItem as ProductModel,
                        ShoppingOperations.getSourceById(
                            shoppingItem.sourceId,
                            requireContext()
                        ),
                        listId(),
                        requireContext(),
                        viewLifecycleOwner, shoppingViewModel
                    )
                }
                // Offline, the favourite icon does nothing.
                R.id.iv_shopping_list_item_favorite -> if (networkOn()) {
                    // A positive watch-list id means the item is already a favourite, so it is
                    // removed; otherwise it is added and the user notified.
                    if (shoppingItem.watchListItemId > 0) {
                        FavouriteOperations.removeFromWatchList(
                            shoppingItem as ProductModel, favoriteDAO, favouriteViewModel,
                            viewLifecycleOwner, requireActivity()
                        )
                    } else {
                        FavouriteOperations.addToWatchList(
                            shoppingItem as ProductModel, favoriteDAO, favouriteViewModel,
                            viewLifecycleOwner, requireActivity()
                        )
                        NotifyUser.notifyWatchlist(requireActivity(), null)
                    }
                }
                R.id.tv_shopping_list_item_delete -> {
                    ShoppingOperations.deleteProductWithApi(
                        shoppingItem as ProductModel, listId(),
                        viewLifecycleOwner, shoppingViewModel
                    )
                    // The tab is reloaded right after the delete request is started, not after its
                    // result.
                    tabClick()
                }
                R.id.tv_shopping_list_item_coupon_link -> {
                    // Empty holder for the coupons the closure loads for this item on IO.
                    val clip = AtomicReference<List<CouponModel>?>()
                    getCoroutineScope().launch(
                        Dispatchers.IO,
                        block = FragmentShoppingListOnItemClickedClosure(
                            clip,
                            this@FragmentShoppingList, shoppingItem
                        )
                    )
                }
            }
        }
    }

    // endregion
    // region: - - - - - Callbacks from adapter - - - - -
    override fun openDetails(product: ProductModel, productType: ProductType) {
        // productType is not used; every type opens product details.
        ProductOperations.openProductDetails(
            childFragmentManager, product, this
        )
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        CouponOperations.openCouponDetailDialog(
            childFragmentManager,
            couponList, this
        )
    }

    /**
     * Dialog results are told apart by type; the checks are separate, and nothing happens for null
     * or a false Boolean.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is Boolean) {
                if (returnData) {
                    mainActivityInterface.screenAccessToggle(true)
                    // True blocks the screen, then after 500 ms refreshes and reloads the tab, and
                    // finally unblocks.
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            // The view may be gone after the delay, so the reload only runs while
                            // it exists; the unblock runs either way.
                            if (view != null) {
                                refreshShoppingList()
                                tabClick()
                            }
                            mainActivityInterface.screenAccessToggle(false)
                        }, 500L)
                }
            }

            if (returnData is ArrayList<*>) {
                // A non-empty list of items opens the dialog for saving them as a new list,
                // alongside the existing saveLists.
                if (returnData.size > 0) {
                    DialogFragmentCreateSaveShoppingList.getInstance(saveLists,
                        returnData as ArrayList<ShoppingItem>, object : DialogDismiss {
                            override fun onDialogDismissed(isSuccess: Boolean) {
                                if (isSuccess) {
                                    // On success the saved lists are refetched so the new list
                                    // shows in the title sheet.
                                    fetchShoppingLists()
                                }
                            }
                        })
                        .showNow(childFragmentManager, null)
                }
            }

            // ShoppingItem is tested before ProductModel, so an object matching both takes this
            // branch and only reloads the tab after 500 ms.
            if (returnData is ShoppingItem) {
                getCoroutineScope().launch(Dispatchers.Main) {
                    Handler(Looper.getMainLooper())
                        .postDelayed({ tabClick() }, 500L)
                }
            } else if (returnData is ProductModel) {
                // A product from search is added to the current list with source SEARCH; the
                // loader stays on until the first result.
                shoppingBinding.setLoaderOn(true)
                val result = ShoppingOperations.addProductWithApi(
                    GetProductType.get((returnData as ProductModel)),
                    returnData as ProductModel,
                    ProductSource.SEARCH,
                    listId(),
                    requireActivity(),
                    viewLifecycleOwner, shoppingViewModel
                )
                result.observe(
                    viewLifecycleOwner
                ) {
                    shoppingBinding.setLoaderOn(false)
                    // The observer removes itself on the first emission, then the list refreshes
                    // after 500 ms if the view still exists.
                    result.removeObservers(viewLifecycleOwner)
                    Handler(Looper.getMainLooper())
                        .postDelayed({ if (view != null) refreshShoppingList() }, 500L)
                }
            }
        }
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        // Opens coupon details for a list of products rather than coupon models.
        CouponOperations.openCouponDetailDialog(couponsList, childFragmentManager, this)
    }

    // endregion
    override fun <T> searchItemListener(searchList: ArrayList<T>?) {}
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // On reconnect both the items and the saved lists are refetched before the base class
        // handles the change.
        if (isConnected) {
            refreshShoppingList()
            fetchShoppingLists()
        }
        super.onNetworkConnectionChanged(isConnected)
    }
}
