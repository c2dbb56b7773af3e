/*
 * Opens product or flyer detail dialogs on a given FragmentManager through static companion
 * methods. openProductDetails wraps the caller's optional listener in an adapter that forwards
 * each of its four callbacks only when a listener was given, so the dialog always receives a
 * non-null listener. openFlyerDetails passes the listener through unchanged. Both cast the created
 * instance to DialogFragment before showing it, so a failed cast raises a RuntimeException that
 * the surrounding catch only logs.
 */
package com.weldevik.modules.shopping

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.logger.Logger
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.flyer.FlyerDetailsDialogFragment
import com.weldevik.modules.product.ProductDetailsDialogFragment
import com.weldevik.variable.ProductType

class ProductOperations {
    companion object {
        private const val TAG = "ProductOperations"
        fun openProductDetails(
            fragmentManager: FragmentManager,
            product: ProductModel,
            dialogDismissListener: DialogDismissListener?
        ) {
            try {
                val dialog = ProductDetailsDialogFragment.getInstance(
                    product,
                    object : DialogDismissListener {
                        override fun dismissed(returnData: Any?) {
                            if (dialogDismissListener != null) {
                                dialogDismissListener.dismissed(returnData)
                            }
                        }

                        override fun openDetails(product: ProductModel, productType: ProductType) {
                            if (dialogDismissListener != null) {
                                dialogDismissListener.openDetails(product, productType)
                            }
                        }

                        override fun openCoupons(couponsList: ArrayList<ProductModel?>) {
                            if (dialogDismissListener != null) {
                                dialogDismissListener.openCoupons(couponsList)
                            }
                        }

                        override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
                            if (dialogDismissListener != null) {
                                dialogDismissListener.openCouponsDetail(couponList)
                            }
                        }
                    }) as DialogFragment
                val transactionTag: String? = null
                dialog.show(fragmentManager, transactionTag)
            } catch (exe: RuntimeException) {
                Logger.e(TAG, "RuntimeException:" + exe.message)
                exe.printStackTrace()
            }
        }

        fun openFlyerDetails(
            fragmentManager: FragmentManager?,
            product: ProductModel,
            dialogDismissListener: DialogDismissListener?
        ) {
            try {
                val dialog = FlyerDetailsDialogFragment.getInstance(
                    product,
                    dialogDismissListener
                ) as DialogFragment
                // Showing is skipped when the returned dialog is already added to a fragment
                // manager.
                if (!dialog.isAdded) {
                    // A null fragmentManager throws a NullPointerException here, which the catch
                    // below logs like any other RuntimeException.
                    dialog.show(fragmentManager!!, null)
                }
            } catch (exe: RuntimeException) {
                Logger.e(TAG, "RuntimeException: " + exe.message)
                exe.printStackTrace()
            }
        }
    }
}
