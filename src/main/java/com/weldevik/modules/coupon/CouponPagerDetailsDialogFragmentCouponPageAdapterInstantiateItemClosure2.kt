/*
 * Handles the scan click on a coupon page. If camera permission is held, it opens
 * ConfirmBarcodeScanActivity with the coupon's product codes. Otherwise it asks BaseActivity for
 * the permission. The permission callback shows a success notice and runs onClick again with the
 * same view, which then passes the check and starts the scanner. Contexts come from
 * adapter.couponDialog, so the dialog must be attached, or requireActivity and requireContext
 * throw.
 */
package com.weldevik.modules.coupon

import android.Manifest
import android.content.Intent
import android.view.View

import com.weldevik.R
import com.weldevik.barcode.ConfirmBarcodeScanActivity
import com.weldevik.base.BaseActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.models.CouponModel
import com.weldevik.utils.NotifyUser

class CouponPagerDetailsDialogFragmentCouponPageAdapterInstantiateItemClosure2(
    private val adapter: CouponPagerDetailsDialogFragment.CouponPageAdapter,
    private val coupon: CouponModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = adapter.couponDialog.requireActivity()
        if (WeldevikFragment.checkPermission(Manifest.permission.CAMERA, activity)) {
            val intent = Intent(
                adapter.couponDialog.requireContext(),
                ConfirmBarcodeScanActivity::class.java
            )
            // putStringArrayListExtra requires an ArrayList. The scanner receives the codes under
            // the key "productList".
            intent.putStringArrayListExtra("productList", ArrayList(coupon.arrayOfProductCodes))
            adapter.couponDialog.requireContext().startActivity(intent)
        } else {
            // The cast throws if the host activity is not a BaseActivity.
            val baseActivity = adapter.couponDialog.requireActivity() as BaseActivity
            // Once the camera permission is granted, the click is repeated to open the scanner.
            baseActivity.requestAppPermission(
                arrayOf(Manifest.permission.CAMERA),
                1,
                object : BaseActivity.BaseActivityInterface {
                    override fun onPermissionsReceived(requestCode: Int) {
                        // 1 matches the request code passed above. Other codes are ignored.
                        if (requestCode == 1) {
                            val message = String.format(
                                "%s %s",
                                adapter.couponDialog.resources.getString(R.string.camera),
                                adapter.couponDialog.resources.getString(R.string.access_granted)
                            )
                            NotifyUser.notifySuccess(
                                baseActivity,
                                message,
                                adapter.couponDialog.notifyHeader
                            )
                            // If the permission were still missing, this call would request it
                            // again.
                            onClick(view)
                        }
                    }
                })
        }
    }
}
