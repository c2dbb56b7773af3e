package com.weldevik.modules.dashboard

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class DashboardRowGeneratorV4StoreCardViewInlinedRunnableClosure(private val storeBanner: AtomicReference<File?>,
    private val generator: DashboardRowGenerator) : Runnable {

    // Points the shared banner reference at the cached banner image of the browsed store
    override fun run() {
        // With browseStoreId 42 this points at <cacheDir>/42.png. Creating the File does not check
        // that the image exists.
        storeBanner.set(File(generator.activity.cacheDir.absolutePath +"/" + generator.customer.browseStoreId + ".png"))
    }
}
