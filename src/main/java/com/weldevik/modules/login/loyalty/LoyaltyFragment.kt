/*
 * Drives the screen where a user enters, confirms or scans a loyalty number during sign-in, then
 * has it checked by the server before moving on to profile creation. The host activity is reached
 * through a LoginClickListener, which must be set in onAttach before onCreateView builds the view.
 * Labels and messages come from the shared Configuration, and one company id switches to a
 * separate flow. Clicks go to onClick, which validates the fields locally and starts a
 * LoyaltyViewModel request. A LiveData observer then hides the progress, reports the result and
 * either advances or stays.
 */
package com.weldevik.modules.login.loyalty

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.BarcodeScanActivity
import com.weldevik.base.BaseActivity
import com.weldevik.base.WeldevikApplication
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentLoyaltyRegistrationLayoutBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import java.util.Locale

/**
 * Acts as its own click listener for the next, back and barcode buttons, so all three go through
 * onClick.
 */
class LoyaltyFragment : Fragment(), android.view.View.OnClickListener {

    /**
     * Context and activity the fragment is attached to
     *
     */
    private lateinit var localContext: Context
    /**
     * Set in onAttach to the same object as localContext, cast to Activity; used for resources,
     * notifications and the application passed to the view-model factory.
     */
    private lateinit var localActivityContext: Activity

    private val TAG: String = "LoyaltyFragment"

    /**
     * Register and cross communication between Fragment and
     * Activity
     *
     */
    private var loginClickListener: LoginClickListener? = null

    /**
     * ViewBinding for the view
     *
     */
    private lateinit var loyaltyBinding: FragmentLoyaltyRegistrationLayoutBinding

    /**
     * Loaded from AppPreferences when the view is built; observeViewModel writes the loyalty
     * number into it, so it must be non-null by then.
     */
    private var customer: CustomerModel? = null
    /**
     * Used only for barcode-scan failures in onActivityResult; typed-input failures build their
     * own message in onClick.
     */
    private var loyaltyErrorMessage: String = ""

