/*
 * Non-cancelable full-screen dialog that asks the user to rate the app, reusing the force-update
 * layout with rating texts. Rate now opens the app's store listing, falls back to a web URL when
 * no store app handles the market link, and then records flag 1. Later records flag 3. Each flag
 * is sent only when CheckInternet reports a connection; otherwise a no-internet notice is shown,
 * and the dialog is then dismissed with state loss allowed.
 */
package com.weldevik.modules.headsup

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.weldevik.R
import com.weldevik.apicaller.AppResourceRepository
import com.weldevik.base.CoreDialogFragment
import com.weldevik.logger.Logger
import com.weldevik.databinding.DialogFragmentForceUpdateBinding
import com.weldevik.network.CheckInternet
import com.weldevik.utils.NotifyUser

class DialogFragmentAppRating : CoreDialogFragment(), View.OnClickListener {

    private lateinit var forceUpdateBinding: DialogFragmentForceUpdateBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        forceUpdateBinding = DialogFragmentForceUpdateBinding.inflate(inflater, container, false)
        //add message
        val ratingMessage = requireContext().resources.getString(R.string.rating_message)
        // The [APP_NAME] token in the resource string is replaced with the fixed app name; if the
        // token is absent, the message stays unchanged.
        forceUpdateBinding.message = ratingMessage.replace("[APP_NAME]", "Acme Shopper")

        //set texts to buttons and titles etc
        forceUpdateBinding.forceUpdateTitle.text = requireContext().resources.getString(R.string.rating_title)
        forceUpdateBinding.forceUpdateSkip.text = requireContext().resources.getString(R.string.later)
        forceUpdateBinding.forceUpdateButton.text = requireContext().resources.getString(R.string.rate_now)

        // The layout's click binding sends taps on both buttons to onClick below.
        forceUpdateBinding.onClick = this
        return forceUpdateBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(requireActivity())
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way out.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * flagId goes straight to the repository: 1 from rate now and 3 from later.
     */
    private fun submitRatingAction(flagId: Int) {
        if (CheckInternet.check()) {
            AppResourceRepository.putReviewFlag(flagId)
        } else {
            NotifyUser.notifyInternetUnavailable(requireActivity(), null)
        }
    }

    /**
     * @param v from view caller
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.force_update_button -> {
                val appPackageName = requireActivity().packageName
                try {
                    // The market scheme opens the store app's listing for this package.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                } catch (e: ActivityNotFoundException) {
                    Logger.e(simpleName, e.message)
                    e.printStackTrace()
                    // This web fallback runs only when no activity handled the market link.
                    requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                } finally {
                    // Runs after either launch attempt, so flag 1 is recorded even when the store
                    // app was missing.
                    submitRatingAction(1)
                }
                // Allowing state loss lets the dismissal go through even if the activity state was
                // already saved after the store activity started.
                dismissAllowingStateLoss()
            }

            R.id.force_update_skip -> {
                submitRatingAction(3)
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val simpleName = "DialogFragmentAppRating"

        fun getInstance(): DialogFragmentAppRating {
            return DialogFragmentAppRating()
        }


    }
}
