package com.weldevik.modules.login.password

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentLoginLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.models.CustomerModel
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ClearAppData
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.FragmentId
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
class PasswordFragment : Fragment(), View.OnClickListener {
    private var activity: Activity? = null
    private lateinit var loginBinding: FragmentLoginLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Assigned from the host context in onAttach; every progress and navigation call dereferences
     * it with !!, so those calls depend on the host implementing LoginClickListener.
     */
    private var loginClickListener: LoginClickListener? = null
    private val TAG = "PasswordFragment"
    private val parentJob = Job()
    /**
     * Runs on the IO dispatcher under parentJob, which onDestroy cancels so the identifier lookup
     * started in onResume stops with the fragment.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)

    /**
     * The submit label chosen here is read back later by submitClicked to decide the route, so the
     * two string resources must stay distinct.
     */
    private fun initView() {
        activity = requireActivity()
        loginBinding.emailFragmentInputEmailLayout.visibility = View.GONE
        loginBinding.emailFragmentInputPasswordLayout.visibility = View.VISIBLE
        loginBinding.emailFragmentBack.visibility = View.VISIBLE
        loginBinding.emailFragmentSubmit.visibility = View.VISIBLE
        if (LoginData.getInstance().isEmailPresent) {
            loginBinding.emailFragmentSubmit.text = resources.getString(R.string.login)
        } else {
            loginBinding.emailFragmentSubmit.text = resources.getString(R.string.submit)
        }
        // Configuration and its config, including app_title, must already be loaded before this
        // view is built, because each is forced with !!.
        val app_title = Configuration.getInstance()!!.getConfig()!!.app_title
        val email = LoginData.getInstance().email
        val toProperCaseString = requireActivity().resources.getString(R.string.i_forgot)

        val password = requireActivity().resources.getString(R.string.password)

        // trimIndent removes the shared indentation, leaving two lines: the email, then the
        // welcome-back text.
        val toProperCase = """
             $email
             ${requireActivity().resources.getString(R.string.welcome_back)}
             """.trimIndent()
        loginBinding.emailFragmentInputPasswordLayout.hint = password
        loginBinding.emailFragmentAppName.text = HtmlCompat.fromHtml(app_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The subtitle is shown only when non-empty; otherwise the tag gets the title text but
        // stays hidden.
        if (!TextUtils.isEmpty(Configuration.getInstance()!!.getConfig()!!.app_sub_title)) {
            loginBinding.emailFragmentAppNameTag.visibility = View.VISIBLE
            loginBinding.emailFragmentAppNameTag.text = HtmlCompat.fromHtml(Configuration.getInstance()!!.getConfig()!!.app_sub_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            loginBinding.emailFragmentAppNameTag.text = HtmlCompat.fromHtml(app_title, HtmlCompat.FROM_HTML_MODE_LEGACY)
            loginBinding.emailFragmentAppNameTag.visibility = View.GONE
        }

        val spannableString = SpannableString(toProperCaseString)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        loginBinding.emailFragmentLinkText.text = spannableString
        loginBinding.emailFragmentLinkText.visibility = View.VISIBLE
        loginBinding.emailFragmentWarningMessage.text = toProperCase
        loginBinding.emailFragmentAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        loginBinding.emailFragmentAppNameTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))
    }

    private fun initListeners() {
        loginBinding.emailFragmentPasswordBox.addTextChangedListener(textWatcher)
        loginBinding.emailFragmentLinkText.setOnClickListener(this)
        loginBinding.emailFragmentBack.setOnClickListener(this)
        loginBinding.emailFragmentSubmit.setOnClickListener(this)
    }

    /**
     * Clears any error on the password layout as soon as the user edits the box.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            loginBinding.emailFragmentInputPasswordLayout.error = null
        }
    }

    private fun progressDialog(switchOnOff: Boolean) {
        loginClickListener!!.showProgress(switchOnOff)
    }

    /**
     * The provider is scoped to this fragment, so repeated calls return the same CustomerViewModel
     * instance; the email comes from LoginData and is forced with !!.
     */
    private fun loginAPiCall(password: String) {
        progressDialog(true)
        val customerViewModel =
            ViewModelProvider(this, CustomerViewModel.Factory(requireActivity().application))[CustomerViewModel::class.java]
        customerViewModel.loginVMProcess(LoginData.getInstance()!!.email!!, password)
        observeViewModel(customerViewModel)
    }

    private fun resetPasswordApiCall(email: String) {
        progressDialog(true)
        val customerViewModel: CustomerViewModel =
            ViewModelProvider(this, CustomerViewModel.Factory(requireActivity().application))[CustomerViewModel::class.java]
        customerViewModel.resetPasswordVMProcess(email)
        observeViewModelResetPwd(customerViewModel)
    }

    /**
     * A null response is ignored, but progress is switched off first in every case. On success the
     * data wipe runs before parseResponse, so the customer saved there is written after the wipe.
     * On failure a fixed invalid-credentials message is shown instead of the server message.
     */
    private fun observeViewModel(loginViewModel: CustomerViewModel) {
        loginViewModel.observable!!.observe(
            this
        ) { response: BaseApiResponse? ->
            progressDialog(false)
            if (response != null) {
                if (response.isSuccessful) {
                    ClearAppData.wipeAllData(WeldevikApplication.getInstance().applicationContext)
                    val jsonObject = response.jsonResponse()!!.asJsonObject
                    parseResponse(jsonObject)
                    NotifyUser.notifySuccess(requireActivity(), response.message, null)
                    submitClicked(response.message)
                } else {
                    NotifyUser.notifyError(requireActivity(), resources.getString(R.string.invalid_credentials), null)
                }
            }
        }
    }

