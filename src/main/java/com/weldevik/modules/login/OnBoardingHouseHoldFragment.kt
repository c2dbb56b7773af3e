/*
 * Final onboarding step that lists the household age groups passed in the fragment arguments and,
 * on Done, saves the user's preferences and then restarts the login screen. onAttach stores the
 * host as both OnboardingInterface and Activity. onCreateView then inflates the binding and runs
 * the styling, list and click-listener setup. onClick joins the selections held in
 * UserPrefDataSingleton into comma-separated strings. If both are empty it returns to login
 * straight away; otherwise it sends them through CustomerViewModel and waits for the observed
 * response. Both ways out clear LoginData and the two UserPrefDataSingleton lists before
 * LoginActivity is started.
 */
package com.weldevik.modules.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldevik.R
import com.weldevik.apicaller.CustomerViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentOnBoardingHouseHoldBinding
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser

import java.util.ArrayList

/**
 * One instance handles both adapter item taps and view clicks; onClick tells the views apart by
 * id.
 */
class OnBoardingHouseHoldFragment : WeldevikFragment(), UserHouseHoldGroupAdapter.HouseHoldGroupOnClickListener,
    View.OnClickListener {
    private var binding: FragmentOnBoardingHouseHoldBinding? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private var onboardingInterface: OnboardingInterface? = null
    private val simpleName = OnBoardingHouseHoldFragment::class.java.simpleName
    private var houseHoldGroupAdapter: UserHouseHoldGroupAdapter? = null
    /**
     * Filled from the "houseHoldGroups" argument; stays null if the fragment has no arguments.
     */
    private var householdAgeGroupModelArrayList: ArrayList<HouseholdAgeGroupModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must come first, because the three init calls below dereference binding with !! and
        // would throw on null.
        binding = FragmentOnBoardingHouseHoldBinding.inflate(
            inflater, container, false
        )

        initView()

        initData()

        initClickListener()

        return binding?.root
    }

    /**
     * onAttach runs before onCreateView, so the lateinit contexts are set before initView reads
     * them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host activity implements OnboardingInterface.
        onboardingInterface = context as OnboardingInterface
        localContext = context
        localActivityContext = context as Activity
    }

    private fun initView() {
        // AppPreferences is initialised here so that AppPreferences.customer can be read later in
        // onClick.
        AppPreferences.initialize(localContext)
        trackScreenView("User Preferences HouseHold", simpleName)
        // Progress is set to 100, both in the host toolbar and in the local bar, because this is
        // the last onboarding step.
        onboardingInterface!!.toolbarComponent(backArrow = true, skip = false, progressValue = 100)
        val progress = 100
        binding?.pbOnBoarding!!.progress = progress
        binding?.onboardingToolbarStartIcon?.visibility = View.VISIBLE
        binding?.onboardingToolbarEndText?.visibility = View.INVISIBLE
        binding?.onboardingToolbarStartIcon?.setImageResource(R.drawable.ic_back_left_arrow)
        binding?.onboardingToolbar?.setBackgroundColor(ContextCompat.getColor(localContext, R.color.white))
        binding?.onboardingToolbarTitle!!.setTextColor(ContextCompat.getColor(localContext, R.color.black))
        binding?.onboardingToolbarTitle!!.gravity = Gravity.CENTER
        binding?.onboardingToolbarTitle!!.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding?.onboardingToolbarTitle!!.text = getResources().getString(R.string.personalize_your_profile)
        binding?.onboardingToolbarTitle!!.isAllCaps = false
        binding?.onboardingToolbarTitle!!.textSize = 14.0f
        // This restyling runs only when the white-label config enables the V4 menu; otherwise the
        // layout's own colours stay.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            @SuppressLint("UseCompatLoadingForDrawables") var drawable: Drawable? =
                AppCompatResources.getDrawable(localContext, R.drawable.corner_radius_onboarding_btn_bg)
            drawable = DrawableCompat.wrap(drawable!!)

            // setting custom background color here
            DrawableCompat.setTint(drawable, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding?.onboardingDone?.background = ContextCompat.getDrawable(localContext, R.drawable.corner_radius_onboarding_btn_bg)
            binding?.globalProgressDialogInclude?.coreProgressBar!!.setIndicatorColor(
                ContextCompat.getColor(localContext, R.color.primaryColor)
            )
            binding?.tvUserPrefTitle!!.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        }
    }

    private fun initData() {
        // With no arguments no adapter is attached, so the list shows nothing.
        if (arguments != null) {
            householdAgeGroupModelArrayList = requireArguments().getParcelableArrayList("houseHoldGroups")
            // Initialize the adapter
            houseHoldGroupAdapter = UserHouseHoldGroupAdapter(
                binding!!.rvOnboardingHouseHoldGroup.context, householdAgeGroupModelArrayList ?: ArrayList(),
                this
            )
            // A plain LinearLayoutManager shows the groups as a vertical list.
            val layoutManager = LinearLayoutManager(binding?.rvOnboardingHouseHoldGroup!!.context)
            binding?.rvOnboardingHouseHoldGroup!!.layoutManager = layoutManager
            binding?.rvOnboardingHouseHoldGroup!!.adapter = houseHoldGroupAdapter
        }
    }

    private fun initClickListener() {
        // The toolbar end text is also routed to onClick, but onClick has no branch for its id.
        binding!!.onboardingDone.setOnClickListener(this)
        binding!!.onboardingToolbarStartIcon.setOnClickListener(this)
        binding!!.onboardingToolbarEndText.setOnClickListener(this)
    }

    /**
     * Item taps are ignored here; only the Done tap reads the selections, from
     * UserPrefDataSingleton.
     */
    override fun onItemClicked(itemData: HouseholdAgeGroupModel?, position: Int, view: View?) {
        // Do Nothing
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    private fun showLoader(visible: Boolean) {
        if (visible)
            binding?.globalProgressDialogInclude?.coreProgressBarLayout?.visibility = View.VISIBLE
        else
            binding?.globalProgressDialogInclude?.coreProgressBarLayout?.visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (v!!.id == binding!!.onboardingDone.id) {
            // Null lists become ""; for example, ids [3, 7] join to "3,7".
            var merchandiseCategoryIDs = ""
            if (UserPrefDataSingleton.merchandiseCategoryIds != null)
                merchandiseCategoryIDs = TextUtils.join(",", UserPrefDataSingleton.merchandiseCategoryIds!!)
            var houseHoldAgeGroupCount = ""
            if (UserPrefDataSingleton.householdAgeGroupCounts != null)
                houseHoldAgeGroupCount = TextUtils.join(",", UserPrefDataSingleton.householdAgeGroupCounts!!)
            val customerModel = AppPreferences.customer
            // When nothing was chosen, no network call is made and the state is cleared at once.
            if (merchandiseCategoryIDs.isEmpty() && houseHoldAgeGroupCount.isEmpty()) {
                LoginData.getInstance()!!.clear()
                UserPrefDataSingleton.householdAgeGroupCounts = null
                UserPrefDataSingleton.merchandiseCategoryIds = null
                // The 500 ms delay on the main looper mirrors the success path before the activity
                // is replaced; the "customer" extra goes to LoginActivity.
                Handler(Looper.getMainLooper()).postDelayed({
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.putExtra("customer", "customer")
                    localActivityContext.startActivity(intent)
                    localActivityContext.finish()
                }, 500)
            } else if (networkOn()) {
                showLoader(true)
                if (networkOn())
                    // Throws if no customer is stored in AppPreferences.
                    updateCustomerPreferences(customerModel!!, merchandiseCategoryIDs, houseHoldAgeGroupCount)
            }
        }
        // A separate if, not else-if, so the back-icon check runs after the Done check on every
        // click.
        if (v.id == binding!!.onboardingToolbarStartIcon.id) {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun updateCustomerPreferences(
        customerModel: CustomerModel,
        merchandiseCategoryIDs: String,
        houseHoldAgeGroupCount: String
    ) {
        showLoader(true)
        // Scoped to this fragment, so later Done taps get back the same CustomerViewModel
        // instance.
        val updateUserPrefVM = ViewModelProvider(this, CustomerViewModel.Factory(localActivityContext.application)).get(
            CustomerViewModel::class.java
        )
        // email, gender1 and zip are forced non-null and throw if missing; the two joined strings
        // are passed as the last arguments.
        updateUserPrefVM.updateUserVMProcess(
            customerModel.email!!, customerModel.firstName,
            customerModel.lastName, customerModel.gender1!!, customerModel.zip!!, customerModel.phone,
            customerModel.address1, customerModel.city, customerModel.stateId, customerModel.yob,
            customerModel.birthDate, merchandiseCategoryIDs, houseHoldAgeGroupCount
        )
        observeViewModelUpdateUserPref(updateUserPrefVM)
    }

    private fun observeViewModelUpdateUserPref(updateUserPrefVM: CustomerViewModel) {
        // The loader is hidden on any emission, including a null response, which then shows no
        // message.
        updateUserPrefVM.observable!!.observe(this, { response ->
            showLoader(false)
            if (response != null) {
                // On success the state is cleared and login restarts as on the empty path; on
                // failure the server message is shown and the user stays on this screen.
                if (response.isSuccessful) {
                    NotifyUser.notifySuccess(
                        localActivityContext, resources.getString(
                            R.string.user_pref_updated_successfully
                        ), null
                    )
                    LoginData.getInstance()!!.clear()
                    UserPrefDataSingleton.householdAgeGroupCounts = null
                    UserPrefDataSingleton.merchandiseCategoryIds = null
                    // LiveData delivers observer callbacks on the main thread, so myLooper() here
                    // is the main looper; the intent is built from context, which is null if the
                    // fragment has been detached by then.
                    Handler(Looper.myLooper()!!).postDelayed({
                        val intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra("customer", "customer")
                        localActivityContext.startActivity(intent)
                        localActivityContext.finish()
                    }, 500)
                } else
                    NotifyUser.notifyError(localActivityContext, response.message, null)
            }
        })
    }
}
