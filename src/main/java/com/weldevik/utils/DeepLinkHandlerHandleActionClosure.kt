/*
 * Passes each open request on to ProductOperations or CouponOperations together with the
 * activity's support fragment manager and this object as the listener, so nested dialogs are
 * handed the same instance; productType is not used and dismissal results are discarded.
 */
package com.weldevik.utils

import androidx.appcompat.app.AppCompatActivity
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.models.CouponModel
import com.weldevik.models.ProductModel
import com.weldevik.modules.coupon.CouponOperations
import com.weldevik.modules.shopping.ProductOperations
import com.weldevik.variable.ProductType

class DeepLinkHandlerHandleActionClosure(private val activity: AppCompatActivity) : DialogDismissListener {

    override fun openDetails(product: ProductModel, productType: ProductType) {
        ProductOperations.openProductDetails(activity.supportFragmentManager, product, this)
    }

    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
        CouponOperations.openCouponDetailDialog(couponsList, activity.supportFragmentManager, this)
    }

    override fun openCouponsDetail(couponList: ArrayList<CouponModel>) {
        // Runs the inherited implementation before showing the dialog.
        super.openCouponsDetail(couponList)
        CouponOperations.openCouponDetailDialog(activity.supportFragmentManager, couponList, this)
    }

    override fun dismissed(returnData: Any?) {
    }
}
