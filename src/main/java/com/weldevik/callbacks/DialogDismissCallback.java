/*
 * Callback for a dialog closing with any result object; the store-aware variant has an empty
 * default, so implementers override it only when needed.
 */
package com.weldevik.callbacks;

import com.weldevik.models.StoreModel;
import com.weldevik.variable.StoreType;

public interface DialogDismissCallback {
    void dismissed(Object returnData);

    default void dismissedReturnToHome(StoreModel model, StoreType type, boolean returnToHome) {
    }
}
