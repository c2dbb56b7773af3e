/*
 * Full-screen dialog with a numeric keypad that builds an amount string, shows it after a dollar
 * sign, and on Redeem checks it against the balance passed in through getInstance. A valid amount
 * opens WalletRedeemConfirmDialog. getBarcodeNumberAPICall posts the redeem, stores the returned
 * transaction in WalletRedeemTransStore, sets updated and dismisses. onDismiss then reports
 * updated to the listener held in the companion object. onAttach stores the Activity that
 * onCreateDialog and the notifications rely on.
 */
package com.weldevik.modules.coupon

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.WalletViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.LayoutWalletCustomKeyboardDialogBinding
import com.weldevik.models.WalletRedeemTransactionModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.JsonNames

/**
 * Keypad to enter the wallet amount to redeem at checkout. A confirmed amount is redeemed on the server,
 * which answers with the redeem transaction (its GS1 barcode); the dialog then closes as updated.
 */
class RedeemKeyboardDialog : CoreDialogFragment(), View.OnClickListener {
    private lateinit var binding: LayoutWalletCustomKeyboardDialogBinding
    private lateinit var localActivityContext: Activity
    /**
     * Blocks a second confirm dialog while one redeem is in progress. It is reset only when the
     * server answer arrives.
     */
    internal var isRedeemButtonClicked = false
    /**
     * Stays false unless the redeem call succeeds, and this is the value onDismiss reports.
     */
    private var updated = false
    /**
     * Holds the typed amount as text, for example "12.5", which is parsed to a number only when
     * Redeem is tapped.
     */
    private var amount = ""

    companion object {
        /**
         * Kept in the companion, so one listener is shared by all instances and each getInstance
         * call replaces it.
         */
        private var dialogDismissed: DialogDismiss? = null

        /**
         * The balance goes into the arguments bundle under "curBal", where redeemClicked reads it
         * back.
         */
        fun getInstance(currentBalance: Double, dialogDismiss: DialogDismiss?): RedeemKeyboardDialog {
            dialogDismissed = dialogDismiss
            val dialog = RedeemKeyboardDialog()
            val args = Bundle()
            args.putDouble("curBal", currentBalance)
            dialog.arguments = args
            return dialog
        }
    }

    private fun onClickListener() {
        val digitKeys = arrayOf(
            binding.tvBtnZero, binding.tvBtnOne, binding.tvBtnTwo, binding.tvBtnThree, binding.tvBtnFour,
            binding.tvBtnFive, binding.tvBtnSix, binding.tvBtnSeven, binding.tvBtnEight, binding.tvBtnNine
        )
        // withIndex supplies the digit for each key, so the array must stay ordered from zero to
        // nine.
        for ((digit, key) in digitKeys.withIndex()) {
            key.setOnClickListener { typeKey(digit.toString()) }
        }
        binding.tvBtnDot.setOnClickListener(this)
        binding.ivBtnBackspace.setOnClickListener(this)
        binding.ivKeyboardDialogClose.setOnClickListener(this)
        binding.btnKeyboardRedeem.setOnClickListener(this)
    }

    private fun showAmount() {
        // An empty amount shows just "$".
        binding.tvEditingField.text = String.format("$%s", amount)
    }

    // Appends a digit or the decimal point, keeping at most two decimals
    private fun typeKey(key: String) {
        if (key == "." && amount.contains(".")) return
        if (amount.contains(".") && amount.substringAfter(".").length >= 2) return
        // An empty amount followed by "." becomes "0.". "12.3" followed by "4" becomes "12.34",
        // while "12.34" followed by "5" is ignored by the check above.
        amount = if (amount.isEmpty() && key == ".") "0." else amount + key
        showAmount()
    }

    private fun redeemClicked() {
        // Text that does not parse, such as "", counts as 0.0 and is rejected below.
        val userTypeBal = amount.toDoubleOrNull() ?: 0.0
        val currentBalance = arguments?.getDouble("curBal") ?: 0.0
        // With a balance of 20.0, "25" and "0." are both rejected, while "20" passes.
        if (userTypeBal <= 0.0 || userTypeBal > currentBalance) {
            NotifyUser.notifyError(localActivityContext, resources.getString(R.string.invalid_input), notifyHeader)
            return
        }
        // Checked after validation, so invalid input never sets the flag.
        if (isRedeemButtonClicked) return
        isRedeemButtonClicked = true
        // The confirm dialog receives a callback built from this dialog and the parsed amount, and
        // is shown as a child fragment.
        WalletRedeemConfirmDialog.getInstance(RedeemKeyboardDialogOnClickListenerRedeemConfirmDialogClosure2x1(this, userTypeBal))
            .show(childFragmentManager, null)
    }

    /**
     * Redeems [amount] (negative: taken from the balance) and keeps the redeem transaction
     */
    fun getBarcodeNumberAPICall(amount: String) {
        binding.coreProgressBar.visibility = View.VISIBLE
        // Scoped to this dialog, so repeated calls get the same view model and observable.
        val walletViewModel = ViewModelProvider(this, WalletViewModel.Factory(localActivityContext.application))[WalletViewModel::class.java]
        // A null loyalty number is sent as an empty string.
        walletViewModel.postWalletRedeemedAmount(
            WeldevikClients.EMPTY_BODY, getBrowseStoreId().toString(), loyaltyNumber() ?: "", amount, listId().toString()
        )
        walletViewModel.observable.observe(this) { response: BaseApiResponse? ->
            binding.coreProgressBar.visibility = View.GONE
            // Reset on every answer, success or failure, so Redeem can be tried again after an
            // error.
            isRedeemButtonClicked = false
            if (response != null && response.isSuccessful) {
                // The transaction goes to WalletRedeemTransStore, because the dismiss listener
                // only learns whether an update happened.
                WalletRedeemTransStore.instance.walletRedeemTransactionBean =
                    response.getResponseObject(JsonNames.WALLET_TRANSACTION, WalletRedeemTransactionModel::class.java)
                updated = true
                NotifyUser.notifySuccess(localActivityContext, response.message, notifyHeader)
                // Dismissing runs onDismiss, which reports updated as true.
                dismiss()
            } else {
                // A null response falls back to the generic something_went_wrong text.
                NotifyUser.notifyError(localActivityContext, response?.message ?: resources.getString(R.string.something_went_wrong), notifyHeader)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context is not an Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutWalletCustomKeyboardDialogBinding.inflate(inflater, container, false)
        binding.coreProgressBar.visibility = View.GONE
        // Shows "$" before any key is pressed.
        showAmount()
        onClickListener()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This placeholder is only the dialog's starting content. DialogFragment later puts the
        // view from onCreateView into the dialog.
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(layout)
        // The transparent background and full-screen size let the keypad layout fill the window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so closing with the close icon or before a successful redeem
        // reports false.
        dialogDismissed?.onDialogDismissed(updated)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_keyboard_dialog_close -> dismiss()
            R.id.iv_btn_backspace -> {
                // On an empty amount, dropLast leaves it empty.
                amount = amount.dropLast(1)
                showAmount()
            }
            R.id.btn_keyboard_redeem -> redeemClicked()
            // The dot key goes through the same two-decimal rules as the digits.
            R.id.tv_btn_dot -> typeKey(".")
        }
    }
}
