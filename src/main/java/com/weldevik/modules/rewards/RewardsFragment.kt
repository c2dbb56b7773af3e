/*
 * Shows a rewards screen in one of two modes, a guest layout with banners or a signed-in layout
 * with a loyalty barcode, the loyalty number and a list of loyalty clubs. onCreateView inflates
 * the binding and onViewCreated picks the layout, while onResume rebuilds the chosen mode each
 * time, and for a signed-in user that starts the clubs request. Server responses come back through
 * LiveData observers into loadClubs and showSchools. Toggling a club sends an enrollment request,
 * which is followed by a schools or clubs refetch. A wallet token and the loyalty number it was
 * made for live in the companion object, so every instance of the fragment shares them.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.WeldevikFragment
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.FragmentRewardsCoreLayoutBinding
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.modules.MainActivity
import com.weldevik.modules.MainActivityInterface
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType
import com.weldevik.variable.ServiceAction
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.Locale

/**
 * Acts as click listener for its own views and as the callback target of ClubsListAdapter, so taps
 * on list rows arrive in onClubClicked and onClubsRefreshed.
 */
class RewardsFragment : WeldevikFragment(), View.OnClickListener, ClubsListAdapter.ClubItemClicked {
    private val simpleName = RewardsFragment::class.java.simpleName

    /**
     * Set in onCreateView and read with !! everywhere, so any method that touches the views before
     * inflation throws.
     */
    private var binding: FragmentRewardsCoreLayoutBinding? = null

    /**
     * Both context fields hold the same object given to onAttach, typed two ways; reading either
     * before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity

    private var mainActivityInterface: MainActivityInterface? = null
    private var clubsListAdapter: ClubsListAdapter? = null

    /**
     * Set when a club toggle is tapped and read in loadClubs to restore the list scroll after the
     * reload.
     */
    private var lastClickedPosition = 0

    /**
     * Cached result of the schools request; null or empty makes loadClubs ask for schools again.
     */
    private var schoolValues: ArrayList<SchoolValueModel>? = null
    private var loyaltyClubArrayList: ArrayList<LoyaltyClubModel>? = null

    /**
     * Kept so loadUserView, which runs on every resume, can detach the previous listener before
     * adding a new one.
     */
    private var barcodeScrollListener: RecyclerView.OnScrollListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainActivityInterface, otherwise this cast throws
        // ClassCastException while attaching.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsCoreLayoutBinding.inflate(inflater, container, false)

