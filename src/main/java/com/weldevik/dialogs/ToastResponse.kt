/*
 * Shows short or long Android toasts through two static helpers: the short one catches and prints
 * any RuntimeException, while the long one lets exceptions reach the caller.
 */
package com.weldevik.dialogs

import android.content.Context
import android.widget.Toast

class ToastResponse {
    companion object {
        fun shortToast(message: String?, context: Context?) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } catch (ignored: RuntimeException) {
                ignored.printStackTrace()
            }

        }

        fun longToast(message: String?, context: Context?) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
