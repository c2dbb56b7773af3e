/*
 * A DialogDismiss callback that ignores every dismissal result.
 */
package com.weldevik.modules.settings.profile

import com.weldevik.callbacks.DialogDismiss

class ProfileFragmentOnClickClosure8 internal constructor() : DialogDismiss {
    override fun onDialogDismissed(updated: Boolean) {}
}
