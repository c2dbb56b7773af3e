/*
 * Collects optional profile details after login (birth date, street address, city and state) and
 * sends them to the server as an update of the stored customer. On attach, the host becomes both
 * the navigation listener and the Activity context. Each resume fetches the state list into
 * state_s, which feeds the state popup and getStateCode. Done reloads the customer from
 * AppPreferences, validates the form and copies it into that customer, then posts the update. The
 * observer saves the merged customer and opens the user-preference screen or calls the host's
 * moveNext; Cancel goes straight to the same place without saving.
 */
package com.weldevik.modules.login.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentExtendedRegistrationBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StateModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.modules.login.OnBoardingUserPrefActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.utils.ValidationError
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * The host Activity must implement LoginClickListener, because onAttach casts the context to it
 * without a check.
 */
class ExtendedRegistrationFragment : Fragment(), View.OnClickListener {
    private val TAG = "ExtendedRegistrationFragment"
    private lateinit var localActivityContext: Activity
    private lateinit var localContext: Context
    private lateinit var extendedRegistrationBinding: FragmentExtendedRegistrationBinding

    /**
     * Loaded from AppPreferences on each Done click; getInputs writes the form into it and the
     * update observer saves it. If no customer is stored it stays null, and every ?. write in
     * getInputs is skipped.
     */
    private var customerModelOld: CustomerModel? = null

    private var datePickerDialog: DatePickerDialog? = null
    /**
     * The date the picker opens on, set once in initView to today's month and day eleven years
     * back; a picked date never changes these.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * The year picked in the dialog, as text; it is copied into the customer only when the date
     * field holds text.
     */
    private var yob = "0"
    /**
     * Set to 1 when the state popup is shown and back to 0 when it is dismissed, so repeated
     * touches don't stack popups.
     */
    private var count = 0
    private var loyaltyNumber: String? = null
    private var loginClickListener: LoginClickListener? = null
    /**
     * Stays null until a state fetch succeeds; while null, openStateSelector does nothing.
     */
    private var state_s: ArrayList<StateModel>? = null

