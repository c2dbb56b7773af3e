/*
 * Shows a full-screen dialog of ad-flyer products, with one top tab per weekly ad flyer and, under
 * it, a category tab strip tied to a ViewPager of product pages. Selecting a flyer tab or typing
 * in the search box re-runs a local database query for the selected flyer, filtered by the search
 * text. Each query runs in the shared IO coroutine scope and passes its rows to a closure object
 * run on the main thread. initView must run before loadProducts, because it creates the lateinit
 * lists. The dismiss listener is held in the companion object and is told when the dialog closes.
 */
package com.weldevik.modules.flyer

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.weldevik.R
import com.weldevik.apicaller.ProductViewModel
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogFragmentFlyerProductsBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.models.WeeklyAdFlyerModel
import com.weldevik.modules.product.ProductViewPagerAdapter
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.FlyerDAO
import com.weldevik.storage.database.FlyerProductsDAO
import com.weldevik.ui.WeldevikSearchView
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlyerProductsDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener,
    WeldevikSearchView.OnSearchQueryListener, TabLayout.OnTabSelectedListener, DialogDismissListener {
    /**
     * Passed as the class name to trackScreenView in onResume.
     */
    private val simpleName = FlyerProductsDialogFragment::class.java.simpleName
    /**
     * Parent of every coroutine launched through coroutineScope, so all of this fragment's
     * background work shares one Job.
     */
    private val parentJob = Job()
    /**
     * Launches made through this scope default to the IO dispatcher; UI work is switched back with
     * withContext(Main) or runOnUiThread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    lateinit var binding: DialogFragmentFlyerProductsBinding
    lateinit var flyerDAO: FlyerDAO
    private lateinit var flyerProductDAO: FlyerProductsDAO
    /**
     * Set only by dismissed() when a child dialog returns a Boolean; any other result leaves it
     * unchanged.
     */
    private var productUpdated = false

    /**
     * loadProducts builds one category tab and one pager page per entry; when this list is empty
     * it shows the error view instead.
     */
    lateinit var uniqueCategory: ArrayList<String>
    lateinit var uniqueTags: ArrayList<String>
    private lateinit var finalCategoryNames: ArrayList<String>

    companion object {
        // Kept in the companion, so all instances share it and the latest getInstance call
        // replaces any earlier listener.
        private var dialogDismissListener: DialogDismissListener? = null
        fun getInstance(dismissListener: DialogDismissListener?): FlyerProductsDialogFragment {
            dialogDismissListener = dismissListener
            return FlyerProductsDialogFragment()
        }
    }

    /**
     * Can be called from IO coroutines because the work is posted to the UI thread; if the
     * fragment has no activity, requireActivity throws and the exception is only printed.
     */
    fun showLoader(visible: Boolean) {
        try {
            requireActivity().runOnUiThread(Runnable {
                if (visible) {
                    binding.globalProgressDialogInclude.coreProgressBarLayout.setVisibility(
                        View.VISIBLE
                    )
                    binding.globalProgressDialogInclude.coreProgressBar.setVisibility(View.VISIBLE)
                    binding.globalProgressDialogInclude.coreProgressBar.smoothToShow()
                    // Hide the loader if it is still showing after 50 seconds
                    Handler(Looper.getMainLooper()).postDelayed(Runnable {
                        // The delayed check touches the views only if the loader layout is still
                        // on screen, so a loader that is already hidden is left alone.
                        if (binding.globalProgressDialogInclude.coreProgressBarLayout.isShown) {
                            binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                            binding.globalProgressDialogInclude.coreProgressBar.setVisibility(View.GONE)
                            binding.globalProgressDialogInclude.coreProgressBarLayout.setVisibility(
                                View.GONE
                            )
                        }
                    }, 50000)
                } else {
                    binding.globalProgressDialogInclude.coreProgressBar.smoothToHide()
                    binding.globalProgressDialogInclude.coreProgressBar.setVisibility(View.GONE)
                    binding.globalProgressDialogInclude.coreProgressBarLayout.setVisibility(
                        View.GONE
                    )
                }
            })
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Rebuilds the flyer tabs and stores each WeeklyAdFlyerModel in its tab's tag; onTabSelected
     * and onQueryTextChange cast that tag back. Selecting tab 0 loads its data even when it is
     * already selected, because onTabReselected forwards to onTabSelected. A null or empty list
     * shows the error view and hides the loader.
     */
    fun setCategoryTabs(weeklyAdFlayers: ArrayList<WeeklyAdFlyerModel>?) {
        if (weeklyAdFlayers != null && weeklyAdFlayers.size > 0) {
            binding.tabFlyerProducts.globalTabs.removeAllTabs()
            for (weeklyAdFlyer in weeklyAdFlayers) {
                val tab = binding.tabFlyerProducts.globalTabs.newTab()
                tab.text = weeklyAdFlyer.adFlyerTypeName
                tab.tag = weeklyAdFlyer
                binding.tabFlyerProducts.globalTabs.addTab(tab)
            }
            val tab: TabLayout.Tab? = binding.tabFlyerProducts.globalTabs.getTabAt(0)
            tab?.select()
        } else {
            showError(true)
            showLoader(false)
        }
    }

    /**
     * Shows exactly one of the error content and the product pager.
     */
    private fun showError(errorVisible: Boolean) {
        if (errorVisible) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.VISIBLE)
            binding.vpDialogFragmentFlyerProducts.setVisibility(View.GONE)
        } else {
            binding.vpDialogFragmentFlyerProducts.setVisibility(View.VISIBLE)
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)
        }
    }


    /**
     * Creates new, empty lists and wires the listeners. It runs each time fetchWeeklyFlyers
     * receives a result.
     */
    fun initView() {
        this.uniqueCategory = ArrayList()
        this.uniqueTags = ArrayList()
        finalCategoryNames = ArrayList()

        binding.localSearchViewInclude.localSearchBarcode.setVisibility(View.GONE)

        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.setVisibility(View.GONE)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)


        // The title is the title-cased ad_flyer string plus "s". The search hint joins search_in
        // and this title with a space and lowercases the whole text; for example, "Search in" and
        // "Ad Flyers" give "search in ad flyers".
        val flyers = ChangeCase.toTitleCase(requireActivity().resources.getString(R.string.ad_flyer)) + "s"
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.setText(flyers)
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.setText(ChangeCase.toTitleCase(binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.getText()
            .toString()))
        binding.tabFlyerProducts.globalTabs.setTabMode(TabLayout.MODE_SCROLLABLE)
        // With autoRefresh set to true, the category TabLayout refills its tabs from the pager
        // adapter whenever that adapter changes.
        binding.tlDialogFragmentFlyerProducts.setupWithViewPager(binding.vpDialogFragmentFlyerProducts, true)
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.setText(requireContext().resources.getString(R.string.no_record_found))
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)
        binding.localSearchViewInclude.localSearchViewInput.setHint(
            String.format(
                "%s %s",
                resources.getString(R.string.search_in),
                flyers
            ).lowercase(Locale.ROOT)
        )
        // Focuses the search box so the user can type as soon as the view is set up.
        binding.localSearchViewInclude.localSearchViewInput.requestFocus()
        onClickListener()
    }


    private fun onClickListener() {
        binding.localSearchViewInclude.localSearchViewInput.setOnQueryTextListener(this)
        binding.tabFlyerProducts.globalTabs.addOnTabSelectedListener(this)
        binding.getRoot().setOnTouchListener(OnSwipeTouchListener(requireContext(), this))
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)

    }

    /**
     * The DAOs are assigned before the IO closure is launched, so they are ready before any
     * background work that uses them starts. totalItems is a mutable holder starting at 0 that is
     * handed to the closure.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DialogFragmentFlyerProductsBinding.inflate(inflater, container, false)

        flyerDAO = AppDatabase.getDatabase(requireContext()).flyerDAO()
        flyerProductDAO = AppDatabase.getDatabase(requireContext()).flyerProductsDAO()

        val totalItems = AtomicReference<Int?>(0)
        coroutineScope.launch(
            Dispatchers.IO,
            block = FlyerProductsDialogFragmentOnCreateViewClosure(totalItems, this)
        )

        return binding.root
    }

    /**
     * The loader stays visible until main-thread code hides it. The cast requires getFlyers to
     * return an ArrayList; any other List type throws ClassCastException.
     */
    fun fetchCategoryTabs() {
        showLoader(true)
        coroutineScope.launch(Dispatchers.IO) {
            val flyers: ArrayList<WeeklyAdFlyerModel> = flyerDAO.getFlyers() as ArrayList<WeeklyAdFlyerModel>
            withContext(
                Dispatchers.Main,
                FlyerProductsDialogFragmentFetchCategoryTabsClosure1x1(flyers, this@FlyerProductsDialogFragment)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("Flyer Products Dialog", simpleName)
    }

    /**
     * Builds a transparent, full-screen dialog with the slide animation. The empty LinearLayout is
     * only a placeholder content view; DialogFragment places the view returned by onCreateView in
     * the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ll = LinearLayout(requireActivity())
        ll.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog =
            Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(ll)
        dialog.window
        // The window is non-null here because setContentView has already been called on a plain
        // Dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val wlp = dialog.window!!.attributes
        wlp.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.dialog_fragment_close) {
            dismiss()
        }
    }

    /**
     * The shared listener, if any, always receives true, whatever productUpdated holds.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super<CoreDialogFragment>.onDismiss(dialog)
        if (dialogDismissListener != null) {
            dialogDismissListener!!.dismissed(true)
        }
    }

    /**
     * Only a downward swipe on the root view closes the dialog; the other swipe directions do
     * nothing.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    /**
     * Does nothing while offline: no loader and no error are shown. Each result from the observer
     * hides the loader and runs initView again, but the flyer tabs are read from the database only
     * when the result is non-null.
     */
    fun fetchWeeklyFlyers() {
        if (networkOn()) {
            showLoader(true)
            val storesViewModel: StoresViewModel = ViewModelProvider(
                this,
                StoresViewModel.Factory(requireActivity().application)
            )[StoresViewModel::class.java]
            storesViewModel.getWeeklyAdFlyersByType(
                getBrowseStoreId(),
                listId(),
                requireContext()
            )
            // Observes with viewLifecycleOwner, so the observer is removed when this fragment's
            // view is destroyed.
            storesViewModel.weeklyFlyerObserver.observe(viewLifecycleOwner, Observer {
                showLoader(false)
                initView()
                if (it != null) {
                    fetchCategoryTabs()
                }
            })
        }
    }

    /**
     * When the products result is non-empty, the current tab is selected again. That fires
     * onTabReselected, which reloads the selected flyer from the database.
     */
    fun getFlyerProductList(weeklyFlyerId: Long) {
        val productViewModel: ProductViewModel = ViewModelProvider(
            this,
            ProductViewModel.Factory(requireActivity().application)
        )[ProductViewModel::class.java]
        productViewModel.getWeeklyAdFlyerProducts(
            getBrowseStoreId(),
            weeklyFlyerId,
            listId(),
            requireContext()
        )
        // Unlike fetchWeeklyFlyers, this observer is tied to the fragment's own lifecycle rather
        // than to its view.
        productViewModel.myAdFlyerObserver.observe(this, Observer {
            if (it != null && it.size > 0) {
                val tab: TabLayout.Tab? = binding.tabFlyerProducts.globalTabs.getTabAt(
                    binding.tabFlyerProducts.globalTabs.getSelectedTabPosition()
                )
                tab?.select()
            }
        })
    }


    /**
     * newText is not used; getDatabaseTagsByWeeklyAd reads the text from the search view itself.
     */
    override fun onQueryTextChange(newText: String?) {
        val tab: TabLayout.Tab? = binding.tabFlyerProducts.globalTabs.getTabAt(
            binding.tabFlyerProducts.globalTabs.getSelectedTabPosition()
        )
        if (tab != null) {
            getDatabaseTagsByWeeklyAd(tab.tag as WeeklyAdFlyerModel)
        }
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            getDatabaseTagsByWeeklyAd(it.tag as WeeklyAdFlyerModel)
        }
    }

    /**
     * The search text is read on the main thread before the launch and wrapped in % signs, giving
     * a contains-style LIKE pattern. For example, "milk" becomes "%milk%".
     */
    fun getDatabaseTagsByWeeklyAd(weeklyAdFlayer: WeeklyAdFlyerModel) {
        showLoader(true)
        val searchText: String? = binding.localSearchViewInclude.localSearchViewInput.getSearchText()
        coroutineScope.launch(Dispatchers.IO) {
            val tagList = flyerProductDAO.getFlyerTagListByWeeklyId(
                weeklyAdFlayer.weeklyAdFlyerId,
                "%" + searchText + "%"
            )
            // The !! throws NullPointerException inside the coroutine if the DAO returns null.
            withContext(
                Dispatchers.Main,
                FlyerProductsDialogFragmentGetDatabaseTagsByWeeklyAdClosure1x1(
                    tagList!!,
                    this@FlyerProductsDialogFragment,
                    weeklyAdFlayer
                )
            )
        }
    }

    /**
     * Uses the same contains pattern as the tag query and passes the raw searchText on to the
     * closure, so the query and the pager are given the same search text.
     */
    fun getDatabaseCategoryByWeeklyAd(weeklyAdFlayer: WeeklyAdFlyerModel) {
        val searchText: String = binding.localSearchViewInclude.localSearchViewInput.getSearchText()
        coroutineScope.launch(Dispatchers.IO) {
            val categoryNames = flyerProductDAO.getFlyerCategoryByWeeklyId(
                weeklyAdFlayer.weeklyAdFlyerId,
                "%" + searchText + "%"
            )
            withContext(
                Dispatchers.Main,
                FlyerProductsDialogFragmentGetDatabaseCategoryByWeeklyAdClosure1x1(
                    this@FlyerProductsDialogFragment,
                    categoryNames!!,
                    weeklyAdFlayer,
                    searchText
                )
            )
        }
    }

    /**
     * Clears the category tabs and adds one tab per uniqueCategory entry in list order. It then
     * sets a new ProductViewPagerAdapter for the selected flyer, sorted by "categorySortKey" and
     * filtered by searchQuery. An empty uniqueCategory only clears the tabs and shows the error
     * view.
     */
    fun loadProducts(weeklyAdFlayer: WeeklyAdFlyerModel, searchQuery: String) {
        if (uniqueCategory.size > 0) {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.setVisibility(View.GONE)
            binding.tlDialogFragmentFlyerProducts.removeAllTabs()
            for (category in uniqueCategory) {
                val tab = binding.tlDialogFragmentFlyerProducts.newTab()
                tab.text = category
                binding.tlDialogFragmentFlyerProducts.addTab(tab)
            }
            binding.tlDialogFragmentFlyerProducts.setTabGravity(TabLayout.GRAVITY_START)
            binding.tlDialogFragmentFlyerProducts.visibility = View.VISIBLE

            val productViewPagerAdapter = ProductViewPagerAdapter(
                uniqueCategory,
                "categorySortKey",
                searchQuery, ProductSource.ADFLYERSHOPPING,
                childFragmentManager, notifyHeader,
                weeklyAdFlayer.weeklyAdFlyerId
            )
            binding.vpDialogFragmentFlyerProducts.setAdapter(productViewPagerAdapter)
            // Keeps the category tab strip in step with swipes: each page position selects the tab
            // at the same index.
            binding.vpDialogFragmentFlyerProducts.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    val tab: TabLayout.Tab? = binding.tlDialogFragmentFlyerProducts.getTabAt(
                        position
                    )
                    tab?.select()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            showError(false)
            showLoader(false)
        } else {
            binding.tlDialogFragmentFlyerProducts.removeAllTabs()
            showError(true)
            showLoader(false)
        }
    }

    /**
     * Gives the IO closure the flyer id, the model and a fresh holder starting at 0.
     */
    fun getFlyerProducts(weeklyAdFlayer: WeeklyAdFlyerModel) {
        val totalItems = AtomicReference<Int?>(0)
        val weeklyAdFlyerId: Long = weeklyAdFlayer.weeklyAdFlyerId
        coroutineScope.launch(
            Dispatchers.IO,
            block = FlyerProductsDialogFragmentGetFlyerProductsClosure(
                totalItems,
                this,
                weeklyAdFlyerId,
                weeklyAdFlayer
            )
        )
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {}

    /**
     * Passes this fragment as the details dialog's dismiss listener, so the details dialog's
     * result comes back through dismissed().
     */
    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(childFragmentManager, product, this)
    }

    override fun openCouponsDetail(list: ArrayList<CouponModel>?) {
        super<DialogDismissListener>.openCouponsDetail(list)
    }

    /**
     * Results that are not Boolean, including null, are ignored.
     */
    override fun dismissed(returnData: Any?) {
        if (returnData != null && returnData is Boolean) {
            productUpdated = returnData
        }
    }

    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, returnToHome: Boolean) {
        super<DialogDismissListener>.dismissedReturnToHome(model, type, returnToHome)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Treats a reselect as a select, so tapping the current flyer tab runs the database query
     * again.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        onTabSelected(tab)
    }


    override fun onSwipeLeft() {}

    override fun onSwipeRight() {}

    override fun onSwipeTop() {}

    override fun afterTextChanged(newText: String?) {}

    /**
     * Returns false on submit; results are filtered in onQueryTextChange.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
