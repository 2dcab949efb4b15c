/*
 * Gathers stateless static helpers used by the character screens. They tint a GradientDrawable
 * with a parsed colour and corner radius, append or concatenate strings and integers in fixed
 * orders, and do small float and int arithmetic. Others open SharedPreferences on the application
 * context, or run null checks through Kotlin's Intrinsics before returning a value. Many members
 * only forward to another member under a different name or parameter type, so a change in
 * behaviour belongs in the member they delegate to. Nothing is cached or shared between calls.
 */
package com.cylazo.character

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.RelativeLayout
import app.binding2.ActionPanelBinding
import app.binding2.SparringChatBinding
import com.cylazo.base.AppContextHolder
import com.cylazo.course.view.ExerciseBtnLayout
import com.cylazo.sparring.SparringChatActivity
import com.tencent.mm.opensdk.utils.Log
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.ranges.IntRange
import kotlin.reflect.KProperty1
import kotlin.sequences.Sequence
import ui.hide as gone

object CharacterHelper {
    @JvmStatic
    fun setDrawableColorRadius(colorString: String, drawable: GradientDrawable, radius: Float) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse, before the drawable is touched.
        val color = Color.parseColor(colorString)
        drawable.setColor(color)
        drawable.cornerRadius = radius
    }

    @JvmStatic
    fun applyColorAndRadius(colorString: String, drawable: GradientDrawable, radius: Float) = setDrawableColorRadius(colorString, drawable, radius)

    @JvmStatic
    fun applyRoundedColor(colorString: String, drawable: GradientDrawable, radius: Int) = setDrawableColorRadius(colorString, drawable, radius.toFloat())

    @JvmStatic
    fun appendIntAndStrings(builder: StringBuilder, i: Int, s: String?, s1: String?, s2: String?) {
        // A null string is appended as the text null, and the int always comes first.
        builder.append(i)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }

    @JvmStatic
    fun appendStringsIntString(builder: StringBuilder, s: String?, s1: String?, i: Int, s2: String?) {
        builder.append(s)
        builder.append(s1)
        builder.append(i)
        builder.append(s2)
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
    }

    @JvmStatic
    fun scaleAndAdd(f1: Float, f2: Float, f3: Float, f4: Float): Float {
        // Linear mapping: for example, (5 - 1) * 0.5 + 2 gives 4.0.
        return (f1 - f2) * f3 + f4
    }

    @JvmStatic
    fun addToRangeEnd(i: Int, range: IntRange): Int {
        // Uses the inclusive end, so for 0 until 10 (end 9) and i = 3 the result is 12.
        return range.endInclusive + i
    }

    @JvmStatic
    fun layoutVisibility(layout: ExerciseBtnLayout?, message: String?, other: ExerciseBtnLayout?, paramName: String?): Int {
        // Each check throws when its value is null, reporting the given message or name; only
        // layout's visibility is returned, and other is just checked.
        Intrinsics.checkNotNullExpressionValue(layout, message)
        Intrinsics.checkNotNullParameter(other, paramName)
        return layout!!.visibility
    }

    @JvmStatic
    fun addToUInt(value: UInt, i: Int): Int {
        // toInt keeps the bits, so values above Int.MAX_VALUE wrap to negative: 4294967295u with i
        // = 1 gives 0.
        return value.toInt() + i
    }

    @JvmStatic
    fun getPreferences(mode: Int, value: String?, paramName: String?, name: String?): SharedPreferences {
        // value is only null-checked; the preferences file is chosen by name and mode on the
        // application context from AppContextHolder.
        Intrinsics.checkNotNullParameter(value, paramName)
        return AppContextHolder.getApp().getSharedPreferences(name, mode)
    }

    @JvmStatic
    fun preferences(mode: Int, value: String?, paramName: String?, name: String?): SharedPreferences =
        getPreferences(mode, value, paramName, name)

    @JvmStatic
    fun getPrefs(mode: Int, value: String?, paramName: String?, name: String?): SharedPreferences =
        getPreferences(mode, value, paramName, name)

    @JvmStatic
    fun bindingRoot(binding: ActionPanelBinding, message: String?, paramName: String?): RelativeLayout {
        val root = binding.root
        Intrinsics.checkNotNullExpressionValue(root, message)
        Intrinsics.checkNotNullParameter(root, paramName)
        return root
    }

    @JvmStatic
    fun nextClassCastException(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    @JvmStatic
    fun <T> getFromEnd(i: Int, list: ArrayList<T>): T {
        // i counts from the end starting at 1: for a list of size 4, i = 1 reads index 3, while i
        // = 0 or i > size throws IndexOutOfBoundsException.
        return list[list.size - i]
    }

    @JvmStatic
    fun invokeWithUByte(bytes: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
        // An out-of-range index throws before function is called.
        return function(bytes[index])
    }

    @JvmStatic
    fun invokeWithUInt(ints: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
        return function(ints[index])
    }

    @JvmStatic
    fun invokeWithULong(longs: ULongArray, index: Int, function: (ULong) -> Any?): Any? {
        return function(longs[index])
    }

    @JvmStatic
    fun invokeWithUShort(shorts: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
        return function(shorts[index])
    }

    @JvmStatic
    fun concatWithInt(i: Int, s: String?, s1: String?): String {
        // The int goes last even though it is the first parameter: (3, "a", "b") gives "ab3", and
        // null strings appear as null.
        return s + s1 + i
    }

    @JvmStatic
    fun concatFour(s: String?, s1: String?, s2: String?, s3: String?): String {
        return s + s1 + s2 + s3
    }

    // The callers' other names for the helpers above.
    @JvmStatic
    fun concatStrings(s: String?, s1: String?, s2: String?, s3: String?): String = concatFour(s, s1, s2, s3)

    @JvmStatic
    fun concatIntAndStrings(i: Int, s: String?, s1: String?): String = concatWithInt(i, s, s1)

    @JvmStatic
    fun buildKey(i: Int, s: String?, s1: String?): String = concatWithInt(i, s, s1)

    @JvmStatic
    fun interpolate(f1: Float, f2: Float, f3: Float, f4: Float): Float = scaleAndAdd(f1, f2, f3, f4)

    @JvmStatic
    fun titleBuilder(s: String?, s1: String?, integer: Int?, integer1: Int?, s2: String?): StringBuilder =
        buildWithInts(s, s1, integer, integer1, s2)

    @JvmStatic
    fun prefs(mode: Int, value: String?, paramName: String?, name: String?): SharedPreferences =
        getPreferences(mode, value, paramName, name)

    @JvmStatic
    fun bindingFor(view: ImageView?, message: String?, view1: ImageView, activity: SparringChatActivity): SparringChatBinding =
        hideAndGetBinding(view, message, view1, activity)

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, integer: Int?, s: String?): String {
        // The returned string includes whatever the builder already held, not just the two
        // appended values.
        builder.append(integer)
        builder.append(s)
        return builder.toString()
    }

    @JvmStatic
    fun buildWithInts(s: String?, s1: String?, integer: Int?, integer1: Int?, s2: String?): StringBuilder {
        // Interleaves the parts as s, integer, s1, integer1, s2: ("Lv", "/", 1, 5, "") gives
        // Lv1/5, and a null Int appears as null.
        return StringBuilder(s).append(integer).append(s1).append(integer1).append(s2)
    }

    @JvmStatic
    fun putNewList(key: Any?, map: MutableMap<Any?, Any?>): ArrayList<Any?> {
        // Any value already stored under key is replaced; the caller fills the returned list,
        // which is the same instance the map now holds.
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    @JvmStatic
    fun putNewListInLinkedMap(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Reusing an existing key keeps that key's original position in the LinkedHashMap's order.
        map[key] = list
        return list
    }

    @JvmStatic
    fun checkedIterator(iterable: Iterable<*>?, paramName: String?, function: Function1<*, *>?, functionName: String?): Iterator<*> {
        // function is only checked for null and never applied; the iterator of the unchanged input
        // is returned.
        Intrinsics.checkNotNullParameter(iterable, paramName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }

    @JvmStatic
    fun checkedSequenceIterator(sequence: Sequence<*>?, paramName: String?, function: Function1<*, *>?, functionName: String?): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, paramName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.iterator()
    }

    @JvmStatic
    fun propertyReference(owner: Class<*>, name: String?, signature: String?, flags: Int): KProperty1<*, *> {
        // Wraps the owner class, name and signature in a PropertyReference1Impl and passes it
        // through Reflection.property1 to get a KProperty1.
        return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
    }

    @JvmStatic
    fun hideAndGetBinding(view: ImageView?, message: String?, view1: ImageView, activity: SparringChatActivity): SparringChatBinding {
        // Only view is null-checked, while view1 is the one that is hidden; the activity's binding
        // is returned unchanged.
        Intrinsics.checkNotNullExpressionValue(view, message)
        view1.gone()
        return activity.binding
    }

    @JvmStatic
    fun logError(e: Exception, builder: StringBuilder, tag: String?) {
        // A null exception message is appended as null, after whatever prefix the builder already
        // holds.
        builder.append(e.message)
        Log.e(tag, builder.toString())
    }

    @JvmStatic
    fun appendIntegerAndStrings(integer: Int?, s: String?, s1: String?, s2: String?, builder: StringBuilder) {
        builder.append(integer)
        builder.append(s)
        builder.append(s1)
        builder.append(s2)
    }
}
