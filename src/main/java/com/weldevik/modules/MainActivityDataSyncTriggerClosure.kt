/*
 * Shows a non-cancelable progress dialog when a data sync starts, passes progress values to it on
 * the main thread, and dismisses it shortly after the sync finishes. The activity's dataSyncDialog
 * field is the shared state, and null means no dialog is showing.
 */
package com.weldevik.modules

import android.os.Handler
import android.os.Looper
import com.weldevik.dialogs.DialogFragmentDataSync
import com.weldevik.utils.DataSyncOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityDataSyncTriggerClosure(private val activity: MainActivity) :
    DataSyncOperations.DataSyncCallback {
    override fun dataSyncStarted() {
        // The null check keeps to one dialog at a time, so a second start while a dialog is
        // showing neither creates a dialog nor schedules a timer.
        if (activity.dataSyncDialog == null) {
            activity.dataSyncDialog = DialogFragmentDataSync()
            activity.dataSyncDialog?.isCancelable = false
            activity.dataSyncDialog?.show(activity.supportFragmentManager, null)
            Handler(Looper.getMainLooper()).postDelayed({
                dataSyncFinished()
                // if it takes more than 50 sec, then close the dialog and continue with the app
            }, 50000)
        }
    }

    override fun progress(progressValue: Int) {
        if (activity.dataSyncDialog != null)
            activity.coroutineScope.launch(Dispatchers.Main) {
                activity.dataSyncDialog?.updateProgress(progressValue)
            }
    }

    override fun dataSyncFinished() {
        activity.coroutineScope.launch(Dispatchers.Default) {
            // The 250 ms pause runs off the main thread. The dialog is then dismissed and the
            // field cleared on Main. A second call after the field is null does nothing.
            delay(250)
            launch(Dispatchers.Main) {
                activity.dataSyncDialog?.dismissAllowingStateLoss()
                activity.dataSyncDialog = null
            }
        }
    }
}
