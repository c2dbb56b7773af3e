/*
 * When a dialog closes after a store change, shows the please-wait loader and reloads that store's
 * info.
 */
package com.weldevik.modules.dashboard

import com.weldevik.R
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.models.StoreModel
import com.weldevik.variable.StoreType

class DashboardRowGeneratorV4StoreCardViewDialogFragmentClosure1x1(private val generator: DashboardRowGenerator) : DialogDismissCallback {
    override fun dismissedReturnToHome(store: StoreModel?, storeType: StoreType, isUpdated: Boolean) {
        // Both an update flag and a non-null store are required; a plain dismiss does nothing.
        if (isUpdated && store != null) {
            generator.mainActivityInterface.toggleLoader(true, generator.activity.resources.getString(R.string.please_wait))
            generator.loadStoreInfo(store, storeType)
        }
    }

    override fun dismissed(returnData: Any?) {
    }
}
