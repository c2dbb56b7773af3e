/*
 * Runs the My Wallet screen. onAttach keeps the host activity, onCreateView inflates the binding
 * and reads the white-label config, and onViewCreated calls loadView to build the tabs and start
 * the network calls. The clipped-coupon and wallet-balance observers store their results in the
 * coupons field and in WalletBalanceStore.instance, then call refreshSelectedTab. loadCoupons,
 * loadRedeemed and setBalanceTabData share one layout, each hiding the others' views and showing
 * either a list or the shared empty-state message. A coupon's check area leads to clipCoupon and
 * then addCouponToShoppingList, and a completed redeem shows a barcode and reloads the balance.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.FragmentMyWalletBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.models.WalletBalanceModel
import com.weldevik.models.WalletDetailsModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.JsonNames
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * My Wallet: the wallet balance with its transactions (redeemable at checkout), the clipped coupons
 * and the redeemed ones, each in a tab
 */
class MyWalletFragment : WeldevikFragment(), WalletListAdapter.WalletItemClickedListener, DialogDismissCallback,
    View.OnClickListener {

    /**
     * Screen-class name passed with each trackScreenView call.
     */
    private val simpleName = MyWalletFragment::class.java.simpleName
    private lateinit var binding: FragmentMyWalletBinding
    private lateinit var mainActivityInterface: MainActivityInterface
    internal lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var shoppingViewModel: ShoppingViewModel
    lateinit var couponDAO: CouponDAO
    /**
     * Null until the first clipped-coupons response arrives. loadCoupons and loadRedeemed treat
     * null as an empty list.
     */
    private var coupons: ArrayList<CouponModel>? = null
    /**
     * Set only when showCouponList has coupons to show. Before that it is null, so the safe calls
     * on it do nothing.
     */
    private var walletListAdapter: WalletListAdapter? = null
    /**
     * Read in onCreateView. initTabs and loadView use its isWalletBalanceShow, so it has to be set
     * before loadView runs.
     */
    private var config: ConfigModel? = null

    /**
     * Hides the barcode, the balance header and sub-header, and the balance list first, because
     * the same layout also serves the balance tab. The empty-state text is set before the size
     * check so the right message is ready either way. A non-empty list gets a fresh adapter and
     * linear layout manager on each call.
     */
    private fun showCouponList(couponList: ArrayList<CouponModel>, emptyMessage: Int) {
        binding.llMainBarcodeLayout.visibility = View.GONE
        binding.layoutWalletBalanceHeaderInclude.root.visibility = View.GONE
        binding.layoutWalletBalanceSubHeaderInclude.root.visibility = View.GONE
        binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(emptyMessage)
        if (couponList.size > 0) {
            walletListAdapter = WalletListAdapter(localActivityContext.applicationContext, couponList, this)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager = LinearLayoutManager(localContext)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter = walletListAdapter
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.VISIBLE
        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        }
    }

    fun loadCoupons() {
        // A null coupons field, as before the first response, shows the no-clipped-coupons
        // message.
        showCouponList(coupons ?: ArrayList(), R.string.no_clipped_coupons)
        trackScreenView("My Offer Clipped", simpleName)
    }

    fun loadRedeemed() {
        val redeemed = ArrayList<CouponModel>()
        // Keeps only entries flagged isRedeemed. From five coupons with two redeemed, the list
        // shows those two.
        coupons?.let { list -> redeemed.addAll(list.filter { it.isRedeemed }) }
        showCouponList(redeemed, R.string.no_coupons_redeemed)
        trackScreenView("My Offer Redeemed", simpleName)
    }

    /**
     * Balance tab: the current balance, the total earned and the balance transactions
     */
    fun setBalanceTabData() {
        // Both values come from WalletBalanceStore, which getWalletBalanceAPICall fills. Before
        // that, the balance reads 0.0 and the list is empty.
        val walletDetails: WalletDetailsModel? = WalletBalanceStore.instance.walletDetailsBean
        val balances: ArrayList<WalletBalanceModel> = WalletBalanceStore.instance.walletBalanceList ?: ArrayList()
        val currentBalance = walletDetails?.walletBalance ?: 0.0
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        binding.layoutWalletBalanceHeaderInclude.root.visibility = View.VISIBLE
        binding.layoutWalletBalanceSubHeaderInclude.root.visibility = View.VISIBLE
        binding.layoutWalletBalanceHeaderInclude.tvWalletCurrentBalance.text = String.format("$%.2f", currentBalance)
        // Redeem stays disabled when the balance is zero or missing.
        binding.layoutWalletBalanceHeaderInclude.btnRedeem.isEnabled = currentBalance > 0.0
        // Only positive amounts count as earned: amounts 5.0, -2.0 and 3.5 give "$8.50".
        binding.layoutWalletBalanceSubHeaderInclude.tvTotalEarnedBalance.text =
            String.format("$%.2f", balances.filter { it.amount > 0.0 }.sumOf { it.amount })
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = localContext.resources.getString(R.string.no_data_found)
        // Uses the same empty-state view as the coupon tabs, now carrying the no-data message.
        if (balances.size > 0) {
            binding.recycleViewVerticalLayoutBalances.recycleViewVertical.layoutManager = LinearLayoutManager(localContext)
            binding.recycleViewVerticalLayoutBalances.recycleViewVertical.adapter = BalanceListAdapter(balances, localContext, null)
            binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.VISIBLE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
        } else {
            binding.recycleViewVerticalLayoutBalances.recycleViewVertical.visibility = View.GONE
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        }
        trackScreenView("My Wallet Balance", simpleName)
    }

    // Re-runs the selected tab's loading once new data has come
    private fun refreshSelectedTab() {
        // With no tab selected, the position is -1 and getTabAt returns null, so nothing happens.
        binding.globalTabs.getTabAt(binding.globalTabs.selectedTabPosition)?.select()
    }

    private fun initTabs() {
        // Clearing tabs and listeners first keeps repeated calls from stacking duplicate tabs or a
        // second listener.
        binding.globalTabs.removeAllTabs()
        binding.globalTabs.clearOnTabSelectedListeners()
        val titles = ArrayList<String>()
        // The wallet tab exists only when the config allows it. That gives three tabs with it and
        // two (clipped, purchased) without, so index 0 changes meaning.
        if (config?.isWalletBalanceShow == true) titles.add(localContext.resources.getString(R.string.my_wallet))
        titles.add(localContext.resources.getString(R.string.clipped))
        titles.add(localContext.resources.getString(R.string.purchased))
        val tabTitles = titles.toTypedArray()
        binding.globalTabs.tabGravity = TabLayout.GRAVITY_START
        for (tabTitle in tabTitles) {
            val tab = binding.globalTabs.newTab()
            tab.text = tabTitle
            // Added unselected, so no selection happens before the listener below is attached.
            binding.globalTabs.addTab(tab, false)
        }
        binding.globalTabs.addOnTabSelectedListener(MyWalletFragmentInitTabsClosure(tabTitles, this, config))
        // Selecting tab 0 only after the listener is attached lets the listener receive the first
        // selection.
        binding.globalTabs.getTabAt(0)?.select()
    }

    private fun getClippedCouponsAPICall() {
        // Scoped to this fragment, so repeated calls get the same view model instance.
        val couponVm = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application))[CouponViewModel::class.java]
        couponVm.getClippedCouponsVMProcess(getBrowseStoreId().toString(), listId().toString())
        // Stores the list, then reselects the current tab.
        couponVm.couponListObserver?.observe(viewLifecycleOwner) { clippedCoupons ->
            coupons = clippedCoupons
            refreshSelectedTab()
        }
    }

    private fun getWalletBalanceAPICall() {
        // The loader shown here is hidden in the observer whatever the response.
        mainActivityInterface.toggleLoader(true, "")
        val walletVm = ViewModelProvider(this, WalletViewModel.Factory(localActivityContext.application))[WalletViewModel::class.java]
        walletVm.getWalletBalanceVMProcess(getBrowseStoreId().toString(), loyaltyNumber() ?: "", listId().toString())
        walletVm.observable.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
            mainActivityInterface.toggleLoader(false, "")
            // Success replaces both stored values. A non-null failure shows its message, and a
            // null response only hides the loader.
            if (response != null && response.isSuccessful) {
                WalletBalanceStore.instance.walletDetailsBean =
                    response.getResponseObject(JsonNames.WALLET_DETAILS, WalletDetailsModel::class.java)
                WalletBalanceStore.instance.walletBalanceList =
                    response.getResponseArray(JsonNames.Wallet_BALANCE, WalletBalanceModel::class.java)
                refreshSelectedTab()
            } else if (response != null) {
                NotifyUser.notifyError(localActivityContext, response.message, null)
            }
        }
    }

    /**
     * Shows the barcode of the last redeem, to scan at checkout
     */
    private fun showRedeemBarcode() {
        // Without a stored gs1Code, or when barcode generation returns null, the method returns
        // and the barcode area stays hidden.
        val gs1Code = WalletRedeemTransStore.instance.walletRedeemTransactionBean?.gs1Code ?: return
        val barcode = GenerateBarcode.generate(gs1Code, "CODE_128", localContext.resources.displayMetrics.widthPixels, 250) ?: return
        val barcodeContainer = binding.layoutWalletRedeemBarcodeViewInclude.root as ViewGroup
        // Old images are removed so that redeeming twice shows one barcode, not two.
        barcodeContainer.removeAllViews()
        val barcodeImage = AppCompatImageView(localContext)
        barcodeImage.setImageBitmap(barcode)
        barcodeContainer.addView(barcodeImage)
        binding.llMainBarcodeLayout.visibility = View.VISIBLE
    }

    private fun loadView() {
        // Tabs are built before any network check, so they exist even when offline and nothing is
        // fetched.
        initTabs()
        if (networkOn()) {
            getClippedCouponsAPICall()
            if (config?.isWalletBalanceShow == true) getWalletBalanceAPICall()
        }
    }

    private fun clipCoupon(coupon: CouponModel, position: Int) {
        // Checks run in order. A guest gets a heads-up when coupons are accessible, and a missing
        // or non-positive loyalty value opens the coupon dialog. Being offline ends the method
        // silently.
        if (isGuestUser() && ConfigurationOperations.couponAccessible(localContext)) {
            HeadsUpHandler.guestHeadsUp(childFragmentManager, localContext.resources.getString(R.string.clip_coupons))
            return
        }
        if ((loyalty() ?: 0L) <= 0L) {
            CouponOperations.openDialog(parentFragmentManager, null)
            return
        }
        if (!networkOn()) return
        // An already-clipped coupon skips the clip call and is only added to the shopping list,
        // with the added-to-list message.
        if (coupon.isCouponClipped()) {
            addCouponToShoppingList(coupon, position, false)
            return
        }
        val couponVm = ViewModelProvider(this, CouponViewModel.Factory(localActivityContext.application))[CouponViewModel::class.java]
        couponVm.putClipCouponVMProcess(coupon.campaignImpressionId.toString(), coupon.couponId.toString())
        couponVm.clipCouponObserver.observe(viewLifecycleOwner) { response ->
            if (response != null && response.statusCode == ConstantsValues.STATUS_OK) {
                val clippedCoupon = response.getResponseObject("coupon", CouponModel::class.java)
                if (clippedCoupon != null && clippedCoupon.couponId > 0L) {
                    // The clipped coupon goes to a closure on the IO dispatcher while the
                    // shopping-list add starts right away, so the two run independently.
                    coroutineScope.launch(Dispatchers.IO, block = MyWalletFragmentClipCouponClosure1x1(this, clippedCoupon))
                    addCouponToShoppingList(coupon, position, true)
                }
            }
        }
    }

    private fun addCouponToShoppingList(coupon: CouponModel, position: Int, clipped: Boolean) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon), ProductSource.WALLET, listId(),
            localActivityContext, viewLifecycleOwner, shoppingViewModel
        ).observe(viewLifecycleOwner) {
            // A null or empty result leaves the screen unchanged. Otherwise the row at position is
            // updated, and the message depends on clipped.
            if ((it?.size ?: 0) > 0) {
                walletListAdapter?.updateCouponView(coupon, position)
                NotifyUser.notifySuccess(
                    localActivityContext,
                    resources.getString(if (clipped) R.string.coupon_clipped else R.string.added_to_shopping_list),
                    null
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyWalletBinding.inflate(inflater, container, false)
        // config has to be read here, before onViewCreated calls loadView, which depends on it.
        config = ConfigurationOperations.whiteLabelConfig(localContext)
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(localActivityContext.application))[ShoppingViewModel::class.java]
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE
        binding.llMainBarcodeLayout.visibility = View.GONE
        // Both header views go to onClick, which tells them apart by view id.
        binding.layoutWalletBalanceHeaderInclude.btnRedeem.setOnClickListener(this)
        binding.layoutWalletBalanceHeaderInclude.tvWalletTapInfoDetails.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
    }

    override fun onResume() {
        super.onResume()
        mainActivityInterface.setToolbar(0, 0, R.string.my_wallet, false, 0)
    }

    override fun onClick(v: View?) {
        // Read at click time from the shared store, and 0.0 before any balance has loaded.
        val currentBalance = WalletBalanceStore.instance.walletDetailsBean?.walletBalance ?: 0.0
        when (v?.id) {
            binding.layoutWalletBalanceHeaderInclude.btnRedeem.id -> {
                RedeemKeyboardDialog.getInstance(currentBalance, object : DialogDismiss {
                    override fun onDialogDismissed(updated: Boolean) {
                        // Only an updated redeem shows the barcode and reloads the balance, and
                        // the reload also needs the network.
                        if (updated) {
                            showRedeemBarcode()
                            if (networkOn()) getWalletBalanceAPICall()
                        }
                    }
                }).show(childFragmentManager, null)
            }
            binding.layoutWalletBalanceHeaderInclude.tvWalletTapInfoDetails.id -> {
                val expiryDialog = BalanceExpiryDialog()
                val args = Bundle()
                // Passed as text through Double.toString, so 12.5 becomes "12.5".
                args.putString("curBal", currentBalance.toString())
                expiryDialog.arguments = args
                expiryDialog.show(childFragmentManager, null)
            }
        }
    }

    override fun walletItemClicked(couponModel: CouponModel, v: View?, position: Int) {
        when (v?.id) {
            R.id.search_result_item_data_layout -> {
                // This fragment is passed as the dialog's callback, which dismissed implements.
                CouponOperations.openCouponDetailDialog(childFragmentManager, arrayListOf(couponModel), this)
            }
            // Both the check layout and the check itself start clipping. Clicks on other ids are
            // ignored.
            R.id.search_result_item_check_layout, R.id.search_result_item_check -> clipCoupon(couponModel, position)
        }
    }

    override fun dismissed(returnData: Any?) {
        // A returned coupon redraws its row, and a true result refetches the clipped coupons when
        // online. Any other value does nothing.
        if (returnData is CouponModel) {
            walletListAdapter?.updateCouponView(returnData)
        } else if (returnData == true && networkOn()) {
            getClippedCouponsAPICall()
        }
    }
}
