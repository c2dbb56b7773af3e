/*
 * Contract LoginActivity implements for navigation by fragment id, progress display and login
 * results.
 */
package com.weldevik.modules.login

import com.weldevik.variable.FragmentId

interface LoginClickListener {
    fun onButtonClicked(fragmentId: FragmentId?)
    fun showProgress(visible: Boolean)
    fun moveNext(message: String?, success: Boolean)
    fun onBoardingConfirmationDialog(message: String?)
}
