/*
 * Shows a web page whose address is passed in the fragment arguments, or a generic error panel
 * when no address is present. newInstance stores the address under the "url" key, and onCreateView
 * reads it back after inflating the binding. With an address, the loader is switched on and
 * loadWebView configures the WebView and installs a client that switches the loader off again.
 * onAttach runs before onCreateView, so localContext is already set when loadError reads its
 * string resource.
 */
package com.weldevik.modules.product

import android.app.Activity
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
import androidx.fragment.app.Fragment
import com.weldevik.R
import com.weldevik.databinding.FragmentFindItMapBinding

class FindItMapFragment : Fragment() {
    // View Binding
    private lateinit var binding: FragmentFindItMapBinding

    // Activity context
    private var localActivityContext: Activity? = null
    /**
     * Assigned in onAttach; reading it before attach throws because it is lateinit.
     */
    private lateinit var localContext: Context

    // MISC
    private val simpleName = "FindItMapFragment"

    private fun loadWebView(urlData: String) {
        // A 1 percent initial scale, together with useWideViewPort and loadWithOverviewMode, lets
        // the page open zoomed out to the view width.
        binding.wvWebView.setInitialScale(1)
        // Every load goes to the network, so the page is never shown from cache.
        binding.wvWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wvWebView.settings.blockNetworkImage = false
        binding.wvWebView.settings.loadsImagesAutomatically = true
        binding.wvWebView.settings.setGeolocationEnabled(false)
        binding.wvWebView.settings.setNeedInitialFocus(false)
        binding.wvWebView.settings.javaScriptEnabled = true
        binding.wvWebView.settings.domStorageEnabled = true
        binding.wvWebView.settings.useWideViewPort = true
        binding.wvWebView.settings.loadWithOverviewMode = true
        binding.wvWebView.settings.setBuiltInZoomControls(true)
        binding.wvWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.setLoaderOn(false)
            }

            // Only the loader is cleared here; the WebView stays visible and loadError is not
            // called.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                binding.setLoaderOn(false)
            }
        }
        binding.wvWebView.loadUrl(urlData)
        // The WebView is shown and the error panel hidden straight away, not once the page
        // finishes.
        binding.wvWebView.visibility = View.VISIBLE
        binding.errorContainer.globalBasicErrorContent.visibility = View.GONE
    }

    private fun loadError() {
        binding.errorContainer.globalBasicErrorIcon.visibility = View.GONE
        binding.errorContainer.globalBasicErrorText.text = localContext.resources.getString(R.string.something_went_wrong)
        binding.errorContainer.globalBasicErrorContent.visibility = View.VISIBLE
        binding.wvWebView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        localContext = context
        // Throws ClassCastException if the host context is not an Activity.
        localActivityContext = context as Activity
    }

    companion object {
        fun newInstance(urlData: String): FindItMapFragment {
            val args = Bundle()
            args.putString("url", urlData)
            val fragment = FindItMapFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentFindItMapBinding.inflate(inflater, container, false)
        val url = arguments?.getString("url")
        url?.let {
            binding.setLoaderOn(true)
            loadWebView(it)
        } ?: run {
            loadError()
        }
        return binding.root
    }
}
