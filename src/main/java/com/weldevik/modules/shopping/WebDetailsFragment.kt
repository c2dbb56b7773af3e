/*
 * Shows a web page or an error message inside the fragment's WebView, driven by fragment
 * arguments. newInstance packs a URL and an optional message into a Bundle; onCreateView inflates
 * the binding, and onViewCreated then reads the arguments, turns the loader on, picks the error
 * text and calls loadWeb. loadWeb configures the WebView and installs a client that clears the
 * loader flag when the page finishes or fails. It then loads either inline HTML or the cleaned
 * URL.
 */
package com.weldevik.modules.shopping

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.weldevik.R
import com.weldevik.base.WeldevikFragment
import com.weldevik.databinding.WebViewLayoutBinding
import com.weldevik.utils.NotifyUser

class WebDetailsFragment : WeldevikFragment() {
    /**
     * Set in onCreateView; every other member reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: WebViewLayoutBinding
    /**
     * Body text used when no URL is given; onViewCreated overwrites it before loadWeb runs.
     */
    private var errorMessage: String? = ""
    
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWeb(url: String?, view: View) {
        binding.webViewLayoutView.apply {
            // Together with wide viewport and overview mode below, this makes the page open zoomed
            // out to fit its width.
            setInitialScale(1)
            settings.apply {
                // Pages are fetched from the network on each load instead of the cache.
                cacheMode = WebSettings.LOAD_NO_CACHE
                blockNetworkImage = false
                loadsImagesAutomatically = true
                setGeolocationEnabled(false)
                setNeedInitialFocus(false)
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
            }
            // Both callbacks clear loaderOn, so the loader switched on in onViewCreated goes off
            // whether the load succeeds or fails.
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    binding.loaderOn = false
                }
                
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    binding.loaderOn = false
                }
            }
        }
        
        // A null or empty URL shows errorMessage as inline HTML instead of making a request.
        if (url.isNullOrEmpty()) {
            val data = "<html><body>$errorMessage</body</html>"
            binding.webViewLayoutView.loadData(data, "text/html", "UTF-8")
        } else {
            // Collapse doubled slashes, except the one following "http:"
            binding.webViewLayoutView.loadUrl(url.replace("(?<!http:)//".toRegex(), "/"))
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Only the key's presence is checked; newInstance always stores it, even as null, and a
        // null URL then takes the inline-HTML branch in loadWeb.
        if (args != null && args.containsKey("url")) {
            binding.loaderOn = true
            // The "message" key exists only when newInstance got a non-null message; otherwise the
            // string resource is used.
            errorMessage = if (args.containsKey("message"))
                args.getString("message") else requireActivity().getString(R.string.web_page_unavailable)
            loadWeb(args.getString("url"), view)
        } else {
            // Without arguments or a url key, nothing is loaded and the user gets the generic
            // error notice.
            NotifyUser.notifySomethingWrong(requireActivity(), null)
        }
    }
    
    /**
     * Hides the included progress bar and its layout, and clears loaderOn, but only if the bar is
     * currently shown.
     */
    private inner class WebDetailsViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.globalProgressDialogInclude.coreProgressBar?.let {
                if (it.isShown) {
                    it.hide()
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                    it.visibility = View.GONE
                    binding.loaderOn = false
                }
            }
        }
        
        /**
         * Does the same hiding as onPageFinished when a resource fails, after the base handling.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            binding.globalProgressDialogInclude.coreProgressBar?.let {
                if (it.isShown) {
                    binding.globalProgressDialogInclude.coreProgressBarLayout.visibility = View.GONE
                    it.visibility = View.GONE
                    binding.loaderOn = false
                    it.hide()
                }
            }
        }
    }
    
    private inner class WeldevikChromeClient : WebChromeClient() {
        /**
         * Hands progress to the base class unchanged.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }
    
    companion object {
        private const val TAG = "WebDetailsFragment"
        
        /**
         * Leaving out a null message lets onViewCreated fall back to the resource string.
         */
        fun newInstance(url: String?, errorMessage: String?): WebDetailsFragment {
            val fragment = WebDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    if (errorMessage != null) {
                        putString("message", errorMessage)
                    }
                }
            }
            return fragment
        }
        
        /**
         * Scales by display density and truncates; at density 1.5, 1.5 dp gives 2.25, so the
         * result is 2 px.
         */
        fun dp2px(context: Context, dpVal: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpVal,
                context.resources.displayMetrics
            ).toInt()
        }
    }
}
