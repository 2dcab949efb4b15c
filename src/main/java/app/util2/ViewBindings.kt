/*
 * Collects unrelated helpers in the companion of an abstract callback class whose subclasses must
 * handle a finished file. The helpers cover photo-picker request setup, view lookup, BigDecimal
 * parsing with bounded error messages, span replacement, decoding a downsampled and EXIF-rotated
 * bitmap, TLS alert naming, UTF-8 file reading, slicing text around a Compose selection, recording
 * text edits for undo, and loading, migrating and saving the speech recognition provider choice.
 * They share no state. The only calls between them are parseBigDecimal to numberFormatError,
 * notifySelectionChange to packed, and loadSpeechProviderConfig to saveSpeechProviderConfig.
 */
package app.util2

import speech.provider.SpeechProviders
import speech.provider.SpeechProviderControlConfig
import speech.provider.SpeechProviderControlOption
import speech.provider.SpeechProviderId

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.substring
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.ParserException

import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.base.AppContextHolder
import com.cylazo.sparring.speech.model.SpeechProviderControlMode

import picker.PickerRequest

import mediapicker.VisualMediaType
import mediapicker.ImageMediaType
import mediapicker.MediaType

import app.holder.TypedHolder
import app.text.undo.TextEditRecord

import com.fasterxml.jackson.core.io.BigDecimalParser

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.math.BigDecimal
import java.util.ArrayList

import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses must implement onFileReady; the other three hooks default to doing nothing, so a
 * subclass overrides only the ones it needs.
 */
abstract class ViewBindings {
    open fun onReset() {}

    abstract fun onFileReady(file: File)

    open fun onProgress(current: Long, total: Long) {}

    open fun onError(throwable: Throwable) {}

    companion object {
        /**
         * Equal to Int.MAX_VALUE, so where the system limit can't be queried the request is
         * effectively uncapped.
         */
        private const val PICK_IMAGES_MFP_MAX = 2147483647

        // Longest input quoted in full in number format error messages
        private const val MAX_ERROR_STRING_LENGTH = 1000

        /**
         * MediaStore.getPickImagesMaxLimit is called only on API 33 and up, or on API 30 and up
         * with R extension version 2 or later; any other device gets PICK_IMAGES_MFP_MAX.
         */
        private fun getPickImagesMaxLimit(): Int {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MediaStore.getPickImagesMaxLimit()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                MediaStore.getPickImagesMaxLimit()
            } else {
                PICK_IMAGES_MFP_MAX
            }
        }

        /**
         * The last assignments win, so the request ends holding the passed mediaType rather than
         * ImageMediaType, and the limit read once into maxItems.
         */
        fun createPickerConfig(mediaType: MediaType): PickerRequest {
            val maxItems = getPickImagesMaxLimit()
            val mPickerConfig = PickerRequest()
            // select only images
            mPickerConfig.mediaType = ImageMediaType
            mPickerConfig.maxItems = getPickImagesMaxLimit()
            mPickerConfig.visualMediaType = VisualMediaType
            mPickerConfig.mediaType = mediaType
            mPickerConfig.maxItems = maxItems
            mPickerConfig.visualMediaType = VisualMediaType
            return mPickerConfig
        }

        /**
         * Searches each direct child and its descendants in child order and returns the first
         * match; view itself is never matched, and a null or non-ViewGroup view yields null.
         * Because the cast to T is unchecked, a wrong T surfaces as a ClassCastException at the
         * caller.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findChildViewById(id: Int, view: View?): T? {
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val childView = view.getChildAt(i)
                    val view = childView.findViewById<View>(id)
                    if (view != null) {
                        return view as T
                    }
                }
            }
            return null
        }

        /**
         * Slices shorter than 500 chars use the BigDecimal constructor, and longer ones use the
         * library parser. An ArithmeticException or NumberFormatException from either is rethrown
         * as a NumberFormatException that quotes the offending slice.
         */
        fun parseBigDecimal(offset: Int, len: Int, ch: CharArray): BigDecimal {
            return try {
                if (len < 500) BigDecimal(
                    ch,
                    offset,
                    len
                ) else BigDecimalParser.parse(ch, offset, len)
            } catch (e: ArithmeticException) {
                throw numberFormatError(e, ch, offset, len)
            } catch (e: NumberFormatException) {
                throw numberFormatError(e, ch, offset, len)
            }
        }

