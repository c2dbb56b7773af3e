/*
 * Shows a full-screen, slide-in dialog with a store's image, description and opening hours, plus a
 * floor map loaded into a web view. getInstance stores the card and the dismiss callback in
 * companion fields, and initView reads them once the view exists. makeDateFormat parses the hours
 * text into either an ordered day-to-hours map or a single line of text, and createStoreRow turns
 * that into inflated rows. On each resume the map URL is requested from the activity-scoped
 * StoresViewModel, loadWeb shows it, and the loader flag is cleared when the page finishes or
 * fails. The close button, the change-store link, a downward swipe and pausing all dismiss the
 * dialog.
 */
package com.weldevik.modules.settings.store

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.StoresViewModel
import com.weldevik.base.CoreDialogFragment
import com.weldevik.callbacks.DialogDismissCallback
import com.weldevik.logger.Logger
import com.weldevik.databinding.HomeStoreDetailsLayoutBinding
import com.weldevik.models.DashboardModel
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.ui.OnSwipeTouchListener
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.NotifyUser
import com.weldevik.variable.ConstantsValues
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Handles its own close and change-store clicks and the swipes on the main layout, all registered
 * in onClickListener.
 */
class HomeStoreDetailsDialogFragment : CoreDialogFragment(), View.OnClickListener, OnSwipeTouchListener.SwipeListener {
    /**
     * Used as the log tag when a map page fails to load.
     */
    private val simpleName = HomeStoreDetailsDialogFragment::class.java.simpleName

    /**
     * Holds the raw info text; it is also the text shown when the hours cannot be split into day
     * rows.
     */
    private var storeHours: String? = null
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    private lateinit var binding: HomeStoreDetailsLayoutBinding

    /**
     * Stays null unless parsing yields day/hours pairs; createStoreRow uses null to choose the
     * single plain-text row.
     */
    private var linkedHashMapStoreHours: LinkedHashMap<String, String>? = null

