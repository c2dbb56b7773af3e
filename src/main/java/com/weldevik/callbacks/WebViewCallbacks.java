/*
 * Callbacks from a web view: a deep link to follow, and a dialog closing with an updated flag.
 */
package com.weldevik.callbacks;

public interface WebViewCallbacks {
    void webViewDeepLink(String deepLink);

    void onDialogDismissed(boolean updated);
}
