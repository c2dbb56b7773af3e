/*
 * Email step of the login flow. The view starts with only the email field and the back and next
 * buttons, pre-filled from the shared LoginData. Next trims the address and checks it locally;
 * with the network up, it then asks CustomerViewModel to validate it and observes the reply. A
 * successful reply stores the email and the isEmailPresent flag in LoginData and asks the hosting
 * activity, as LoginClickListener, to move to PasswordFragment. A failed reply shows the server's
 * message on the email field, and typing clears that error.
 */
package com.weldevik.modules.login.email

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.databinding.FragmentLoginLayoutBinding
import com.weldevik.modules.login.LoginClickListener
import com.weldevik.modules.login.LoginData
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.ConnectivityReceiver
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.validation.FieldValidator
import com.weldevik.variable.FragmentId

/**
 * First step of login: the customer's email. A valid email is checked with the server, which tells
 * whether an account has it; the password step then logs in or goes on to registration.
 */
class EmailFragment : Fragment(), View.OnClickListener {
    private lateinit var loginBinding: FragmentLoginLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Set in onAttach; the cast throws if the activity does not implement LoginClickListener, so
     * the !! uses below rely on attachment.
     */
    private var loginClickListener: LoginClickListener? = null

    private fun initView() {
        loginBinding.emailFragmentInputEmailLayout.visibility = View.VISIBLE
        loginBinding.emailFragmentInputPasswordLayout.visibility = View.GONE
        loginBinding.emailFragmentSubmit.visibility = View.GONE
        loginBinding.emailFragmentLinkText.visibility = View.GONE
        loginBinding.emailFragmentWarningMessage.visibility = View.GONE
        loginBinding.emailFragmentBack.visibility = View.VISIBLE
        loginBinding.emailFragmentNext.visibility = View.VISIBLE
        loginBinding.emailFragmentInputEmailLayout.hint = resources.getString(R.string.email)
        // Keeps the email entered earlier in the flow, e.g. after coming back from the password
        // step.
        LoginData.getInstance().email?.let { loginBinding.emailFragmentEmailBox.setText(it) }

        val config = ConfigurationOperations.whiteLabelConfig(localContext)
        val appTitle = config.app_title ?: ""
        // The title and subtitle are HTML from the white-label config; a missing title shows as
        // empty text.
        loginBinding.emailFragmentAppName.text = HtmlCompat.fromHtml(appTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The subtitle line is shown only when the config gives a non-empty subtitle.
        if (!TextUtils.isEmpty(config.app_sub_title)) {
            loginBinding.emailFragmentAppNameTag.visibility = View.VISIBLE
            loginBinding.emailFragmentAppNameTag.text = HtmlCompat.fromHtml(config.app_sub_title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            loginBinding.emailFragmentAppNameTag.visibility = View.GONE
        }
        loginBinding.emailFragmentAppName.setTextColor(ContextCompat.getColor(localContext, R.color.title_font_color))
        loginBinding.emailFragmentAppNameTag.setTextColor(ContextCompat.getColor(localContext, R.color.sub_title_font_color))
    }

    private fun initListeners() {
        loginBinding.emailFragmentEmailBox.addTextChangedListener(textWatcher)
        loginBinding.emailFragmentBack.setOnClickListener(this)
        loginBinding.emailFragmentNext.setOnClickListener(this)
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        // Any edit removes the error left by a failed check.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            loginBinding.emailFragmentInputEmailLayout.error = null
        }
    }

    private fun validateEmailApiCall(email: String) {
        // Turned off as the first step of every observed reply, whether it succeeds or not.
        loginClickListener!!.showProgress(true)
        val customerViewModel =
            ViewModelProvider(this, CustomerViewModel.Factory(requireActivity().application))[CustomerViewModel::class.java]
        customerViewModel.validateEmailVMProcess(email)
        customerViewModel.observable!!.observe(this) { response: BaseApiResponse? ->
            loginClickListener!!.showProgress(false)
            if (response != null) {
                if (response.isSuccessful) {
                    LoginData.getInstance().email = email
                    LoginData.getInstance().isEmailPresent =
                        response.data?.get("isEmailPresent")?.asBoolean ?: false
                    loginClickListener!!.onButtonClicked(FragmentId.PasswordFragment)
                } else {
                    // The server's message is shown on the email field, and the step does not
                    // advance.
                    loginBinding.emailFragmentInputEmailLayout.error = response.message
                }
            } else {
                // A null reply shows the generic error notice.
                NotifyUser.notifyError(localActivityContext, resources.getString(R.string.something_went_wrong), null)
            }
        }
    }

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
        loginBinding = FragmentLoginLayoutBinding.inflate(inflater, container, false)
        initView()
        initListeners()
        return loginBinding.root
    }

    override fun onClick(view: View?) {
        // Hidden on every click, before the click is acted on.
        SoftKeyboard.hide(localActivityContext)
        val id = view!!.id
        if (id == loginBinding.emailFragmentBack.id) {
            // Back returns at once to the previous screen in the parent's back stack.
            parentFragmentManager.popBackStackImmediate()
        } else if (id == loginBinding.emailFragmentNext.id) {
            val email = loginBinding.emailFragmentEmailBox.text.toString().trim { it <= ' ' }
            // The checks run in order: format first, then connectivity. The server is called only
            // when both pass.
            if (!FieldValidator.isEmail(email)) {
                loginBinding.emailFragmentInputEmailLayout.error = resources.getString(R.string.invalid_email)
            } else if (ConnectivityReceiver.isConnected()) {
                validateEmailApiCall(email)
            } else {
                NotifyUser.notifyInternetUnavailable(localActivityContext, null)
            }
        }
    }
}
