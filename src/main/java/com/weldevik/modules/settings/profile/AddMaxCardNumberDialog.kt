/*
 * A dialog fragment that lets the user enter or edit a loyalty card number and sends it back to a
 * profile screen. getInstance stores the profile fragment and the dismiss callback in companion
 * fields shared by all instances, and passes the starting number in the arguments under
 * "max_card_no". onCreateDialog builds a full-screen, transparent window that cannot be cancelled,
 * and onCreateView then inflates the binding, fills in the field and wires up both buttons. On OK
 * the length is checked against the configuration, an accepted value goes to setMaxCardNumber, the
 * keyboard is hidden and the dialog is dismissed.
 */
package com.weldevik.modules.settings.profile

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LayoutMaxCardInputDialogBinding
import com.weldevik.models.ConfigModel

class AddMaxCardNumberDialog : DialogFragment(), View.OnClickListener {
    private var binding: LayoutMaxCardInputDialogBinding? = null

    companion object {
        /**
         * These are kept in the companion, so the latest getInstance call replaces them for every
         * instance, and they are not rebuilt from the arguments.
         */
        private var dialogDismissed: DialogDismiss? = null
        private var profileFragmentRef: ProfileFragment? = null

        fun getInstance(
            maxCardNo: String?, profileFragment: ProfileFragment,
            dialogDismiss: DialogDismiss
        ): AddMaxCardNumberDialog {
            dialogDismissed = dialogDismiss
            profileFragmentRef = profileFragment
            val instance = AddMaxCardNumberDialog()
            val args = Bundle()
            args.putString("max_card_no", maxCardNo)
            instance.arguments = args
            return instance
        }
    }

    /**
     * Returns true when no config is loaded or the field is optional, and otherwise requires 11 or
     * 12 characters: 10 fails and 12 passes. It is only used to clear the error while the user
     * types.
     */
    private fun validation(loyaltyNumber: String?): Boolean {
        val config: ConfigModel = Configuration.getInstance()!!.config
            ?: return true
        return if (!config.fieldRequired("loyaltyno")) {
            true
        } else loyaltyNumber != null && loyaltyNumber.length >= 11 && loyaltyNumber.length <= 12
    }

    private fun initView() {
        binding!!.inputMaxCardNumber.requestFocus()
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Fills in the passed number and puts the cursor after its last character. A null number
        // still stores the key, so setText gets null and the field starts empty.
        if (arguments != null) if (arguments!!.containsKey("max_card_no")) {
            binding!!.inputMaxCardNumber.setText(arguments?.getString("max_card_no"))
            binding!!.inputMaxCardNumber.setSelection(binding!!.inputMaxCardNumber.length())
        }
        val config: ConfigModel? = Configuration.getInstance()!!.config
        // The title and message come from the config, and without a config the layout's own texts
        // stay.
        if (config != null) {
            binding!!.maxCardDialogMessage.setText(config.updateLoyalityDesc)
            binding!!.maxCardDialogTitle.setText(config.updateLoyalityTitle)
        }
        binding!!.inputMaxCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // This only clears the error once the text is acceptable. It never sets an error,
            // which only happens when OK is pressed.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (validation(binding!!.inputMaxCardNumber.text.toString())) binding!!.maxCardInputBox.error =
                    null
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun onClickListener() {
        binding!!.cancelMaxDialog.setOnClickListener(this)
        binding!!.okMaxDialog.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutMaxCardInputDialogBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return if (binding != null) binding!!.root else null
    }

    /**
     * This runs before onCreateView, and the placeholder LinearLayout is replaced when the
     * fragment sets its inflated view as the dialog content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ll = LinearLayout(activity)
        ll.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(requireActivity(), R.style.MyDialog)
        dialog.setContentView(ll)

        dialog.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        // Back press and outside touches do not close it, so only the two buttons or onPause do.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Leaving the screen hides the keyboard and dismisses, so the dialog does not survive going to
     * the background.
     */
    override fun onPause() {
        super.onPause()
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dismiss()
    }

    /**
     * Reports true for every dismissal, whether the user cancelled or saved.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dialogDismissed != null) {
            dialogDismissed!!.onDialogDismissed(true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ok_max__dialog -> {
                val config: ConfigModel? = Configuration.getInstance()!!.config
                // With no config loaded, pressing OK does nothing and the dialog stays open.
                if (config != null) {
                    // When the field is required, an empty field shows the "please enter" error
                    // and a length outside 11–12, such as 13 characters, shows the invalid error.
                    // Each error returns early, so the dialog stays open.
                    if (config.fieldRequired("loyaltyno")) {
                        if (binding!!.inputMaxCardNumber.text == null || binding!!.inputMaxCardNumber.text
                                .toString().length == 0
                        ) {
                            binding!!.maxCardInputBox.error =
                                requireContext().resources.getString(R.string.please_enter_loyalty_number)
                            return
                        } else if (binding!!.inputMaxCardNumber.text.toString().length < 11 ||
                            binding!!.inputMaxCardNumber.text.toString().length > 12
                        ) {
                            binding!!.maxCardInputBox.error =
                                requireContext().resources.getString(R.string.please_enter_valid_loyalty_number)
                            return
                        }
                        setValueLoyaltyField()
                    } else {
                        // When the field is optional, an empty field saves an empty string and 11
                        // or 12 characters are saved. Any other length, such as 5, shows the
                        // invalid error and keeps the dialog open.
                        if (binding!!.inputMaxCardNumber.text == null || binding!!.inputMaxCardNumber.text
                                .toString().length == 0
                        ) {
                            setValueLoyaltyField()
                            return
                        } else if (binding!!.inputMaxCardNumber.text.toString().length == 11 ||
                            binding!!.inputMaxCardNumber.text.toString().length == 12
                        ) {
                            setValueLoyaltyField()
                            return
                        }
                        binding!!.maxCardInputBox.error =
                            requireContext().resources.getString(R.string.please_enter_valid_loyalty_number)
                    }
                }
            }
            R.id.cancel_max__dialog -> {
                dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                dismiss()
            }
            else -> {
            }
        }
    }

    /**
     * Passes the text to the profile fragment first, then hides the keyboard and dismisses, which
     * fires onDismiss and the callback.
     */
    private fun setValueLoyaltyField() {
        profileFragmentRef!!.setMaxCardNumber(binding!!.inputMaxCardNumber.text.toString())
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dismiss()
    }
}
