/*
 * Shows a full-screen, swipe-dismissable dialog that lists the customer's coupons under two tabs,
 * filled from CouponViewModel and shown through WalletListAdapter. On every resume, loadView
 * rebuilds the tabs and, when the network is on, shows a loader that blocks touches on the host
 * activity and requests the clipped coupons. The response observer stores the list in coupons,
 * calls loadCoupons and hides the loader. Tapping a row either opens the coupon detail dialog or
 * clips the coupon, saves it on an IO coroutine and adds it to the shopping list. onAttach must
 * run first, because every later step reads the context fields it sets.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.databinding.CouponListWalletDialogLayoutBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.models.StoreModel
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.ConnectivityReceiver.ConnectivityReceiverListener
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.weldevik.variable.StoreType
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CouponsWalletDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener,
    DialogDismissCallback, WalletListAdapter.WalletItemClickedListener {


    /**
     * Parent of every coroutine started through coroutineScope, which runs on the main dispatcher
     * unless a launch switches dispatchers, as the clip save does with IO.
     */
    private val parentJob: CompletableJob = Job()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob)


    private lateinit var binding: CouponListWalletDialogLayoutBinding
    /**
     * Stays null until a clipped-coupons response with at least one item arrives. Both loadCoupons
     * and getRedeemedCoupons read it, so the second tab depends on the first fetch.
     */
    private var coupons: ArrayList<CouponModel>? = null
    private lateinit var shoppingViewModel: ShoppingViewModel
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    /**
     * Set to this in onClickListener, although the adapter is handed this directly when it is
     * built.
     */
    private var walletItemClickListener: WalletListAdapter.WalletItemClickedListener? = null

    /**
     * Rebuilt by loadCoupons or loadRedeemed only when there is something to show. It stays null
     * before that, which is why callers use the safe call.
     */
    private var walletListAdapter: WalletListAdapter? = null
    lateinit var couponDAO: CouponDAO

    /**
     * Taken from a Boolean that a child dialog returns through dismissed, and passed on to
     * dialogDismissListener when this dialog closes.
     */
    private var productUpdated: Boolean = false
    private var customerObj: CustomerModel? = null

    /**
     * Only delegates to the base class.
     */
    override fun dismissedReturnToHome(model: StoreModel?, type: StoreType?, returnToHome: Boolean) {
        super.dismissedReturnToHome(model, type, returnToHome)
    }

    /**
     * Posts to the UI thread so observers and other threads can call it. The touch-block flag is
     * set on the activity window, not on the dialog, while the loader shows. onDismiss clears the
     * flag again so the activity is not left untouchable.
     */
    private fun showLoader(visible: Boolean) {
        localActivityContext.runOnUiThread {
            // Block touches on the activity window while loading
            if (visible) {
                localActivityContext.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.coreProgressBar.visibility = View.VISIBLE
                binding.coreProgressBar.smoothToShow()
            } else {
                localActivityContext.window.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.coreProgressBar.smoothToHide()
                binding.coreProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Starts by showing the no-coupons-redeemed message and hiding the list, then swaps them when
     * getRedeemedCoupons finds anything. For example, five stored coupons with two redeemed give
     * an adapter of two rows, scrolled to the top.
     */
    fun loadRedeemed() {
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.VISIBLE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility =
            View.GONE
        val msg = String.format("%s", localContext.resources.getString(R.string.no_coupons_redeemed))
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = msg
        val walletList = getRedeemedCoupons()

        if (walletList.size > 0) {

            val listViewContextSR = binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context
            val listLayoutManagerSR = LinearLayoutManager(listViewContextSR)
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager =
                listLayoutManagerSR
            walletListAdapter =
                WalletListAdapter(
                    localActivityContext.applicationContext,
                    walletList,
                    this
                )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter =
                walletListAdapter
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(
                false
            )
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.scrollToPosition(0)
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility =
                View.VISIBLE

        } else {
            binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility =
                View.GONE
        }
        trackScreenView("My Offer Redeemed", simpleName)
    }

    /**
     * Always returns a new list, empty when coupons is null or empty, and never changes coupons
     * itself. The API 24 branch filters a copy, and the older branch copies matching items one by
     * one, so both give the same result.
     */
    private fun getRedeemedCoupons(): ArrayList<CouponModel> {
        val searchResultItems = ArrayList<CouponModel>()
        if (coupons != null) {
            if (coupons!!.size > 0) {
                // Collection.removeIf exists only from API level 24 (N), so older devices use the
                // loop below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val copiedCoupons = ArrayList(coupons!!)
                    copiedCoupons.removeIf { coupon ->
                        return@removeIf !coupon.isRedeemed
                    }
                    searchResultItems.addAll(copiedCoupons)
                } else {
                    for (coupon in coupons!!.iterator()) {
                        if (coupon.isRedeemed) {
                            searchResultItems.add(coupon)
                        }
                    }
                }
            }
        }
        return searchResultItems
    }

    /**
     * Shows every entry in coupons without filtering on isRedeemed. The message is set first, so
     * the fallback at the end shows the no-clipped-coupons text. The early return skips that
     * fallback whenever a non-empty list is shown.
     */
    fun loadCoupons() {
        val msg = String.format("%s", localContext.resources.getString(R.string.no_clipped_coupons))
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.text = msg
        if (coupons != null) {
            if (coupons!!.size > 0) {

                val listViewContextSR = binding.recycleViewVerticalLayoutWallet.recycleViewVertical.context
                val listLayoutManagerSR = LinearLayoutManager(listViewContextSR)
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.layoutManager =
                    listLayoutManagerSR
                walletListAdapter =
                    WalletListAdapter(
                        localActivityContext.applicationContext,
                        coupons!!,
                        this
                    )
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.adapter =
                    walletListAdapter
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.setHasFixedSize(
                    false
                )
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility =
                    View.VISIBLE
                trackScreenView("My Offer Clipped", simpleName)
                return
            }
        }


        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.VISIBLE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        trackScreenView("My Offer Clipped", simpleName);
    }

    /**
     * Removing all tabs first keeps loadView, which runs on each resume, from stacking duplicate
     * tabs. The titles array order (clipped, then purchased) is also what the selection listener
     * receives.
     */
    private fun initTabs() {
        binding.globalTabs.removeAllTabs()
        val tabTitles = arrayOf(localActivityContext.resources.getString(R.string.clipped),
            localActivityContext.resources.getString(R.string.purchased))

        binding.globalTabs.tabGravity = TabLayout.GRAVITY_START
        for (tabTitle in tabTitles) {
            val tab = binding.globalTabs.newTab()
            tab.text = tabTitle
            binding.globalTabs.addTab(tab)
        }

        binding.globalTabs.addOnTabSelectedListener(
            CouponsWalletDialogFragmentInitTabsClosure(tabTitles,this)
        )
    }


    /**
     * Hides the search bar, error icon, error content and list, so nothing appears until data
     * arrives. It also reads the stored customer that getClippedCouponsAPICall uses for the store
     * id.
     */
    private fun initView() {
        AppPreferences.initialize(localContext)
        customerObj = AppPreferences.customer
        binding.globalTabs.visibility = View.VISIBLE
        binding.localSearchViewInclude.localSearchViewSearchLayout.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorIcon.visibility = View.GONE

        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            localActivityContext.applicationContext.getString(R.string.my_offer_wallet)
        // Reads back the text just set from the resource and replaces it with its title-cased
        // form.
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text =
            ChangeCase.toTitleCase(
                binding.dialogFragmentHeaderLayoutInclude.dialogFragmentTitle.text.toString()
            )

        binding.globalBasicErrorLayoutInclude.globalBasicErrorText.visibility = View.GONE
        binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
        binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.GONE
    }

    /**
     * A swipe on the root layout reaches the SwipeListener methods below, and the close button
     * reaches onClick.
     */
    private fun onClickListener() {
        walletItemClickListener = this

        binding.couponsListDialogMain.setOnTouchListener(
            OnSwipeTouchListener(localActivityContext.applicationContext, this)
        )
        binding.dialogFragmentHeaderLayoutInclude.dialogFragmentClose.setOnClickListener(this)
    }

    /**
     * When offline, no request is made and no loader is shown, so the views keep whatever state
     * they last had.
     */
    private fun loadView() {
        initTabs()
        if (networkOn()) {
            showLoader(true)
            getClippedCouponsAPICall()
        }
    }

    /**
     * With this fragment as the owner, ViewModelProvider returns the same CouponViewModel instance
     * on each call while the fragment lives. The request takes the browse store id from
     * customerObj and the current listId.
     */
    private fun getClippedCouponsAPICall() {
        val couponVm = ViewModelProvider(
            this,
            CouponViewModel.Factory(localActivityContext.application)
        )[CouponViewModel::class.java]

        couponVm.getClippedCouponsVMProcess(
            customerObj?.browseStoreId.toString(),
            listId().toString()
        )

        observeViewModelGetClippedCoupons(couponVm)
    }

    /**
     * Observed with the fragment as lifecycle owner. A non-empty result replaces coupons, while a
     * null or empty one leaves coupons as it was and shows the error view. In every case
     * loadCoupons then rebuilds the view from coupons, and the loader is hidden.
     */
    private fun observeViewModelGetClippedCoupons(couponVm: CouponViewModel) {

        couponVm.couponListObserver?.observe(this) { stores ->
            if (stores != null) {
                if (stores.size > 0) {
                    coupons = stores
                } else {
                    binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
                    binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
                }
            } else {
                binding.recycleViewVerticalLayoutWallet.recycleViewVertical.visibility = View.GONE
                binding.globalBasicErrorLayoutInclude.globalBasicErrorContent.visibility = View.VISIBLE
            }


            loadCoupons()
            showLoader(false)
        }
    }


    /**
     * A guest with coupon access enabled gets a heads-up and the result false. A missing or
     * non-positive loyalty number opens the coupon dialog but keeps the current result. For
     * example, a signed-in user with loyalty 0 sees that dialog and still gets true.
     */
    private fun isCouponValidationForUser(): Boolean {
        val activation = ConfigurationOperations.couponAccessible(localContext)
        val guest = isGuestUser()
        val guestLimited: Boolean = guest && activation
        var isValid = true

        if (guestLimited) {
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                localContext.resources.getString(R.string.clip_coupons)
            )
            isValid = false
        }
        // A null loyalty number is treated as 0, which takes the dialog branch.
        val loyaltyNumber: Long = loyalty() ?: 0
        if (loyaltyNumber <= 0) {
            CouponOperations.openDialog(parentFragmentManager, null)
        } else if (isGuestUser() && activation) {
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                localContext.resources.getString(R.string.clip_coupons)
            )
            return false
        }
        return isValid
    }


    /**
     * Guests with coupon access stop here with a heads-up shown through childFragmentManager. An
     * already clipped coupon skips the API and only goes to the shopping list with clipped false.
     * Any other coupon is clipped through the API first. Validation failure or no network just
     * hides the progress bar that walletItemClicked showed.
     */
    private fun clipCoupon(coupon: CouponModel, position: Int) {
        val guest = isGuestUser()
        if (guest && ConfigurationOperations.couponAccessible(localContext)) {
            binding.coreProgressBar.visibility = View.GONE
            HeadsUpHandler.guestHeadsUp(
                childFragmentManager,
                localActivityContext.resources.getString(R.string.clip_coupons)
            )
            return
        }
        if (isCouponValidationForUser() && networkOn()) {
            if (coupon.isCouponClipped) {
                addCouponToShoppingList(coupon, position, false)
            } else {
                binding.coreProgressBar.visibility = View.VISIBLE
                val couponVm =
                    ViewModelProvider(
                        this,
                        CouponViewModel.Factory(localActivityContext.application)
                    )[CouponViewModel::class.java]
                couponVm.putClipCouponVMProcess(
                    coupon.campaignImpressionId.toString(),
                    coupon.couponId.toString()
                )
                // Bound to the view lifecycle, so the callback stops once the dialog's view is
                // destroyed. The progress bar is hidden after any response, successful or not.
                couponVm.clipCouponObserver.observe(viewLifecycleOwner) { response ->
                    if (response != null && response.statusCode == ConstantsValues.STATUS_OK) {
                        val clippedCoupon =
                            response.getResponseObject("coupon", CouponModel::class.java)
                        if (clippedCoupon != null) {
                            // Only a returned coupon with a positive id counts as clipped. A zero
                            // id, a missing coupon or a non-OK status leaves the list unchanged.
                            if (clippedCoupon.couponId > 0L) {
                                // The local save runs on IO through the closure, while
                                // addCouponToShoppingList is started right away on the main thread
                                // without waiting for it.
                                coroutineScope.launch(
                                    Dispatchers.IO,
                                    block = CouponsWalletDialogFragmentClipCouponClosure1x1(this, clippedCoupon)
                                )
                                addCouponToShoppingList(coupon, position, true)
                            }
                        }
                    }
                    binding.coreProgressBar.visibility = View.GONE
                }
            }
        } else binding.coreProgressBar.visibility = View.GONE
    }

    /**
     * Wraps the coupon as a ProductModel from the WALLET source and observes the result of the
     * add. A non-empty result counts as success: it refreshes the shopping list, redraws the row
     * at position and shows a notice chosen by clipped. A null or empty result only hides the
     * progress bar.
     */
    private fun addCouponToShoppingList(coupon: CouponModel, position: Int, clipped: Boolean) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON,
            ProductModel(coupon),
            ProductSource.WALLET,
            listId(),
            localActivityContext,
            viewLifecycleOwner,
            shoppingViewModel
        ).observe(viewLifecycleOwner) {
            val couponSize = it?.size ?: 0
            if (couponSize > 0) {
                shoppingViewModel.getAllShoppingListItems(
                    listId(),
                    localContext,
                    shoppingViewModel
                )
                // Removes all of this owner's observers on the first value, so the refresh is
                // observed only once per add.
                shoppingViewModel.shoppingListItemObserver.observe(viewLifecycleOwner) {
                    shoppingViewModel.shoppingListItemObserver.removeObservers(viewLifecycleOwner)
                }
                walletListAdapter?.updateCouponView(coupon, position)
                if (clipped) {
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        resources.getString(R.string.coupon_clipped),
                        notifyHeader
                    )
                } else {
                    NotifyUser.notifySuccess(
                        localActivityContext,
                        resources.getString(R.string.added_to_shopping_list),
                        notifyHeader
                    )
                }
            }
            binding.coreProgressBar.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws ClassCastException if the host context is not an Activity. Every later
        // use of window, application and runOnUiThread depends on it.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CouponListWalletDialogLayoutBinding.inflate(inflater, container, false)
        // shoppingViewModel and couponDAO are created here, so the add-to-list and dismissed paths
        // work only after the view exists.
        shoppingViewModel = ViewModelProvider(
            this,
            ShoppingViewModel.FactoryBase(localActivityContext.application)
        )[ShoppingViewModel::class.java]
        couponDAO = AppDatabase.getDatabase(localContext).couponDAO()
        onClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refetches the clipped coupons after any other screen or dialog
        // returns here.
        loadView()
    }

    // Fullscreen dialog with a transparent background and slide animation
    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only a full-size placeholder for the dialog's content. The fragment's own layout comes
        // from onCreateView.
        val relativeLayout = LinearLayout(localActivityContext)
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(relativeLayout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Only the header close button is handled, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {

                R.id.dialog_fragment_close -> {
                    dismiss()
                }

                else -> {
                    return
                }
            }
        }
    }

    @Override
    override fun walletItemClicked(coupon: CouponModel, v: View?, position: Int) {
        // Dispatches on the tapped view's id. The data area opens the detail dialog with a
        // one-element list and this fragment as its dismiss callback. The check layout and the
        // check box both show the progress bar and start clipCoupon.
        when (v!!.id) {


            R.id.search_result_item_data_layout -> {
                val openCouponDetailList = ArrayList<CouponModel>()
                openCouponDetailList.add(coupon!!)
                CouponOperations.openCouponDetailDialog(childFragmentManager, openCouponDetailList, this)
            }

            R.id.search_result_item_check_layout -> {
                if (coupon != null) {
                    binding.coreProgressBar.visibility = View.VISIBLE
                    clipCoupon(coupon, position)
                }
            }
            R.id.search_result_item_check -> {
                if (coupon != null) {
                    binding.coreProgressBar.visibility = View.VISIBLE
                    clipCoupon(coupon, position)
                }
            }

            else -> return
        }
    }

    /**
     * Clears the touch block before the base dismissal so the activity stays usable even if the
     * loader was showing. The parent listener then receives productUpdated.
     */
    override fun onDismiss(dialog: DialogInterface) {
        localActivityContext.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDismiss(dialog)
        dialogDismissListener?.onDialogDismissed(productUpdated)
    }

    /**
     * Called when a child dialog closes, and always refreshes the shopping list items first. A
     * returned CouponModel redraws its row, while a Boolean is stored in productUpdated and, when
     * true, reloads the whole view.
     */
    override fun dismissed(returnData: Any?) {

        shoppingViewModel.getAllShoppingListItems(
            listId(),
            localContext,
            shoppingViewModel
        )
        if (returnData != null && returnData is CouponModel) {
            walletListAdapter?.updateCouponView(returnData)
        } else if (returnData is Boolean) {
            productUpdated = returnData
            if (productUpdated) {
                loadView()
            }
        }
    }

    override fun onSwipeTop() {

    }

    override fun onSwipeRight() {

    }

    override fun onSwipeLeft() {

    }

    /**
     * Swiping down closes the dialog, and the other three directions do nothing.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance, and the most recent
         * getInstance call decides who is told about a dismissal.
         */
        private var dialogDismissListener: DialogDismiss? = null

        /**
         * Starts as a listener that only logs the connection state and is replaced by each
         * getInstance call.
         */
        private var receiverListener: ConnectivityReceiverListener =
            object : ConnectivityReceiverListener {
                override fun onNetworkConnectionChanged(isConnected: Boolean) {
                    Log.e(simpleName, "onNetworkConnectionChanged: $isConnected")
                }

            }


        private val simpleName = CouponsWalletDialogFragment::class.java.simpleName

        /**
         * Stores both listeners in the companion object, not in fragment arguments, and returns a
         * new fragment with no arguments.
         */
        fun getInstance(
            dismissListener: DialogDismiss?,
            connectivityReceiverListener: ConnectivityReceiverListener
        ): CouponsWalletDialogFragment {
            dialogDismissListener = dismissListener
            receiverListener = connectivityReceiverListener
            return CouponsWalletDialogFragment()
        }

    }
}
