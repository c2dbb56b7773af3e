/*
 * Shows coupons from the local database in a two-column grid and handles clipping them and adding
 * them to the shopping list. The host calls newInstance, which puts the tag, name and search text
 * in arguments and the header and source in shared statics. onCreateView then chooses one of three
 * database queries and runs it on a background scope, handing the result to the main thread. While
 * the fragment is resumed, a local broadcast reruns the same query. Taps on a card either clip the
 * coupon through CouponViewModel, add a clipped coupon to the shopping list, or open a detail
 * dialog whose result updates the adapter row.
 */
package com.weldevik.modules.coupon

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.CouponViewModel
import com.weldevik.apicaller.ShoppingViewModel
import com.weldevik.base.CoreFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.callbacks.ListItemClicked
import com.weldevik.databinding.FragmentProductCardListBinding
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.headsup.HeadsUpHandler
import com.weldevik.modules.shopping.ShoppingOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.database.AppDatabase
import com.weldevik.storage.database.CouponDAO
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.DateOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentCouponCardList : CoreFragment(), ListItemClicked {
    /**
     * Set in onCreateView before any query runs; every populate method relies on it.
     */
    lateinit var couponDAO: CouponDAO
    lateinit var productCardListBinding: FragmentProductCardListBinding
    lateinit var couponsAdapter: CouponCardListAdapter
    /**
     * Points at this fragment itself, assigned in onCreateView.
     */
    lateinit var listItemClicked: ListItemClicked
    private lateinit var shoppingViewModel: ShoppingViewModel
    private val parentJob = Job()
    /**
     * Runs on the IO dispatcher and is not tied to the view lifecycle; it is cancelled only in
     * onDestroy, after which it can no longer launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var localContext: Context
    /**
     * These three are set in onCreateView and read again by the broadcast receiver, which reruns
     * the same query; if onCreateView throws before they are set, reading them later throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchText: String
    private lateinit var nameData: String
    private lateinit var tagData: String

    companion object {
        /**
         * These companion values are shared by every instance, so each newInstance call overwrites
         * them for all fragments of this class.
         */
        private var notifyHeader: ViewGroup? = null
        private var productSource: ProductSource? = null
        /**
         * Reset to false by newInstance and set to true by the click handlers, so it reports
         * whether any coupon action happened since the last instance was created.
         */
        var couponUpdated: Boolean = false

        fun newInstance(
            tag: String,
            name: String,
            searchText: String,
            productSource: ProductSource,
            notifyHeader: ViewGroup?
        ): FragmentCouponCardList {
            this.notifyHeader = notifyHeader
            this.productSource = productSource
            // The three strings go in the arguments Bundle; the ViewGroup and the enum are kept in
            // the statics above.
            couponUpdated = false

            val argument = Bundle()
            argument.putString("tag", tag)
            argument.putString("name", name)
            argument.putString("searchText", searchText)

            val fragmentProductCardList = FragmentCouponCardList()
            fragmentProductCardList.arguments = argument

            return fragmentProductCardList
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement MainActivityInterface, or this cast throws.
        mainActivityInterface = context as MainActivityInterface?
        this.localContext = context
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        productCardListBinding = FragmentProductCardListBinding.inflate(inflater, container, false)
        try {
            // The progress bar gets the primary color only when the white-label config turns on
            // the V4 menu.
            if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
                productCardListBinding.apply { progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor)) }
            }
            listItemClicked = this
            // requireArguments throws if the fragment was built without newInstance; the catch
            // below records that and still returns the root view.
            val bundle = requireArguments()
            val name = bundle.getString("name", "")
            val tag = bundle.getString("tag", "")
            searchText = bundle.getString("searchText", "")
            nameData = name
            tagData = tag

            productCardListBinding.rvProductCardList.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
            }

            // Half the horizontal margin on both sides, and bottom padding of the fab_size
            // dimension.
            productCardListBinding.rvProductCardList.setPadding(
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half), 0,
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half), resources.getDimensionPixelSize(R.dimen.fab_size)
            )

            shoppingViewModel = ViewModelProvider(this, ShoppingViewModel.FactoryBase(requireActivity().application)).get(ShoppingViewModel::class.java)
            couponDAO = AppDatabase.getDatabase(requireContext()).couponDAO()
            // Query choice: a non-empty tag equal to the "all" string, ignoring case, loads every
            // coupon; any other non-empty tag filters by tag; an empty tag filters by category
            // name.
            if (tag.isNotEmpty()) {
                if (tag.equals(resources.getString(R.string.all), true)) populateAllCoupons(searchText) else populateCouponsByTag(tag, searchText)
            } else populateCouponsByCategory(name, searchText)

        } catch (e: Exception) {
            // Any failure here is reported to Crashlytics and the view is still returned, possibly
            // with an empty list.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return productCardListBinding.root
    }

    private fun populateCouponsByCategory(name: String, searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            // The search text is wrapped in % for a SQL LIKE match, so "milk" becomes "%milk%" and
            // an empty search becomes "%%", which matches every row.
            val result = couponDAO.fetchCouponByCategoryName("%$searchText%", name)
            // The closure gets the query result and this fragment and runs on the main thread.
            withContext(Dispatchers.Main, FragmentCouponCardListPopulateCouponsByCategoryClosure1x1(result, this@FragmentCouponCardList))
        }
    }

    private fun populateCouponsByTag(tag: String, searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = couponDAO.fetchCouponByTagName("%$searchText%", tag)
            withContext(Dispatchers.Main, FragmentCouponCardListPopulateCouponsByTagClosure1x1(this@FragmentCouponCardList, result))
        }
    }

    private fun populateAllCoupons(searchText: String) {
        coroutineScope.launch(Dispatchers.IO) {
            val result = couponDAO.fetchAllCoupons("%$searchText%")
            withContext(Dispatchers.Main, FragmentCouponCardListPopulateAllCouponsClosure1x1(result, this@FragmentCouponCardList))
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("v4ShoppingListUpdate")
        // Registered here and removed in onPause, so list-update broadcasts are only handled while
        // the fragment is resumed.
        LocalBroadcastManager.getInstance(localContext).registerReceiver(mShoppingListReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(localContext).unregisterReceiver(mShoppingListReceiver)
    }

    private val mShoppingListReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing "v4StatusBool" extra counts as false, and nothing is
            // reloaded.
            val hasUpdate = intent?.getBooleanExtra("v4StatusBool", false) ?: false
            if (hasUpdate) {
                // Same query choice as in onCreateView, using the stored tag, name and search
                // text.
                if (tagData.isNotEmpty()) {
                    if (tagData.equals(resources.getString(R.string.all), true)) populateAllCoupons(searchText) else populateCouponsByTag(tagData, searchText)
                } else populateCouponsByCategory(nameData, searchText)
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared header is cleared only when the activity is finishing or changing
        // configuration.
        if (activity?.let { it.isFinishing || it.isChangingConfigurations } == true) notifyHeader = null
        // Stops any database load still running so it does not deliver to a destroyed fragment.
        coroutineScope.cancel()
    }

    override fun onItemClicked(obj: Any?, view: View, position: Int) {
        if (obj is CouponModel) {
            val couponModel = obj
            when (view.id) {
                // The add icon and footer behave differently by state: an unclipped coupon is
                // clipped; a clipped coupon with a null or non-positive shoppingListItemId is
                // added to the list; a clipped coupon already in the list does nothing.
                R.id.product_card_big_add_icon, R.id.product_card_big_footer_layout -> {
                    if (couponModel.isCouponClipped. not()) {
                        clipCoupon(couponModel, position)
                        // Set when the clip path is entered, before the server answers.
                        couponUpdated = true
                    } else if ((couponModel.shoppingListItemId ?: 0L) <= 0) {
                        addCouponToShoppingList(couponModel)
                        couponUpdated = true
                        NotifyUser.notifyShopping(requireActivity(), notifyHeader)
                    }
                }

                R.id.product_card_big_layout -> {
                    // The detail dialog takes a list, so the single coupon is wrapped in one.
                    val list: ArrayList<CouponModel> = arrayListOf()
                    list.add(couponModel)
                    CouponOperations.openCouponDetailDialog(childFragmentManager, list, object : DialogDismissCallback {
                        override fun dismissed(returnData: Any?) {
                            // Only a CouponModel result counts as a change; the adapter row at the
                            // tapped position is marked clipped, with an empty date if no
                            // timestamp came back, and the shopping list is fetched again.
                            if (returnData != null && returnData is CouponModel) {
                                val couponId = returnData.couponId
                                val clipDate = returnData.activatedTimestamp
                                couponsAdapter.updateClippedCouponByPosition(position, couponId, clipDate?: "")
                                couponUpdated = true
                                val listId = listId()
                                shoppingViewModel.getAllShoppingListItems(listId, localContext, shoppingViewModel)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns false when the user is a guest and coupons are enabled, or when loyalty() is null or
     * not positive, in which case the coupon dialog opens. For example, a guest with coupons
     * enabled and no loyalty value sees the guest heads-up and the dialog, and gets false.
     */
    private fun isCouponValidationForUser(): Boolean {
        var validContinue = true
        val couponEnabled = ConfigurationOperations.couponAccessible(requireContext())
        val isGuest = isGuestUser()
        if (isGuest && couponEnabled) {
            // Give heads up cannot continue
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                requireContext().resources.getString(R.string.clip_coupons)
            )
            validContinue = false
        }
        if ((loyalty() ?: 0L) <= 0) {
            CouponOperations.openDialog(parentFragmentManager, null)
            validContinue = false
        } else if (isGuestUser() && couponEnabled) {
            validContinue = false
            HeadsUpHandler.guestHeadsUp(
                parentFragmentManager,
                requireContext().resources.getString(R.string.clip_coupons)
            )
        }
        return validContinue
    }

    private fun clipCoupon(coupon: CouponModel, position: Int) {
        // A guest with coupons enabled stops here after a heads-up shown on childFragmentManager,
        // before the validation below runs.
        if (isGuestUser()) {
            if (ConfigurationOperations.couponAccessible(requireContext())) {
                HeadsUpHandler.guestHeadsUp(
                    childFragmentManager,
                    requireActivity().resources.getString(R.string.clip_coupons)
                )
                return
            }
        }
        // Clipping needs both a valid user and a network connection; otherwise the tap has no
        // effect.
        if (isCouponValidationForUser() && networkOn()) {
            if (coupon.isCouponClipped) {
                // already clipped just proceed for adding
                addCouponToShoppingList(coupon)
                NotifyUser.notifySuccess(
                    requireActivity(),
                    resources.getString(R.string.coupon_clipped),
                    notifyHeader
                )
            } else {
                // The ViewModel is scoped to this fragment, so repeated calls get the same
                // instance.
                val couponViewModel = ViewModelProvider(this, CouponViewModel.Factory(requireActivity().application)).get(CouponViewModel::class.java)
                couponViewModel.putClipCouponVMProcess(coupon.campaignImpressionId.toString(), coupon.couponId.toString())
                // The response is observed with the view lifecycle owner, so it stops being
                // delivered once the view is destroyed.
                couponViewModel.clipCouponObserver.observe(viewLifecycleOwner) { response: BaseApiResponse? ->
                    if (response != null) {
                        if (response.statusCode == ConstantsValues.STATUS_OK) {
                            val clippedCoupon = response.getResponseObject("coupon", CouponModel::class.java)
                            // Only a returned coupon with a positive id is stored and added to the
                            // shopping list; the row is updated and success is shown for any OK
                            // response.
                            if (clippedCoupon != null && clippedCoupon.couponId > 0) {
                                FirebaseCrashlytics.getInstance().setCustomKey("UserId",getCustomerId())
                                // Records a non-fatal exception that carries the user id, coupon
                                // id and activation time as a log entry in Crashlytics.
                                val backUpException = Exception("User logs:- User Id->${getCustomerId()},couponId->${clippedCoupon.couponId}, activatedTimeStamp->${clippedCoupon.activatedTimestamp}")
                                FirebaseCrashlytics.getInstance().recordException(backUpException)
                                // Runs the closure with the clipped coupon on the IO dispatcher of
                                // the fragment scope.
                                coroutineScope.launch(Dispatchers.IO, block = FragmentCouponCardListClipCouponClosure1x1(this, clippedCoupon))
                                addCouponToShoppingList(coupon)
                            }
                            val clipDate = clippedCoupon?.activatedTimeParsed()
                            // If no activation time can be parsed, the current time in "dd/MM/yyyy
                            // hh:mm:ss" is used, where hh is the 12-hour clock; the row is found
                            // by position but uses the tapped coupon's id.
                            couponsAdapter.updateClippedCouponByPosition(position, coupon.couponId, clipDate?:DateOperations.getTodayDateTime("dd/MM/yyyy hh:mm:ss"))
                            NotifyUser.notifySuccess(
                                requireActivity(),
                                resources.getString(R.string.coupon_clipped),
                                notifyHeader
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the coupon in a ProductModel of type COUPON from the COUPONS source and adds it to the
     * list returned by listId(), using the view lifecycle owner, so it must run while the view
     * exists.
     */
    private fun addCouponToShoppingList(coupon: CouponModel) {
        ShoppingOperations.addProductWithApi(
            ProductType.COUPON, ProductModel(coupon),
            ProductSource.COUPONS,
            listId(),
            requireActivity(),
            viewLifecycleOwner,
            shoppingViewModel
        )
    }
}
