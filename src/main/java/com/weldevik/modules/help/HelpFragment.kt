/*
 * Shows the support page from the white-label config in a WebView, with the activity's loader
 * covering the load. onAttach keeps the context and the MainActivityInterface that onCreateView
 * and loadPage then use. onResume sets the toolbar title and records the screen view. An empty or
 * missing URL shows a local page holding the web_page_unavailable text instead, without the
 * loader.
 */
package com.weldevik.modules.help

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.HelpFragmentLayoutBinding
import com.weldevik.modules.MainActivityInterface
import com.weldevik.utils.ConfigurationOperations

/**
 * Help screen: the retailer's support page
 */
class HelpFragment : WeldevikFragment() {

    private val simpleName = HelpFragment::class.java.simpleName
    private lateinit var mainActivityInterface: MainActivityInterface
    private lateinit var localContext: Context
    private var helpBinding: HelpFragmentLayoutBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage(url: String?) {
        val webView = helpBinding!!.webViewLayoutView
        // JavaScript and DOM storage are turned on for the page. The wide viewport, together with
        // overview mode, scales the page to the view's width.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.loadsImagesAutomatically = true
        // The loader is turned off when the page finishes, or when any resource, whether main
        // frame or sub-resource, reports an error.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                mainActivityInterface.toggleLoader(false, "")
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                mainActivityInterface.toggleLoader(false, "")
            }
        }
        // No loader is shown for the local page, so none needs to be hidden.
        if (url.isNullOrEmpty()) {
            webView.loadData(
                "<html><body>" + localContext.getString(R.string.web_page_unavailable) + "</body></html>",
                "text/html",
                "UTF-8"
            )
        } else {
            mainActivityInterface.toggleLoader(true, "")
            webView.loadUrl(url)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivityInterface = context as MainActivityInterface
        localContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        helpBinding = HelpFragmentLayoutBinding.inflate(inflater, container, false)
        loadPage(ConfigurationOperations.whiteLabelConfig(localContext).support_url)
        return helpBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title comes back when returning to this screen.
        mainActivityInterface.setToolbar(0, 0, R.string.help, false, 0)
        trackScreenView("Help", simpleName)
    }
}
