/*
 * Shows a full-screen, dimmed overlay dialog and records in preferences that it has been seen.
 * onCreateDialog builds the window with a placeholder layout, a black overlay background,
 * full-screen size and a slide animation, while onCreateView inflates the showcase layout through
 * view binding. Tapping either the close icon or the main layout saves "isShowCaseView" as true
 * and dismisses the dialog.
 */
package com.weldevik.modules

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import com.weldevik.R
import com.weldevik.base.CoreDialogFragment
import com.weldevik.databinding.DialogShowcaseViewLayoutBinding
import com.weldevik.storage.preferences.AppPreferences

class ShowCaseViewDialog : CoreDialogFragment() {
    private val TAG: String = "ShowCaseViewDialog"
    private var binding: DialogShowcaseViewLayoutBinding? = null

    /**
     * Initializes the shared preference store with the fragment's context so that the click
     * handlers can write the showcase flag.
     */
    private fun initView() {
        AppPreferences.initialize(requireContext())

    }

    /**
     * Both the close icon and the whole main layout act as dismiss targets, so a tap anywhere on
     * the overlay marks it as seen. These handlers use binding!!, so they must only be attached
     * after onCreateView has assigned binding.
     */
    private fun onClickListener() {
        binding!!.ivCloseShowcaseView.setOnClickListener {
            AppPreferences.save("isShowCaseView",true)
            dismiss()
        }
        binding!!.rlMainShowcaseView.setOnClickListener {
            AppPreferences.save("isShowCaseView",true)
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogShowcaseViewLayoutBinding.inflate(inflater, container, false)
        // initView runs before onClickListener, so preferences are initialized before any handler
        // that saves to them can fire.
        initView()
        onClickListener()
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val linearLayout = LinearLayout(activity)
        val rparams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        linearLayout.layoutParams = rparams

        // The content view is an empty LinearLayout that fills its parent, and the styled Dialog
        // supplies the top-gravity theme.
        val dialog = Dialog(requireContext(), R.style.ShowCaseDialogTopGravity)
        dialog?.setContentView(linearLayout)
        dialog.window

        // Set dialog to full width
        dialog.window!!.setBackgroundDrawable( ColorDrawable(requireContext().resources.getColor( R.color.black_overlay)))
        // Matching the parent in both directions makes the translucent background cover the whole
        // screen, not only the content's size.
        dialog.window!!.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.HeadsUpDialogSlideAnimation

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }
}
