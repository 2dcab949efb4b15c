/*
 * Builds a deferred value or runs a deferred action, chosen by an integer code. The object is a
 * zero-argument function: `invoke` switches on `kind`, casts `target` to the type that branch
 * expects, and then either returns a produced object or does a side effect and returns Unit. The
 * produced objects are a string, a list adapter, an RTC engine, an audio manager, an animation, a
 * drawable, a number from `pathLength` and a marquee helper. Nothing is cached, so each call
 * builds a fresh result or repeats the action.
 */
package com.cylazo.talk.adapter

import stack.ActivityStack
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.BluetoothHeadsetHelper
import androidx.core.os.bundleOf
import app.ui.click.ClickDispatcher
import com.bumptech.glide.BaseRecordListener
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.R
import com.cylazo.ai.view.AiChatView
import com.cylazo.base.AppContextHolder
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.character.CharacterHelper
import com.cylazo.course.CourseResultActivity
import com.cylazo.course.StartActivity
import com.cylazo.course.UnitActivity
import com.cylazo.course.options.OptionsFeedbackTask
import com.cylazo.course.template.DelayedAction
import com.cylazo.event.GiftUpdateEvent
import com.cylazo.event.SuccessPageEvent
import com.cylazo.learning.hanzi.ui.pathLength
import com.cylazo.ext.routeUriDefaultFrom as openAppLink
import com.cylazo.ext.postEvent
import com.cylazo.main.view.FontOptionsLayout
import com.cylazo.me.AccountCheckActivity
import com.cylazo.me.vip.BuyChaoSuccessActivity
import com.cylazo.me.vip.CashOutActivity
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.me.vip.PaySuccessActivity
import com.cylazo.me.vip.VipSkipActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.me.vip.view.GiftView
import com.cylazo.review.adapter.AudioConfigFactory
import com.cylazo.talk.fragment.MomentListFragment
import com.cylazo.talk.fragment.MomentWendaCallback
import com.cylazo.talk.util.AgoraHelper
import com.cylazo.util.AppSettings as AppPrefs
import com.cylazo.view.MarqueeView
import util.dpToPx as dip
import hanzi.writing.HanziStrokeData
import io.agora.rtc2.RtcEngine
import mainview.LessonViewData
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.openActivity as launchWithBundle
import com.cylazo.ext.startActivityWithBundle as launchWithBundle
import app.ui3.setTextColorRes
import ui.show
import widget.MarqueeHelper
import com.cylazo.me.vip.adapter.GiftSendAdapter
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import kotlin.jvm.internal.Ref

/** Deferred values; [kind] selects what is produced from [target]. */
class StrokeLengthInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
  /**
   * No branch checks the type of `target`; pairing a `kind` with the wrong target type throws
   * ClassCastException when `invoke` runs, not when the object is built.
   */
  override fun invoke(): Any? = when (kind) {
    0 -> (target as GiftSendAdapter).context.getString(R.string.gift_send_to)
    1 -> {
      val fragment = target as MomentListFragment
      // The adapter takes the fragment's current moment type, uid and ownership flag, plus a
      // `MomentWendaCallback` built on the same fragment with code 3.
      MomentListAdapter(fragment.momentType, fragment.uid, fragment.isMine, MomentWendaCallback(fragment, 3))
    }
    2 -> {
      val helper = target as AgoraHelper
      val app = AppContextHolder.getApp()
      // The app id is read from stored preferences. An absent key yields the "" default, and the
      // elvis below also turns a null into an empty string before engine creation.
      val appId: String? = CharacterHelper.preferences(0, "talk_agora_app_id", "key", "CylaZo")
          .getString("talk_agora_app_id", "")
      RtcEngine.create(app, appId ?: "", helper.eventHandler)
    }
    3 -> {
      val view = target as View
      // Both sizes are doubled in place on the existing layout params, for example 40 by 30
      // becomes 80 by 60. A second call doubles them again.
      view.layoutParams.width = view.layoutParams.width * 2
      view.layoutParams.height = view.layoutParams.height * 2
      Unit
    }
    4 -> {
      (target as DelayedAction).invoke()
      Unit
    }
    5 -> {
      (target as TextView).show()
      Unit
    }
    // "audio" is the string value of Context.AUDIO_SERVICE, so the returned system service is cast
    // to AudioManager.
    6 -> ((target as BluetoothHeadsetHelper).speechActivity as SpeechBaseActivity).getSystemService("audio") as AudioManager
    // This branch ignores `target` entirely and builds a new factory with code 14 on every call.
    9 -> AudioConfigFactory(14)
    10 -> AnimationUtils.loadAnimation((target as AiChatView).context, R.anim.scale_repeat)
    11 -> pathLength((target as HanziStrokeData).median)
    13 -> {
      val layout = target as FontOptionsLayout
      // The in-memory setting takes precedence. Only when it is null is the stored "nightSwitch"
      // flag read, and that falls back to false.
      val nightSwitch: Boolean = AppPrefs.nightSwitch
          ?: PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
      // In night mode the background is the dark hex colour, otherwise the light one. The 10 dp
      // radius is converted to pixels for the current display before being applied as a float.
      val color = if (nightSwitch) "#3B3C3E" else "#EEEFF2"
      val radius = layout.context.dip(10)
      val drawable = PrefsHelper.createDrawable(color, "color")
      CharacterHelper.setDrawableColorRadius(color, drawable, radius.toFloat())
      drawable
    }
    14 -> {
      (target as OptionsFeedbackTask).invoke()
      Unit
    }
    15 -> {
      (target as LessonViewData).titleBinding.itemTitleView.setTextColorRes(R.color.dy_txt_l1)
      Unit
    }
    16 -> {
      (target as BuyChaoSuccessActivity).postEvent(SuccessPageEvent())
      Unit
    }
    17 -> {
      (target as CashOutActivity).launchActivity(AccountCheckActivity::class.java, false)
      Unit
    }
    18 -> {
      openAppLink("cylazo://csc", target as CashOutEditActivity, "", "")
      Unit
    }
    19 -> {
      (target as PaySuccessActivity).postEvent(SuccessPageEvent())
      Unit
    }
    20 -> {
      val activity = target as VipSkipActivity
      // A report flow copies every intent extra into a new bundle so that the result screen
      // receives them. Otherwise the start screen opens and any `UnitActivity` on the stack is
      // finished.
      if (activity.intent.getBooleanExtra("isReport", false)) {
        val bundle = Bundle()
        bundle.putAll(activity.intent.extras)
        activity.launchWithBundle(CourseResultActivity::class.java, bundle)
      } else {
        activity.launchActivity(StartActivity::class.java, false)
        ActivityStack.getInstance().finishActivity(UnitActivity::class.java)
      }
      // Both branches end by finishing this activity, so it never stays on the back stack.
      activity.finish()
      Unit
    }
    21 -> {
      val activity = target as WebPayActivity
      activity.binding.backPayView.show()
      // The back-pay view is made visible first, then it gets a click handler built on the same
      // activity with code 5.
      activity.binding.backPayView.setOnClickListener(ClickDispatcher(activity, 5))
      Unit
    }
    22 -> {
      (target as GiftView).context.postEvent(GiftUpdateEvent())
      Unit
    }
    23 -> {
      val marqueeView = target as MarqueeView
      MarqueeHelper(marqueeView, marqueeView.context)
    }
    else -> null
  }
}
