/*
 * Static helpers sit in the companion of an abstract animator-listener base class. They cover
 * placeholder-style log message formatting, XML escaping and speech-markup wrapping, query-string
 * and Content-Type charset parsing, session loading from shared preferences, a cached AudioManager
 * lookup, and shifting a text selection around a composing range. formatMessage passes each
 * argument to appendValue, which recurses into object arrays. toSsml escapes plain text and hands
 * it to wrapSsml, which escapes every attribute value through escapeAttribute and escapeXml.
 * loadSession reads its data through getPreferences, and getAudioManager stores its result in the
 * shared audioManager field while holding the class lock.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Looper
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.text.TextRange
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

import app.marker.AccessToken

import com.google.common.util.concurrent.c0_2

import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.BackgroundExecutor

import holder.BooleanHolder
import holder.EmptyHolder
import holder.IntHolder
import holder.ObjectHolder


import org.slf4j.helpers.Util

import speech.provider.MicrosoftSpeechConfig

/**
 * Only onAnimationCancel is overridden, as a no-op, so subclasses that don't override it ignore
 * cancellation.
 */
abstract class AppUtils : ViewPropertyAnimatorListenerAdapter() {

    override fun onAnimationCancel(view: View) {}

    companion object {

        /**
         * Filled in by getAudioManager; it is a public field, so code outside the getter can also
         * read or replace it.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        var cachedFlag: Boolean? = null


        /**
         * Writes the form ` name="escaped"` with a leading space and skips empty values, so a
         * config with all-empty prosody fields yields a bare `<prosody>`; for example rate "+10%"
         * appends ` rate="+10%"`.
         */
        @JvmStatic
        fun appendAttribute(to: StringBuilder, name: String, value: String) {
            if (value.isNotEmpty()) to.append(" $name=\"${escapeAttribute(value)}\"")
        }

        /**
         * Substitutes each `{}` in turn with the next argument and returns the text, the remaining
         * arguments and any throwable in a c0_2; for example "x={} y={}" with [1, 2, ex] gives
         * "x=1 y=2", arguments [1, 2] and throwable ex.
         */
        @JvmStatic
        fun formatMessage(messagePattern: String?, _argArray: Array<Any?>?): c0_2 {
            var argArray = _argArray
            var throwable: Throwable? = null

            // A Throwable in the last slot is treated as the attached exception rather than as a
            // placeholder value.
            if (!argArray.isNullOrEmpty()) {
                val lastEntry = argArray[argArray.size - 1]
                if (lastEntry is Throwable) {
                    throwable  = lastEntry
                }
            }

            if (null != throwable) {
                check(!(argArray.isNullOrEmpty())) { "non-sensical empty or null argument array" }
                // The trimmed array is one shorter; for [ex] alone it is empty rather than null,
                // so the loop below runs zero times and the whole pattern is copied.
                val trimmedCopy = arrayOfNulls<Any>(argArray.size - 1)
                if (argArray.size - 1 > 0)
                    System.arraycopy(argArray, 0, trimmedCopy, 0, argArray.size - 1)

                argArray = trimmedCopy
            }
            // With no pattern, the arguments and throwable are still returned so the caller keeps
            // them.
            if (messagePattern == null)
                return c0_2(null, argArray, throwable, 26)

            // argArray is null only when the caller passed null, in which case no throwable was
            // found either.
            if (argArray == null) {
                return c0_2(messagePattern, null, null, 26)
            }
            val stringBuilder = StringBuilder(messagePattern.length + 50)
            var j = 0
            var i = 0
            // j indexes the arguments and i is the read position in the pattern; the loop ends
            // once every argument has been used.
            while (j < argArray.size) {
                val index = messagePattern.indexOf("{}", i)
                // If no placeholder was ever consumed (i is still 0), the original pattern is
                // returned unchanged; otherwise the unread tail is copied.
                if (index == -1) {
                    if (i == 0) {
                        return c0_2(messagePattern, argArray, throwable, 26)
                    } else {
                        stringBuilder.append(messagePattern, i, messagePattern.length)
                        return c0_2(stringBuilder.toString(), argArray, throwable, 26)
                    }
                }
                if (index == 0 || messagePattern[index - 1] != '\\') {
                    stringBuilder.append(messagePattern, i, index)
                    appendValue(stringBuilder, argArray[j], HashMap())
                    i = index + "{}".length
                } else if (index >= 2 && messagePattern[index - 2] == '\\') { //  The first \ escapes by second
                    stringBuilder.append(messagePattern, i, index - 1)
                    appendValue(stringBuilder, argArray[j], HashMap())
                    i = index + "{}".length
                } else {
                    // An escaped `\{}` consumes no argument: j-- cancels the j++ below, the
                    // backslash is dropped and only "{" is skipped, so "}" is copied on the next
                    // pass; `\{} {}` with 7 gives `{} 7`.
                    j--
                    stringBuilder.append(messagePattern, i, index - 1)
                    stringBuilder.append('{')
                    i = index + "{".length
                }
                j++
            }
            // Once every argument is used, any placeholders left in the tail stay literal.
            stringBuilder.append(messagePattern, i, messagePattern.length)
            return c0_2(stringBuilder.toString(), argArray, throwable, 26)
        }


        /**
         * These factories only wrap the value in the matching holder type and add no logic.
         */
        @JvmStatic
        fun ofBoolean(value: Boolean): BooleanHolder {
            return BooleanHolder(value)
        }

        @JvmStatic
        fun ofInt(value: Int): IntHolder {
            return IntHolder(value)
        }

        @JvmStatic
        fun ofEmpty(): EmptyHolder {
            return EmptyHolder()
        }

        @JvmStatic
        fun ofObject(value: Any?): ObjectHolder {
            return ObjectHolder(value)
        }



        /**
         * A non-empty ssml string is returned as given, bypassing both escaping and the config;
         * otherwise "Hi<br/>*there*" becomes "Hi.there" before it is escaped and wrapped.
         */
        @JvmStatic
        fun toSsml(text: String, ssml: String?, config: MicrosoftSpeechConfig): String {
            if (!ssml.isNullOrEmpty()) return ssml
            // Replacements run before escaping; escaping first would turn "<br/>" into
            // "&lt;br/&gt;" and the replace would miss it.
            val escapedText = escapeXml(text.replace("<br/>", ".").replace("*", ""))
            return wrapSsml(escapedText, config)
        }


        /**
         * Nests speak, voice, an optional express-as and prosody around text that the caller must
         * already have escaped, because this method escapes only attribute values.
         */
        @JvmStatic
        fun wrapSsml(text: String, config: MicrosoftSpeechConfig): String {
            val prosodyOptions = StringBuilder().apply {
                appendAttribute(this, "rate", config.rate)
                appendAttribute(this, "volume", config.volume)
                appendAttribute(this, "pitch", config.pitch)
                appendAttribute(this, "contour", config.contour)
            }
            val prosodyPrefix = "<prosody$prosodyOptions>"
            val prosodySuffix = "</prosody>"
            val prosody = "$prosodyPrefix$text$prosodySuffix"
            // An empty style leaves out the express-as layer entirely.
            val styledProsody = if (config.style.isNotEmpty()) {
                val expressAsPrefix = "<mstts:express-as style=\"${escapeAttribute(config.style)}\">"
                val expressAsSuffix = "</mstts:express-as>"
                "$expressAsPrefix$prosody$expressAsSuffix"
            } else prosody
            val speakPrefix = "<speak version=\"1.0\" xmlns=\"http://www.w3.org/2001/10/synthesis\" xmlns:emo=\"http://www.w3.org/2009/10/emotionml\" xmlns:mstts=\"https://www.w3.org/2001/mstts\" xml:lang=\"${escapeAttribute(config.synthesisLanguage)}\">"
            val voicePrefix = "<voice name=\"${escapeAttribute(config.synthesisVoiceName)}\">"
            val voiceSuffix = "</voice>"
            val speakSuffix = "</speak>"
            return speakPrefix + voicePrefix + styledProsody + voiceSuffix + speakSuffix
        }



        /**
         * Primitive arrays render as "[1, 2, 3]"; object arrays recurse. sentSet holds only the
         * arrays on the current recursion path, so a = [1, a] prints "[1, [...]]", while the same
         * array appearing twice as siblings prints fully both times.
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, sentSet: HashMap<Any, Any?>) {
            if (value == null) {
                builder.append("null")
                return
            }
            // Each primitive branch uses that element type's append overload; a CharArray prints
            // its characters unquoted, as "[a, b]".
            if (value.javaClass.isArray) {
                if (value is BooleanArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is ByteArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is CharArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is ShortArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is IntArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is LongArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is FloatArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else if (value is DoubleArray) {
                    builder.append('[')
                    for (i in value.indices) {
                        builder.append(value[i])
                        if (i != value.size - 1) builder.append(", ")
                    }
                    builder.append(']')
                } else {
                    val array = value as Array<*>
                    builder.append('[')
                    // Arrays don't override equals or hashCode, so this lookup matches the same
                    // array instance, not equal contents.
                    if (!sentSet.containsKey(array)) {
                        sentSet.put(array, null)
                        for (i in array.indices) {
                            appendValue(builder, array[i], sentSet)
                            if (i != array.size - 1) builder.append(", ")
                        }
                        // Removing the array on the way out lets a later sibling reference to it
                        // print in full instead of as "...".
                        sentSet.remove(array)
                    } else {
                        builder.append("...")
                    }
                    builder.append(']')
                }
            } else {
                // catch Error in appendValue()
                try {
                    // A throwing toString is reported through Util.report and replaced with a
                    // marker, so one bad argument doesn't abort the whole message.
                    builder.append(value.toString())
                } catch (t: Throwable) {
                    Util.report(
                        "Failed toString() invocation on an object of type [" + value.javaClass.name + "]",
                        t
                    )
                    builder.append("[FAILED toString()]")
                }
            }
        }

        @JvmStatic
        fun escapeAttribute(value: String): String {
            // escapeXml runs first, so the "&" inside "&quot;" is not escaped again; `a"b&c`
            // becomes `a&quot;b&amp;c`.
            return escapeXml(value).replace("\"", "&quot;").replace("'", "&apos;")
        }

        @JvmStatic
        fun escapeXml(value: String): String {
            // "&" must be replaced first; otherwise the "&" produced by "&lt;" and "&gt;" would be
            // escaped again into "&amp;lt;".
            return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        }

        /**
         * Splits on "&" and then "="; a later duplicate key overwrites an earlier one, and text
         * after a second "=" is dropped, so "a=1&b=2&a=3=x" gives {a=3, b=2}.
         */
        @JvmStatic
        fun parseQuery(query: String?): HashMap<String, String>? {
            if (query == null) return null
            val arguments = query.split("&")
            val parameters = HashMap<String, String>(arguments.size)
            for (argument in arguments) {
                val parameter = argument.split("=")
                parameters[parameter[0]] = parameter[1]
            }
            return parameters
        }


        /**
         * The method is synchronized, so a caller blocked below holds the class lock and other
         * callers wait with it.
         */
        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null)
                audioManager = null