    /**
     * Initialise UI elements on load of the view
     *
     */
    private fun initialisedView() {
        // Uses the application context, not the host, to read the stored customer.
        val context = WeldevikApplication.getInstance().applicationContext

        customer = AppPreferences.getCustomer(context)

        // Read once here to pick the company-specific layout; onClick reads it again for its own
        // branch choice.
        val companyId = Configuration.getInstance()!!.config!!.companyId()

        loyaltyBinding.loyaltyLoginNext.isAllCaps = true
        loyaltyBinding.loyaltyLoginBack.isAllCaps = true

        // Both titles come from config, so a missing config fails here with a NullPointerException
        // at the first !!.
        loyaltyBinding.loyaltyLoginAppName.setText(Configuration.getInstance()!!.config!!.app_title)
        loyaltyBinding.loyaltyLoginAppTag.setText(Configuration.getInstance()!!.config!!.app_sub_title)

        Configuration.getInstance()!!.companyName()

        // Built from parts: the loyalty title is lowercased in the default locale, and a null
        // title becomes an empty string, leaving two spaces after "Your". The result may hold HTML
        // markup, since it is passed through HtmlCompat below.
        val loyaltyTitle = "Your " +
                "${Configuration.getInstance()!!.config!!.loyaltyTitle?.lowercase(
                    Locale.getDefault()) ?: ""} " +
                localContext.resources.getString(R.string.loyalty_sign_in_title) + " " +
                "${Configuration.getInstance()!!.config!!.app_title} " +
                "${Configuration.getInstance()!!.config!!.app_sub_title} " +
                "${localContext.resources.getString(R.string.brochure)}"


        val dontHaveLoyaltyTitle =
            localContext.resources.getString(R.string.i_dont_have_a_loyalty_program_number)
                .replace(
                    localContext.resources.getString(R.string.loyalty_program),
                    Configuration.getInstance()!!.config!!.loyaltyTitle
                        ?: localContext.resources.getString(R.string.loyalty_program),
                    false
                )

        loyaltyBinding.loyaltyLoginWarningMessage.setText(
            HtmlCompat.fromHtml(
                loyaltyTitle,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )

        // Starts from the plain resource string; the block below replaces it only when a non-empty
        // loyalty title is configured.
        loyaltyErrorMessage =
            localActivityContext.applicationContext.resources.getString(R.string.invalid_loyalty_number)

        if (Configuration.getInstance()!!.config!!.loyaltyTitle != null) {
            if (Configuration.getInstance()!!.config!!.loyaltyTitle!!.length > 0) {
                // The whole message is lowercased first, then each case-sensitive match of the
                // loyalty_number string is replaced with the configured title. For example, title
                // "Rewards" yields the lowered message with "Rewards" put in, followed by a space
                // and the number string.
                loyaltyErrorMessage =
                    localActivityContext.applicationContext.resources.getString(R.string.invalid_loyalty_number)
                        .lowercase(
                            Locale.getDefault()
                        ).replace(
                            localActivityContext.resources.getString(R.string.loyalty_number),
                            Configuration.getInstance()!!.config!!.loyaltyTitle!!,
                            false
                        )

                loyaltyErrorMessage = String.format(
                    "%s %s",
                    loyaltyErrorMessage,
                    localActivityContext.resources.getString(R.string.number)
                )
            }
        }

        // Button colour depends on the white-label flag, not on company id.
        if (ConfigurationOperations
                .whiteLabelConfig(localContext)
                .isEnableV4Menu
        ) {
            loyaltyBinding.loyaltyLoginNext.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }

        // For this company the confirm field is hidden, so only one box is shown; onClick matches
        // this by validating that company's number without comparing the two boxes.
        if (companyId == ConstantsValues.C_ID_COUNTY_MARKET) {
            loyaltyBinding.loyaltyLoginBack.setText(
                localActivityContext.resources.getString(R.string.back)
            )
            // INVISIBLE keeps the card image's space in the layout, unlike GONE used for the
            // confirm field.
            loyaltyBinding.ivCardImage.visibility = View.INVISIBLE

            // Overrides the HTML title set earlier with a plain config message, or with empty text
            // if none is configured.
            loyaltyBinding.loyaltyLoginWarningMessage.setText(
                Configuration.getInstance()!!.config!!.loyaltyScreenMessage ?: ""
            )

            loyaltyBinding.loyaltyLoginConfirmLayout.visibility = View.GONE
        }

    }

    /**
     * Initialise UI components click listener
     *
     */
    private fun initClickListener() {
        // All three buttons share onClick, which tells them apart by view id.
        loyaltyBinding.loyaltyLoginNext.setOnClickListener(this)
        loyaltyBinding.loyaltyLoginBack.setOnClickListener(this)
        loyaltyBinding.loyaltyLoginBarcode.setOnClickListener(this)

        // removing the error when user presses any key
        loyaltyBinding.loyaltyLoginInputBox.addTextChangedListener(textWatcher)
        // One watcher serves both boxes, so typing in either clears the errors on both layouts.
        loyaltyBinding.loyaltyLoginConfirmBox.addTextChangedListener(textWatcher)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // Clearing both errors on every change means an error stays only until the next keystroke.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // removing the error when user presses any key
            loyaltyBinding.loyaltyLoginConfirmLayout.error = null
            loyaltyBinding.loyaltyLoginInputLayout.error = null
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Send the loyalty card number to the server to perform a check up
     * and update the number if it is a valid number
     *
     * @param loyaltyNum the value of the loyalty text field
     */
    private fun updateCustomerLoyaltyNumber(loyaltyNum: String) {
        /* Handling Progress bar in Login Activity, and the fragment interface */
        loginClickListener!!.showProgress(true)

        // The provider is scoped to this fragment, so repeated calls return the same
        // LoyaltyViewModel instance.
        val factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val loyaltyNumberUpdateVM =
            ViewModelProvider(
                this,
                factory
            ).get(LoyaltyViewModel::class.java)

        // Sends an empty body with the number as a separate argument; the outcome arrives through
        // the observable that observeViewModel attaches to.
        loyaltyNumberUpdateVM.putCustomerLoyaltyNumberVMProcess(
            WeldevikClients.EMPTY_BODY,
            loyaltyNum
        )

        // Observer is attached after the request is started; it is tied to this fragment's
        // lifecycle through observe(this, ...).
        observeViewModel(loyaltyNumberUpdateVM, loyaltyNum)
    }


    /**
     * Send the loyalty card number to the server for validation
     * and move on to profile creation if it is a valid number
     *
     * @param loyaltyNum the value of the loyalty text field
     */
    private fun validateLoyaltyNum(loyaltyNum: String) {
        /* Handling Progress bar in Login Activity, and the fragment interface */
        loginClickListener!!.showProgress(true)

        // Same fragment-scoped view model as the other request methods, so all three share one
        // instance.
        val factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val loyaltyNumberValidationVM =
            ViewModelProvider(this, factory).get(LoyaltyViewModel::class.java)

        loyaltyNumberValidationVM.validateLoyaltyNumVMProcess(
            loyaltyNum
        )

        observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM)
    }


    /**
     * Send the loyalty card number to the server for the county validation
     * and move on to profile creation if it is a valid number
     *
     * @param loyaltyNum the value of the loyalty text field
     */
    private fun validateLoyaltyNumCounty(loyaltyNum: String) {
        /* Handling Progress bar in Login Activity, and the fragment interface */
        loginClickListener!!.showProgress(true)

        // Differs from validateLoyaltyNum only in the view-model call and the observer it
        // attaches.
        val factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val loyaltyNumberValidationVM =
            ViewModelProvider(this, factory).get(LoyaltyViewModel::class.java)

        loyaltyNumberValidationVM.validateLoyaltyNumCountyVMProcess(
            loyaltyNum
        )

        observeViewModelValidateLoyaltyNumCounty(loyaltyNumberValidationVM)
    }

    /**
     * Observes the result of the loyalty number update
     *
     * @param loyaltyNumberUpdateVM view model holding the update result
     * @param loyaltyNumber loyalty number saved on the customer on success
     */
    private fun observeViewModel(
        loyaltyNumberUpdateVM: LoyaltyViewModel,
        loyaltyNumber: String
    ) {
        // A null response hides the progress but shows nothing and keeps the user on this screen.
        loyaltyNumberUpdateVM
            .observable!!
            .observe(
                this,
                Observer<BaseApiResponse> { response ->
                    /* Handling Progress bar in Login Activity,
                    * and the fragment interface */
                    loginClickListener!!.showProgress(false)

                    /*
                    *  Successful Or Not
                    * */
                    if (response != null) {
                        if (response.isSuccessful) {
                            // Throws if customer was not loaded from preferences in
                            // initialisedView.
                            customer!!.loyaltyNo = loyaltyNumber

                            // The number is persisted before LoginData is cleared, so the saved
                            // customer keeps it.
                            AppPreferences.save(customer)

                            LoginData.getInstance().clear()

                            // The true flag and server message go to the host, which decides where
                            // to go next.
                            loginClickListener!!.moveNext(response.message, true)

                        } else {
                            NotifyUser.notifyError(
                                localActivityContext,
                                response.message,
                                null
                            )
                        }
                    }

                }
            )
    }

    /**
     * Observes the result of the loyalty number validation
     *
     * @param loyaltyNumberValidationVM view model holding the validation result
     */
    private fun observeViewModelValidateLoyaltyNum(loyaltyNumberValidationVM: LoyaltyViewModel) {
        loyaltyNumberValidationVM
            .observable!!
            .observe(
                this,
                Observer<BaseApiResponse> { response ->
                    loginClickListener!!.showProgress(false)
                    // Success shows the server message and advances; failure only shows the
                    // message, leaving the fields as they were.
                    if (response != null) {
                        if (response.isSuccessful) {
                            // Success drawer notification
                            showSnack(true, response.message)
                            // Moving next to creating profile
                            moveNext()

                        } else {
                            // Error drawer notification
                            showSnack(false, response.message)
                        }
                    }

                }
            )
    }

    /**
     * Observes the result of the county loyalty number validation
     *
     * @param loyaltyNumberValidationVM view model holding the validation result
     */
    private fun observeViewModelValidateLoyaltyNumCounty(loyaltyNumberValidationVM: LoyaltyViewModel) {
        loyaltyNumberValidationVM
            .observable!!
            .observe(
                this,
                Observer<BaseApiResponse> { response ->
                    loginClickListener!!.showProgress(false)
                    // Same handling as the standard validation; only the request behind the
                    // observable differs.
                    if (response != null) {
                        if (response.isSuccessful) {
                            // Success drawer notification
                            showSnack(true, response.message)
                            // Moving next to creating profile
                            moveNext()

                        } else {
                            // Error drawer notification
                            showSnack(false, response.message)
                        }
                    }

                }
            )
    }


    /**
     * Moving Next
     *
     */
    private fun moveNext() {
        // Set loyalty number LoginData
        LoginData.getInstance()
            .loyaltyNumber = (
                loyaltyBinding
                    .loyaltyLoginInputBox
                    .text
                    .toString()
            )

        // Move next to creating profile
        loginClickListener!!.onButtonClicked(
            FragmentId
                .CreateProfileFragment
        )
    }

    /**
     * Drawer Notification handling
     *
     * @param status the result
     * @param value the message
     */
    private fun showSnack(status: Boolean, value: String?) {
        // Hides progress again, so it is off even if a caller did not already hide it.
        loginClickListener!!.showProgress(false)
        // Success drawer notification
        if (status)
            NotifyUser.notifySuccess(
                localActivityContext,
                value,
                null
            )
        else
            NotifyUser.notifyError(
                localActivityContext,
                value,
                null
            )
    }

    /**
     * Attached context
     *
     * @param context the host activity
     */
    override fun onAttach(context: Context) {
        // Runs before onCreateView, so the lateinit contexts and listener are set before
        // initialisedView uses them.
        super.onAttach(context)

        // Fragment Interface Registration
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    /**
     * Create View
     *
     * @param inflater Inflate library
     * @param container Views to the viewgroup
     * @param savedInstanceState Bundle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before initialisedView and initClickListener, which both read it.
        loyaltyBinding = FragmentLoyaltyRegistrationLayoutBinding
            .inflate(inflater, container, false)

        initialisedView()

        initClickListener()

        return loyaltyBinding.root
    }

    /**
     * Updating information on the
     * customer about their loyalty card
     *
     */
    override fun onClick(v: View?) {
        // Read per click so the county branch matches the current config.
        val companyId: Int = Configuration.getInstance()!!.config!!.companyId()

        // Throws if called with a null view; the permission callback passes the barcode button, so
        // it reaches the barcode branch.
        when (v!!.id) {
            loyaltyBinding.loyaltyLoginNext.id -> {

                val editTextString = loyaltyBinding.loyaltyLoginInputBox.text.toString()
                // Case-insensitive comparison: "ab12" and "AB12" count as the same here, but fail
                // the exact check at isEqual below, so the non-county path still reports a
                // mismatch.
                val isSameLoyalty: Boolean =
                    editTextString.equals(loyaltyBinding.loyaltyLoginConfirmBox.text.toString(), true)

                // Only sets the confirm error; processing continues, so an invalid number can also
                // set the input error.
                if (!isSameLoyalty) {
                    // set confirm error message
                    loyaltyBinding.loyaltyLoginConfirmLayout.setError(
                        localActivityContext.resources.getString(R.string.loyalty_number_not_matching)
                    )
                }

                // Format checking is left to FieldValidator; a failure stops here with a
                // title-cased message and no request.
                if (!FieldValidator.isValidLoyaltyNumber(editTextString)) {
                    // set text error message
                    val errorMsg =
                        String.format(
                            "%s",
                            ChangeCase.toTitleCase(
                                localActivityContext.resources.getString(R.string.invalid_loyalty_number)
                            )
                        )
                    loyaltyBinding.loyaltyLoginInputLayout.setError(errorMsg)
                } else {

                    // This company's validation skips the confirm-box comparison, matching the
                    // hidden confirm field.
                    if (companyId == ConstantsValues.C_ID_COUNTY_MARKET) {
                        if (ConnectivityReceiver.isConnected()) {
                            validateLoyaltyNumCounty(editTextString)
                        } else {
                            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                        }
                    } else {
                        val loyaltyNumber = loyaltyBinding
                            .loyaltyLoginInputBox.text.toString()
                        // Exact, case-sensitive match; only identical strings reach the server
                        // check.
                        val isEqual =
                            loyaltyNumber == loyaltyBinding.loyaltyLoginConfirmBox.text.toString()

                        if (isEqual) {
                            if (ConnectivityReceiver.isConnected()) {
                                validateLoyaltyNum(
                                    editTextString
                                )
                            } else {
                                NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                            }
                        } else {
                            // Message is title-cased the same way as the invalid-number error for
                            // consistent display.
                            var errorMsg =
                                localActivityContext.resources.getString(R.string.loyalty_number_not_matching)

                            errorMsg = String
                                .format(
                                    "%s",
                                    ChangeCase.toTitleCase(errorMsg)
                                )

                            loyaltyBinding.loyaltyLoginConfirmLayout.setError(errorMsg)
                        }
                    }
                }
            }
            loyaltyBinding.loyaltyLoginBack.id -> {
                if (parentFragmentManager != null) {
                    // Pops this fragment immediately, returning to whatever screen pushed it.
                    parentFragmentManager.popBackStackImmediate()
                }
            }
            loyaltyBinding.loyaltyLoginBarcode.id -> {
                if (WeldevikFragment
                        .checkPermission(
                            Manifest.permission.CAMERA,
                            localActivityContext
                        )
                ) {

                    // Request code 1001 must match the check in onActivityResult, or the scan
                    // result is ignored.
                    startActivityForResult(
                        Intent(
                            localActivityContext,
                            BarcodeScanActivity::class.java
                        ),
                        1001
                    )

                } else {

                    (localActivityContext as BaseActivity)
                        .requestAppPermission(
                            arrayOf<String>(Manifest.permission.CAMERA),
                            1,
                            object :
                                BaseActivity.BaseActivityInterface {
                                // Permission request code 1 is checked here; on grant the barcode
                                // click is replayed, which now passes the permission check and
                                // opens the scanner.
                                override fun onPermissionsReceived(requestCode: Int) {
                                    if (requestCode == 1) {

                                        NotifyUser.notifySuccess(
                                            localActivityContext,
                                            "${resources.getString(R.string.camera)} " +
                                                    "${resources.getString(R.string.access_granted)}",
                                            null
                                        )

                                        // Again Trigger on the click of this button
                                        onClick(loyaltyBinding.loyaltyLoginBarcode)
                                    }
                                }

                            })

                }
            }
        }


    }

    /**
     * Barcode scanner result
     *
     * @param requestCode request code from the other activity
     * @param resultCode either Activity.RESULT_CANCELED or Activity.RESULT_OK
     * @param data to render to the element
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; cancelled or failed results do nothing and are not passed to
        // super.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1001) {
                if (data != null && data.hasExtra("scanResult")) {
                    val scanResult = data.getStringExtra("scanResult")
                    // If the extra is present but null, nothing happens and no error is shown.
                    if (scanResult != null) {
                        if (FieldValidator.isValidLoyaltyNumber(scanResult)) {
                            // Filling both boxes with the same value makes the exact-match check
                            // in onClick pass without retyping.
                            loyaltyBinding
                                .loyaltyLoginInputBox
                                .setText(scanResult)
                            loyaltyBinding.loyaltyLoginConfirmBox.setText(scanResult)
                        } else {
                            // Sets the error without changing the text, so the watcher does not
                            // clear it right away.
                            loyaltyBinding.loyaltyLoginInputLayout.setError(loyaltyErrorMessage)
                        }
                    }
                } else {
                    loyaltyBinding.loyaltyLoginInputLayout.setError(loyaltyErrorMessage)
                }
            } else
                super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
