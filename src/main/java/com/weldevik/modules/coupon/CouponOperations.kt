package com.weldevik.modules.coupon

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.loyalty.LoyaltyDialogFragment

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
            if (products.size == 1) {
                products[0].coupon?.let { coupon ->
                    val couponsDetailsDialogFragment: DialogFragment =
                        CouponsDetailsDialogFragment.getInstance(coupon, dialogDismissListener!!)
                    if (!couponsDetailsDialogFragment.isVisible) {
                        couponsDetailsDialogFragment.show(fragmentManager, TAG)
                    }
                }
            } else {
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
