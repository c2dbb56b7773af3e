/*
 * A LinearLayoutManager that always reports support for predictive item animations, so
 * RecyclerView may run them.
 */
package com.weldevik.modules.settings.store

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class StoreOperationsFragmentPopulateListMLayoutManagerClosure(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }
}
