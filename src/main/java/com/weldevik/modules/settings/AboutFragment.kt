/*
 * Shows the app version and loads the retailer terms page into a WebView, with a loader while the
 * page loads. onAttach keeps the host Activity. onCreateView fills in the version text.
 * onViewCreated turns on the loader when online and picks the fallback message. Each onResume asks
 * AppResourceViewModel for the agreement; the observer saves the terms path to AppPreferences and
 * hands it to loadWeb. WebDetailsViewClient turns the loader off when the page finishes or fails.
 * Tapping the version label four times inside a two-second window calls OneLiners.showSecretToast.
 */
package com.weldevik.modules.settings

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.weldevik.R
import com.weldevik.apicaller.AppResourceViewModel
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.AboutLayoutBinding
import com.weldevik.logger.Logger
import com.weldevik.network.BaseApiResponse
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.variable.OneLiners

class AboutFragment : WeldevikFragment(), View.OnClickListener {
    private val simpleName = "AboutFragment"
    /**
     * Filled in from the agreement response, and stored under the same "appAgreement" key in
     * AppPreferences.
     */
    private var retailerTermsPath: String? = null
    private lateinit var binding: AboutLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Body of the inline HTML shown when there is no terms path; onViewCreated makes sure it is
     * never left empty.
     */
    private var errorMessage = ""
    /**
     * Counts taps on the version label within the current window; secretMessageOn is true while
     * that window is open.
     */
    private var clickCount: Int = 0
    private var secretMessageOn = false

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    /**
     * Sets up the WebView on the UI thread on every call, then loads either the cleaned URL or the
     * inline error page.
     */
    private fun loadWeb(webPagePath: String?) {
        localActivityContext.runOnUiThread {
            binding.webViewLayoutView.apply {
                settings.apply {
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    javaScriptEnabled = true
                    allowContentAccess = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    setAppCacheEnabled(true)
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                setInitialScale(50)
                webViewClient = WebDetailsViewClient()
                isClickable = true
                if (!webPagePath.isNullOrEmpty()) {
                    val pagePath = webPagePath.replace("(?<!http:)//".toRegex(), "/")
                    loadUrl(pagePath)
                } else {
                    // Loads the fallback message as page content, because there is no path to
                    // navigate to.
                    val unformattedHTML = "<html><body>$errorMessage</body</html>"
                    loadData(unformattedHTML, "text/html", "UTF-8")
                }
            }
        }
    }

    /**
     * Both callbacks clear binding.loaderOn, so the loader started in onViewCreated goes away
     * whether the page loads or fails.
     */
    private inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.loaderOn = false
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            binding.loaderOn = false
        }
    }

    /**
     * The ViewModel is scoped to this fragment and built with the application context. This runs
     * on every onResume, so each resume sends the request again and adds an observer.
     */
    private fun getTerms() {
        val appResourceViewModel = ViewModelProvider(
            this,
            AppResourceViewModel.Factory(
                localActivityContext.application
            )
        ).get(AppResourceViewModel::class.java)
        appResourceViewModel.appAgreementConditionVmProcess()
        observeViewModelSetConditions(appResourceViewModel)
    }

    private fun observeViewModelSetConditions(conditionsViewModel: AppResourceViewModel) {
        // The fragment is the lifecycle owner. A null response, a failed response or data without
        // "appAgreement" changes nothing, so the loader stays on.
        conditionsViewModel.observable.observe(this, { baseApiResponse: BaseApiResponse? ->
            if (baseApiResponse != null) {
                if (baseApiResponse.isSuccessful) {
                    val data = baseApiResponse.data!!
                    if (data.has("appAgreement")) {
                        retailerTermsPath =
                            data.getAsJsonObject("appAgreement").get(
                                "retailerTermsPath"
                            ).asString
                        AppPreferences.save("appAgreement", retailerTermsPath)
                        loadWeb(retailerTermsPath)
                    }
                }
            }
        })
    }

    /**
     * Builds two lines, for example the app_version string, then "2.3.1 (57)" from versionName and
     * versionCode. If the package lookup fails, the label keeps its layout text.
     */
    private fun getVersionInfo() {
        try {
            val pInfo =
                localActivityContext.packageManager.getPackageInfo(localActivityContext.packageName, 0)
            val version = pInfo.versionName
            val versionCode = pInfo.versionCode
            val appVersionInfo = String.format(
                "%s\n%s", localActivityContext.resources.getString(R.string.app_version),
                "$version ($versionCode)"
            )
            binding.aboutAppVersion.text = appVersionInfo
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // The host must be an Activity, or this cast throws.
        localActivityContext = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AboutLayoutBinding.inflate(inflater, container, false)
        binding.aboutAppVersion.setOnClickListener(this)
        getVersionInfo()
        val whiteLabelModel = ConfigurationOperations.whiteLabelConfig(localContext)
        // Only when the white-label config enables the V4 menu is the progress bar tinted with
        // primaryColor.
        if (whiteLabelModel.isEnableV4Menu) {
            binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = this.arguments
        // The loader only starts when CheckInternet reports a connection; offline, no loader is
        // shown.
        val checkInternet = CheckInternet.check()
        if (checkInternet) {
            binding.loaderOn = true
        }
        // A "message" argument wins; if it is missing or empty, the web_page_unavailable string is
        // used.
        errorMessage = if (args != null && args.containsKey("message")) {
            args.getString("message")!!
        } else {
            localActivityContext.getString(R.string.web_page_unavailable)
        }
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = localActivityContext.getString(R.string.web_page_unavailable)
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView("About", simpleName)
        getTerms()
        // Resets the tap state so a new visit starts counting from zero.
        clickCount = 0
        secretMessageOn = false
    }

    override fun onClick(v: View?) {
        try {
            when (v!!.id) {
                R.id.about_app_version -> {
                    // The first tap opens a 2000 ms window; when it closes, the count and flag
                    // reset.
                    if (!secretMessageOn) {
                        secretMessageOn = true
                        Handler(Looper.getMainLooper()).postDelayed({
                            secretMessageOn = false
                            clickCount = 0
                        }, 2000)
                    }
                    clickCount++
                    if (clickCount >= 4) {
                        OneLiners.showSecretToast()
                        secretMessageOn = false
                        clickCount = 0
                    }
                    Logger.e(simpleName, "onClick: $clickCount => $secretMessageOn")
                }
            }
        } catch (e: Exception) {
            Logger.e(simpleName, "Exception: " + e.message)
            e.printStackTrace()
        }
    }
}
