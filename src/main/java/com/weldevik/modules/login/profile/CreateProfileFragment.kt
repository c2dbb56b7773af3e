/*
 * Collects a new customer's profile (names, email, phone, zip code, gender and password), checks
 * it against field rules and configuration-driven requirements, registers the customer through a
 * view model and then routes the user onward. A Done click runs catchInputs, inputValidation,
 * validationResult, primaryValidation, register, registerUserApiCall and observeViewModelRegister
 * in that order, and the last of these calls parseResponse and snackView. The LoginData.instance
 * singleton is the shared hand-off: onClick, inputValidation and validationResult write the
 * password, profile and gender into it, and registerUserApiCall reads them back. latLng is filled
 * from Configuration.instance's location, either at view setup or after the location permission
 * result, and register falls back to 0,0 when it is still null. The host activity must implement
 * LoginClickListener, because onAttach casts it to that type.
 */
package com.weldevik.modules.login.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.databinding.FragmentCreateProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.RequestPermission
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.ValidationError
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.viewers.WebViewLoaderActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject

class CreateProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Filled by observeViewModelSetConditions. While it is null or empty, tapping the terms link
     * fetches the conditions again instead of opening the page.
     */
    private var retailerTermsPath: String? = null
    /**
     * Keeps the gender popup from opening more than once. openGenderPopup runs on every touch
     * event of the gender field, so a single tap would otherwise stack several popups. Dismissing
     * the popup resets it to 0.
     */
    private var count: Int = 0
    private var loginClickListener: LoginClickListener? = null
    private lateinit var localContext: Context
    private lateinit var createProfileBinding: FragmentCreateProfileBinding
    private lateinit var inputFields: Array<TextInputEditText>
    private lateinit var inputFieldsLayouts: Array<TextInputLayout>
    /**
     * Stays null until a location is known. register sends 0.0, 0.0 in its place.
     */
    private var latLng: LatLng? = null
    private lateinit var activity: Activity

    /**
     * One watcher instance is shared by all seven inputs. It clears a field's error as soon as
     * that field starts changing.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            removeErrors(s)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Finds the edited field by comparing the hash code of each field's text with s. Every field
     * whose hash matches has its error cleared, so two fields with equal hashes would both be
     * cleared.
     */
    private fun removeErrors(s: CharSequence) {
        for (i in inputFields.indices) {
            if (inputFields[i].text.hashCode() == s.hashCode()) {
                inputFieldsLayouts[i].error = null
            }
        }
    }

    /**
     * Builds a new popup on each call, but shows it only when count is 0. Picking an item writes
     * the title-cased item title into the gender field.
     */
    private fun openGenderPopup() {
        val popup = PopupMenu(activity, createProfileBinding.createProfileGender)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.gender_list_menu, popup.menu)

        popup.setOnMenuItemClickListener { item ->
            createProfileBinding.createProfileGender.setText(ChangeCase.toTitleCase(item.title.toString()))
            true
        }

        popup.setOnDismissListener { count = 0 }

        if (count == 0) {
            popup.show()
            count++
        }
    }

    /**
     * Trims the gender field and compares it, ignoring case, with the localized male and female
     * strings, returning "M" or "F". Empty or unmatched text gives "". The value the popup wrote
     * ("Male" after toTitleCase) matches R.string.male only if that resource reads the same
     * ignoring case.
     */
    private fun getGender(): String {
        val gender = createProfileBinding.createProfileGender.text ?: return ""
        val strGender = gender.toString().trim()
        var gValue = ""
        if (strGender.equals(activity.resources.getString(R.string.male), ignoreCase = true)) {
            gValue = "M"
        } else if (strGender.equals(activity.resources.getString(R.string.female), ignoreCase = true)) {
            gValue = "F"
        }
        return gValue
    }

    /**
     * Returns the texts in inputFields order: index 0 first name, 1 last name, 2 email, 3 phone, 4
     * zip, 5 password, 6 password confirmation.
     */
    private fun catchInputs(): Array<String> {
        val inputsArray = Array(inputFields.size) { "" }

        for ((index, str) in inputFields.withIndex()) {
            inputsArray[index] = str.text.toString()
        }
        return inputsArray
    }

    /**
     * isValidate1 becomes true when any field fails, so true means "has errors". Names and email
     * are always checked. Phone and zip are fully checked when the configuration marks them
     * required, and otherwise only when non-empty. Indexes 5 and 6 are left to primaryValidation.
     * This method does not clear errors on names, email or phone; the text watcher does that on
     * the next edit.
     */
    private fun inputValidation(inputFieldsLayouts: Array<TextInputLayout>, inputs: Array<String>, inputFields: Array<TextInputEditText>) {
        val configuration = Configuration.instance!!.config
        val isValidate = false
        var isValidate1 = isValidate
        if (!FieldValidator.isValidName(inputs[0])) {
            inputFieldsLayouts[0].error = localContext.resources.getString(R.string.first_name_error)
            isValidate1 = true
        }
        if (!FieldValidator.isValidName(inputs[1])) {
            inputFieldsLayouts[1].error = localContext.resources.getString(R.string.last_name_error)
            isValidate1 = true
        }
        if (!FieldValidator.isValidEmail(inputs[2])) {
            inputFieldsLayouts[2].error = localContext.resources.getString(R.string.invalid_email)
            isValidate1 = true
        }

        // configuration is the value read on the first line of this method, and the !! here throws
        // if Configuration.instance has no config.
        if (configuration!!.isRequired("phone")) {

            if (!FieldValidator.validNumber(inputs[3])) {
                inputFieldsLayouts[3].error = ValidationError.get(localContext, inputFields[3].id, inputs[3])
                isValidate1 = true
            }

        } else {

            if (!TextUtils.isEmpty(inputs[3])) {
                if (!FieldValidator.validNumber(inputs[3])) {
                    inputFieldsLayouts[3].error = ValidationError.get(localContext, inputFields[3].id, inputs[3])
                    isValidate1 = true
                }
            }
        }

        if (configuration.isRequired("zip")) {

            if (!FieldValidator.validZipCode(inputs[4])) {
                inputFieldsLayouts[4].error = ValidationError.get(localContext, inputFields[4].id, inputs[4])
                isValidate1 = true
            } else {
                inputFieldsLayouts[4].error = null
            }

        } else {

            if (!TextUtils.isEmpty(inputs[4])) {
                if (!FieldValidator.validZipCode(inputs[4])) {
                    inputFieldsLayouts[4].error = ValidationError.get(localContext, inputFields[4].id, inputs[4])
                    isValidate1 = true
                } else {
                    inputFieldsLayouts[4].error = null
                }
            }
        }

        // The profile is stored even when errors were found, and the next attempt overwrites it.
        LoginData.instance.setProfile(inputs)

        validationResult(isValidate1)

    }

    /**
     * Passwords are checked only after the other fields pass. The location is re-read from
     * Configuration, and when it is null the earlier latLng, possibly null, is kept.
     */
    private fun validationResult(isValidate: Boolean) {
        if (!isValidate) {
            if (primaryValidation()) {
                LoginData.instance.gender = getGender()
                loginClickListener!!.showProgress(true)
                val location = Configuration.instance!!.location
                if (location != null) {
                    latLng = LatLng(location.latitude, location.longitude)
                }
                register(latLng)
            }
        }
    }

    /**
     * Always hides progress first. On success, extended registration goes to the store selector
     * when companyId equals C_ID_COUNTY_MARKET and to the extended registration fragment
     * otherwise. Without extended registration, the user preference screen opens when enabled;
     * else, or with no config, moveNext gets the success text.
     */
    private fun snackView(msg: String?, isError: Boolean) {
        loginClickListener!!.showProgress(false)
        if (!isError) {
            val config = Configuration.instance!!.config
            if (config!!.isHaveExtendedRegistration) {
                NotifyUser.notifySuccess(activity, msg, null)
                val configuration = Configuration.instance!!.config
                if (configuration!!.companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                    loginClickListener!!.onButtonClicked(FragmentId.StoreSelectorFragment)
                } else {
                    loginClickListener!!.onButtonClicked(FragmentId.ExtendedRegistrationFragment)
                }

            } else {
                val config1 = Configuration.instance!!.config
                if (config1 != null) {
                    if (config1.isEnableUserPreference) {
                        navigationToUserPref()
                    } else {
                        if (loginClickListener != null) {
                            loginClickListener!!.moveNext(activity.applicationContext.resources.getString(R.string.registered_successful), true)
                        }
                    }
                } else {
                    if (loginClickListener != null) {
                        loginClickListener!!.moveNext(activity.applicationContext.resources.getString(R.string.registered_successful), true)
                    }
                }
            }
        } else {
            NotifyUser.notifyError(activity, msg, null)
        }
    }

    /**
     * Checks in this order, stopping at the first failure: empty password, then validPassword,
     * then empty confirmation, then a match. For example, a password that passes validPassword
     * with a confirmation differing by one character sets mismatch_password on the confirm layout
     * and returns false. A stale confirm error is left for the text watcher to clear.
     */
    private fun primaryValidation(): Boolean {
        val userPass = createProfileBinding.createProfilePassword.text.toString()
        val userConfirmPass = createProfileBinding.createProfilePasswordConfirm.text.toString()
        if (userPass.isEmpty()) {
            createProfileBinding.createProfilePasswordLayout.error = activity.resources.getString(R.string.invalid_input)
            return false
        }
        if (FieldValidator.validPassword(userPass)) {
            createProfileBinding.createProfilePasswordLayout.error = null
            if (userConfirmPass.isEmpty()) {
                createProfileBinding.createProfilePasswordConfirmLayout.error = activity.resources.getString(R.string.invalid_input)
                return false
            }
            if (userPass != userConfirmPass) {
                createProfileBinding.createProfilePasswordConfirmLayout.error = activity.resources.getString(R.string.mismatch_password)
                return false
            } else {
                return true
            }

        } else {
            createProfileBinding.createProfilePasswordLayout.error = ValidationError.get(localContext, createProfileBinding.createProfilePassword.id, userPass)
            return false
        }

    }

    /**
     * A NullPointerException from Configuration.instance!! is caught and the hint is left
     * unchanged. Otherwise the hint shows the configured minimum length for "password".
     */
    private fun setPwdInfo() {

        val config = try {
            Configuration.instance!!.config
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        config?.let {

            val passwordRequirement = config.getMinLength("password")

            createProfileBinding.tvPwdValidationInfo.text = "*password should be minimum $passwordRequirement characters"
        }


    }

    private fun navigationToUserPref() {
        val intent = Intent(activity, OnBoardingUserPrefActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Substitutes 0.0, 0.0 for a missing location. It calls the API only while connected and
     * otherwise shows the no-internet notice with progress still on.
     */
    private fun register(latLng: LatLng?) {

        var latLngLocal = latLng


        if (latLngLocal == null) {
            latLngLocal = LatLng(0.0, 0.0)
        }

        if (ConnectivityReceiver.isConnected()) {
            registerUserApiCall(latLngLocal!!)
        } else {
            NotifyUser.notifyInternetUnavailable(activity, null)
        }
    }

    /**
     * Each !! throws a NullPointerException if that LoginData field is still null. Coordinates are
     * sent as decimal strings. ViewModelProvider scoped to this fragment returns the same
     * CustomerViewModel on every Done click.
     */
    private fun registerUserApiCall(latLng: LatLng) {
        val loginData = LoginData.instance
        val factory = CustomerViewModel.Factory(activity.application)
        val viewModel = ViewModelProvider(this, factory).get(CustomerViewModel::class.java)
        viewModel.registerUserVMProcess(loginData.email!!, loginData.firstName!!, loginData.lastName!!, loginData.gender!!, loginData.zip!!,
                loginData.loyaltyNumber!!, loginData.password!!, loginData.phone!!, "", "", "",
                "0", "0", latLng.latitude.toString(), latLng.longitude.toString())
        observeViewModelRegister(viewModel)
    }

    /**
     * Observes with the fragment as lifecycle owner and hides progress for any response. A
     * successful response is parsed before snackView routes away. A null response shows the
     * generic error text.
     */
    private fun observeViewModelRegister(registerUserViewModel: CustomerViewModel) {
        registerUserViewModel.observable!!.observe(this, { response ->
            loginClickListener!!.showProgress(false)

            if (response != null) {
                if (response.isSuccessful) {

                    val jsonResponse = response.data
                    val jsonObject = jsonResponse!!.asJsonObject
                    parseResponse(jsonObject)

                    val msg = response.message
                    snackView(msg, false)
                } else {
                    val msg = response.message
                    snackView(msg, true)
                }
            } else {
                snackView(activity.resources.getString(R.string.something_went_wrong), true)
            }
        })
    }

    /**
     * Expects a "customer" object in the response, and the !! throws if it cannot be converted to
     * a CustomerModel. The customer is marked as not a guest, then stored both as the model and
     * under the "customerId" key. AppPreferences is initialized with the activity before saving.
     */
    private fun parseResponse(jsonResponse: JsonObject) {

        val customerObj = jsonResponse.getAsJsonObject("customer")

        val customerModel = BaseApiResponse.CREATOR.getResponseObject(CustomerModel::class.java, customerObj)!! as CustomerModel

        customerModel.isGuestUser = false

        AppPreferences.initialize(activity)
        AppPreferences.save(customerModel)
        AppPreferences.save("customerId", customerModel.customerId)
    }

    /**
     * Throws ClassCastException if the host is not both a LoginClickListener and an Activity.
     * localContext and activity are lateinit and are used only after this runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.loginClickListener = context as LoginClickListener
        this.localContext = context
        this.activity = context as Activity
    }

    /**
     * Asks AppResourceViewModel for the agreement conditions. The observer records the terms path.
     */
    private fun setConditions() {
        val factory = AppResourceViewModel.Factory(activity.application)
        val viewModel = ViewModelProvider(this, factory).get(AppResourceViewModel::class.java)
        viewModel.appAgreementConditionVmProcess()
        observeViewModelSetConditions(viewModel)
    }

    /**
     * Only a successful response containing "appAgreement" sets retailerTermsPath and saves it
     * under the "appAgreement" key. Otherwise the path stays as it was.
     */
    private fun observeViewModelSetConditions(conditionsViewModel: AppResourceViewModel) {
        conditionsViewModel.observable.observe(this, { response ->

            if (response != null && response.isSuccessful) {
                val data = response.data
                if (data!!.has("appAgreement")) {
                    retailerTermsPath = response.data!!.getAsJsonObject("appAgreement").get("retailerTermsPath").asString
                    AppPreferences.save("appAgreement", retailerTermsPath)
                }
            }
        })
    }

    /**
     * Sets up the watchers, the two parallel arrays, the terms link text, the location and the
     * password hint. The arrays must stay index-aligned, because inputValidation addresses both by
     * the same index.
     */
    private fun initViews() {
        createProfileBinding.createProfileFirstName.addTextChangedListener(textWatcher)
        createProfileBinding.createProfileLastName.addTextChangedListener(textWatcher)
        createProfileBinding.createProfileEmail.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePhone.addTextChangedListener(textWatcher)
        createProfileBinding.createProfileZipCode.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePassword.addTextChangedListener(textWatcher)
        createProfileBinding.createProfilePasswordConfirm.addTextChangedListener(textWatcher)

        createProfileBinding.createProfilePassword.visibility = View.VISIBLE
        createProfileBinding.createProfilePasswordConfirm.visibility = View.VISIBLE

        inputFieldsLayouts = arrayOf(
                //Don't change own sequence
                createProfileBinding.createProfileFirstNameLayout,
                createProfileBinding.createProfileLastNameLayout,
                createProfileBinding.createProfileEmailLayout,
                createProfileBinding.createProfilePhoneLayout,
                createProfileBinding.createProfileZipCodeLayout,
                createProfileBinding.createProfilePasswordLayout,
                createProfileBinding.createProfilePasswordConfirmLayout
        )

        inputFields = arrayOf(
                //Don't change own sequence
                createProfileBinding.createProfileFirstName,
                createProfileBinding.createProfileLastName,
                createProfileBinding.createProfileEmail,
                createProfileBinding.createProfilePhone,
                createProfileBinding.createProfileZipCode,
                createProfileBinding.createProfilePassword,
                createProfileBinding.createProfilePasswordConfirm
        )

        // Masks off the alpha byte and formats the rest as six hex digits for the HTML font tag.
        // For example, 0xFF1A73E8 becomes "#1a73e8".
        val color = String.format("#%06x", 0xffffff and ContextCompat.getColor(localContext, R.color.action_link_color))

        var emailText = activity.resources.getString(R.string.term_and_condition_link)

        emailText += "&nbsp;</br><font color=\"$color\">"

        emailText += activity.resources.getString(R.string.t_n_c) + "</font>"

        // FROM_HTML_MODE_LEGACY turns the font tag into a colored span, so only the t_n_c part is
        // drawn in the link color.
        createProfileBinding.createProfileConditionLink.text = HtmlCompat.fromHtml(emailText, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Fine location is requested only when neither fine nor coarse location is granted.
        // Request code 3 is the one onRequestPermissionsResult checks.
        if (ActivityCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
        } else {
            val location = Configuration.instance!!.location
            if (location != null) {
                latLng = LatLng(location.latitude, location.longitude)
            }
        }
        setPwdInfo()

        // When the white-label config enables the V4 menu, the Done button background and text
        // color and the password hint color are replaced.
        if (ConfigurationOperations.whiteLabelConfig(activity).isEnableV4Menu) {

            @SuppressLint("UseCompatLoadingForDrawables") val icon = AppCompatResources.getDrawable(activity, R.drawable.link_blue_solid_rounded_corner_rectangle)
            val buttonBackground = DrawableCompat.wrap(icon!!)
            DrawableCompat.setTint(buttonBackground, ContextCompat.getColor(activity, R.color.buttonsAndLinksBackgroundColor))
            createProfileBinding.createProfileDoneButton.background = ContextCompat.getDrawable(activity, R.drawable.link_blue_solid_rounded_corner_rectangle)
            createProfileBinding.createProfileDoneButton.setTextColor(ContextCompat.getColor(activity, R.color.buttonsAndLinksTextColor))

            createProfileBinding.tvPwdValidationInfo.setTextColor(ContextCompat.getColor(activity, R.color.action_link_color))
        }

    }

    /**
     * All buttons share this fragment's onClick. The gender field also gets a touch listener that
     * consumes every touch and opens the popup.
     */
    private fun initClickListener() {
        createProfileBinding.createProfileDoneButton.setOnClickListener(this)
        createProfileBinding.createProfileCancelButton.setOnClickListener(this)
        createProfileBinding.createProfileGender.setOnClickListener(this)
        @SuppressLint("ClickableViewAccessibility")
        createProfileBinding.createProfileGender.setOnTouchListener { _, _ ->
            openGenderPopup()
            true
        }
        createProfileBinding.createProfileConditionLink.setOnClickListener(this)
    }

    /**
     * The binding must exist before initViews and initClickListener run, since both read views
     * from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        createProfileBinding = FragmentCreateProfileBinding.inflate(inflater, container, false)
        initViews()
        initClickListener()
        return createProfileBinding.root
    }

    /**
     * Fetches the terms path on every resume, so it is refreshed after returning from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        if (ConnectivityReceiver.isConnected()) {
            setConditions()
        } else {
            NotifyUser.notifyInternetUnavailable(activity, null)
        }
    }

    /**
     * PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so a zero sum over a non-empty array
     * means every permission was granted. For example, [0] is granted and [-1] sums to -1 and
     * shows the snackbar. An empty array, as from a cancelled request, also shows the snackbar.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 3) {
            var sum = 0
            for (i in grantResults) {
                sum += i
            }
            if (grantResults.isNotEmpty() && sum == 0) {
                NotifyUser.notifyAccessGranted(activity, null)
                val location = Configuration.instance!!.location
                // On grant, latLng uses the configured location if there is one, or 0.0, 0.0.
                latLng = if (location != null) {
                    LatLng(location.latitude, location.longitude)
                } else {
                    LatLng(0.0, 0.0)
                }
            } else {
                // The ENABLE action opens this app's system details settings page in a new task,
                // so the user can grant location there.
                val snackbar = Snackbar.make(activity.findViewById(android.R.id.content)!!, RequestPermission.accessRequest(activity.applicationContext, false, requestCode),
                        Snackbar.LENGTH_LONG).setAction("ENABLE") {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + activity.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivity(intent)
                }.setActionTextColor(ContextCompat.getColor(activity, R.color.successColor))
                val snackbarView = snackbar.view
                val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
                textView.setTextColor(ContextCompat.getColor(activity, R.color.errorColor))
                snackbar.show()
            }
        }
    }

    /**
     * Hides the keyboard for every click. Done saves the password to LoginData before validating,
     * because primaryValidation reads the fields and registerUserApiCall reads LoginData.
     */
    override fun onClick(v: View?) {
        SoftKeyboard.hide(activity)

        val id = v?.id
        if (id == createProfileBinding.createProfileDoneButton.id) {
            val loginData = LoginData.instance
            loginData.password = createProfileBinding.createProfilePassword.text.toString()
            val inputs = catchInputs()
            inputValidation(inputFieldsLayouts, inputs, inputFields)
        } else if (id == createProfileBinding.createProfileCancelButton.id) {
            loginClickListener!!.onButtonClicked(FragmentId.PopBackStack)
        } else if (id == createProfileBinding.createProfileConditionLink.id) {
            if (retailerTermsPath != null && retailerTermsPath!!.isNotEmpty()) {
                val intent = Intent(activity.applicationContext, WebViewLoaderActivity::class.java)
                intent.putExtra("url", retailerTermsPath)
                activity.startActivity(intent)
            } else {
                if (ConnectivityReceiver.isConnected()) {
                    setConditions()
                } else {
                    NotifyUser.notifyInternetUnavailable(activity, null)
                }
            }
        }

    }
}