    companion object {
        /**
         * These are static, so getInstance must run before the view is created, and each call
         * replaces the values seen by every instance; initView dismisses when the card is null.
         */
        private var innerCard: DashboardModel.InnerCard? = null
        private var dialogDismissCallback: DialogDismissCallback? = null
        fun getInstance(innerCard: DashboardModel.InnerCard, dialogDismissCallback: DialogDismissCallback): HomeStoreDetailsDialogFragment {
            this.innerCard = innerCard
            this.dialogDismissCallback = dialogDismissCallback
            return HomeStoreDetailsDialogFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host must be an Activity, or this cast throws.
        localActivityContext = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeStoreDetailsLayoutBinding.inflate(inflater, container, false)
        val displayMetrics = resources.displayMetrics
        val heightPx = displayMetrics.heightPixels
        val density = displayMetrics.density
        val heightDp = heightPx / density

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // The top margin is the screen height divided by density, passed to setMargins as pixels;
        // for example, 2400 px at density 3 gives a 800 px margin that pushes the map card down.
        layoutParams.setMargins(0, heightDp.toInt(), 0, 0)

        binding.mcvStoreMapContainer.layoutParams = layoutParams
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClickListener()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val linearLayout = LinearLayout(activity)
        linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Relies on localActivityContext, which onAttach sets before the lifecycle reaches
        // onCreateDialog.
        val dialog = Dialog(localActivityContext, R.style.MyDialog)
        dialog.setContentView(linearLayout)
        dialog.window
        // A transparent window background and a full-screen layout let the inflated layout draw
        // its own card.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.DialogSlideAnimation
        return dialog
    }

    private fun initView() {
        // Preferences are initialised here, before getStoreMapAPICall reads the customer in
        // onResume.
        AppPreferences.initialize(localContext)
        if (innerCard == null) {
            dismiss()
        } else {
            binding.dialogHeaderContainer.dialogFragmentTitle.text = innerCard!!.title
            Glide.with(localActivityContext.applicationContext)
                .load(innerCard!!.url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(binding.homeStoreDetailsDialogImage)
            binding.homeStoreDetailsDialogName.text = innerCard!!.description
            // The loader stays on until the web view finishes or reports an error.
            toggleLoader(true)

            storeHours = innerCard!!.info

            // Must run before createStoreRow, which reads the fields this call sets.
            makeDateFormat(storeHours!!)

            createStoreRow()

            binding.dialogHeaderContainer.dialogFragmentTitle.visibility = View.GONE
        }

        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            TextViewCompat.setCompoundDrawableTintList(binding.homeStoreDetailsDialogChangeStore, ColorStateList.valueOf(ContextCompat.getColor(localContext, R.color.iconColor)))
            binding.homeStoreDetailsDialogChangeStore.setTextColor(ContextCompat.getColor(localContext, R.color.action_link_color))
        }
    }

    private fun onClickListener() {
        binding.homeStoreDetailsMain.setOnTouchListener(OnSwipeTouchListener(localActivityContext.applicationContext, this))
        binding.homeStoreDetailsDialogChangeStore.setOnClickListener(this)
        binding.dialogHeaderContainer.dialogFragmentClose.setOnClickListener(this)
    }

    // Entries are "day|hours" pairs separated by commas; anything else is shown as plain text
    private fun makeDateFormat(storeHourDates: String) {
        try {
            if (storeHourDates.contains(",")) {
                val storeHourDatesList = storeHourDates.split(",")
                // When both separators are present, every comma piece must hold a pipe;
                // "Mon|9-5,Tue|10-6" gives Mon→9-5 and then Tue→10-6, in that order.
                if (storeHourDates.contains("|")) {
                    linkedHashMapStoreHours = LinkedHashMap<String, String>()
                    for (storeHourDate in storeHourDatesList) {
                        val keyValue = storeHourDate.split("|")
                        // Only the first two pipe parts are kept, and a repeated day overwrites
                        // its hours but keeps its first position; a piece without a pipe throws on
                        // keyValue[1].
                        linkedHashMapStoreHours!!.put(keyValue[0], keyValue[1])
                    }
                } else {
                    // Text with commas but no pipe, such as "Open daily, 9-5", stays as one line.
                    storeHours = storeHourDates
                }
            } else if (storeHourDates.contains("|")) {
                val keyValue = storeHourDates.split("|")
                linkedHashMapStoreHours = LinkedHashMap<String, String>().also { it.put(keyValue[0], keyValue[1]) }
            } else {
                storeHours = storeHourDates
            }
        } catch (e: Exception) {
            // Drops any partly filled map, so createStoreRow falls back to showing the raw text.
            linkedHashMapStoreHours = null
            storeHours = storeHourDates
            e.printStackTrace()
        }
    }

    private fun createStoreRow() {
        if (linkedHashMapStoreHours != null) {
            // Adds one row per day, in insertion order, below any rows already in the container.
            for (key in linkedHashMapStoreHours!!.keys) {
                val layoutInflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                if (layoutInflater != null) {
                    val inflaterView = layoutInflater.inflate(R.layout.store_hours_layout, null)
                    val tv_store_day = inflaterView.findViewById<TextView>(R.id.tv_store_day)!!
                    val tv_store_hours = inflaterView.findViewById<TextView>(R.id.tv_store_hours)!!
                    tv_store_day.text = key
                    tv_store_hours.text = linkedHashMapStoreHours!!.get(key).toString()
                    binding.llStoreHoursMainLayout.addView(inflaterView)
                }
            }
        } else {
            if (storeHours != null) {
                // An empty string adds no row at all.
                if (storeHours!!.isNotEmpty() && storeHours!!.length > 0) {
                    val layoutInflater = localContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                    if (layoutInflater != null) {
                        val inflaterView = layoutInflater.inflate(R.layout.store_hours_layout, null)
                        val tv_store_day = inflaterView.findViewById<TextView>(R.id.tv_store_day)!!
                        val tv_store_hours = inflaterView.findViewById<TextView>(R.id.tv_store_hours)!!
                        tv_store_day.text = storeHours
                        // The whole text goes into the day column, and the hours column is hidden.
                        tv_store_hours.visibility = View.GONE
                        binding.llStoreHoursMainLayout.addView(inflaterView)
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.dialog_fragment_close -> {
                dismiss()
            }
            R.id.home_store_details_dialog_change_store -> {
                dismiss()
                // The callback receives the clicked view after the dialog has been asked to
                // dismiss.
                dialogDismissCallback?.dismissed(v)
            }
        }
    }

    override fun onSwipeRight() {}
    override fun onSwipeLeft() {}
    override fun onSwipeTop() {}
    /**
     * Only a downward swipe closes the dialog; the other directions are ignored.
     */
    override fun onSwipeBottom() {
        dismiss()
    }

    private fun loadWeb(url: String) {
        var webViewUrl = url
        val webSettings: WebSettings = binding.webViewContainer.webViewLayoutView.getSettings()
        // With no cache, each opening fetches the map page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setBlockNetworkImage(false)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setGeolocationEnabled(false)
        webSettings.setNeedInitialFocus(false)
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setBuiltInZoomControls(true)
        binding.webViewContainer.webViewLayoutView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Has the same effect as toggleLoader(false).
                binding.loaderOn = false
            }

            // This overload is called only from API 23 on, and for failed subresources as well as
            // the page, so any such failure replaces the page with the fallback message.
            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                toggleLoader(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Logger.e(simpleName, error.errorCode.toString() + " => " + error.description)
                }
                super.onReceivedError(view, request, error)
                // Loading this fallback fires onPageFinished again, and the loader stays off.
                binding.webViewContainer.webViewLayoutView.loadData("<html><body><b></br></br></br<p style=\"font-size:20px\">&nbsp;&nbsp;&nbsp;Store Map Unavailable</p></b></body></html>", "text/html", "UTF-8")
                binding.webViewContainer.webViewLayoutView.settings.minimumFontSize = 33
            }
        })
        // Collapse duplicate slashes, except the one following "http:"
        webViewUrl = webViewUrl.replace("(?<!https?:)//".toRegex(), "/")
        binding.webViewContainer.webViewLayoutView.loadUrl(webViewUrl)
    }

