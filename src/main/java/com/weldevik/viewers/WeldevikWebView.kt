/*
 * Routes page navigations in a WebView. When webViewCallbacks is set, every URL goes to it;
 * otherwise URLs containing "birdziapp" in any letter case go to DeepLinkHandler, and all other
 * URLs load normally. Returning true stops the WebView from loading the URL itself. Load errors
 * are only logged.
 */
package com.weldevik.viewers

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.weldevik.callbacks.WebViewCallbacks
import com.weldevik.logger.Logger
import com.weldevik.utils.DeepLinkHandler
import com.weldevik.variable.ProductSource

import java.util.Locale

class WeldevikWebView(
    private val productSource: ProductSource,
    private val webViewCallbacks: WebViewCallbacks?,
    private val activity: AppCompatActivity,
    private val viewGroup: ViewGroup?
) : WebViewClient() {
    override fun onLoadResource(
        view: WebView,
        url: String
    ) {
        super.onLoadResource(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        // Before API 21 there is no request URL, so this branch reads the view's current URL
        // instead.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            request.url
        } else {
            Uri.parse(view.url)
        }
        if (webViewCallbacks != null) {
            webViewCallbacks.webViewDeepLink(uri.toString())
            return true
        } else if (uri.toString().lowercase(Locale.ROOT).contains("birdziapp")) {
            DeepLinkHandler.performAction(productSource, uri.toString(), activity, null, viewGroup)
            return true
        }
        return false
    }

    /**
     * String overload for older WebView versions; it applies the same routing as the request
     * overload.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        if (webViewCallbacks != null) {
            webViewCallbacks.webViewDeepLink(url)
            return true
        } else if (url.lowercase(Locale.ROOT).contains("birdziapp")) {
            DeepLinkHandler.performAction(productSource, url, activity, null, viewGroup)
            return true
        }
        return false
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        // errorCode and description exist from API 23, so earlier levels log nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.e("WeldevikWebView", error.errorCode.toString() + error.description)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.e("WeldevikWebView",
                """
     onReceivedHttpError:
     ${errorResponse.reasonPhrase}
     """.trimIndent()
            )
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    ) {
        // The default super implementation cancels the request, so a page with a certificate error
        // does not load; the error is then logged.
        super.onReceivedSslError(view, handler, error)
        Logger.e("WeldevikWebView", "onReceivedSslError:\n$error")
    }
}
