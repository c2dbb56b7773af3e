/*
 * Shows a full-screen rewards dialog: guests get configured banners, a message and a sign-up link,
 * while signed-in users get a banner, a loyalty barcode sized to the window, wallet and program
 * links, and a list of loyalty clubs they can toggle. onViewCreated runs loadView, which picks the
 * guest or user layout and requests a wallet token when none is cached. onResume runs initView,
 * and for users loadUserView builds the barcode and starts the clubs request. The clubs result
 * reaches loadClubs, which may start a schools request whose result showSchools stores. jwt,
 * jwtOwner and dialogDismiss sit in the companion object, so every instance in the process shares
 * them and they outlive any single dialog.
 */
package com.weldevik.modules.rewards

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Insets
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.weldevik.R
import com.weldevik.apicaller.LoyaltyViewModel
import com.weldevik.barcode.GenerateBarcode
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismiss
import com.weldevik.callbacks.DialogDismissListener
import com.weldevik.databinding.DialogRewardsLayoutBinding
import com.weldevik.models.ConfigModel
import com.weldevik.models.LoyaltyClubModel
import com.weldevik.models.ProductModel
import com.weldevik.models.SchoolValueModel
import com.weldevik.modules.login.LoginActivity
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.WeldevikClients
import com.weldevik.tasks.LoyaltyTask
import com.weldevik.ui.ItemOffsetDecoration
import com.weldevik.utils.ChangeCase
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.ProductType
import com.weldevik.viewers.WebViewLoaderActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

import java.util.Locale

/**
 * Dialog fragment that also receives click events from its own views and from ClubsListAdapter
 * rows, all through onClick and onClubClicked.
 */
class RewardsDialogFragment : CoreDialogFragment(), View.OnClickListener, ClubsListAdapter.ClubItemClicked {

    /**
     * Static state shared by all instances; a new dialog reuses the jwt fetched by an earlier one
     * while jwtOwner still matches.
     */
    companion object {
        /**
         * Overwritten on every getInstance call, so only the most recent listener is kept.
         */
        private var dialogDismiss: DialogDismiss? = null
        /**
         * Wallet token taken from the generate-loyalty response; loadView discards it when
         * jwtOwner no longer matches loyaltyNumber().
         */
        private var jwt: String? = null
        private var jwtOwner: String? = null

        /**
         * Creates the fragment and stores the listener statically rather than in arguments, so the
         * listener is not restored if the system re-creates the fragment.
         */
        fun getInstance(listener: DialogDismiss?): RewardsDialogFragment {
            val rewardsDialogFragment = RewardsDialogFragment()
            dialogDismiss = listener
            return rewardsDialogFragment
        }
    }

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context

    private lateinit var localActivityContext: Activity

    /**
     * Assigned in onCreateView, which runs before the onViewCreated and onResume paths that read
     * it.
     */
    private lateinit var configModel: ConfigModel

    private val simpleName = RewardsDialogFragment::class.java.simpleName

    private lateinit var rewardsLayoutBinding: DialogRewardsLayoutBinding

    private var clubsListAdapter: ClubsListAdapter? = null

    /**
     * Null until loadClubs runs; fetchSchools and getSchoolValue dereference it with !!, so they
     * must only run after clubs have been loaded.
     */
    private var loyaltyClubArrayList: ArrayList<LoyaltyClubModel>? = null

    /**
     * Row position of the last toggle tap; loadClubs uses it to restore the scroll position after
     * the list is rebuilt.
     */
    private var lastClickedPosition = 0

    /**
     * Null until a schools response arrives, and set back to null when a response lacks
     * clubValueList, so the next loadClubs asks again.
     */
    private var schoolValues: ArrayList<SchoolValueModel>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rewardsLayoutBinding = DialogRewardsLayoutBinding.inflate(inflater, container, false)
        configModel = ConfigurationOperations.whiteLabelConfig(localContext)
        // The title resource is passed through ChangeCase.toTitleCase before display.
        rewardsLayoutBinding.tvTitle.text = ChangeCase.toTitleCase(localContext.resources.getString(R.string.rewards))

