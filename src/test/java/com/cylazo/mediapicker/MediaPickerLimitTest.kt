/*
 * Exercises MediaPicker's gallery and camera flows on a bare ComponentActivity, with Robolectric's
 * shadow answering the activity the picker starts. The picker is made from the activity between
 * create and start. The pick is then launched undispatched on Dispatchers.Unconfined, so the
 * intent it starts can be read at once. The result goes back through the shadow and the deferred
 * is awaited. The camera test instead rebuilds the screen from saved state and collects results
 * through a listener.
 */
package com.cylazo.mediapicker

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerLimitTest {

    /**
     * Builds the returned ClipData from picked, with the first Uri as its root item and the rest
     * added after it, so picked must not be empty; five URIs give one root and four added items.
     */
    private fun pickFromGallery(maxCount: Int, resultCode: Int, picked: List<Uri>): MediaPickerResult {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        // from is called after create and before start; AndroidX refuses activity-result
        // registrations on a started activity, so this order matters if the picker registers one.
        val picker = MediaPicker.from(controller.get())
        controller.start().resume()
        // UNDISPATCHED on Unconfined runs pickImages on this thread until it first suspends, so
        // the request it starts is already recorded when the next line reads it.
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { picker.pickImages(maxCount) }
        val shadow = shadowOf(controller.get())
        val request = shadow.nextStartedActivityForResult
        val data = Intent().apply {
            clipData = ClipData.newRawUri("", picked.first()).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        }
        shadow.receiveResult(request.intent, resultCode, data)
        return runBlocking { result.await() }
    }

    private val uris = (1..5).map { Uri.parse("content://media/picker/$it") }

    @Test
    fun aMultiplePickKeepsTheFirstMaxCountImagesInTheirOrder() {
        // Five URIs come back against a limit of 3, so only the first three, in their order, are
        // expected; the cast fails the test if any other result type comes back.
        val result = pickFromGallery(3, Activity.RESULT_OK, uris) as MediaPickerResult.MultipleSuccess
        assertEquals(uris.take(3), result.uris)
        assertEquals(MediaType.IMAGE, result.type)
        assertEquals(MediaSource.GALLERY, result.source)
    }

    @Test
    fun aCancelledPickReportsCanceled() {
        assertEquals(MediaPickerResult.Canceled, pickFromGallery(3, Activity.RESULT_CANCELED, uris))
    }

    @Test
    fun aPhotoTakenWhileTheScreenWasGoneReachesTheScreenMadeAgain() {
        val first = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val picker = MediaPicker.from(first.get())
        first.start().resume()
        // The deferred is dropped: this pick belongs to the first activity, and the photo is
        // checked only through the listener on the rebuilt screen.
        GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { picker.takePhoto(CropConfig(enable = false)) }
        val request = shadowOf(first.get()).nextStartedActivityForResult
        val photo = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the process is killed while the camera is open; the screen is made again from its saved state
        val state = Bundle().also { first.pause().stop().saveInstanceState(it) }
        val again = Robolectric.buildActivity(ComponentActivity::class.java).create(state)
        val results = ArrayList<MediaPickerResult>()
        // The internal picker is attached to the rebuilt activity before start, with a listener
        // collecting each result into results.
        MediaPickerInternal(again.get(), again.get()) { results.add(it) }
        again.start()
        // An empty Intent comes back, as from a camera that wrote to EXTRA_OUTPUT, so the expected
        // Success can only get the first screen's photo Uri from the restored state.
        shadowOf(again.get()).callOnActivityResult(request.requestCode, Activity.RESULT_OK, Intent())
        assertEquals(listOf(MediaPickerResult.Success(photo, MediaType.IMAGE, MediaSource.CAMERA, false)), results)
    }
}
