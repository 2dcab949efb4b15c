/*
 * Adapts two unrelated callbacks to one single-argument function. The constructor that ran sets
 * type, and invoke casts the four stored arguments back to that constructor's types. With type 0,
 * the incoming value must be a String. It is written into the result reference, and then
 * DialogUtil.updateUploadButtonAlpha recomputes the upload button from the three references. With
 * type 1, the incoming value must be an Int. It decides whether the lesson is queued or the
 * downloader's loading flag is cleared.
 */
package com.cylazo.util

import app.binding2.DialogUpdateInfoBinding
import app.config.LessonDownloader
import com.cylazo.db.bean.LessonBean
import com.cylazo.model.LessonStart
import java.io.Serializable
import kotlin.jvm.internal.Ref

class AiImageScrollRunnable : (Any?) -> Unit {
    constructor(
        resultRef: Ref.ObjectRef<String>,
        firstRef: Ref.ObjectRef<String>,
        secondRef: Ref.ObjectRef<String>,
        binding: DialogUpdateInfoBinding,
        flag: Boolean
    ) { type = 0
        this.target = resultRef
        this.firstArg = firstRef
        this.secondArg = secondRef
        this.flag = flag
        this.thirdArg = binding
    }

    constructor(
        lessonDownloader: LessonDownloader,
        lessonStart: LessonStart,
        str: String,
        lessonBean: LessonBean,
        flag: Boolean
    ) { type = 1
        this.target = lessonDownloader
        this.firstArg = lessonStart
        this.secondArg = str
        this.thirdArg = lessonBean
        this.flag = flag
    }

    final val target: Any
    final val firstArg: Serializable
    final val secondArg: Serializable
    final val thirdArg: Any
    final val flag: Boolean

    // 0: 第一个构造函数的回调, 1: 第二个构造函数的回调
    final val type: Int

    /**
     * Each cast assumes the constructor that set type, so a value of the wrong kind (or null)
     * throws ClassCastException or NullPointerException instead of being ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val resultRef = target as Ref.ObjectRef<String>
                val firstRef = firstArg as Ref.ObjectRef<String>
                val secondRef = secondArg as Ref.ObjectRef<String>
                val binding = thirdArg as DialogUpdateInfoBinding
                resultRef.element = value as String
                DialogUtil.updateUploadButtonAlpha(firstRef, secondRef, resultRef, binding, flag)
            }
            else -> {
                var downloader = target as LessonDownloader
                var lessonStart = firstArg as LessonStart
                var path = secondArg as String
                var lessonBean = thirdArg as LessonBean
                // Only 1 queues the download. Any other Int, such as 0, falls through and just
                // sets loading back to false.
                if ((value as Int) == 1) {
                    LessonDownloader.queueDownload(lessonStart, path, lessonBean, flag)
                    return
                }
                downloader.loading = false
            }
        }
    }
}
