/*
 * Runs the splash screen: it shows a white-label branded screen, collects any deep-link or launch
 * payload, and then sends the user to login or the main screen. onStart reads the app
 * configuration and hands it to SplashViewImpl; the SplashView overrides below then build the
 * background, footer, title, icon and progress bar. Meanwhile the Branch session callback and the
 * launch intent extras write a JSON payload into the shared data bundle under "pay_load". When the
 * icon animation ends, or a fixed delay passes, animationEnded reads that bundle, picks the next
 * activity and finishes the splash.
 */
package com.weldevik

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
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
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.weldevik.base.BaseActivity
import com.weldevik.databinding.ActivitySplashBinding
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.modules.login.LoginActivity
import com.weldevik.storage.preferences.AppPreferences
import com.weldevik.tasks.InboxMessageTask
import com.weldevik.tasks.StoreTask
import com.weldevik.utils.ConfigurationOperations
import com.weldevik.utils.GoogleUtils
import com.weldevik.utils.NotifyUser
import com.blurview.BlurView
import com.blurview.RenderScriptBlur
import com.google.gson.JsonObject

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the SplashView that SplashViewImpl is built with, and as the SplashAnimationListener
 * that SplashAnimationUpdater reports to, so both drawing and the end-of-splash signal arrive on
 * this instance.
 */
class ActivitySplash : BaseActivity(), SplashView, SplashAnimationListener {

