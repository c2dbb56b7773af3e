/*
 * Full-screen dialog with a transparent window, whose close text and edit-profile button both
 * route to onClick. The activity kept from onAttach builds the dialog, and it must also implement
 * MainActivityInterface for the edit-profile path.
 */
package com.weldevik.modules.dashboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.databinding.DialogMailingAddressUpdateInfoBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.variable.FragmentId

/**
 * Asks the customer to complete the mailing address; "edit profile" opens the profile
 */
class MailingAddressUpdateDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set in onAttach before onCreateDialog uses it; a context that is not an Activity makes the
     * cast throw.
     */
    private lateinit var localActivityContext: Activity
    private var binding: DialogMailingAddressUpdateInfoBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMailingAddressUpdateInfoBinding.inflate(inflater, container, false)
        binding!!.tvClose.setOnClickListener(this)
        binding!!.llEditProfileBtn.setOnClickListener(this)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Empty placeholder; the DialogFragment replaces it with the view from onCreateView.
        val containerView = LinearLayout(activity)
        containerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialogWithoutCenterGravity)
        dialog.setContentView(containerView)
        // The transparent background and match-parent size let the inflated layout cover the whole
        // screen without the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onClick(v: View?) {
        // Edit profile asks the activity to show ProfileFragment and then dismisses. The close
        // text only dismisses, because every click reaches the dismiss() below.
        if (v?.id == binding?.llEditProfileBtn?.id) {
            (localActivityContext as MainActivityInterface).setFragment(FragmentId.ProfileFragment)
        }
        dismiss()
    }
}
