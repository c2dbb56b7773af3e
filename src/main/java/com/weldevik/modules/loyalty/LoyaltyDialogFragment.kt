/*
 * Shows a full-screen dialog where the user types or scans a loyalty number, validates it remotely
 * and then saves it to the customer account. A number comes from the Done button or from the
 * barcode scanner result, passes a local format check, and goes to one of two validation calls
 * chosen by company id. Each validation observer calls updateCustomerLoyaltyNumber on success, and
 * that observer stores the returned card data in AppPreferences, then closes the dialog after
 * three seconds. The companion object keeps the dismiss listener and the productUpdated flag,
 * which every instance shares, and onDismiss reports that flag to the listener.
 */
package com.weldevik.modules.loyalty

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.base.WeldevikFragment
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.PermissionCallback
import com.weldevik.databinding.LoyaltyNumberDialogLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.CustomOtpView
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.viewers.WebViewLoaderActivity

/**
 * The host activity must implement MainActivityInterface, and onAttach must run before any method
 * that reads localContext or localActivityContext.
 */
class LoyaltyDialogFragment : CoreDialogFragment(), View.OnClickListener {
    /**
     * Used only to ask the host for the camera permission; the !! in openLoyaltyCodeScanner relies
     * on onAttach having set it.
     */
    private var mainActivityInterface: MainActivityInterface? = null
    private val simpleName = "LoyaltyDialogFragment"
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: LoyaltyNumberDialogLayoutBinding