        // The V4 menu flag only recolours the sign-up link, the loader and the expand toggle;
        // layout and behaviour stay the same.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.setBackgroundColor(ContextCompat.getColor(localContext, R.color.buttonsAndLinksBackgroundColor))
            rewardsLayoutBinding.progressBarContainer.coreProgressBar.setIndicatorColor(ContextCompat.getColor(localContext, R.color.primaryColor))
            rewardsLayoutBinding.rewardsFragmentExpandText.setBackgroundColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        }

        return rewardsLayoutBinding.root
    }

    /**
     * loadView sets visibility and starts the wallet-token request; onClickListener wires only the
     * close and sign-up views, and loadUserView wires the rest.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadView()
        onClickListener()
    }

    /**
     * Runs on every resume, so the user path refetches clubs and attaches another scroll listener
     * each time the dialog comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initView()
        trackScreenView("Rewards", simpleName)
    }

    /**
     * The dialog gets an empty LinearLayout as content with a transparent, match-parent window, so
     * the fragment's own view fills the screen. The slide animation style applies when the window
     * is shown and hidden.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = LinearLayout(activity)
        root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    /**
     * Shared handler for the wallet button, program link, sign-up link and close button,
     * dispatched by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loyalty_program_dialog_wallet_button -> {
                // The trim predicate strips spaces and control characters, so a token made only of
                // whitespace does not launch anything.
                if (jwt != null && jwt!!.trim { it <= ' ' }.isNotEmpty()) {
                    // The token is appended to the wallet save URL and opened with ACTION_VIEW, so
                    // whichever app handles that URL receives it.
                    val key = Uri.parse("https://www.android.com/payapp/savetoandroidpay/" + jwt)
                    startActivityForResult(Intent(Intent.ACTION_VIEW, key), 123)
                }
            }
            R.id.loyalty_program_dialog_link -> {
                val intentUrl = Intent(localContext, WebViewLoaderActivity::class.java)
                // The scheme is prepended here, so the configured link is stored without one; the
                // same link text is shown unprefixed in loadUserView.
                intentUrl.putExtra("url", "https://" + ConfigurationOperations.whiteLabelConfig(localContext).school_rewards_link)
                // The web view title is the app title and subtitle joined by a single space.
                intentUrl.putExtra("title", String.format("%s %s", configModel.app_title, configModel.app_sub_title))
                localActivityContext.startActivity(intentUrl)
            }

            R.id.tv_fragment_rewards_sign_up_link -> {
                val intentDetails = Intent(localActivityContext, LoginActivity::class.java)
                localActivityContext.startActivity(intentDetails)
                // Finishing the host activity after starting login also tears down this dialog.
                localActivityContext.finish()

            }

            R.id.reward_dialog_close -> {
                dismiss()
            }
        }
    }

    /**
     * setLoaderOn(false) comes first, so the loader is hidden even when neither network call below
     * is made.
     */
    private fun loadView() {
        rewardsLayoutBinding.setLoaderOn(false)

        if (isGuestUser()) {
            rewardsLayoutBinding.rewardsFragmentGuestLayout.visibility = View.VISIBLE
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.visibility = View.VISIBLE
            rewardsLayoutBinding.rewardsFragmentUserLayout.visibility = View.GONE
        } else {
            rewardsLayoutBinding.rewardsFragmentGuestLayout.visibility = View.GONE
            rewardsLayoutBinding.tvFragmentRewardsSignUpLink.visibility = View.GONE
            rewardsLayoutBinding.rewardsFragmentUserLayout.visibility = View.VISIBLE
        }

        // Drops a cached token that belongs to another loyalty number, for example after a
        // different user signs in. If both values are null they are equal and the token is kept.
        if (jwtOwner != loyaltyNumber()) {
            jwt = null
        }

        // A cached token longer than one character after trimming skips the network call entirely.
        if (jwt != null && jwt!!.trim { it <= ' ' }.length > 1) {
            return
        }

        // The token is only requested when there is a non-empty loyalty number; the response is
        // handled in postGenerateLoyaltyObjAPICall.
        if (!TextUtils.isEmpty(loyaltyNumber())) {
            postGenerateLoyaltyObjAPICall()
        }
    }

    private fun loadGuestView() {
        val addMenuItemLayout = localActivityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        if (addMenuItemLayout != null) {
            val inflatedLayout = addMenuItemLayout.inflate(R.layout.footer_button_layout, null)
            inflatedLayout.setOnClickListener(this)
            inflatedLayout.findViewById<TextView>(R.id.footer_button_text)!!.text = localActivityContext.resources.getString(R.string.sign_in_or_sign_up)
        }

        // Guest texts and images come straight from the white-label config; the views are found
        // through requireView, so this must run after onCreateView.
        requireView().findViewById<TextView>(R.id.rewards_fragment_vendor)!!.text = configModel.loyaltyTitle

        requireView().findViewById<TextView>(R.id.rewards_fragment_guest_message)!!.text = configModel.rewards_guest_message

        // The user-layout banner is loaded here too, so it is ready even though the guest layout
        // is the one visible.
        val loyaltyBannerImage: AppCompatImageView = requireView().findViewById(R.id.rewards_fragment_banner)!!
        Glide.with(localContext).load(configModel.rewards_banner)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions().crossFade(250))
                .into(loyaltyBannerImage)

        val loyaltyGuestBannerImage: AppCompatImageView = requireView().findViewById(R.id.rewards_fragment_guest_banner)!!

        // The placeholder shows until the guest banner loads. DiskCacheStrategy.ALL caches both
        // the source and the decoded image, and the image fades in over 250 ms.
        Glide.with(localContext)
                .load(configModel.rewards_guest_banner)
                .placeholder(R.drawable.rewards_percentage)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions().crossFade(250))
                .into(loyaltyGuestBannerImage)
    }


    /**
     * Also called from onNetworkConnectionChanged, so reconnecting rebuilds the same content as a
     * resume does.
     */
    private fun initView() {
        if (isGuestUser()) {
            loadGuestView()
        } else {
            loadUserView()
        }
    }

    private fun loadUserView() {
        Glide.with(localContext)
                .load(configModel.rewards_banner)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions().crossFade(250))
                .into(rewardsLayoutBinding.rewardsFragmentBanner)

        // Toggles the barcode panel; the label always names the next action, so it reads hide
        // while the panel is visible and show while it is gone.
        rewardsLayoutBinding.rewardsFragmentExpandText.setOnClickListener {
            val resources = localActivityContext.resources
            if (rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                rewardsLayoutBinding.rewardsFragmentExpandText.text = resources.getString(R.string.show_barcode)
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.GONE
            } else {
                rewardsLayoutBinding.rewardsFragmentExpandText.text = resources.getString(R.string.hide_barcode)
                rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.VISIBLE
            }
        }

        // Loyalty Barcode
        // Set barcode width to a slightly smaller size than the full screen width
        val width: Int

        val height: Int

        val windowManager = localActivityContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30 and higher, the width is the window bounds minus navigation bar and display
        // cutout insets. Because visibility is ignored, the width does not change when the bars
        // hide. Example: bounds 1080 wide with a 126 px right inset gives a width of 954.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11
            val windowMetrics = windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets
            val insets: Insets = windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()
                            or WindowInsets.Type.displayCutout())

            val insetsWidth: Int = insets.right + insets.left
            val insetsHeight: Int = insets.top + insets.bottom

            val b = windowMetrics.bounds
            width = b.width() - insetsWidth
            height = b.height() - insetsHeight

        } else {

            // Older APIs use the display size minus two horizontal margins and another 80 px.
            // Example: a 1080 px display with a 48 px margin gives 1080 - 96 - 80 = 904. If there
            // is no display, the Point stays 0.
            val point = Point()
            val display = windowManager.defaultDisplay
            display?.getSize(point)
            height = point.y
            width = point.x - (localActivityContext.resources.getDimension(R.dimen.activity_horizontal_margin) * 2).toInt() - 80

        }

        // A long press copies the loyalty number to the clipboard and shows a success notice.
        // Returning false leaves the event unconsumed, so other handlers still see it.
        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeLayout.setOnLongClickListener(View.OnLongClickListener {
            val resources = localActivityContext.resources
            val message = String.format("%s " + loyaltyNumber() + " %s", resources.getString(R.string.loyalty_number), resources.getString(R.string.copied_to_clipboard))
            val clipboard = localActivityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("loyaltyno", loyaltyNumber())
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip)
                NotifyUser.notifySuccess(localActivityContext, message, notifyHeader)
            }
            false
        })

        // The inner catch prints and swallows any failure from barcode generation. The finally
        // block always fills the number text and link, even when generation throws.
        try {
            try {

                if (configModel.isBarcodeEnable) {
                    // A null loyalty number is encoded as an empty string rather than skipping
                    // generation.
                    val docNum = loyaltyNumber() ?: ""
                    // Generate barcode of the configured type
                    val bitmap = GenerateBarcode.generate(docNum,
                            configModel.getBarcodeType() ?: "", width, 250)

                    if (bitmap != null) {
                        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.setImageBitmap(bitmap)
                        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.VISIBLE
                    } else {
                        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.GONE
                    }
                } else {
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcode.visibility = View.GONE
                }

            } catch (iax: Exception) {
                iax.printStackTrace()

            }
        } finally {
            val barcodeNumberTextView: TextView =
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogBarcodeNumber
            // INVISIBLE keeps the number's space in the layout, so the barcode panel does not
            // shift when the number is disabled.
            if (configModel.isLoyaltyNumberEnable) {
                barcodeNumberTextView.visibility = View.VISIBLE
                // getCustomer() must be non-null when the number is enabled. This code is outside
                // the inner catch, so an exception here leaves loadUserView.
                barcodeNumberTextView.text = getCustomer()!!.loyaltyBarcodeNumber
            } else {
                barcodeNumberTextView.visibility = View.INVISIBLE
            }

            val barcodeLink: TextView = rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink
            barcodeLink.text = configModel.school_rewards_link
            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogLink.setOnClickListener(this)
        }


        // Scrolling the list downward (dy > 0) collapses the barcode panel and resets the toggle
        // label, giving the club list more room.
        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    //Scroll Down
                    if (rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility == View.VISIBLE) {
                        rewardsLayoutBinding.rewardsFragmentExpandText.text = localActivityContext.resources.getString(R.string.show_barcode)
                        rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.GONE
                    }
                }
            }
        })

        // This is a case-insensitive substring test against the comma-joined list. "qr" and "code
        // 128" match, and so does any fragment of a name, such as "code". Types that do not match
        // hide the wallet button but keep its space.
        if ("PDF 417,Aztec,QR,Code 128,UPC_A,EAN_13,Code 39".lowercase(Locale.ROOT)
                        .contains(configModel.getBarcodeType().lowercase(Locale.ROOT))) {
            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.setOnClickListener(this)
        } else {
            rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.loyaltyProgramDialogWalletButton.visibility = View.INVISIBLE
        }

        // Turns the loader on before the clubs request. It is turned off in loadClubs, showSchools
        // or onClubsRefreshed.
        rewardsLayoutBinding.setLoaderOn(true)

        fetchClubsAPICall()
    }

    /**
     * Issues one schools request for each school-type club that can be enrolled and is enrolled.
     * With two such clubs, two requests are made.
     */
    private fun fetchSchools() {
        for (loyaltyClubModel in loyaltyClubArrayList!!) {
            if (loyaltyClubModel.getIndicatorType() == IndicatorType.SCHOOL) {
                if (loyaltyClubModel.canEnroll && loyaltyClubModel.enrollmentStatus) {
                    fetchSchoolsAPICall()
                }
            }
        }
    }

    /**
     * Returns the school value of the first enrolled, enrollable school-type club, or null when
     * there is none.
     */
    private fun getSchoolValue(): SchoolValueModel? {
        for (loyaltyClubModel in loyaltyClubArrayList!!) {
            if (loyaltyClubModel.getIndicatorType() == IndicatorType.SCHOOL) {
                if (loyaltyClubModel.canEnroll && loyaltyClubModel.enrollmentStatus) {
                    return loyaltyClubModel.schoolValueModel
                }
            }
        }
        return null
    }

    private fun onClickListener() {
        rewardsLayoutBinding.rewardDialogClose.setOnClickListener(this)
        rewardsLayoutBinding.tvFragmentRewardsSignUpLink.setOnClickListener(this)
    }

    /**
     * Called from the schools observer and hides the loader; a null list is stored as is.
     */
    fun showSchools(schoolValues: ArrayList<SchoolValueModel>?) {
        this.schoolValues = schoolValues
        rewardsLayoutBinding.setLoaderOn(false)
    }

    /**
     * Observers run on the main thread, so runOnUiThread executes the body inline and the catch
     * and finally cover it. If this is called from another thread, the body is posted and finally
     * hides the loader before it runs.
     */
    fun loadClubs(loyaltyClubs: ArrayList<LoyaltyClubModel>?) {
        try {
            localActivityContext.runOnUiThread {

                if (loyaltyClubs != null && loyaltyClubs.size > 0) {
                    // The field holds a copy; the adapter below receives the original list, so the
                    // two are separate lists.
                    loyaltyClubArrayList = ArrayList(loyaltyClubs)

                    // Schools are requested only while none are held, meaning schoolValues is null
                    // or empty; a loaded list is reused across club reloads.
                    if (schoolValues != null) {
                        if (schoolValues!!.size <= 0) {
                            fetchSchools()
                        }
                    } else {
                        fetchSchools()
                    }

                    // Each call builds a new adapter and layout manager, replacing whatever the
                    // list showed before.
                    clubsListAdapter = ClubsListAdapter(localActivityContext, requireActivity(), loyaltyClubs, this)
                    val linearLayoutManager = LinearLayoutManager(localContext, LinearLayoutManager.VERTICAL, false)
                    rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.layoutManager = linearLayoutManager
                    val itemDecoration = ItemOffsetDecoration(localContext, R.dimen.zero_dp)
                    rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.addItemDecoration(itemDecoration)
                    rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.adapter = clubsListAdapter
                    rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollBarSize = 0


                    // getChildAt indexes views that are already laid out, not adapter positions.
                    // Right after a new adapter is set it can return null, and then nothing is
                    // posted.
                    if (lastClickedPosition <= loyaltyClubs.size) {
                        val lastVisibleChild: View? = rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.getChildAt(lastClickedPosition)
                        if (lastVisibleChild != null) {
                            rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                                rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.scrollTo(lastVisibleChild.bottom, 0)
                            }
                        }
                    } else {
                        // scroll back to the first item
                        rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.post {
                            rewardsLayoutBinding.recycleViewVerticalLayoutInclude.recycleViewVertical.smoothScrollToPosition(0)
                        }
                    }

                } else {
                    // With no clubs, an empty list replaces null so the school loops iterate
                    // nothing, and the barcode panel is expanded because there is no list to show.
                    loyaltyClubArrayList = ArrayList()

                    rewardsLayoutBinding.rewardsFragmentExpandText.text = localActivityContext.resources.getString(R.string.hide_barcode)
                    rewardsLayoutBinding.loyaltyBarcodeDataLayoutInclude.llLoyaltyBarcodeData.visibility = View.VISIBLE
                }
            }
        } catch (ie: Exception) {
            ie.printStackTrace()
        } finally {
            rewardsLayoutBinding.setLoaderOn(false)
        }
    }

    /**
     * ViewModelProvider returns the same LoyaltyViewModel instance for this fragment on every
     * call, so the school, club and enrollment requests share one view model.
     */
    private fun fetchSchoolsAPICall() {
        val loyaltyViewModelFactory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val fetchSchoolVM = ViewModelProvider(this, (loyaltyViewModelFactory)).get(LoyaltyViewModel::class.java)
        fetchSchoolVM.getFetchSchoolVMProcess("Beneficiary", "1")
        observeViewModelFetchScools(fetchSchoolVM)
    }

    private fun observeViewModelFetchScools(fetchSchoolsVM: LoyaltyViewModel) {
        // Only successful responses with STATUS_OK are acted on; any other response leaves
        // schoolValues and the loader unchanged.
        fetchSchoolsVM.observable?.observe(this, { genericModelObjectBaseApiResponse ->
            if (genericModelObjectBaseApiResponse != null && genericModelObjectBaseApiResponse.isSuccessful) {
                if (genericModelObjectBaseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    val map = genericModelObjectBaseApiResponse.data
                    // On success, data is dereferenced with !!, so a successful response must
                    // carry a body.
                    if (map!!.has("clubValueList")) {
                        val jsonArray = map.getAsJsonArray("clubValueList").toString()
                        // The JSON array is serialised back to text and parsed into
                        // SchoolValueModel objects by BaseApiResponse.getResponseArray.
                        val schoolsList = BaseApiResponse.getResponseArray(jsonArray, SchoolValueModel::class.java)
                        showSchools(schoolsList)
                    } else {
                        showSchools(null)
                    }
                }
            }
        })
    }

    /**
     * loyaltyNumber()!! throws for a null number, so this must only run for users with a loyalty
     * number; the store id is sent as its string form.
     */
    private fun fetchClubsAPICall() {
        val loyaltyViewModelFactory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val fetchClubsVM = ViewModelProvider(this, (loyaltyViewModelFactory)).get(LoyaltyViewModel::class.java)
        fetchClubsVM.getFetchClubsVMProcess(loyaltyNumber()!!, getBrowseStoreId().toString())
        observeViewModelFetchClubs(fetchClubsVM)
    }

    private fun observeViewModelFetchClubs(fetchClubsVM: LoyaltyViewModel) {
        fetchClubsVM.observable?.observe(this, { genericModelObjectBaseApiResponse ->
            if (genericModelObjectBaseApiResponse != null && genericModelObjectBaseApiResponse.isSuccessful) {
                if (genericModelObjectBaseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    // Reads loyaltyClubList from the response body, re-serialises it and parses it
                    // into LoyaltyClubModel objects for loadClubs.
                    val jsonArray = genericModelObjectBaseApiResponse.data!!.getAsJsonArray("loyaltyClubList").toString()
                    val loyaltyClubList = BaseApiResponse.getResponseArray(jsonArray, LoyaltyClubModel::class.java)
                    loadClubs(loyaltyClubList)
                }
            }
        })
    }

    /**
     * Sends an empty body with the loyalty number, the store id and the toggle state string
     * computed by the adapter.
     */
    private fun putEnrollMemberClubsAPICall(clubListToggle: String) {
        val loyaltyViewModelFactory: LoyaltyViewModel.Factory = LoyaltyViewModel.Factory(localActivityContext.application)
        val enrollMemberClubsVM = ViewModelProvider(this, (loyaltyViewModelFactory)).get(LoyaltyViewModel::class.java)
        enrollMemberClubsVM.putEnrollMemberClubsVMProcess(WeldevikClients.EMPTY_BODY, loyaltyNumber()!!, getBrowseStoreId().toString(), clubListToggle)
        observeViewModelPutEnrollMember(enrollMemberClubsVM)
    }

    private fun observeViewModelPutEnrollMember(putEnrolMemberVM: LoyaltyViewModel) {
        // After a successful toggle, schools are refreshed; after any other non-null response,
        // clubs are refetched so the list reflects the server state again.
        putEnrolMemberVM.observable?.observe(this, { genericModelObjectBaseApiResponse ->
            if (genericModelObjectBaseApiResponse != null) {
                if (genericModelObjectBaseApiResponse.isSuccessful && genericModelObjectBaseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    fetchSchoolsAPICall()
                } else {
                    fetchClubsAPICall()
                }
            }
        })
    }

    /**
     * Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed,
     * unlike the other observers, which are tied to the fragment.
     */
    private fun postGenerateLoyaltyObjAPICall() {
        val generateLoyaltyTask = LoyaltyTask.postGenerateLoyaltyObjAPICall(requireActivity())
        generateLoyaltyTask.observable.observe(viewLifecycleOwner) { genericModelObjectBaseApiResponse ->
            if (genericModelObjectBaseApiResponse != null && genericModelObjectBaseApiResponse.isSuccessful) {
                if (genericModelObjectBaseApiResponse.statusCode == ConstantsValues.STATUS_OK) {
                    // A missing androidLoyaltyObject field leaves jwt null, and loadView then
                    // requests it again on its next run.
                    jwt = genericModelObjectBaseApiResponse.data?.get("androidLoyaltyObject")?.asString
                    // Records which loyalty number the token belongs to, for the ownership check
                    // in loadView.
                    jwtOwner = loyaltyNumber()
                }
            }
        }
    }

    /**
     * Handles taps on a row's toggle or on its change-school view; other views are ignored.
     */
    override fun onClubClicked(view: View?, position: Int, loyaltyClub: LoyaltyClubModel?) {
        if (view != null && view.id == R.id.rewards_item_toggle) {
            // The position is stored before the request so the next loadClubs can scroll back near
            // the tapped row.
            lastClickedPosition = position
            if (clubsListAdapter != null) {
                rewardsLayoutBinding.setLoaderOn(true)
                // The adapter produces the new toggle state, and the loader stays on until the
                // enrollment observer triggers a schools or clubs reload.
                val stateToPass: String = clubsListAdapter!!.onClubToggled()
                putEnrollMemberClubsAPICall(stateToPass)
            }
        }

        if (view != null && view.id == R.id.rewards_item_school_change) {

            // For change-school taps, loyaltyClub must be non-null. Counter-type clubs open fuel
            // details instead of the school picker.
            if (loyaltyClub!!.getIndicatorType() == IndicatorType.COUNTER) {
                FuelDetailsDialogFragment.getInstance(loyaltyClub).show(childFragmentManager, null)
            } else {
                // The picker opens only when schools are loaded and an enrolled school club
                // exists. Otherwise schools are requested, and the picker appears on a later tap.
                if (schoolValues != null && getSchoolValue() != null) {
                    val schoolDialogFragment: SchoolDialogFragment = SchoolDialogFragment.getInstance(schoolValues, getSchoolValue()!!.value, object : DialogDismissListener {
                        override fun openDetails(product: ProductModel, productType: ProductType) {

                        }

                        override fun dismissed(returnData: Any?) {
                            // returnData must be a Boolean, because the cast throws for null or
                            // any other type. True means the school changed, so clubs are
                            // reloaded.
                            val isChanged = returnData as Boolean
                            if (isChanged) {
                                if (isChanged) {
                                    rewardsLayoutBinding.setLoaderOn(true)
                                    fetchClubsAPICall()
                                }
                            }
                        }

                        override fun openCoupons(couponsList: ArrayList<ProductModel>) {}
                    })
                    if (!schoolDialogFragment.isVisible) {
                        schoolDialogFragment.show(childFragmentManager, simpleName)
                    }
                } else {
                    fetchSchoolsAPICall()
                }
            }
        }
    }

    /**
     * Stores a copy of the refreshed clubs and redraws the list; clubsListAdapter must already
     * exist from a prior loadClubs.
     */
    override fun onClubsRefreshed(loyaltyClubs: ArrayList<LoyaltyClubModel>) {
        loyaltyClubArrayList = ArrayList(loyaltyClubs)
        localActivityContext.runOnUiThread {
            clubsListAdapter!!.notifyDataSetChanged()
            rewardsLayoutBinding.setLoaderOn(false)
        }
    }

    /**
     * Only a regained connection triggers work; losing the connection changes nothing on screen.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            initView()
        }
    }
}
