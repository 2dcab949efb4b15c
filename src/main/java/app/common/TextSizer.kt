/*
 * Provides static helpers that work alone except where noted: day/night rounded view backgrounds,
 * fixed-size array splicing, order-tolerant X.500 name comparison, process-name lookup, ellipsis
 * offsets for text layouts, media-picker lookups, device environment checks and signed API
 * requests. The only shared state is cachedProcessName, which getProcessName fills on its first
 * successful lookup and returns on later calls. containsSameEntries calls isSameEntry for each
 * candidate pair. The request helpers all run in one order: build auth params, add fields, set the
 * API path, sign, log, then subscribe the call to the interface's observable.
 */
package app.common

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Paint
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.util.AppSettings
import device.DeviceIdChecker
import util.DensityUtils
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import io.reactivex.exceptions.ProtocolViolationException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Hashtable
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x500.RDN
import org.spongycastle.asn1.x500.style.IETFUtils
import io.reactivex.plugins.RxJavaPlugins

abstract class TextSizer {

    /**
     * Subclasses render an X500Name as a string; nothing in this class calls it.
     */
    abstract fun describe(provider: X500Name): String

    companion object {

        @JvmStatic
        fun applyNightBackground(view: View) {
            // A non-null cached switch wins; only when it is null is the stored preference read,
            // with false as the default.
            val cachedNightSwitch = AppSettings.nightSwitch
            val nightModeEnabled = cachedNightSwitch
                ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            var color = "#0D000000"
            if (nightModeEnabled) {
                color = "#0DFFFFFF"
            }
            // The radius is a fixed 8 dp, so this gives the same result as
            // applyNightBackgroundRadius(8, view).
            val radius = DensityUtils.dp2px(view.context, 8)
            // The same drawable object is passed in two argument positions of setRoundBackground.
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, view, drawable)
        }

        /** The rounded, day/night-tinted placeholder background (applyNightBackgroundRadius). */
        @JvmStatic
        fun setRadius(i: Int, view: View) = applyNightBackgroundRadius(i, view)

