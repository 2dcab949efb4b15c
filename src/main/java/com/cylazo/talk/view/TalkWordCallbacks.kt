/*
 * Implements the send, font size and dialog result callbacks, plus helpers for main-thread
 * dispatch, Base64 output and the level drawer. Every method casts target to the type it needs.
 * The constructor used fixes type and what target holds: a 64-entry byte table for 12, a
 * main-looper Handler for 19, an EditTextHolder for 8, a UUID for 5, a list for other numbers, or
 * any object passed in. Callers must pair each method with an instance built for it, since a
 * mismatched target throws ClassCastException.
 */
package com.cylazo.talk.view

import android.app.Dialog
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cylazo.font.FontScaleLevel
import com.cylazo.sparring.speech.coordinator.RecognitionCoordinator
import com.cylazo.me.EditTextHolder
import com.cylazo.util.DialogResultCallback
import com.cylazo.vocabulary.VocabularyStudyActivity
import ui.ViewUtils
import speech.provider.RecognitionResult
import speech.provider.SpeechError
import com.cylazo.main.view.FontOptionsLayout.FontSizeListener as FontScaleListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.UUID
import java.util.Vector
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One class standing in for several small callbacks; [type] picks the behaviour
 * and [target] holds the object it works on.
 */
public class TalkWordCallbacks :
    TalkSendCallback, FontScaleListener,
    DialogResultCallback {

    @JvmField
    val type: Int

    @JvmField
    var target: Any? = null

    public constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Requires target to be a Dialog.
     */
    public fun dismissDialog() {
        (target as Dialog).dismiss()
    }

    /**
     * Stores index - 1 as currentPosition, then calls goNext; for example, index 3 sets position
     * 2.
     */
    public override fun onSelected(dialog: Dialog?, index: Int) {
        val target = target as VocabularyStudyActivity
        target.currentPosition = index - 1
        target.goNext()
    }

    /**
     * The new size is ignored; any change just dismisses the Dialog held in target.
     */
    override fun onFontSizeChanged(value: Float) {
        (target as Dialog).dismiss()
    }

    /**
     * With no listener attached the result is false, so the input counts as invalid.
     */
    override fun validateText(id: String): Boolean {
        val target = target as TalkWordView
        return target.listener?.validateInput(id) ?: false
    }

    override fun send(content: String): Boolean {
        val target = target as TalkWordView
        return target.listener?.send(content) ?: false
    }

    /**
     * The join button tracks sending only when joining is enabled. The message point is hidden
     * when sending starts and is not shown again here.
     */
    override fun setSending(isSending: Boolean) {
        val target = target as TalkWordView
        val z2 = target.binding
        if (target.joinEnabled) {
            ViewUtils.setVisible(z2.joinTheWordBtnView, !isSending)
        }
        if (isSending) {
            ViewUtils.hide(z2.talkMessageViewPoint)
        }
    }

    public constructor(target: Any?, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * Builds target from type alone; any type other than 12, 19 and 23 gets a
     * CopyOnWriteArrayList.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            12 -> {
                target = byteArrayOf(65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47)
                // reverse lookup of the alphabet; it is built but not kept
                val decodingTable = ByteArray(128) { -1 }
                val value = this.target as ByteArray
                for (i in value.indices) {
                    decodingTable[value[i].toInt()] = i.toByte()
                }
            }
            19 -> {
                target = Handler(Looper.getMainLooper())
            }
            23 -> {
                target = Vector<Any?>()
            }
            else -> {
                target = CopyOnWriteArrayList<Any?>()
            }
        }
    }

    constructor(text: EditText) {
        this.type = 8
        this.target = EditTextHolder(text)
    }

    constructor(id: UUID?, value: Int, data: ByteArray?, ids: Array<UUID>?) {
        this.type = 5
        this.target = id
    }

    /**
     * Runs action at once when already on the main looper, otherwise posts it to the Handler in
     * target, so this needs a type 19 instance.
     */
    public fun runOnMainThread(action: Function0<*>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
        } else {
            (target as Handler).post(
                Runnable {
                    action.invoke()
                }
            )
        }
    }

    /** The recognition's result (RecognitionCoordinator's provider callback) goes to the coordinator on the main thread. */
    fun invokeOnRecognitionResult(coordinator: RecognitionCoordinator, result: RecognitionResult) =
        runOnMainThread { coordinator.deliverResult(result) }

    /** The recognition's error goes to the coordinator on the main thread. */
    fun invokeOnRecognitionError(coordinator: RecognitionCoordinator, error: SpeechError) =
        runOnMainThread { coordinator.deliverError(error) }

    /**
     * Writes data from offset to offset + length into context, four output bytes for every three
     * input bytes, padding with '=' and returning the count. For example, length 5 gives i2 = 2
     * and i3 = 3, returning 4 + 4 = 8. Needs a non-null context and the type 12 table.
     */
    @Throws(IOException::class)
    public fun encodeBase64(data: ByteArray, offset: Int, length: Int, context: ByteArrayOutputStream?): Int {
        val target = target as ByteArray
        val i2 = length % 3
        val i3 = length - i2
        var i = offset
        while (i < offset + i3) {
            val index1 = data[i].toInt() and 255
            val index2 = data[i + 1].toInt() and 255
            val index3 = data[i + 2]
            // Each 3-byte group becomes four 6-bit indices into target: the top 6 bits of the
            // first byte, its low 2 with the top 4 of the second, the second's low 4 with the top
            // 2 of the third, and the third's low 6.
            context!!.write(target[index1 ushr 2 and 63].toInt())
            context!!.write(target[index1 shl 4 or (index2 ushr 4) and 63].toInt())
            context!!.write(target[index2 shl 2 or (index3.toInt() and 255 ushr 6) and 63].toInt())
            context!!.write(target[index3.toInt() and 63].toInt())

            //move to the next byte group

            i = i + 3
        }

        //handle the case of one or two trailing bytes
        if (i2 == 1) {
            val index1 = data[offset + i3].toInt() and 255
            context!!.write(target[index1 ushr 2 and 63].toInt())
            // The single byte's low 2 bits are shifted up with zeros below them, and two '=' fill
            // the group of four.
            context!!.write(target[index1 shl 4 and 63].toInt())
            context!!.write('='.code)
            context!!.write('='.code)
        } else if (i2 == 2) {
            val index1 = data[offset + i3].toInt() and 255
            val index2 = data[offset + i3 + 1].toInt() and 255
            context!!.write(target[index1 ushr 2 and 63].toInt())
            context!!.write(target[index1 shl 4 or (index2 ushr 4) and 63].toInt())
            context!!.write(target[index2 shl 2 and 63].toInt())
            context!!.write('='.code)
        }
        // Any trailing bytes add exactly one padded group of four.
        var linesize = if (i2 == 0) 0 else 4
        linesize += i3 / 3 * 4
        return linesize
    }


    /** The screen a home level drawer listener belongs to (the main screen). */
    val owner: Any? get() = target

    /**
     * A row tap in the home level drawer (LevelMenuAdapter): a "dev" row shows its title, any other
     * row opens its action; the drawer closes after every tap.
     */
    fun onItemClick(item: com.cylazo.model.LevelIndexItem) {
        // Requires target to be the MainActivity.
        val context = owner as com.cylazo.main.MainActivity
        if (item.type == "dev") {
            item.title?.let { ViewUtils.toast(context, it) }
        } else if (!item.action.isNullOrEmpty()) {
            com.cylazo.ext.AppUtils.routeUriDefaultFrom(item.action ?: "", context, "等级列表", "等级列表", 16)
        }
        context.binding.drawerLayout.closeDrawer(android.view.Gravity.LEFT)
    }
}
