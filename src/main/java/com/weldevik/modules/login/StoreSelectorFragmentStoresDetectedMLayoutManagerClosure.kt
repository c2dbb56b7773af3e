/*
 * Linear layout manager that reports predictive animation support, so RecyclerView runs a
 * pre-layout pass when animating item changes.
 */
package com.weldevik.modules.login

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class StoreSelectorFragmentStoresDetectedMLayoutManagerClosure(context: Context) : LinearLayoutManager(
    context
) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }
}
