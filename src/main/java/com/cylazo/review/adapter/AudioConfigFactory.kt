/*
 * Holds small callback implementations whose behaviour switches on the integer variant, together
 * with static helpers for speech recognition, provider selection and editor text deletion.
 * Instance methods either return fixed answers, ignore their input, or throw
 * UnsupportedOperationException, and a few change with the variant: 17 for subtitle MIME checks,
 * 22 and 24 for naming, and 23 for rejecting values. The companion object builds a Microsoft
 * speech SpeechConfig from a MicrosoftSpeechConfig and resolves a provider against the registry
 * and an availability check. It also deletes text around a collapsed cursor, widened over
 * AtomicSpan ranges. Speech errors from report and logSpeechError go to AliyunLogger.
 */
package com.cylazo.review.adapter

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.view.View
import androidx.media3.common.Format
import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout
import com.microsoft.cognitiveservices.speech.OutputFormat
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.cylazo.base.App
import com.cylazo.sparring.speech.model.SpeechProviderDecisionReason
import com.cylazo.sparring.speech.model.SpeechProviderSource
import com.cylazo.util.AliyunLogger
import com.cylazo.util.StatusListener
import androidx.media3.extractor.ExtractorInput as ExtractorSource
import androidx.media3.extractor.SeekMap as SeekTable
import androidx.media3.extractor.TrackOutput as TrackSink
import androidx.media3.extractor.SeekMap.Unseekable as UnseekableTable
import android.view.inputmethod.InputConnection as EditConnection
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins as ErrorHooks
import selection.ProviderSelectionResult as Outcome
import androidx.emoji2.text.EmojiSpan as AtomicSpan
import speech.provider.MicrosoftSpeechConfig
import speech.provider.ProviderAvailability
import speech.provider.UnsupportedProvider as ProviderNotRegistered
import speech.provider.SpeechProviderDecision as ProviderSelection
import speech.provider.MissingConfiguration as ProviderUnavailable
import speech.provider.Failed as SelectionFailed
import speech.provider.Selected as SelectionSucceeded
import speech.provider.SpeechError
import speech.provider.SpeechProviders as SpeechProviderRegistry
import speech.provider.SpeechProviderId as SpeechProviderType
import androidx.emoji2.text.SpannableBuilder as SpannedContent
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Objects
import kotlin.math.max
import kotlin.math.min

