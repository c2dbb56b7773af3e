/*
 * Shows and edits the signed-in customer's profile. onResume loads the customer cached in
 * AppPreferences into the form, refreshes it from the network and fetches the state list. Every
 * edit passes through one TextWatcher, which clears field errors and shows the update footer once
 * any field differs from tempCustomer, the customer last displayed. Pressing update runs validate,
 * builds a CustomerModel from the fields, and updateCustomerVMProcess picks one of four
 * CustomerViewModel calls by whether the password and loyalty number changed. A successful
 * response is merged into the stored customer, saved, redisplayed and fetched again; onAttach must
 * set the contexts and onCreateView the binding before any of this runs.
 */
package com.weldevik.modules.settings.profile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentProfileBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.StateModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.settings.store.StoreOperationsFragment
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.CustomerTask
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.ValidationError
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.weldevik.variable.StoreType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Objects
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileFragment : WeldevikFragment(), View.OnClickListener, ProfileView {

    /**
     * Set in onCreateView. Nearly every method dereferences it with !!, so it must not be used
     * before inflation.
     */
    private var binding: FragmentProfileBinding? = null

    /**
     * Both contexts are assigned in onAttach from the same host object, so they refer to one
     * Activity.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    /**
     * Year of birth sent with updates. It stays "0" unless the date picker sets it; loading a
     * customer's birth date into the form does not change it.
     */
    private var yob = "0"
    private var addMaxCardNumberDialog: AddMaxCardNumberDialog? = null

    /**
     * Baseline for change detection in enableDisableProfileFooterButton. displayProfile replaces
     * it with each customer it shows.
     */
    private var tempCustomer: CustomerModel? = null
    /**
     * New loyalty number worked out in updateCustomerVMProcess and read later by the update
     * observer, so it must be set before the response arrives.
     */
    private var loyaltyNumber: String? = null
    /**
     * Loyalty number compared with tempCustomer's to decide whether the footer appears.
     * displayProfile and setMaxCardNumber set it.
     */
    private var tempLoyaltyNo: String? = null
    /**
     * Holds the R.string.dummy_password text. The password field shows that same text, so an
     * untouched field does not count as a change.
     */
    private var tempPassword: String? = null
    private var mainActivityInterface: MainActivityInterface? = null
    /**
     * Snapshot of the stored customer, taken when an update starts. On success the observer copies
     * the edited fields into it and saves it.
     */
    private var customerOld: CustomerModel? = null
    /**
     * States for the state popup and getStateCode. It stays null until observeViewModelFetchState
     * gets a successful response.
     */
    private var state_s: ArrayList<StateModel>? = null

    /**
     * Initial date for the picker. onViewCreated sets it to today's month and day, eleven years
     * back; a parsable date in the field overrides it.
     */
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0

    private val simpleName = "ProfileFragment"

    /**
     * Flattens the stored household age-group map into alternating key,value pairs joined by
     * commas, trimming each part. For example {"a":"1","b":"2"} becomes "a,1,b,2". It needs a
     * stored customer with non-null counts, because the !! throws otherwise, and it returns "" for
     * a JSON null or an empty object.
     */
    private fun parseUserHousHoldJsonObject(): String {
        val hashMap: HashMap<String?, String?> = HashMap<String?, String?>()
        val list: MutableList<String?> = ArrayList<String?>()
        val household_age_group_counts = AppPreferences.getCustomer()!!
            .householdAgeGroupCounts
        if (!household_age_group_counts!!.isJsonNull) {
            val it_user_sel =
                household_age_group_counts.asJsonObject.entrySet().iterator()

            while (it_user_sel.hasNext()) {
                val entry = it_user_sel.next()
                val key = entry.key
                val value = entry.value
                hashMap[key] = value.asString
                list.add(key.trim { it <= ' ' } + "," + value.asString.trim { it <= ' ' })
            }
            if (list.size > 0) return TextUtils.join(
                ",",
                list
            )
        }
        return ""
    }

    /**
     * Comma-joined merchandise category ids of the stored customer, or "" when the list is null or
     * empty. For example [3, 7] gives "3,7".
     */
    private val merchandiseIdsUserPref: String
        get() {
            val customer = AppPreferences.getCustomer()!!
            if (customer.merchandiseCategoryIds != null && customer.merchandiseCategoryIds!!.size > 0) return TextUtils.join(
                ",",
                customer.merchandiseCategoryIds!!
            )
            return ""
        }

    /**
     * Maps the gender text back to a code by comparing it, ignoring case, with the localized male
     * and female strings: "M", "F", or "" for any other text, including the not_now string.
     */
    private val genderAlpha: String
        get() {
            val temp = binding!!.profileGender.text.toString().trim { it <= ' ' }
            return if (temp.equals(
                    localActivityContext.resources.getString(R.string.male),
                    ignoreCase = true
                )
            ) "M"
            else if (temp.equals(
                    localActivityContext.resources.getString(R.string.female),
                    ignoreCase = true
                )
            ) "F" else ""
        }

    /**
     * Checks the fields in a fixed order and stops at the first failure. It puts the message on
     * that field's layout and returns false, so at most one new error appears per press. Fields
     * marked required in the configuration are always checked. Optional ones are checked only when
     * non-empty, and city, state and address only when their layout is visible. A null config
     * returns false before any check.
     */
    private fun validate(): Boolean {
        val email = binding!!.profileEmail.text.toString().trim { it <= ' ' }
        val firstName = binding!!.profileFirstName.text.toString().trim { it <= ' ' }
        val lastName = binding!!.profileLastName.text.toString().trim { it <= ' ' }
        val phone = binding!!.profilePhone.text.toString().trim { it <= ' ' }
        val zip = binding!!.profileZipCode.text.toString().trim { it <= ' ' }
        val password = binding!!.profilePassword.text.toString().trim { it <= ' ' }
        val address = binding!!.profileAddress.text!!
        val city = binding!!.profileCity.text!!
        val state = binding!!.profileState.text!!
        val loyaltyno = binding!!.profileLoyaltyNumber.text!!
        // Configuration.instance!! throws if no configuration instance exists.
        val config = Configuration.instance!!.config
            ?: return false
        if (!FieldValidator.isValidName(firstName)) {
            binding!!.profileFirstNameLayout.error = localContext.resources.getString(R.string.first_name_error)
            return false
        } else binding!!.profileFirstNameLayout.error = null
        if (!FieldValidator.isValidName(lastName)) {
            binding!!.profileLastNameLayout.error = localContext.resources.getString(R.string.last_name_error)
            return false
        } else binding!!.profileLastNameLayout.error = null
        if (!FieldValidator.isValidEmail(email)) {
            binding!!.profileEmailLayout.error = localContext.resources.getString(R.string.invalid_email)
            return false
        } else binding!!.profileEmailLayout.error = null
        // Phone, required or not, goes through the same FieldValidator.validNumber rule. The only
        // difference is that an empty optional phone passes.
        if (config.fieldRequired("phone")) {
            if (!FieldValidator.validNumber(phone)) {
                binding!!.profilePhoneLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profilePhone.id, phone
                )
                return false
            } else binding!!.profilePhoneLayout.error = null
        } else {
            if (!TextUtils.isEmpty(phone)) {
                if (!FieldValidator.validNumber(phone)) {
                    binding!!.profilePhoneLayout.error = ValidationError.get(
                        localContext,
                        binding!!.profilePhone.id, phone
                    )
                    return false
                } else binding!!.profilePhoneLayout.error = null
            }
        }
        if (config.fieldRequired("zip")) {
            if (!FieldValidator.validZipCode(zip)) {
                binding!!.profileZipCodeLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profileZipCode.id, zip
                )
                return false
            } else binding!!.profileZipCodeLayout.error = null
        } else {
            if (!TextUtils.isEmpty(zip)) if (!FieldValidator.validZipCode(zip)) {
                binding!!.profileZipCodeLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profileZipCode.id, zip
                )
                return false
            } else binding!!.profileZipCodeLayout.error = null
        }
        // City length must lie within the configured min and max inclusive. For example, with min
        // 2 and max 30, "LA" passes and "L" fails.
        if (config.fieldRequired("city")) {
            if (city.length < config.getMinLength("city")
                || city.length > config.getMaxLength("city")
            ) {
                binding!!.profileCityLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profileCity.id, city.toString()
                )
                return false
            } else binding!!.profileCityLayout.error = null
        } else {
            if (binding!!.profileCityLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(city)) if (city.length < config.getMinLength("city")
                    || city.length > config.getMaxLength("city")
                ) {
                    binding!!.profileCityLayout.error = ValidationError.get(
                        localContext,
                        binding!!.profileCity.id, city.toString()
                    )
                    return false
                }
            }
        }
        // State is only checked for at least two characters, not against the fetched state list.
        if (config.fieldRequired("state")) {
            if (state.length < 2) {
                binding!!.profileStateLayout.error = localContext.resources.getString(R.string.state_error)
                return false
            } else binding!!.profileStateLayout.error = null
        } else {
            if (binding!!.profileStateLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(state)) if (state.length < 2) {
                    binding!!.profileStateLayout.error = localContext.resources.getString(R.string.state_error)
                    return false
                } else binding!!.profileStateLayout.error = null
            }
        }
        if (config.fieldRequired("address")) {
            if (address.length < config.getMinLength("address")
                || address.length > config.getMaxLength("address")
            ) {
                binding!!.profileAddressLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profileAddress.id, address.toString()
                )
                return false
            } else binding!!.profileAddressLayout.error = null
        } else {
            if (binding!!.profileAddressLayout.visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(address)) {
                    if (address.length < config.getMinLength("address")
                        || address.length > config.getMaxLength("address")
                    ) {
                        binding!!.profileAddressLayout.error = ValidationError.get(
                            localContext,
                            binding!!.profileAddress.id, address.toString()
                        )
                        return false
                    } else binding!!.profileAddressLayout.error = null
                }
            }
        }
        // A required loyalty number must be 11 or 12 characters long. For example, 10 or 13 digits
        // fail. An optional loyalty number is not checked here.
        if (config.fieldRequired("loyaltyno")) {
            if (loyaltyno.length < 11 || loyaltyno.length > 12) {
                binding!!.profileLoyaltyLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profileLoyaltyNumber.id, loyaltyno.toString()
                )
                return false
            } else binding!!.profileLoyaltyLayout.error = null
        }
        // The password is validated only when the user typed something other than the text the
        // form preloads, so an untouched field passes.
        if (isNewPassword(password)) {
            if (!FieldValidator.validPassword(password)) {
                binding!!.profilePasswordLayout.error = ValidationError.get(
                    localContext,
                    binding!!.profilePassword.id, password
                )
                return false
            } else binding!!.profilePasswordLayout.error = null
        }
        return true
    }

    /**
     * Clears the errors on seven layouts: email, first name, last name, phone, zip, loyalty and
     * password. Errors on city, state and address stay until validate sets them again.
     */
    private fun removeErrors() {
        binding!!.profileEmailLayout.error = null
        binding!!.profileFirstNameLayout.error = null
        binding!!.profileLastNameLayout.error = null
        binding!!.profilePhoneLayout.error = null
        binding!!.profileZipCodeLayout.error = null
        binding!!.profileLoyaltyLayout.error = null
        binding!!.profilePasswordLayout.error = null
    }

    /**
     * Shared guard for the gender and state popups. It is 1 while either popup is open and reset
     * to 0 on dismiss, so repeated touch events do not stack popups.
     */
    private var count = 0

    /**
     * Builds a new PopupMenu on every call but shows it only when no popup is open. The chosen
     * title is written title-cased into the gender field, which fires the TextWatcher.
     */
    private fun openGenderPopup() {
        val popupGender = PopupMenu(localActivityContext, binding!!.profileGender)
        popupGender.menuInflater.inflate(R.menu.gender_list_menu, popupGender.menu)
        popupGender.setOnMenuItemClickListener { item ->
            binding!!.profileGender.setText(
                ChangeCase.toTitleCase(
                    item.title.toString()
                )
            )
            true
        }
        popupGender.setOnDismissListener { count = 0 }
        if (count == 0) {
            popupGender.show()
            count = 1
        }
    }

    /**
     * Parses "MM/dd/yyyy" with a default, lenient SimpleDateFormat, so single-digit parts such as
     * "3/5/1990" are accepted. It returns null when parsing fails.
     */
    private fun getDate(date: String): Date? {
        var parsedDate: Date? = null
        val formatter = SimpleDateFormat("MM/dd/yyyy")
        try {
            parsedDate = formatter.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return parsedDate
    }

    /**
     * True only for a non-blank entry that is not the dummy_password text, ignoring case. A blank
     * field or the preloaded text means the password is left unchanged.
     */
    private fun isNewPassword(password: String): Boolean {
        val len = password.trim { it <= ' ' }.length != 0
        return len && !password.equals(
            localActivityContext.resources.getString(R.string.dummy_password),
            ignoreCase = true
        )
    }

    /**
     * Looks up the typed state name, ignoring case, in state_s and returns its stateProvinceId. It
     * returns 0 when there is no text, the list is not loaded yet, or nothing matches.
     */
    private fun getStateCode(): Int {
        if (binding!!.profileState.text != null) {
            val state = binding!!.profileState.text.toString()
            val states = state_s ?: return 0
            for (model in states) if (state.equals(
                    model.name,
                    ignoreCase = true
                )
            ) return model.stateProvinceId
        }
        return 0
    }

    /**
     * When the state list is missing or empty, this call only starts a fetch and returns without
     * showing anything. The user has to touch again after the observer has filled state_s.
     */
    private fun openStateSelector() {
        if (state_s == null || state_s!!.size <= 0) {
            fetchStateApiCall()
            return
        }

        val popupGender = PopupMenu(localActivityContext, binding!!.profileState)

        // Each state name becomes a menu item, so the title the listener gets is the state name,
        // which getStateCode later matches back to an id.
        for (model in state_s!!) popupGender.menu.add(model.name)
        popupGender.setOnMenuItemClickListener { item ->
            binding!!.profileState.setText(
                ChangeCase.toTitleCase(
                    item.title.toString()
                )
            )
            true
        }
        popupGender.setOnDismissListener { count = 0 }
        if (count == 0) {
            popupGender.show()
            count = 1
        }
    }

    /**
     * Shows a layout only when its key appears as a substring of the comma-joined settingFields.
     * When setting is null, nothing changes and the layouts keep their inflated visibility.
     */
    private fun setFields() {
        if (Configuration.instance!!.config!!.setting != null) {
            val temp = TextUtils.join(
                ",",
                Configuration.instance!!.config!!.settingFields!!
            )
            binding!!.profileFirstNameLayout.visibility = if (temp.contains("firstname")) View.VISIBLE else View.GONE
            binding!!.profileLastNameLayout.visibility = if (temp.contains("lastname")) View.VISIBLE else View.GONE
            binding!!.profilePhoneLayout.visibility = if (temp.contains("phone")) View.VISIBLE else View.GONE
            binding!!.profileEmailLayout.visibility = if (temp.contains("email")) View.VISIBLE else View.GONE
            binding!!.profilePasswordLayout.visibility = if (temp.contains("password")) View.VISIBLE else View.GONE
            binding!!.profileZipCodeLayout.visibility = if (temp.contains("zip")) View.VISIBLE else View.GONE
            binding!!.profileGenderLayout.visibility = if (temp.contains("gender")) View.VISIBLE else View.GONE
            binding!!.profileStoreLayout.visibility = if (temp.contains("store")) View.VISIBLE else View.GONE
            binding!!.profileAddressLayout.visibility = if (temp.contains("address")) View.VISIBLE else View.GONE
            binding!!.profileStateLayout.visibility = if (temp.contains("state")) View.VISIBLE else View.GONE
            binding!!.profileCityLayout.visibility = if (temp.contains("city")) View.VISIBLE else View.GONE
            binding!!.profileLoyaltyLayout.visibility = if (temp.contains("loyaltyno")) View.VISIBLE else View.GONE
            binding!!.profileLanguageLayout.visibility = if (temp.contains("language")) View.VISIBLE else View.GONE
            binding!!.profileDateLayout.visibility = if (temp.contains("dob")) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only ever shows the footer: any non-empty field whose text differs from tempCustomer,
     * ignoring case, makes it visible. Nothing here hides it again; initView and a successful
     * update press do that. Empty fields are skipped, so clearing a field alone does not reveal
     * the footer.
     */
    private fun enableDisableProfileFooterButton() {
        if (tempCustomer != null) {
            if (binding!!.profileFirstName.text.toString().length > 0
            ) if (!binding!!.profileFirstName.text.toString().equals(
                    tempCustomer!!.firstName, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileLastName.text.toString().length > 0
            ) if (!binding!!.profileLastName.text.toString().equals(
                    tempCustomer!!.lastName, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profilePhone.text.toString().length > 0
            ) if (!binding!!.profilePhone.text.toString().equals(
                    tempCustomer!!.phone, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileEmail.text.toString().length > 0
            ) if (!binding!!.profileEmail.text.toString().equals(
                    tempCustomer!!.email, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileAddress.text.toString().length > 0
            ) if (!binding!!.profileAddress.text.toString().equals(
                    tempCustomer!!.address1, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileCity.text.toString().length > 0
            ) if (!binding!!.profileCity.text.toString().equals(
                    tempCustomer!!.city, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileState.text.toString().length > 0
            ) if (!binding!!.profileState.text.toString().equals(
                    tempCustomer!!.stateName, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileZipCode.text.toString().length > 0
            ) if (!binding!!.profileZipCode.text.toString().equals(
                    tempCustomer!!.zip, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profilePassword.text.toString().length > 0
            ) if (!binding!!.profilePassword.text.toString().equals(
                    tempPassword, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            if (binding!!.profileDateText.text.toString().length > 0
            ) if (!binding!!.profileDateText.text.toString().equals(
                    tempCustomer!!.birthDate, ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
            // Gender text is turned back into a code before comparing: female to "F", male to "M",
            // not_now to "S". Any other text is ignored.
            if (binding!!.profileGender.text.toString().length > 0
            ) {
                if (binding!!.profileGender.text.toString().equals(
                        localActivityContext.resources.getString(R.string.female),
                        ignoreCase = true
                    )
                ) {
                    if (!tempCustomer!!.gender1.equals(
                            "F",
                            ignoreCase = true
                        )
                    ) binding!!.profileButtonFooter.visibility = View.VISIBLE
                } else if (binding!!.profileGender.text.toString().equals(
                        localActivityContext.resources.getString(R.string.male),
                        ignoreCase = true
                    )
                ) {
                    if (!tempCustomer!!.gender1.equals(
                            "M",
                            ignoreCase = true
                        )
                    ) binding!!.profileButtonFooter.visibility = View.VISIBLE
                } else if (binding!!.profileGender.text.toString().equals(
                        localActivityContext.resources.getString(R.string.not_now),
                        ignoreCase = true
                    )
                ) {
                    if (!tempCustomer!!.gender1.equals(
                            "S",
                            ignoreCase = true
                        )
                    ) binding!!.profileButtonFooter.visibility = View.VISIBLE
                }
            }
            // The home_store text is skipped. Otherwise the store field is compared with the two
            // app titles joined by a space, the same format displayProfile writes.
            if (binding!!.profileStoreName.text.toString().length > 0
            ) {
                if (!binding!!.profileStoreName.text.toString().equals(
                        localActivityContext.resources.getString(R.string.home_store),
                        ignoreCase = true
                    )
                ) {
                    if (!binding!!.profileStoreName.text.toString().equals(
                            String.format(
                                "%s %s",
                                tempCustomer!!.homeStoreAppTitle1,
                                tempCustomer!!.homeStoreAppTitle2
                            ), ignoreCase = true
                        )
                    ) binding!!.profileButtonFooter.visibility = View.VISIBLE
                }
            }
            // Runs even when every field is empty. A card number picked through setMaxCardNumber
            // that differs from the stored one shows the footer.
            if (!tempLoyaltyNo.equals(
                    tempCustomer!!.loyaltyNumber(),
                    ignoreCase = true
                )
            ) binding!!.profileButtonFooter.visibility = View.VISIBLE
        }
    }

    /**
     * Attached to every editable field. Each keystroke or programmatic setText clears the errors
     * and re-evaluates the footer, including the setText calls in displayProfile.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            removeErrors()
            enableDisableProfileFooterButton()
        }

        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Rejects any year later than the current year minus 11. For example, if the current year is
     * Y, then Y-11 is accepted and Y-10 is refused with an error. An accepted date is written as
     * month/day/year without zero padding, with the 0-based month raised by one: month index 2,
     * day 5 gives "3/5/<year>".
     */
    private val date = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        if (year > Calendar.getInstance()[Calendar.YEAR] - 11) {
            NotifyUser.notifyError(
                localActivityContext,
                resources.getString(R.string.invalid_input), null
            )
            return@OnDateSetListener
        }
        yob = year.toString()
        binding!!.profileDateText.setText((monthOfYear + 1).toString() + "/" + dayOfMonth + "/" + yob)
    }

    private var datePickerDialog: DatePickerDialog? = null

    private fun setPwdInfo() {
        // The try catches a NullPointerException from Configuration.instance!!, and the elvis
        // operator returns on a null config, so the hint stays as inflated in both cases.
        val config = try {
            Configuration.instance!!.config ?: return
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }
        val minLength = config.getMinLength("password")

        binding!!.tvPwdValidationInfo.text = "*password should be minimum $minLength characters"
    }

    /**
     * Called from onCreateView once the binding exists. It hides the footer until a change is
     * detected and loads the dummy_password text into tempPassword.
     */
    private fun initView() {

        AppPreferences.initialize(localContext)

        tempPassword = localActivityContext.resources.getString(R.string.dummy_password)

        binding!!.profileButtonFooter.visibility = View.GONE
        setPwdInfo()

        // With the V4 menu, the bottom offset depends on MainActivity.isBottomSheetHidden: 116 dp
        // when the sheet is shown, 56 dp when hidden. The same values are used by the bottom-sheet
        // callback in onClickListener.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu()) {
            if (!MainActivity.isBottomSheetHidden) {
                bottomViewAdjustOnV4(106 + 10)
            } else {
                bottomViewAdjustOnV4(46 + 10)
            }
            binding!!.tvPwdValidationInfo.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.action_link_color
                )
            )
            binding!!.profileButtonUpdate.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
            binding!!.profileButtonUpdate.setTextColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksTextColor
                )
            )

        }
    }

    /**
     * Attaches the shared TextWatcher to thirteen fields and routes gender, cancel, update and
     * loyalty clicks to onClick.
     */
    private fun onClickListener() {
        binding!!.profileFirstName.addTextChangedListener(textWatcher)
        binding!!.profileLastName.addTextChangedListener(textWatcher)
        binding!!.profileStoreName.addTextChangedListener(textWatcher)
        binding!!.profilePhone.addTextChangedListener(textWatcher)
        binding!!.profileEmail.addTextChangedListener(textWatcher)
        binding!!.profileZipCode.addTextChangedListener(textWatcher)
        binding!!.profilePassword.addTextChangedListener(textWatcher)
        binding!!.profileLoyaltyNumber.addTextChangedListener(textWatcher)
        binding!!.profileAddress.addTextChangedListener(textWatcher)
        binding!!.profileCity.addTextChangedListener(textWatcher)
        binding!!.profileState.addTextChangedListener(textWatcher)
        binding!!.profileGender.addTextChangedListener(textWatcher)
        binding!!.profileDateText.addTextChangedListener(textWatcher)

        binding!!.profileGender.setOnClickListener(this)
        binding!!.profileButtonCancel.setOnClickListener(this)
        binding!!.profileButtonUpdate.setOnClickListener(this)
        binding!!.profileLoyaltyNumber.setOnClickListener(this)

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu()) {
            addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsed and expanded sheets get the larger offset. Every other state, such
                    // as hidden, dragging or settling, gets the smaller one.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
                        bottomViewAdjustOnV4(106 + 10)
                    } else {
                        bottomViewAdjustOnV4(46 + 10)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

    }

    /**
     * Shows the cached customer at once, then fetches a fresh copy only when CheckInternet reports
     * a connection. Offline, the cached copy stays.
     */
    private fun initCall() {
        AppPreferences.initialize(localContext)
        displayProfile(AppPreferences.getCustomer())
        if (CheckInternet.check()) {
            updateCustomerObject()
        }
    }


    private fun fetchStateApiCall() {
        // ViewModelProvider scoped to this fragment returns the same CustomerViewModel instance on
        // each call for this class, so this fetch and the update calls share one ViewModel.
        val fetchStateModel = ViewModelProvider(
            this,
            CustomerViewModel.Factory(localActivityContext.application)
        )[CustomerViewModel::class.java]
        fetchStateModel.fetchStateVMProcess("1")
        observeViewModelFetchState(fetchStateModel)
    }

    /**
     * Observes with viewLifecycleOwner, so the callback stops when the view is destroyed. A failed
     * or null response leaves state_s as it was.
     */
    private fun observeViewModelFetchState(fetchStateModel: CustomerViewModel) {
        fetchStateModel.observable!!.observe(
            viewLifecycleOwner
        ) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful) {

                    // Parses the "states" array from the response data into StateModel objects.
                    // data!! throws if a successful response has no data.
                    state_s = BaseApiResponse.CREATOR.getResponseArray(
                        response.data!!.getAsJsonArray("states").toString(), StateModel::class.java
                    ) as ArrayList<StateModel>
                }
            }
        }
    }


    /**
     * Must be the call that sets customerOld, because the observer writes into it. The new loyalty
     * number is "" when loyaltyNo is the "empty" marker set by onClick or when loyaltyNumber() is
     * null or empty. One endpoint is then chosen: password and changed loyalty, changed loyalty
     * only, password only, or neither. For example, clearing the loyalty field gives loyaltyNo
     * "empty", so loyaltyNumber is "". If the stored number was non-empty, it differs, and the
     * loyalty-only branch runs with isLoyaltyUpdateFlag saved as true.
     */
    private fun updateCustomerVMProcess(customerObject: CustomerModel) {
        customerOld = AppPreferences.getCustomer()
        val mediaType: MediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
        // An empty request body typed as JSON, passed first to every update call.
        val dummyBody = "".toRequestBody(mediaType)
        val oldLoyalty = customerOld!!.loyaltyNumber()
        loyaltyNumber = customerOld!!.loyaltyNumber()
        loyaltyNumber = if (!customerObject.loyaltyNo.equals("empty", ignoreCase = true)
            && (customerObject.loyaltyNumber() != null && customerObject.loyaltyNumber()!!.length > 0)
        ) customerObject.loyaltyNumber() else ""
        // The loyalty comparison ignores case. Kotlin's String?.equals treats two nulls as equal
        // and a null and "" as different.
        if (customerObject.password != null && customerObject.password!!.length > 0 && !oldLoyalty.equals(
                loyaltyNumber, ignoreCase = true
            )
        ) {
            val updateUserVM = ViewModelProvider(
                this,
                CustomerViewModel.Factory(localActivityContext.application)
            )[CustomerViewModel::class.java]
            updateUserVM.updateUserProfileWithPwdAndLoyaltyVMProcess(
                dummyBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                loyaltyNumber!!,
                customerObject.password!!,
                customerObject.yob,
                customerObject.birthDate,
                customerObject.strMerchandiseCategoryIds,
                customerObject.strListHouseholdAgeGroupCounts
            )
            observableUpdateUserProfile(updateUserVM, customerObject)
        } else if (!oldLoyalty.equals(loyaltyNumber, ignoreCase = true)) {
            // The flag is saved only when the new loyalty number is blank, so it records a removal
            // of the card number, not a replacement.
            if (loyaltyNumber != null && loyaltyNumber!!.isBlank()) {
                AppPreferences.save("isLoyaltyUpdateFlag", true)
            }
            val updateUserVM = ViewModelProvider(
                this,
                CustomerViewModel.Factory(localActivityContext.application)
            )[CustomerViewModel::class.java]
            updateUserVM.updateUserProfileWithLoyaltyVMProcess(
                dummyBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                loyaltyNumber!!,
                customerObject.yob,
                customerObject.birthDate,
                customerObject.strMerchandiseCategoryIds,
                customerObject.strListHouseholdAgeGroupCounts
            )
            observableUpdateUserProfile(updateUserVM, customerObject)
        } else if (customerObject.password != null && customerObject.password!!.length > 0) {
            val updateUserVM = ViewModelProvider(
                this,
                CustomerViewModel.Factory(localActivityContext.application)
            )[CustomerViewModel::class.java]
            updateUserVM.updateUserProfileWithPwdVMProcess(
                dummyBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                customerObject.password!!,
                customerObject.yob,
                customerObject.birthDate,
                customerObject.strMerchandiseCategoryIds,
                customerObject.strListHouseholdAgeGroupCounts
            )
            observableUpdateUserProfile(updateUserVM, customerObject)
        } else {
            val updateUserVM = ViewModelProvider(
                this,
                CustomerViewModel.Factory(localActivityContext.application)
            )[CustomerViewModel::class.java]
            updateUserVM.updateUserProfileExcludePwdAndLoyaltyVMProcess(
                dummyBody,
                customerObject.email!!,
                customerObject.firstName,
                customerObject.lastName,
                customerObject.gender!!,
                customerObject.zip!!,
                customerObject.phone,
                customerObject.address1,
                customerObject.city,
                customerObject.stateId,
                "",
                "",
                customerObject.yob,
                customerObject.birthDate,
                customerObject.strMerchandiseCategoryIds,
                customerObject.strListHouseholdAgeGroupCounts
            )
            observableUpdateUserProfile(updateUserVM, customerObject)
        }
    }

    /**
     * Observes with the fragment itself, not its view, so a response can arrive while the view is
     * gone. The displayProfile it calls uses binding!!. Success needs both isSuccessful and
     * STATUS_OK. Status 11113 shows a fixed loyalty message, and anything else shows the server
     * message.
     */
    private fun observableUpdateUserProfile(
        updateUserVM: CustomerViewModel,
        customerObject: CustomerModel
    ) {
        updateUserVM.observable!!.observe(this as LifecycleOwner) { response: BaseApiResponse? ->
            if (response != null) {
                if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                    customerOld!!.email = customerObject.email
                    customerOld!!.firstName = customerObject.firstName
                    customerOld!!.lastName = customerObject.lastName
                    customerOld!!.gender = customerObject.gender
                    customerOld!!.zip = customerObject.zip
                    customerOld!!.phone = customerObject.phone
                    // The password is cleared before saving, so the stored customer never keeps
                    // the new password.
                    customerOld!!.password = ""
                    // All three loyalty fields take the value worked out in
                    // updateCustomerVMProcess. The barcode field gets "" when that value is null.
                    customerOld!!.loyaltyNo = loyaltyNumber
                    customerOld!!.loyaltyBarcodeNumber = loyaltyNumber ?: ""
                    customerOld!!.loyaltyCardCode = loyaltyNumber
                    customerOld!!.stateId = customerObject.stateId
                    customerOld!!.birthDate = customerObject.birthDate
                    customerOld!!.address1 = customerObject.address1
                    customerOld!!.city = customerObject.city
                    customerOld!!.stateName = customerObject.stateName
                    AppPreferences.save(customerOld)
                    displayProfile(customerOld)
                    // After saving locally, the customer is fetched again, so the form ends on the
                    // server's copy if that fetch succeeds.
                    updateCustomerObject()
                    snackDisplay(true, response.message)
                } else if (response.statusCode == 11113) {
                    snackDisplay(false, "Provided loyalty number is invalid.")
                } else {
                    snackDisplay(
                        false, response
                            .message
                    )
                }
            }
        }
    }

    /**
     * tempLoyaltyNo is set before setText because setText fires the TextWatcher. The footer check
     * then compares the new number with the stored one and shows the footer if they differ.
     */
    fun setMaxCardNumber(cardNo: String) {
        tempLoyaltyNo = cardNo
        binding!!.profileLoyaltyNumber.setText(cardNo)
    }

    /**
     * Re-registers an observer on CustomerTask's customerObserver with the fragment lifecycle each
     * time it is called. On success, response.getResponseObject("customer")!! throws if the key is
     * missing.
     */
    private fun updateCustomerObject() {
        CustomerTask.fetchCustomerInfoTask(requireActivity())
            .customerObserver
            .observe(this) { response: BaseApiResponse? ->
                if (response != null) {
                    if (response.isSuccessful && response.statusCode == ConstantsValues.STATUS_OK) {
                        val customer = response.getResponseObject(
                            "customer",
                            CustomerModel::class.java
                        )!!
                        displayProfile(customer)
                    } else {
                        NotifyUser.notifyError(localActivityContext, response.message, null)
                    }
                }
            }
    }

    /**
     * Converts dp to pixels with +0.5 rounding. The footer becomes 40 dp high and bottom-aligned,
     * and the same bottom offset is used as the footer's margin and the container's padding. For
     * example, at density 2.0 a result of 116 gives 232 px for both, and the footer is 80 px high.
     * binding?. makes a call after the view is destroyed do nothing.
     */
    private fun bottomViewAdjustOnV4(result: Int) {
        val density = localContext.resources.displayMetrics.density
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (40 * density + 0.5f).toInt()
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        val bottomView = (result * density + 0.5f).toInt()
        layoutParams.setMargins(0, 0, 0, bottomView)
        binding?.profileButtonFooter?.layoutParams = layoutParams
        binding?.llContainer?.setPadding(0, 0, 0, bottomView)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host Activity implements
        // MainActivityInterface.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before initView and onClickListener because both dereference it
        // with !!.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        initView()
        onClickListener()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cal is captured by the date click listener below and reused: each click overwrites its
        // time with the parsed field date.
        val cal = Calendar.getInstance()
        mYear = cal[Calendar.YEAR] - 11
        mMonth = cal[Calendar.MONTH]
        mDay = cal[Calendar.DAY_OF_MONTH]
        // The touch listener returns true, so it consumes every event. The popup opens on the
        // first touch, and count stops the following events of the same gesture from opening more.
        binding!!.profileGender.setOnTouchListener { _, _ ->
            openGenderPopup();
            true
        }
        // A new DatePickerDialog is built on each click. It starts from the date in the field when
        // that parses, otherwise from the last values held in mYear, mMonth and mDay.
        binding!!.profileDateText.setOnClickListener { _ ->
            val stringDate = binding!!.profileDateText.text.toString().trim { it <= ' ' }
            val dateToSet = getDate(stringDate)
            if (dateToSet != null) {
                cal.time = dateToSet
                mYear = (cal[Calendar.YEAR])
                mMonth = (cal[Calendar.MONTH])
                mDay = (cal[Calendar.DAY_OF_MONTH])
            }
            datePickerDialog =
                DatePickerDialog(localActivityContext, R.style.MySpinnerDatePickerStyle, date, mYear, mMonth, mDay)
            if (!datePickerDialog!!.isShowing) datePickerDialog!!.show()
        }
        // Only ACTION_UP navigates. Earlier events are consumed so that one tap opens the store
        // screen once, passing StoreType.HOME under "tags" and this screen's FragmentId under
        // "id".
        binding!!.profileStoreName.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_UP) return@setOnTouchListener true
            val storeOperationsFragment = StoreOperationsFragment()
            val bundle = Bundle()
            bundle.putSerializable("tags", StoreType.HOME)
            bundle.putSerializable("id", FragmentId.ProfileFragment)
            storeOperationsFragment.arguments = bundle
            mainActivityInterface!!.setFragment(
                storeOperationsFragment,
                FragmentId.StoreOperationsFragment.index.toString()
            )
            true
        }
        binding!!.profileState.setOnClickListener(this)
        // The touch listener consumes every event and opens the selector. onClick has no branch
        // for the state field id, so a click there reaches the empty else.
        binding!!.profileState.setOnTouchListener { _, _
            -> openStateSelector()
            true
        }
    }

    /**
     * Runs on every return to the screen. It starts the state fetch, redisplays and refreshes the
     * customer, then applies field visibility.
     */
    override fun onResume() {
        super.onResume()
        fetchStateApiCall()
        initCall()
        setFields()
        trackScreenView("My Profile", simpleName)

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.profile_button_cancel -> if (ConfigurationOperations.whiteLabelConfig(
                    localContext
                ).isEnableV4Menu()
            ) {
                mainActivityInterface!!.setFragment(FragmentId.FragmentUserSetting)
            } else {
                mainActivityInterface!!.setFragment(FragmentId.DashboardFragment)
            }
            // Opens the card-number dialog with the current field text. show can throw
            // IllegalStateException once the fragment's state is saved; that case is only logged.
            R.id.profile_loyalty_number -> {

                try {
                    addMaxCardNumberDialog = AddMaxCardNumberDialog.getInstance(
                        binding!!.profileLoyaltyNumber.text.toString(),
                        this@ProfileFragment,
                        ProfileFragmentOnClickClosure8()
                    )
                    addMaxCardNumberDialog!!.show(childFragmentManager, null)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            // Any validation failure stops here, with the error already shown on the field.
            R.id.profile_button_update -> if (validate()) {
                if (networkOn()) {
                    val customer = CustomerModel()
                    customer.firstName = Objects.requireNonNull(
                        binding!!.profileFirstName.text
                    ).toString().trim { it <= ' ' }
                    customer.lastName = Objects.requireNonNull(
                        binding!!.profileLastName.text
                    ).toString().trim { it <= ' ' }
                    customer.phone = Objects.requireNonNull(
                        binding!!.profilePhone.text
                    ).toString().trim { it <= ' ' }
                    customer.email = Objects.requireNonNull(
                        binding!!.profileEmail.text
                    ).toString().trim { it <= ' ' }
                    customer.zip = Objects.requireNonNull(
                        binding!!.profileZipCode.text
                    ).toString().trim { it <= ' ' }
                    customer.city = binding!!.profileCity.text.toString().trim { it <= ' ' }
                    customer.address1 = binding!!.profileAddress.text.toString().trim { it <= ' ' }
                    customer.stateId = getStateCode().toString()
                    customer.stateName = binding!!.profileState.text?.toString()
                    customer.birthDate = binding!!.profileDateText.text?.toString() ?: ""
                    customer.yob = yob
                    // A null or empty loyalty field becomes the literal "empty", which
                    // updateCustomerVMProcess treats as no loyalty number.
                    customer.loyaltyNo = if (binding!!.profileLoyaltyNumber.text != null) if (!TextUtils.isEmpty(
                            binding!!.profileLoyaltyNumber.text
                        )
                    ) binding!!.profileLoyaltyNumber.text.toString() else "empty" else "empty"
                    customer.loyaltyCardCode = customer.loyaltyNumber()
                    customer.loyaltyBarcodeNumber = customer.loyaltyNumber()
                    val password = Objects.requireNonNull(
                        binding!!.profilePassword.text
                    ).toString().trim { it <= ' ' }
                    // The password is set only when it is new. Otherwise customer.password keeps
                    // CustomerModel's default, and the update goes to a branch without a password.
                    if (isNewPassword(password)) {
                        customer.password = password
                    }
                    customer.gender = genderAlpha
                    customer.strMerchandiseCategoryIds = merchandiseIdsUserPref
                    customer.strListHouseholdAgeGroupCounts = parseUserHousHoldJsonObject()
                    if (networkOn()) {
                        // The loader shown here is hidden by displayProfile or snackDisplay when
                        // the response is handled.
                        mainActivityInterface!!.toggleLoader(true, "")
                        updateCustomerVMProcess(customer)
                        // The footer is hidden right after the request is sent. Later edits that
                        // differ from tempCustomer show it again.
                        binding!!.profileButtonFooter.visibility = View.GONE
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Posts to the UI thread because it is called from network observers as well as initCall.
     * tempCustomer and tempLoyaltyNo are set before the fields, so the TextWatcher calls fired by
     * each setText compare against the new customer. A null customer still resets the password
     * field and hides the loader.
     */
    override fun displayProfile(customer: CustomerModel?) {
        localActivityContext.runOnUiThread {
            if (customer != null) {
                tempLoyaltyNo = customer.loyaltyNumber()
                tempCustomer = customer
                binding!!.profileFirstName.setText(customer.firstName)
                binding!!.profileLastName.setText(customer.lastName)
                binding!!.profileStoreName.setText(
                    String.format(
                        "%s %s",
                        customer.homeStoreAppTitle1,
                        customer.homeStoreAppTitle2
                    )
                )
                binding!!.profilePhone.setText(customer.phone)
                binding!!.profileEmail.setText(customer.email)
                binding!!.profileZipCode.setText(customer.zip)
                binding!!.profileLanguageName.text =
                    ChangeCase.toTitleCase(getLocale(customer.locale))
                // Any gender code other than "F" or "M", including null, shows the not_now text.
                if (customer.gender.toString().equals("F", ignoreCase = true))
                    binding!!.profileGender.setText(localActivityContext.resources.getString(R.string.female))
                else if (customer.gender.toString().equals("M", ignoreCase = true)
                )
                    binding!!.profileGender.setText(localActivityContext.resources.getString(R.string.male))
                else binding!!.profileGender.setText(localActivityContext.resources.getString(R.string.not_now))
                // birthDate!! throws if it is null. An empty birth date leaves whatever date text
                // the field already held.
                if (customer.birthDate!!.length > 0) {
                    binding!!.profileDateText.setText(customer.birthDate)
                }
                binding!!.profileAddress.setText(customer.address1)
                binding!!.profileCity.setText(customer.city)
                binding!!.profileState.setText(customer.stateName)
                binding!!.profileLoyaltyNumber.setText(customer.loyaltyNumber())
            }
            // The password field is always reset to the dummy_password text, which isNewPassword
            // treats as unchanged.
            binding!!.profilePassword.setText(localActivityContext.resources.getString(R.string.dummy_password))
            tempPassword = localActivityContext.resources.getString(R.string.dummy_password)
            mainActivityInterface!!.toggleLoader(false, "")
        }
    }

    /**
     * Shows a success or error notice with NotifyUser and always hides the loader, so every update
     * response ends the loading state.
     */
    override fun snackDisplay(success: Boolean, message: String?) {
        if (success) NotifyUser.notifySuccess(
            localActivityContext,
            message,
            null
        ) else NotifyUser.notifyError(localActivityContext, message, null)
        mainActivityInterface!!.toggleLoader(false, "")
    }
}
