/*
 * Shows a survey web page in a WebView, or an HTML error page when no survey URL can be loaded.
 * onAttach stores the host, which must be both a MainActivityInterface and an Activity.
 * onCreateView inflates the binding. onViewCreated reads the survey URL from preferences only when
 * online and loads it with the loader shown. WebDetailsViewClient hides the loader once loading
 * finishes or fails. When no URL was read, the text from the "message" argument, or a default
 * string, is rendered instead. onResume sets the toolbar title and records the screen view.
 */
package com.weldevik.modules.webmodules

import android.app.Activity
import android.content.Context
import android.os.Bundle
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

import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.network.CheckInternet
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations

/*
 *
 * Display Webview of Survey
 */
class FragmentSurvey : WeldevikFragment() {

    private val simpleName = FragmentSurvey::class.java.simpleName
    private var mainActivityInterface: MainActivityInterface? = null
    private lateinit var binding: WebViewLayoutBinding
    private lateinit var localContext: Context
    private lateinit var localActivityContext: Activity
    /**
     * Only the error branch of loadWeb reads this, and onViewCreated assigns it before calling
     * loadWeb(null).
     */
    private var errorMessage: String = ""

    /*
             * Display Webview according url
             */
    private fun loadWeb(url: String?) {
        // onViewCreated runs on the UI thread, so this block runs at once rather than being
        // queued.
        localActivityContext.runOnUiThread {
            val webSettings: WebSettings = binding.webViewLayoutView.settings
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            webSettings.javaScriptEnabled = true
            webSettings.allowContentAccess = true
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = true
            webSettings.setAppCacheEnabled(true)
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            binding.webViewLayoutView.setInitialScale(50)
            binding.webViewLayoutView.webViewClient = WebDetailsViewClient()
            binding.webViewLayoutView.isClickable = true
            if (!(TextUtils.isEmpty(url))) {
                val wwwUrl: String = url.toString().replace("(?<!http:)//".toRegex(), "/")
                binding.webViewLayoutView.loadUrl(wwwUrl)
            } else {
                // The error text becomes the whole page body, loaded as UTF-8 HTML data rather
                // than from a URL.
                val html = "<html><body>$errorMessage</body></html>"
                // Loading the HTML code
                binding.webViewLayoutView.loadData(html, "text/html", "UTF-8")
            }
        }
    }

    /*
     * Attaching MainActivity interface to navigate between fragments
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException if the host does not implement MainActivityInterface
        // or is not an Activity.
        mainActivityInterface = context as MainActivityInterface
        localContext = context
        localActivityContext = context as Activity

    }

    /*
     * Creating Fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        // The progress bar is tinted with the primary color only when the white-label config
        // enables this flag.
        if (ConfigurationOperations.whiteLabelConfig(localContext).isEnableV4Menu) {
            binding.globalProgressDialogInclude.coreProgressBar.setIndicatorColor(
                ContextCompat.getColor(
                    localContext,
                    R.color.primaryColor
                )
            )
        }
        return binding.root
    }

    /*
     * Creating Fragment View
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var strSurvey: String? = null
        val bundle = arguments
        // Any exception from the connectivity check or the preference read is printed and
        // swallowed, so the error-page fallback below can still run.
        try {
            if (CheckInternet.check()) {
                // Reading the survey url from preferences
                strSurvey = AppPreferences.get("surveyURL")
                if (!TextUtils.isEmpty(strSurvey)) {
                    // The loader is shown only when a real URL is loaded, because
                    // WebDetailsViewClient is what turns it off.
                    binding.globalProgressDialogInclude.setLoaderOn(true)
                    loadWeb((strSurvey))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // get error message if the url is not available
        errorMessage = if (bundle != null && bundle.containsKey("message") == true) {
            // The !! throws if the "message" key exists but maps to null.
            bundle.getString("message")!!
        } else {
            localActivityContext.getString(R.string.web_page_unavailable)
        }
        // An empty "message" argument also falls back to the default unavailable text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = localActivityContext.getString(R.string.web_page_unavailable)
        }
        // Being offline, having an empty preference, or a read that failed before assignment all
        // end here with the error page.
        if (TextUtils.isEmpty(strSurvey)) {
            loadWeb(null)
        }
    }

    /*
     * Inner class for callback of webviewclient e.g onpage finish or failure
     */
    inner class WebDetailsViewClient : WebViewClient() {

        /*
         * Page load success
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.globalProgressDialogInclude.setLoaderOn(false)
        }

        /*
               * Page load failure
               */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
            // This callback also fires for failing sub-resources, so the loader is hidden even
            // when the main page loads.
            binding.globalProgressDialogInclude.setLoaderOn(false)
        }
    }

    /*
     * Set up the toolbar and track the screen view
     */
    override fun onResume() {
        super.onResume()
        // The !! relies on onAttach having already stored the host.
        mainActivityInterface!!.setToolbar(
            0,
            0,
            R.string.feedback,
            false,
            0
        )
        mainActivityInterface!!.subscribeClick(null)
        // Records the screen as "Survey", tagged with this class's simple name.
        trackScreenView("Survey", simpleName)
    }

}
