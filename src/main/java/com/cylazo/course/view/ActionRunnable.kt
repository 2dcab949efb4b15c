/*
 * Runs one of many small UI and callback tasks chosen by actionId, so one Runnable type can be
 * posted anywhere and carry its own target and argument. run() casts actionObj and data to the
 * types its branch expects, so a caller must pair each id with matching objects or a
 * ClassCastException is thrown when the task runs. An id with no branch does nothing. Several
 * branches first check that their screen is still usable and return quietly otherwise.
 */
package com.cylazo.course.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.strictmode.Violation
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.player.AudioPlayer
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.cylazo.base.App
import com.cylazo.discover.DiscoverStudyActivity
import com.cylazo.discover.fragment.DiscoverFragment
import com.cylazo.discover2.Discover2LessonDetailActivity
import com.cylazo.discover2.Discover2LessonListActivity
import com.cylazo.discover2.fragment.Discover2Fragment
import com.cylazo.discover2.model.Discover2Collection
import com.cylazo.discover2.model.Discover2Entity
import com.cylazo.im.IMActivity
import com.cylazo.me.UserDataActivity
import com.cylazo.model.NaverLoginModel
import com.cylazo.model.User
import com.cylazo.qr_scanner.QrScanActivity
import com.cylazo.vocabulary.VocabularyMainActivity
import com.cylazo.vocabulary.VocabularyStudyActivity
import app.binding2.Discover2Binding as FragmentDiscover2Binding
import app.binding2.DiscoverBinding as FragmentDiscoverBinding
import app.recording.callback.PcmRecognitionSession
import io.appmetrica.analytics.impl.Cd
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min
import speech.provider.SpeechError
import app.speech.RecognitionSession
import app.ui3.setHtmlText as setHTML

/**
 * actionObj is usually the receiver and data the argument, but ids 7 and 11 swap the roles and
 * pass the screen in data.
 */