    /**
     * Unlike the login observer, both success and failure show the server's own message.
     */
    private fun observeViewModelResetPwd(resetPwdViewModel: CustomerViewModel) {
        resetPwdViewModel.observable!!.observe(
            this
        ) { response: BaseApiResponse? ->
            progressDialog(false)
            if (response != null) {
                if (response.isSuccessful) {
                    NotifyUser.notifySuccess(requireActivity(), response.message, null)
                } else {
                    NotifyUser.notifyError(requireActivity(), response.message, null)
                }
            }
        }
    }

    /**
     * Expects a "customer" object in the response; the model is marked as a non-guest and saved
     * along with its id and a flag for the address-update popup.
     */
    private fun parseResponse(jsonResponse: JsonObject) {
        val baseApiCustomerModel = BaseApiResponse.getResponseObject(CustomerModel::class.java, jsonResponse.getAsJsonObject("customer"))!! as CustomerModel
        baseApiCustomerModel.isGuestUser = false
        AppPreferences.initialize(requireActivity())
        AppPreferences.save(baseApiCustomerModel)
        AppPreferences.save("customerId", baseApiCustomerModel.customerId)
        AppPreferences.save("isShowAddressUpdateInfoPopup", true)
    }

    private fun submitClicked(message: String?) {
        // "Submit" label means the email is not registered yet: carry the password on to profile creation
        if (loginBinding.emailFragmentSubmit.text.toString().equals(requireActivity().resources.getString(R.string.submit), ignoreCase = true)) {
            // The password is read again from the box here without trimming, unlike the trimmed
            // value sent to the login call.
            LoginData.getInstance()!!.password = loginBinding.emailFragmentPasswordBox.text!!.toString()
            loginClickListener!!.onButtonClicked(FragmentId.CreateProfileFragment)
        } else {
            loginClickListener!!.moveNext(message, true)
        }
    }

    /**
     * A host that is not both a LoginClickListener and an Activity makes these casts throw when
     * the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        loginClickListener = context as LoginClickListener?
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first because initView and initListeners both use the lateinit
        // loginBinding.
        loginBinding = FragmentLoginLayoutBinding.inflate(inflater, container, false)
        initView()
        initListeners()
        return loginBinding.root
    }

    override fun onResume() {
        super.onResume()
        AppPreferences.initialize(requireActivity().applicationContext)
        // The activity and application context are captured on the main thread before launching,
        // so the coroutine does not call requireActivity after the fragment may have detached.
        val hostActivity = requireActivity()
        val appContext = hostActivity.applicationContext
        coroutineScope.launch {
            // The identifier is fetched only when the stored one is empty; getIdentifier is called
            // twice, once to save and once to log.
            if (AppPreferences.identifier.isEmpty()) {
                AppPreferences.initialize(appContext)
                AppPreferences.saveIdentifier(GoogleUtils.getIdentifier(hostActivity)!!)
                Logger.d(this@PasswordFragment.TAG, GoogleUtils.getIdentifier(hostActivity)!!)
            }
        }
    }

    override fun onDestroy() {
        // Once cancelled, parentJob cannot launch new work, so this scope is not reusable after
        // destruction.
        parentJob.cancel()
        super.onDestroy()
    }

    override fun onClick(view: View?) {
        // The keyboard is hidden for every click; the trim drops leading and trailing characters
        // at or below space, which covers spaces and control characters.
        SoftKeyboard.hide(requireActivity());
        val trim = loginBinding.emailFragmentPasswordBox.text.toString().trim { it <= ' ' }
        val id = view!!.id
        if (id == loginBinding.emailFragmentBack.id) {
            if (parentFragmentManager != null) {
                parentFragmentManager.popBackStackImmediate()
            }
        } else if (id == loginBinding.emailFragmentLinkText.id) {
            val emailId = LoginData.getInstance()!!.email
            // The reset runs only for a valid stored email; progress is turned on before the
            // connectivity check and turned off again if offline.
            if (FieldValidator.isEmail(emailId)) {
                loginClickListener!!.showProgress(true)
                if (ConnectivityReceiver.isConnected()) {
                    resetPasswordApiCall(emailId!!)
                } else {
                    loginClickListener!!.showProgress(false)
                    NotifyUser.notifyInternetUnavailable(requireActivity(), null)
                }
            } else {
                NotifyUser.notifyError(requireActivity(), resources.getString(R.string.invalid_email), null)
            }
        } else if (id == loginBinding.emailFragmentSubmit.id) {
            // LoginData keeps its previous password when the box is blank, yet the trimmed value,
            // even if empty, is still sent to loginAPiCall.
            if (trim.trim { it <= ' ' }.isNotEmpty()) {
                LoginData.getInstance().password = trim
            }
            AppPreferences.initialize(requireContext());
            // The "store" flag is saved before the connectivity check, so it is set even when no
            // login request is made.
            AppPreferences.save("store", true)
            if (ConnectivityReceiver.isConnected()) {
                loginAPiCall(trim)
            } else {
                NotifyUser.notifyInternetUnavailable(requireActivity(), null)
            }
        }
    }
}
