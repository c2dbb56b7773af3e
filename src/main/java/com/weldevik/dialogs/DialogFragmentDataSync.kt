/*
 * Shows a full-screen, non-cancelable sync dialog with a progress bar and a percentage label.
 * onCreateDialog builds the window with a transparent background, half-strength dimming and a
 * slide animation. onCreateView then inflates the binding and picks the bar's drawable from the
 * white-label config. updateProgress writes into that binding from outside. show adds the fragment
 * with a commit that tolerates state loss.
 */
package com.weldevik.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weldevik.R
import com.weldevik.databinding.DialogDataSyncBinding
import com.weldevik.utils.ConfigurationOperations

class DialogFragmentDataSync : DialogFragment() {
    /**
     * Set in onAttach and read in onCreateView, so the fragment must be attached before its view
     * is created or the lateinit access throws.
     */
    private lateinit var localContext: Context
    /**
     * Null until onCreateView inflates it, and updateProgress uses safe calls, so progress sent
     * before then is silently dropped.
     */
    private var dataSyncBinding: DialogDataSyncBinding? = null
    /**
     * The label shows the raw value plus a percent sign, so 42 becomes "42%" whatever maximum the
     * bar has.
     */
    fun updateProgress(progress: Int) {
        dataSyncBinding?.pbDataSync?.progress = progress
        dataSyncBinding?.tvDataSyncPercent?.text = "$progress%"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataSyncBinding = DialogDataSyncBinding.inflate(inflater, container, false)
        val whiteLabelConfig = ConfigurationOperations.whiteLabelConfig(localContext)
        // The flag only switches the bar between two drawables; the rest of the view is built the
        // same either way.
        if (whiteLabelConfig.isEnableV4Menu) {
            dataSyncBinding?.pbDataSync?.progressDrawable = ContextCompat.getDrawable(localContext,R.drawable.data_sync_progress_in_store_on)
        }else{
            dataSyncBinding?.pbDataSync?.progressDrawable = ContextCompat.getDrawable(localContext,R.drawable.data_sync_progress)
        }
        return dataSyncBinding?.root
    }

    @NonNull
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty full-screen placeholder; DialogFragment puts the view returned by onCreateView
        // into the dialog.
        val linearLayout = LinearLayout(requireActivity())
        linearLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(linearLayout)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Dims whatever lies behind at half strength, which shows through the transparent
            // window background.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
            window.attributes.windowAnimations = R.style.DialogSlideAnimation
            dialog.setCancelable(false)
        }
        return dialog
    }

    override fun onSaveInstanceState(@NonNull outState: Bundle) {
        // Nothing is saved; the super implementation is deliberately skipped
    }

    /**
     * Adds the fragment through its own transaction committed with commitAllowingStateLoss, so
     * showing it after the host has saved state is allowed; an IllegalStateException from the
     * transaction is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
