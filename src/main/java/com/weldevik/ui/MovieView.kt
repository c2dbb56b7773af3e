/*
 * Plays a video in a FrameLayout with a SurfaceView at the bottom, a translucent shade over it and
 * four ImageButtons on top. A MediaPlayer is created once the surface exists and a source is set.
 * It prepares asynchronously, starts itself when ready, and is released when the surface is
 * destroyed or the source changes. isPrepared keeps play and seeking idle until preparation ends.
 * With adjustViewBounds on, the view is measured to the video's aspect ratio.
 */
package com.weldevik.ui

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.weldevik.logger.Logger
import java.io.IOException

/**
 * Plays a video from a URL on a surface, with play/pause, 5-second rewind/forward and minimize buttons over a shade.
 * Tapping the video shows or hides the buttons. The listener hears when the video starts, stops, or asks to be
 * minimized (picture-in-picture).
 */
class MovieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface MovieListener {
        fun onMovieStarted()
        fun onMovieStopped()
        fun onMovieMinimized()
    }

    private val surface = SurfaceView(context)
    private val shade = View(context)
    /**
     * These initializers create and add the buttons before init runs, so init inserts the surface
     * and shade at indices 0 and 1 to keep them underneath.
     */
    private val toggle = controlButton(android.R.drawable.ic_media_play, Gravity.CENTER)
    private val fastRewind = controlButton(android.R.drawable.ic_media_rew, Gravity.CENTER_VERTICAL or Gravity.START)
    private val fastForward = controlButton(android.R.drawable.ic_media_ff, Gravity.CENTER_VERTICAL or Gravity.END)
    private val minimize = controlButton(android.R.drawable.arrow_down_float, Gravity.TOP or Gravity.END)

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Only the prepared callback sets this, and closeVideo clears it. play and seekBy do nothing
     * while it is false, including after openVideo failed.
     */
    private var isPrepared = false
    private var videoSource: String? = null
    private var movieListener: MovieListener? = null

    /**
     * When on, the background is removed and onMeasure takes the height from the video's aspect
     * ratio. When off, the background is black and the parent's measure is used.
     */
    var adjustViewBounds: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) background = null else setBackgroundColor(Color.BLACK)
            requestLayout()
        }

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    init {
        setBackgroundColor(Color.BLACK)
        addView(surface, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        shade.setBackgroundColor(Color.argb(0x88, 0, 0, 0))
        addView(shade, 1, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surface.setOnClickListener { if (shade.visibility == VISIBLE) hideControls() else showControls() }
        toggle.setOnClickListener { if (isPlaying) pause() else play() }
        fastRewind.setOnClickListener { seekBy(-FAST_SEEK_MILLIS) }
        fastForward.setOnClickListener { seekBy(FAST_SEEK_MILLIS) }
        minimize.setOnClickListener { movieListener?.onMovieMinimized() }
        // The player needs a surface to draw on, so it is opened with the surface and released
        // with it. A source set before the surface exists waits for surfaceCreated.
        surface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = openVideo()
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) = closeVideo()
        })
    }

    private fun controlButton(icon: Int, gravity: Int): ImageButton {
        val button = ImageButton(context)
        button.setImageResource(icon)
        button.setBackgroundColor(Color.TRANSPARENT)
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity))
        return button
    }

    fun setVideoSource(url: String?) {
        videoSource = url
        // Without a valid surface, surfaceCreated opens the new source later. Otherwise the old
        // player is released first, so only one player exists.
        if (surface.holder.surface?.isValid == true) {
            closeVideo()
            openVideo()
        }
    }

    fun setMovieListener(listener: MovieListener?) {
        movieListener = listener
    }

    fun play() {
        val player = mediaPlayer?.takeIf { isPrepared } ?: return
        player.start()
        toggle.setImageResource(android.R.drawable.ic_media_pause)
        keepScreenOn = true
        movieListener?.onMovieStarted()
    }

    fun pause() {
        val player = mediaPlayer
        // This also runs on completion, when the player has already stopped, so the icon, the
        // screen-on flag and onMovieStopped are updated either way.
        if (player != null && player.isPlaying) player.pause()
        toggle.setImageResource(android.R.drawable.ic_media_play)
        keepScreenOn = false
        movieListener?.onMovieStopped()
    }

    fun showControls() {
        for (view in arrayOf(shade, toggle, fastRewind, fastForward, minimize)) view.visibility = VISIBLE
    }

    fun hideControls() {
        for (view in arrayOf(shade, toggle, fastRewind, fastForward, minimize)) view.visibility = INVISIBLE
    }

    private fun seekBy(millis: Int) {
        val player = mediaPlayer?.takeIf { isPrepared } ?: return
        // A negative duration becomes 0 so coerceIn gets a valid range. Example: rewinding at 3000
        // ms gives -2000, which is clamped to 0.
        player.seekTo((player.currentPosition + millis).coerceIn(0, player.duration.coerceAtLeast(0)))
    }

    private fun openVideo() {
        val source = videoSource ?: return
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setDisplay(surface.holder)
            player.setDataSource(context, Uri.parse(source))
            // requestLayout lets onMeasure recompute the height once the video's size is known.
            player.setOnVideoSizeChangedListener { _, _, _ -> requestLayout() }
            // Preparation is asynchronous, and playback starts by itself as soon as it ends.
            player.setOnPreparedListener { isPrepared = true; play() }
            player.setOnCompletionListener { pause(); showControls() }
            player.prepareAsync()
        } catch (e: IOException) {
            Logger.e("MovieView", "Video unavailable: ${e.message}")
        } catch (e: IllegalStateException) {
            Logger.e("MovieView", "Video unavailable: ${e.message}")
        } catch (e: IllegalArgumentException) {
            Logger.e("MovieView", "Video unavailable: ${e.message}")
        }
    }

    private fun closeVideo() {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val player = mediaPlayer
        if (adjustViewBounds && player != null && player.videoWidth > 0 && player.videoHeight > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The height keeps the video's aspect ratio: a width of 1080 with a 1920x1080 video
            // gives 1080 * 1080 / 1920 = 607 after integer division.
            val height = width * player.videoHeight / player.videoWidth
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private companion object {
        const val FAST_SEEK_MILLIS = 5000
    }
}