        /**
         * The text is quoted whole up to 1000 chars; past that, only the first 1000 are quoted,
         * with the full length noted, so a 1500-char input shows 1000 chars and "(from 1500)". A
         * null cause message becomes a fixed default reason. The exception is returned, not
         * thrown.
         */
        fun numberFormatError(cause: RuntimeException, text: String): NumberFormatException {
            var msg = cause.message
            if (msg == null) {
                msg = "Not a valid number representation"
            }
            val length = text.length
            val toLog =
                if (length <= MAX_ERROR_STRING_LENGTH) "\"" + text + "\"" else String.format(
                    "\"%s\" (truncated to %d chars (from %d))",
                    text.substring(0, MAX_ERROR_STRING_LENGTH),
                    MAX_ERROR_STRING_LENGTH,
                    length
                )
            return NumberFormatException("Value $toLog can not be deserialized as `java.math.BigDecimal`, reason:  $msg")
        }

        /**
         * Builds the same message as the String overload, but reads len chars from ch starting at
         * offset, so the truncated branch copies only the first 1000 of them.
         */
        fun numberFormatError(
            cause: RuntimeException,
            ch: CharArray,
            offset: Int,
            len: Int
        ): NumberFormatException {
            var msg = cause.message
            if (msg == null) {
                msg = "Not a valid number representation"
            }
            val toLog =
                if (len <= MAX_ERROR_STRING_LENGTH) "\"" + String(ch, offset, len) + "\"" else String.format(
                    "\"%s\" (truncated to %d chars (from %d))",
                    String(ch, offset, MAX_ERROR_STRING_LENGTH),
                    MAX_ERROR_STRING_LENGTH,
                    len
                )
            return NumberFormatException("Value $toLog can not be deserialized as `java.math.BigDecimal`, reason:  $msg")
        }

        /**
         * Any span of the same class that covers exactly start..end with EXCLUSIVE_EXCLUSIVE flags
         * is removed first, so repeated calls leave just one such span. Same-class spans with
         * other bounds or flags stay.
         */
        fun setUniqueSpan(spannable: SpannableStringBuilder, what: Any, start: Int, end: Int) {
            for (span in spannable.getSpans(start, end, what.javaClass)) {
                if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(
                        span
                    ) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    spannable.removeSpan(span)
                }
            }
            spannable.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @Throws(IOException::class)
        fun decodeRotatedBitmap(length: Int, maxDimension: Int, data: ByteArray): Bitmap {
            var decodeOptions: BitmapFactory.Options? = null
            if (maxDimension != -1) {
                decodeOptions = BitmapFactory.Options()
                decodeOptions.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, decodeOptions)
                var maxSide = max(decodeOptions.outWidth, decodeOptions.outHeight)
                decodeOptions.inJustDecodeBounds = false
                decodeOptions.inSampleSize = 1
                while (maxSide > maxDimension) {
                    decodeOptions.inSampleSize *= 2
                    maxSide /= 2
                }
            }
            var loadedBitmap = BitmapFactory.decodeByteArray(data, 0, length, decodeOptions)
            decodeOptions?.inSampleSize = 1
            // A null result means BitmapFactory could not decode the bytes, which is reported as a
            // ParserException, an IOException.
            if (loadedBitmap == null) {
                throw ParserException.createForMalformedContainer(
                    "Could not decode image data",
                    IllegalStateException()
                )
            }

