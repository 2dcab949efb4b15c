/*
 * Gives one class several unrelated roles, held in three untyped fields (first, second, third)
 * whose meaning depends on which constructor or setup call filled them. As a media reader it is
 * built with a sample type, gets a timestamp shifter and track in initialize, and then consume
 * stamps each sample and passes it on. As a transcoder it routes drawables by type, and
 * loadLibrary records loaded native libraries in a set, copying one out of the app package when a
 * normal load fails. Other methods build a cached user agent, walk a parent chain, keep media
 * codecs attached to a loudness controller, schedule upload jobs and handle a dialog result.
 * Methods cast the fields to the types they expect, so calling one on an instance set up for
 * another role throws ClassCastException.
 */
package support

import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Build
import android.os.Looper
import android.os.PersistableBundle
import android.util.Base64
import android.util.Log
import android.widget.FrameLayout

import androidx.compose.runtime.e3_2

import animation.FrameDrawable
import audio.LoudnessHandler
import audio.LoudnessUpdateListener
import back.AnimatedBackCallback
import back.BackHandlerView
import back.InvokedBackCallback

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.datatransport.runtime.scheduling.jobscheduling.`SchedulerConfig$Flag`
import com.cylazo.base.ActivityAction
import com.cylazo.setting.HelpCenterActivity
import com.cylazo.util.DialogResultCallback

import extractor.NullTrackSink
import extractor.OutputSink
import extractor.TrackSink
import filter.LibraryNameFilter
import imaging.BitmapTranscoder
import app.binding2.HelpCenterItemBinding as SettingItemBinding
import loader.LoadOptions
import logging.Logging
import media.ByteData
import media.TimestampShifter
import pairs.ValuePair
import persistence.SqlEventStore
import priority.PriorityValues
import relink.LibraryHelper
import schedule.DelayConfigValue
import schedule.UploadDelayConfig
import transcode.FrameDrawableTranscoder
import transcode.ResourceTranscoder
import transport.TransportContext
import unnamed.StringBuilders
import views.ViewExtensions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.WeakHashMap
import java.util.zip.Adler32
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Holder of three loosely typed values; which methods apply depends on how it was constructed.
 */