    /**
     * Set in onCreate; if an exception stops onCreate before this assignment, the first access in
     * onStart throws and is caught by that method's catch.
     */
    private lateinit var splashViewImpl: SplashViewImpl
    private var splashBinding: ActivitySplashBinding? = null
    private val simpleName = ActivitySplash::class.java.simpleName
    /**
     * Holds the payload to forward under "pay_load"; most branches replace it with a fresh Bundle,
     * so keys from an earlier write are dropped.
     */
    private var data = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            splashBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
            splashViewImpl = SplashViewImpl(this, this)
            // On API 30 and later the status bar is hidden through the insets controller; older
            // versions use the fullscreen window flag instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.insetsController?.hide(WindowInsets.Type.statusBars())

            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger.e(simpleName, exception.printStackTrace().toString())
        }
        // Preferences are initialized outside the try, so the address-update flag is still saved
        // even if layout setup failed.
        AppPreferences.initialize(this)
        AppPreferences.save("isShowAddressUpdateInfoPopup",true)
    }

    /**
     * onStart runs each time the activity becomes visible, so the configuration push and the
     * Branch session start repeat on every return to this screen.
     */
    override fun onStart() {
        super.onStart()
        try {
            // Every visual setting below comes from this white-label configuration; SplashViewImpl
            // receives only the single field each call needs, except setAppText, which gets the
            // whole object.
            val appsConfiguration = ConfigurationOperations.whiteLabelConfig(applicationContext)
            splashViewImpl.setVendorFooter(appsConfiguration.vendorFooter)
            splashViewImpl.setSplashImage()
            splashViewImpl.setAppText(appsConfiguration)
            splashViewImpl.setAppIcon(appsConfiguration.isIconVisible)
            splashViewImpl.setProgressBar(appsConfiguration.isProgressVisible)
            // The session is started with the launching intent's URI, and the callback fills data
            // from the link parameters.
            val branch = Branch.getInstance()
            branch.initSession({ referringParams: JSONObject?, error: BranchError? ->
                var referringParams = referringParams
                // Payloads are stored only when Branch reports no error and a customer is saved;
                // otherwise nothing is written and the error is only logged.
                if (error == null) {
                    // params are the deep linked params associated with the link that the user clicked before showing up
                    try {
                        if (AppPreferences.contains("customerId") && AppPreferences.getCustomer() != null) {
                            Logger.d(simpleName, "BRANCH data Received:\n$referringParams")
                            // The branches below follow the "loc-key" value, matched ignoring
                            // case, and most also require a second key. For example,
                            // {"loc-key":"ShareList","savedlistid":"7"} is stored, while the same
                            // object without "savedlistid" leaves data unchanged.
                            if (referringParams != null && referringParams.has("loc-key")) {
                                if (referringParams.getString("loc-key")
                                        .equals("sharelist", true)
                                ) {
                                    // The lowercase call turns the lookup key into "savedlistid",
                                    // so only the all-lowercase key name matches; the coupon and
                                    // recipe checks below work the same way.
                                    if (referringParams.has("savedListId".lowercase(Locale.ROOT))) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT7", true)
                                ) {
                                    if (referringParams.has("UPC")) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT4", true)
                                ) {
                                    if (referringParams.has("UPC")) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT10", true)
                                ) {
                                    // Unlike the other branches, this one writes into the existing
                                    // bundle instead of a new one, so other keys already in data
                                    // stay.
                                    data.putString(
                                        "pay_load",
                                        referringParams.toString()
                                    )
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT11", true)
                                ) {
                                    if (referringParams.has("couponId".lowercase(Locale.ROOT))) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT12", true)
                                ) {
                                    if (referringParams.has("couponId".lowercase(Locale.ROOT))) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else if (referringParams.getString("loc-key")
                                        .equals("BZIALERT15", true)
                                ) {
                                    if (referringParams.has("recipeId".lowercase(Locale.ROOT))) {
                                        data = Bundle()
                                        data.putString(
                                            "pay_load",
                                            referringParams.toString()
                                        )
                                    }
                                } else {
                                    // Any other "loc-key" value is forwarded as is, with no extra
                                    // key required.
                                    data = Bundle()
                                    data.putString("pay_load", referringParams.toString())
                                }
                                Logger.e(simpleName, "Splash: $data")
                            } else if (referringParams != null && referringParams.has("WeldevikShopper")) {
                                val data = referringParams.getString("WeldevikShopper")
                                // Removing every backslash turns an escaped string such as
                                // {\"Launch\":\"X\"} into parseable JSON; invalid JSON throws
                                // JSONException, which the catch below logs.
                                referringParams = JSONObject(data.replace(Regex("\\\\"), ""))
                                Logger.e(simpleName, "Splash : object$referringParams")
                                // Copies "Launch" into "loc-key", so {"Launch":"X"} becomes
                                // {"Launch":"X","loc-key":"X"} and the next screen can read it
                                // like the other payloads.
                                referringParams.put("loc-key", referringParams.getString("Launch"))
                                this.data.putString("pay_load", referringParams.toString())
                            }
                        }
                    } catch (e: JSONException) {
                        Logger.e(simpleName, "JSONException: " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    Logger.e(
                        simpleName, ("BRANCH IO SDK" + error.message).trimIndent()
                    )
                }
            }, intent.data, this)

            // A "loc-key" extra on the launching intent gives a second source. For a logged-in
            // user it is wrapped as {"loc-key":value} and stored; otherwise only an error message
            // is shown.
            if (intent.extras != null && intent.hasExtra("loc-key")) {
                if (AppPreferences.contains("customerId") && AppPreferences.getCustomer() != null) {
                    val payload = JsonObject()
                    payload.addProperty("loc-key", intent.extras!!.getString("loc-key"))
                    // This uses putString on the current bundle, so it replaces only "pay_load".
                    // Because data is read only when animationEnded runs, the payload written last
                    // before that moment is the one forwarded.
                    data.putString("pay_load", payload.toString())
                } else {
                    NotifyUser.notifyError(this@ActivitySplash, "User not Logged in", null)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * The coroutine runs on the IO dispatcher and fetches an identifier only while the stored one
     * is empty, so after the first successful save it does nothing.
     */
    override fun onResume() {
        super.onResume()
        coroutineScope.launch {
            if (AppPreferences.getIdentifier().isEmpty()) {
                AppPreferences.initialize(applicationContext)
                AppPreferences.saveIdentifier(GoogleUtils.getIdentifier(this@ActivitySplash) ?: "")
                Logger.d(simpleName, GoogleUtils.getIdentifier(this@ActivitySplash) ?: "")
            }
        }
        if ((ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) &&
            (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            return
        }

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Property initializers run during construction in the order they are declared, so this job
     * and the scope exist before onResume first uses them, even though they are written below it.
     */
    private val parentJob = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + parentJob)


    /**
     * The background image is always shown center-cropped; the blur layer on top is set up only
     * when the configuration makes the icon visible, and is removed from layout otherwise.
     */
    override fun setBackgroundImage(backgroundImage: Bitmap) {
        val backgroundImageView = findViewById<ImageView>(R.id.splash_background)!!
        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        backgroundImageView.setImageBitmap(backgroundImage)

        val mBlurBackgroundImageView = findViewById<BlurView>(R.id.splash_blur_layout)!!
        val configuration = Configuration.instance
        // The !! throws if Configuration.instance or its config is null, so the configuration must
        // be loaded before this callback runs.
        if (configuration?.config!!.isIconVisible) {
            val radius = 20f
            val decorView = window.decorView
            // ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
            val rootView = findViewById<ViewGroup>(R.id.splash_activity_root_view)
            // Set drawable to draw in the beginning of each blurred frame (Optional).
            // Can be used in case your layout has a lot of transparent space and your content
            // gets a too low alpha value after blur is applied.
            val windowBackground = decorView.background // optional

            // Blurs the content of the root view behind the BlurView, clears each frame with the
            // window background, and keeps updating automatically with no color overlay.
            mBlurBackgroundImageView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(this))
                .setBlurRadius(radius)
                .setBlurAutoUpdate(true)
                .setOverlayColor(Color.TRANSPARENT)
                .setHasFixedTransformationMatrix(true) // Or false if it's used in RecyclerView
        } else {
            mBlurBackgroundImageView.visibility = View.GONE
        }
    }

    override fun setFooter(isVisible: Boolean) {
        val footerLayout = findViewById<RelativeLayout>(R.id.splash_footer)!!
        if (isVisible) {
            footerLayout.setBackgroundColor(Color.TRANSPARENT)
            footerLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the footer's space in the layout, so the centered
            // content does not shift.
            footerLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Each path ends in animationEnded: through the listener when the animation plays, or after a
     * fixed 1200 ms delay when there is no animation or no icon.
     */
    override fun setCenterIcon(iconVisible: Boolean, animationVisible: Boolean, animationId: Int) {
        if (iconVisible) {
            val appLogo = findViewById<ImageView>(R.id.splash_app_logo)!!
            appLogo.setImageResource(R.drawable.ic_application_logo_rounded)
            if (animationVisible) {
                // Passes this activity as the listener, so SplashAnimationUpdater signals the end
                // of the animation by calling animationEnded.
                SplashAnimationUpdater.set(this, animationId, this)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ animationEnded() }, 1200)
            }
        } else {
            // With no icon the whole progress layout is removed, so no title text or progress bar
            // is shown either.
            splashBinding?.splashProgressLayout?.visibility = View.GONE

            Handler(Looper.getMainLooper()).postDelayed({ animationEnded() }, 1200)
        }
    }

    /**
     * Nothing happens when isVisible is false; the title views keep their layout defaults.
     */
    override fun setText(textMessage: String?, isVisible: Boolean) {
        if (isVisible) {
            splashBinding?.splashProgressLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.splash_app_name_background
                )
            )
            val appName = findViewById<TextView>(R.id.splash_app_name)!!
            appName.visibility = View.VISIBLE
            appName.text = textMessage
            val appNameTag = findViewById<TextView>(R.id.splash_app_name_tag)!!
            appNameTag.visibility = View.VISIBLE
            val configuration = Configuration.instance
            // The subtitle always comes from the global configuration, not from the textMessage
            // argument.
            appNameTag.text =configuration?.config!!.app_sub_title
        }
    }

    /**
     * Clears the title background set by setText, so when both are called, the later call decides
     * the strip's color.
     */
    override fun setProgress() {
        splashBinding?.splashProgressLayout?.setBackgroundColor(Color.TRANSPARENT)
        val progressBar = findViewById<ProgressBar>(R.id.splash_progress_bar)!!
        progressBar.visibility = View.VISIBLE
        // Moves the bar from 0 to 100 over 10 seconds with deceleration, so it fills quickly at
        // first and then slows; it is not tied to any real loading work.
        val animator: ObjectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
        animator.duration = 10000
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun onPermissionsGranted(requestCode: Int) {
    }

    /**
     * A logged-in user gets a 1000 ms delay for the inbox and store calls before routing. Anyone
     * else goes straight to LoginActivity, with the payload attached when one exists.
     */
    override fun animationEnded() {
        AppPreferences.initialize(this.applicationContext)
        if ((AppPreferences.contains("customerId")) && (AppPreferences.getCustomer() != null)) {
            InboxMessageTask.getMessageCountAPICall(this, simpleName)
            StoreTask.setStoreInfo(this)
            // The routing runs after a fixed 1000 ms delay, so the inbox and store requests
            // started above may still be running when it does.
            Handler(Looper.getMainLooper()).postDelayed({
                var isStore = AppPreferences.getBoolean("store")
                val customerInfo = AppPreferences.getCustomer()!!
                // For a non-guest the stored "store" flag is ignored. For example,
                // homeStoreDefaulted = true gives isStore = false, which sends the user to store
                // selection when the selector is enabled.
                if (!customerInfo.isGuestUser) isStore = !customerInfo.homeStoreDefaulted
                val mIntent: Intent
                val configuration = Configuration.instance
                // The store-selection path passes only the customer id, so any collected payload
                // is not forwarded on this route.
                if (configuration?.config!!.isStoreSelectorEnabled&& !isStore) {
                    mIntent = Intent(applicationContext, LoginActivity::class.java)
                    mIntent.putExtra("customer", customerInfo.customerId)
                } else {
                    mIntent = Intent(applicationContext, MainActivity::class.java)
                    if (data.containsKey("pay_load")) {
                        mIntent.putExtra("pay_load", data.getString("pay_load"))
                    }
                }
                startActivity(mIntent)
                finish()
            }, 1000)
        } else {
            // Unlike the logged-in branch, this route has no delay and does not depend on the
            // store selector.
            val intent = Intent(applicationContext, LoginActivity::class.java)
            if (data.containsKey("pay_load")) {
                intent.putExtra("pay_load", data.getString("pay_load"))
            }
            startActivity(intent)
            finish()
        }
    }

    override fun internetStatusChanged(internetOn: Boolean) {
    }
}
