package com.weldevik.modules.dashboard

import com.weldevik.callbacks.DialogDismiss
import com.weldevik.storage.preferences.AppPreferences

class DashboardRowGeneratorSetLoyaltyClosure4x3(private val generator: DashboardRowGenerator) : DialogDismiss {
    // A loyalty card was added: reload the dashboard with the updated customer
    override fun onDialogDismissed(updated: Boolean) {
        if (updated) {
            generator.customer = AppPreferences.customer ?: generator.customer
            generator.loadDashboardView()
        }
    }
}
