package com.cylazo.talk.adapter

import stack.ActivityStack
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.compose.foundation.lazy.layout.o0_2
import androidx.core.os.bundleOf
import app.ui.click.ClickDispatcher
import com.bumptech.glide.d_2
import com.huawei.hms.adapter.a_2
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
import com.cylazo.ext.openAppLink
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
import fileio.BufferFactory
import fileio.ByteStringCoder
import fileio.FileHandle
import fileio.FileSystem
import fileio.ZipFileSystemImpl
import hanzi.writing.HanziStrokeData
import io.agora.rtc2.RtcEngine
import mainview.LessonViewData
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.j_2
import okio.internal.l_2
import okio.internal.n_2
import paths.PathUtils
import saveable.BundleStateHolder
import saveable.SaverScopeImpl
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.openActivity as launchWithBundle
import com.cylazo.ext.startActivityWithBundle as launchWithBundle
import app.ui3.setTextColorRes
import ui.show
import widget.EntryPredicate
import widget.MarqueeHelper
import zip.EocdRecord
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlin.time.AbstractLongTimeSource

/** Deferred values; [kind] selects what is produced from [target]. */
class StrokeLengthInitializer(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    0 -> (target as GiftSendAdapter).context.getString(R.string.gift_send_to)
    1 -> {
      val fragment = target as MomentListFragment
      MomentListAdapter(fragment.momentType, fragment.uid, fragment.isMine, MomentWendaCallback(fragment, 3))
    }
    2 -> {
      val helper = target as AgoraHelper
      val app = AppContextHolder.getApp()
      // A missing stored app id is read as an empty string.
      val appId: String? = CharacterHelper.preferences(0, "talk_agora_app_id", "key", "CylaZo")
          .getString("talk_agora_app_id", "")
      RtcEngine.create(app, appId ?: "", helper.eventHandler)
    }
    3 -> {
      val view = target as View
      // Doubles the current size in place, and the height is doubled the same way. Calling this
      // twice quadruples it.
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
    6 -> ((target as o0_2).c as SpeechBaseActivity).getSystemService("audio") as AudioManager
    7 -> {
      val scope = target as SaverScopeImpl
      val saver = scope.saver
      // Saving fails if no value has been set on the scope yet.
      val value = scope.value ?: throw IllegalArgumentException("Value should be initialized")
      saver.save(scope, value)
    }
    8 -> {
      val holder = target as BundleStateHolder
      val map = emptyMap<String, Any?>()
      val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
        emptyArray()
      } else {
        val list = ArrayList<Pair<String, Any?>>(map.size)
        for ((key, value) in map) {
          list.add(key to value)
        }
        list.toTypedArray()
      }
      val bundle = bundleOf(*pairs)
      holder.registry.performSave(bundle)
      // Returns null when nothing was saved, so an empty bundle is never handed back.
      if (bundle.isEmpty) null else bundle
    }
    9 -> AudioConfigFactory(14)
    10 -> AnimationUtils.loadAnimation((target as AiChatView).context, R.anim.scale_repeat)
    11 -> d_2.s((target as HanziStrokeData).owner)
    12 -> AbstractLongTimeSource.a(target as AbstractLongTimeSource)
    13 -> {
      val layout = target as FontOptionsLayout
      // The in-memory setting wins. If it is null, the stored preference is used, defaulting to
      // day mode.
      val nightSwitch: Boolean = AppPrefs.nightSwitch
          ?: a_2.D(0, "CylaZo", "nightSwitch", false)
      val color = if (nightSwitch) "#3B3C3E" else "#EEEFF2"
      val radius = layout.context.dip(10)
      val drawable = a_2.f(color, "color")
      CharacterHelper.applyRoundedColor(color, drawable, radius)
      drawable
    }
    14 -> {
      (target as OptionsFeedbackTask).invoke()
      Unit
    }
    15 -> {
      (target as LessonViewData).binding.itemTitleView.setTextColorRes(R.color.dy_txt_l1)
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
      // With the report flag set, all intent extras are forwarded to the result screen. Otherwise
      // the start screen opens and any open UnitActivity is finished.
      if (activity.intent.getBooleanExtra("isReport", false)) {
        val bundle = Bundle()
        bundle.putAll(activity.intent.extras)
        activity.launchWithBundle(CourseResultActivity::class.java, bundle)
      } else {
        activity.launchActivity(StartActivity::class.java, false)
        ActivityStack.getInstance().finishActivity(UnitActivity::class.java)
      }
      // The skip screen always closes itself, whichever branch ran.
      activity.finish()
      Unit
    }
    21 -> {
      val activity = target as WebPayActivity
      activity.binding.backPayView.show()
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
    24 -> ConnectPlan.b(target as Handshake)
    25 -> Http2Connection.j(target as Http2Connection)
    26 -> RealWebSocket.b(target as RealWebSocket)
    27 -> RealWebSocket.a(target as WebSocketWriter)
    28 -> RealWebSocket.c(target as Ref.ObjectRef<*>)
    else -> {
      val resourceFileSystem = target as j_2
      val currentClassLoader: ClassLoader = resourceFileSystem.a
      val fileSystem: FileSystem = resourceFileSystem.b_3
      // An empty resource name lists classpath directory roots. Only entries with the file
      // protocol map to local paths.
      val dirRoots = Collections.list(currentClassLoader.getResources("")).mapNotNull {
        if (it.protocol != "file") return@mapNotNull null
        return@mapNotNull Pair(fileSystem, PathUtils.fromFile(File(it.toURI())))
      }
      // Each archive that holds a manifest is listed once per manifest URL and opened as a zip
      // root.
      val zipRoots = Collections.list(currentClassLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull {
        return@mapNotNull zipPairFor(it, fileSystem)
      }
      // Directory roots come before zip roots in the result.
      dirRoots + zipRoots
    }
  }

  private fun zipPairFor(url: URL, fileSystem: FileSystem): Pair<ZipFileSystemImpl, ByteStringCoder>? {
    val s: String = url.toString()
    // Only jar URLs backed by local files can be opened as zips. Any other URL yields no root.
    if (!s.startsWith("jar:file:")) return null
    val bangIndex: Int = s.indexOf("!")
    if (bangIndex == -1) return null
    // Drops the leading "jar:" and everything from "!" on. For example,
    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar".
    val zipPath: ByteStringCoder = PathUtils.fromFile(File(URI.create(s.substring(4, bangIndex))))
    return openZip(fileSystem, zipPath, EntryPredicate(1))
  }

  private fun openZip(
      fileSystem: FileSystem,
      zipPath: ByteStringCoder,
      predicate: EntryPredicate,
  ): Pair<ZipFileSystemImpl, ByteStringCoder> {
    val heldHandle: FileHandle = fileSystem.openReadOnly(zipPath)
    val zipFileSystem: ZipFileSystemImpl = try {
      // The end of central directory record is at least 22 bytes, so the search starts 22 bytes
      // before the end of the file.
      var eocdOffset = heldHandle.size() - 22
      if (eocdOffset < 0L) throw IOException("not a zip: size=${heldHandle.size()}")
      // The archive comment is at most 65535 bytes, so the record can sit no more than 65536 bytes
      // before the last possible start. The limit is clamped at 0 for small files.
      val searchLimit = maxOf(eocdOffset - 65536L, 0L)
      var found: EocdRecord? = null
      var commentLength = 0
      // Scan backwards for the end of central directory record.
      while (found == null) {
        val src = BufferFactory.buffer(heldHandle.u(eocdOffset))
        try {
          if (src.readIntLe() == 0x06054b50) {
            val diskNumber: Int = src.readShortLe().toInt() and 0xffff
            val diskWithCd: Int = src.readShortLe().toInt() and 0xffff
            val entriesOnDisk: Long = (src.readShortLe().toInt() and 0xffff).toLong()
            // The entry count on this disk must equal the total count, and both disk numbers must
            // be 0. Anything else means a multi-disk archive, which is rejected.
            if (entriesOnDisk != (src.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCd != 0)
                throw IOException("unsupported zip: spanned")
            // Skips the central directory size, which is not needed here.
            src.skip(4L)
            // Masked so offsets of 2 GiB or more stay positive instead of becoming negative ints.
            val cdOffset: Long = src.readIntLe().toLong() and 0xffffffffL
            commentLength = src.readShortLe().toInt() and 0xffff
            found = EocdRecord(entriesOnDisk, cdOffset, commentLength)
            src.discard(commentLength)
          }
        } finally {
          src.close()
        }
        if (found == null) {
          // The search moves back one byte per attempt until it finds the signature or passes the
          // limit.
          eocdOffset -= 1
          if (eocdOffset < searchLimit)
              throw IOException("not a zip: end of central directory signature not found")
        }
      }
      var eocd: EocdRecord = found!!

      // A zip64 locator right before the record replaces its counts and offset.
      val locatorOffset = eocdOffset - 20
      if (locatorOffset > 0L) {
        BufferFactory.buffer(heldHandle.u(locatorOffset)).use { locator ->
          if (locator.readIntLe() == 0x07064b50) {
            val diskWithZip64Eocd = locator.readIntLe()
            val zip64EocdOffset = locator.readLongLe()
            // The total disk count must be exactly 1.
            if (locator.readIntLe() != 1 || diskWithZip64Eocd != 0) throw IOException("unsupported zip: spanned")
            BufferFactory.buffer(heldHandle.u(zip64EocdOffset)).use { zip64 ->
              val signature = zip64.readIntLe()
              if (signature != 0x06064b50) {
                throw IOException(
                    "bad zip: expected " + n_2.b(0x06064b50) + " but was " + n_2.b(signature)
                )
              }
              // Skips the 8-byte record size and the two 2-byte version fields.
              zip64.skip(12L)
              val diskNumber = zip64.readIntLe()
              val diskWithCd = zip64.readIntLe()
              val entriesOnDisk = zip64.readLongLe()
              if (entriesOnDisk != zip64.readLongLe() || diskNumber != 0 || diskWithCd != 0)
                  throw IOException("unsupported zip: spanned")
              // Skips the 8-byte central directory size.
              zip64.skip(8L)
              val cdOffset = zip64.readLongLe()
              // The comment length is kept from the classic record, because the zip64 record has
              // no such field.
              eocd = EocdRecord(entriesOnDisk, cdOffset, commentLength)
            }
          }
        }
      }

      val entries: MutableList<l_2> = readCentralDirectory(heldHandle, eocd, predicate)
      ZipFileSystemImpl(zipPath, fileSystem, n_2.a(entries))
    } catch (e: Throwable) {
      try {
        heldHandle.close()
      } catch (closeError: Throwable) {
        e.addSuppressed(closeError)
      }
      throw e
    }
    // A failure while closing after a successful read is ignored.
    try {
      heldHandle.close()
    } catch (ignored: Throwable) {
    }
    return Pair(zipFileSystem, j_2.d)
  }

  private fun readCentralDirectory(
      handle: FileHandle,
      eocd: EocdRecord,
      predicate: EntryPredicate,
  ): MutableList<l_2> {
    val entries: MutableList<l_2> = ArrayList<l_2>()
    BufferFactory.buffer(handle.u(eocd.centralDirectoryOffset)).use { src ->
      for (i: Long in 0L until eocd.entryCount) {
        val entry: l_2 = n_2.c(src)
        // A local header must come before the central directory. An offset at or past it marks the
        // archive as corrupt.
        if (entry.h >= eocd.centralDirectoryOffset)
            throw IOException(
                "bad zip: local file header offset >= central directory offset"
            )
        if (predicate.invoke(entry) as Boolean) entries.add(entry)
      }
    }
    return entries
  }
}
