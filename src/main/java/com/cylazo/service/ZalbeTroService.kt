package com.cylazo.service

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.zalbetro.ZalbeTroClickListener
import com.cylazo.R
import com.cylazo.talk.TalkTopicActionListener
import zalbetro.TalkServiceBinder

/**
 * While a talk goes on in the background, a small floating button over other apps: a tap returns
 * to the talk, a long press ends it. Bound by the talk screen; the button goes when unbound.
 */
class ZalbeTroService : Service() {

    @JvmField
    var windowManager: WindowManager? = null
    @JvmField
    var floatView: View? = null

    /** The bound talk screen's listener (TalkTopicActivity.serviceCallback), set on connection. */
    var callback: TalkTopicActionListener? = null

    override fun onBind(intent: Intent): IBinder {
        state = 1
        showFloat()
        return TalkServiceBinder(this)
    }

    private fun showFloat() {
        val manager = getSystemService(WINDOW_SERVICE) as WindowManager
        val view = ImageView(this).apply { setImageResource(R.mipmap.ic_launcher) }
        view.setOnClickListener(ZalbeTroClickListener(this, 1))
        view.setOnLongClickListener { ZalbeTroClickListener(this, 0).onClick(it); true }
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL }
        try {
            manager.addView(view, params)
            windowManager = manager
            floatView = view
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        state = 0
        floatView?.let { runCatching { windowManager?.removeView(it) } }
        floatView = null
        return super.onUnbind(intent)
    }

    companion object {
        /** 1 while the floating button is up. */
        @JvmField
        var state = 0
    }
}