    override fun onResume() {
        super.onResume()
        // The map is requested again every time the dialog resumes.
        getStoreMapAPICall()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed whenever it pauses, so it is never restored after backgrounding.
        dismissAllowingStateLoss()
    }

    private fun toggleLoader(visible: Boolean) {
        binding.loaderOn = visible
    }

    private fun getStoreMapAPICall() {
        // The ViewModel is scoped to the activity, so this dialog shares it with other users of
        // that activity.
        val storeMapViewModel = ViewModelProvider(requireActivity(), StoresViewModel.Factory(localActivityContext.application)).get(StoresViewModel::class.java)
        // A missing customer or store id is sent as the text "null".
        storeMapViewModel.getStoreMapVMProcess(AppPreferences.getCustomer(localContext)?.browseStoreId.toString())
        // The observer is bound to the view lifecycle; if observable is null, no observer is added
        // and the loader stays on.
        storeMapViewModel.observable?.observe(viewLifecycleOwner) {
            if (it != null) {
                // Both the success flag and STATUS_OK are required; any other response shows the
                // message as an error instead.
                if (it.isSuccessful && it.statusCode == ConstantsValues.STATUS_OK) {
                    // A missing storeFloorMap key gives an empty string, which is still passed to
                    // loadWeb.
                    val storeFloorMap = it.data?.get("storeFloorMap")?.asString.orEmpty()
                    // LiveData delivers on the main thread, so runOnUiThread runs loadWeb
                    // immediately.
                    localActivityContext.runOnUiThread {
                        loadWeb(storeFloorMap)
                    }
                } else {
                    NotifyUser.notifyError(localActivityContext, it.message, notifyHeader)
                }
            }
        }
    }
}
