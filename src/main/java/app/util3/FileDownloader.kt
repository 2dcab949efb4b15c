package app.util3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.databind.EnumNamingStrategy
import com.fasterxml.jackson.databind.util.ClassUtil
import com.google.common.base.x_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.y2_2
import com.google.common.collect.z4_2
import com.cylazo.api.ApiClient
import com.cylazo.api.FileResponseCallback
import com.cylazo.api.ApiService
import com.cylazo.base.AppContextHolder
import anim.HashUtil
import download.DownloadCallback
import compat.CompatResources
import curve.ConstantCurve
import curve.LinearCurve
import curve.MonotonicCurve
import layout.ConstraintValues
import themes.ThemeContextWrapper
import ttml.SubtitleStyle
import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

abstract class FileDownloader {

    companion object {
        @JvmField
        @Volatile
        var useThemeWrapper: Boolean = true

        @JvmField
        @Volatile
        var cachedAppVersion: String? = null

        @JvmField
        @Volatile
        var cachedDeviceId: String? = null

        @JvmStatic
        fun getThemedDrawable(baseContext: Context, context: Context, drawableResId: Int, themeResId: Resources.Theme?): Drawable? {
            try {
                if (useThemeWrapper) {
                    val wrappedContext: Context
                    if (themeResId != null) {
                        val themedContext = ThemeContextWrapper(context)
                        wrappedContext = themedContext
                        themedContext.themeOverride = themeResId
                    } else {
                        wrappedContext = context
                    }
                    val drawable = CompatResources.getDrawable(wrappedContext, drawableResId)
                    return drawable
                }
            } catch (e: NoClassDefFoundError) {
                // Once the wrapper class is missing, it stays off for the rest of the process and
                // later calls go straight to the Resources path.
                useThemeWrapper = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown for the app's own package; for another
                // package's context it falls back to ContextCompat.
                if (baseContext.packageName == context.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(context, drawableResId)
            } catch (e: Resources.NotFoundException) {
                // fallback
            }
            // Used when the wrapper is off or the resource lookup failed; the given theme wins
            // over the context's own theme.
            val theme = themeResId ?: context.theme
            val res: Resources = context.resources
            return res.getDrawable(drawableResId, theme)
        }

        @JvmStatic
        fun downloadFile(url: String, file: File, localFileResponse: DownloadCallback?) {
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                // A failure here is only logged, and the download is still enqueued.
                e.printStackTrace()
            }
            val callback = FileResponseCallback(localFileResponse, file)
            val schemeFrom = ApiClient.schemeFrom
            // Everything up to the last slash is the base URL, the rest is the file path
            val baseUrl = url.take(url.lastIndexOf("/") + 1)
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            val retrofit = Retrofit.Builder()
                .client(ApiClient.client)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service = retrofit.create(ApiService::class.java)
            val call = service.downloadFile(fileName) as Call<Any>
            call.enqueue(callback)
        }

        @JvmStatic
        fun decryptAccessToken(encryptedValue: String): String = runCatching {
            // Expected input is "iv.ciphertext", both Base64; parts after the second are ignored
            // and fewer than two give "".
            val parts = encryptedValue.split(".")
            if (parts.size < 2) return@runCatching ""
            val ivBytes = Base64.decode(parts[0], Base64.DEFAULT)
            val cipherBytes = Base64.decode(parts[1], Base64.DEFAULT)
            val accessToken: String = AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("access_token", "") ?: ""
            val localUuid: String = AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("local_uuid", "") ?: ""
            // The AES key is the UTF-8 bytes of the lowercased digest string, not the raw digest
            // bytes, so both stored preferences must match the values used when encrypting.
            val key = HashUtil.hash(accessToken + localUuid)
                    .lowercase(Locale.ROOT)
            val keyBytes: ByteArray = key
                    .toByteArray(Charsets.UTF_8)
            val keySpec = SecretKeySpec(keyBytes, "AES")
            val ivSpec = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decrypted: ByteArray = cipher.doFinal(cipherBytes)
            String(decrypted, Charsets.UTF_8)
        }.getOrElse { "" }

        @JvmStatic
        fun getResourceName(context: Context?, resId: Int): String = try {
            // -1 is reported as "UNKNOWN"; a null context or an unknown id ends in the catch and
            // gives "?" plus the id.
            if (resId != -1)
                context!!.getResources().getResourceEntryName(resId)
            else
                "UNKNOWN"
        } catch (e: Exception) {
            "?$resId"
        }

        @JvmStatic
        fun getViewResourceName(view: View): String {
            return try {
                view.getContext().getResources().getResourceEntryName(view.getId())
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        @JvmStatic
        fun getCallerLocation(): String {
            // Frame 0 is this method itself, so frame 1 is the frame that called it.
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber})"
        }

        @JvmStatic
        fun callerTrace(): String {
            val element = Throwable().stackTrace[1]
            return ".(${element.fileName}:${element.lineNumber}) ${element.methodName}()"
        }

        @JvmStatic
        fun pngColor(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // Alpha is scaled to 0..1, so 0x80FF0000 gives "rgba(255,0,0,0.502)". Locale.US keeps
            // "." as the decimal separator.
            val a = Color.alpha(color) / 255.0
            return "rgba(%d,%d,%d,%.3f)".format(Locale.US, r, g, b, a)
        }

        @JvmStatic
        fun validateNamingStrategy(namingStrategy: Any?, defaultValue: Boolean) {
            // Null is accepted without a check, and EnumNamingStrategy itself passes unchanged.
            namingStrategy?.let {
                if (it is Class<*>) {
                    if (it != EnumNamingStrategy::class.java) {
                        if (!EnumNamingStrategy::class.java.isAssignableFrom(it)) {
                            throw IllegalArgumentException("Problem with AnnotationIntrospector returned Class ${ClassUtil.classNameOf(it)}; expected `Class<EnumNamingStrategy>`")
                        }
                        if (ClassUtil.createInstance(it, defaultValue) != null) {
                            throw ClassCastException()
                        }
                    }
                } else {
                    throw IllegalArgumentException("AnnotationIntrospector returned EnumNamingStrategy definition of type ${ClassUtil.classNameOf(namingStrategy)}; expected type `Class<EnumNamingStrategy>` instead")
                }
            }
        }

        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            // Width is unbounded when the text neither soft-wraps nor uses overflow mode 2, or
            // when the incoming width is already unbounded.
            val maxWidth = if (!softWrap && overflow != 2 || !ConstraintValues.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintValues.maxWidth(constraints)
            }
            return com.bumptech.glide.c_2.T(
                0,
                if (ConstraintValues.minWidth(constraints) != maxWidth)
                    androidx.compose.foundation.text.f.r(maxIntrinsicWidth)
                        .coerceIn(ConstraintValues.minWidth(constraints), maxWidth)
                else maxWidth,
                0,
                ConstraintValues.maxHeight(constraints)
            )
        }

