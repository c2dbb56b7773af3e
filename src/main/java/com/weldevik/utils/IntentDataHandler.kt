/*
 * Reads the "loc-key" of an alert JSON object and turns it into in-app navigation. triggerAlert
 * maps the key to a FragmentId with getAlertFragmentId. It first runs performProductOperations,
 * which only adds a scanned UPC to the customer's active shopping list. Ids whose index is above
 * 100 open a product or coupon dialog over the dashboard. Other ids either go to the login
 * listener or Settings, or become a fragment built from getBundle and getAlertFragment and handed
 * to mainActivityListener. Instance state is just the listener set by the chosen constructor plus
 * an IO coroutine scope, while the companion helpers keep no state.
 */
package com.weldevik.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.weldevik.R
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.WeldevikKeys
import com.weldevik.variable.FragmentId
import com.weldevik.variable.FragmentId.*
import com.weldevik.variable.ProductSource
import com.weldevik.variable.ProductType
import com.google.gson.JsonObject
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages any Intent operation used in this Library
 */
class IntentDataHandler : WeldevikKeys {

    /**
     * Used as the log tag for the payload dump in triggerAlert.
     */
    private val simpleName = IntentDataHandler::class.java.simpleName

    /**
     * Set only by the MainActivityInterface constructor; while it is null, triggerAlert can still
     * add items and open dialogs but returns before any fragment switch.
     */
    private var mainActivityListener: MainActivityInterface? = null

    /**
     * Parent job of every coroutine started from coroutineScope, so cancelling it would cancel
     * them all together.
     */
    private val parentJob = Job()
    /**
     * Background scope; its only use here is loading coupon details off the main thread.
     */
    private val coroutineScope = CoroutineScope(
            Dispatchers.IO + parentJob
    )

    /**
     * With neither listener set, triggerAlert limits itself to performProductOperations and the
     * dialog branch.
     */
    constructor()

    constructor(mainActivityListener: MainActivityInterface) : this() {
        this.mainActivityListener = mainActivityListener
    }


    /**
     * Consulted only when the loc-key equals "loginModal", ignoring case.
     */
    private var loginClickListener: LoginClickListener? = null

    constructor(loginClickListener: LoginClickListener) : this() {
        this.loginClickListener = loginClickListener
    }