class BlockBackCallback(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : SectionReader, ResourceTranscoder, DialogResultCallback {

    constructor(mode: Int) : this(null, null, null) {
        // The mode picks which fields are filled. Any mode not listed leaves first and second null
        // and sets only third, to a NullTrackSink.
        when (mode) {
            6 -> {
                first = WeakHashMap<Any, Any>()
                second = WeakHashMap<Any, Any>()
                third = WeakHashMap<Any, Any>()
            }
            // Mode 12 creates the codec set that removeMediaCodec and startLoudnessController use,
            // and third stays null until a controller is started.
            12 -> {
                val handler = LoudnessHandler.INSTANCE
                first = HashSet<Any>()
                second = handler
            }
            13 -> {
                val loader = LibraryHelper(13)
                val extractor = LibraryHelper(12)
                first = HashSet<Any>()
                second = loader
                third = extractor
            }
            else -> third = NullTrackSink()
        }
    }

    constructor(view: FrameLayout) : this(null, null, null) {
        // The cast throws ClassCastException if the view does not implement BackHandlerView.
        val host = view as BackHandlerView
        val sdk = Build.VERSION.SDK_INT
        // On SDK 34 and up the animated callback is used and on SDK 33 the invoked one. Below 33,
        // first stays null, so SDK 32 gets no callback.
        first = if (sdk >= 34) AnimatedBackCallback() else if (sdk >= 33) InvokedBackCallback() else null
        second = host
        third = view
    }

    constructor(sampleMimeType: String?) : this(null, null, null) {
        // The finished value goes into first, where initialize hands it to the new track and
        // consume checks its t against the current offset.
        val builder = androidx.media3.common.n_2()
        builder.m = androidx.media3.common.d0_2.l("video/mp2t")
        builder.n = androidx.media3.common.d0_2.l(sampleMimeType)
        first = androidx.media3.common.o_2(builder)
    }

    /**
     * The font also serves as first, its a member is kept in third, and the parent becomes second,
     * which hasChanged follows.
     */
    constructor(font: androidx.compose.ui.text.font.w_2, parent: BlockBackCallback?) : this(font, parent, font.a)

    constructor() : this(null, null, null)

    /**
     * Needs initialize to have run first, because second and third are cast to the shifter and
     * track that initialize stores.
     */
    override fun consume(data: ByteData) {
        val adjuster = second as TimestampShifter
        // With lastTimestampUs 1,000,000 and offsetUs 500 the sample is stamped 1,000,500. If no
        // timestamp has been seen yet, firstSampleTimestampUs() gives the value.
        val timestampUs = synchronized(adjuster) {
            val last = adjuster.lastTimestampUs
            if (last != TIME_UNSET) last + adjuster.offsetUs else adjuster.firstSampleTimestampUs()
        }
        // The offset is read again under its own lock, so it may differ from the offset used in
        // the timestamp above.
        val offsetUs = synchronized(adjuster) {
            adjuster.offsetUs
        }
        // The sample is dropped when either value still equals TIME_UNSET.
        if (timestampUs != TIME_UNSET && offsetUs != TIME_UNSET) {
            val format = first as androidx.media3.common.o_2
            // A changed offset is sent to the track as a new format before this sample's data, and
            // first keeps that format so the next call only resends on a further change.
            if (offsetUs != format.t) {
                val builder = format.a()
                builder.s = offsetUs
                val updated = androidx.media3.common.o_2(builder)
                first = updated
                (third as TrackSink).format(updated)
            }
            // The size is read before sampleData reads from the data, and the same size is then
            // passed to sampleMetadata.
            val size = data.bytesLeft()
            (third as TrackSink).sampleData(size, data)
            (third as TrackSink).sampleMetadata(timestampUs, 1, size, 0, null)
        }
    }

    /**
     * first must already hold the format from the String constructor, because it is sent to the
     * new track at the end of this method.
     */
    override fun initialize(
        adjuster: TimestampShifter,
        output: OutputSink,
        idGenerator: com.fasterxml.jackson.databind.deser.g_2
    ) {
        second = adjuster
        idGenerator.a()
        idGenerator.c()
        val track = output.track(idGenerator.c, 5)
        third = track
        track.format(first as androidx.media3.common.o_2)
    }

    override fun transcode(
        resource: com.bumptech.glide.load.engine.d0_2,
        options: LoadOptions
    ): com.bumptech.glide.load.engine.d0_2? {
        // Bitmap drawables are wrapped with the pool kept in first and passed to the transcoder in
        // second. FrameDrawable goes to third, and any other drawable gives null.
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (second as BitmapTranscoder).transcode(
                com.bumptech.glide.load.resource.bitmap.c_2.b(
                    drawable.bitmap,
                    first as com.bumptech.glide.load.engine.bitmap_recycle.a_2
                ),
                options
            )
        }
        if (drawable is FrameDrawable) {
            return (third as FrameDrawableTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Gives the target path for a library inside the app's "lib" directory. loadLibrary uses this
     * both as the file it writes and as the one file it keeps when deleting stale copies.
     */
    fun getLibraryFile(context: Context, library: String): File {
        val name = LibraryHelper.mapLibraryName(library)
        return File(context.getDir("lib", 0), name)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadLibrary(context: Context, library: String) {
        // first holds the names already loaded, so a second request for the same name returns at
        // once.
        val loaded = first as HashSet<String>
        if (loaded.contains(library)) {
            log("%s already loaded previously!", library)
            return
        }
        // A normal load comes first, and only an UnsatisfiedLinkError leads on to extraction.
        try {
            System.loadLibrary(library)
            loaded.add(library)
            log("%s (%s) was loaded normally!", library, null)
            return
        } catch (e: UnsatisfiedLinkError) {
            log("Loading the library normally failed: %s", Log.getStackTraceString(e))
            log("%s (%s) was not loaded normally, re-linking...", library, null)
        }
        // If an earlier run already extracted the file, the copy step is skipped and that file is
        // loaded directly.
        val file = getLibraryFile(context, library)
        if (!file.exists()) {
            // Remove stale copies before extracting the library from the APK again
            val dir = context.getDir("lib", 0)
            val current = getLibraryFile(context, library)
            val libraryFileName = LibraryHelper.mapLibraryName(library)
            val files = dir.listFiles(LibraryNameFilter(libraryFileName))
            if (files != null) {
                for (stale in files) {
                    // Every matching file except the one at the target path is deleted. A
                    // SecurityException is only printed and the loop goes on.
                    if (stale.absolutePath != current.absolutePath) {
                        try {
                            stale.delete()
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // When SUPPORTED_ABIS is empty, the list is CPU_ABI followed by CPU_ABI2, and CPU_ABI2
            // is added only if it is non-empty.
            var abis: Array<String> = Build.SUPPORTED_ABIS
            if (abis.size <= 0) {
                val secondaryAbi = Build.CPU_ABI2
                abis = if (secondaryAbi != null && secondaryAbi.length != 0) {
                    arrayOf(Build.CPU_ABI, secondaryAbi)
                } else {
                    arrayOf(Build.CPU_ABI)
                }
            }
            val entryName = LibraryHelper.mapLibraryName(library)
            var entryPair: ValuePair? = null
            try {
                // A missing entry becomes a thrown exception, which the outer catch rethrows after
                // closing nothing.
                val pair = LibraryHelper.findLibraryEntry(context, entryName, abis)
                entryPair = pair
                if (pair == null) {
                    throw org.extra.relinker.b(entryName)
                }
                val zipFile = pair.first as ZipFile
                // Up to five extraction attempts
                for (attempt in 0 until 5) {
                    log("Found %s! Extracting...", entryName)
                    try {
                        // An attempt is skipped if the file is missing and cannot be created.
                        if (!file.exists() && !file.createNewFile()) {
                            continue
                        }
                    } catch (e: IOException) {
                        continue
                    }
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    val complete = try {
                        val source = zipFile.getInputStream(pair.second as ZipEntry)
                        input = source
                        val target = FileOutputStream(file)
                        output = target
                        // Copies in 4 KB chunks and counts the bytes written.
                        val buffer = ByteArray(4096)
                        var written = 0L
                        while (true) {
                            val read = source.read(buffer)
                            if (read == -1) {
                                break
                            }
                            target.write(buffer, 0, read)
                            written += read.toLong()
                        }
                        target.flush()
                        // Syncs to disk before the check, so the byte count is compared against
                        // the file's length on disk. If 8,192 bytes were copied but the file
                        // reports less, the attempt counts as incomplete and the loop retries.
                        target.fd.sync()
                        written == file.length()
                    } catch (e: IOException) {
                        false
                    } finally {
                        // Both streams are closed after every attempt, whether it succeeded or
                        // failed.
                        LibraryHelper.closeSilently(input)
                        LibraryHelper.closeSilently(output)
                    }
                    if (complete) {
                        // Passing false makes the file readable and executable by everyone, not
                        // just the owner.
                        file.setReadable(true, false)
                        file.setExecutable(true, false)
                        file.setWritable(true)
                        break
                    }
                }
                try {
                    zipFile.close()
                } catch (ignored: IOException) {
                }
            } catch (e: Throwable) {
                // Closes the zip on any failure, including failures before the attempt loop, then
                // rethrows the same throwable.
                val pair = entryPair
                if (pair != null) {
                    try {
                        (pair.first as ZipFile).close()
                    } catch (ignored: IOException) {
                    }
                }
                throw e
            }
        }
        val absolutePath = file.absolutePath
        // Loads by absolute path and records the name, so later calls return early.
        System.load(absolutePath)
        loaded.add(library)
        log("%s (%s) was re-linked!", library, null)
    }

    override fun onResult(dialog: Dialog, which: Int) {
        val activity = first as HelpCenterActivity
        // Only which == 1 does anything, and any other value leaves state unchanged.
        if (which == 1) {
            val glide = com.bumptech.glide.b.b(activity.application)
            // Throws before any cache or file is touched when called off the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw IllegalArgumentException("You must call this method on the main thread")
            }
            glide.c.f(0L)
            glide.b.g()
            val arrayPool = glide.f
            synchronized(arrayPool) {
                arrayPool.c(0)
            }
            org.jetbrains.anko.c_2.a(activity, ActivityAction(activity, 0))
            (second as File).deleteRecursively()
            // After the directory in second is deleted, the size label in third is reset to "0kb".
            val itemValue = (third as SettingItemBinding).itemValue
            ViewExtensions.setTextValue(itemValue, "0kb")
            org.jetbrains.anko.c_2.a(this, kotlinx.coroutines.sync.b(activity, 18))
        }
    }

    fun getUserAgent(): String {
        // third caches the agent, so only the first call builds the string.
        val cached = third as String?
        if (cached != null) {
            return cached
        }
        val packageInfo = first as PackageInfo?
        val packageName = if (packageInfo == null) "UNK" else packageInfo.packageName
        // With no PackageInfo, both name and version become "UNK", so the agent starts "UNK/UNK
        // ChannelSDK/".
        val versionName = if (packageInfo != null) packageInfo.versionName else "UNK"
        val locale = Locale.getDefault()
        val agent = StringBuilders.build(
            StringBuilder().append(packageName).append("/").append(versionName).append(" ChannelSDK/")
                .append(second as String?).append(" (Linux; U; Android ").append(Build.VERSION.RELEASE).append("; ")
                .append(locale.language).append("-").append(locale.country).append("; ").append(Build.MODEL)
                .append(" Build/"),
            Build.ID,
            ")"
        )
        third = agent
        return agent
    }

    fun hasChanged(): Boolean {
        // Compares by reference. It returns false only when first's value is the same object as
        // third and every parent up the chain also reports no change.
        if ((first as e3_2).value === third) {
            val parent = second as BlockBackCallback?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun removeMediaCodec(codec: MediaCodec) {
        // The controller is told only about codecs that were actually in the set.
        if ((first as HashSet<MediaCodec>).remove(codec)) {
            val controller = third as LoudnessCodecController?
            controller?.removeMediaCodec(codec)
        }
    }

    fun schedule(transportContext: TransportContext, attemptNumber: Int, force: Boolean) {
        val config = third as UploadDelayConfig
        val context = first as Context
        val serviceComponent = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
        // The job id is an Adler32 checksum over the package name, backend name, priority as four
        // bytes and any extras. The same context therefore always maps to the same id.
        val checksum = Adler32()
        checksum.update(context.packageName.toByteArray(Charset.forName("UTF-8")))
        val backendName = transportContext.backendName
        checksum.update(backendName.toByteArray(Charset.forName("UTF-8")))
        val buffer = ByteBuffer.allocate(4)
        val priority = transportContext.priority
        checksum.update(buffer.putInt(PriorityValues.toInt(priority)).array())
        val extras = transportContext.extras
        if (extras != null) {
            checksum.update(extras)
        }
        // The checksum is unsigned 32-bit, so toInt can go negative. For example, 0xFFFFFFFF
        // becomes -1.
        val jobId = checksum.value.toInt()
        // Unless force is set, a pending job with the same id and an attempt number at least as
        // high makes this call return without scheduling.
        if (!force) {
            for (info in jobScheduler.allPendingJobs) {
                val scheduledAttempt = info.extras.getInt("attemptNumber")
                if (info.id == jobId) {
                    if (scheduledAttempt >= attemptNumber) {
                        Logging.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext)
                        return
                    }
                    // A matching job with a lower attempt number ends the search, and the job
                    // built below replaces it, since JobScheduler replaces a job that has the same
                    // id.
                    break
                }
            }
        }
        val cursor = (second as SqlEventStore).getDatabase()
            .rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                arrayOf(backendName, PriorityValues.toInt(priority).toString())
            )
        // With no row for this backend and priority, 0 is used. The cursor is closed even if
        // reading throws.
        val nextRequestMs: Long = try {
            if (cursor.moveToNext()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
        }
        val builder = JobInfo.Builder(jobId, serviceComponent)
        // The delay depends on priority, the backend's next request time and the attempt number.
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber))
        // The flags configured for this priority choose the network type and whether charging or
        // idle is required.
        val flags = (config.configs.get(priority) as DelayConfigValue).flags
        if (flags.contains(`SchedulerConfig$Flag`.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }
        if (flags.contains(`SchedulerConfig$Flag`.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (flags.contains(`SchedulerConfig$Flag`.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // The extras hold the attempt number that the duplicate check above reads back, plus the
        // backend, priority and Base64 extras of this context.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", attemptNumber)
        bundle.putString("backendName", backendName)
        bundle.putInt("priority", PriorityValues.toInt(priority))
        if (extras != null) {
            bundle.putString("extras", Base64.encodeToString(extras, 0))
        }
        builder.setExtras(bundle)
        val args = arrayOf<Any?>(
            transportContext,
            jobId,
            config.getScheduleDelay(priority, nextRequestMs, attemptNumber),
            nextRequestMs,
            attemptNumber
        )
        if (Log.isLoggable("TRuntime." + "JobInfoScheduler", 3)) {
            String.format(
                "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                *args
            )
        }
        jobScheduler.schedule(builder.build())
    }

    @Suppress("UNCHECKED_CAST")
    fun startLoudnessController(sessionId: Int) {
        // Any earlier controller is closed before a new one is created, so at most one is open.
        val current = third as LoudnessCodecController?
        if (current != null) {
            current.close()
            third = null
        }
        val controller = LoudnessCodecController.create(
            sessionId,
            com.google.common.util.concurrent.j0_2.d(),
            LoudnessUpdateListener(this)
        )
        third = controller
        // Codecs the new controller rejects are removed from the set, so the set keeps only
        // attached codecs.
        val iterator = (first as HashSet<MediaCodec>).iterator()
        while (iterator.hasNext()) {
            if (!controller.addMediaCodec(iterator.next())) {
                iterator.remove()
            }
        }
    }

    companion object {
        /**
         * Sentinel for a timestamp or offset that is not yet known, checked in consume.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun log(format: String, vararg args: Any?) {
            String.format(Locale.US, format, *args)
        }
    }
}