class ActionRunnable(val actionId:Int,
                     val actionObj: Any,
                     val data:Any?) :
    Runnable {
    override fun run() {
        when (actionId) {
            // The cast only checks that actionObj is a one-argument function, so a lambda
            // expecting another type fails inside the call.
            0 -> {
                (actionObj as (Any?) -> Unit)((data as DragSortItem).data)
            }
            1 -> {
                val it = actionObj as DiscoverStudyActivity
                val path = data as String
                    com.cylazo.ext.MessageExt.showMessage(it.binding.root, path)
            }
            2 -> {
                val it = actionObj as DiscoverFragment
                val view = data as View
                // Skips the resize while the fragment's binding is null.
                if (it.binding != null) {
                    // Takes the smaller of the screen width and DensityUtils.dp for 754; if dp
                    // returns 2262 on a 1080 px screen, width becomes 1080.
                    val width = min(App.screenWidth, util.DensityUtils.dp(view.context, 754))
                    (it.binding as FragmentDiscoverBinding).discoverContentLayout.layoutParams.width = width
                }
            }
            3 -> {
                val discoverActivity = actionObj as Discover2LessonDetailActivity
                val discoverData = data as Discover2Entity
                // These returns make the task a no-op when the activity is paused, busy, or its
                // current entity no longer has discoverData's id, so audio for another entity is
                // never played.
                if (discoverActivity.isPaused) {
                    return
                }
                if (discoverActivity.isBusy()) {
                    return
                }
                val adapter = discoverActivity.entityAdapter
                // getOrNull keeps an out-of-range currentIndex from throwing; the null it yields
                // then fails the id check unless discoverData.id is itself null.
                val curData = adapter.items.getOrNull(adapter.currentIndex)
                if (curData?.id != discoverData.id) {
                    return
                }
                // The sentence audio is only used when the word has no audio at all
                val audio = discoverData.wordEntity?.audio ?: discoverData.sentenceEntity?.audio
                if (!audio.isNullOrEmpty()) {
                    discoverActivity.playEntityAudio(discoverData)
                }
            }
            4 -> {
                val discoverActivity =actionObj as Discover2LessonDetailActivity
                val detail = data as Discover2Collection
                // Single-entity collections just redisplay the current entity; other types reset
                // the list and jump to the first item, and both paths refresh the collection UI.
                if (Discover2LessonDetailActivity.isSingleEntityType(detail.type)) {
                    discoverActivity.showEntity(discoverActivity.currentEntity, false, false)
                } else {
                    discoverActivity.resetEntities()
                    // Stopping the scroll first keeps an ongoing fling from carrying the list away
                    // from position 0.
                    discoverActivity.binding.entityRecyclerView.stopScroll()
                    val scrollLayoutManager = discoverActivity.binding.entityRecyclerView.layoutManager
                    // Only a LinearLayoutManager offers scrollToPositionWithOffset; any other
                    // manager yields null and the scroll is skipped.
                    if (scrollLayoutManager is LinearLayoutManager) {
                        scrollLayoutManager
                    } else {
                        null
                    }?.scrollToPositionWithOffset(0, 0)
                }
                discoverActivity.updateCollectionUi()
            }
            5 -> {
                val discoverActivity =actionObj as Discover2LessonListActivity
                val tab = data as String
                val adapter = discoverActivity.lessonAdapter
                val count = adapter.lessons.size
                // Returns with no lessons, while loading, or before the list has a height, since
                // the spacing cannot be computed then.
                if (count <= 0) {
                    return
                }
                if (discoverActivity.isLoading) {
                    return
                }
                val recyclerHeight = discoverActivity.binding.recyclerView.height
                if (recyclerHeight <= 0) {
                    return
                }
                val availableHeight = recyclerHeight - discoverActivity.binding.recyclerView.paddingTop - discoverActivity.binding.recyclerView.paddingBottom
                val adapterHeight = util.DensityUtils.dp(discoverActivity, 117) * count
                // The empty area fills the space below the lessons but never drops under 58 units;
                // at density 1, 960 available minus 3 × 117 = 351 gives 609, while 10 lessons
                // (1170) go negative and 58 is used.
                val emptyHeight = Math.max(util.DensityUtils.dp(discoverActivity, 58), availableHeight - adapterHeight)
                adapter.setEmptyHeight(emptyHeight, tab, true)
            }
            6 -> {
                val it = actionObj as com.cylazo.discover2.adapter.CountListener
                // Only the size is read, so a list of any element type works.
                val data = data as List<*>
                it.onCount(data.size)
            }
            7 -> {
                val it = actionObj as View
                val view = data as Discover2Fragment
                // Same 754 cap as id 2, applied to the Discover2 page layout with the view
                // supplying the context.
                val width = min(App.screenWidth, util.DensityUtils.dp(it.context, 754))
                (view.binding as FragmentDiscover2Binding).pageLayout.layoutParams.width = width
            }
            8 -> {
                val it = actionObj as com.cylazo.me.SocialLoginHelper
                // A missing response or id reaches socialLogin as the text "null", since toString
                // on a null value returns that.
                val data = data as NaverLoginModel
                // A missing Naver nickname, profile image or email reaches socialLogin as an empty
                // string.
                it.socialLogin(it.loginType, data.response?.id.toString(), data.response?.nickname.orEmpty(), data.response?.profileImage.orEmpty(), data.response?.email.orEmpty(), it.extraData())
            }
            9 -> {
                val it = actionObj as UserDataActivity
                val data = data as User
                // headLayout must already be measured here, otherwise its measuredHeight passed to
                // the adapter is 0.
                it.pagerAdapter = com.cylazo.me.adapter.UserDataPagerAdapter(
                    it.supportFragmentManager,
                    data,
                    it.binding.headLayout.measuredHeight
                )
                // Keeps up to three pages on each side of the current one alive.
                it.binding.viewPager.offscreenPageLimit = 3
                it.binding.viewPager.adapter = it.pagerAdapter
                // Opens the page given by the intent's currentItem extra, or page 0 when the extra
                // is absent.
                it.binding.viewPager.currentItem = it.intent.getIntExtra("currentItem", 0)
            }
            10 -> {
                val qrActivity = actionObj as QrScanActivity
                val f = data as ListenableFuture<*>
                // get() blocks until the provider future completes and throws if it failed; the
                // provider is stored on the activity even when null.
                val provider = f.get() as ProcessCameraProvider?
                qrActivity.cameraProvider = provider
                if (provider != null) {
                    // Clearing earlier bindings first leaves the preview and analyzer as the only
                    // bound use cases.
                    provider.unbindAll()
                    val preview = Preview.Builder().build().also {
                        it.setSurfaceProvider(
                            qrActivity.previewView.surfaceProvider
                        )
                    }
                    // KEEP_ONLY_LATEST drops frames that arrive while analysis is busy, so
                    // scanning works on the newest frame rather than a growing queue.
                    val imageAnalyzer = ImageAnalysis.Builder()
                        .setBackpressureStrategy(
                            ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
                        ).build()
                    val scanner = BarcodeScanning.getClient();
                    // Analysis callbacks run on the main thread through the main executor.
                    imageAnalyzer.setAnalyzer(
                        ContextCompat.getMainExecutor(qrActivity),
                        androidx.camera.camera2.adapter.e_2(
                            12, qrActivity,scanner
                        )
                    )
                    // Binding to the activity's lifecycle lets CameraX start and stop the back
                    // camera along with it.
                    provider.bindToLifecycle(
                        qrActivity, CameraSelector.DEFAULT_BACK_CAMERA,preview,
                        imageAnalyzer
                    )
                }
            }
            11 -> {
                val target = actionObj as LinearLayout
                val it = data as VocabularyMainActivity
                // Puts a point 200 units below the target's top at mid-screen: y 1500, dp 600 and
                // screen height 2000 give 1500 + 600 - 1000 = 1100.
                val p = (target.y + util.DensityUtils.dp(it, 200) - App.screenHeight / 2).toInt();
                // The scroll is animated over 1000 ms.
                it.binding.scrollView.smoothScrollTo(0, p, 1000);
            }
            12 -> {
                val it = actionObj as VocabularyStudyActivity
                val path = data as String
                // Same message display as id 1, shown on the vocabulary study screen's content
                // view.
                com.cylazo.ext.MessageExt.showMessage(it.binding.contentView, path)
            }
            14 -> {
                val imActivity = actionObj as IMActivity
                val msg = data as String
                imActivity.binding.messageView.setHTML(msg)
            }
            15 -> {
                val dialog = actionObj as PcmRecognitionSession
                val action = data as () -> Unit
                // Once the session is released the action is dropped, so it never runs against a
                // finished session.
                if (dialog.released.get()) {
                    return
                }
                action.invoke()
            }
            16 -> {
                val cb = actionObj as RecognitionSession
                val error = data as SpeechError
                // Resources are closed before the temp file is removed; a failed delete is only
                // printed, so the observer still gets the error with the request id.
                cb.closeResources()
                val path = cb.tempPath
                // An empty tempPath means there is no file to remove.
                if (path.isNotEmpty()) {
                    try {
                        File(path).delete()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                cb.observer.onSpeechError(cb.requestId, error)
            }
            17 -> {
                val tag = actionObj as String
                val e = data as Violation
                // Logs the violation with its tag, then rethrows it so the thread running this
                // task fails.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", e)
                throw e
            }
        }
    }
}
