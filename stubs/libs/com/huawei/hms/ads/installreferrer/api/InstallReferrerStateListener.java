// Stand-in for the listener type of Huawei's install-referrer API (com.huawei.hms:ads-installreferrer, not served).
// Branch 5.2.0 names it in a class that the JVM's verifier loads when a session starts (Android's runtime does not);
// Branch only uses Huawei's API when its InstallReferrerClient exists, which it does not here.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
