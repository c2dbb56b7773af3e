/*
 * Shows a store's specials in a full-screen dialog with a sort tab row, a second tab row, a
 * category spinner, a search field and a pager of product pages. onCreateView inflates the
 * binding, builds the view model, shows the loader and starts loadOnCreateView on the IO scope,
 * then attaches listeners. Choosing a sort tab or submitting a search sets sortKey and reruns
 * getDatabasePromotions, which queries the local promotions table off the main thread and passes
 * the list to showDatabasePromotions on the main thread. checkDataVersionAndLoadView compares the
 * server data version with the saved one and either refetches promotions or only rebuilds the
 * view. showLoader and onDismiss share the activity window's not-touchable flag.
 */
package com.weldevik.modules.promotions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogStorePromotionsLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.StorePromotionDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Acts as the listener for both tab rows, the search field and the close button, so one set of
 * overrides serves several views.
 */
class StorePromotionsDialogFragment : CoreDialogFragment(),
    TabLayout.OnTabSelectedListener,
    DialogDismissListener,
    WeldevikSearchView.OnSearchQueryListener, View.OnClickListener {

    lateinit var localActivityContext: Activity
    lateinit var localContext: Context
    lateinit var promotionsLayoutBinding: DialogStorePromotionsLayoutBinding

    private lateinit var productViewModel: ProductViewModel
    private lateinit var storePromotionDAO: StorePromotionDAO

    /**
     * Index of the last selected tab. getDatabasePromotions uses it to reset that tab's background
     * in tlTabCardList before the row is cleared.
     */
    private var tabPosition = 0
    private val simpleName = "StorePromotionsDialogFragment"
    /**
     * String resource IDs. Index 0 is the category label and index 1 the aisle label;
     * onTabSelected matches tab text against these same strings.
     */
    private val sortTabs = arrayListOf(R.string.by_category, R.string.by_aisle)
    /**
     * Parent of every coroutine launched in coroutineScope.
     */
    private val parentJob = Job()

    var syncCallOption = false
    /**
     * Only "categorySortKey" selects the category query in getDatabasePromotions; any other value
     * selects the aisle query.
     */
    var sortKey = "categorySortKey"
    var isSearchEmpty = true

    /**
     * Its default dispatcher is IO, but each launch in this class names its own dispatcher:
     * Default, Main or IO.
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    companion object {

        // Kept in the companion, so all instances share it and the last getInstance call wins.
        // onDismiss reports to it.
        private var dialogDismissListener: DialogDismissListener? = null

        fun getInstance(listener: DialogDismissListener?): StorePromotionsDialogFragment {

            dialogDismissListener = listener

            return StorePromotionsDialogFragment()
        }
    }

    /**
     * Appends tabs without clearing the row, so callers run removeAllTabs first. Without aisle
     * data only the category tab is added and the row is hidden, because it is shown only when it
     * holds more than one tab.
     */
    private fun loadTopTabs() {

        val tabsList = kotlin.run {

            if (AppPreferences.isStoreAisleAvailable()) {
                arrayOf(
                    localActivityContext.applicationContext.resources.getString(sortTabs[0]),
                    localActivityContext.applicationContext.resources.getString(sortTabs[1])
                )
            } else {
                val defaultTabBy = arrayOf(localActivityContext.applicationContext.resources.getString(sortTabs[0]))

                defaultTabBy
            }
        }

        for (tab in tabsList) {

            val tabItem = promotionsLayoutBinding.tlTabCardSort.newTab()
            tabItem.text = tab
            promotionsLayoutBinding.tlTabCardSort.addTab(tabItem)
        }

        if (promotionsLayoutBinding.tlTabCardSort.tabCount > 1) {

            promotionsLayoutBinding.tlTabCardSort.visibility = View.VISIBLE

        } else {

            promotionsLayoutBinding.tlTabCardSort.visibility = View.GONE

        }
    }

    /**
     * Hides the loader and rebuilds the title, error texts, search hint and sort tabs. Adding the
     * first tab to the empty row selects it in TabLayout, so once this fragment is registered as a
     * listener, onTabSelected reloads the list.
     */
    private fun initView() {

        showLoader(false)

        promotionsLayoutBinding.mtvTitleText.text = ChangeCase.toTitleCase(localContext.resources.getString(R.string.specials))
        promotionsLayoutBinding.errorContainer.globalBasicErrorIcon.run { visibility = View.GONE }
        promotionsLayoutBinding.errorContainer.globalBasicErrorContent.run { visibility = View.GONE }
        promotionsLayoutBinding.errorContainer.globalBasicErrorText.text = resources.getString(R.string.no_record_found)

        val searchHint = String.format("%s %s", localContext.resources.getString(R.string.search_in), localContext.resources.getString(R.string.specials))
        promotionsLayoutBinding.localSearchViewInclude.localSearchViewInput.hint = searchHint
        promotionsLayoutBinding.localSearchViewInclude.localSearchBarcode.visibility = View.GONE

        promotionsLayoutBinding.tlTabCardSort.removeAllTabs()
        loadTopTabs()

        // Under the V4 menu setting, tab text and the progress indicator take the theme colours.
        // The first colour in each setTabTextColors call is for unselected tabs and the second is
        // for the selected tab.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {

            val unwrappedDrawable = AppCompatResources.getDrawable(localContext, R.drawable.circular_layout_in_store_mode_on)
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(localContext, R.color.primaryColor))

            promotionsLayoutBinding.tlTabCardList.setTabTextColors(ContextCompat.getColor(localContext, R.color.textPrimary), ContextCompat.getColor(localContext, R.color.dropDownTextColor))
            promotionsLayoutBinding.tlTabCardSort.setTabTextColors(
                ContextCompat.getColor(
                    localContext,
                    R.color.textPrimary
                ),
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )

            promotionsLayoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        }

    }

    /**
     * Registers listeners. It runs at the end of onCreateView, after the binding exists.
     */
    private fun onClickListener() {

        promotionsLayoutBinding.tlTabCardSort.addOnTabSelectedListener(this)
        promotionsLayoutBinding.tlTabCardList.addOnTabSelectedListener(this)

        promotionsLayoutBinding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)

        promotionsLayoutBinding.storePromotionsDialogClose.setOnClickListener(this)

        // A spinner selection records the position in MainActivity, restyles the displayed item,
        // and replaces the pager adapter with a single page for the selected item text, the
        // current sortKey and the current search text.
        promotionsLayoutBinding.spSpecialsCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

                MainActivity.setSelectedDropDownPosition(p2)

                // Child 0 is the view the spinner currently displays. It is styled only when it
                // exists and the drawable resolves.
                if (ContextCompat.getDrawable(
                        localActivityContext,
                        R.drawable.circular_layout_in_store_mode_on
                    ) != null && p0?.getChildAt(0) != null
                ) {

                    (p0.getChildAt(0) as AppCompatTextView).run {

                        background = ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
                        (p0.getChildAt(0) as AppCompatTextView).run { setTextColor(ContextCompat.getColor(localContext, R.color.dropDownTextColor)) }
                    }

                }

                promotionsLayoutBinding.vpTabCardList.adapter = ProductViewPagerAdapter(
                    listOf(p0?.selectedItem.toString()),
                    sortKey,
                    promotionsLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText,
                    ProductSource.SPECIALS,
                    notifyHeader,
                    childFragmentManager
                )

                promotionsLayoutBinding.vpTabCardList.visibility = View.VISIBLE
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}

        }

        // A second listener on tlTabCardList that only swaps backgrounds. It runs alongside this
        // fragment's own onTabSelected.
        promotionsLayoutBinding.tlTabCardList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.circular_layout_in_store_mode_on)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                p0?.view?.background = ContextCompat.getDrawable(localActivityContext, R.drawable.white_rounded_rectangle)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {}

        })


    }

    /**
     * Resets the last tab's background and clears the list tabs on the calling thread. The search
     * text is read before the launch so the view is accessed only from the caller's thread.
     */
    private fun getDatabasePromotions() {

        promotionsLayoutBinding.tlTabCardList.getTabAt(tabPosition)?.view?.background = ContextCompat.getDrawable(localContext, R.drawable.white_rounded_rectangle)
        promotionsLayoutBinding.tlTabCardList.removeAllTabs()

        val searchKey = promotionsLayoutBinding.localSearchViewInclude.localSearchViewInput.searchText

        coroutineScope.launch(Dispatchers.Default) {

            val sortedList: List<String>? = when (sortKey) {
                "categorySortKey" -> {

                    // The search text gets a trailing '%', so "ch" is passed as "ch%".
                    AppDatabase.getDatabase(localActivityContext).storePromotionDAO().getStorePromotionCategoryList("$searchKey%")
                }
                else -> {

                    AppDatabase.getDatabase(localActivityContext).storePromotionDAO().getStorePromotionAisleList("$searchKey%")

                }
            }

            // The result goes back through the same scope on Main, because showDatabasePromotions
            // receives this fragment and touches its views.
            coroutineScope.launch(Dispatchers.Main) {
                showDatabasePromotions(this@StorePromotionsDialogFragment, sortedList, searchKey)
            }
        }
    }

    /**
     * Works only while networkOn() is true. It starts the fetch and observes storePromotions with
     * the view lifecycle, so each emission rebuilds the view until the view is destroyed.
     */
    private fun getStorePromotions() {

        if (networkOn()) {

            val storeId = getBrowseStoreId()
            val listId = listId()

            productViewModel.getSpecialsProducts(storeId, listId, localContext)
            productViewModel.storePromotions.observe(viewLifecycleOwner) {

                initView()
            }
        }
    }

    /**
     * Like the no-argument version, but every emission also stamps storePromotionVersionSync with
     * the current time in VERSION_DATE_FORMAT. It saves the model under "storeDataVersion", which
     * the next version check reads as oldVersions.
     */
    private fun getStorePromotions(storeDataVersionModel: StoreDataVersionModel) {

        if (networkOn()) {

            val storeId = getBrowseStoreId()
            val listId = listId()

            productViewModel.getSpecialsProducts(storeId, listId, localContext)
            productViewModel.storePromotions.observe(viewLifecycleOwner) {

                storeDataVersionModel.storePromotionVersionSync = DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
                AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")

                initView()
            }
        }
    }

    /**
     * Must run after onCreateView, because it casts the binding's lifecycleOwner, which
     * onCreateView sets to this fragment, and observes with it.
     */
    fun checkDataVersionAndLoadView(syncOptionValue: Boolean) {

        StoreDataVersionCheck.dataVersionApiCall(localContext)?.observe((promotionsLayoutBinding.lifecycleOwner as StorePromotionsDialogFragment)) { response ->

            var syncOption = false
            var storeDataVersion: StoreDataVersionModel? = null

            // Only a successful response with a storeDataVersion object can set syncOption. A
            // failed call falls through to the caller's flag or to initView.
            if (response?.isSuccessful == true) {

                storeDataVersion = response.getResponseObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(storeDataVersion)}")

                val oldVersions = AppPreferences.getObject("storeDataVersion", StoreDataVersionModel::class.java)
                Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldVersions)}")

                if (storeDataVersion != null) {

                    // Saved versions are merged into preferences only when some exist. Otherwise
                    // the check compares against an empty StoreDataVersionModel.
                    if (oldVersions != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(storeDataVersion, oldVersions, localContext)
                    }

                    val isStorePromotionSync = StoreDataVersionCheck.versionCheckForStorePromotion(storeDataVersion, oldVersions ?: StoreDataVersionModel())

                    if (isStorePromotionSync) {
                        syncOption = true
                    }
                }
            }

            when {
                // Checks run in priority order. A stale server version refetches and stamps the
                // sync time. Otherwise syncOptionValue refetches without stamping. Otherwise only
                // local data is shown. The !! holds because syncOption is set only inside the
                // storeDataVersion != null branch.
                syncOption -> {
                    getStorePromotions(storeDataVersion!!)
                }
                syncOptionValue -> {
                    getStorePromotions()
                }
                else -> {
                    initView()
                }
            }
        }
    }

    /**
     * loaderOn is set at once on the calling thread, while window flag changes run on the UI
     * thread. While visible, the activity window ignores touches. The delayed post hides the
     * loader after 50000 ms, but the flag is cleared only by showLoader(false) or onDismiss.
     */
    fun showLoader(visible: Boolean) {

        promotionsLayoutBinding.loaderOn = visible

        localActivityContext.runOnUiThread {
            if (visible) {

                localActivityContext.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )

                Handler(Looper.getMainLooper()).postDelayed({

                    promotionsLayoutBinding.loaderOn = false

                }, 50000)

            } else {

                localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

            }
        }
    }

    /**
     * The context must be an Activity or the cast throws. Both lateinit fields are read by almost
     * every method, so nothing else may run before attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Hides the pager, both tab rows and the spinner until data arrives. The view model is built
     * before showLoader and the IO launch, and listeners are attached last.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        promotionsLayoutBinding = DialogStorePromotionsLayoutBinding.inflate(inflater, container, false)
        // Besides letting data binding observe, this is what checkDataVersionAndLoadView casts
        // back to the fragment.
        promotionsLayoutBinding.lifecycleOwner = this

        promotionsLayoutBinding.vpTabCardList.visibility = View.GONE
        promotionsLayoutBinding.tlTabCardSort.visibility = View.GONE
        promotionsLayoutBinding.tlTabCardList.visibility = View.GONE
        promotionsLayoutBinding.spSpecialsCategory.visibility = View.GONE

        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(
                localActivityContext.application
            )
        )[ProductViewModel::class.java]

        storePromotionDAO = AppDatabase.getDatabase(localActivityContext).storePromotionDAO()

        showLoader(true)

        var db = 0

        coroutineScope.launch(Dispatchers.IO) {
            loadOnCreateView(db, this@StorePromotionsDialogFragment)
        }

        onClickListener()

        return promotionsLayoutBinding.root
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Store Specials", simpleName)
    }

    /**
     * The LinearLayout is a placeholder content view. The transparent background and MATCH_PARENT
     * window size make the dialog full screen, and the slide animation applies on show and hide.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val content = LinearLayout(activity)
        content.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return Dialog(localActivityContext, R.style.MyDialog).apply {
            setContentView(content)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        }
    }

    /**
     * Serves both tab rows. Text equal to a sort label, ignoring case (so "BY AISLE" matches "By
     * aisle"), switches sortKey and reloads. Any other tab moves the pager to that tab's position.
     */
    override fun onTabSelected(p0: TabLayout.Tab?) {

        tabPosition = p0?.position ?: 0

        when {
            (p0?.text ?: "").toString().equals(resources.getString(R.string.by_category), true) -> {

                sortKey = "categorySortKey"

                getDatabasePromotions()

            }
            (p0?.text ?: "").toString().equals(resources.getString(R.string.by_aisle), true) -> {

                sortKey = "aisleSortKey"

                getDatabasePromotions()

            }
            else -> {

                promotionsLayoutBinding.vpTabCardList.currentItem = p0?.position ?: 0
            }
        }
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {}

    /**
     * Tapping the already selected tab repeats its action, so a sort tab reloads the list.
     */
    override fun onTabReselected(p0: TabLayout.Tab?) {
        onTabSelected(p0)
    }

    override fun afterTextChanged(p0: String?) {
    }

    /**
     * query must be non-null. An empty query rebuilds the sort tabs before the reload runs.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {

        isSearchEmpty = query!!.isEmpty()

        if (isSearchEmpty) {
            promotionsLayoutBinding.tlTabCardSort.removeAllTabs()
            loadTopTabs()
        }

        getDatabasePromotions()

        return true
    }

    /**
     * Each change posts its own submit 250 ms later and earlier posts are not cancelled, so typing
     * "abc" queues three submits with "a", "ab" and "abc".
     */
    override fun onQueryTextChange(newText: String?) {
        Handler(Looper.getMainLooper()).postDelayed({
            onQueryTextSubmit(newText)
        }, 250)
    }

    override fun dismissed(returnData: Any?) {
    }

    /**
     * Only the close button is handled; other view IDs do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.store_promotions_dialog_close -> {
                dismiss()
            }
        }
    }

    /**
     * Clears the touch-blocking flag so the activity reacts again, tells the shared listener true,
     * then calls CoreDialogFragment's onDismiss, which the super qualifier selects.
     */
    override fun onDismiss(dialog: DialogInterface) {
        localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        dialogDismissListener?.dismissed(true)
        super<CoreDialogFragment>.onDismiss(dialog)
    }

    override fun openDetails(product: ProductModel, productType: ProductType) {
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
    }


}