    /**
     * Only the year is checked, so any day in a year at least eleven years back passes. For
     * example, with the current year Y, a date in Y-10 is rejected and any date in Y-11 is
     * accepted.
     */
    private val date = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        if (year > Calendar.getInstance()[Calendar.YEAR] - 11) {
            NotifyUser.notifyError(localActivityContext,
                    resources.getString(R.string.invalid_input), null)
        } else {
            yob = year.toString()
            val formatter = DecimalFormat("00")
            // The picker's month is zero-based, hence the +1. For example, month 0, day 5, year
            // 1990 gives "01/05/1990".
            extendedRegistrationBinding.extendedProfileDate.setText(formatter.format(month + 1) + "/" + formatter.format(day) + "/" + year)
        }
    }

    private fun initView() {
        extendedRegistrationBinding.extendedProfileHeaderEmail.text = String.format("%s %s", localActivityContext.resources.getString(R.string.welcome_to), localActivityContext.resources.getString(R.string.app_name))
        extendedRegistrationBinding.extendedProfileHeaderMessage.text = Configuration.getInstance()!!.config!!.getExRegisterDetailsMsg()
        val calendar = Calendar.getInstance()
        // Eleven years back matches the oldest year the date listener rejects plus one, so the
        // picker opens on a year that passes.
        mYear = calendar[Calendar.YEAR] - 11
        mMonth = calendar[Calendar.MONTH]
        mDay = calendar[Calendar.DAY_OF_MONTH]

        // With the white-label V4 menu flag on, the Done button takes the shared button colours
        // instead of its layout defaults.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            extendedRegistrationBinding.extendedProfileDoneButton.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            extendedRegistrationBinding.extendedProfileDoneButton.setTextColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksTextColor))
        }
    }

    private fun initClickListener() {
        extendedRegistrationBinding.extendedProfileCancelButton.setOnClickListener(this)
        extendedRegistrationBinding.extendedProfileDoneButton.setOnClickListener(this)
        // A new dialog is built on each click and opens at mYear/mMonth/mDay, not at the last
        // chosen date.
        extendedRegistrationBinding.extendedProfileDate.setOnClickListener { datePickerDialog = DatePickerDialog(localActivityContext, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (!datePickerDialog!!.isShowing) {
                datePickerDialog!!.show()
            } }
        // Returning true consumes every touch event on the state field, so openStateSelector runs
        // for each event in a gesture. The count guard keeps this to one popup.
        extendedRegistrationBinding.extendedProfileState.setOnTouchListener { _, _ ->
            openStateSelector()
            true
        }
    }

    /**
     * Finds the id of the state named in the field by comparing names case-insensitively and
     * returns the first match's stateProvinceId. It returns 0 when nothing matches. The popup
     * title-cases names, so "New York" still matches a model named "NEW YORK".
     */
    private fun getStateCode(): Int {
        if (extendedRegistrationBinding.extendedProfileState.text != null) {
            val state = extendedRegistrationBinding.extendedProfileState.text.toString()
            for (model in state_s!!) {
                if (state.equals(model.name, ignoreCase = true)) {
                    return model.stateProvinceId
                }
            }
        }
        return 0
    }

    private fun openStateSelector() {
        if (state_s == null) {
            return
        }
        val popupMenu = PopupMenu(localActivityContext, extendedRegistrationBinding.extendedProfileState)
        for (model in state_s!!) {
            popupMenu.menu.add(model.name)
        }
        popupMenu.setOnMenuItemClickListener { item ->
            extendedRegistrationBinding.extendedProfileState.setText(ChangeCase.toTitleCase(item.title.toString()))
            true
        }
        // Resetting count here lets the next touch open the menu again.
        popupMenu.setOnDismissListener { count = 0 }
        // Touch events arrive repeatedly; only show the menu when none is open
        if (count == 0) {
            popupMenu.show()
            count = 1
        }
    }

    /**
     * Runs only when the config requires "address", checking in order: address length, city
     * length, then non-empty state. It reports the first failure and returns false. For example,
     * with address bounds 5..50, "12 A" (4 chars) fails before city is looked at.
     */
    private fun addressValidation(): Boolean {
        val config = Configuration.getInstance()!!.config
        if (config!!.isRequired("address")) {
            val cityText = extendedRegistrationBinding.extendedProfileCity.text!!
            val stateSelectorText = extendedRegistrationBinding.extendedProfileState.text!!
            val addressText = extendedRegistrationBinding.extendedProfileAddress.text!!
            if (addressText.length < config.getMinLength("address") || addressText.length > config.getMaxLength("address")) {
                NotifyUser.notifyError(localActivityContext,
                        ValidationError[localContext, extendedRegistrationBinding.extendedProfileAddress.id, addressText.toString()], null)
                return false
            }
            if (cityText.length < config.getMinLength("city") || cityText.length > config.getMaxLength("city")) {
                NotifyUser.notifyError(localActivityContext,
                        ValidationError[localContext, extendedRegistrationBinding.extendedProfileCity.id, cityText.toString()], null)
                return false
            }
            if (stateSelectorText.isEmpty()) {
                NotifyUser.notifyError(localActivityContext,
                        resources.getString(R.string.state_error), null)
                return false
            }
        }
        return true
    }

    private fun dateValidation(): Boolean {
        val config = Configuration.getInstance()!!.config
        // Uses fieldRequired("dob"), a different config check from the isRequired calls used
        // elsewhere in this class.
        if (config!!.fieldRequired("dob")) {
            val dateText = extendedRegistrationBinding.extendedProfileDate.text!!
            if (dateText.isEmpty()) {
                NotifyUser.notifyError(localActivityContext,
                        resources.getString(R.string.dob_error), null)
                return false
            }
        }
        return true
    }

    /**
     * Validates and copies fields in order: the date is written into customerModelOld before the
     * address is validated, so a failed address check leaves the new date in memory. The Done
     * handler reloads the customer before each attempt, which drops that partial write.
     */
    private fun getInputs(): Boolean {
        if (!dateValidation()) {
            return false
        }

        if (extendedRegistrationBinding.extendedProfileDate.text != null && !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileDate.text)) {
            customerModelOld?.birthDate = extendedRegistrationBinding.extendedProfileDate.text.toString().trim()
            customerModelOld?.yob = yob
        } else {
            customerModelOld?.birthDate = ""
            customerModelOld?.yob = ""
        }

        if (!addressValidation()) {
            return false
        }

        if (extendedRegistrationBinding.extendedProfileAddress.text != null && !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileAddress.text)) {
            customerModelOld?.address1 = extendedRegistrationBinding.extendedProfileAddress.text.toString().trim()
        } else {
            customerModelOld?.address1 = ""
        }

        if (extendedRegistrationBinding.extendedProfileCity.text != null && !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileCity.text)) {
            customerModelOld?.city = extendedRegistrationBinding.extendedProfileCity.text.toString().trim()
        } else {
            customerModelOld?.city = ""
        }
        if (extendedRegistrationBinding.extendedProfileState.text != null && !TextUtils.isEmpty(extendedRegistrationBinding.extendedProfileState.text)) {
            // The id comes from the state list. It is "0" when the typed name matches no loaded
            // state.
            customerModelOld?.stateId = getStateCode().toString()
            customerModelOld?.stateName = extendedRegistrationBinding.extendedProfileState.text.toString()
        } else {
            // Only the id is reset here; stateName keeps whatever the stored customer had.
            customerModelOld?.stateId = "0"
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The same host is kept as listener, plain Context and Activity; everything else in this
        // class reaches the host through these three fields.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        extendedRegistrationBinding = FragmentExtendedRegistrationBinding.inflate(inflater, container, false)
        initView()
        initClickListener()
        return extendedRegistrationBinding.root
    }

    /**
     * The state list is requested again on every resume while online. Offline, the user is told
     * and state_s keeps its previous value, possibly null.
     */
    override fun onResume() {
        super.onResume()
        SoftKeyboard.hide(localActivityContext)
        if (ConnectivityReceiver.isConnected()) {
            fetchStateApiCall()
        } else {
            NotifyUser.notifyInternetUnavailable(localActivityContext, null)
        }
        setButtons()
    }

    override fun onClick(v: View?) {
        // The !! assumes a non-null view; both registered click sources pass their view.
        val id = v!!.id
        if (id == extendedRegistrationBinding.extendedProfileCancelButton.id) {
            // A missing config is treated like the user-preference flag being off: both go to
            // moveNext with the login-success message.
            val config = Configuration.getInstance()!!.config
            if (config != null) {
                if (config.isEnableUserPreference) {
                    navigationToUserPref()
                } else {
                    loginClickListener?.moveNext(localActivityContext.resources.getString(R.string.login_successful), true)
                }
            } else {
                loginClickListener?.moveNext(localActivityContext.resources.getString(R.string.login_successful), true)
            }
        } else if (id == extendedRegistrationBinding.extendedProfileDoneButton.id) {
            // A fresh copy from preferences on each Done gives getInputs a clean base.
            customerModelOld = AppPreferences.getCustomer(WeldevikApplication.getInstance().applicationContext)
            if (getInputs()) {
                // The spinner is cleared either by the update observer or by the offline branch
                // just below.
                loginClickListener!!.showProgress(true)
                if (ConnectivityReceiver.isConnected()) {
                    updateUserApiCall(customerModelOld)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyInternetUnavailable(localActivityContext, null)
                }
            }
        }
    }


    private fun navigationToUserPref() {
        // The preference activity starts 500 ms later on the main thread; this fragment and its
        // Activity are not finished here.
        Handler(Looper.getMainLooper()).postDelayed({
            localActivityContext.startActivity(Intent(localActivityContext, OnBoardingUserPrefActivity::class.java))
        }, 500L)
    }

    /**
     * Cancel (skip) is offered only when none of address, city and dob is required; otherwise the
     * user must complete the form.
     */
    private fun setButtons() {
        val config = Configuration.getInstance()!!.config
        if (!config!!.isRequired("address") && !config.isRequired("city") && !config.isRequired("dob")) {
            extendedRegistrationBinding.extendedProfileCancelButton.visibility = View.VISIBLE
        } else {
            extendedRegistrationBinding.extendedProfileCancelButton.visibility = View.GONE
        }
    }

    private fun fetchStateApiCall() {

        val viewModelFactory = CustomerViewModel.Factory(localActivityContext.application)
        // ViewModelProvider scoped to this fragment returns the same CustomerViewModel instance on
        // each call for this class.
        val model: CustomerViewModel = ViewModelProvider(this, viewModelFactory).get(CustomerViewModel::class.java)
        model.fetchStateVMProcess("1")
        observeViewModelFetchState(model)

    }

    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {


        // Hides the progress spinner on every emission. Only a successful response replaces
        // state_s, parsing the "states" array of the response data into StateModel items; failures
        // and null leave it unchanged.
        fetchStateModel.observable!!.observe(this, { baseApiResponse: BaseApiResponse? ->
            loginClickListener!!.showProgress(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    val jsonObjects = baseApiResponse.data!!.getAsJsonArray("states").toString()
                    state_s =
                        BaseApiResponse.CREATOR.getResponseArray(jsonObjects, StateModel::class.java)
                }
            }
        })
    }

    private fun updateUserApiCall(customerObj: CustomerModel?) {
        // Reloads the stored customer into customerModelOld while customerObj keeps the form
        // values; the observer later copies those values across. The loyalty number defaults to
        // the stored one or "", and a non-empty value on customerObj wins.
        customerModelOld = AppPreferences.getCustomer(WeldevikApplication.getInstance().applicationContext)
        loyaltyNumber = customerModelOld?.loyaltyNumber() ?: ""
        if (customerObj?.loyaltyNumber() != null && customerObj.loyaltyNumber().isNotEmpty()) {
            loyaltyNumber = customerObj.loyaltyNumber()
        }
        val viewModelFactory = CustomerViewModel.Factory(localActivityContext.application)
        val updateUserViewModel: CustomerViewModel = ViewModelProvider(this, viewModelFactory).get(CustomerViewModel::class.java)
        // Email, gender1 and zip are asserted non-null here, so a stored customer without them
        // ends the call with an exception.
        updateUserViewModel.updateUserVMProcess(customerObj!!.email!!, customerObj.firstName,
                customerObj.lastName, customerObj.gender1!!, customerObj.zip!!, customerObj.phone, customerObj.address1,
                customerObj.city, customerObj.stateId, customerObj.yob, customerObj.birthDate, null, null)
        observeViewModelupdate(updateUserViewModel, customerObj)
    }

    private fun observeViewModelupdate(updateUserViewModel: CustomerViewModel, customer: CustomerModel) {

        // On success, copies the submitted fields onto the reloaded customer and saves it, then
        // clears LoginData and navigates. A failed response only shows its message; a null
        // response only hides the spinner.
        updateUserViewModel.observable!!.observe(this, { baseApiResponse: BaseApiResponse? ->
            loginClickListener!!.showProgress(false)
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    customerModelOld?.email = customer.email
                    customerModelOld?.firstName = customer.firstName
                    customerModelOld?.lastName = customer.lastName
                    customerModelOld?.gender = customer.gender1
                    customerModelOld?.zip = customer.zip
                    customerModelOld?.address1 = customer.address1
                    customerModelOld?.city = customer.city
                    customerModelOld?.stateId = customer.stateId
                    customerModelOld?.phone = customer.phone
                    // The password is blanked before the customer is written back to preferences.
                    customerModelOld?.password = ""
                    customerModelOld?.birthDate = customer.birthDate
                    customerModelOld?.yob = customer.yob
                    customerModelOld?.stateName = customer.stateName
                    customerModelOld?.loyaltyNo = loyaltyNumber
                    AppPreferences.save(customerModelOld)
                    // LoginData is cleared only after the merged customer has been saved.
                    LoginData.getInstance().clear()
                    val config = Configuration.getInstance()!!.config
                    if (config != null) {
                        if (config.isEnableUserPreference) {
                            NotifyUser.notifySuccess(localActivityContext, baseApiResponse.message,
                                    null)
                            navigationToUserPref()
                        } else {
                            loginClickListener?.moveNext(baseApiResponse.message!!, true)
                        }
                    } else {
                        loginClickListener?.moveNext(baseApiResponse.message!!, true)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, baseApiResponse.message, null)
                }
            }
        })
    }
}
