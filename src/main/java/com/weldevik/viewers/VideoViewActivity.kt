/*
 * Plays a video full screen from a URL passed as the "url" intent extra, using a VideoView with a
 * MediaController. onCreate checks the extra and stores it, and the player is set up in onResume
 * through loadVideo, so it is rebuilt on every resume. onPause saves the playback position, and
 * onResume seeks back to it. When the video completes, or the user presses Back, playback stops
 * and the activity closes.
 */
package com.weldevik.viewers

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.weldevik.R
import com.weldevik.utils.NotifyUser

class VideoViewActivity : AppCompatActivity() {
    private var videoView: VideoView? = null
    private var progressBar: ProgressBar? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.video_viewer_activity_layout)
        // The extra must be present and longer than one character; otherwise the user is notified
        // and the activity finishes after 250 ms.
        if (intent.hasExtra("url") && intent.getStringExtra("url").toString().length > 1) {
            url = intent.getStringExtra("url")
        } else {
            NotifyUser.notifyError(this, resources.getString(R.string.url_unavailable), null)
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 250)
        }
        progressBar = findViewById(R.id.video_viewer_pb)
        progressBar!!.visibility = View.INVISIBLE
    }

    private fun loadVideo(url: String?) {
        val mediacontroller = MediaController(this)
        videoView = findViewById(R.id.video_viewer_video_view)
        videoView!!.setVideoURI(Uri.parse(url))
        mediacontroller.setAnchorView(videoView)
        videoView!!.setMediaController(mediacontroller)
        videoView!!.requestFocus()
        //Play
        videoView!!.setOnPreparedListener {
            progressBar!!.visibility = View.GONE
            videoView!!.start() //start the video
        }
        videoView!!.setOnCompletionListener {
            //Go Back, when finished
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        videoView!!.stopPlayback()
        super.onBackPressed()
        finish()
    }

    override fun onPause() {
        super.onPause()
        videoView!!.pause()
        interval = videoView!!.currentPosition
    }

    override fun onResume() {
        super.onResume()
        loadVideo(url)
        videoView!!.seekTo(interval)
    }

    companion object {
        private val TAG = VideoViewActivity::class.java.simpleName
        private var url: String? = ""
        /**
         * The saved position is in milliseconds and lives in the companion object, so every
         * instance of this activity shares it, as it shares url.
         */
        private var interval = 0
    }
}
