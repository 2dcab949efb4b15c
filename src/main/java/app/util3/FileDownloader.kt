/*
 * Groups static helpers with a small set of abstract time-based accessors. The download helpers
 * build a Retrofit instance per call around the shared ApiClient client and stream a URL into a
 * local file through FileResponseCallback. decryptAccessToken reverses an "iv.ciphertext" AES-CBC
 * string, using a key derived from two stored preference values. The remaining helpers turn
 * resource ids, stack frames and colors into strings, and check a Jackson naming-strategy class.
 * Subclasses supply the time points and the values and slopes at a given time.
 */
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
import com.google.common.collect.ImmutableList
import com.cylazo.api.ApiClient
import com.cylazo.api.FileResponseCallback
import com.cylazo.api.ApiService
import com.cylazo.base.AppContextHolder
import anim.HashUtil
import download.DownloadCallback
import app.util2.ViewBindings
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

        /**
         * A failure to create the target file is only printed, and the download still starts.
         * enqueue runs the request asynchronously, so this method returns at once and results
         * arrive through the callback.
         */
        @JvmStatic
        fun downloadFile(url: String, file: File, localFileResponse: DownloadCallback?) {
            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val callback = FileResponseCallback(localFileResponse, file)
            val schemeFrom = ApiClient.schemeFrom
            // Everything up to the last slash is the base URL, the rest is the file path
            val baseUrl = url.take(url.lastIndexOf("/") + 1)
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            // The scalars converter is added before Gson, so Retrofit tries it first when
            // converting bodies.
            val retrofit = Retrofit.Builder()
                .client(ApiClient.client)
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            val service = retrofit.create(ApiService::class.java)
            // The call is typed as Call<Any> so that FileResponseCallback can be passed to
            // enqueue.
            val call = service.downloadFile(fileName) as Call<Any>
            call.enqueue(callback)
        }

        /**
         * The same download reported to a view-side callback (app.util2.ViewBindings): progress, the
         * ready file, or the error (a failed response, which carries none, as a plain exception).
         */
        @JvmStatic
        fun downloadFile(url: String, file: File, callback: ViewBindings) {
            downloadFile(url, file, object : DownloadCallback() {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    callback.onProgress(downloadedBytes, totalBytes)
                }

                override fun onSuccess(file: File) {
                    callback.onFileReady(file)
                }

                override fun onError(t: Throwable?) {
                    callback.onError(t ?: Exception())
                }
            })
        }

        @JvmStatic
        fun decryptAccessToken(encryptedValue: String): String = runCatching {
            val parts = encryptedValue.split(".")
            // Only the first two dot-separated parts are used: "a.b.c" reads "a" as the IV and "b"
            // as the ciphertext, and "a" alone returns "".
            if (parts.size < 2) return@runCatching ""
            val ivBytes = Base64.decode(parts[0], Base64.DEFAULT)
            val cipherBytes = Base64.decode(parts[1], Base64.DEFAULT)
            val accessToken: String = AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("access_token", "") ?: ""
            val localUuid: String = AppContextHolder.getApp()
                    .getSharedPreferences("CylaZo", Context.MODE_PRIVATE)
                    .getString("local_uuid", "") ?: ""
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

        /** The plain value of a key the session config sends encrypted ("iv.ciphertext"); "" if it can't be read. */
        @JvmStatic
        fun resolve(encryptedValue: String): String = decryptAccessToken(encryptedValue)

        @JvmStatic
        fun getResourceName(context: Context?, resId: Int): String = try {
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
                // A view without an id has View.NO_ID, which has no resource entry, so it ends in
                // "UNKNOWN".
                view.getContext().getResources().getResourceEntryName(view.getId())
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        @JvmStatic
        fun getCallerLocation(): String {
            // Index 0 is this method's own frame and index 1 is the frame of whoever called it.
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
            // Alpha is scaled to the range 0 to 1. Locale.US keeps the decimal point a dot. For
            // example, 0x80FF0000 becomes "rgba(255,0,0,0.502)".
            val a = Color.alpha(color) / 255.0
            return "rgba(%d,%d,%d,%.3f)".format(Locale.US, r, g, b, a)
        }

        @JvmStatic
        fun validateNamingStrategy(namingStrategy: Any?, defaultValue: Boolean) {
            namingStrategy?.let {
                if (it is Class<*>) {
                    if (it != EnumNamingStrategy::class.java) {
                        if (!EnumNamingStrategy::class.java.isAssignableFrom(it)) {
                            throw IllegalArgumentException("Problem with AnnotationIntrospector returned Class ${ClassUtil.classNameOf(it)}; expected `Class<EnumNamingStrategy>`")
                        }
                        if (ClassUtil.createInstance(it, defaultValue) !is EnumNamingStrategy) {
                            throw ClassCastException()
                        }
                    }
                } else {
                    throw IllegalArgumentException("AnnotationIntrospector returned EnumNamingStrategy definition of type ${ClassUtil.classNameOf(namingStrategy)}; expected type `Class<EnumNamingStrategy>` instead")
                }
            }
        }

    }

    /**
     * The result may be null.
     */
    abstract fun getTimePoints(): DoubleArray?

    abstract fun valueAt(time: Double): Double

    abstract fun slopeAt(time: Double): Double

    /**
     * Results are written into the caller's array instead of being returned.
     */
    abstract fun fillValues(time: Double, values: DoubleArray)

    abstract fun fillFloatValues(time: Double, values: FloatArray)

    abstract fun fillSlopes(time: Double, slopes: DoubleArray)
}