            // Rotate the bitmap if EXIF metadata shows that it is rotated.
            val rotationDegrees: Int = ByteArrayInputStream(data).use { inputStream ->
                val exif = ExifInterface(inputStream)
                exif.rotationDegrees
            }
            // A nonzero rotation replaces loadedBitmap with a new rotated copy without filtering;
            // at 90 or 270 degrees the width and height swap.
            if (rotationDegrees != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationDegrees.toFloat())
                loadedBitmap = Bitmap.createBitmap(
                    loadedBitmap,
                    0,
                    0,
                    loadedBitmap.width,
                    loadedBitmap.height,
                    matrix,
                    false
                )
            }
            return loadedBitmap
        }

        /**
         * Maps TLS alert description codes to their standard names and appends the number, so 40
         * gives "handshake_failure(40)" and an unlisted code n gives "UNKNOWN(n)".
         */
        fun describeTlsAlert(alert: Short): String {
            return buildString {
                append(
                    when (alert) {
                        0.toShort() -> "close_notify"
                        10.toShort() -> "unexpected_message"
                        20.toShort() -> "bad_record_mac"
                        21.toShort() -> "decryption_failed"
                        22.toShort() -> "record_overflow"
                        30.toShort() -> "decompression_failure"
                        40.toShort() -> "handshake_failure"
                        41.toShort() -> "no_certificate"
                        42.toShort() -> "bad_certificate"
                        43.toShort() -> "unsupported_certificate"
                        44.toShort() -> "certificate_revoked"
                        45.toShort() -> "certificate_expired"
                        46.toShort() -> "certificate_unknown"
                        47.toShort() -> "illegal_parameter"
                        48.toShort() -> "unknown_ca"
                        49.toShort() -> "access_denied"
                        50.toShort() -> "decode_error"
                        51.toShort() -> "decrypt_error"
                        60.toShort() -> "export_restriction"
                        70.toShort() -> "protocol_version"
                        71.toShort() -> "insufficient_security"
                        80.toShort() -> "internal_error"
                        86.toShort() -> "inappropriate_fallback"
                        90.toShort() -> "user_canceled"
                        100.toShort() -> "no_renegotiation"
                        110.toShort() -> "unsupported_extension"
                        111.toShort() -> "certificate_unobtainable"
                        112.toShort() -> "unrecognized_name"
                        113.toShort() -> "bad_certificate_status_response"
                        114.toShort() -> "bad_certificate_hash_value"
                        115.toShort() -> "unknown_psk_identity"
                        else -> "UNKNOWN"
                    }
                )
                append("(")
                append(alert.toInt())
                append(")")
            }
        }

        /**
         * Returns null only when the file does not exist. Lines are appended without separators,
         * so line breaks are lost. An IOException stops reading and returns the text read so far;
         * any other throwable closes the reader and is rethrown.
         */
        fun readFileText(directory: String, name: String): String? {
            var reader: BufferedReader? = null
            val stringBuilder = StringBuilder()
            try {
                val file = File(directory, name)
                if (!file.exists()) {
                    return null
                }
                reader = BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8"))
                while (true) {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }
            } catch (ignored: IOException) {
            } catch (e: Throwable) {
                if (reader != null) {
                    try {
                        reader.close()
                    } catch (ignored: Throwable) {
                    }
                }
                throw e
            }
            try {
                reader?.close()
            } catch (ignored: Throwable) {
            }
            return stringBuilder.toString()
        }

        /**
         * Uses selection.min and max, so a backward selection gives the same text; a collapsed
         * selection gives an empty string.
         */
        fun getSelectedText(origin: TextFieldValue): AnnotatedString =
            origin.annotatedString.subSequence(
                origin.selection.min,
                origin.selection.max
            )

        /**
         * Takes up to length chars ending at the selection start, clamped at 0; with the selection
         * starting at 3 and length 10, the range is 0..3.
         */
        fun getTextBefore(origin: TextFieldValue, length: Int): AnnotatedString =
            origin.annotatedString.subSequence(
                max(
                    0,
                    origin.selection.min - length
                ), origin.selection.min
            )

        /**
         * The end is clamped to the text's length, so an oversized length returns only what is
         * available.
         */
        fun getTextAfter(origin: TextFieldValue, length: Int): AnnotatedString =
            origin.annotatedString.subSequence(
                origin.selection.max,
                min(
                    origin.selection.max + length, origin.annotatedString.text.length
                )
            )

        /**
         * With several buffer changes, one whole-text replacement is recorded at offset 0 with
         * composition false. With exactly one, only the changed substrings are recorded from the
         * original range start, unless both ranges are collapsed. With no changes, nothing is
         * recorded.
         */
        @OptIn(ExperimentalFoundationApi::class)
        fun notifySelectionChange(
            state: TypedHolder,
            old: TextFieldValue,
            new: TextFieldValue,
            edits: TypedHolder,
            composition: Boolean
        ) {
            // edits.primary must hold a ChangeList, or this cast throws ClassCastException.
            val changes = edits.primary as TextFieldBuffer.ChangeList
            if (changes.changeCount > 1) {
                // don't try to merge, just notify once
                state.mergeEdit(
                    TextEditRecord(
                        0,
                        old.text,
                        new.text,
                        packed(old.selection),
                        packed(new.selection),
                        0L,
                        false,
                        32
                    )
                )
            } else if (changes.changeCount == 1) {
                // notify on edit
                val prevEditRange = changes.getOriginalRange(0)
                val newEditRange = changes.getRange(0)
                // Both ranges collapsed means only the cursor moved, so no record is made.
                if (!prevEditRange.collapsed || !newEditRange.collapsed) {
                    // don't notify on cursor
                    state.mergeEdit(
                        TextEditRecord(
                            prevEditRange.min,
                            old.text.substring(prevEditRange),
                            new.text.substring(newEditRange),
                            packed(old.selection),
                            packed(new.selection),
                            0L,
                            composition,
                            32
                        )
                    )
                }
            }
        }

        /** A range as one long, the start in the high 32 bits, as TextEditRecord reads it. */
        private fun packed(range: TextRange): Long =
            (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)

        /**
         * Rethrows VirtualMachineError, ThreadDeath and LinkageError, and returns normally for any
         * other throwable, so a catch-all handler can call it first and then deal with the rest.
         */
        fun rethrowFatal(throwable: Throwable) {
            if (throwable is VirtualMachineError) {
                throw throwable
            }
            if (throwable is ThreadDeath) {
                throw throwable
            }
            if (throwable is LinkageError) {
                throw throwable
            }
        }

        /**
         * Returns the index of the first option whose config equals selected, or 0 when none does;
         * an empty list also gives 0.
         */
        fun indexOfProvider(
            selected: SpeechProviderControlConfig,
            available: ArrayList<SpeechProviderControlOption>,
        ): Int {
            val exact = available.indexOfFirst { option -> option.config == selected }
            return if (exact >= 0) exact else 0
        }

        /**
         * "follow_server" yields follow-server mode. Any other non-empty value is read as a
         * provider id and forced only if SpeechProviders knows it; an unknown id falls back to
         * follow-server without rewriting the stored value.
         */
        fun loadSpeechProviderConfig(): SpeechProviderControlConfig {
            val storedValue = PrefsHelper.getString(0, "CylaZo", "speechRecognitionProviderConfig", "") ?: ""
            if (storedValue.isNotEmpty()) {
                if (storedValue == "follow_server") {
                    return SpeechProviderControlConfig(
                        mode = SpeechProviderControlMode.FOLLOW_SERVER,
                        providerId = null,
                    )
                }
                val providerId = SpeechProviderId(storedValue)
                return if (SpeechProviders.findDescriptor(providerId) != null) {
                    SpeechProviderControlConfig(
                        mode = SpeechProviderControlMode.FORCE_PROVIDER,
                        providerId = providerId,
                    )
                } else {
                    SpeechProviderControlConfig(
                        mode = SpeechProviderControlMode.FOLLOW_SERVER,
                        providerId = null,
                    )
                }
            }
            // Fall back to the legacy index-based setting and migrate it
            val legacyIndex = try {
                // Reached only when the new key is empty or missing; any failure reading the old
                // int counts as index 0.
                AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getInt("speechRecognitionIndex", 0)
            } catch (ignored: Throwable) {
                0
            }
            // Only 1 and 2 map to forced providers; every other index, including 0, means
            // follow-server.
            val config = when (legacyIndex) {
                1 -> SpeechProviderControlConfig(
                    mode = SpeechProviderControlMode.FORCE_PROVIDER,
                    providerId = SpeechProviderId.microsoft,
                )
                2 -> SpeechProviderControlConfig(
                    mode = SpeechProviderControlMode.FORCE_PROVIDER,
                    providerId = SpeechProviderId.azureTranscribe,
                )
                else -> SpeechProviderControlConfig(
                    mode = SpeechProviderControlMode.FOLLOW_SERVER,
                    providerId = null,
                )
            }
            // Saving always writes a non-empty value, so later calls take the string path and
            // never read the legacy int again.
            saveSpeechProviderConfig(config)
            return config
        }

        /**
         * Maps overflow codes 1 to 5 to names, with 3 Visible, 4 StartEllipsis and 5
         * MiddleEllipsis; any other value gives "Invalid".
         */
        fun overflowName(overflow: Int): String {
            return when (overflow) {
                1 -> "Clip"
                2 -> "Ellipsis"
                5 -> "MiddleEllipsis"
                3 -> "Visible"
                4 -> "StartEllipsis"
                else -> "Invalid"
            }
        }

        /**
         * Codes 7 and 8 are always accepted, 26 and 27 need SDK 31 or higher, and 30 needs SDK 33
         * or higher; everything else is false.
         */
        fun isPhotoPickerAvailable(requestCode: Int): Boolean {
            return when {
                requestCode == 8 || requestCode == 7 -> true
                Build.VERSION.SDK_INT >= 31 && (requestCode == 26 || requestCode == 27) -> true
                Build.VERSION.SDK_INT >= 33 && requestCode == 30 -> true
                else -> false
            }
        }

        fun saveSpeechProviderConfig(config: SpeechProviderControlConfig) {
            val value = when (config.mode) {
                SpeechProviderControlMode.FOLLOW_SERVER -> "follow_server"
                // A forced mode with a null providerId is stored as "follow_server", so loading
                // reads it back as follow-server mode.
                SpeechProviderControlMode.FORCE_PROVIDER -> config.providerId?.value ?: "follow_server"
            }
            PrefsHelper.putString(0, "CylaZo", "speechRecognitionProviderConfig", value)
        }
    }
}
