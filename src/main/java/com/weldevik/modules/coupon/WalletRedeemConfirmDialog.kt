/*
 * Shows a full-screen confirmation dialog for a wallet redeem and reports the user's choice
 * through a callback kept in the companion object. Callers must go through getInstance, which
 * stores that callback before the fragment is shown. onAttach captures the host context that
 * onCreateView and onCreateDialog later use. Pressing OK reports true and then dismisses, and the
 * dismissal reports false too; cancelling, pausing or any other dismissal reports only false.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LayoutWalletRedeemConfirmDialogBinding
import com.weldevik.utils.ConfigurationOperations

class WalletRedeemConfirmDialog : DialogFragment(), View.OnClickListener {
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: LayoutWalletRedeemConfirmDialogBinding

    companion object {
        /**
         * Held statically, so the latest getInstance call decides which listener every instance of
         * this dialog reports to.
         */
        private var dialogDismissed: DialogDismiss? = null
        fun getInstance(dialogDismiss: DialogDismiss?): WalletRedeemConfirmDialog {
            dialogDismissed = dialogDismiss
            return WalletRedeemConfirmDialog()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast requires the host to be an Activity; onCreateDialog builds the Dialog on it.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutWalletRedeemConfirmDialogBinding.inflate(inflater, container, false)

        // The OK button is recolored only when the white-label config enables the V4 menu;
        // otherwise it keeps the layout's color.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.okRedeemDialog.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }

        binding.cancelRedeemDialog.setOnClickListener(this)
        binding.okRedeemDialog.setOnClickListener(this)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause makes leaving the screen count as a cancel, since onDismiss then
        // reports false.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val theme = R.style.MyDialog
        val dialog = Dialog(localActivityContext, theme)

        dialog.setContentView(layout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // With cancel turned off, back presses and outside taps do not close it; only the buttons
        // or onPause do.
        dialog.setCancelable(false)

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one after OK, so the listener's last call is
        // always false.
        dialogDismissed?.onDialogDismissed(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel_redeem__dialog -> {
                dismiss()
            }
            R.id.ok_redeem__dialog -> {
                // Reported before dismiss(), so after OK the listener receives true first and then
                // false from onDismiss.
                dialogDismissed!!.onDialogDismissed(true)
                dismiss()
            }
        }
    }
}
