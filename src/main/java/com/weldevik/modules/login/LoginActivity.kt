/*
 * Runs the login screen. onCreate hides the status bar and sets a blurred or plain background
 * depending on the white-label company. It then opens the store selector or onboarding fragment
 * through onButtonClicked, which keeps one back-stack entry per fragment index tag. Fragments call
 * back through the LoginClickListener methods; on success, moveNext waits 250 ms and then opens
 * the store selector or starts MainActivity, passing on any "pay_load" extra that onNewIntent
 * saved in data. onResume fetches and saves a device identifier on an IO coroutine when none is
 * stored yet.
 */
package com.weldevik.modules.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.weldevik.Configuration
import com.weldevik.R
import com.weldevik.base.BaseActivity
import com.weldevik.base.LoaderStatus
import com.weldevik.databinding.ActivityLoginBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GetFragmentById
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.ImageResize
import com.weldevik.utils.IntentDataHandler
import com.weldevik.utils.NotifyUser
import com.weldevik.utils.SoftKeyboard
import com.weldevik.variable.ConstantsValues
import com.weldevik.variable.FragmentId
import com.blurview.RenderScriptBlur
import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity(), LoginClickListener {

    private val simpleName = LoginActivity::class.java.simpleName
    private val parentJob = Job()
    /**
     * Coroutines launched here run on the IO dispatcher as children of parentJob.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)
    private lateinit var loginBinding: ActivityLoginBinding
    /**
     * Extras of the latest intent that carried "pay_load"; moveNext reads them to pass the payload
     * on to MainActivity.
     */
    private var data: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_login)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
        }
        // Pans the window to keep the focused field visible instead of resizing the layout when
        // the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val scaledResizeReference = ImageResize.createScaledBitmap(R.drawable.img_global_background, this@LoginActivity)
        setGlobalBackground(scaledResizeReference)
        if (ConfigurationOperations.whiteLabelConfig(this@LoginActivity).companyId() == ConstantsValues.C_ID_TEN_BOX) {
            loginBinding.coreMenuIcon.setImageResource(R.drawable.ic_navigation_logo)
        }
        if (ConfigurationOperations.whiteLabelConfig(this@LoginActivity).isEnableV4Menu) {
            loginBinding.progressBarContainer.coreProgressBar.indicatorColor = ContextCompat.getColor(this@LoginActivity, R.color.primaryColor)
        }
        // A "customer" extra skips onboarding and goes straight to the store selector.
        if (intent.hasExtra("customer")) {
            onButtonClicked(FragmentId.StoreSelectorFragment)
        } else {
            onButtonClicked(FragmentId.OnBoardFragment)
        }
        // The launching intent goes through onNewIntent, so a payload present at cold start is
        // handled the same way as one delivered to a running activity.
        if (intent.hasExtra("pay_load")) {
            onNewIntent(intent)
        }
        // Drops the shared LoginData instance, so the next getInstance call returns one with empty
        // fields.
        LoginData.getInstance().clear()
    }

    @Throws(IllegalStateException::class)
    private fun addFragment(fragment: Fragment, tag: String) {
        val supportFragmentManager = supportFragmentManager
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        // If a fragment with this tag is already on the back stack, popBackStack(tag, 0) removes
        // only the entries above it and returns to it without a new instance. For example, with
        // stack onboarding then login, asking for onboarding again pops login.
        if (existingFragment != null) {
            supportFragmentManager.popBackStack(tag, 0)
        } else {
            fragmentTransaction.replace(R.id.global_fragment_container, fragment, tag)
            fragmentTransaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
            fragmentTransaction.addToBackStack(tag)
        }
        // Commits even after the state has been saved, at the cost of losing the transaction if
        // that saved state is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    private fun setGlobalBackground(backgroundBitmap: Bitmap?) {
        // Requires Configuration and its config to be loaded; otherwise the non-null assertions
        // throw.
        val companyId = Configuration.getInstance()!!.config!!.companyId()
        // These two white-label companies hide the blurred overlay
        if (companyId == ConstantsValues.C_ID_HARPS || companyId == ConstantsValues.C_ID_TEN_BOX) {
            loginBinding.overlayLayout.visibility = View.INVISIBLE
        } else {
            loginBinding.globalBackgroundInclude.globalBackgroundBlurImage.setImageBitmap(backgroundBitmap)
            val decorView = window.decorView
            val rootView = loginBinding.viewGroup
            val windowBackground = decorView.background
            loginBinding.overlayLayout.apply {
                // Blurs the content of rootView at radius 20 and redraws it as that content
                // changes, clearing each frame with the window background.
                setupWith(rootView as ViewGroup)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(RenderScriptBlur(this@LoginActivity))
                    .setBlurRadius(20f)
                    .setBlurAutoUpdate(true)
                    .setOverlayColor(Color.TRANSPARENT)
                    .setHasFixedTransformationMatrix(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            coroutineScope.launch {
                // The identifier is fetched and saved only while the stored one is empty, so later
                // resumes do nothing.
                if (AppPreferences.getIdentifier().isEmpty()) {
                    AppPreferences.initialize(applicationContext)
                    val identifier = GoogleUtils.getIdentifier(this@LoginActivity)!!
                    AppPreferences.saveIdentifier(identifier)
                    Logger.d(simpleName, GoogleUtils.getIdentifier(this@LoginActivity)!!)
                }
            }
        } catch (exception: RuntimeException) {
            exception.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("pay_load")) {
            data = intent.extras
            val intentDataHandler = IntentDataHandler(this)
            // The payload string is parsed as a JSON object and handed to IntentDataHandler
            // together with the fragment manager.
            val jsonObject = Gson().fromJson(intent.getStringExtra("pay_load"), JsonObject::class.java)
            intentDataHandler.triggerAlert(jsonObject, supportFragmentManager, this@LoginActivity)
        }
    }

    override fun onButtonClicked(fragmentId: FragmentId?) {
        // PopBackStack pops the top entry. Any other id is mapped to a fragment tagged with the
        // id's index, so the same screen always reuses the same tag, and a non-null id is
        // required.
        if (fragmentId == FragmentId.PopBackStack) {
            supportFragmentManager.popBackStack()
        } else {
            val fragment = GetFragmentById.get(fragmentId, null)
            addFragment(fragment, fragmentId!!.index.toString())
        }
    }

    /**
     * These callbacks take no action in this activity.
     */
    override fun onBoardingConfirmationDialog(message: String?) {
    }

    override fun onPermissionsGranted(requestCode: Int) {
    }

    /**
     * Shows a success or error notice; only success leads to navigation.
     */
    override fun moveNext(message: String?, success: Boolean) {
        if (success) {
            NotifyUser.notifySuccess(this@LoginActivity, message, null)
            // The next screen is chosen 250 ms after the success notice is posted.
            Handler(Looper.getMainLooper()).postDelayed({
                val storeSelector = AppPreferences.getBoolean("store")
                val config = Configuration.getInstance()!!.config!!
                val isStoreSelectorEnabled = config.isStoreSelectorEnabled
                // With the selector enabled and the "store" preference false, the store selector
                // opens. For example, enabled plus store true goes to MainActivity, and finish()
                // then closes this activity.
                if (isStoreSelectorEnabled && !storeSelector) {
                    onButtonClicked(FragmentId.StoreSelectorFragment)
                } else {
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    // The payload is forwarded only when the saved extras hold a non-null
                    // "pay_load".
                    if (data != null && data!!.containsKey("pay_load")) {
                        data!!["pay_load"]?.let {
                            intent.putExtra("pay_load", data!!.getString("pay_load"))
                        }
                    }
                    startActivity(intent)
                    finish()
                }
            }, 250)
        } else {
            NotifyUser.notifyError(this@LoginActivity, message, null)
        }
    }

    /**
     * Hides the keyboard, then mirrors the loader state into the shared LoaderStatus and the
     * binding's loaderOn.
     */
    override fun showProgress(visible: Boolean) {
        SoftKeyboard.hide(this@LoginActivity)
        LoaderStatus.instance.setLoaderStatus(visible)
        loginBinding.loaderOn = visible
    }

    override fun internetStatusChanged(internetOn: Boolean) {
    }
}
