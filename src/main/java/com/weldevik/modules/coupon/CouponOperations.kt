package com.weldevik.modules.coupon

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.logger.Logger
import com.weldevik.modules.loyalty.LoyaltyDialogFragment
import com.weldevik.storage.database.AppDatabase
import com.weldevik.utils.NotifyUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Entry points that pick and show the coupon detail, wallet and loyalty dialogs.
 */
object CouponOperations {
    private const val TAG = "CouponOperations"

    /**
     * Opens the coupon detail dialog for a single coupon or a collection of coupons.
     *
     * @param fragmentManager The [FragmentManager] of the calling activity/fragment.
     * @param coupons The list of coupons to display.
     * @param dialogDismissListener The callback to be invoked when the dialog is dismissed.
     */
    fun openCouponDetailDialog(
        fragmentManager: FragmentManager,
        coupons: ArrayList<CouponModel>,
        dialogDismissListener: DialogDismissCallback?
    ) {
        // An empty list opens nothing; one coupon opens the single detail dialog, more than one
        // opens the pager.
        if (coupons.size > 0) {
            if (coupons.size == 1) {
                val couponsDetailsDialogFragment: DialogFragment =
                    CouponsDetailsDialogFragment.getInstance(coupons[0], dialogDismissListener)
                if (!couponsDetailsDialogFragment.isVisible) {
                    couponsDetailsDialogFragment.show(fragmentManager, TAG)
                }
            } else {
                val couponPagerDetailsDialogFragment: DialogFragment =
                    CouponPagerDetailsDialogFragment.getInstance(coupons, dialogDismissListener)
                if (!couponPagerDetailsDialogFragment.isVisible) {
                    // The pager dialog is shown with a null tag, unlike the single dialog, so
                    // findFragmentByTag with TAG does not find it.
                    couponPagerDetailsDialogFragment.show(fragmentManager, null)
                }
            }
        }
    }

    /**
     * Opens the coupon detail dialog associated with a list of products.
     *
     * @param products The list of products to extract coupons from.
     * @param fragmentManager The [FragmentManager] used to manage the dialog.
     * @param dialogDismissListener The callback for dialog dismissal.
     */
    fun openCouponDetailDialog(
        products: ArrayList<ProductModel>,
        fragmentManager: FragmentManager,
        dialogDismissListener: DialogDismissCallback?
    ) {
        if (products.size > 0) {
            // A single product without a coupon opens nothing.
            if (products.size == 1) {
                products[0].coupon?.let { coupon ->
                    val couponsDetailsDialogFragment: DialogFragment =
                        CouponsDetailsDialogFragment.getInstance(coupon, dialogDismissListener)
                    if (!couponsDetailsDialogFragment.isVisible) {
                        couponsDetailsDialogFragment.show(fragmentManager, TAG)
                    }
                }
            } else {
                // Products without a coupon are left out; if none has one, the pager is still
                // opened with an empty list.
                val couponArrayList = ArrayList<CouponModel>()
                for (productModel in products) {
                    productModel.coupon?.let { coupon ->
                        couponArrayList.add(coupon)
                    }
                }
                val couponPagerDetailsDialogFragment: DialogFragment =
                    CouponPagerDetailsDialogFragment.getInstance(
                        couponArrayList,
                        dialogDismissListener
                    )
                if (!couponPagerDetailsDialogFragment.isVisible) {
                    couponPagerDetailsDialogFragment.show(fragmentManager, null)
                }
            }
        }
    }

    /**
     * Opens the detail dialog of a locally stored coupon, found by its id (from a push alert or deep link).
     *
     * @param activity The activity the alert was opened in.
     * @param couponId The id of the coupon to show.
     * @param lockKey The alert's loc-key.
     * @param fragmentManager The [FragmentManager] used to manage the dialog.
     */
    suspend fun openCouponDetail(
        activity: Activity,
        couponId: Long,
        lockKey: String,
        fragmentManager: FragmentManager?
    ) {
        Logger.d(TAG, "openCouponDetail: $lockKey $couponId")
        // The lookup runs on the caller's dispatcher; only opening the dialog or showing the error
        // moves to the main thread.
        val coupon: CouponModel? = AppDatabase.getDatabase(activity.applicationContext).couponDAO().fetchCoupon(couponId)
        withContext(Dispatchers.Main) {
            if (coupon != null) {
                // fragmentManager must be non-null whenever the coupon exists, or this throws a
                // NullPointerException.
                openCouponDetailDialog(fragmentManager!!, arrayListOf(coupon), null)
            } else
                NotifyUser.notifyError(activity, activity.resources.getString(R.string.no_coupon_msg), null)
        }
    }

    /**
     * Opens the coupons wallet dialog.
     *
     * @param fragmentManager The [FragmentManager] of the calling activity/fragment.
     */
    fun openWallet(fragmentManager: FragmentManager) {
        val couponsWalletDialogFragment = CouponsWalletDialogFragment()
        if (!couponsWalletDialogFragment.isVisible) {
            couponsWalletDialogFragment.show(fragmentManager, TAG)
        }
    }

    /**
     * Opens the loyalty dialog.
     *
     * @param fragmentManager The [FragmentManager] of the calling activity/fragment.
     * @param dismissListener The callback to be invoked when the dialog is dismissed.
     */
    fun openDialog(
        fragmentManager: FragmentManager,
        dismissListener: DialogDismiss?
    ) {
        // A RuntimeException from creating or showing the dialog, such as show after the state is
        // saved, is printed and not rethrown.
        try {
            val loyaltyDialogFragment: DialogFragment = LoyaltyDialogFragment.getInstance(dismissListener)
            if (!loyaltyDialogFragment.isVisible) {
                loyaltyDialogFragment.show(fragmentManager, TAG)
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
