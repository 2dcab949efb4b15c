/*
 * Gathers stateless helpers in the companion object, grouped by shared data formats. 2D points are
 * two Float bit patterns packed into one Long, and every vector helper unpacks with getX/getY and
 * repacks with packFloats. Unsigned 160-bit integers are IntArray(5) with word 0 least
 * significant; their products fill IntArray(10), and the routines write results into
 * caller-supplied arrays. Other groups convert key events, strip line breaks, gzip byte arrays and
 * lazily build the TextUtils2 singleton. Three popups share one anchoring scheme: above the view
 * when it sits in the lower half of the screen, below otherwise, horizontally centred and clamped
 * to the screen.
 */
package helpers

import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import anim.PopupBuilder
import com.jalvemex.library.base.BaseActivity
import app.binding2.PopCommentLangOptionsBinding
import app.binding2.PopZanBinding
import com.azure.core.util.TextUtil
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.talk.util.DialogChoiceClickListener
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.AppSettings as AppPrefs
import app.holder.TypedHolder
import anim.PopupConfig
import texts.TextUtils2
import ui.hide
import ui.show
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

abstract class AppUtils {
    /**
     * Left abstract for subclasses to decide how errors are handled; every helper below lives in
     * the companion object and needs no instance.
     */
    abstract fun onError(throwable: Throwable?)

