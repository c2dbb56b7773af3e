/*
 * Plays a video from the "url" intent extra in a MovieView and can shrink it into
 * picture-in-picture. MovieView reports start and stop through movieListener, which rebuilds the
 * PiP actions so the toggle shows pause while playing and play while paused. Each toggle's
 * PendingIntent broadcasts ACTION_MEDIA_CONTROL with a control type. While in PiP, a receiver
 * registered for that action turns the type back into play or pause on the MovieView, and leaving
 * PiP unregisters it. One shared builder carries both the actions and the aspect ratio set in
 * minimize, and landscape switches the window to immersive mode.
 */
package com.weldevik.viewers

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity

import com.weldevik.R
import com.weldevik.logger.Logger
import com.weldevik.modules.MainActivity
import com.weldevik.ui.MovieView
import com.weldevik.ui.MovieView.MovieListener

class VideoViewerActivity : AppCompatActivity() {
    private var movieView: MovieView? = null
    /**
     * Created only on API 26+, where PiP params exist. It is kept and reused, so actions and
     * aspect ratio set at different times end up in one builder.
     */
    private var pictureInPictureParamsBuilder: PictureInPictureParams.Builder? = null
    /**
     * Non-null only while in PiP; it is created on entering PiP and unregistered on leaving.
     */
    private var receiver: BroadcastReceiver? = null
    private var playUrl: String? = null
    private lateinit var pendingIntent: PendingIntent
    private var playTitle: String? = null
    private var pauseTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_viewer)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val intent = intent
        // Without a url extra, onBackPressed sends the user to MainActivity and finishes this
        // activity.
        if (intent != null && intent.hasExtra("url")) {
            playUrl = intent.getStringExtra("url")
            Logger.i("VideoViewerActivity", "Video Playing: $playUrl")
        } else {
            onBackPressed()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        }
        // Labels for the PiP play and pause actions. They must be set before MovieView fires its
        // listener, because updatePictureInPictureActions asserts that the title is non-null.
        playTitle = getString(R.string.play)
        pauseTitle = getString(R.string.pause)
        movieView = findViewById(R.id.movie)
        movieView!!.setVideoSource(playUrl)
        movieView!!.setMovieListener(movieListener)
    }

    override fun onStop() {
        // Pauses before super, so playback stops once the activity is fully hidden.
        movieView!!.pause()
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        // isInPictureInPictureMode exists from API 24. Controls reappear only when the activity
        // returns to a full window, not when it is in PiP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && !isInPictureInPictureMode
        ) {
            movieView!!.showControls()
        }
    }

    public override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        adjustFullScreen(config)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applies the system bar flags each time the window regains focus, so landscape goes
        // back to immersive mode after focus was lost.
        if (hasFocus) {
            val config: Configuration = resources.getConfiguration()
            adjustFullScreen(config)
        }
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Any exception from registering or unregistering is printed, and the callback returns
        // normally.
        try {
            if (isInPictureInPictureMode) {
                receiver = object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent
                    ) {
                        if (ACTION_MEDIA_CONTROL != intent.action) {
                            return
                        }
                        // A missing extra defaults to 0, which matches neither control type, so
                        // such broadcasts are ignored.
                        val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)
                        if (controlType == CONTROL_TYPE_PLAY) {
                            movieView!!.play()
                        } else if (controlType == CONTROL_TYPE_PAUSE) {
                            movieView!!.pause()
                        }
                    }
                }
                registerReceiver(receiver, IntentFilter(ACTION_MEDIA_CONTROL))
            } else {
                unregisterReceiver(receiver)
                receiver = null
                if (movieView == null) {
                    return
                }
                // Back in a full window, controls are shown only while the video is paused, so the
                // viewer can resume it.
                if (!movieView!!.isPlaying) {
                    movieView!!.showControls()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the user leaves by choice, for example with Home, so the video moves into PiP
     * instead of going to the background.
     */
    override fun onUserLeaveHint() {
        minimize()
    }

    /**
     * Back always opens MainActivity and finishes this activity, rather than returning to whatever
     * launched it.
     */
    override fun onBackPressed() {
        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    /**
     * Bridges MovieView events to PiP: each start or stop swaps the toggle action's icon, title,
     * control type and request code.
     */
    private val movieListener: MovieListener = object : MovieListener {
        override fun onMovieStarted() {
            //start the movie, change drawable to pause
            updatePictureInPictureActions(
                R.drawable.ic_pause_24dp,
                pauseTitle, CONTROL_TYPE_PAUSE,
                REQUEST_PAUSE
            )
        }

        override fun onMovieStopped() {
            //pause the movie, change drawable to play
            updatePictureInPictureActions(
                R.drawable.ic_play_arrow_24dp,
                playTitle, CONTROL_TYPE_PLAY, REQUEST_PLAY
            )
        }

        override fun onMovieMinimized() {
            //minimize the movie, enter picture in picture
            minimize()
        }
    }

    /**
     * Runs only on API 26+. It hides the controls, sizes the PiP window to the view's current
     * width and height, and enters PiP; for example, a 1600 by 900 view gives a 1600:900 (16:9)
     * ratio. Any exception is printed, and the activity stays in its current mode.
     */
    private fun minimize() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (movieView == null) return

                //  Hide the controls in picture-in-picture mode.
                movieView!!.hideControls()

                // Calculate the aspect ratio of the PiP screen.
                val aspectRatio = Rational(movieView!!.width, movieView!!.height)

                // The built params here are discarded; the aspect ratio stays on the builder, and
                // the next build includes it together with any actions set earlier.
                pictureInPictureParamsBuilder!!
                    .setAspectRatio(aspectRatio)
                    .build()
                enterPictureInPictureMode(pictureInPictureParamsBuilder!!.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Update actions for Picture-In-Picture mode
     *
     * @param iconId to use.
     * @param title of action.
     * @param controlType movie control.
     * @param requestCode for action.
     */
    private fun updatePictureInPictureActions(
        @DrawableRes iconId: Int, title: String?,
        controlType: Int, requestCode: Int
    ) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Builds two actions: the play/pause toggle, and an info action that opens playUrl
                // through ACTION_VIEW. The new list replaces the builder's earlier actions and is
                // pushed with setPictureInPictureParams, so an open PiP window updates its
                // buttons.
                val actions = ArrayList<RemoteAction>()
                // This is the PendingIntent that is invoked when a user clicks on the action item.
                // You need to use distinct request codes for play and pause, or the PendingIntent won't
                // be properly updated.
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // The broadcast PendingIntent depends on the API level: FLAG_IMMUTABLE exists
                    // from API 23, and levels before that pass flags of 0.
                    PendingIntent.getBroadcast(
                        this, requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(
                            EXTRA_CONTROL_TYPE,
                            controlType
                        ),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    PendingIntent.getBroadcast(
                        this, requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(
                            EXTRA_CONTROL_TYPE,
                            controlType
                        ),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getBroadcast(
                        this, requestCode,
                        Intent(ACTION_MEDIA_CONTROL).putExtra(
                            EXTRA_CONTROL_TYPE,
                            controlType
                        ), 0
                    )
                }


                // title!! throws when title is null; the exception is caught below, and no actions
                // are set.
                actions.add(
                    RemoteAction(
                        Icon.createWithResource(this, iconId),
                        title!!, title, pendingIntent
                    )
                )

                actions.add(
                    RemoteAction(
                        Icon.createWithResource(
                            this,
                            R.drawable.ic_info_24dp
                        ),
                        getString(R.string.info),
                        getString(R.string.info_description),
                        PendingIntent.getActivity(
                            this, REQUEST_INFO,
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(playUrl)
                            ), PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                )
                // Another action item. This is a fixed action.

                // Update the PiP's current actions.
                pictureInPictureParamsBuilder!!.setActions(actions)
                setPictureInPictureParams(pictureInPictureParamsBuilder!!.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Landscape hides the status and navigation bars with sticky immersive mode and sets
     * adjustViewBounds to false. Portrait keeps only LAYOUT_STABLE, so both bars show, and sets
     * adjustViewBounds to true.
     */
    private fun adjustFullScreen(config: Configuration) {
        val decorView = window.decorView
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            movieView!!.adjustViewBounds = false
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            movieView!!.adjustViewBounds = true
        }
    }

    companion object {
        /**
         * Control types travel in the broadcast extra, while request codes keep the play and pause
         * PendingIntents distinct. Each play/pause pair shares a value but serves a different
         * purpose.
         */
        private const val CONTROL_TYPE_PLAY = 1
        private const val CONTROL_TYPE_PAUSE = 2
        private const val REQUEST_PLAY = 1
        private const val REQUEST_PAUSE = 2
        private const val REQUEST_INFO = 3
        /**
         * Broadcast action and extra key used both by the PendingIntents and by the PiP receiver;
         * the two sides must use the same strings.
         */
        private const val EXTRA_CONTROL_TYPE = "control_type"
        private const val ACTION_MEDIA_CONTROL = "media_control"
    }
}
