/*
 * Hosts the onboarding preference screens in a full-screen, portrait-only activity. On first
 * creation it clears the merchandise category and household age group data in
 * UserPrefDataSingleton, then adds the department fragment as the root screen. Child screens
 * arrive through setFragment, and each one is stacked in the container and on the back stack. Back
 * presses pop those screens until only the root is left. From there a second press within three
 * seconds closes the whole task.
 */
package com.weldevik.modules.login

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.weldevik.R
import com.weldevik.databinding.ActivityOnBoardingUserPrefBinding
import com.weldevik.dialogs.ToastResponse

class OnBoardingUserPrefActivity : AppCompatActivity(), View.OnClickListener, OnboardingInterface {

    /**
     * Set in initView on every creation and never cleared.
     */
    private var binding: ActivityOnBoardingUserPrefBinding? = null
    /**
     * True only during the three-second window after the first back press on the root screen; the
     * delayed handler resets it.
     */
    private var doubleBackPressed = false

    private fun initView() {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_on_boarding_user_pref
        )
        // API 30 and above hide the status bar through the insets controller; older versions use
        // the fullscreen window flag for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Setting Screen Portrait Orientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // A recreated activity restores its fragments with their tags, so this check stops it from
        // adding a second root screen and from wiping preferences the user has already chosen.
        if (supportFragmentManager.findFragmentByTag("fragment_user_pref") == null) {
            UserPrefDataSingleton.setMerchandiseCategoryIds(null)
            UserPrefDataSingleton.setHouseholdAgeGroupCounts(null)
            setFragment(OnBoardingDepartmentFragment(), "fragment_user_pref")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onBackPressed() {
        // The root fragment was itself added to the back stack, so one entry remains when only the
        // root is showing; popping it would leave the container empty.
        if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack()
        else {
            if (doubleBackPressed) {
                // Finishes this activity and those below it in the same task affinity.
                ActivityCompat.finishAffinity(this)
                super.onBackPressed()
            } else {
                doubleBackPressed = true
                runOnUiThread {
                    ToastResponse.shortToast(applicationContext.resources.getString(R.string.double_back_pressed_warning), applicationContext);
                }
                // Second back press must follow within three seconds to exit
                Handler(Looper.myLooper()!!).postDelayed({ doubleBackPressed = false }, 3000)
            }
        }
    }

    /**
     * Uses add, not replace, so earlier screens stay in the container under the new one.
     * commitAllowingStateLoss commits even after state is saved, but then the transaction can be
     * lost on restore. A null fragment throws at the non-null assertion.
     */
    override fun setFragment(fragment: Fragment?, tag: String?) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.fr_container, fragment!!, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun toolbarComponent(backArrow: Boolean, skip: Boolean, progressValue: Int) {
    }

    override fun onClick(v: View?) {
    }
}
