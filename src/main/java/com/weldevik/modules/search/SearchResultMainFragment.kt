/*
 * Runs a product search screen with a text field, a suggestion drop-down and result tabs, in one
 * of two modes chosen by screenFlag. Each keystroke restarts a 600 ms handler message, so
 * suggestions load only after typing pauses. A submitted search dismisses the drop-down, shows the
 * loader and launches an IO coroutine; checkDataVersionAndLoadCoupons picks between refreshing
 * coupons and searching directly, and every branch ends in getAllProductByText. The full-search
 * result is stored in the shared SearchQuery holder, and the AllResultFragment or
 * CouponsOnlyFragment child is placed in the container. onAttach must run before onCreateView,
 * because the contexts and the MainActivityInterface it stores are used during view setup.
 */
package com.weldevik.modules.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.CouponRepository
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.callbacks.ListItemClickListener
import com.weldevik.databinding.SearchResultMainLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.DatabaseProductModel
import com.weldevik.models.GenericProductsModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreDataVersionModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.product.SuggestionsAdapter
import com.weldevik.modules.search.allresult.AllResultFragment
import com.weldevik.modules.search.coupon.CouponsOnlyFragment
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.database.GenericProductsDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.GetProductType
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.StoreDataVersionCheck
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultMainFragment : WeldevikFragment(), View.OnClickListener, ListItemClickListener,
    SearchSuggestionListAdapter.SuggestionsListClickListener {

    /**
     * Assigned in onCreateView with lifecycleOwner set to this fragment, which is why later code
     * can cast binding.lifecycleOwner back to SearchResultMainFragment.
     */
    internal lateinit var binding: SearchResultMainLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Internal rather than private, so other classes in the module can reach these DAOs; couponDAO
     * is taken from AppDatabase in onCreateView, before initView runs.
     */
    internal lateinit var couponDAO: CouponDAO
    internal lateinit var genericProductsDAO: GenericProductsDAO

    /**
     * Mirrors the search field: the text watcher overwrites it on every change, the Done buttons
     * reset it to "", and it is the only value written in onSaveInstanceState.
     */
    internal var queryString = ""
    /**
     * Passed to the full search as a category filter. Blank values and the literal text "null" are
     * normalized to "", a typed search resets it to "", and picking a suggestion sets it from that
     * product.
     */
    private var categoryCode = ""
    private var parentId: FragmentId? = null
    /**
     * 0 selects the API suggestion drop-down and the find-an-item hint; any other value selects
     * the coroutine suggestion path and the add-to-list hint, and 1 also resets the shopping-list
     * bottom sheet on Done.
     */
    private var screenFlag = 0

    internal lateinit var productViewModel: ProductViewModel
    private lateinit var shoppingViewModel: ShoppingViewModel

    /**
     * Lets the tab listener skip reloading when the selected position equals the one already
     * shown.
     */
    private var currentTabPosition: Int = 0
    /**
     * Used only in the non-zero screenFlag mode, where it is cleared when the field empties;
     * suggestionsListAdapter is the adapter attached to the field's drop-down.
     */
    internal var suggestionsAdapter: SuggestionsAdapter? = null
    private var suggestionsListAdapter: SearchSuggestionListAdapter? = null

    private val simpleName = SearchResultMainFragment::class.java.simpleName

    /**
     * Built in initView for the current screenFlag and used as a debouncer: message what=600 is
     * the only message it acts on.
     */
    private lateinit var handler: Handler

    internal var syncCallOption: Boolean = false

    private lateinit var mainActivityInterface: MainActivityInterface

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host context is an Activity that also
        // implements MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only queryString is saved; onViewStateRestored reads it back.
        outState.putString("queryString", queryString)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchResultMainLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        initView()
        onClickListener()
        return binding.root
    }

    /**
     * Runs after onCreateView. Because initView set arguments to null, a recreated fragment gets
     * its query back only through this path, and that happens after initView has already filled
     * the field and decided on the tabs, so it mainly affects later checks such as the keyboard
     * request in onResume.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        //Restore the data
        if (savedInstanceState != null && savedInstanceState.containsKey("queryString")) {
            queryString = savedInstanceState.getString("queryString")!!
            categoryCode =
                if (savedInstanceState.containsKey("merchandiseCategoryCode")) {
                    savedInstanceState.getString("merchandiseCategoryCode")!!
                } else ""
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.find_an_item_title, false, R.string.add_to_your_list)
        mainActivityInterface.subscribeClick(null)
        trackScreenView("Search Results", simpleName)

        // Opens the keyboard only when there is no query. The first requestFocus moves focus, and
        // the second returns whether the field holds it, which gates showSoftInput.
        if (queryString.isEmpty()) {
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()
            if (binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.requestFocus()) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }

        // Both branches set the same visibilities; only the hint text differs between the two
        // modes.
        if (screenFlag == 0) {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = View.GONE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderBarcode.visibility = View.VISIBLE
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint =
                localActivityContext.resources.getString(R.string.find_an_item)
        } else {
            binding.autocompleteViewHeaderLayoutInclude.tvDoneSearch.visibility = View.GONE
            binding
                .autocompleteViewHeaderLayoutInclude
                .autocompleteViewHeaderBarcode
                .visibility = View.VISIBLE

            //change hint text
            binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.hint =
                localActivityContext.resources.getString(R.string.add_to_your_list)
        }
    }

    override fun onStop() {
        // Clearing the field fires the text watcher with empty text, which clears the adapters,
        // sets queryString to "" and posts message 600; both handlers ignore an empty query, so
        // nothing is fetched.
        SearchQuery.setSearchQueryString("")
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText("")
        super.onStop()
    }

    override fun onDestroyView() {
        SearchQuery.setSearchQueryString("")
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setText("")
        super.onDestroyView()
    }

    private fun initView() {
        // Both view models are scoped to this fragment, and their factories supply the Application
        // (plus the shopping DAO for ShoppingViewModel).
        genericProductsDAO = AppDatabase.getDatabase(requireActivity().applicationContext).genericProductDAO()

        suggestionsAdapter = SuggestionsAdapter(localActivityContext, this)

        productViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(localActivityContext.application)
        )[ProductViewModel::class.java]

        val dao = AppDatabase.getDatabase((localActivityContext.application as Context)).shoppingDAO()
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.Factory(
                dao,
                localActivityContext.application
            )
        )[ShoppingViewModel::class.java]

        arguments?.let {
            // The query and category are read only when a queryString key exists, so the
            // two-argument getInstance skips this block and starts with an empty query.
            if (it.containsKey("queryString")) {
                queryString = it.getString("queryString")!!
                if (it.containsKey("merchandiseCategoryCode")) {
                    categoryCode = it.getString("merchandiseCategoryCode")!!
                    // trim { it <= ' ' } strips spaces and control characters. For example " NULL
                    // " trims to "NULL", matches "null" ignoring case and becomes "", while " 4711
                    // " keeps its untrimmed value.
                    categoryCode =
                        if (categoryCode.trim { it <= ' ' }.isEmpty()) {
                            ""
                        } else if (categoryCode.trim { it <= ' ' }.equals("null", ignoreCase = true)) {
                            ""
                        } else {
                            categoryCode
                        }
                }
                if (it.containsKey("id")) {
                    parentId = it.getSerializable("id") as FragmentId?
                }
            }
        }

        // Unlike the block above, this one reads id and the screen flag whether or not a query was
        // passed; a missing flag defaults to 0.
        arguments?.let {
            if (it.containsKey("id")) {
                parentId = it.getSerializable("id") as FragmentId?
            }
            screenFlag = it.getInt("productSearchScreenFlag",0)
        }

        // The mode is persisted to preferences, and arguments are dropped so a later initView on
        // the same instance does not re-apply the launch query.
        AppPreferences.save("SearchScreenFlag", screenFlag)
        arguments = null


        binding.tvSearchResultDone.visibility = View.GONE

        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderBarcode
            .visibility = View.VISIBLE
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .setText(queryString)
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .hint = localContext.resources.getString(R.string.find_an_item)

        suggestionsListAdapter = SearchSuggestionListAdapter(requireActivity(), ProductType.ETL_PRODUCT, this)
        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView.setAdapter(suggestionsListAdapter)

        // Handler.Callback returning false also lets Handler.handleMessage run, which does nothing
        // for a plain Handler. Mode 0 calls the suggestions API for any non-empty query (that
        // method then requires three characters); other modes require more than two characters and
        // show the progress spinner before launching the IO closure.
        handler = if (screenFlag == 0) {
            Handler(Looper.getMainLooper()) {
                if (it.what == 600) {
                    if (!TextUtils.isEmpty(queryString)) {
                        getProductSuggestionsAPICall(queryString)
                    }
                }
                false
            }
        } else {
            Handler(Looper.getMainLooper()) {
                if (it.what == 600) {
                    if (queryString.length > 2) {
                        binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                            View.VISIBLE

                        coroutineScope.launch(Dispatchers.IO, block = SearchResultMainFragmentInitViewClosure4x1(this))
                    }
                }

                false
            }
        }

        // An empty query keeps the tabs hidden; otherwise the tabs are shown and the search starts
        // at once, before initTabs adds the tabs.
        if (queryString.isEmpty()) {
            binding.globalTabLayoutInclude.globalTabs.visibility = View.GONE
        } else {
            binding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE
            onSearchClicked(queryString)
        }

        /*Adding Tabs View*/
        initTabs()

        // With the V4 menu, the bottom margin is 120 dp while the bottom sheet is visible and 60
        // dp when it is hidden, and the tabs, Done button and barcode icon get the theme's
        // colours.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden()) bottomViewAdjustOnV4(120) else bottomViewAdjustOnV4(60)
            binding.globalTabLayoutInclude.globalTabs.setTabTextColors(
                ContextCompat.getColor(localContext, R.color.textPrimary),
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            binding.tvSearchResultDone.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding.tvSearchResultDone.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
            binding
                .autocompleteViewHeaderLayoutInclude
                .autocompleteViewHeaderBarcode
                .setColorFilter(ContextCompat.getColor(localContext, R.color.iconColor))
        }
    }

    private fun initTabs() {
        var tabNames = intArrayOf(
            R.string.all_results,
            R.string.offers_only
        )

        // When the coupons menu is not available to the user, only the All Results tab is built,
        // so tab position 1 never exists.
        if (!ConfigurationOperations.menuAvailableToUser(
                resources.getString(R.string.coupons),
                requireContext()
            )
        ) {
            //go with full width
            tabNames = intArrayOf(R.string.all_results)
        }

        loadTabs(tabNames, 0)
    }


    private fun onClickListener() {
        binding
            .autocompleteViewHeaderLayoutInclude
            .tvDoneSearch
            .setOnClickListener(this)
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderBarcode
            .setOnClickListener(this)
        binding.tvSearchResultDone.setOnClickListener(this)

        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .addTextChangedListener(textWatcher)

        // Any editor action, not only search, submits the current text; categoryCode is cleared so
        // typed text is not limited to a category from an earlier suggestion. Returning true
        // consumes the action.
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .setOnEditorActionListener { _, _, _ ->
                categoryCode = ""
                onSearchClicked(binding
                    .autocompleteViewHeaderLayoutInclude
                    .autocompleteViewHeaderTextView.text.toString())
                true
            }

        // Clearing the text goes through the text watcher, which hides this button and the spinner
        // again.
        binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.setOnClickListener {
            binding
                .autocompleteViewHeaderLayoutInclude
                .autocompleteViewHeaderTextView
                .text.clear()
        }

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                // Only the expanded and collapsed states count as a visible sheet (120 dp margin);
                // hidden, dragging, settling and other states use 60 dp.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomViewAdjustOnV4(60)
                    } else {
                        bottomViewAdjustOnV4(120)
                    }
                }
            })
        }
    }

    private fun loadTabs(tabNames: IntArray, startingTabPosition: Int) {
        // Any earlier result in the shared holder is dropped before the tabs are built.
        SearchQuery.setSearchResult(null)
        currentTabPosition = startingTabPosition

        for (tab in tabNames) {
            val mTab = binding.globalTabLayoutInclude.globalTabs.newTab()
            mTab.text = localContext.resources.getString(tab)
            binding.globalTabLayoutInclude.globalTabs.addTab(mTab)
        }

        // The listener is added after the tabs, so the automatic selection of the first tab is not
        // reported; currentTabPosition already holds the starting position, which keeps them in
        // step.
        binding.globalTabLayoutInclude.globalTabs.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabPosition = tab.position
                    if (currentTabPosition != tabPosition) {
                        currentTabPosition = tabPosition
                        setCurrentTabFragment(currentTabPosition)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
    }

    /**
     * Position 0 shows all results, and every other position shows the coupons-only list. Each
     * call replaces the child with a new instance, which reads its data from SearchQuery.
     */
    private fun setCurrentTabFragment(currentTabPosition: Int) {
        binding.globalTabLayoutInclude.globalTabs.visibility = View.VISIBLE

        when (currentTabPosition) {
            0 -> replaceFragment(AllResultFragment.newInstance())
            else -> replaceFragment(CouponsOnlyFragment.newInstance())
        }
    }


    override fun onClick(v: View?) {
        // v!! throws if the click arrives with a null view. Both Done buttons clear the query and
        // arguments and pop the activity back stack; in mode 1 they also reset the bottom sheet.
        when (v!!.id) {
            R.id.tv_done_search, R.id.tv_search_result_done -> {
                queryString = ""
                SearchQuery.setSearchQueryString(queryString)
                if (arguments != null) {
                    requireArguments().clear()
                }
                arguments = null
                try {
                    requireActivity().supportFragmentManager.popBackStack()

                    if (screenFlag == 1) {
                        mainActivityInterface.resetBottomSheetShoppingList()
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        when (v.id) {
            R.id.autocomplete_view_header_barcode -> {
                openBarcodeScanner()
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        try {
            // The transaction runs only while the fragment is visible. commitNow applies it
            // synchronously, and the class simple name is used as the tag; any exception is
            // printed and the container keeps its old child.
            if (isVisible) {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.search_result_container,
                        fragment,
                        fragment.javaClass.simpleName
                    ).commitNow()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeFragments(tag: String) {
        // The fragment is removed only if it is found by tag and is currently visible;
        // commitAllowingStateLoss lets the removal go through even after state has been saved.
        childFragmentManager.findFragmentByTag(tag)?.let {
            if (it.isVisible) {
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        // Empty text clears whichever suggestion adapter the mode uses. Each change cancels the
        // pending message and posts a new one 600 ms later: typing "milk" with 100 ms between keys
        // leaves one message, 600 ms after the "k".
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            if (charSequence.isEmpty()) {
                if (screenFlag == 0) {
                    suggestionsListAdapter?.setProducts(ArrayList(), false)
                    suggestionsListAdapter?.notifyDataSetChanged()
                } else {
                    suggestionsAdapter?.updateList(ArrayList())
                    suggestionsAdapter?.notifyDataSetChanged()
                }
            }

            if (charSequence.isNotEmpty()) {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility = View.VISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility = View.VISIBLE
            } else {
                binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                    View.INVISIBLE
                binding.autocompleteViewHeaderLayoutInclude.ivClearSearchText.visibility = View.INVISIBLE
            }

            queryString = charSequence.toString()
            handler.removeMessages(600)
            handler.sendEmptyMessageDelayed(600, 600)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }

    private fun getProductSuggestionsAPICall(search: String) {
        // Queries shorter than three characters are ignored. ViewModelProvider with this owner
        // returns the existing ProductViewModel, so the factory is used only if none exists yet;
        // the store id and a limit of 15 are passed as strings.
        if (search.length >= 3) {
            val summaryViewModel = ViewModelProvider(
                this, ProductViewModel.Factory(this.requireActivity().application)
            )[ProductViewModel::class.java]

            summaryViewModel.getProductSuggestions(getBrowseStoreId().toString(), search, "15")

            // Results come through LiveData tied to the view lifecycle, so updates stop once the
            // view is destroyed.
            summaryViewModel.productsListObserver.observe(viewLifecycleOwner) {
                refreshProductList(it)
            }
        }
    }

    private fun refreshProductList(searchProductArrayList: ArrayList<ProductModel>?) {
        try {
            if (searchProductArrayList != null && searchProductArrayList.size > 0) {
                val list = ArrayList<DatabaseProductModel>()
                // The first element is removed from the caller's list before mapping, so a
                // response of four products shows three suggestions; a null or empty list leaves
                // the adapter and spinner unchanged.
                searchProductArrayList.removeAt(0)
                for (searchProduct in searchProductArrayList) {
                    searchProduct.setTitle(false)
                    list.add(DatabaseProductModel(searchProduct))
                }
                // The adapter and spinner are updated on the UI thread; any exception is printed
                // and the suggestions stay as they were.
                requireActivity().runOnUiThread {
                    suggestionsListAdapter?.setProducts(list, true)
                    suggestionsListAdapter?.notifyDataSetChanged()
                    binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderProgress.visibility =
                        View.INVISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuggestionItemClicked(feedData: DatabaseProductModel, position: Int) {
        // setText also fires the text watcher, which sets queryString to the product name and
        // schedules a debounced suggestion fetch; the cursor is moved to the end before the search
        // is submitted.
        categoryCode = feedData!!.getMerchandiseCategoryCode()
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .setText(feedData.getUnquotedName())
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .setSelection(
                binding
                    .autocompleteViewHeaderLayoutInclude
                    .autocompleteViewHeaderTextView
                    .text.length
            )
        onSearchClicked(feedData.getUnquotedName())
    }

    override fun <T> searchItemListener(searchList: ArrayList<T>) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with data and RESULT_OK are handled. Request 1001 opens the returned
        // product's details unless addToList is true; other request codes go to the superclass,
        // and exceptions are printed and sent to Crashlytics.
        if (data != null && (resultCode == Activity.RESULT_OK)) {
            try {
                if (requestCode == 1001) {
                    val product = data.getParcelableExtra<ProductModel>("product")
                    val addToList = data.getBooleanExtra("addToList", false)
                    if (!addToList && product != null) {
                        ProductOperations.openProductDetails(childFragmentManager, product,
                            object : DialogDismissListener {
                                override fun dismissed(returnData: Any?) { }
                                // Opening further details reuses this same listener, so nested
                                // detail and coupon dialogs keep working from each new dialog.
                                override fun openDetails(product: ProductModel, productType: ProductType) {
                                    //Opening the details of the products.
                                    ProductOperations.openProductDetails(
                                        childFragmentManager, product, this
                                    )
                                }
                                override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                                    super.openCouponsDetail(couponList)
                                    CouponOperations.openCouponDetailDialog(childFragmentManager, couponList, null)
                                }
                                override fun openCoupons(couponsList: ArrayList<ProductModel>){
                                    CouponOperations.openCouponDetailDialog(
                                        couponsList,
                                        childFragmentManager, null
                                    )
                                }
                            }
                        )
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun onSearchClicked(search: String) {
        binding
            .autocompleteViewHeaderLayoutInclude
            .autocompleteViewHeaderTextView
            .dismissDropDown()

        SoftKeyboard.hide(localActivityContext)

        mainActivityInterface.toggleLoader(true, resources.getString(R.string.suggestions_loader_text))

        // The loader is switched on here, and the work continues in the closure on the IO
        // dispatcher, which receives a counter starting at 0, this fragment and the search text.
        val ref = AtomicReference<Int?>(0)
        coroutineScope.launch(
            Dispatchers.IO,
            block = SearchResultMainFragmentOnSearchClickedClosure(ref, this, search)
        )
    }

    private fun getAllProductByText(searchText: String) {
        // Texts of two or fewer characters do nothing. SearchQuery takes queryString, the field's
        // mirror, rather than searchText, and the request asks for up to 1000 products filtered by
        // categoryCode.
        if (searchText.length > 2) {
            SearchQuery.setSearchQueryString(queryString)

            SoftKeyboard.hide(binding.autocompleteViewHeaderLayoutInclude.autocompleteViewHeaderTextView, requireContext())

            mainActivityInterface.toggleLoader(true, resources.getString(R.string.suggestions_loader_text))
            val fullSearchCaller = ViewModelProvider(
                this,
                ProductViewModel.Factory(
                    this.requireActivity().application
                )
            )[ProductViewModel::class.java]
            fullSearchCaller.getAllProductsByText(
                getBrowseStoreId().toString(),
                listId().toString(),
                categoryCode,
                searchText,
                "1000"
            )

            fullSearchCaller.fullSearchObserver.observe(viewLifecycleOwner) {
                mainActivityInterface.toggleLoader(false, "")
                // On success the result is shared through SearchQuery and tab 0 is selected; if
                // tab 0 was already selected the listener does nothing, so
                // setCurrentTabFragment(0) is called explicitly to show the new data. On failure
                // the result is cleared and the current tab is rebuilt only if the fragment is
                // visible.
                if (it != null && it.isSuccessful()) {

                    SearchQuery.setSearchResult(it)

                    val mTab = binding.globalTabLayoutInclude.globalTabs.getTabAt(0)
                    mTab?.select()

                    setCurrentTabFragment(0) //allResult tab

                } else {
                    //no data found
                    SearchQuery.setSearchResult(null)
                    if(isVisible) setCurrentTabFragment(currentTabPosition)
                }
            }

            binding.tvSearchResultDone.visibility = View.VISIBLE
        }
    }

    private fun getCoupons(searchText: String) {
        mainActivityInterface.toggleLoader(true,localContext.resources.getString(R.string.suggestions_loader_text))
        // Each emission of the coupon LiveData closes the drop-down and runs the full search
        // again.
        CouponRepository.INSTANCE.getCoupon(localContext).observe(binding.lifecycleOwner as SearchResultMainFragment) {
            binding.
            autocompleteViewHeaderLayoutInclude.
            autocompleteViewHeaderTextView
                .dismissDropDown()
            getAllProductByText(searchText)
        }
    }


    private fun getCoupons(storeDataVersionModel: StoreDataVersionModel, searchText: String) {
        mainActivityInterface.toggleLoader(true, localContext.resources.getString(R.string.suggestions_loader_text))
        // After coupons load, the server version is stamped with the current time as the coupon
        // sync time and saved to preferences before the search runs.
        CouponRepository.INSTANCE.getCoupon(localContext).observe(binding.lifecycleOwner as SearchResultMainFragment) {
            storeDataVersionModel.couponsVersionSync =
                DateOperations.getTodayDateTime(ConstantsValues.VERSION_DATE_FORMAT.toPattern())
            AppPreferences.saveObject(storeDataVersionModel, "storeDataVersion")
            getAllProductByText(searchText)
        }
    }

    /**
     * When the version call returns null, no observer is attached and no search runs.
     */
    internal fun checkDataVersionAndLoadCoupons(syncCallFlag: Boolean, searchText: String) {
        val versionCall = StoreDataVersionCheck.dataVersionApiCall(localContext)

        versionCall?.observe(binding.lifecycleOwner as SearchResultMainFragment) { response ->
            if (response != null && response.isSuccessful()) {
                val storeDataVersionModelFromServer = response.getResponseObject(
                    "storeDataVersion", StoreDataVersionModel::class.java
                )
                Logger.d(simpleName, "storeDataVersion: ${Gson().toJson(storeDataVersionModelFromServer)}")

                val oldStoreDataVersionFromPref = AppPreferences.getObject(
                    "storeDataVersion", StoreDataVersionModel::class.java
                )
                Logger.d(simpleName, "oldVersions: ${Gson().toJson(oldStoreDataVersionFromPref)}")

                // When the server returns a version model, stored versions are updated only if an
                // older copy exists, and the coupon check compares against an empty model when
                // none is stored. A true result always refreshes coupons and saves the stamp;
                // otherwise syncCallFlag picks a plain coupon reload or a direct search, as it
                // does for a missing model or a failed response.
                if (storeDataVersionModelFromServer != null) {
                    if (oldStoreDataVersionFromPref != null) {
                        StoreDataVersionCheck.updateStoreDataVersionOnPreference(
                            storeDataVersionModelFromServer, oldStoreDataVersionFromPref, localContext
                        )
                    }

                    if (StoreDataVersionCheck.versionCheckForCoupon(
                            storeDataVersionModelFromServer, oldStoreDataVersionFromPref ?: StoreDataVersionModel()
                        )
                    ) {
                        getCoupons(storeDataVersionModelFromServer, searchText)
                    } else {
                        if (syncCallFlag) {
                            getCoupons(searchText)
                        } else {
                            getAllProductByText(searchText)
                        }
                    }
                } else {
                    if(syncCallFlag){
                        getCoupons(searchText)
                    } else{
                        getAllProductByText(searchText)
                    }
                }
            } else {
                if(syncCallFlag){
                    getCoupons(searchText)
                } else{
                    getAllProductByText(searchText)
                }
            }
        }
    }


    override fun onItemClicked(objData: Any?, view: View, position: Int) {
        when (view.id) {
            // objData must be castable to both GenericProductsModel and ProductModel, or the click
            // throws ClassCastException.
            R.id.cb_suggestion_list_item -> {
                val product = objData as GenericProductsModel
                product.updateFreeText()
                ShoppingOperations.addProductWithApi(
                    GetProductType.get(
                        objData as ProductModel
                    ), product, ProductSource.SEARCH, listId(), localActivityContext, this, shoppingViewModel
                ).observe(this) {
                    // After the add call emits, the shopping-list badge is updated 600 ms later,
                    // and only when the V4 menu is enabled.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (ConfigurationOperations.whiteLabelConfig(localActivityContext).isEnableV4Menu) {
                            mainActivityInterface.updateCountOnShoppingListBadge(true)
                        }
                    }, 600)

                }
            }
        }
    }

    companion object {
        /**
         * A null parentId is stored as DashboardFragment, and the category key is written only
         * when categoryCode is not null.
         */
        fun getInstance(searchQuery: String?, categoryCode: String?, parentId: FragmentId?, screenFlag: Int):
                SearchResultMainFragment {
            val bundle = Bundle()
            bundle.putString("queryString", searchQuery)
            categoryCode?.let { bundle.putString("merchandiseCategoryCode", it) }
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragment)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            val fragment = SearchResultMainFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * No query key is written, so the screen opens with an empty field, hidden tabs and the
         * keyboard requested.
         */
        fun getInstance(screenFlag: Int, parentId: FragmentId?): SearchResultMainFragment {
            val bundle = Bundle()
            bundle.putSerializable("id", parentId ?: FragmentId.DashboardFragment)
            bundle.putInt("productSearchScreenFlag", screenFlag)
            val fragment = SearchResultMainFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun bottomViewAdjustOnV4(pixelVal: Int) {
        // Converts dp to pixels with rounding: 60 dp at density 2.0 gives 120.5, stored as 120 px,
        // and 120 dp at density 3.0 gives 360.5, stored as 360 px.
        val mScale: Float = localActivityContext.resources.displayMetrics.density
        val mPl = (pixelVal * mScale + 0.5f)
        // The container's layout params are replaced with new match-parent FrameLayout params that
        // carry only the bottom margin.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, mPl.toInt())
        binding.llSearchResultMainContainer.layoutParams = params
    }
}
