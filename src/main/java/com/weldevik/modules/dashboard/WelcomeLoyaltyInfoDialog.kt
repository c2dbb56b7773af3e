/*
 * Full-screen dialog that shows the stored customer's loyalty barcode number and, when one can be
 * made, its barcode image. onAttach keeps the activity, which onCreateDialog uses for the window
 * and onCreateView uses for the barcode config and screen width. Building the view saves
 * "isShowLoyaltyInfoPopup" as false, and a tap on the main container dismisses the dialog.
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
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.databinding.DialogLoyaltyInfoBinding
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations

/**
 * Welcomes a newly registered customer with the loyalty card the store gave them; shown once
 */
class WelcomeLoyaltyInfoDialog : DialogFragment() {
    private lateinit var localActivityContext: Activity
    private var binding: DialogLoyaltyInfoBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLoyaltyInfoBinding.inflate(inflater, container, false)
        // Cleared when the view is built, whether or not the dialog is then tapped.
        AppPreferences.save("isShowLoyaltyInfoPopup", false)
        // Empty when no customer is stored or the customer has no loyalty barcode number.
        val barcodeNumber = AppPreferences.customer?.loyaltyBarcodeNumber ?: ""
        binding!!.loyaltyCardBarcodeNumber.text = barcodeNumber
        // The generator is not called for an empty number. Otherwise the barcode type comes from
        // the white-label config, the width is the screen width in pixels, and the height is 250.
        val barcode = if (barcodeNumber.isEmpty()) null else GenerateBarcode.generate(
            barcodeNumber,
            ConfigurationOperations.whiteLabelConfig(localActivityContext).getBarcodeType(),
            localActivityContext.resources.displayMetrics.widthPixels,
            250
        )
        // The image view is hidden both for an empty number and when the generator returns null.
        if (barcode != null) {
            binding!!.loyaltyCardBarcodeImage.setImageBitmap(barcode)
        } else {
            binding!!.loyaltyCardBarcodeImage.visibility = View.GONE
        }
        binding!!.rlWelcomeLoyaltyMainContainer.setOnClickListener { dismiss() }
        return binding?.root
    }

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
        return dialog
    }
}