    private fun getActivityContext(): Activity {
        return localActivityContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement MainActivityInterface
        // or is not an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the two update calls below, because they write text into
        // its views.
        binding = LoyaltyNumberDialogLayoutBinding.inflate(inflater, container, false)
        updateLoyaltyDialogLabelText()
        updateLoyaltyDialogTitle()

        // Only when the V4 menu flag is on are the close icon, link, progress bar, scan text with
        // its drawable, and Done button recoloured; otherwise the layout's own colours stay.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.loyaltyNumberDialogClose.setColorFilter(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding.loyaltyNumberDialogExternalLink.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
            TextViewCompat.setCompoundDrawableTintList(
                binding.loyaltyNumberDialogScanText,
                ColorStateList.valueOf(ContextCompat.getColor(localContext, R.color.primaryColor))
            )
            binding.loyaltyNumberDialogScanText.setTextColor(
                ContextCompat.getColor(localContext, R.color.action_link_color)
            )
            binding.loyaltyNumberDialogDone.setBackgroundColor(
                ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor)
            )
        }
        return binding.root
    }

    private fun updateLoyaltyDialogLabelText() {
        // Throws if Configuration.instance is null; if only config is null, the label keeps its
        // text from the layout.
        Configuration.instance!!.config?.let {
            binding.tvLoyaltyValidationMessage.text =
                it.loyaltyDialogValidationLabelText
        }
    }

    private fun updateLoyaltyDialogTitle() {
        Configuration.instance!!.config?.let {
            binding.mtvLoyaltyTitle.text =
                it.updateLoyalityTitle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onResume() {
        super.onResume()
        // Hides the progress overlay each time the dialog resumes, for example on return from the
        // scanner before any request has started.
        binding.loaderOn = false
    }

    /**
     * The placeholder LinearLayout only sizes the dialog; DialogFragment puts the view from
     * onCreateView in as the content. The window is made transparent and full-screen and given the
     * slide animation style.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = LinearLayout(getActivity())
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val dialog = Dialog(getActivityContext(), R.style.MyDialog)
        dialog.setContentView(layout)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are dropped without reaching super. An
        // IllegalArgumentException thrown while handling a scan result is caught and only printed.
        if (Activity.RESULT_OK == resultCode) {
            try {
                // 1001 is the request code that openLoyaltyCodeScanner passes to
                // startActivityForResult.
                if (requestCode == 1001) {
                    loyaltyCodeScanSuccessful(data)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // The close button clears the entered digits before dismissing, so nothing typed is shown
        // when the dialog opens again.
        when (v?.id) {
            R.id.loyalty_number_dialog_close -> {
                binding.loyaltyNumberDialogInputBox.clear()
                dismiss()
            }

            R.id.loyalty_number_dialog_done -> doneClicked()
            R.id.loyalty_number_dialog_external_link -> openExternalLink()
            R.id.loyalty_number_dialog_scan_text -> {
                // Clears any earlier error first, so an old message does not stay on screen while
                // the scanner is open.
                binding.loyaltyNumberDialogErrorText.text = ""
                openLoyaltyCodeScanner()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The input is cleared and the shared productUpdated flag reset only when a listener is
        // set; with no listener, a true flag stays until a later dismissal that has one.
        if (dialogDismissListener != null) {
            dialogDismissListener!!.onDialogDismissed(productUpdated)
            binding.loyaltyNumberDialogInputBox.clear()
            productUpdated = false
        }
    }

    private fun initView() {
        // The link label is the localized prefix, a space, and the configured rewards link; the !!
        // on config throws if no configuration has loaded.
        val externalLinkText = String.format(
            "%s %s",
            getActivityContext().resources.getString(R.string.loyalty_external_link),
            Configuration.instance!!.config!!.school_rewards_link
        )
        binding.loyaltyNumberDialogExternalLink.text = externalLinkText
        binding.loyaltyNumberDialogErrorText.text = ""
        // Any edit in the code boxes wipes the current error message.
        binding.loyaltyNumberDialogInputBox.setWatcher(object : CustomOtpView.CustomViewTextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.loyaltyNumberDialogErrorText.text = ""
            }
        })
    }

    private fun onClickListener() {
        binding.loyaltyNumberDialogClose.setOnClickListener(this)
        binding.loyaltyNumberDialogDone.setOnClickListener(this)
        binding.loyaltyNumberDialogExternalLink.setOnClickListener(this)
        binding.loyaltyNumberDialogScanText.setOnClickListener(this)
    }

    private fun openLoyaltyCodeScanner() {
        SoftKeyboard.hide(getActivityContext())
        // Without camera permission, the host is asked for it with request code 1. The grant
        // callback calls this method again, which checks the permission a second time and then
        // opens the scanner.
        if (!WeldevikFragment.checkPermission(Manifest.permission.CAMERA, getActivityContext())) {
            mainActivityInterface!!.requestWeldevikPermission(
                arrayOf(Manifest.permission.CAMERA),
                1,
                object : PermissionCallback {
                    override fun onPermissionsGranted(requestCode: Int) {
                        openLoyaltyCodeScanner()
                    }
                })
        } else {
            val intent = Intent(getActivity(), BarcodeScanActivity::class.java)
            startActivityForResult(intent, 1001)
        }
    }

    private fun loyaltyCodeScanSuccessful(data: Intent?) {
        // A missing intent, a missing "scanResult" extra or a null value ends the method with no
        // message and no loader.
        if (data != null && data.hasExtra("scanResult")) {
            val loyaltyNumber = data.getStringExtra("scanResult")
            if (loyaltyNumber != null) {
                // The length check uses the trimmed value, but the untrimmed string is sent for
                // validation. For example, "1234567890" trims to 10 characters and shows the
                // invalid-number error.
                if (loyaltyNumber.trim().length >= 11) {
                    binding.loaderOn = true
                    // company 6 validates through the county endpoint
                    if (Configuration.instance!!.config!!
                            .companyId() == ConstantsValues.C_ID_COUNTY_MARKET
                    ) {
                        validateLoyaltyNumCounty(loyaltyNumber)
                    } else {
                        validateLoyaltyNum(loyaltyNumber)
                    }
                } else {
                    binding.loyaltyNumberDialogErrorText.text =
                        localActivityContext.applicationContext.resources.getString(R.string.invalid_loyalty_number)
                }
            }
        }
    }

    private fun doneClicked() {
        // The number is taken from the multi-box code view; FieldValidator decides the format. On
        // failure the error text is shown and no request is made.
        val loyaltyNumber = binding.loyaltyNumberDialogInputBox.otp
        if (!FieldValidator.isValidLoyaltyNumber(loyaltyNumber)) {
            binding.loyaltyNumberDialogErrorText.text =
                getActivityContext().applicationContext.resources.getString(R.string.invalid_loyalty_number)
        } else {
            binding.loaderOn = true
            // Here the company id comes from whiteLabelConfig, while the scan path reads it from
            // Configuration.instance.
            if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                validateLoyaltyNumCounty(loyaltyNumber)
            } else {
                validateLoyaltyNum(loyaltyNumber)
            }
        }
    }

    private fun openExternalLink() {
        var link = Configuration.instance!!.config!!.school_rewards_link
        if (!link!!.contains("http") && !link.contains("https")) {
            link = "https://$link"
        }
        val localActivityContext: Context = getActivityContext()
        // The intent is built from the application context but started from the activity, so no
        // new-task flag is needed.
        val intent = Intent(localActivityContext.applicationContext, WebViewLoaderActivity::class.java)
        intent.putExtra(
            "url",
            link
        )
        intent.putExtra(
            "title",
            Configuration.instance!!.config!!
                .companyName
        )
        localActivityContext.startActivity(intent)
    }

    /**
     * Called only from the validation observers after a successful validation; it sends the PUT
     * with an empty body and then observes the result.
     */
    private fun updateCustomerLoyaltyNumber(loyaltyNum: String) {
        val application = getActivityContext().application
        val factory = LoyaltyViewModel.Factory(application)
        // ViewModelProvider with this fragment as owner returns the same LoyaltyViewModel for all
        // three request methods while the fragment lives.
        val loyaltyNumberUpdateViewModel = ViewModelProvider(
            this,
            factory
        ).get(
            LoyaltyViewModel::class.java
        )
        loyaltyNumberUpdateViewModel.putCustomerLoyaltyNumberVMProcess(WeldevikClients.EMPTY_BODY, loyaltyNum)
        observeViewModel(loyaltyNumberUpdateViewModel)
    }

    /**
     * Differs from validateLoyaltyNumCounty only in which view-model call starts the request and
     * which observer watches it.
     */
    private fun validateLoyaltyNum(loyaltyNum: String) {
        val application = getActivityContext().application
        val factory = LoyaltyViewModel.Factory(application)
        val loyaltyNumberValidationViewModel = ViewModelProvider(
            this,
            factory
        ).get(
            LoyaltyViewModel::class.java
        )
        loyaltyNumberValidationViewModel.validateLoyaltyNumVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNum(loyaltyNumberValidationViewModel, loyaltyNum)
    }

    private fun validateLoyaltyNumCounty(loyaltyNum: String) {
        val application = getActivityContext().application
        val factory = LoyaltyViewModel.Factory(application)
        val loyaltyNumberValidationViewModel = ViewModelProvider(
            this,
            factory
        ).get(
            LoyaltyViewModel::class.java
        )
        loyaltyNumberValidationViewModel.validateLoyaltyNumCountyVMProcess(loyaltyNum)
        observeViewModelValidateLoyaltyNumCounty(loyaltyNumberValidationViewModel, loyaltyNum)
    }

    /**
     * A save counts as successful only when the response is successful and its status code equals
     * STATUS_OK; any other non-null response counts as a failure.
     */
    private fun observeViewModel(loyaltyNumberUpdateVM: LoyaltyViewModel) {
        loyaltyNumberUpdateVM.getObservable()!!.observe(
            this
        ) { response ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    productUpdated = true

                    //setting customer loyaltyNo, loyaltyCardCode and loyaltyBarcodeNumber
                    val customer = AppPreferences.getCustomer(localActivityContext.applicationContext)
                    if (customer != null) {
                        customer.loyaltyNo = response.data
                            ?.getAsJsonObject("loyalty")?.get("cardNumber")?.asString ?: ""
                    }

                    if (customer != null) {
                        customer.loyaltyCardCode =
                            response.data?.getAsJsonObject("loyalty")?.get("cardCode")?.asString
                    }

                    if (customer != null) {
                        customer.loyaltyBarcodeNumber =
                            response.data?.getAsJsonObject("loyalty")?.get("cardNumber")?.asString ?: ""
                    }
                    AppPreferences.save(customer)

                    NotifyUser.notifySuccess(getActivityContext(), response.message, notifyHeader)

                    // After 3000 ms the dialog closes; the isAdded check skips the dismissal if
                    // the fragment has already gone, and state loss is allowed so it also works
                    // after onSaveInstanceState.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) dismissAllowingStateLoss()
                    }, 3000)
                } else {
                    // On failure the boxes are cleared and focus goes back to the first one so the
                    // user can retype, and the shared flag is set to false.
                    binding.loyaltyNumberDialogInputBox.clear()
                    val editText = binding.loyaltyNumberDialogInputBox.getEditTextAtIndex(0)
                    editText?.requestFocus()
                    productUpdated = false

                    NotifyUser.notifyError(getActivityContext(), response.message, notifyHeader)
                }
            }
            // Runs for every emission, null included, so the loader always turns off once the save
            // observer fires.
            binding.loaderOn = false
        }
    }

    private fun observeViewModelValidateLoyaltyNum(
        loyaltyNumberValidationVM: LoyaltyViewModel, loyaltyNumber: String
    ) {
        loyaltyNumberValidationVM.getObservable()!!.observe(
            this
        ) { response ->
            if (response != null) {
                // On success the loader stays on through the follow-up save, and observeViewModel
                // turns it off. A null response leaves the loader on.
                if (response.isSuccessful) {
                    updateCustomerLoyaltyNumber(loyaltyNumber)
                } else {
                    NotifyUser.notifyError(getActivityContext(), response.message, null)
                    binding.loaderOn = false
                }
            }
        }
    }

    private fun observeViewModelValidateLoyaltyNumCounty(
        loyaltyNumberValidationVM: LoyaltyViewModel, loyaltyNumber: String
    ) {
        loyaltyNumberValidationVM.getObservable()!!.observe(
            this
        ) { response ->
            if (response != null) {
                if (response.isSuccessful) {
                    updateCustomerLoyaltyNumber(loyaltyNumber)
                } else {
                    NotifyUser.notifyError(getActivityContext(), response.message, null)
                    binding.loaderOn = false
                }
            }
        }
    }

    companion object {
        /**
         * Companion state belongs to the class, so every instance shares one listener and one
         * productUpdated flag. getInstance replaces the listener, while instance keeps whichever
         * listener was set last.
         */
        private var dialogDismissListener: DialogDismiss? = null
        /**
         * The getter builds a new fragment on every access, so getInstance and instance never
         * return the same object.
         */
        private val loyaltyDialogFragment get() = LoyaltyDialogFragment()
        /**
         * Set true only by a successful save, reported to the listener in onDismiss, then reset
         * there.
         */
        private var productUpdated = false

        fun getInstance(dismissListener: DialogDismiss?): LoyaltyDialogFragment {
            dialogDismissListener = dismissListener
            return loyaltyDialogFragment
        }

        val instance: LoyaltyDialogFragment
            get() = loyaltyDialogFragment
    }
}
