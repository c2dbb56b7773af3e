/*
 * Shows a full-screen, cancelable dialog that tells a guest user they must log in or register. The
 * message names a menu item or uses supplied text. getInstance stores the model, message and
 * dismiss callback in companion fields, and the lifecycle methods read them later. onAttach
 * captures the host activity, onCreateDialog builds the window, and onCreateView inflates the
 * layout and fills it. The done button clears stored session preferences, opens LoginActivity and
 * finishes the host, and every dismissal is reported to the callback.
 */
package com.weldevik.modules.headsup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.weldevik.R
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.databinding.ProductChangeHeadsUpLayoutBinding
import com.weldevik.models.MenuDorothyModel
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import java.util.Locale

class GuestHeadsUpDialogFragment : DialogFragment(), View.OnClickListener {

    private val TAG = GuestHeadsUpDialogFragment::class.java.simpleName

    private lateinit var productChangeHeadsUpLayoutBinding: ProductChangeHeadsUpLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var mainActivityInterface: MainActivityInterface? = null

    companion object {
        /**
         * These companion fields are shared by every instance, so the values from the most recent
         * getInstance call are the ones any shown dialog reads.
         */
        private var dialog_dismiss: DialogDismiss? = null
        private var menuDorothy_: MenuDorothyModel? = null
        private var message: String? = ""
        /**
         * Stores the arguments in the companion fields rather than in fragment arguments and
         * returns a fresh fragment.
         */
        fun getInstance(
            menuDorothyModel: MenuDorothyModel?,
            messageToAppend: String,
            dialogDismiss: DialogDismiss
        ): GuestHeadsUpDialogFragment {
            menuDorothy_ = menuDorothyModel
            message = messageToAppend
            dialog_dismiss = dialogDismiss
            return GuestHeadsUpDialogFragment()
        }
    }

    /**
     * Builds the guest_register_message string, a space, then the model's name when a model is
     * set, otherwise the message text.
     */
    private fun confirmationMessage(): String {
        // A blank message such as "  " trims to empty and is replaced, in the companion field
        // itself, by the use_this_feature string.
        if (message?.trim().isNullOrEmpty()) message = localActivityContext.resources.getString(R.string.use_this_feature)
        val confirmationString = StringBuilder()
        confirmationString.append(localActivityContext.resources.getString(R.string.guest_register_message))
        confirmationString.append(" ")
        if (menuDorothy_ != null) confirmationString.append(menuDorothy_!!.name)
        else confirmationString.append(message)
        return confirmationString.toString()

    }

    /**
     * Hides the center button and lowercases the done label using the default locale.
     */
    private fun initView() {
        productChangeHeadsUpLayoutBinding.productHeadsUpCardCenterButton.visibility =
            View.GONE
        productChangeHeadsUpLayoutBinding.headsUpCardDoneButton.text =
            localActivityContext.resources!!.getString(R.string.login_or_register).lowercase(
                Locale.getDefault()
            )
        productChangeHeadsUpLayoutBinding.productHeadsUpCardMessage.text = confirmationMessage()

        // With the V4 menu option enabled, all three buttons get action_link_color.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            productChangeHeadsUpLayoutBinding.headsUpCardCancelButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            productChangeHeadsUpLayoutBinding.headsUpCardDoneButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            productChangeHeadsUpLayoutBinding.productHeadsUpCardCenterButton.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
        }
    }

    private fun initClickListener() {
        productChangeHeadsUpLayoutBinding.headsUpCardDoneButton.setOnClickListener(this)
        productChangeHeadsUpLayoutBinding.headsUpCardCancelButton.setOnClickListener(this)
    }


    /**
     * Throws ClassCastException unless the host implements MainActivityInterface and is an
     * Activity. The lateinit contexts set here are read by onCreateDialog and onCreateView, which
     * run after onAttach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as MainActivityInterface).also {
            mainActivityInterface = it
            localContext = context
            localActivityContext = context as Activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        productChangeHeadsUpLayoutBinding =
            ProductChangeHeadsUpLayoutBinding.inflate(inflater, container, false)
        initView()
        initClickListener()
        return productChangeHeadsUpLayoutBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The empty wrapper is only initial content; the DialogFragment later places the view
        // returned by onCreateView in this dialog.
        val wrapper = LinearLayout(localActivityContext)
        wrapper.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val mDialog = Dialog(localActivityContext, R.style.MyDialog)
        mDialog.setContentView(wrapper)
        mDialog.window
        // A transparent background and a full-screen size let the inflated layout draw its own
        // card across the whole window.
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, MATCH_PARENT)
        mDialog.window!!.attributes.windowAnimations = R.style.DialogSlideReverseAnimation
        // Tapping outside or pressing back cancels the dialog, which still ends in onDismiss.
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.setCancelable(true)
        return mDialog
    }

    /**
     * Runs for both button dismissals and cancels, so the callback always receives true before the
     * base handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (dialog_dismiss != null) dialog_dismiss!!.onDialogDismissed(true)
        super.onDismiss(dialog)
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            // Matches the clicked view's id against the binding's button ids; other ids do
            // nothing.
            productChangeHeadsUpLayoutBinding.headsUpCardDoneButton.id -> {
                // Dismisses first so the dismiss callback fires before the host activity is left.
                dismiss()
                AppPreferences.save("shoppingListAlertDisplay", false)
                AppPreferences.save("store", false)
                AppPreferences.clear("storeObject")
                AppPreferences.clear("storehours")
                AppPreferences.clear("storeFloorMap")
                AppPreferences.clear("customerId")
                AppPreferences.clear("isShowCaseView")
                localActivityContext.startActivity(
                    Intent(
                        localActivityContext,
                        LoginActivity::class.java
                    )
                )
                // Finishing the host means back navigation from LoginActivity does not return to
                // it.
                localActivityContext.finish()
            }
            productChangeHeadsUpLayoutBinding.headsUpCardCancelButton.id -> {
                dismiss()
            }
            else -> {}
        }
    }
}
