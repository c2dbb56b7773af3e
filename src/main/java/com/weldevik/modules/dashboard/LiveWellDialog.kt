/*
 * A full-screen dialog with a transparent window: onCreateDialog builds the window from the
 * attached activity, and onCreateView supplies the content and wires both buttons to this class.
 * Building the view saves "isShowLiveWellDialog" as true, and a click on either button only
 * dismisses.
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
import com.weldevik.databinding.DialogLiveWellCountyInfoBinding
import com.weldevik.storage.preferences.AppPreferences

/**
 * LiveWell county information, shown once on the dashboard
 */
class LiveWellDialog : DialogFragment(), View.OnClickListener {
    /**
     * Set in onAttach, which runs before onCreateDialog reads it; a context that is not an
     * Activity makes the cast throw.
     */
    private lateinit var localActivityContext: Activity
    private var binding: DialogLiveWellCountyInfoBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLiveWellCountyInfoBinding.inflate(inflater, container, false)
        binding!!.ivCloseLiveWellDialog.setOnClickListener(this)
        binding!!.llLiveWellBtn.setOnClickListener(this)
        // Saved when the view is built, before and regardless of any tap.
        AppPreferences.save("isShowLiveWellDialog", true)
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Placeholder content only; the DialogFragment puts the view returned by onCreateView into
        // the dialog.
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
        dismiss()
    }
}
