/*
 * Full-screen dialog that shows one heads-up message with only a dismiss button. getInstance
 * stores the message in the companion before the fragment is built, and initView reads it during
 * onCreateView while hiding the center and done buttons. The dialog dismisses itself whenever the
 * fragment pauses, so it closes when the app goes to the background.
 */
package com.weldevik.modules.headsup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import com.weldevik.R
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding

class BeaconHeadsUpDialogFragment : DialogFragment(), View.OnClickListener {
    private val TAG = "BeaconHeadsUpDialogFragment"
    private lateinit var binding: ProductChangeHeadsUpLayoutBinding

    companion object {
        /**
         * Shared by every instance, so a later getInstance call changes the text shown by any
         * dialog whose view has not yet been created.
         */
        private var message = ""
        fun getInstance(welcomeMessage: String?): BeaconHeadsUpDialogFragment {
            // A null welcomeMessage throws NullPointerException here instead of producing an empty
            // card.
            message = welcomeMessage!!
            return BeaconHeadsUpDialogFragment()
        }
    }

    private fun initView() {
        binding.productHeadsUpCardMessage.text = message
        binding.headsUpCardCancelButton.text = requireActivity().resources.getString(R.string.dismiss)
        binding.productHeadsUpCardCenterButton.visibility = View.GONE
        binding.headsUpCardDoneButton.visibility = View.GONE
    }

    private fun onClickListener() {
        // Only the cancel button gets a listener; the other two buttons are hidden in initView.
        binding.headsUpCardCancelButton.setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be inflated before initView and onClickListener run, because both use
        // this lateinit field.
        binding = ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Empty placeholder content; the view returned from onCreateView supplies what is shown.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window
        // The transparent background and match-parent layout make the inflated card fill the
        // screen without a default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideReverseAnimation
        return dialog
    }



    override fun onClick(v: View?) {
        // The !! throws if onClick is called with a null view.
        when(v!!.id) {
            R.id.heads_up_card_cancel_button -> dismiss()

            R.id.heads_up_card_done_button -> dismiss()
        }
    }
}