    companion object {// 将 Rect 类型的顶点结构改为用Int类型的参数
        // Each edge goes through Math.round(Float), which rounds halves toward positive infinity,
        // so 1.5 becomes 2 and -1.5 becomes -1; the rectangle can shift by up to half a pixel per
        // edge.
        fun toIntRect(rect: android.graphics.RectF): android.graphics.Rect {
            return android.graphics.Rect(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }


        // Returns a new RemoteViews with the lesson time text set and leaves the receiver
        // unchanged, so one base layout can be reused for several updates.
        fun RemoteViews.setLessonTime(timeText: String): RemoteViews {
            val remoteViews = when {
                // The copy constructor is used from API 28 (P) on and clone() below that; both
                // paths give a separate instance to modify.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> RemoteViews(this)
                else -> clone()
            }
            remoteViews.setTextViewText(
                R.id.lockScreenLessonTimeView,
                timeText
            )
            return remoteViews
        }

        /**
         * 根据按键事件的键值码获取对应的按键值。
         */
        fun KeyEvent.toKeyVector(): Long {
            // Wraps the Android key code in a Compose Key and returns that Key's Long code,
            // letting callers compare against Compose key values.
            return androidx.compose.ui.input.key.Key(keyCode).keyCode
        }

        /**
         * 获取按键事件的类型，并以整型返回。
         *
         * 此函数通过分析该 KeyEvent 的动作状态，确定按键事件的类型。
         *
         * @receiver 包含按键事件信息的 KeyEvent 对象。
         * @return 按键事件的类型，返回一个整数常量，表示不同的按键事件。返回的值包括：
         *              - 0：表示未知的按键事件。
         *              - 1：表示按键松开事件。
         *              - 2：表示按键按下事件。
         */
        fun KeyEvent.actionType(): Int {
            // Any action other than down or up falls to 0, so callers can skip events they do not
            // handle.
            return when (action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }


        //去除消息中的所有\r和\n字符。
        fun removeLineBreaks(msg: String?): String? {
            // Null and empty input come back unchanged, which also makes the msg!! below non-null.
            if (TextUtil.isEmpty(msg)) {
                return msg
            }
            // The builder is created only when the first break is found, so a message without
            // breaks is returned as the same instance without copying.
            var stringBuilder: StringBuilder? = null
            // c marks the start of the next run of kept characters; for "a\r\nb" the loop appends
            // "a" at the '\r', skips the empty run at the '\n' and moves c to 3, and the tail
            // append adds "b", giving "ab".
            var c = 0
            for (i in 0 until msg!!.length) {
                if (msg[i] == '\r' || msg[i] == '\n') {
                    if (stringBuilder == null) {
                        stringBuilder = StringBuilder(msg.length)
                    }
                    // Consecutive break characters leave c equal to i, and this check avoids
                    // appending an empty range.
                    if (c != i) {
                        stringBuilder.append(msg, c, i)
                    }
                    c = i + 1
                }
            }
            if (stringBuilder == null) return msg
            // Copies whatever follows the last break; without this step the text after the final
            // line break would be lost.
            stringBuilder.append(msg, c, msg.length)
            return stringBuilder.toString()
        }


        fun getX(l: Long): Float {
            // The upper 32 bits hold the x float's raw bits, so a packed (1f, 2f) has 0x3F800000
            // on top and 0x40000000 below.
            return Float.fromBits((l shr 32).toInt())
        }

        fun getY(l: Long): Float {
            // toInt keeps only the lower 32 bits, which hold y.
            return Float.fromBits(l.toInt())
        }

        /** The two floats' raw bits in one Long: x in the upper 32 bits, y in the lower, as getX/getY read them. */
        private fun packFloats(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        // Adds component-wise by unpacking both points, summing in Float, and repacking.
        fun addPoints(p1: Long, p2: Long): Long {
            return packFloats(getX(p1) + getX(p2), getY(p1) + getY(p2))
        }

        fun subtract(p1: Long, p2: Long): Long {
            return packFloats(getX(p1) - getX(p2), getY(p1) - getY(p2))
        }

        // The holder's primary value must be a FloatArray of at least two elements and its
        // secondary value an android.graphics.Matrix. The array is reused as scratch and
        // overwritten on each call, so callers sharing one holder see its contents change.
        fun mapPoint(p: Long, mRectUtils: TypedHolder): Long {
            val mapPts = mRectUtils.primary as FloatArray
            mapPts[0] = getX(p)
            mapPts[1] = getY(p)
            val mtx = mRectUtils.secondary as Matrix
            // mapPoints transforms the array in place, so elements 0 and 1 hold the mapped x and y
            // afterwards.
            mtx.mapPoints(mapPts)
            val mapped = packFloats(mapPts[0], mapPts[1])
            return packFloats(getX(mapped), getY(mapped))
        }

        // Returns the Float dot product x1*x2 + y1*y2; for (1,2) and (3,4) this is 11.
        fun dot(p1: Long, p2: Long): Float {
            return getX(p1) * getX(p2) + getY(p1) * getY(p2)
        }

        fun normalize(v: Long): Long {
            // The length is computed in Double and narrowed to Float; for (3,4) it is 5, and the
            // result is (0.6, 0.8).
            val mag = Math.sqrt((getX(v) * getX(v) + getY(v) * getY(v)).toDouble()).toFloat()
            // A zero length, or a NaN length, fails this check and throws instead of dividing and
            // producing NaN or infinite components.
            if (mag > 0) {
                return divide(v, mag)
            } else {
                throw IllegalArgumentException("Can't get the direction of a 0-length vector")
            }
        }


        // Multiplies both components by the same factor; scaling (1,2) by 3 gives (3,6).
        fun scale(v: Long, s: Float): Long {
            return packFloats(s * getX(v), s * getY(v))
        }

        // Divide point v by s.
        fun divide(v: Long, s: Float): Long {
            // No zero check is made here; division follows Float rules, so dividing by 0 gives
            // infinite or NaN components.
            return packFloats(getX(v) / s, getY(v) / s)
        }

        // Tests a 160-bit value for exactly 1: word 0 must be 1 and words 1 to 4 must be 0.
        fun isOne(v: IntArray): Boolean {
            if (v[0] != 1) {
                return false
            }
            for (i in 1 until 5) {
                if (v[i] != 0) {
                    return false
                }
            }
            return true
        }

        // Throws when the condition reported by the caller is false, so the caller computes the
        // check and this helper only raises the error.
        fun checkExact(accept: Boolean) {
            if (!accept) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        // Zero is accepted; only a strictly negative value throws, with a message built from name
        // and value.
        fun checkNonNegative(value: Long, name: String) {
            if (value < 0) throw IllegalArgumentException(
                com.alibaba.fastjson.parser.Builders.join(name, " (", value, ") must be >= 0")
            )
        }

        // Like the other check helpers, this one only throws and does not detect the overflow
        // itself; the operands appear in the message.
        fun checkIntOverflow(op: String, a: Int, b: Int, accept: Boolean) {
            if (!accept) throw ArithmeticException("overflow: $op($a, $b)")
        }

        fun checkLongOverflow(accept: Boolean, op: String, a: Long, b: Long) {
            if (!accept) throw ArithmeticException("overflow: $op($a, $b)")
        }

        // Only values from 0 to 2^160-1 fit in five 32-bit words, so negative or wider input is
        // rejected.
        fun fromBigInteger(birkcat: BigInteger): IntArray {
            if (birkcat.signum() < 0 || birkcat.bitLength() > 160) {
                throw IllegalArgumentException()
            }
            val result = IntArray(5)
            var i = 0
            var birkcat_ = birkcat
            // Stores the lowest 32 bits and shifts right until nothing is left, filling words from
            // index 0 up; 2^32+5 becomes [5, 1, 0, 0, 0], and zero leaves the array all zero.
            while (birkcat_.signum() != 0) {
                result[i++] = birkcat_.toInt()
                birkcat_ = birkcat_.shiftRight(32)
            }
            return result
        }

        fun toBigInteger(x: IntArray): BigInteger {
            // Builds a 20-byte big-endian magnitude; word i goes to byte offset (4-i)*4, so word 4
            // lands in bytes 0 to 3.
            val bs = ByteArray(20)
            for (i in 0 until 5) {
                val xi = x[i]
                // Zero words are skipped because the fresh array is already zero.
                if (xi != 0) {
                    java.nio.ByteBuffer.wrap(bs).putInt((4 - i) shl 2, xi)
                }
            }
            // Signum 1 reads the bytes as an unsigned magnitude, so a set top bit in word 4 does
            // not make the result negative.
            return BigInteger(1, bs)
        }

        fun isOdd(x: IntArray): Int {
            // Returns the lowest bit of word 0: 1 for odd values, 0 for even ones.
            return x[0] and 1
        }

        fun isZero(x: IntArray): Boolean {
            for (i in 0 until 5) {
                if (x[i] != 0) {
                    return false
                }
            }
            return true
        }

        fun equal(x: IntArray, y: IntArray): Boolean {
            // Compares from the most significant word down and stops at the first difference.
            for (i in 4 downTo 0) {
                if (x[i] != y[i]) {
                    return false
                }
            }
            return true
        }

        // Computes z = x + y + z in place and returns the carry out of word 4, which is 0, 1 or 2.
        // Each word is read before it is written, so z may be the same array as x or y.
        fun addThree(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            // Masking with 0xffffffffL reads each word as unsigned; the sum of three such words
            // stays below 2^34, so it fits easily in a Long.
            var x2 = x[0].toLong() and 0xffffffffL
            var y2 = y[0].toLong() and 0xffffffffL
            var z2 = z[0].toLong() and 0xffffffffL
            c += x2 + y2 + z2
            z[0] = c.toInt()
            // The arithmetic shift moves the bits above 32 into the next word's sum as its carry.
            c = c shr 32

            x2 = x[1].toLong() and 0xffffffffL
            y2 = y[1].toLong() and 0xffffffffL
            z2 = z[1].toLong() and 0xffffffffL
            c += x2 + y2 + z2
            z[1] = c.toInt()
            c = c shr 32

            x2 = x[2].toLong() and 0xffffffffL
            y2 = y[2].toLong() and 0xffffffffL
            z2 = z[2].toLong() and 0xffffffffL
            c += x2 + y2 + z2
            z[2] = c.toInt()
            c = c shr 32

            x2 = x[3].toLong() and 0xffffffffL
            y2 = y[3].toLong() and 0xffffffffL
            z2 = z[3].toLong() and 0xffffffffL
            c += x2 + y2 + z2
            z[3] = c.toInt()
            c = c shr 32

            x2 = x[4].toLong() and 0xffffffffL
            y2 = y[4].toLong() and 0xffffffffL
            z2 = z[4].toLong() and 0xffffffffL
            c += x2 + y2 + z2
            z[4] = c.toInt()
            c = c shr 32

            return c.toInt()
        }

        // Computes z = x + y over five words and returns the final carry, 0 or 1. For x = 2^32-1
        // and y = 1 the carry moves into word 1, giving [0, 1, 0, 0, 0].
        fun add(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            c += (x[0].toLong() and 0xffffffffL) + (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = c shr 32
            c += (x[1].toLong() and 0xffffffffL) + (y[1].toLong() and 0xffffffffL)
            z[1] = c.toInt()
            c = c shr 32
            c += (x[2].toLong() and 0xffffffffL) + (y[2].toLong() and 0xffffffffL)
            z[2] = c.toInt()
            c = c shr 32
            c += (x[3].toLong() and 0xffffffffL) + (y[3].toLong() and 0xffffffffL)
            z[3] = c.toInt()
            c = c shr 32
            c += (x[4].toLong() and 0xffffffffL) + (y[4].toLong() and 0xffffffffL)
            z[4] = c.toInt()
            c = c shr 32
            return c.toInt()
        }

        // 计算 5 个字长的 x 的平方，结果写入 10 个字长的 zz
        fun square(x: IntArray, zz: IntArray) {
            val x0 = x[0].toLong() and 0xffffffffL

            var c = 0
            var j = 4
            var i = 10
            do {
                val xVal = x[j--].toLong() and 0xffffffffL
                val p = xVal * xVal
                zz[--i] = (c shl 31) or (p ushr 33).toInt()
                zz[--i] = (p ushr 1).toInt()
                c = p.toInt()
            } while (j > 0)

            val p0 = x0 * x0
            zz[0] = p0.toInt()
            val x1 = x[1].toLong() and 0xffffffffL
            val zz2 = zz[2].toLong() and 0xffffffffL
            val zz1 = x1 * x0 + ((p0 ushr 33) or ((c shl 31).toLong() and 0xffffffffL))
            val w1 = zz1.toInt()
            zz[1] = ((p0 ushr 32).toInt() and 1) or (w1 shl 1)

            val x2 = x[2].toLong() and 0xffffffffL
            val zz3 = zz[3].toLong() and 0xffffffffL
            val zz4 = zz[4]
            val sum2 = x2 * x0 + (zz2 + (zz1 ushr 32))
            val w2 = sum2.toInt()
            zz[2] = (w2 shl 1) or (w1 ushr 31)
            val t3 = x2 * x1 + (sum2 ushr 32) + zz3
            val t4 = (zz4.toLong() and 0xffffffffL) + (t3 ushr 32)

            val x3 = x[3].toLong() and 0xffffffffL
            val t5 = (zz[5].toLong() and 0xffffffffL) + (t4 ushr 32)
            val t6 = (zz[6].toLong() and 0xffffffffL) + (t5 ushr 32)
            val sum3 = x3 * x0 + (t3 and 0xffffffffL)
            val w3 = sum3.toInt()
            zz[3] = (w2 ushr 31) or (w3 shl 1)
            val sum4a = x3 * x1 + (sum3 ushr 32) + (t4 and 0xffffffffL)
            val sum5a = x3 * x2 + (sum4a ushr 32) + (t5 and 0xffffffffL)
            val t6b = t6 + (sum5a ushr 32)

            val x4 = x[4].toLong() and 0xffffffffL
            val t7 = (zz[7].toLong() and 0xffffffffL) + (t6b ushr 32)
            val t8 = (zz[8].toLong() and 0xffffffffL) + (t7 ushr 32)
            val sum4 = x4 * x0 + (sum4a and 0xffffffffL)
            val w4 = sum4.toInt()
            zz[4] = (w3 ushr 31) or (w4 shl 1)
            val sum5 = x4 * x1 + (sum4 ushr 32) + (sum5a and 0xffffffffL)
            val sum6 = x4 * x2 + (sum5 ushr 32) + (t6b and 0xffffffffL)
            val sum7 = x4 * x3 + (sum6 ushr 32) + (t7 and 0xffffffffL)
            val sum8 = t8 + (sum7 ushr 32)
            val w5 = sum5.toInt()
            zz[5] = (w5 shl 1) or (w4 ushr 31)
            val w6 = sum6.toInt()
            zz[6] = (w5 ushr 31) or (w6 shl 1)
            val w7 = sum7.toInt()
            zz[7] = (w6 ushr 31) or (w7 shl 1)
            val w8 = sum8.toInt()
            zz[8] = (w7 ushr 31) or (w8 shl 1)
            zz[9] = ((zz[9] + (sum8 ushr 32).toInt()) shl 1) or (w8 ushr 31)
        }

        // Subtracts x from z in place; the final borrow is dropped, so the result wraps modulo
        // 2^160 when x is larger.
        fun subtractFrom(x: IntArray, z: IntArray) {
            var c = 0L
            c += (z[0].toLong() and 0xffffffffL) - (x[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            // When a word difference is negative, the arithmetic shift gives -1, which borrows
            // from the next word.
            c = c shr 32
            c += (z[1].toLong() and 0xffffffffL) - (x[1].toLong() and 0xffffffffL)
            z[1] = c.toInt()
            c = c shr 32
            c += (z[2].toLong() and 0xffffffffL) - (x[2].toLong() and 0xffffffffL)
            z[2] = c.toInt()
            c = c shr 32
            c += (z[3].toLong() and 0xffffffffL) - (x[3].toLong() and 0xffffffffL)
            z[3] = c.toInt()
            c = c shr 32
            c += (z[4].toLong() and 0xffffffffL) - (x[4].toLong() and 0xffffffffL)
            z[4] = c.toInt()
        }

        // Computes z = x - y and returns 0 when x >= y and -1 when a borrow leaves the top word.
        // For x = 0 and y = 1 every word becomes 0xFFFFFFFF and the result is -1.
        fun subtractWithBorrow(x: IntArray, y: IntArray, z: IntArray): Int {
            var c = 0L
            c += (x[0].toLong() and 0xffffffffL) - (y[0].toLong() and 0xffffffffL)
            z[0] = c.toInt()
            c = c shr 32
            c += (x[1].toLong() and 0xffffffffL) - (y[1].toLong() and 0xffffffffL)
            z[1] = c.toInt()
            c = c shr 32
            c += (x[2].toLong() and 0xffffffffL) - (y[2].toLong() and 0xffffffffL)
            z[2] = c.toInt()
            c = c shr 32
            c += (x[3].toLong() and 0xffffffffL) - (y[3].toLong() and 0xffffffffL)
            z[3] = c.toInt()
            c = c shr 32
            c += (x[4].toLong() and 0xffffffffL) - (y[4].toLong() and 0xffffffffL)
            z[4] = c.toInt()
            c = c shr 32
            return c.toInt()
        }

        // Adds the 320-bit product x*y into the ten words of zz and returns the carry out of the
        // top word. Each pass over i adds row x[i]*y into zz[i] through zz[i+5].
        fun multiplyAddTo(x: IntArray, y: IntArray, zz: IntArray): Int {
            var zc = 0L
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            var i = 0
            do {
                val x_i = x[i].toLong() and 0xffffffffL
                var c = x_i * y0
                c += (zz[i].toLong() and 0xffffffffL)
                zz[i] = c.toInt()
                // ushr is needed because a partial product plus two unsigned words can reach
                // 2^64-1, which is outside the signed Long range; the unsigned shift still gives
                // the correct high word.
                c = c ushr 32
                c += x_i * y1 + (zz[i + 1].toLong() and 0xffffffffL)
                zz[i + 1] = c.toInt()
                c = c ushr 32
                c += x_i * y2 + (zz[i + 2].toLong() and 0xffffffffL)
                zz[i + 2] = c.toInt()
                c = c ushr 32
                c += x_i * y3 + (zz[i + 3].toLong() and 0xffffffffL)
                zz[i + 3] = c.toInt()
                c = c ushr 32
                c += x_i * y4 + (zz[i + 4].toLong() and 0xffffffffL)
                zz[i + 4] = c.toInt()
                c = c ushr 32
                // zc is the carry left by the previous row above zz[i+4]; it is added into
                // zz[i+5], and what overflows from there becomes the next row's zc.
                c += zc + (zz[i + 5].toLong() and 0xffffffffL)
                zz[i + 5] = c.toInt()
                c = c ushr 32
                zc = c
            } while (++i < 5)

            return zc.toInt()
        }

        // Writes the full 320-bit product x*y into zz; nothing in zz is read before it is
        // overwritten, so zz needs no clearing. zz must be a separate ten-word array, because the
        // rows write to zz while x and y are still being read.
        fun multiply(x: IntArray, y: IntArray, zz: IntArray) {
            val y0 = y[0].toLong() and 0xffffffffL
            val y1 = y[1].toLong() and 0xffffffffL
            val y2 = y[2].toLong() and 0xffffffffL
            val y3 = y[3].toLong() and 0xffffffffL
            val y4 = y[4].toLong() and 0xffffffffL
            // The first row initialises zz[0] to zz[5] directly, so earlier contents of zz do not
            // leak into the result.
            run {
                val x_i = x[0].toLong() and 0xffffffffL
                var c = x_i * y0
                zz[0] = c.toInt()
                c = c ushr 32
                c += x_i * y1
                zz[1] = c.toInt()
                c = c ushr 32
                c += x_i * y2
                zz[2] = c.toInt()
                c = c ushr 32
                c += x_i * y3
                zz[3] = c.toInt()
                c = c ushr 32
                c += x_i * y4
                zz[4] = c.toInt()
                c = c ushr 32
                zz[5] = c.toInt()
            }

            // Rows 1 to 4 add into words already written by earlier rows, and each row's top carry
            // sets the new word zz[i+5].
            var i = 1
            do {
                val x_i = x[i].toLong() and 0xffffffffL
                var c = x_i * y0 + (zz[i].toLong() and 0xffffffffL)
                zz[i] = c.toInt()
                c = c ushr 32
                c += x_i * y1 + (zz[i + 1].toLong() and 0xffffffffL)
                zz[i + 1] = c.toInt()
                c = c ushr 32
                c += x_i * y2 + (zz[i + 2].toLong() and 0xffffffffL)
                zz[i + 2] = c.toInt()
                c = c ushr 32
                c += x_i * y3 + (zz[i + 3].toLong() and 0xffffffffL)
                zz[i + 3] = c.toInt()
                c = c ushr 32
                c += x_i * y4 + (zz[i + 4].toLong() and 0xffffffffL)
                zz[i + 4] = c.toInt()
                c = c ushr 32
                zz[i + 5] = c.toInt()
            } while (++i < 5)
        }

        // Unsigned comparison from the top word down; equal values return true.
        fun isGreaterOrEqual(x: IntArray, y: IntArray): Boolean {
            var i = 4
            while (i >= 0) {
                var x_i = x[i]
                var y_i = y[i]
                // Flipping the sign bit makes the signed comparison follow unsigned order, so
                // 0xFFFFFFFF, read as -1, becomes 0x7FFFFFFF and ranks above 0, which becomes
                // Int.MIN_VALUE.
                x_i = x_i xor Integer.MIN_VALUE
                y_i = y_i xor Integer.MIN_VALUE
                if (x_i < y_i) {
                    return false
                }
                if (x_i > y_i) {
                    return true
                }
                i--
            }
            return true
        }

        // incrementOrZero returns p + 1 for p from 0 to 13 and 0 for anything else, negatives
        // included, so 13 gives 14 and 14 gives 0.
        fun incrementOrZero(p: Int): Int {
            when (p) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                5 -> return 6
                6 -> return 7
                7 -> return 8
                8 -> return 9
                9 -> return 10
                10 -> return 11
                11 -> return 12
                12 -> return 13
                13 -> return 14
            }
            return 0
        }

        // Writes x as four bytes starting at off, least significant first; 0x01020304 becomes 04
        // 03 02 01. bs needs at least off + 4 bytes.
        fun writeIntLE(x: Int, off: Int, bs: ByteArray) {
            bs[off] = (x shr 0).toByte()
            bs[off + 1] = (x shr 8).toByte()
            bs[off + 2] = (x shr 16).toByte()
            bs[off + 3] = (x shr 24).toByte()
        }

        fun readIntLE(off: Int, bs: ByteArray): Int {
            // The 0xff mask stops sign extension, so a byte 0x80 adds 128 instead of setting every
            // upper bit.
            var n = (bs[off].toInt() and 0xff) shl 0
            n = n or ((bs[off + 1].toInt() and 0xff) shl 8)
            n = n or ((bs[off + 2].toInt() and 0xff) shl 16)
            n = n or ((bs[off + 3].toInt() and 0xff) shl 24)
            return n
        }

        /**
         * gzip压缩bytes
         * @param content 需要压缩的内容
         * @return 压缩后的内容
         */
        fun gzipCompress(content: ByteArray?): ByteArray? {
            // 压缩
            val byteArrayInputStream = ByteArrayInputStream(content)
            // Data is copied in 4 KB chunks from the input stream through the gzip stream into the
            // in-memory output.
            val byteArrayOutputStream = ByteArrayOutputStream()
            val gzip =
                GZIPOutputStream(byteArrayOutputStream)
            try {
                val buf = ByteArray(1024 * 4)
                var len: Int
                while ((byteArrayInputStream.read(buf).also { len = it }) != -1) {
                    gzip.write(buf, 0, len)
                }
                gzip.flush()
                // finish() writes the remaining compressed data and the gzip trailer; reading the
                // buffer before this step would give an incomplete stream.
                gzip.finish()
                return byteArrayOutputStream.toByteArray()
            } finally {
                // Each close has its own try, so a failure closing one stream does not stop the
                // others from closing, and close errors are dropped. Errors from the copy loop
                // still reach the caller.
                try {
                    byteArrayInputStream.close()
                } catch (ignored: Exception) {
                }
                try {
                    byteArrayOutputStream.close()
                } catch (ignored: Exception) {
                }
                try {
                    gzip.close()
                } catch (ignored: Exception) {
                }
            }
        }


        fun gzipDecompress(bytArr: ByteArray): ByteArray? {
            var gis: GZIPInputStream? = null
            var bis: ByteArrayInputStream? = null
            var bos: ByteArrayOutputStream? = null
            try {
                bis = ByteArrayInputStream(bytArr)
                // Creating the GZIPInputStream reads the gzip header at once, so input that is not
                // gzip fails here before any buffer is allocated.
                gis = GZIPInputStream(bis)
                val bytes_array = ByteArray(1024 * 4)
                var bytes_read: Int
                bos = ByteArrayOutputStream()
                // Reads decompressed data until end of stream (-1) and appends each chunk to the
                // in-memory output.
                while ((gis.read(bytes_array, 0, bytes_array.size).also { bytes_read = it }) != -1) {
                    bos.write(bytes_array, 0, bytes_read)
                }
                bos.flush()
                return bos.toByteArray()
            } finally {
                // Streams close in reverse order of creation; each close sits in its own try and
                // its errors are ignored.
                try {
                    bos!!.close()
                } catch (ignored: Exception) {
                }
                try {
                    gis!!.close()
                } catch (ignored: Exception) {
                }
                try {
                    bis!!.close()
                } catch (ignored: Exception) {
                }
            }
        }

        // Returns null when there is no context. Otherwise it builds the shared holder and
        // TextUtils2 on the first call, and later calls return the same instance whatever filePath
        // they pass.
        fun getInstance(context: Context?, filePath: String?): TextUtils2? {
            //强校验
            if (context == null) return null
            if (TextUtils2.instance == null) {
                // TypedHolder creation is synchronized on its class, so only one holder is built
                // even when several threads get here.
                val typedHolder = synchronized(TypedHolder::class.java) {
                    if (TypedHolder.instance == null) {
                        TypedHolder.instance = TypedHolder(context, filePath)
                    }
                    TypedHolder.instance
                }
                // The holder is stored before TextUtils2 is constructed, so the new instance can
                // already read it.
                TextUtils2.holder = typedHolder
                TextUtils2.instance = TextUtils2()
            }
            return TextUtils2.instance
        }

        fun showZanPopup(
            view: View,
            showZanOptions: Boolean,
            onItemClick: (item: Int) -> Unit
        ) {
            // getLocationInWindow fills index 0 with x and index 1 with y, giving the view's
            // top-left corner in the window.
            val tvLocation = IntArray(2)
            view.getLocationInWindow(tvLocation)
            // 控件位于屏幕下半部分时，弹窗显示在控件上方
            val realPosition = if (tvLocation[1] > App.screenHeight / 2) 1 else 0
            val binding =
                PopZanBinding.inflate(LayoutInflater.from(view.context), null, false)
            if (realPosition != 0) {
                binding.popZanTagTop.hide()
                binding.popZanTagBottom.show()
            } else {
                binding.popZanTagTop.show()
                binding.popZanTagBottom.hide()
            }


            val popupBuilder = PopupBuilder(view.context)
            val config = popupBuilder.config
            config.contentView = binding.root
            // The animation style follows the side the popup opens on.
            config.animStyle = if (realPosition != 0) R.style.word_top else R.style.word_bottom
            val pop = popupBuilder.create()

            // Centres the popup on the view horizontally, then keeps it on screen. With the view
            // at x = 20, width 100 and a popup 300 wide, 20 + 50 - 150 = -80, which is clamped to
            // 0.
            var mx = tvLocation[0] + view.width / 2 - binding.root.measuredWidth / 2
            mx = when {
                mx < 0 -> 0
                mx > App.screenWidth - binding.root.measuredWidth -> App.screenWidth - binding.root.measuredWidth
                else -> mx
            }

            // Above the view, the popup's bottom edge meets the view's top; below it, the popup
            // starts at the view's bottom edge.
            val my = if (realPosition != 0) {
                tvLocation[1] - binding.root.measuredHeight
            } else {
                tvLocation[1] + view.height
            }

            // Choices 0 and 1 get listeners only when options are requested; otherwise both are
            // hidden. Feedback (2) and copy (3) are always wired, and the index is what
            // onItemClick receives.
            if (showZanOptions) {
                binding.popZan1.setOnClickListener(
                    DialogChoiceClickListener(
                        pop,
                        onItemClick,
                        0
                    )
                )
                binding.popZan2.setOnClickListener(
                    DialogChoiceClickListener(
                        pop,
                        onItemClick,
                        1
                    )
                )
            } else {
                binding.popZan1.hide()
                binding.popZan2.hide()
            }
            binding.popFeedback.setOnClickListener(
                DialogChoiceClickListener(
                    pop,
                    onItemClick,
                    2
                )
            )
            binding.popCopy.setOnClickListener(DialogChoiceClickListener(pop, onItemClick, 3))

            // The popup window does not take input focus.
            pop.popupWindow.isFocusable = false
            pop.showAt(view.rootView, 0, mx, my)
        }

        // Uses the same anchoring rules as showZanPopup, with its own layout. The click indices
        // are 4 copy, 5 report, 6 reback and 7 delete.
        fun showCommentPopup(
            view: View,
            isCanTopDelete: Boolean,
            isCanTopReBack: Boolean,
            isCanCopy: Boolean,
            uid: String?,
            onItemClick: (item: Int) -> Unit
        ) {
            val tvLocation = IntArray(2)
            view.getLocationInWindow(tvLocation)
            // 控件位于屏幕下半部分时，弹窗显示在控件上方
            val realPosition = if (tvLocation[1] > App.screenHeight / 2) 1 else 0
            val binding = PopCommentLangOptionsBinding.inflate(
                LayoutInflater.from(view.context),
                null,
                false
            )
            if (realPosition != 0) {
                binding.popCommentTagTop.hide()
                binding.popCommentTagBottom.show()
            } else {
                binding.popCommentTagTop.show()
                binding.popCommentTagBottom.hide()
            }
            // These flags can only show the entries; nothing here hides them, so they stay in the
            // layout's own initial visibility when a flag is false.
            if (isCanTopDelete) {
                binding.popCommentDel.show()
            }
            if (isCanTopReBack) {
                binding.popCommentReBack.show()
            }
            if (isCanCopy) {
                binding.popCommentCopy.show()
            }
            val popupBuilder = PopupBuilder(view.context)
            val config = popupBuilder.config
            config.contentView = binding.root
            config.animStyle = if (realPosition != 0) R.style.word_top else R.style.word_bottom
            val pop = popupBuilder.create()

            var mx = tvLocation[0] + view.width / 2 - binding.root.measuredWidth / 2
            mx = when {
                mx < 0 -> 0
                mx > App.screenWidth - binding.root.measuredWidth -> App.screenWidth - binding.root.measuredWidth
                else -> mx
            }

            val my = if (realPosition != 0) {
                tvLocation[1] - binding.root.measuredHeight
            } else {
                tvLocation[1] + view.height
            }


            // Copy gets its listener whatever isCanCopy is; the flag only controls whether the
            // entry is shown.
            binding.popCommentCopy.setOnClickListener(
                DialogChoiceClickListener(
                    pop,
                    onItemClick,
                    4
                )
            )

            // 缓存的uid为空时从本地存储读取
            if (AppPrefs.uid.isEmpty()) {
                // The cached uid is filled from stored preferences under key "uid"; the elvis
                // keeps it non-null, using "" when nothing is stored.
                AppPrefs.uid = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", "uid", "") ?: ""
            }
            // Report appears only when the passed uid differs from the current user's uid. A null
            // uid never equals the stored String, so report is shown for it.
            if (uid != AppPrefs.uid) {
                binding.popCommentReport.show()
                binding.popCommentReport.setOnClickListener(
                    DialogChoiceClickListener(
                        pop,
                        onItemClick,
                        5
                    )
                )
            }
            binding.popCommentReBack.setOnClickListener(
                DialogChoiceClickListener(
                    pop,
                    onItemClick,
                    6
                )
            )
            binding.popCommentDel.setOnClickListener(DialogChoiceClickListener(pop, onItemClick, 7))

            pop.popupWindow.isFocusable = false
            pop.showAt(view.rootView, 0, mx, my)
        }

        // Reuses the zan popup layout with the two choices and feedback hidden, leaving only copy.
        // Position and animation follow the same rules as the other popups.
        fun showCopyPopup(
            view: View,
            copyBack: () -> Unit
        ) {
            val tvLocation = IntArray(2)
            view.getLocationInWindow(tvLocation)
            // 控件位于屏幕下半部分时，弹窗显示在控件上方
            val realPosition = if (tvLocation[1] > App.screenHeight / 2) 1 else 0
            val binding =
                PopZanBinding.inflate(LayoutInflater.from(view.context), null, false)
            binding.popZan1.hide()
            binding.popZan2.hide()
            binding.popFeedback.hide()

            if (realPosition != 0) {
                binding.popZanTagTop.hide()
                binding.popZanTagBottom.show()
            } else {
                binding.popZanTagTop.show()
                binding.popZanTagBottom.hide()
            }


            val popupBuilder = PopupBuilder(view.context)
            val config = popupBuilder.config
            config.contentView = binding.root
            config.animStyle = if (realPosition != 0) R.style.word_top else R.style.word_bottom
            val pop = popupBuilder.create()

            var mx = tvLocation[0] + view.width / 2 - binding.root.measuredWidth / 2
            mx = when {
                mx < 0 -> 0
                mx > App.screenWidth - binding.root.measuredWidth -> App.screenWidth - binding.root.measuredWidth
                else -> mx
            }

            val my = if (realPosition != 0) {
                tvLocation[1] - binding.root.measuredHeight
            } else {
                tvLocation[1] + view.height
            }

            // Copy is wired through TalkClickListener, given 1, the popup and copyBack, instead of
            // the index-based listener the other popups use.
            binding.popCopy.setOnClickListener(
                TalkClickListener(
                    1,
                    pop,
                    copyBack
                )
            )
            // Like the other popups, this window does not take input focus and is shown at the
            // clamped coordinates relative to the view's root.
            pop.popupWindow.isFocusable = false
            pop.showAt(view.rootView, 0, mx, my)
        }
    }
}