        // Splits an Annex-B byte stream into its NAL units (start codes excluded)
        @JvmStatic
        fun findNalUnits(buffer: ByteBuffer): ImmutableList<ByteBuffer> {
            // A non-empty buffer with no start code still yields an empty list, because index then
            // starts past the limit. Reads use absolute gets on a read-only view, so the caller's
            // position and limit stay unchanged.
            if (buffer.remaining() == 0) {
                return ImmutableList.of()
            }
            val input = buffer.asReadOnlyBuffer()
            // The returned index points at the 00 00 01 pattern, so adding 3 skips it; for 00 00
            // 00 01 the index points one byte in.
            var index = findNalStartCode(input, input.position()) + 3
            z4_2.o(4, "initialCapacity")
            var units = arrayOfNulls<Any>(4)
            var count = 0
            var readingNalUnit = true
            var nalStart = index
            while (index < input.limit()) {
                if (readingNalUnit) {
                    // Advance to the next start code or the end of the buffer
                    while (true) {
                        // With fewer than 4 bytes left, the unit ends before a trailing 00 00 00
                        // or 00 00 01, or otherwise runs to the limit.
                        if (index > input.limit() - 4) {
                            if (index == input.limit() - 3) {
                                val head = input.getShort(index)
                                val tail = input.get(index + 2)
                                if (head.toInt() == 0 && (tail.toInt() == 0 || tail.toInt() == 1)) {
                                    break
                                }
                            }
                            index = input.limit()
                            break
                        }
                        val word = input.getInt(index)
                        // The masks assume big-endian reads. upper 0 or 256 means a 00 00 0x
                        // pattern starts at index, so trailing zero bytes are left out of the
                        // unit.
                        val upper = word and 0xff.inv()
                        if (upper == 0 || upper == 256) {
                            break
                        }
                        val lower = 0xffffff and word
                        // The low three bytes are 00 00 00 or 00 00 01, so the pattern starts one
                        // byte later.
                        if (lower == 0 || lower == 1) {
                            index++
                            break
                        }
                        // Two trailing zeros could begin a start code at index + 2 and one
                        // trailing zero at index + 3. Otherwise none can overlap this word, so all
                        // 4 bytes are skipped.
                        if ((0xffff and word) == 0) {
                            index += 2
                            continue
                        }
                        if ((word and 0xff) == 0) {
                            index += 3
                            continue
                        }
                        index += 4
                    }
                    val length = index - nalStart
                    val view = input.duplicate()
                    (view as Buffer).position(nalStart)
                    (view as Buffer).limit(length + nalStart)
                    val nalUnit = view.slice()
                    val newCount = count + 1
                    // Grows the backing array only when the next unit does not fit;
                    // asImmutableList below exposes just the first count entries.
                    val capacity = y2_2.c(units.size, newCount)
                    if (capacity > units.size) {
                        units = units.copyOf(capacity)
                    }
                    units[count] = nalUnit
                    readingNalUnit = false
                    count = newCount
                    continue
                }
                val startCode = findNalStartCode(input, index)
                // Only zero bytes remained after the last unit, so there is nothing more to split.
                if (startCode == input.limit()) {
                    break
                }
                nalStart = startCode + 3
                index = nalStart
                readingNalUnit = true
            }
            return ImmutableList.asImmutableList(units, count)
        }