    /**
     * Trigger alert
     */
    fun triggerAlert(alertObject: JsonObject, fragmentManager: FragmentManager?, activity: Activity) {
        // Every exception below, including a null fragmentManager hitting "!!" or a missing UPC,
        // is printed and swallowed, so a bad payload simply does nothing further.
        try {
            var lockKeys: String
            //Check Lock Key
            val validLockKey = validLockKey(alertObject)

            Logger.d(simpleName, "alertObject: $alertObject")
            // A missing, empty or literal "null" loc-key stops processing before any side effect.
            if (validLockKey != null) {
                lockKeys = validLockKey
            } else {
                return
            }

            //Product Related Operations
            performProductOperations(lockKeys, alertObject, activity)

            //Open Dialog Fragments
            val fragmentId = getAlertFragmentId(lockKeys)
            // Ids above 100 are shown as dialogs; the dashboard is set beneath them first, and the
            // return below skips the fragment replacement path entirely.
            if (fragmentId.index > 100) {
                mainActivityListener?.setFragment(DashboardFragment)
                if (fragmentId == ProductDetailsDialogFragment) {
                    val productModel = ProductModel()
                    // The product dialog needs only the UPC; if the key is absent, the lookup
                    // yields null and the dereference throws into the outer catch.
                    productModel.productCode = alertObject["UPC"].asString
                    // The listener passes itself ("this") into every dialog it opens, so chained
                    // dialogs keep the same routing: flyer products open flyer details, others
                    // open product details, and coupon lists open the coupon dialog.
                    ProductOperations.openProductDetails(fragmentManager!!, productModel, object : DialogDismissListener {
                        override fun openDetails(product: ProductModel, productType: ProductType) {
                            if (productType == ProductType.AD_FLYER) {
                                ProductOperations.openFlyerDetails(fragmentManager, product, this)
                            } else {
                                ProductOperations.openProductDetails(fragmentManager, product, this)
                            }
                        }

                        override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                            CouponOperations.openCouponDetailDialog(couponsList, fragmentManager,
                                    this)
                        }

                        // Dismissal needs no follow-up action.
                        override fun dismissed(returnData: Any?) {

                        }
                    })
                }
                if (fragmentId == CouponsDetailsDialogFragment) {
                    // The coupon id is read under the lowercase key "couponid" and must parse as a
                    // long; a parse failure is thrown here, outside the coroutine, so the outer
                    // catch still handles it.
                    if (alertObject.has("couponid") && alertObject["couponid"] != null) {
                        val couponId = alertObject["couponid"].asLong
                        // openCouponDetail runs on the IO dispatcher, and exceptions inside it are
                        // outside this method's try block.
                        coroutineScope.launch(Dispatchers.IO) {
                            CouponOperations.openCouponDetail(activity, couponId, lockKeys,
                                    fragmentManager)
                        }
                    }
                }
                return
            }

            /*
             * ****************** Set Fragment ****************
             * ***********************************************
             */

            //Set Fragments
            val fragment: Fragment

            /*
             * This is for login fragment
             **/
            when {
                // Checked before the null test on mainActivityListener, so a handler built with
                // only a LoginClickListener can still route "loginModal" to EmailFragment.
                loginClickListener != null && lockKeys.equals("loginModal", true) -> {
                    loginClickListener?.onButtonClicked(EmailFragment)
                    return
                }
                mainActivityListener == null -> {
                    return
                }
                // Settings is matched by enum name ignoring case; it is opened directly without a
                // bundle after the "preference_tab" flag is saved.
                fragmentId.toString().equals(SettingsFragment.toString(), true) -> {
                    AppPreferences.save("preference_tab", true)
                    mainActivityListener?.setFragment(SettingsFragment)
                }
                else -> {
                    // With the V4 menu enabled, the shopping list gets two setFragment calls
                    // (dashboard first, then the list); every other id behaves the same as without
                    // V4.
                    if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {
                        when (fragmentId) {
                            ShoppingListCoreFragment -> {
                                mainActivityListener?.setFragment(DashboardFragment)
                                fragment = getAlertFragment(fragmentId, getBundle(alertObject))
                                // The enum name doubles as the fragment tag.
                                mainActivityListener?.setFragment(fragment, fragmentId.toString())
                            }
                            else -> {
                                fragment = getAlertFragment(fragmentId, getBundle(alertObject))
                                mainActivityListener?.setFragment(fragment, fragmentId.toString())
                            }
                        }
                    } else {
                        fragment = getAlertFragment(fragmentId, getBundle(alertObject))
                        mainActivityListener?.setFragment(fragment, fragmentId.toString())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Perform product related operations
     */
    private fun performProductOperations(lockKeys: String, alertObject: JsonObject, activity: Activity) {
        try {
            // The add-to-list step matches "BZIALERT4" in any case, but getAlertFragmentId matches
            // exactly, so "bzialert4" adds the item and then falls through to DashboardFragment.
            if (lockKeys.equals("BZIALERT4", true)) {
                if (alertObject.has("UPC")) {
                    val upcCode = alertObject["UPC"].asString
                    val productModel = ProductModel()
                    productModel.productCode = upcCode
                    // Alerts always add a quantity of one.
                    productModel.quantity = 1
                    val mApplicationContext = activity.applicationContext
                    val customerModel = AppPreferences.getCustomer(mApplicationContext)
                    // Both a connection and a stored customer are required; if either is missing,
                    // the user gets the internet-unavailable notice.
                    val isConnected = CheckInternet.check()
                    if (isConnected && customerModel != null) {
                        // The item is tagged with the BRANCHLINK source ordinal and the customer's
                        // active list id; the trailing optional fields are left null.
                        val shoppingLiveData = ShoppingRepository.addShoppingListItem(
                                customerModel.activeShoppingListId,
                                ProductSource.BRANCHLINK.ordinal,
                                productModel.quantity,
                                productModel.productCode,
                                productModel.weeklyAdFlyer?.storePromotionGroupId,
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                        // Runs for each value the LiveData emits: a null response, an unsuccessful
                        // one, or a status other than STATUS_OK shows the generic error string,
                        // and anything else shows the shopping confirmation.
                        shoppingLiveData.observeForever { model: BaseApiResponse? ->
                            if (model == null || !model.isSuccessful || model.statusCode != ConstantsValues.STATUS_OK) {
                                val msg = activity.resources.getString(R.string.something_went_wrong)
                                NotifyUser.notifyError(activity, msg, null)
                                return@observeForever
                            }
                            NotifyUser.notifyShopping(activity, null)
                        }
                    } else {
                        NotifyUser.notifyInternetUnavailable(activity, null)
                    }
                }
            }
        } catch (runtimeException: RuntimeException) {
            Logger.e("", "")
        }
    }

    /**
     * Generates argument bundle and return the same
     */
    companion object {
        /**
         * Gets bundle, get needed data from alertObject and parse them into a Bundle
         */
        fun getBundle(alertObject: JsonObject): Bundle {
            // Public, so callers must pass an object with a usable loc-key; otherwise "!!" throws.
            // Inside triggerAlert this is only reached after validLockKey has succeeded.
            val lockKey = validLockKey(alertObject)!!
            val fragmentId = getAlertFragmentId(lockKey)
            // Ids without a case below, and cases whose keys are absent, return this empty bundle.
            var bundle = Bundle()
            when (fragmentId) {
                CouponListFragment -> {
                    // The payload key is looked up in lowercase ("couponid") but stored under
                    // "couponId" for the fragment.
                    if (alertObject.has("couponId".lowercase(Locale.getDefault())) && alertObject[
                                    "couponId".lowercase(Locale.getDefault())] != null) {
                        bundle = Bundle()
                        bundle.putString("couponId", alertObject["couponId".lowercase(Locale
                                .getDefault())].asString)
                    }
                    // A non-empty category replaces the bundle, so
                    // {"couponid":"5","category":"dairy"} yields a bundle holding only "category".
                    if (alertObject.has("category")) {
                        val couId = alertObject["category"].asString
                        if (!couId.isNullOrEmpty()) {
                            bundle = Bundle()
                            bundle.putString("category", couId)
                        }
                    }
                }

                FragmentWeeklyAdFlyer -> {
                    if (alertObject.has("UPC")) {
                        if (alertObject["UPC"] != null) {
                            bundle = Bundle()
                            bundle.putString("UPC", alertObject["UPC"].asString)
                        }
                    }
                }

                // Always returns a fresh bundle; ids are read with asLong/asInt, so non-numeric
                // values throw to the caller.
                ShoppingListCoreFragment -> {
                    bundle = Bundle()
                    if (alertObject.has("savedListId".lowercase(Locale.getDefault()))) {
                        bundle.putLong("savedListId", alertObject["savedListId".lowercase(Locale
                                .getDefault())].asLong)
                    }
                    if (alertObject.has("shoppinglistsharedid")) {
                        bundle.putLong("shoppinglistsharedid",
                                alertObject["shoppinglistsharedid"].asLong)
                    }
                    if (alertObject.has("sharerCustomerId")) {
                        bundle.putInt("sharerCustomerId", alertObject["sharerCustomerId"].asInt)
                    }
                    if (alertObject.has("sharerName".lowercase(Locale.getDefault()))) {
                        bundle.putString("sharerName", alertObject["sharerName".lowercase(Locale
                                .getDefault())].asString)
                    } else {
                        // A missing sharer name falls back to a fixed label, so the fragment
                        // always receives one.
                        bundle.putString("sharerName", "Shared List")
                    }
                }

                RecipeDetailActivity -> {
                    if (alertObject.has("recipeId".lowercase(Locale.getDefault())) && alertObject[
                                    "recipeId".lowercase(Locale.getDefault())] != null) {
                        bundle = Bundle()
                        bundle.putString("recipeId", alertObject["recipeId".lowercase(Locale
                                .getDefault())].asString)
                    }
                }

                SettingsFragment -> {
                    if (alertObject.has("WeldevikShopper")) {
                        if (alertObject["WeldevikShopper"] != null) {
                            bundle = Bundle()
                            bundle.putString("WeldevikShopper", alertObject["WeldevikShopper"].asString)
                        }
                    }
                }

                FragmentLiveWell -> {
                    // A malformed link is caught here, and the screen still opens with an empty
                    // bundle.
                    try {
                        if (alertObject.has("link") && alertObject["link"] != null) {
                            bundle = Bundle()
                            bundle.putString("link", alertObject["link"].asString)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                FragmentSpecial -> {
                    if (alertObject.has("category")) {
                        val category = alertObject["category"].asString
                        if (!category.isNullOrEmpty()) {
                            bundle = Bundle()
                            bundle.putString("category", category)
                        }
                    }
                }
                else -> {

                }
            }

            // For FragmentSpecial, an empty category leaves the bundle empty.
            return bundle
        }

        /**
         * Get the Fragment
         *
         * @return Fragment instance
         */
        private fun getAlertFragment(fragmentId: FragmentId, bundle: Bundle): Fragment {
            // Only the listed ids receive the bundle; any other id, such as DashboardFragment,
            // falls to the dashboard with a null bundle and discards what getBundle built.
            return when (FragmentId.valueOf(fragmentId.toString())) {
                CouponListFragment -> GetFragmentById[CouponListFragment, bundle]
                FragmentWeeklyAdFlyer -> GetFragmentById[FragmentWeeklyAdFlyer, bundle]
                ShoppingListCoreFragment -> GetFragmentById[ShoppingListCoreFragment, bundle]
                RecipeDetailActivity -> GetFragmentById[RecipeDetailActivity, bundle]
                SettingsFragment -> GetFragmentById[SettingsFragment, bundle]
                FragmentLiveWell -> GetFragmentById[FragmentLiveWell, bundle]
                FragmentSpecial -> GetFragmentById[FragmentSpecial, bundle]
                InboxCoreFragment -> GetFragmentById[InboxCoreFragment, bundle]
                FragmentFuelProducts -> GetFragmentById[FragmentFuelProducts, bundle]
                FavouritesFragment -> GetFragmentById[FavouritesFragment, bundle]
                ProfileFragment -> GetFragmentById[ProfileFragment, bundle]
                HelpFragment -> GetFragmentById[HelpFragment, bundle]
                RecipesFragment -> GetFragmentById[RecipesFragment, bundle]
                RewardsFragment -> GetFragmentById[RewardsFragment, bundle]
                else -> GetFragmentById[DashboardFragment, null]
            }
        }

        /**
         * Returns the Fragment id from the lockKey
         *
         * @return FragmentId
         */
        private fun getAlertFragmentId(locKey: String): FragmentId {
            // Keys must match exactly, including case, apart from the listed aliases; for example
            // "weeklyad" gives FragmentWeeklyAdFlyer, while an unknown key like "deals" gives
            // DashboardFragment.
            return when (locKey) {
                "BZIALERT11", "BZIALERT12", "coupondetail" -> CouponsDetailsDialogFragment
                "BZIALERT1", "BZIALERT4", "BZIALERT8", "sharelist" -> ShoppingListCoreFragment
                "BZIALERT6", "myoffers", "MyOffers", "digitalcoupons" -> CouponListFragment
                "BZIALERT7", "productdetail", "product_detail" -> ProductDetailsDialogFragment
                "Rewards", "rewards", "reward" -> RewardsFragment
                "BZIALERT2", "inbox", "messages" -> InboxCoreFragment
                "BZIALERT10" -> FragmentWeeklyAdFlyer
                "weeklyad" -> FragmentWeeklyAdFlyer
                "MyAdFlyer" -> FragmentWeeklyAdFlyer
                "flyerproduct" -> FragmentWeeklyAdFlyer
                "watchlist" -> FavouritesFragment
                "myprofile" -> ProfileFragment
                "help" -> HelpFragment
                "recipes" -> RecipesFragment
                "BZIALERT14" -> RecipesFragment
                "BZIALERT15", "recipedetail" -> RecipeDetailActivity
                "userpreference" -> SettingsFragment
                "launchExternalUrl" -> FragmentLiveWell
                "Specials", "specials", "storespecial" -> FragmentSpecial
                "fuelreward" -> FragmentFuelProducts
                else -> DashboardFragment
            }
        }

        /**
         * Get the loc-key from the alertObject
         *
         * @return lockKey String
         */
        private fun validLockKey(alertObject: JsonObject?): String? {

            // A null object or a key without "loc-key" both yield null, which triggerAlert treats
            // as "ignore this alert".
            if (alertObject != null) {
                if (alertObject.has("loc-key")) {
                    val key = alertObject["loc-key"].asString
                    // The literal text "null", in any case, is treated the same as a missing key.
                    if (key != null && key.isNotEmpty() && !key.equals("null", true)) {
                        return key
                    }
                }
            }
            return null
        }
    }
}
