/*
 * Shows an in-app alert from a push message with two buttons: dismiss, and a done button labelled
 * by negativeButton or by the show_in_app string. getInstance packs the id, alert, button text and
 * JSON payload into the arguments, which initView and onClick read back. The done button cancels
 * the system notification with that id, dismisses the dialog and, if a payload was given, hands it
 * to IntentDataHandler. On any dismissal, the stored DialogDismiss learns whether the done button
 * was used.
 */
package com.weldevik.modules.headsup

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.utils.IntentDataHandler
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * A push message received while the app is open: shows its alert; the action button opens
 * what the message points to, as tapping the notification would
 */
class InAppNotificationDialogFragment : DialogFragment(), View.OnClickListener {
    private lateinit var localActivityContext: Activity
    private lateinit var binding: ProductChangeHeadsUpLayoutBinding
    /**
     * Set only by the done button, before dismiss(), so that onDismiss can pass true.
     */
    private var opened = false

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and each getInstance call
         * replaces it; onDismiss reports to whichever callback was set last.
         */
        private var dialogDismissed: DialogDismiss? = null

        fun getInstance(
            notificationId: Int,
            alert: String,
            negativeButton: String?,
            payloadJson: String?,
            dialogDismiss: DialogDismiss?
        ): InAppNotificationDialogFragment {
            dialogDismissed = dialogDismiss
            val fragment = InAppNotificationDialogFragment()
            val args = Bundle()
            args.putInt("id", notificationId)
            args.putString("alert", alert)
            args.putString("negativeButton", negativeButton)
            args.putString("pay_load", payloadJson)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initView() {
        val args = requireArguments()
        binding.productHeadsUpCardMessage.text = args.getString("alert")
        binding.headsUpCardDoneButton.text =
            args.getString("negativeButton") ?: localActivityContext.resources.getString(R.string.show_in_app)
        binding.headsUpCardCancelButton.text = localActivityContext.resources.getString(R.string.dismiss)
        // The layout's center button is not used here.
        binding.productHeadsUpCardCenterButton.visibility = View.GONE
    }

    private fun onClickListener() {
        binding.headsUpCardDoneButton.setOnClickListener(this)
        binding.headsUpCardCancelButton.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideReverseAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // opened is false for the cancel button and for any dismissal not caused by the done
        // button.
        dialogDismissed?.onDialogDismissed(opened)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.heads_up_card_done_button -> {
                opened = true
                val args = requireArguments()
                val notificationManager =
                    localActivityContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Removes the matching notification from the status bar.
                notificationManager.cancel(args.getInt("id"))
                val payload = args.getString("pay_load")
                // Taken before dismiss() so that the handler gets the activity's manager while
                // this fragment is still attached.
                val fragmentManager = requireActivity().supportFragmentManager
                dismiss()
                // A null or empty payload only closes the dialog. Otherwise the payload must parse
                // as a JSON object, which is passed to IntentDataHandler with the fragment manager
                // and the activity.
                if (!payload.isNullOrEmpty()) {
                    val objectData = Gson().fromJson(payload, JsonObject::class.java)
                    IntentDataHandler(localActivityContext as MainActivityInterface)
                        .triggerAlert(objectData, fragmentManager, localActivityContext)
                }
            }

            // Leaves opened false, so the callback receives false.
            R.id.heads_up_card_cancel_button -> dismiss()
        }
    }
}