            if (audioManager != null) {
                return audioManager as AudioManager
            }
            val looper = Looper.myLooper()
            // On the main thread, or on a thread with no Looper, the service is fetched directly;
            // on any other Looper thread the fetch runs on the background executor.
            if (looper == null || looper == Looper.getMainLooper()) {
                audioManager =
                    applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            } else {
                // off the main thread, load the audio manager on the shared executor and wait for it
                val latch = ConditionVariable()
                BackgroundExecutor.get().execute {
                    audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    latch.open()
                }
                // This waits regardless of interrupts until the executor task has stored the
                // manager and opened the condition.
                latch.blockUninterruptible()
            }
            return audioManager as AudioManager
        }

        // Returns charset
        @JvmStatic
        fun getCharset(headers: Map<String, List<String>>): String {
            var charset = "utf-8"
            for (header in headers.keys) {
                if ("Content-Type".equals(header, ignoreCase = true)) {
                    val contentType = headers[header]!!
                    for (field in contentType) {
                        val values = field.split(";")
                        if (values != null) {
                            for (value in values) {
                                if (value.contains("charset")) {
                                    val text = value.split("=")
                                    if (text != null) {
                                        if (text[1].length > 2)
                                            charset = text[1]
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return charset
        }

        /**
         * Copies every stored key as a string, with "" as the default, and builds an AccessToken
         * only when both "access_token" and "user_id" are present; presence alone counts, even if
         * a value is empty.
         */
        @JvmStatic
        fun loadSession(context: Context): AccessToken? {
            val sessionStorage = getPreferences(context) ?: return  null

            val map = HashMap<String, String?>()

            for (key in sessionStorage.all.keys) {
                val value = sessionStorage.getString(key, "")

                map[key] = value
            }
            if (map.containsKey("access_token") && map.containsKey("user_id")) {
                return AccessToken(map)
            }
            return null
        }

        /**
         * Returns the drawable associated to the resourceId
         * @param context context used to resolve the resource
         * @param resourceId resource id for the picture
         * @return the drawable
         */
        @JvmStatic
        fun getDrawable(context: Context, resourceId: Int): Drawable? {
            return AppCompatResources.getDrawable(
                context, resourceId
            )
        }


        /**
         * Private-mode preferences under a fixed file name; loadSession reads its session through
         * this.
         */
        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences? {
            return context.getSharedPreferences("com.vkontakte.android_pref_name", Context.MODE_PRIVATE)
        }

        // Unicode punctuation categories
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Character.getType is given a code point rather than a char, so supplementary
            // characters are classified too.
            return  type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }


        @JvmStatic
        fun isAllZero(array: LongArray): Boolean {
            for (i in 0..8) {
                if (array[i] != 0L) {
                    return false
                }
            }
            return true
        }






        // Shifts or clips the selection range against the composing range
        @JvmStatic
        fun adjustTextRange(selectionRange: TextRange, composingRange: TextRange): TextRange {
            var start = selectionRange.min
            var end = selectionRange.max
            // True when composingRange.min < selectionRange.max and selectionRange.min <
            // composingRange.max, so ranges that only touch at an end don't count as overlapping.
            val startOfSelectionIsWithinCompositionRange =
                composingRange.min < selectionRange.max &&
                        selectionRange.min < composingRange.max

            if (startOfSelectionIsWithinCompositionRange) {
                // A selection inside the composing range collapses to the range's start: selection
                // [3,4] in [2,6] gives [2,2].
                if (composingRange.contains(selectionRange)) {
                    val start_ = composingRange.min
                    return TextRange(start_, start_)
                } else if (selectionRange.contains(composingRange)) {
                    // A selection enclosing the composing range keeps its start and loses the
                    // range's length: [1,8] around [3,5] gives [1,6].
                    end -= composingRange.length
                } else {
                    // When composing starts at or before the selection's start, the selection
                    // starts where composing did: [4,9] against [2,6] gives [2,5].
                    if (!(selectionRange.min >= composingRange.max) and (composingRange.min <= selectionRange.min)) {
                        end -= composingRange.length
                        start = composingRange.min
                    } else {
                        // When composing starts inside the selection and runs past its end, the
                        // selection is cut at composing's start: [2,5] against [4,8] gives [2,4].
                        end = composingRange.min
                    }
                }
            } else {
                // A selection after composing moves left by its length: [10,12] with [2,5] gives
                // [7,9], and a caret [5,5] gives [2,2]; one ending at or before composing's start
                // is unchanged.
                if (end > composingRange.min) {
                    start -= composingRange.length
                    end -= composingRange.length
                }
            }
            return TextRange(start, end)
        }
    }
}
