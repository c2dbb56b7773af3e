/*
 * Extends the dismissal callback with empty defaults for every method, dismissed included, so an
 * implementer overrides only the cases it handles: opening product details, a product list of
 * coupons, coupon details or a plain dismiss.
 */
package com.weldevik.callbacks;

import com.weldevik.models.CouponModel;
import com.weldevik.models.ProductModel;
import com.weldevik.variable.ProductType;

import java.util.ArrayList;

public interface DialogDismissListener extends DialogDismissCallback {
    @Override
    default void dismissed(Object returnData) {
    }

    default void openDetails(ProductModel product, ProductType productType) {
    }

    default void openCoupons(ArrayList<ProductModel> couponsList) {
    }

    default void openCouponsDetail(ArrayList<CouponModel> couponList) {
    }

    default void onDismiss() {
    }
}
