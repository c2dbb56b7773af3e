/*
 * Full-screen, non-cancelable dialog that offers to update user preferences now or later.
 * getInstance stores the DialogDismiss callback in a static field before the fragment is created.
 * onAttach then captures the host, which must be an Activity, and onCreateView inflates the
 * layout, applies the V4 button color and wires both buttons. The chosen button is reported
 * through the callback as true for update and false for later. Any dismissal, including the one
 * forced in onPause, also reports false from onDismiss.
 */
package com.weldevik.modules.login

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
import com.weldevik.databinding.LayoutUserPrefConfirmDialogBinding
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations

class UserPreferencesConfirmationDialog : DialogFragment(), View.OnClickListener {
    private lateinit var localContext: Context
    /**
     * The cast throws if the fragment is attached to a non-Activity context.
     */
    private lateinit var localActivityContext: Activity
    private var userPrefConfirmDialogBinding: LayoutUserPrefConfirmDialogBinding? = null

    private fun initClickListener() {
        userPrefConfirmDialogBinding?.btnLaterUserPref!!.setOnClickListener(this)
        userPrefConfirmDialogBinding?.btnUpdateUserPref!!.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        userPrefConfirmDialogBinding = LayoutUserPrefConfirmDialogBinding.inflate(inflater, container, false)
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            userPrefConfirmDialogBinding!!.btnUpdateUserPref.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
        }
        initClickListener()
        return userPrefConfirmDialogBinding?.root
    }

    /**
     * The window background is transparent and sized to match the parent, so only the inflated
     * layout is visible. Because setCancelable(false) blocks back-press and outside taps, only the
     * buttons or onPause can close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val containerView = LinearLayout(activity)
        containerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(containerView)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Leaving the screen closes the dialog instead of keeping it across pause and resume.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Uses a safe call, so a dialog created without getInstance dismisses without error.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissed?.onDialogDismissed(false)
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == userPrefConfirmDialogBinding?.btnLaterUserPref!!.id) {
            // Only the "later" path records is_pref_dialog in AppPreferences. The update path
            // saves nothing and leaves the follow-up to the callback.
            AppPreferences.save("is_pref_dialog", true)
            dialogDismissed!!.onDialogDismissed(false)
            dismiss()
        } else if (id == userPrefConfirmDialogBinding?.btnUpdateUserPref!!.id) {
            dialogDismissed!!.onDialogDismissed(true)
            dismiss()
        }
    }

    companion object {
        /**
         * Static, so the most recent getInstance call sets the callback for all instances. If it
         * is null, onClick's !! throws.
         */
        private var dialogDismissed: DialogDismiss? = null

        fun getInstance(dialogDismiss: DialogDismiss): UserPreferencesConfirmationDialog {
            dialogDismissed = dialogDismiss
            return UserPreferencesConfirmationDialog()
        }
    }
}
