/*
 * Turns a colon-separated deep link string into an in-app navigation or action. Both public entry
 * points split the url on ":" and, when it has at least two segments, pass the second segment as
 * the action and the full segment list to handleAction. handleAction tests the action against a
 * fixed chain of keywords, mostly as substring matches on the lowercased text, so the order of the
 * branches decides which screen opens. The last segment usually carries an id, code, quantity or
 * category. Adding to the shopping list chains two observed repository calls, and coupon lookups
 * run on an IO coroutine scope that the object holds.
 */
package com.weldevik.utils

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.weldevik.R
import com.weldevik.apicaller.ProductRepository
import com.weldevik.apicaller.ShoppingRepository
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.coupon.FragmentCoupons
import com.weldevik.modules.promotions.FragmentSpecials
import com.weldevik.modules.receipts.ReceiptDetailFragment
import com.weldevik.modules.recipes.RecipeDetailFragment
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.ProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

object DeepLinkHandler {
    /**
     * Every coroutine launched from this object is a child of this one Job, so they all share a
     * single lifetime.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    fun performAction(
        source: ProductSource, url: String,
        activity: AppCompatActivity,
        mainActivityListener: MainActivityInterface?,
        viewGroup: ViewGroup?
    ) {
        // For example, "app:recipedetail:42" splits into ["app", "recipedetail", "42"], giving the
        // action "recipedetail" and the id "42". A url with no colon yields one segment, so
        // nothing happens.
        val deepLinkAction = url.split(":")
        Logger.d("DeepLinkHandler", "Deep Link: $url")
        if (deepLinkAction.size > 1) handleAction(
            deepLinkAction[1],
            deepLinkAction,
            mainActivityListener,
            activity,
            viewGroup
        )
    }

    /**
     * Reads the last segment as the quantity and falls back to 1 when it is not an integer. For
     * example, "x:addtolist:123:3" gives 3, while "x:addtolist:123:abc" or an empty last segment
     * gives 1, because toInt throws NumberFormatException.
     */
    private fun getQuantity(deepLinkAction: List<String>): Int {
        var quantity = 1
        try {
            quantity = deepLinkAction[deepLinkAction.size - 1].toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return quantity
    }

    /**
     * Does the same work as performAction, with the parameters in a different order and the url
     * logged before it is split.
     */
    fun handle(
        url: String,
        source: ProductSource,
        activity: AppCompatActivity,
        mainActivityInterface: MainActivityInterface?,
        viewGroup: ViewGroup?
    ) {
        Logger.d("DeepLinkHandler", "Deep Link: $url")
        val deepLinkAction = url.split(":")
        if (deepLinkAction.size > 1) handleAction(
            deepLinkAction[1],
            deepLinkAction,
            mainActivityInterface,
            activity,
            viewGroup
        )
    }

    /**
     * Checks the action against each branch in turn and runs the first match. Because most checks
     * use contains, the more specific keywords have to come earlier. "receiptdetail" is tested
     * before "receipt" and "fuelreward" before "reward"; otherwise those links would open the
     * receipt list or the rewards screen instead.
     */
    private fun handleAction(
        action: String,
        deepLinkAction: List<String>,
        mainActivityInterface: MainActivityInterface?,
        mActivity: AppCompatActivity,
        root: ViewGroup?
    ) {
        if (action.lowercase(Locale.ROOT).contains("recipedetail")) {
            // The last segment is the recipe id. In a two-segment link it is the action itself, so
            // "x:recipedetail" passes "recipedetail" as the id.
            val recipeId = deepLinkAction[deepLinkAction.size - 1]
            val passingBundle = Bundle()
            passingBundle.putString("recipeId", recipeId)
            val detailFragment = RecipeDetailFragment()
            detailFragment.arguments = passingBundle
            mainActivityInterface?.setFragment(detailFragment, FragmentId.RecipeDetailActivity.toString())
        } else if (action.lowercase(Locale.ROOT).contains("receiptdetail")) {
            val transactionItem = deepLinkAction[deepLinkAction.size - 1]
            val passingBundle = Bundle()
            passingBundle.putString("transaction_item", transactionItem)
            val detailFragment = ReceiptDetailFragment()
            detailFragment.arguments = passingBundle
            mainActivityInterface?.setFragment(detailFragment, FragmentId.ReceiptDetailFragment.toString())
        } else if (action.lowercase(Locale.ROOT).contains("productdetail")) {
            val productModel = ProductModel()
            productModel.productCode = deepLinkAction[deepLinkAction.size - 1]
            // A blank product code shows product_not_available instead of opening the details. The
            // dismiss listener does nothing.
            if (productModel.productCode?.isNotBlank() == true)
                ProductOperations.openProductDetails(
                    mActivity.supportFragmentManager,
                    productModel,
                    object : DialogDismissListener {
                        override fun onDismiss() {
                        }
                    }
                )
            else NotifyUser.notifyError(
                mActivity, mActivity.resources.getString(R.string.product_not_available),
                root
            )
        } else if (action.lowercase(Locale.ROOT).contains("coupondetail")) {
            val couponCode = deepLinkAction[deepLinkAction.size - 1]
            // A non-blank coupon code is handled off the main thread on the object's IO scope. A
            // blank one only shows coupon_unavailable.
            if (couponCode.isNotBlank()) {
                coroutineScope.launch(Dispatchers.IO) {
                    DeepLinkHandlerHandleActionClosure2(mActivity, couponCode, root).invoke(this)
                }
            } else NotifyUser.notifyError(
                mActivity,
                mActivity.resources.getString(R.string.coupon_unavailable), root
            )
        } else if (action.equals("addtolist", ignoreCase = true)) {
            // This branch matches the action exactly, unlike most others. It expects the product
            // code second to last and the quantity last, as in "x:addtolist:123:2", which gives
            // product 123 with quantity 2. Both quantity fields get the same parsed value.
            val productModel = ProductModel()
            productModel.productCode = deepLinkAction[deepLinkAction.size - 2]
            productModel.quantity = getQuantity(deepLinkAction)
            productModel.defaultQuantity = getQuantity(deepLinkAction)
            val mContext = mActivity.applicationContext
            val customer: CustomerModel? = AppPreferences.getCustomer(mContext)
            // Without a saved customer, no request is made and the user sees no message.
            if (customer != null) {
                // First confirms the product exists for the customer's browse store and active
                // list. The item is added only when the response is marked successful and its
                // status code equals STATUS_OK.
                ProductRepository.getProductDetail(
                    customer.browseStoreId,
                    customer.activeShoppingListId,
                    isDynamicJson = true,
                    productCode = productModel.productCode ?: ""
                )
                    .observeForever { productDetailResponse ->
                        if (productDetailResponse?.isSuccessful == true && productDetailResponse.statusCode == ConstantsValues.STATUS_OK) {
                            // The source id is always looked up for BRANCHLINK, whatever source
                            // the caller passed in.
                            val sourceId =
                                ConfigurationOperations.whiteLabelConfig(mActivity.applicationContext)
                                    .getSourceId(ProductSource.BRANCHLINK)
                            // Adds the item to the customer's active list with the quantity taken
                            // from the link. The remaining optional arguments are passed as null.
                            ShoppingRepository.addShoppingListItem(
                                customer.activeShoppingListId, sourceId,
                                productModel.quantity, productModel.productCode,
                                productModel.weeklyAdFlyer?.storePromotionGroupId, null,
                                null, null, null, null,

                                ).observeForever {
                                    // A successful add with STATUS_OK shows the shopping notice.
                                    // Any other result, including a null one, shows the generic
                                    // error.
                                    if (it?.isSuccessful == true && it.statusCode == ConstantsValues.STATUS_OK
                                    )
                                        NotifyUser.notifyShopping(mActivity, root)
                                    else NotifyUser.notifyError(
                                        mActivity,
                                        mActivity.resources.getString(R.string.something_went_wrong),
                                        root
                                    )
                                }

                        } else NotifyUser.notifyError(
                            mActivity,
                            mActivity.resources.getString(R.string.product_not_available),
                            root
                        )
                    }
            }
            productModel.name = ""
        } else if (action.lowercase(Locale.ROOT)
                .contains("myoffers") || action.lowercase(Locale.ROOT).contains("digitalcoupons")
        ) {
            // Only four-segment links carry a category. For example, "x:myoffers:tab:Meat%20Deli"
            // opens the coupon list with the category "Meat Deli". Any other length opens the
            // coupon list with no arguments.
            if (deepLinkAction.size == 4) {
                val category = deepLinkAction[deepLinkAction.size - 1]
                // Only "%20" is turned into a space; any other percent escape stays as written.
                val finalCategory = if (category.contains("%20")) {
                    category.replace("%20", " ")
                } else category
                val passingBundle = Bundle()
                passingBundle.putString("category", finalCategory)
                val couponFragment = FragmentCoupons()
                couponFragment.arguments = passingBundle
                mainActivityInterface?.setFragment(couponFragment, FragmentId.CouponListFragment.toString())
            } else mainActivityInterface?.setFragment(FragmentId.CouponListFragment)
        } else if (action.lowercase(Locale.ROOT).contains("watchlist")) mainActivityInterface?.setFragment(
            FragmentId.FavouritesFragment
        )
        else if (action.equals("weeklyad", ignoreCase = true) || action.equals(
                "MyAdFlyer",
                ignoreCase = true
            )
        ) mainActivityInterface?.setFragment(FragmentId.FragmentWeeklyAdFlyer)
        else if (action.equals(
                "inbox",
                ignoreCase = true
            ) || action.lowercase(Locale.ROOT).contains("message")
        ) mainActivityInterface?.setFragment(FragmentId.InboxCoreFragment)
        else if (action.lowercase(Locale.ROOT).contains("storespecial")) {
            // Follows the same four-segment category rule as the offers branch, but opens the
            // specials screen.
            if (deepLinkAction.size == 4) {
                val category = deepLinkAction[deepLinkAction.size - 1]
                val finalCategory = if (category.contains("%20")) {
                    category.replace("%20", " ")
                } else category
                val passingBundle = Bundle()
                passingBundle.putString("category", finalCategory)
                val couponFragment = FragmentSpecials()
                couponFragment.arguments = passingBundle
                mainActivityInterface?.setFragment(couponFragment, FragmentId.FragmentSpecial.toString())
            } else mainActivityInterface?.setFragment(FragmentId.FragmentSpecial)
        } else if (action.lowercase(Locale.ROOT).contains("fuelreward"))
            mainActivityInterface?.setFragment(FragmentId.FragmentFuelProducts)
        else if (action.lowercase(Locale.ROOT).contains("recipes"))
            mainActivityInterface?.setFragment(FragmentId.RecipesFragment)
        else if (action.lowercase(Locale.ROOT).contains("receipt"))
            mainActivityInterface?.setFragment(FragmentId.MyReceiptFragment)
        else if (action.lowercase(Locale.ROOT).contains("reward"))
            mainActivityInterface?.setFragment(FragmentId.RewardsFragment)
        else if (action.lowercase(Locale.ROOT).contains("shoponline"))
            mainActivityInterface?.setFragment(FragmentId.FragmentShopOnline)
        else if (action.lowercase(Locale.ROOT).equals("BZIALERT8", ignoreCase = true))
            mainActivityInterface?.setFragment(FragmentId.ShoppingListCoreFragment)
        else if (action.lowercase(Locale.ROOT).equals("userpreference", ignoreCase = true)) {
            // The preference_tab flag is saved before switching to settings, and only when an
            // interface is present.
            mainActivityInterface?.apply {
                AppPreferences.save("preference_tab",true)
                setFragment(FragmentId.SettingsFragment)
            }
        } else if (action.lowercase(Locale.ROOT).equals("launchExternalUrl", ignoreCase = true))
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Joins the last two segments back together with the colon that the split removed,
                // so a target written as scheme, colon, rest is rebuilt. For example, the segments
                // a, b, c, d produce the uri c:d.
                intent.data =
                    Uri.parse(deepLinkAction[deepLinkAction.size - 2] + ":" + deepLinkAction[deepLinkAction.size - 1])
                mActivity.startActivity(intent)
            } catch (e: Exception) {
                // Any failure, such as having no app that can handle the view intent, is only
                // printed and never shown to the user.
                e.printStackTrace()
            }
    }
}