        /**
         * Works like applyNightBackground, but the caller picks the corner radius in dp, which is
         * converted to pixels for the view's display.
         */
        @JvmStatic
        fun applyNightBackgroundRadius(i: Int, view: View) {
            val cachedNightSwitch = AppSettings.nightSwitch
            val nightModeEnabled = cachedNightSwitch
                ?: com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "nightSwitch", false)
            var color = "#0D000000"
            if (nightModeEnabled) {
                color = "#0DFFFFFF"
            }
            val radius = DensityUtils.dp2px(view.context, i)
            val drawable = com.huawei.hms.adapter.PrefsHelper.createDrawable(color, "color")
            com.huawei.hms.adapter.PrefsHelper.setRoundBackground(color, drawable, radius, view, drawable)
        }

        /**
         * Returns a new array two slots longer with value1 and value2 at position and position +
         * 1, and leaves the input unchanged; position must be in 0..list.size. For example, [a, b,
         * c] with position 1 gives [a, value1, value2, b, c].
         */
        @JvmStatic
        fun insertTwo(list: Array<Any?>, position: Int, value1: Any?, value2: Any?): Array<Any?> {
            val newArray = arrayOfNulls<Any>(list.size + 2)
            list.copyInto(newArray, 0, 0, position)
            list.copyInto(newArray, position + 2, position, list.size)
            newArray[position] = value1
            newArray[position + 1] = value2
            return newArray
        }

        /**
         * Returns a new array without the two elements at position and position + 1; the list must
         * hold at least two elements and position must be in 0..size-2. For example, [a, b, c, d]
         * with position 1 gives [a, d].
         */
        @JvmStatic
        fun removeTwo(position: Int, list: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any>(list.size - 2)
            list.copyInto(newArray, 0, 0, position)
            list.copyInto(newArray, position, position + 2, list.size)
            return newArray
        }

        /**
         * Returns a new array one slot shorter without the element at position, which must be a
         * valid index. For example, [a, b, c] with position 2 gives [a, b].
         */
        @JvmStatic
        fun removeAt(position: Int, list: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any>(list.size - 1)
            list.copyInto(newArray, 0, 0, position)
            list.copyInto(newArray, position, position + 1, list.size)
            return newArray
        }

        /**
         * A multi-valued entry only matches another multi-valued entry with the same count,
         * compared pair by pair in order. Each type-and-value pair is wrapped in its own
         * single-valued RDN so IETFUtils.rDNAreEqual can compare it.
         */
        @JvmStatic
        fun isSameEntry(a: RDN, b: RDN): Boolean {
            if (a.isMultiValued()) {
                if (!b.isMultiValued()) return false
                val aElements = a.getTypesAndValues()
                val bElements = b.getTypesAndValues()
                if (aElements.size != bElements.size) return false
                for (i in aElements.indices) {
                    if (!IETFUtils.rDNAreEqual(RDN(aElements[i]), RDN(bElements[i]))) return false
                }
                return true
            } else {
                if (b.isMultiValued()) return false
                return IETFUtils.rDNAreEqual(RDN(a.getFirst()), RDN(b.getFirst()))
            }
        }

        @JvmStatic
        fun reportDuplicateSubscription(clazz: Class<*>) {
            val name = clazz.getName()
            // The class name appears twice in the message, once to name the offender and once in
            // the advice to create a fresh instance.
            val exception = ProtocolViolationException("It is not allowed to subscribe with a(n) " + name +
                " multiple times. Please create a fresh instance of " + name +
                " and subscribe that to the target source instead.")
            // This reports through RxJavaPlugins.onError instead of throwing, so the caller keeps
            // running.
            RxJavaPlugins.onError(exception)
        }

        /**
         * Checks that both names hold the same entries in any order, with each entry in second
         * used at most once. Entries are copied into local arrays so a matched one can be set to
         * null without touching the names.
         */
        @JvmStatic
        fun containsSameEntries(first: X500Name, second: X500Name): Boolean {
            val descriptors = first.getRDNs()
            val firstEntries = Array<RDN?>(descriptors.size) { descriptors[it] }
            val descriptors2 = second.getRDNs()
            val secondEntries = Array<RDN?>(descriptors2.size) { descriptors2[it] }
            // Two empty lists are equal. Otherwise index 0 of each is read next.
            if (firstEntries.size != secondEntries.size) return false
            if (firstEntries.isEmpty()) return true
            // When the leading entries have different types, the second array is searched from its end.
            val reverseOrder = if (firstEntries[0]!!.getFirst() != null && secondEntries[0]!!.getFirst() != null) {
                !firstEntries[0]!!.getFirst()!!.type.equals(secondEntries[0]!!.getFirst()!!.type)
            } else {
                false
            }
            for (firstEntry in firstEntries) {
                val entry = firstEntry!!
                if (reverseOrder) {
                    var i = secondEntries.size - 1
                    var found = false
                    while (i >= 0) {
                        val candidate = secondEntries[i]
                        if (candidate != null && isSameEntry(entry, candidate)) {
                            // Clearing the match keeps duplicate entries in first from pairing
                            // with the same entry twice; [CN=a, CN=a] against [CN=a, CN=b] fails
                            // on the second CN=a.
                            secondEntries[i] = null
                            found = true
                            break
                        }
                        i--
                    }
                    if (!found) return false
                } else {
                    var found = false
                    for (i in secondEntries.indices) {
                        val candidate = secondEntries[i]
                        if (candidate != null && isSameEntry(entry, candidate)) {
                            secondEntries[i] = null
                            found = true
                            break
                        }
                    }
                    if (!found) return false
                }
            }
            return true
        }

        /**
         * Shallow copy: the new table holds the same key and value references as the source.
         */
        @JvmStatic
        fun copyHashtable(hashtable: Hashtable<Any, Any>): Hashtable<Any, Any> {
            val out = Hashtable<Any, Any>()
            for (key in hashtable.keys) {
                out[key!!] = hashtable[key]!!
            }
            return out
        }

        /**
         * Public and mutable; a non-empty value set here is returned by getProcessName without any
         * lookup.
         */
        @JvmField
        var cachedProcessName: String? = null

        /**
         * Tries three sources in order: the platform call on API 28 and later, the process's
         * cmdline file, then the running process list from ActivityManager when a context is
         * given. The first non-empty result is cached and returned. If all fail, the cached value
         * is returned, which at that point is null or empty.
         */
        @JvmStatic
        fun getProcessName(context: Context?): String? {
            var result: String?
            var read = 0

            // Early exit if already cached
            if (!cachedProcessName.isNullOrEmpty()) {
                return cachedProcessName
            }

            // Try the new API first (Android 9+ / API level 28+)
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                android.app.Application.getProcessName()
            } else {
                null
            }

            if (!TextUtils.isEmpty(result)) {
                cachedProcessName = result
                return result
            }

            // Fallback: read /proc/<pid>/cmdline.
            val filePath = "/proc/" + Process.myPid() + "/cmdline"
            // Only the first read is kept, at most 1024 bytes; read stays 0 on an exception and is
            // -1 on end of file, so both count as no result.
            val buffer = ByteArray(1024)
            var fis: FileInputStream? = null
            try {
                fis = FileInputStream(filePath)
                read = fis.read(buffer)
            } catch (_: Exception) {
                // fall through to next method
            } finally {
                fis?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            result = if (read > 0) {
                // Convert the bytes up to the found length to a String.
                String(buffer, 0, read).trim { it <= ' ' }
            } else {
                null
            }

            if (!TextUtils.isEmpty(result)) {
                cachedProcessName = result
                return result
            }

            // If context is provided, use it as a second fallback.
            if (context != null) {
                val pid = Process.myPid()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                activityManager?.runningAppProcesses?.let { processInfos ->
                    for (info in processInfos) {
                        // Matches this process by pid; the loop stops at the first match.
                        if (info != null && info.pid == pid) {
                            result = info.processName
                            break
                        }
                    }
                }

                if (!TextUtils.isEmpty(result)) {
                    cachedProcessName = result
                    return result
                }
            }
            return cachedProcessName
        }

        /**
         * Returns a nonzero value only for an ellipsized left-to-right line whose left edge lies
         * left of 0. x is the ellipsis glyph width plus the width from the line's left edge to
         * where the ellipsis starts. Example: lineLeft -20, width 200, ellipsis start at 150 and
         * ellipsis width 10 give x = 10 + 170 = 180, so the result is 20 + 20 = 40, or 20 + 10 =
         * 30 when centered.
         */
        @JvmStatic
        fun getEllipsisLeftOffset(layout: Layout, i: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(i)
            return if (layout.getEllipsisCount(i) > 0 &&
                layout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT &&
                lineLeft < 0.0f
            ) {
                val x = paint.measureText("\u2026") +
                        (layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)) - lineLeft)
                when (layout.getParagraphAlignment(i)) {
                    Layout.Alignment.ALIGN_CENTER ->
                        Math.abs(lineLeft) + (layout.getWidth() - x) / 2.0f
                    else ->
                        Math.abs(lineLeft) + (layout.getWidth() - x)
                }
            } else {
                0f
            }
        }

        /**
         * Mirror of getEllipsisLeftOffset for an ellipsized right-to-left line that ends past the
         * layout width; the result is negative. Example: width 200, lineRight 220, ellipsis start
         * at 50 and ellipsis width 10 give x = 10 + 170 = 180, so the result is -20 - 20 = -40, or
         * -20 - 10 = -30 when centered.
         */
        @JvmStatic
        fun getEllipsisRightOffset(layout: Layout, i: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(i) > 0) {
                var z = false
                val paragraphDirection = layout.getParagraphDirection(i)
                if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.getWidth() < layout.getLineRight(i)) {
                    z = true
                }
                if (z) {
                    val x = paint.measureText("\u2026") +
                            (layout.getLineRight(i) - layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)))
                    return when (layout.getParagraphAlignment(i)) {
                        Layout.Alignment.ALIGN_CENTER ->
                            (layout.getWidth() - layout.getLineRight(i)) - (layout.getWidth() - x) / 2.0f
                        else ->
                            (layout.getWidth() - layout.getLineRight(i)) - (layout.getWidth() - x)
                    }
                }
            }
            return 0f
        }

        /**
         * Priority order: the given sequence if non-empty, then the button's own text when the
         * view is a MaterialButton, then the view's content description, which may be null.
         */
        @JvmStatic
        fun getButtonTextOrDescription(view: View, sequence: CharSequence?): CharSequence? {
            if (!TextUtils.isEmpty(sequence)) {
                return sequence
            } else if (view is MaterialButton) {
                if (!TextUtils.isEmpty((view as TextView).getText())) {
                    return (view as TextView)?.getText()
                }
            }
            return view.getContentDescription()
        }

        @JvmStatic
        fun resolvePickImagesActivity(context: Context): ResolveInfo? {
            // Both flags together limit the match to system activities that accept the default
            // category; null means none was found.
            return context.getPackageManager().resolveActivity(
                Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            )
        }

        /**
         * ImageAndVideo maps to null because no single MIME type covers both; any VisualMediaType
         * other than the three checked throws.
         */
        @JvmStatic
        fun getMimeType(input: VisualMediaType): String? {
            if (input is ImageOnly) return "image/*"
            if (input is VideoOnly) return "video/*"
            if (input is ImageAndVideo) return null
            throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun isVirtualDevice(context: Context): Boolean {
            return try {
                // Any of these build strings counts as a match on its own, before the telephony
                // checks.
                if (Build.HARDWARE.contains("goldfish") || Build.PRODUCT.contains("sdk") ||
                    Build.FINGERPRINT.contains("generic")
                ) {
                    return true
                }
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (telephonyManager != null) {
                    val string = telephonyManager.getDeviceId()
                    // An empty device id, or one made only of whitespace and '0' characters
                    // (reached after the loop), returns true; any other character hands the
                    // decision to DeviceIdChecker with the android_id setting.
                    if (string == null || string.length == 0) return true
                    for (charAt in 0 until string.length) {
                        if (!Character.isWhitespace(string[charAt]) && string[charAt] != '0') {
                            return DeviceIdChecker.isEmulatorId(
                                Settings.Secure.getString(
                                    context.getContentResolver(),
                                    "android_id"
                                )
                            )
                        }
                    }
                    return true
                }
                // Without a telephony service, the android_id check decides on its own. Any
                // exception in this method yields false.
                DeviceIdChecker.isEmulatorId(Settings.Secure.getString(context.getContentResolver(), "android_id"))
            } catch (_: Exception) {
                false
            }
        }

        @JvmStatic
        fun hasSuBinary(): Boolean {
            // Returns true at the first directory holding a file named su; an exception on any
            // path ends the search with false.
            val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
            paths.forEach {
                try {
                    val isSu = java.io.File("${it}su").exists()
                    if (isSu)
                        return true
                } catch (e: Exception) {
                    return false
                }
            }
            return false
        }


        @JvmStatic
        fun extractBits(i: Int, i1: Int): Int {
            // Infix calls group left to right, so this is (i shr i1) and 0x1f, the five bits
            // starting at bit i1. Example: i = 108, i1 = 2 gives 27 and 31 = 27.
            return i shr i1 and 0x1f
        }

        @JvmStatic
        fun getPreferencesFile(context: Context, name: String): File {
            // Example: name "settings" gives <filesDir>/datastore/settings.preferences_pb under
            // the application context, whichever context is passed.
            val fileName = "${name}.preferences_pb"
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        @JvmStatic
        fun requestSceneSessions(i: Int, id: String, s: String?, call: HttpCallBack<*>) {
            // Page params use a page size of "20"; type is added only when s is non-empty.
            val params = ApiClient.buildAuthParams(true)
            com.huawei.hms.adapter.PrefsHelper.putPageParams(i, params, "page", "per-page", "20")
            params["scene_id"] = id
            if (!s.isNullOrEmpty()) {
                params["type"] = s ?: ""
            }
            call.setApi("/v2/ai/scene/sessions")
            // Signing runs after every field is added, so a field added later would not pass
            // through signParams; the same holds in the two request helpers below.
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(
                call,
                ApiClient.getApiInterface().getAiSceneSessions(params)
            )
        }

        @JvmStatic
        fun requestGenerateSimple(
            type: String,
            target_id: String,
            role_id: String?,
            positionType: String?,
            call: HttpCallBack<*>
        ) {
            // Passes null or empty strings for the context, exercise, text and xpath fields, so
            // the emptiness checks in requestSessionGenerate leave them out of the request.
            requestSessionGenerate(type, target_id, null, role_id, null, positionType, "", "", "", null, call)
        }

        @JvmStatic
        fun requestSessionGenerate(
            type: String,
            target_id: String,
            exercise_entity: String?,
            role_id: String?,
            text: String?,
            positionType: String?,
            context_type: String,
            context_id: String,
            context_text: String,
            xpath: String?,
            call: HttpCallBack<*>
        ) {
            // type is always sent; every other field is added only when non-empty, so null and ""
            // are treated the same.
            val params = ApiClient.buildAuthParams(true)
            params["type"] = type
            if (!positionType.isNullOrEmpty()) {
                params["position_type"] = positionType
            }
            if (context_type.isNotEmpty()) {
                params["context_type"] = context_type
            }
            if (context_id.isNotEmpty()) {
                params["context_id"] = context_id
            }
            if (context_text.isNotEmpty()) {
                params["context_text"] = context_text
            }
            if (target_id.isNotEmpty()) {
                params["target_id"] = target_id
            }
            if (!role_id.isNullOrEmpty()) {
                params["role_id"] = role_id
            }
            if (!exercise_entity.isNullOrEmpty()) {
                params["exercise_entity"] = exercise_entity
            }
            if (!text.isNullOrEmpty()) {
                params["text"] = text
            }
            if (!xpath.isNullOrEmpty()) {
                params["xpath"] = xpath
            }
            call.setApi("/v2/ai/session/generate")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(
                call,
                ApiClient.getApiInterface().generateAiSession(params)
            )
        }

        @JvmStatic
        fun updateMessage(id: String, audio: String?, audioCode: String?, userAudio: String?, call: HttpCallBack<*>) {
            val params = ApiClient.buildAuthParams(true)
            params["id"] = id
            if (!audio.isNullOrEmpty()) {
                params["audio"] = audio
            }
            if (!userAudio.isNullOrEmpty()) {
                params["user_audio"] = userAudio
            }
            if (!audioCode.isNullOrEmpty()) {
                params["audio_code"] = audioCode
            }
            call.setApi("/v2/ai/message/update")
            ApiClient.signParams(params)
            call.setParamsLog(params)
            ApiClient.subscribeObservable(
                call,
                ApiClient.getApiInterface().updateAiMessage(params)
            )
        }
    }
}