        @JvmStatic
        fun findNalStartCode(buffer: ByteBuffer, start: Int): Int {
            var index = start
            while (true) {
                // Only zero bytes may come before a start code; any other byte fails the "Invalid
                // NAL units" check. If no start code is found, the limit is returned.
                if (index > buffer.limit() - 4) {
                    if (index <= buffer.limit() - 3) {
                        x_2.s(buffer.getShort(index).toInt() == 0, "Invalid NAL units")
                        val last = buffer.get(index + 2)
                        if (last.toInt() == 1) {
                            return index
                        }
                        x_2.s(last.toInt() == 0, "Invalid NAL units")
                    } else {
                        while (index < buffer.limit()) {
                            x_2.s(buffer.get(index).toInt() == 0, "Invalid NAL units")
                            index++
                        }
                    }
                    return buffer.limit()
                }
                val word = buffer.getInt(index)
                val upper = word and 0xff.inv()
                // 00 00 01 xx: the start code begins at index.
                if (upper == 256) {
                    return index
                }
                x_2.s(upper == 0, "Invalid Nal units")
                val lowest = word and 0xff
                // 00 00 00 01: the 3-byte start code begins one byte in.
                if (lowest == 1) {
                    return index + 1
                }
                x_2.s(lowest == 0, "Invalid Nal units")
                index++
            }
        }

        @JvmStatic
        fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): FileDownloader {
            var curveType = type
            // A single time point always gives a constant curve, whatever type was asked for.
            // values must hold at least one row.
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    val linear = LinearCurve()
                    val dimensions = values[0].size
                    linear.slopeTemp = DoubleArray(dimensions)
                    linear.times = times
                    linear.values = values
                    if (dimensions > 2) {
                        var last = 0.0
                        var i = 0
                        while (i < times.size) {
                            val current = values[i][0]
                            if (i > 0) {
                                Math.hypot(current - last, current - last)
                            }
                            i++
                            last = current
                        }
                    }
                    return linear
                }
                val time = times[0]
                val value = values[0]
                val constant = ConstantCurve()
                constant.time = time
                constant.value = value
                return constant
            }
            return MonotonicCurve(times, values)
        }

        @JvmStatic
        fun resolveStyle(style: SubtitleStyle?, styleIds: Array<String>?, globalStyles: Map<String, SubtitleStyle?>): SubtitleStyle? {
            if (style == null) {
                if (styleIds == null) {
                    return null
                }
                if (styleIds.size == 1) {
                    // Returns the shared global style object itself, not a copy; an id missing
                    // from the map gives null.
                    return globalStyles[styleIds[0]]
                }
                if (styleIds.size > 1) {
                    val chained = SubtitleStyle()
                    for (id in styleIds) {
                        chained.chain(globalStyles[id])
                    }
                    return chained
                }
            } else {
                // A non-null style is changed in place by chaining, and an empty id array returns
                // it unchanged.
                if (styleIds != null && styleIds.size == 1) {
                    style.chain(globalStyles[styleIds[0]])
                    return style
                }
                if (styleIds != null && styleIds.size > 1) {
                    for (id in styleIds) {
                        style.chain(globalStyles[id])
                    }
                }
            }
            return style
        }
    }

    abstract fun getTimePoints(): DoubleArray?

    abstract fun valueAt(time: Double): Double

    abstract fun slopeAt(time: Double): Double

    abstract fun fillValues(time: Double, values: DoubleArray)

    abstract fun fillFloatValues(time: Double, values: FloatArray)

    abstract fun fillSlopes(time: Double, slopes: DoubleArray)
}
