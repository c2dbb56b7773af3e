/*
 * Lets onboarding screens ask their host to show a fragment and set toolbar state.
 */
package com.weldevik.modules.login

import androidx.fragment.app.Fragment

interface OnboardingInterface {
    fun setFragment(fragment: Fragment?, tag: String?)
    fun toolbarComponent(backArrow: Boolean, skip: Boolean, progressValue: Int)
}