        // With the V4 menu, the bottom margin is 116 dp while the bottom sheet shows and 56 dp
        // when it is hidden, matching the values the bottom sheet callback applies later.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            if (!MainActivity.isBottomSheetHidden()) {
                bottomViewAdjustOnV4(116)
            } else {
                bottomViewAdjustOnV4(56)
            }

            binding!!.tvFragmentRewardsSignUpLink.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            binding!!.rewardsFragmentExpandText.setBackgroundColor(ContextCompat.getColor(localContext, R.color.primaryColor))
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
        onClickListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so toolbar and click subscription are reset whenever the screen
        // returns to the front.
        mainActivityInterface!!.subscribeClick(null)
        mainActivityInterface!!.setToolbar(0, 0, R.string.rewards, false, 0)

        // The guest or user view is rebuilt on each resume, so a sign-in state change or updated
        // club data shows without recreating the fragment.
        initView()
        trackScreenView("Rewards", simpleName)
    }

    override fun onStop() {
        super.onStop()
        // Hides the loader when the screen stops, because a request still in flight would
        // otherwise leave it on top of the next screen.
        mainActivityInterface!!.toggleLoader(false, null)
    }

    private fun loadUserView() {
        // Banner image is cached on disk for both source and transformed data and fades in over
        // 250 ms.
        Glide.with(localContext).load(Configuration.getInstance()!!.getRewardsBanner()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions().crossFade(250)).into(binding!!.rewardsFragmentBanner)

        // Toggles the barcode panel and swaps the label between the show and hide strings so the
        // text always names the next action.
        binding!!.rewardsFragmentExpandText.setOnClickListener {
            val res = localActivityContext.resources

            if (binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                binding!!.rewardsFragmentExpandText.text = res.getString(R.string.show_barcode)
                binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.GONE
            } else {
                binding!!.rewardsFragmentExpandText.text = res.getString(R.string.hide_barcode)
                binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.VISIBLE
            }
        }

        val wm = localActivityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // Barcode width in pixels. On API 30 and later it is the window width minus the left and
        // right navigation-bar and cutout insets, e.g. 1080 − (0 + 63) = 1017. On older versions
        // it is the display width minus two horizontal margins and 80 px, e.g. 1080 − 2·48 − 80 =
        // 904.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = wm.currentWindowMetrics

            val insets = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())
            val insetsWidth: Int = (insets.right + insets.left)
            val insetsHeight: Int = (insets.top + insets.bottom)

            val bounds = metrics.bounds
            val legalInsetsWidth = insetsWidth
            val legalInsetsHeight = insetsHeight

            bounds.width() - legalInsetsWidth
        } else {
            val screenPoint = Point()
            wm.defaultDisplay?.getSize(screenPoint)
            val screenWidth = screenPoint.x
            val screenHeight = screenPoint.y

            screenPoint.x - (2 * localActivityContext.resources.getDimension(R.dimen.activity_horizontal_margin)).toInt() - 80
        }

        // Long press copies the loyalty number to the clipboard and confirms with a success
        // notice; returning false leaves the event unconsumed.
        binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout.setOnLongClickListener {
            val res = localActivityContext.resources
            val strCopiedMessageToast = String.format("%s ${loyaltyNumber()} %s", res.getString(R.string.loyalty_number), res.getString(R.string.copied_to_clipboard))
            val clipboard = localActivityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("loyaltyno", loyaltyNumber())
            clipboard.setPrimaryClip(clip)
            NotifyUser.notifySuccess(localActivityContext, strCopiedMessageToast, null)
            false
        }

        // Barcode drawing is wrapped so that any exception, such as a missing customer or barcode
        // type, is only printed, and the finally block still fills in the number and the link.
        try {
            if (Configuration.getInstance()!!.config!!.isBarcodeEnable) {
                // Bitmap is the computed width by 250 px high, encoded in the configured barcode
                // type.
                val bitMap = GenerateBarcode.generate(getCustomer()!!.loyaltyNumber()!!, Configuration.getInstance()!!.config!!.getBarcodeType()!!, width, 250)!!
                if (bitMap != null) {
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.setImageBitmap(bitMap)
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.VISIBLE
                } else {
                    binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.GONE
                }
            } else {
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // INVISIBLE rather than GONE keeps the number's space in the layout when the number is
            // switched off.
            if (Configuration.getInstance()!!.config!!.isLoyaltyNumberEnable) {
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility = View.VISIBLE
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.text = getCustomer()!!.loyaltyBarcodeNumber
            } else {
                binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber.visibility = View.INVISIBLE
            }

            binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.text = Configuration.getInstance()!!.config!!.school_rewards_link
            binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.setOnClickListener(this)
        }

        // Without removing the old listener, each resume would stack another scroll listener on
        // the same RecyclerView.
        barcodeScrollListener?.let { binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.removeOnScrollListener(it) }
        // Collapses the barcode panel and resets its label once the clubs list is scrolled toward
        // its end, leaving more room for the list.
        barcodeScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) { // Scrolling toward the end of the list
                    if (binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                        binding!!.rewardsFragmentExpandText.text = localActivityContext.resources.getString(R.string.show_barcode)
                        binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.GONE
                    }
                }
            }
        }
        binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addOnScrollListener(barcodeScrollListener!!)

        // Case-insensitive substring test against a comma-joined list, so a configured type such
        // as "qr" or "ean_13" enables the wallet button, and so does any fragment of the list such
        // as "code". Any other type hides the button but keeps its space.
        if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.getDefault()).contains(Configuration.getInstance()!!.config!!.getBarcodeType()!!.lowercase(Locale.getDefault()))) {
            binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.setOnClickListener(this)
        } else {
            binding!!.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility = View.INVISIBLE
        }

        // Loader stays up until loadClubs hides it or the fragment stops.
        mainActivityInterface!!.toggleLoader(true, null)
        fetchClubsAPICall()
    }

    private fun loadGuestView() {
        val inflater = localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The footer view is inflated without a parent, so it gets no layout params from a
        // container.
        val vw = inflater.inflate(R.layout.footer_button_layout, null)
        (vw.findViewById<View>(R.id.footer_button_text) as TextView).text = localActivityContext.resources.getString(R.string.sign_in_or_sign_up)
        vw.setOnClickListener(this)

        (requireView().findViewById<View>(R.id.rewards_fragment_vendor) as TextView).text = Configuration.getInstance()!!.config!!.loyaltyTitle
        (requireView().findViewById<View>(R.id.rewards_fragment_guest_message) as TextView).text = Configuration.getInstance()!!.getRewardsGuestMessage()
        // Guest mode reads its views through findViewById on the fragment root, not through the
        // binding, and the !! throws if the banner view is not in the layout.
        Glide.with(localContext).load(Configuration.getInstance()!!.getRewardsBanner()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions().crossFade(250)).into((requireView().findViewById<View>(R.id.rewards_fragment_banner) as AppCompatImageView?)!!)
        // Guest banner shows a bundled placeholder drawable until the configured image loads.
        Glide.with(localContext).load(Configuration.getInstance()!!.getRewardsGuestBanner()).placeholder(R.drawable.rewards_percentage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).transition(DrawableTransitionOptions().crossFade(250)).into((requireView().findViewById<View>(R.id.rewards_fragment_guest_banner) as AppCompatImageView?)!!)
    }

    private fun initView() {
        // Chooses which content builder runs; loadView has already set which of the two layouts is
        // visible.
        if (isGuestUser()) {
            loadGuestView()
        } else {
            loadUserView()
        }
    }

    private fun loadView() {
        // Preferences are initialized with the application context, so no activity is held.
        AppPreferences.initialize(localActivityContext.applicationContext)

        // Guest and user layouts are mutually exclusive; the sign-up link appears only for guests.
        if (isGuestUser()) {
            binding!!.rewardsFragmentGuestLayout.visibility = View.VISIBLE
            binding!!.tvFragmentRewardsSignUpLink.visibility = View.VISIBLE
            binding!!.rewardsFragmentUserLayout.visibility = View.GONE
        } else {
            binding!!.rewardsFragmentGuestLayout.visibility = View.GONE
            binding!!.tvFragmentRewardsSignUpLink.visibility = View.GONE
            binding!!.rewardsFragmentUserLayout.visibility = View.VISIBLE
        }

        // Requests a new wallet token when none is cached, the cached one trims to one character
        // or less, or it was made for another loyalty number. For example, a token stored for
        // number A is refreshed once number B is signed in. There is no request without a loyalty
        // number.
        if (jwt == null || jwt!!.trim { it <= ' ' }.length <= 1 || jwtLoyaltyNumber != loyaltyNumber()) {
            if (!TextUtils.isEmpty(loyaltyNumber())) {
                postGenerateLoyaltyObjAPICall()
            }
        }
    }

    private fun onClickListener() {
        binding!!.tvFragmentRewardsSignUpLink.setOnClickListener(this)
        // Expanded or collapsed states give a 116 dp bottom margin; hidden, dragging and settling
        // states give 56 dp.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED && newState != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomViewAdjustOnV4(56)
                } else {
                    bottomViewAdjustOnV4(116)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    // ------------------------------------------------------------------------------------------
    //                                   CLUBS                                                   |
    // ------------------------------------------------------------------------------------------
    fun showSchools(schoolValues: ArrayList<SchoolValueModel>?) {
        // Stores the schools list, which is null when the response has no clubValueList, and hides
        // the loader.
        this.schoolValues = schoolValues
        mainActivityInterface!!.toggleLoader(false, null)
    }

    /**
     * First club of SCHOOL type that can enroll and is enrolled, or null when none matches; throws
     * if the clubs list has not been loaded yet.
     */
    private val schoolValue: SchoolValueModel?
        get() {
            for (clubModel in loyaltyClubArrayList!!) {
                if (clubModel.getIndicatorType() == IndicatorType.SCHOOL && clubModel.canEnroll && clubModel.enrollmentStatus) {
                    return clubModel.schoolValueModel
                }
            }
            return null
        }

    private fun fetchSchools() {
        // Issues one schools request for every matching club, not one in total.
        for (clubModel in loyaltyClubArrayList!!) {
            if (clubModel.getIndicatorType() == IndicatorType.SCHOOL && clubModel.canEnroll && clubModel.enrollmentStatus) {
                fetchSchoolsAPICall()
            }
        }
    }

    fun loadClubs(loyaltyClubs: ArrayList<LoyaltyClubModel>?) {
        try {
            // UI work is posted to the main thread because this can be reached from callbacks as
            // well as from observers.
            localActivityContext.runOnUiThread {
                if (loyaltyClubs != null && loyaltyClubs.size > 0) {
                    // Fragment keeps its own copy, while the adapter is built from the list as
                    // passed in.
                    loyaltyClubArrayList = ArrayList(loyaltyClubs)

                    // Schools are requested only when no non-empty cached list exists.
                    if (schoolValues == null) {
                        fetchSchools()
                    } else {
                        if (schoolValues!!.size <= 0) {
                            fetchSchools()
                        }
                    }

                    // A new adapter is created on every load, so any adapter state from the
                    // previous list is dropped.
                    clubsListAdapter = ClubsListAdapter(localActivityContext, requireActivity(), loyaltyClubs, this@RewardsFragment)

                    val mLayoutManager = LinearLayoutManager(localContext, RecyclerView.VERTICAL, false)
                    binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = mLayoutManager
                    val itemDecoration = ItemOffsetDecoration(localContext, R.dimen.zero_dp)
                    binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecoration)
                    binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = clubsListAdapter
                    binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.setScrollBarSize(0)
                    // When lastClickedPosition is between 1 and the list size, the child view at
                    // that index is looked up and the list scrolls by its bottom edge after
                    // layout. getChildAt counts attached child views, not adapter positions. A
                    // position above the size, e.g. 7 with 5 clubs, scrolls smoothly back to the
                    // top.
                    if (lastClickedPosition <= loyaltyClubs.size) {
                        if (lastClickedPosition > 0) {
                            val listItem: View = binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.getChildAt(lastClickedPosition)

                            binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.post { binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollTo(listItem.bottom, 0) }
                        }
                    } else {
                        binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.post { binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(0) }
                    }
                } else {
                    // With no clubs, an empty list is stored so the schoolValue getter does not
                    // throw, and the barcode panel is opened instead.
                    loyaltyClubArrayList = ArrayList()
                    binding!!.rewardsFragmentExpandText.text = localActivityContext.resources.getString(R.string.hide_barcode)
                    binding!!.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.VISIBLE
                }
                // The loader is hidden whether or not clubs arrived.
                mainActivityInterface!!.toggleLoader(false, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mainActivityInterface!!.toggleLoader(false, null)
        }
    }

    private fun fetchSchoolsAPICall() {
        val fetchSchoolsViewModelFactory = LoyaltyViewModel.Factory(localActivityContext.application)
        // With the same owner and class, ViewModelProvider returns the same LoyaltyViewModel
        // instance that the clubs and enrollment calls use.
        val fetchSchoolsVM = ViewModelProvider(this, fetchSchoolsViewModelFactory).get(LoyaltyViewModel::class.java)
        fetchSchoolsVM.getFetchSchoolVMProcess("Beneficiary", "1")
        observeViewModelFetchSchools(fetchSchoolsVM)
    }

    private fun observeViewModelFetchSchools(fetchSchoolsVM: LoyaltyViewModel) {
        if (fetchSchoolsVM.getObservable() != null) {
            fetchSchoolsVM.getObservable()!!.observe(this, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    if (response.statusCode == ConstantsValues.STATUS_OK) {
                        // A missing clubValueList is passed on as null, which still clears the
                        // loader through showSchools.
                        if (response.data!!.has("clubValueList")) showSchools(BaseApiResponse.getResponseArray(response.data!!.getAsJsonArray("clubValueList").toString(), SchoolValueModel::class.java)) else showSchools(null)
                    }
                }
            })
        }
    }

    private fun fetchClubsAPICall() {
        val loyaltyViewModelFactory = LoyaltyViewModel.Factory(localActivityContext.application)
        val fetchClubsVM = ViewModelProvider(this, loyaltyViewModelFactory).get(LoyaltyViewModel::class.java)
        // Throws if no loyalty number is present; the browse store id is sent as its string form.
        fetchClubsVM.getFetchClubsVMProcess(loyaltyNumber()!!, getBrowseStoreId().toString())
        observeViewModelFetchClubs(fetchClubsVM)
    }

    private fun observeViewModelFetchClubs(fetchClubsVM: LoyaltyViewModel) {
        if (fetchClubsVM.getObservable() != null) {
            fetchClubsVM.getObservable()!!.observe(this, Observer { response: BaseApiResponse? ->
                if (response != null && response.isSuccessful) {
                    // Only a successful response with STATUS_OK reaches loadClubs; its
                    // loyaltyClubList array is parsed into club models.
                    if (response.statusCode == ConstantsValues.STATUS_OK) loadClubs(BaseApiResponse.getResponseArray(response.data!!.getAsJsonArray("loyaltyClubList").toString(), LoyaltyClubModel::class.java))
                }
            })
        }
    }

    private fun putEnrollMemberClubsAPICall(clubListToggle: String) {
        val enrollMemberViewModelFactory = LoyaltyViewModel.Factory(localActivityContext.application)
        val enrolMemberVM = ViewModelProvider(this, enrollMemberViewModelFactory).get(LoyaltyViewModel::class.java)
        // Sends an empty body; the toggle string comes from the adapter's current toggle state.
        enrolMemberVM.putEnrollMemberClubsVMProcess(WeldevikClients.EMPTY_BODY, loyaltyNumber()!!, getBrowseStoreId().toString(), clubListToggle)
        observeViewModelPutEnrollMember(enrolMemberVM)
    }

    private fun observeViewModelPutEnrollMember(putEnrolMemberVM: LoyaltyViewModel) {
        if (putEnrolMemberVM.getObservable() != null) {
            putEnrolMemberVM.getObservable()!!.observe(this, Observer { response: BaseApiResponse? ->
                if (response != null) {
                    if (response.isSuccessful) {
                        if (response.statusCode == ConstantsValues.STATUS_OK) {
                            fetchSchoolsAPICall()
                            return@Observer
                        }
                    }
                    fetchClubsAPICall()
                }
            })
        }
    }

    private fun postGenerateLoyaltyObjAPICall() {
        // Captured before the request so the stored token is tied to the number it was requested
        // for, even if the number changes before the reply.
        val requestedLoyaltyNumber = loyaltyNumber()
        val generateLoyaltyVM = LoyaltyTask.postGenerateLoyaltyObjAPICall(requireActivity())
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed.
        generateLoyaltyVM.observable.observe(viewLifecycleOwner, Observer { response: BaseApiResponse? ->
            if (response != null && response.isSuccessful) {
                if (response.statusCode == ConstantsValues.STATUS_OK) {
                    // Token is read from androidLoyaltyObject and becomes null if the field is
                    // absent; both companion values change together.
                    jwt = response.data?.get("androidLoyaltyObject")?.asString
                    jwtLoyaltyNumber = requestedLoyaltyNumber
                }
            }
        })
    }

    // V4 Features -------------------------------------------------------------------------------|
    private fun bottomViewAdjustOnV4(px: Int) {
        // Converts dp to pixels with rounding, e.g. 56 dp at density 2.75 gives 56·2.75 + 0.5 =
        // 154.5, so 154 px. The sign-up link gets a fixed 40 dp height and sticks to the parent
        // bottom.
        val scale = localContext.resources.displayMetrics.density
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val param1 = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * scale + 0.5f).toInt())
        param.setMargins(0, 0, 0, (px * scale + 0.5f).toInt())
        param1.setMargins(0, 0, 0, (px * scale + 0.5f).toInt())
        param1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // Replacing layoutParams assumes the list sits in a LinearLayout and the link in a
        // RelativeLayout, the types the params are built for.
        binding!!.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutParams = param
        binding!!.tvFragmentRewardsSignUpLink.layoutParams = param1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_fragment_rewards_sign_up_link -> {
                // Sign-up stops data sync, opens the login screen and finishes the current
                // activity.
                mainActivityInterface!!.dataSyncAction(ServiceAction.STOP)
                localActivityContext.startActivity(Intent(localActivityContext, LoginActivity::class.java))
                localActivityContext.finish()
            }
            R.id.loyalty_program_dialog_wallet_button -> {
                // The wallet button does nothing until a non-blank token exists for the current
                // loyalty number.
                if (jwt == null || jwt!!.trim { it <= ' ' }.length <= 0 || jwtLoyaltyNumber != loyaltyNumber()) return
                val uri: Uri = Uri.parse("https://www.android.com/payapp/savetoandroidpay/$jwt")
                // Opens the token URL with an ACTION_VIEW intent under request code 123.
                startActivityForResult(Intent(Intent.ACTION_VIEW, uri), 123)
            }
            R.id.loyalty_program_dialog_link -> {
                val intent1 = Intent(localActivityContext, WebViewLoaderActivity::class.java)
                // The configured link has no scheme, so https is prefixed; the title joins the app
                // title and subtitle with a space.
                intent1.putExtra("url", "https://" + Configuration.getInstance()!!.config!!.school_rewards_link)
                intent1.putExtra("title", String.format("%s %s", Configuration.getInstance()!!.config!!.app_title, Configuration.getInstance()!!.config!!.app_sub_title))
                localActivityContext.startActivity(intent1)
            }
        }
    }

    override fun onClubClicked(v: View?, position: Int, loyaltyClub: LoyaltyClubModel?) {
        // Toggle tap records the row position for scroll restore and sends the enrollment change
        // only when an adapter exists.
        if (v!!.id == R.id.rewards_item_toggle) {
            lastClickedPosition = position

            if (clubsListAdapter != null) {
                mainActivityInterface!!.toggleLoader(true, null)
                putEnrollMemberClubsAPICall(clubsListAdapter!!.onClubToggled())
            }
        }

        // COUNTER clubs open the fuel details dialog. Without cached schools or an enrolled
        // school, the tap only starts a schools fetch, so the user must tap again once it arrives.
        // Otherwise the school picker opens with the current value.
        if (v.id == R.id.rewards_item_school_change) {
            if (loyaltyClub!!.getIndicatorType() == IndicatorType.COUNTER) {
                FuelDetailsDialogFragment.getInstance(loyaltyClub).show(childFragmentManager, null)
            } else if (schoolValues == null || schoolValue == null) {
                fetchSchoolsAPICall()
            } else {
                val schoolsDialog = SchoolDialogFragment.getInstance(schoolValues!!, schoolValue!!.value, object : DialogDismissListener {
                    override fun openCoupons(couponsList: ArrayList<ProductModel>) {
                        // do nothing.
                    }

                    override fun openDetails(product: ProductModel, productType: ProductType) {
                    }

                    override fun dismissed(returnData: Any?) {
                        // A dismissal result of true reloads clubs; any other result, including
                        // false or null, does nothing.
                        if (returnData is Boolean) {
                            if (returnData) {
                                mainActivityInterface!!.toggleLoader(true, null)
                                fetchClubsAPICall()
                            }
                        }
                    }
                })

                // The dialog is a new instance, so it is shown unless it reports itself visible.
                if (!schoolsDialog.isVisible) schoolsDialog.show(childFragmentManager, null)
            }
        }
    }

    override fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>) {
        // Copy is stored before the UI update runs; the adapter is then told its data changed and
        // the loader is hidden.
        loyaltyClubArrayList = ArrayList(loyaltyClubs)
        localActivityContext.runOnUiThread {
            clubsListAdapter!!.notifyDataSetChanged()

            mainActivityInterface!!.toggleLoader(false, null)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a reconnect triggers a rebuild, which for signed-in users refetches clubs.
        if (isConnected) initView()
    }

    companion object {
        /**
         * Companion storage is static, so the token and its loyalty number outlive any single
         * fragment and are reused by every new instance.
         */
        private var jwt: String? = null
        private var jwtLoyaltyNumber: String? = null
    }
}
