/*
 * Runs an onboarding step that loads the store's categories and household age groups through
 * StoresViewModel and shows the categories as toggleable chips. onCreateView inflates the binding
 * and then calls initView, initData and onClickListener in that order. initView takes the saved
 * selection from UserPrefDataSingleton, and initData reads the customer and, when online, starts
 * the request whose observer fills both lists. Chip taps flip validUserPreference through the
 * adapter and write the updated id list back to UserPrefDataSingleton, so the selection outlives
 * this fragment. Next passes the age groups to OnBoardingHouseHoldFragment through the host's
 * OnboardingInterface.
 */
package com.weldevik.modules.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.FragmentOnBoardingDepartmentBinding
import com.weldevik.models.CategoryModel
import com.weldevik.models.CustomerModel
import com.weldevik.models.HouseholdAgeGroupModel
import com.weldevik.network.BaseApiResponse
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.SpacesItemDecoration

/**
 * Onboarding step where the user picks the store departments (categories) they prefer.
 */

class OnBoardingDepartmentFragment : WeldevikFragment(),View.OnClickListener,
    UserPrefAdapter.UserPrefAdapterOnClickListener
{
    // Passed to trackScreenView together with the screen name.
    private val simpleName: String = OnBoardingDepartmentFragment::class.java.simpleName

    // Both contexts are set in onAttach from the same object; using them before attach throws
    // because they are lateinit.
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    // Filled in initData; getCategoryList retries with the activity context if it is still null,
    // and its browseStoreId picks the store.
    private var customerModelObj : CustomerModel? = null

    // Cast from the attaching context, so a host that does not implement OnboardingInterface fails
    // with ClassCastException in onAttach.
    private var onboardingInterface: OnboardingInterface? = null

    // Set in onCreateView; every helper dereferences it with !!, so they may only run while this
    // view exists.
    private var onBoardingDepartmentBinding: FragmentOnBoardingDepartmentBinding? = null

    private var userPrefAdapter: UserPrefAdapter? = null
    // Categories from the last non-empty response; each entry's validUserPreference says whether
    // its id is selected.
    private var categoryModelArrayList: ArrayList<CategoryModel>? = null
    // Forwarded to the household step on Next; stays null until a non-empty age group list
    // arrives, and then the bundle carries null.
    private var householdAgeGroupModelArrayList  : ArrayList<HouseholdAgeGroupModel>? = null
    
    // Working copy of selected ids: when the singleton already holds a list this is the same
    // instance, otherwise a new empty list that taps later store into the singleton.
    private var merchandiseCategoryIdsList: ArrayList<Long?>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.onboardingInterface = context as OnboardingInterface
        this.localContext = context
        this.localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        onBoardingDepartmentBinding = FragmentOnBoardingDepartmentBinding.inflate(inflater, container, false)

        // initView must run first so merchandiseCategoryIdsList exists before any chip tap;
        // initData then starts the request.
        initView()
        initData()
        onClickListener()

        return onBoardingDepartmentBinding?.root
    }
    /** Initializing all the UIComponent of all the views of the screen */
    private fun initView() {
        trackScreenView("User Preferences Store", simpleName)

        // The 50 here matches the progress bar value set below.
        onboardingInterface!!.toolbarComponent(false, true, 50)
        merchandiseCategoryIdsList = UserPrefDataSingleton.merchandiseCategoryIds ?: ArrayList()

        onBoardingDepartmentBinding!!.pbOnBoarding.progress = 50
        onBoardingDepartmentBinding!!.onboardingToolbarStartIcon.visibility = View.INVISIBLE
        onBoardingDepartmentBinding!!.onboardingToolbarEndText.visibility = View.VISIBLE
        onBoardingDepartmentBinding!!.onboardingToolbarStartIcon.setImageResource(R.drawable.ic_back_left_arrow)
        onBoardingDepartmentBinding!!.onboardingToolbar.setBackgroundColor(
            ContextCompat.getColor(
                localContext,
                R.color.white
            )
        )
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.setTextColor(
            ContextCompat.getColor(
                localContext,
                R.color.black
            )
        )
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.gravity = Gravity.CENTER
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.text = resources.getString(R.string.personalize_your_profile)
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.isAllCaps = false
        onBoardingDepartmentBinding!!.onboardingToolbarTitle.textSize = 14f

        // Only when the white-label config enables the V4 menu are the Next button, spinner and
        // title restyled.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu()){
            var drawable = AppCompatResources.getDrawable(localContext, R.drawable.corner_radius_onboarding_btn_bg)
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            onBoardingDepartmentBinding!!.onboardingNext.background = ContextCompat.getDrawable(localContext,R.drawable.corner_radius_onboarding_btn_bg)
            onBoardingDepartmentBinding!!.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            onBoardingDepartmentBinding!!.tvUserPrefTitle.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        }

    }

    private fun initData() {
        // Clears household age group counts kept from an earlier pass before this step loads.
        UserPrefDataSingleton.householdAgeGroupCounts = null
        // AppPreferences is initialized before getCustomer reads from it.
        AppPreferences.initialize(localActivityContext)
        customerModelObj = AppPreferences.getCustomer()
        // Offline, no request or loader is started and the chip list stays empty.
        if (networkOn()){
            getCategoryList()
        }

    }

    /** on click implementation of the UI views */
    private fun onClickListener() {
        // All three views share this fragment as listener; onClick tells them apart by view id.
        onBoardingDepartmentBinding!!.onboardingNext.setOnClickListener(this)
        onBoardingDepartmentBinding!!.onboardingToolbarStartIcon.setOnClickListener(this)
        onBoardingDepartmentBinding!!.onboardingToolbarEndText.setOnClickListener (this)
    }

    /** setting the adapter with recyclerview preferencesList*/
    private fun loadUserPreferenceChips() {
        // Built over categoryModelArrayList with this fragment receiving item clicks; called after
        // categoryReceived has set the selection flags.
        userPrefAdapter = UserPrefAdapter(
            onBoardingDepartmentBinding!!.rvOnboardingUserPref.context,
            categoryModelArrayList, this
        )
        // Chips wrap into rows, and the gravity resolver returns CENTER for every row.
        val manager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(onBoardingDepartmentBinding!!.rvOnboardingUserPref.context)
            .setChildGravity(Gravity.TOP)
            .setScrollingEnabled(true)
            .setGravityResolver { Gravity.CENTER }
            .setOrientation(1)
            .build()

        onBoardingDepartmentBinding!!.rvOnboardingUserPref.layoutManager = manager
        val spacing: Int =
            resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin_half_half)
        //Using spaces to properly show recycler view items
        onBoardingDepartmentBinding!!.rvOnboardingUserPref.addItemDecoration(
            SpacesItemDecoration(
                spacing
            )
        )
        onBoardingDepartmentBinding!!.rvOnboardingUserPref.adapter = userPrefAdapter

    }

    /**
     * @method getCategoryList method is responsible for calling a get Category function from ViewModel class
     */
    private fun getCategoryList() {
        // The loader stays visible until the observer gets a response.
        showLoader(true)
        val storesViewModelFactory = StoresViewModel.Factory(
            localActivityContext.application
        )
        // The provider is scoped to this fragment, so repeated calls reuse one StoresViewModel.
        val categoryListVM = ViewModelProvider(this, storesViewModelFactory)[StoresViewModel::class.java]

        if(customerModelObj==null){
            customerModelObj = AppPreferences.getCustomer(localActivityContext)
        }

        // Without a customer or browseStoreId, -1 is sent as the store id.
        categoryListVM.getCategoryListVMProcess(
            customerModelObj?.browseStoreId?:-1,
            localContext,
            false
        )
        observeViewModelGetCatList(categoryListVM)
    }

    /**
     * @method observeViewModelGetCatList responsible for listening and getting the API response through
     * ViewModel class
     * @param catListVM is an instance of the ViewModel class
     */
    private fun observeViewModelGetCatList(catListVM: StoresViewModel) {
        // Bound to the view lifecycle so callbacks stop once the view is destroyed; the loader is
        // hidden for every response, failed or null ones included.
        catListVM.categoryObserver.observe(viewLifecycleOwner) { object1: BaseApiResponse? ->
            showLoader(false)
            // categoryReceived call Responsible for UI update, after getting category list
            if (object1 != null && object1.isSuccessful()) {
                val dataObject = object1.data!!
                if (dataObject != null && dataObject.has("storeCategoryList")) {
                    // The two keys are handled independently; a response holding both calls
                    // categoryReceived and then householdAgeGroupReceived, and each rebuilds the
                    // chips.
                    val categoriesArrayList = object1.getResponseArray("storeCategoryList", CategoryModel::class.java)!!
                    if (categoriesArrayList != null && categoriesArrayList.size > 0) {
                        categoryReceived(true, categoriesArrayList)
                    } else {
                        categoryReceived(false, null)
                    }
                }

                if (dataObject != null && dataObject.has("householdAgeGroupList")) {
                    val householdAgeGroupModelArrayList = object1.getResponseArray("householdAgeGroupList", HouseholdAgeGroupModel::class.java)!!
                    if (householdAgeGroupModelArrayList != null && householdAgeGroupModelArrayList.size > 0) {
                        householdAgeGroupReceived(true, householdAgeGroupModelArrayList)
                    } else {
                        householdAgeGroupReceived(false, null)
                    }
                }
            }
        }
    }

    // Every flag is reset to false first, then set for categories whose merchandiseCategoryId is
    // in the singleton's ids. Example: ids [3, null, 7] against categories 3, 5, 7 marks 3 and 7,
    // leaves 5 unmarked, and skips the null.
    private fun categoryReceived(success: Boolean, categoryModels: ArrayList<CategoryModel>?) {
        if (success) {
            categoryModelArrayList = categoryModels
            /*** initialize first favourite lists */
            for(x in 0 until categoryModelArrayList!!.size){
                categoryModelArrayList!![x].validUserPreference = false
            }
            if (UserPrefDataSingleton.merchandiseCategoryIds != null){
                for(i in 0 until categoryModelArrayList!!.size) {
                    for (id in UserPrefDataSingleton.merchandiseCategoryIds!!){
                        if ( id != null && categoryModelArrayList!![i].merchandiseCategoryId == id){
                            categoryModelArrayList!![i].validUserPreference = true
                            break
                        }
                    }
                }
            }

            loadUserPreferenceChips()
        }
        // Hidden on success and failure alike.
        showLoader(false)
    }

    // Keeps the age groups for Next and rebuilds the chip list from the current
    // categoryModelArrayList.
    private fun householdAgeGroupReceived(success: Boolean, householdAgeGroupModels: ArrayList<HouseholdAgeGroupModel>?) {
        if (success) {
            householdAgeGroupModelArrayList = householdAgeGroupModels
            loadUserPreferenceChips()
        }
        showLoader(false)
    }

    // GONE also removes the overlay from layout, not only from sight.
    private fun showLoader(showLoader: Boolean) {
        if (showLoader){
            onBoardingDepartmentBinding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.VISIBLE
        }else{
            onBoardingDepartmentBinding!!.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
        }

    }

    /** click event of multiple views is managed.*/
    override fun onClick(v: View) {
        when (v.id) {
            // The age groups travel under the key houseHoldGroups, and the host shows the next
            // step with the tag fragment_house_hold.
            onBoardingDepartmentBinding!!.onboardingNext.id -> {
                val onBoardingHouseHoldFragment: Fragment = OnBoardingHouseHoldFragment()
                val userHouseBundle = Bundle()
                userHouseBundle.putParcelableArrayList(
                    "houseHoldGroups", householdAgeGroupModelArrayList)

                onBoardingHouseHoldFragment.arguments = userHouseBundle
                onboardingInterface!!.setFragment(
                    onBoardingHouseHoldFragment,
                    "fragment_house_hold")
            }
            onBoardingDepartmentBinding!!.onboardingToolbarStartIcon.id -> {
                // Pops only when the parent manager's back stack has more than one entry;
                // otherwise the tap does nothing.
                if (parentFragmentManager.backStackEntryCount > 1) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            // Opens LoginActivity with the customer extra and finishes the host, so Back does not
            // return to onboarding.
            onBoardingDepartmentBinding!!.onboardingToolbarEndText.id -> {
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("customer", "customer")
                startActivity(intent)
                localActivityContext.finish()
            }
        }
    }

    /** onItemClicked call of the recyclerview multiple view with multiple view id is managed.*/
    override fun onItemClicked(listdata: ArrayList<CategoryModel>?, position: Int, v: View?) {
        // Only taps on R.id.ll_main_pref_chip are handled; other view ids are ignored.
        when(v!!.id) {
            R.id.ll_main_pref_chip -> {
                // A selected chip is unselected and its id removed; an unselected chip is selected
                // and its id appended. Example: ids [4], tapping chip 9 gives [4, 9], tapping it
                // again gives [4].
                if (listdata!![position].validUserPreference) {
                    userPrefAdapter!!.chipUnselected(listdata[position])
                    for (id in merchandiseCategoryIdsList!!){
                        if (id != null && id == listdata[position].merchandiseCategoryId){
                            merchandiseCategoryIdsList!!.remove(id)
                            // Leaving the loop right after remove stops the for-each iterator from
                            // throwing ConcurrentModificationException on its next step.
                            break
                        }
                    }
                    // Reassigning keeps the singleton pointing at the working list, even when that
                    // list started out empty here.
                    UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList
                }else {
                    userPrefAdapter!!.chipSelected(listdata[position])
                    // Appended without a duplicate check; this branch runs only while the flag is
                    // false, so the id is normally absent.
                    merchandiseCategoryIdsList!!.add(listdata[position].merchandiseCategoryId)
                    UserPrefDataSingleton.merchandiseCategoryIds = merchandiseCategoryIdsList
                }
            }
        }
    }
}
