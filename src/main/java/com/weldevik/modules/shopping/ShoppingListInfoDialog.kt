/*
 * Shows a full-screen, dimmed info popup for the shopping list with a "don't show again" checkbox.
 * onCreateDialog builds a transparent full-screen window with a slide animation, then onCreateView
 * inflates the binding, adds the dim and wires the click handlers. Tapping OK stores the checkbox
 * state under "shoppingListAlertDisplay" in AppPreferences before dismissing; tapping either outer
 * area dismisses without saving. The dialog also dismisses itself whenever it is paused.
 */
package com.weldevik.modules.shopping

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogShoppingListInfoLayoutBinding
import com.weldevik.models.ProductModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.variable.ProductType

class ShoppingListInfoDialog : DialogFragment(), View.OnClickListener, DialogDismissListener {

    private lateinit var binding: DialogShoppingListInfoLayoutBinding
    /**
     * Mirrors the checkbox; only the OK tap persists it.
     */
    private var isPopupChecked = false

    companion object {

        /**
         * Held in the companion, so each getInstance call replaces it for every instance and it
         * outlives the fragment.
         */
        private var dialogDismissListener: DialogDismissListener? = null

        fun getInstance(dialogDismissListener: DialogDismissListener?): ShoppingListInfoDialog {
            this.dialogDismissListener = dialogDismissListener
            return ShoppingListInfoDialog()

        }
    }

    /**
     * Works on the Dialog from onCreateDialog, which DialogFragment creates before onCreateView,
     * and dims what lies behind it by half.
     */
    private fun initView() {
        val dialog: Dialog? = dialog
        val window: Window? = dialog!!.window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
        }
    }

    private fun onClickListener() {
        binding.rlShoppingListPopupMain.setOnClickListener(this)
        binding.rlShoppingListPopupOther.setOnClickListener(this)
        binding.llCheckBoxLayout.setOnClickListener(this)
        // The card has no branch in onClick, so taps on it are consumed without dismissing, unlike
        // the outer areas.
        binding.cvShoppingListCard.setOnClickListener(this)
        binding.llOkDismiss.setOnClickListener(this)
        binding.chkDontShow.setOnCheckedChangeListener { _, isChecked ->
            isPopupChecked = isChecked
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogShoppingListInfoLayoutBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An empty full-size layout sets the dialog's first content; the window is then made
        // transparent, full-screen and animated.
        val layout = LinearLayout(activity as Context)
        layout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(requireActivity(), R.style.ShowCaseDialogTopGravity)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Leaving the screen closes the popup, and the checkbox state is not saved on this path.
     */
    override fun onPause() {
        super.onPause()
        this.dismiss()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ll_ok_dismiss -> {
                AppPreferences.save("shoppingListAlertDisplay", isPopupChecked)
                dismiss()
            }
            R.id.rl_shopping_list_popup_main, R.id.rl_shopping_list_popup_other -> {
                dismiss()
            }
            // Flipping the checkbox fires its change listener, which updates isPopupChecked.
            R.id.ll_check_box_layout -> {
                binding.chkDontShow.isChecked = !isPopupChecked
            }
        }
    }

    /**
     * Forwards false to the stored listener and ignores returnData.
     */
    override fun dismissed(returnData: Any?) {
        dialogDismissListener?.dismissed(false)
    }


    /**
     * Does nothing in this dialog.
     */
    override fun openCoupons(couponsList: ArrayList<ProductModel>) {

    }

    override fun openDetails(product: ProductModel, productType: ProductType) {

    }


}
