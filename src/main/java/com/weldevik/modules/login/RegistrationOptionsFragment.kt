/*
 * Shows the registration choice screen, with one button for users who lack a loyalty number, one
 * for users who have one, and a cancel button. Its labels and titles come from Configuration. The
 * host activity must implement LoginClickListener: onAttach casts to it, and each click passes a
 * FragmentId to it, so the activity does the navigation. Each onResume resets the loyalty popup
 * flag and requests a Firebase token when no user token is stored. It also records a store flag
 * derived from the configuration.
 */
package com.weldevik.modules.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.WeldevikApplication
import com.weldevik.databinding.FragmentOnBoardBinding
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId

class RegistrationOptionsFragment : Fragment(), View.OnClickListener {
    /**
     * This and localActivityContext both come from the same context in onAttach, and reading them
     * before attach throws.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var onBoardBinding: FragmentOnBoardBinding? = null
    private var loginClickListener: LoginClickListener? = null
    private val TAG = "RegistrationOptionsFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement LoginClickListener.
        loginClickListener = context as LoginClickListener
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        onBoardBinding =
            FragmentOnBoardBinding.inflate(inflater, container, false)
        initViews()
        initClickListeners()
        return onBoardBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen returns to the front, not only on first display.
        SoftKeyboard.hide(localActivityContext)
        // Initialises preferences before any of the save calls below.
        AppPreferences.initialize(localContext)
        // Starts false on each resume; only the no-loyalty-number click may set it to true.
        AppPreferences.save("isShowLoyaltyInfoPopup", false)

        // A token is requested only when the stored user token is an empty string.
        if (AppPreferences.getUserToken().isEmpty()) {
            WeldevikApplication.getInstance().getFirebaseToken()
        }

        // The stored flag is the inverse of the config flag: a true isStoreSelectorEnabled saves
        // false, and a false one saves true. Both non-null assertions throw if the configuration
        // has not been loaded.
        if (Configuration.getInstance()!!.config!!.isStoreSelectorEnabled)
            AppPreferences.save("store", false)
        else AppPreferences.save("store", true)
    }

    /**
     * The loyalty_program word in each button label is replaced with the configured loyaltyTitle.
     * When loyaltyTitle is null, the word is replaced with itself, so the label is unchanged.
     */
    private fun initViews() {
        onBoardBinding?.onBoardAppSignIn!!.text =
            localActivityContext.resources.getString(R.string.i_dont_have_a_loyalty_program_number)
                .replace(
                    localActivityContext.resources.getString(R.string.loyalty_program),
                    Configuration.getInstance()!!.config!!.loyaltyTitle
                        ?: localActivityContext.resources.getString(R.string.loyalty_program)
                )

        // One LayoutParams object is set on both buttons, so both get registration_field_width,
        // and a later change to one button's params also changes the other.
        var layoutParams = onBoardBinding?.onBoardAppSignIn!!.layoutParams
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.registration_field_width)
        onBoardBinding?.onBoardAppSignIn!!.layoutParams = layoutParams

        onBoardBinding?.onBoardAppRegister!!.text =
            localActivityContext.resources.getString(R.string.i_have_a_loyalty_program_number)
                .replace(
                    localActivityContext.resources.getString(R.string.loyalty_program),
                    Configuration.getInstance()!!.config!!.loyaltyTitle
                        ?: localActivityContext.resources.getString(R.string.loyalty_program)
                )
        onBoardBinding?.onBoardAppRegister!!.layoutParams = layoutParams

        onBoardBinding?.onBoardAppLinkText!!.visibility = View.GONE
        onBoardBinding?.onBoardAppName!!.text =
            Configuration.getInstance()!!.config!!.app_title
        onBoardBinding?.onBoardAppTag!!.text =
            Configuration.getInstance()!!.config!!.app_sub_title
        onBoardBinding?.onBoardAppCancel!!.visibility = View.VISIBLE
        // The cancel button gets this background colour only when the V4 menu is enabled;
        // otherwise its layout default stays.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            onBoardBinding?.onBoardAppCancel!!.setBackgroundColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.buttonsAndLinksBackgroundColor
                )
            )
        }
        onBoardBinding?.onBoardAppName?.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.title_font_color
            )
        )
        onBoardBinding?.onBoardAppTag?.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.sub_title_font_color
            )
        )
    }

    private fun initClickListeners() {
        onBoardBinding?.onBoardAppSignIn!!.setOnClickListener(this)
        onBoardBinding?.onBoardAppRegister!!.setOnClickListener(this)
        onBoardBinding?.onBoardAppCancel!!.setOnClickListener(this)
    }

    /**
     * The no-loyalty-number button clears LoginData, sets the popup flag only when the company id
     * matches the constant in ConstantsValues, and goes to CreateProfileFragment. The have-number
     * button clears LoginData and goes to LoyaltyFragment. Cancel asks the host to pop the back
     * stack. A null view throws at the assertion.
     */
    override fun onClick(v: View?) {
        val viewId = v!!.id
        if (viewId == onBoardBinding?.onBoardAppSignIn!!.id) {
            LoginData.getInstance().clear()
            if (ConfigurationOperations.whiteLabelConfig(localContext).companyId() == ConstantsValues.C_ID_COUNTY_MARKET) {
                AppPreferences.save("isShowLoyaltyInfoPopup", true)
            } else {
                AppPreferences.save("isShowLoyaltyInfoPopup", false)
            }
            loginClickListener!!.onButtonClicked(FragmentId.CreateProfileFragment)
        } else if (viewId == onBoardBinding?.onBoardAppRegister!!.id) {
            LoginData.getInstance().clear()
            loginClickListener!!.onButtonClicked(FragmentId.LoyaltyFragment)
        } else if (viewId == R.id.on_board_app_cancel) {
            loginClickListener!!.onButtonClicked(FragmentId.PopBackStack)
        }
    }
}