// [variant] selects which behaviour the shared callback implementations use.
open class AudioConfigFactory(@JvmField val variant: Int) : StatusListener,
    FailureReporter {

    /** The speech coordinators' failures go to the error log under the reporting class's tag. */
    override fun report(tag: String, error: SpeechError) = logSpeechError(tag, error)

    private fun noop(value: Any?) {
       //no-op
    }

    /**
     * With variant 17, the MIME types in the first list give 2 and those in the second give 1, and
     * any other type, including a null one, throws IllegalArgumentException; every other variant
     * returns 1 without reading the format.
     */
    fun getFormatSupport(format: Format): Int {
        if (this.variant == 17) {
            return when (format.sampleMimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "application/x-quicktime-tx3g", "application/vobsub" -> 2
                "text/vtt", "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> 1
                null -> throw IllegalArgumentException(
                    "Unsupported MIME type: " + format.sampleMimeType
                )
            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }
        }
        return 1
    }

    /**
     * Variant 22 ignores the value. Every other variant casts it to Throwable and passes it to
     * RxJava's global error hook, wrapped in OnErrorNotImplementedException, so a null or
     * non-Throwable argument makes the cast itself throw.
     */
    fun accept(t: Any?) {
        when (this.variant) {
            22 -> {
            }
            else -> {
                ErrorHooks.onError(OnErrorNotImplementedException(t as Throwable))
            }
        }
    }

    /**
     * Returns its argument unchanged; toString labels variant 24 as the identity function.
     */
    fun apply(t: Any?): Any? {
        return t
    }

    /**
     * The StatusListener callbacks here, including onError and onProgress below, do nothing with
     * their arguments.
     */
    override fun onSuccess2(localFile: String, path: String) {
    }

    /**
     * The offset passes through unchanged.
     */
    fun adjustOffset(l: Long): Long {
        return l
    }

    override fun onError(localFile: String, msg: String) {
    }

    /**
     * For variant 17 this accepts exactly the nine MIME types that getFormatSupport maps without
     * throwing. Objects.equals makes a null sampleMimeType return false rather than throw.
     */
    fun supportsMimeType(format: Format): Boolean {
        return when (this.variant) {
            17 -> {
                val mimeType = format.sampleMimeType
                Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt")
                        || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip")
                        || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs")
                        || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs")
                        || Objects.equals(mimeType, "application/ttml+xml")
            }
            else -> false
        }
    }

    /**
     * Always reports -1 and reads nothing from the input.
     */
    fun read(input: ExtractorSource): Long {
        return -1L
    }

    /**
     * Each call builds a new unseekable map with the fixed duration constant shown.
     */
    fun createUnseekableMap(): SeekTable {
        return UnseekableTable(-9223372036854775807L)
    }

    fun onStarted() {
    }

    /**
     * The seek position is ignored.
     */
    fun startSeek(granule: Long) {
    }

    /**
     * setSeekMap, endTracks and track all throw UnsupportedOperationException on every call, so
     * this object cannot act as an extractor's output.
     */
    fun setSeekMap(seekMap: SeekTable) {
        throw UnsupportedOperationException()
    }

    override fun onProgress(l: Long, l1: Long, localFile: String) {
    }

    fun endTracks() {
        throw UnsupportedOperationException()
    }

    fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    /**
     * A count of 7 maps to 6, and every other count, including 0 or a negative value, maps to 3.
     */
    fun mapChannels(channelCount: Int): Int {
        return if (channelCount == 7) 6 else 3
    }

    fun onFinished() {
    }

    /**
     * Variant 23 rejects every value and all other variants accept every value, whatever t holds.
     */
    fun test(t: Any?): Boolean {
        return when (this.variant) {
            23 -> false
            else -> true
        }
    }

    /**
     * Only variants 22 and 24 get a fixed name; the rest fall back to Object.toString.
     */
    override fun toString(): String {
        return when (this.variant) {
            22 -> "EmptyConsumer"
            24 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    /**
     * Throws NameNotFoundException when the package cannot be found; the result is nullable
     * because PackageInfo.signatures can be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * True only for emoji2 SpannableBuilder instances; other Spanned implementations return false.
     */
    fun isSpannedContent(sequence: CharSequence): Boolean {
        return sequence is SpannedContent
    }

    companion object {
        /**
         * The endpoint wins over the host, and the host wins over subscription plus region. For
         * example, an empty endpoint and a non-empty host choose fromHost. A malformed endpoint or
         * host string throws URISyntaxException. A non-empty endpoint id is applied on top of
         * whichever branch ran.
         */
        @JvmStatic
        @Throws(URISyntaxException::class)
        fun createSpeechConfig(config: MicrosoftSpeechConfig): SpeechConfig {
            val subKey = config.subscriptionKey
            val targetSpeechEndpoint = config.speechEndpoint
            val targetSpeechHost = config.speechHost
            val targetEndpointId = config.speechEndpointId
            val speechConfig = when {
                targetSpeechEndpoint.isNotEmpty() -> {
                    SpeechConfig.fromEndpoint(URI(targetSpeechEndpoint), subKey)
                }
                targetSpeechHost.isNotEmpty() -> {
                    SpeechConfig.fromHost(URI(targetSpeechHost), subKey)
                }
                else -> {
                    SpeechConfig.fromSubscription(subKey, config.serviceRegion)
                }
            }
            if (targetEndpointId.isNotEmpty()) {
                speechConfig.setEndpointId(targetEndpointId)
            }
            // A log file larger than 5 MiB (5,242,880 bytes) is deleted and then recreated empty.
            // File errors are printed and swallowed, so the log filename property is set even when
            // the file could not be prepared.
            if (config.logEnabled) {
                try {
                    val logFile = File(App.instance.speechLogPath)
                    if (logFile.exists() && logFile.length() > 1024 * 1024 * 5) {
                        logFile.delete()
                    }
                    if (!logFile.exists()) {
                        logFile.parentFile?.mkdirs()
                        logFile.createNewFile()
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
                speechConfig.setProperty(PropertyId.Speech_LogFilename, App.instance.speechLogPath)
            }
            // Output format and recognition language are set last, so every construction path gets
            // them.
            speechConfig.outputFormat = OutputFormat.Detailed
            speechConfig.speechRecognitionLanguage = config.recognitionLanguage
            return speechConfig
        }

        /**
         * The registry lookup comes before the availability check, so an unregistered id fails as
         * not registered even when availability would report it as usable. Only an id that passes
         * both checks yields a selection carrying the descriptor, source and reason.
         */
        @JvmStatic
        fun resolveResult(sourceId: ProviderAvailability, source: SpeechProviderType, provider: SpeechProviderSource, reason: SpeechProviderDecisionReason): Outcome {
            val target = SpeechProviderRegistry.findDescriptor(source) ?: return SelectionFailed(ProviderNotRegistered(source))
            if (!sourceId.isAvailable(source)) {
                return SelectionFailed(ProviderUnavailable(source))
            }
            return SelectionSucceeded(ProviderSelection(target, provider, reason))
        }

        // Deletes text around a collapsed cursor, widened to cover any AtomicSpan it touches.
        // In code point mode a broken surrogate pair cancels the deletion.
        @JvmStatic
        fun deleteSpanAroundCursor(
            connection: EditConnection,
            editable: Editable?,
            deleteBeforeChars: Int,
            deleteAfterChars: Int,
            deleteByCodePoints: Boolean
        ): Boolean {
            // A missing editable or a negative count returns false without touching the text.
            if (editable == null || deleteBeforeChars < 0 || deleteAfterChars < 0) {
                return false
            }
            var deleteStart: Int = Selection.getSelectionStart(editable)
            var deleteEnd: Int = Selection.getSelectionEnd(editable)
            // A missing selection or a non-collapsed selection range returns false.
            if (deleteStart == -1 || deleteEnd == -1 || deleteStart != deleteEnd) {
                return false
            }
            if (deleteByCodePoints) {
                var charactersToDelete = max(deleteBeforeChars, 0)
                val charCount: Int = editable.length
                // Walks backward, counting a non-surrogate char or a complete low-then-high
                // surrogate pair as one code point. For example, with "a😀" and the cursor at 3,
                // one code point moves deleteStart to 1, past both halves of the emoji. Hitting
                // index 0 clamps there, unless a pair is half read.
                run findStart@{
                    if (deleteStart >= 0 && charCount >= deleteStart && charactersToDelete >= 0) {
                        outer@ while (true) {
                            var pendingLowSurrogate = false
                            while (true) {
                                if (charactersToDelete == 0) {
                                    return@findStart
                                }
                                // Running off the start stops at 0 with fewer code points removed.
                                // Running off the start in the middle of a pair counts as broken.
                                if (--deleteStart < 0) {
                                    if (pendingLowSurrogate) {
                                        break@outer
                                    }
                                    deleteStart = 0
                                    return@findStart
                                }
                                val charBefore = editable[deleteStart]
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(charBefore)) {
                                        break@outer
                                    }
                                    --charactersToDelete
                                    // Leaving the inner loop after a full pair lets the outer loop
                                    // start over with the pending flag cleared.
                                    break
                                }
                                if (!Character.isSurrogate(charBefore)) {
                                    --charactersToDelete
                                    continue
                                }
                                if (Character.isHighSurrogate(charBefore)) {
                                    break@outer
                                }
                                pendingLowSurrogate = true
                            }
                        }
                    }
                    // Reached only through a broken pair or a failed bounds guard, and it marks
                    // the whole deletion as cancelled.
                    deleteStart = -1
                }
                charactersToDelete = max(deleteAfterChars, 0)
                val charCount2: Int = editable.length
                // Mirrors the backward walk, moving forward over a high-then-low pair. With "😀b"
                // after the cursor at 0 and two code points, deleteEnd ends at 3. Reaching the end
                // of the text stops early without failing.
                run findEnd@{
                    if (deleteEnd >= 0 && charCount2 >= deleteEnd && charactersToDelete >= 0) {
                        outer2@ while (true) {
                            var pendingHighSurrogate = false
                            while (true) {
                                if (charactersToDelete == 0) {
                                    return@findEnd
                                }
                                if (deleteEnd >= charCount2) {
                                    if (pendingHighSurrogate) {
                                        break@outer2
                                    }
                                    return@findEnd
                                }
                                val charAfter = editable[deleteEnd]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(charAfter)) {
                                        break@outer2
                                    }
                                    --charactersToDelete
                                    ++deleteEnd
                                    break
                                }
                                if (!Character.isSurrogate(charAfter)) {
                                    --charactersToDelete
                                    ++deleteEnd
                                    continue
                                }
                                if (Character.isLowSurrogate(charAfter)) {
                                    break@outer2
                                }
                                ++deleteEnd
                                pendingHighSurrogate = true
                            }
                        }
                    }
                    deleteEnd = -1
                }
                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // Character mode just clamps to the text. For example, a cursor at 2 with 5 chars
                // before gives a deleteStart of 0.
                deleteStart = max(deleteStart - deleteBeforeChars, 0)
                deleteEnd = min(deleteEnd + deleteAfterChars, editable.length)
            }
            // If no AtomicSpan overlaps the computed range, nothing is deleted and false is
            // returned.
            val spans = editable.getSpans(deleteStart, deleteEnd, AtomicSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                spans.forEach { span ->
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    // The range grows to the union with every overlapping span. For example, a
                    // range of [3,4) with a span of [2,5) becomes [2,5), so a span is never partly
                    // removed.
                    deleteStart = min(spanStart, deleteStart)
                    deleteEnd = Math.max(spanEnd, deleteEnd)
                }

                deleteStart = max(deleteStart, 0)
                deleteEnd = Math.min(deleteEnd, editable.length)
                // The batch edit groups the deletion into one change on the input connection.
                connection.beginBatchEdit()
                editable.delete(deleteStart, deleteEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Logs the error under the owner tag, formatted as "code:<code> message:<message>".
         */
        @JvmStatic
        fun logSpeechError(owner: String, error: SpeechError) {
            AliyunLogger.logError(owner, "code:${error.code} message:${error.message}")
        }
    }
}
