/*
 * Dismiss callback for the home store details dialog. Only when the returned data is a View does
 * it open the store operations screen, passing StoreType.HOME under "tags" and the dashboard's
 * FragmentId under "id". Null or other return data does nothing.
 */
package com.weldevik.modules.dashboard

import android.os.Bundle
import android.view.View
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.utils.GetFragmentById
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType

class DashboardRowGeneratorSetStoreCardViewDialogFragmentClosure6x1(private val generator: DashboardRowGenerator) : DialogDismissCallback {
    // "Change store" in the home store details: open the store list
    override fun dismissed(returnData: Any?) {
        if (returnData != null) {
            if (returnData is View) {
                val id = Bundle()
                id.putSerializable("tags", StoreType.HOME)
                id.putSerializable("id", FragmentId.DashboardFragment)
                generator.mainActivityInterface.setFragment(GetFragmentById.get(FragmentId.StoreOperationsFragment, id), FragmentId.StoreOperationsFragment.index.toString())
            }
        }
    }
}
