/*
 * Keeps one shared loading flag in a single instance reached through instance; reads return
 * whatever was last set.
 */
package com.weldevik.base

class LoaderStatus {
    private var loading: Boolean = false

    fun getLoaderStatus(): Boolean {
        return loading
    }

    fun setLoaderStatus(loading: Boolean) {
        this.loading = loading
    }

    companion object {
        private val loaderStatus = LoaderStatus()

        val instance: LoaderStatus
            get() = loaderStatus
    }
}
