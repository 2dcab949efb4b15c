package com.google.common.util.concurrent

import analytics.SpeechSessionHelper
import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.z0_2
import androidx.core.content.FileProvider
import animation.ShapeAnimation
import callback.ActionCallback
import callback.ItemCallback
import captions.TimedCue
import com.google.android.datatransport.Priority
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.cylazo.R
import com.cylazo.ai.AiImageRecognitionDetailActivity
import com.cylazo.ai.AiRetryAction
import com.cylazo.ai.ImageRecognitionResultHandler
import com.cylazo.ai.RecognitionSpeechListener
import com.cylazo.ai.SwitchedHttpCallBack
import com.cylazo.ailesson.view.AiLessonView
import com.cylazo.api.ApiClient
import com.cylazo.api.HttpCallBack
import com.cylazo.base.AppContext
import com.cylazo.base.AudioActivity
import com.cylazo.base.MyBaseActivity
import com.cylazo.course.CourseAction
import com.cylazo.course.CourseActivity
import com.cylazo.course.LevelTestResultShareActivity
import com.cylazo.course.playview.PlayViewItem
import com.cylazo.course.template.ExerciseAnalysisView
import com.cylazo.course.view.GridItem
import com.cylazo.course.view.GridItemClickListener
import com.cylazo.db.bean.UserDataBean
import com.cylazo.db.dbDeleteUserData
import com.cylazo.db.dbDeleteUserResult
import com.cylazo.db.getUserDataOld
import com.cylazo.event.DownloadTaskEvent
import com.cylazo.ext.cacheDirPath
import com.cylazo.ext.postEvent
import com.cylazo.ext.saveToFile
import com.cylazo.ext.ShareConfig
import com.cylazo.ext.VocabularyCache
import com.cylazo.main.MainActivity
import com.cylazo.main.util.ApiResultCallBack
import com.cylazo.main.util.RegionUtil as RegionConfig
import com.cylazo.me.vip.WalletActivity
import com.cylazo.model.BaseExrType
import com.cylazo.model.ExerciseItem
import com.cylazo.model.LessonStart
import com.cylazo.model.LessonViewUnit
import com.cylazo.model.MomentComment
import com.cylazo.model.MomentModel
import com.cylazo.review.adapter.SpanFactory
import com.cylazo.main.util.ApiCallBack
import com.cylazo.talk.adapter.CommentAdapter
import com.cylazo.talk.view.MomentView
import com.cylazo.talk.view.SizeAnchor
import com.cylazo.util.AudioPermissionHelper
import com.cylazo.util.PlayListener
import com.cylazo.util.StatusListener
import app.config.StudyRecordManager
import app.binding2.DownloadListItemBinding
import app.binding2.OptionsTktWordBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import digests.HashFunction
import drbg.DrbgUtils
import drbg.HashBitGenerator
import drbg.RandomBitGenerator
import emoji.EmojiInfo
import emoji.EmojiNode
import emoji.EmojiReplacementSpan
import emoji.GlyphChecker
import emoji.MatchState
import emoji.PaintGlyphChecker
import emoji.SpanCallback
import function.Mapper
import function.PairConsumer
import kotlinx.coroutines.u1_2
import layout.SizeSpec
import macs.KeyedMac
import mask.Mask
import media.SessionListener
import permission.PermissionRequester
import prng.EntropyInput
import prng.RandomProvider
import search.BinarySearch
import timeline.EventTimeline
import transport.EventContext
import ui.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale

class c0_2 : StatusListener, ActionCallback, ItemCallback, PlayListener, GridItemClickListener, SizeSpec,
    RandomProvider, PairConsumer, EventTimeline, SessionListener {

    companion object {
        /**
         * Deletes a whole [EmojiReplacementSpan] at the current cursor position of a [Selection].
         *
         * @param editable The base text for the action
         * @param event    The key event to process
         * @param delete   `true` for a forward delete, `false` for a backspace
         * @return `true` if a span was deleted, `false` otherwise
         */
        @JvmStatic
        fun o(editable: Editable, event: KeyEvent, delete: Boolean): Boolean {
            // Only a plain backspace or delete is handled. Any modifier such as Shift or Alt
            // leaves the default key handling in place.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor qualifies. With a real selection, or with no selection
                // (-1), the normal delete removes the selected text instead.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val emojiSpans =
                        editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                    if (emojiSpans != null && emojiSpans.isNotEmpty()) {
                        for (span in emojiSpans) {
                            val startIndex = editable.getSpanStart(span)
                            val endIndex = editable.getSpanEnd(span)
                            // A forward delete removes the span when the cursor sits right before
                            // it, and a backspace when the cursor sits right after it. A cursor
                            // strictly inside the span always removes the whole span, so an emoji
                            // is never split.
                            val atBackspaceOrDeleteStartIndex =
                                delete && startIndex == selectionStart
                            val atDeleteEndIndex =
                                !delete && endIndex == selectionStart
                            val isInsideSpanAtCursor =
                                selectionStart > startIndex && selectionStart < endIndex
                            if (atBackspaceOrDeleteStartIndex || atDeleteEndIndex || isInsideSpanAtCursor) {
                                editable.delete(startIndex, endIndex)
                                // Only the first matching span is removed per key event.
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    @JvmField
    val a: Int

    @JvmField
    var b_3: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor(kind: Int) {
        this.a = kind
    }

    constructor(first: Any?, kind: Int) : this(kind) {
        this.c = null
        this.d = null
        this.b_3 = first
    }

    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : this(kind) {
        this.b_3 = first
        this.c = second
        this.d = third
    }

    constructor(third: Any?, first: Any?, second: Any?, flag: Boolean, kind: Int) : this(kind) {
        this.d = third
        this.b_3 = first
        this.c = second
    }

    constructor(first: String?, third: Any?, second: Serializable?, kind: Int) : this(kind) {
        this.b_3 = first
        this.c = second
        this.d = third
    }

    constructor(configuration: com.paypal.android.corepayments.b) : this(1) {
        val http = com.paypal.android.corepayments.c_2()
        // The language is read once, at construction. A later change of locale is not picked up.
        val language = Locale.getDefault().language
        this.b_3 = configuration
        this.c = http
        this.d = language
    }

    /**
     * Each mask gives one path animation in b_3 and one opacity animation in c at the same index.
     * The masks themselves stay in d.
     */
    constructor(masks: List<*>) : this(22) {
        this.d = masks
        this.b_3 = ArrayList<Any?>(masks.size)
        this.c = ArrayList<Any?>(masks.size)
        for (i in 0 until masks.size) {
            val list = (b_3 as ArrayList<Any?>)
            val path = (masks[i] as Mask).path
            list.add(ShapeAnimation(path.keyframes as List<*>))
            val opacity = (masks[i] as Mask).opacity
            (c as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Each cue fills two slots in c: c[2i] is the start time and c[2i+1] is the end time. d holds
     * every boundary sorted, for example cues [0,5) and [2,3) give c=[0,5,2,3] and d=[0,2,3,5].
     */
    constructor(cues: ArrayList<*>) : this(29) {
        // The cue list is copied and wrapped, so later changes to the caller's list do not shift
        // the indexes used by c.
        this.b_3 = Collections.unmodifiableList(ArrayList(cues))
        this.c = LongArray(cues.size * 2)
        for (i in 0 until cues.size) {
            val cue = cues[i] as TimedCue
            val index = i * 2
            val times = c as LongArray
            times[index] = cue.startTime
            times[index + 1] = cue.endTime
        }
        val times = c as LongArray
        val sorted = Arrays.copyOf(times, times.size)
        this.d = sorted
        Arrays.sort(sorted)
    }

    constructor(
        metadata: androidx.compose.foundation.lazy.grid.q,
        spanFactory: SpanFactory,
        glyphChecker: PaintGlyphChecker,
        exceptions: Set<*>
    ) : this(15) {
        this.b_3 = spanFactory
        this.c = metadata
        this.d = glyphChecker
        // Each exception sequence is run through q once at construction with maxEmojis 1 and
        // replaceAll true. This pre-registers those code point sequences before any real text is
        // processed.
        if (!exceptions.isEmpty()) {
            for (codePoints in exceptions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = com.google.common.base.s(text, 2, false)
                q(text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(job: u1_2, block: Function3<*, *, *, *>) : this(21) {
        this.b_3 = job
        this.c = block
        // This constructor starts d at a fixed initial value, while the job and block are held in
        // b_3 and c.
        this.d = kotlinx.coroutines.selects.h_2.a
    }

    /**
     * This returns the index of the first sorted boundary at or after l, or -1 when l lies past
     * the last boundary. With d=[0,2,3,5], l=4 gives 3 and l=6 gives -1.
     */
    override fun a(l: Long): Int {
        val array = d as LongArray
        val index = BinarySearch.ceil(array, l, false)
        return if (index < array.size) {
            index
        } else {
            -1
        }
    }

    /**
     * This groups element into map under the key that d maps it to. A missing group is created by
     * b_3 from that key, then c's mapping of the element is added. Duplicates are kept if the
     * collection allows them.
     */
    override fun accept(container: Any?, element: Any?) {
        val map = container as MutableMap<Any?, Any?>
        val rowKey = (d as Mapper).apply(element)
        var collection = map[rowKey] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (b_3 as Mapper).apply(rowKey) as MutableCollection<Any?>
            map[rowKey] = collection
        }
        collection.add((c as Mapper).apply(element))
    }

    /**
     * The local image file is deleted before the upload starts. Only the already-uploaded path is
     * sent, and an empty path sends no image field.
     */
    override fun b(localFile: String, path: String) {
        val file = b_3 as File
        file.delete()

        val call: HttpCallBack<*> = SwitchedHttpCallBack(1, c as ImageRecognitionResultHandler, d as AiRetryAction)

        val map = ApiClient.buildAuthParams(true)
        if (path.isNotEmpty()) {
            map["image"] = path
        }
        call.setApi("/v2/ai/recognition/submit")
        // Signing happens after all params are set. Adding a param after this line would leave it
        // out of the signature.
        ApiClient.signParams(map)
        call.setParamsLog(map)

        ApiClient.subscribeObservable(
            call,
            ApiClient.getApiInterface().submitAiRecognition(map)
        )
    }

    override fun c(l: Long): List<Any?> {
        val items = b_3 as List<*>
        val list = ArrayList<Any?>()
        val unsetLine = ArrayList<TimedCue>()
        for (j in items.indices) {
            val times = c as LongArray
            val intervalIdx = j * 2
            // Cues are half-open, so a cue [2,3) is active at 2 but not at 3.
            if (times[intervalIdx] <= l && l < times[intervalIdx + 1]) {
                val entry = items[j] as TimedCue
                val caption = entry.cue
                // -3.4028235E38f equals -Float.MAX_VALUE, which marks a cue whose line was never
                // set. Those cues get positions assigned below instead of being returned as they
                // are.
                if (caption.line == -3.4028235E38f) {
                    unsetLine.add(entry)
                } else {
                    list.add(caption)
                }
            }
        }
        Collections.sort(unsetLine, androidx.compose.runtime.v_2(23) as Comparator<TimedCue>)
        for (k in unsetLine.indices) {
            val builder = unsetLine[k].cue.buildUpon()
            // Unpositioned cues get lines -1, -2, -3 in sorted order. Negative line numbers with
            // lineType 1 count from the bottom, so the first cue goes on the last line and later
            // ones stack above it.
            builder.line = (-1 - k).toFloat()
            builder.lineType = 1
            list.add(builder.build())
        }
        return list
    }

    /**
     * On failure the local file is still deleted, then the retry action runs.
     */
    override fun d(localFile: String, msg: String) {
        val file = b_3 as File
        file.delete()

        (d as AiRetryAction).invoke()
    }

    override fun e(entropySource: EntropyInput): RandomBitGenerator {
        when (a) {
            16 -> {
                val mac = b_3 as KeyedMac
                val personalizationString = d as ByteArray?
                val nonce = c as ByteArray?
                val generator = androidx.compose.ui.text.b()
                // The HMAC variant looks up the digest strength by the name part before "/", here
                // "SHA-512". Strength 256 must be supported, or construction is refused.
                if (256 > (DrbgUtils.strengths["SHA-512/HMAC".substring(0, "SHA-512/HMAC".indexOf("/"))] as Int)) {
                    throw IllegalArgumentException("Requested security strength is not supported by the derivation function")
                }
                // The entropy source must declare at least 256 bits, and must actually return at
                // least (256+7)/8 = 32 bytes.
                if (entropySource.entropySize() < 256) {
                    throw IllegalArgumentException("Not enough entropy for security strength required")
                }
                generator.b_3 = 256
                generator.e = entropySource
                generator.f = mac
                val es = entropySource.getEntropy()
                if (es.size < (256 + 7) / 8) {
                    throw IllegalStateException("Insufficient entropy provided by entropy source")
                }
                val seedMaterial = org.spongycastle.util.Arrays.concatenate(
                    es,
                    nonce,
                    personalizationString
                )
                val macSize = mac.macSize
                // Following the HMAC_DRBG instantiate steps, the key starts as all zero bytes and
                // the value V as all 0x01 bytes, each macSize long. Both must be set before the
                // first update.
                generator.c = ByteArray(macSize)
                val value = ByteArray(macSize)
                generator.d = value
                for (i in 0 until macSize) {
                    value[i] = 1
                }
                // Update runs once with the 0x00 separator, then again with 0x01 only when there
                // is seed material. The order matters because the second round keys off the first.
                generator.g(seedMaterial, 0.toByte())
                if (seedMaterial != null) {
                    generator.g(seedMaterial, 1.toByte())
                }
                // The reseed counter starts at 1 after instantiation.
                generator.a = 1L
                return generator
            }

            else -> {
                val digest = b_3 as HashFunction
                val personalizationString = d as ByteArray?
                val nonce = c as ByteArray?
                val generator = HashBitGenerator()
                if (256 > (DrbgUtils.strengths["SHA-512"] as Int)) {
                    throw IllegalArgumentException("Requested security strength is not supported by the derivation function")
                }
                if (entropySource.entropySize() < 256) {
                    throw IllegalArgumentException("Not enough entropy for security strength required")
                }
                generator.digest = digest
                generator.entropySource = entropySource
                generator.securityStrength = 256
                val seedLength = HashBitGenerator.seedLengths["SHA-512"] as Int
                generator.seedLength = seedLength
                val es = entropySource.getEntropy()
                if (es.size < (256 + 7) / 8) {
                    throw IllegalStateException("Insufficient entropy provided by entropy source")
                }
                // Following the Hash_DRBG instantiate steps, V is the entropy, nonce and
                // personalization string run through the derivation function to seedLength.
                val seed = DrbgUtils.derive(
                    digest,
                    org.spongycastle.util.Arrays.concatenate(es, nonce, personalizationString),
                    seedLength
                )
                generator.value = seed
                // The constant C is derived from 0x00 followed by V. The leading zero byte comes
                // from the zero-filled array, and V is copied in starting at offset 1.
                val mask = ByteArray(seed.size + 1)
                System.arraycopy(seed, 0, mask, 1, seed.size)
                generator.constant = DrbgUtils.derive(digest, mask, seedLength)
                generator.reseedCounter = 1L
                return generator
            }
        }
    }

    override fun f() {
        val view = b_3 as AiLessonView
        val key = c as String
        // The stop callback runs only if the key was still playing. Clearing the entry first means
        // a second call for the same key does nothing.
        if (view.playingAudios[key] != null) {
            view.playingAudios[key] = null
            (d as Function0<*>).invoke()
        }
    }

    override fun g(dialog: Dialog?, i: Int) {
        when (a) {
            5 -> {
                val msg = c as String?
                val bitmap = b_3 as Bitmap?
                val activity = d as MyBaseActivity
                // The option index picks the share target. Every branch records its name in
                // VocabularyCache.shareChannel, which the tracking at the end of this case reads.
                when (i) {
                    0 -> {
                        VocabularyCache.shareChannel = "weixin"
                        if (bitmap != null) {
                            ShareConfig.shareBitmapToWeChat(bitmap, 0)
                        } else {
                            ShareConfig.shareDefaultWebpage(0, msg ?: "")
                        }
                    }

                    1 -> {
                        VocabularyCache.shareChannel = "weixin"
                        if (bitmap != null) {
                            ShareConfig.shareBitmapToWeChat(bitmap, 1)
                        } else {
                            ShareConfig.shareDefaultWebpage(1, msg ?: "")
                        }
                    }

                    2 -> {
                        VocabularyCache.shareChannel = "Facebook"
                        activity.shareFacebook(bitmap)
                    }

                    3 -> {
                        VocabularyCache.shareChannel = "Twitter"
                        // A null message throws here, before the inner try, which sends this
                        // branch to the outer catch.
                        val message = msg!!
                        try {
                            val text = StringBuilder().apply {
                                if (bitmap != null) {
                                    if (message.isNotEmpty()) {
                                        append(message)
                                        append(" ")
                                    }
                                    append(ShareConfig.getWebUrl())
                                } else {
                                    append(" CylaZo ")
                                    append(ShareConfig.shareTitle)
                                    append(" ")
                                    append(ShareConfig.getWebUrl())
                                }
                            }.toString()
                            // A file is always written to the cache directory so a content URI can
                            // be shared. Without a bitmap, the bundled share image for the region
                            // is used.
                            val imgFile =
                                if (bitmap != null) {
                                    saveToFile(
                                        bitmap,
                                        activity.cacheDirPath() + System.currentTimeMillis() + ".png"
                                    )
                                } else {
                                    saveToFile(
                                        BitmapFactory.decodeResource(
                                            activity.resources,
                                            if (RegionConfig.isJapan) R.mipmap.share_image_ja else R.mipmap.share_image
                                        ),
                                        activity.cacheDirPath() + System.currentTimeMillis() + ".png"
                                    )
                                }
                            val imgUri: Uri? = FileProvider.getUriForFile(
                                activity,
                                "com.cylazo.my.fileprovider",
                                imgFile
                            )
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = if (imgUri == null) {
                                    "text/plain"
                                } else {
                                    "image/*"
                                }
                                putExtra(Intent.EXTRA_TEXT, text)
                                if (imgUri != null) {
                                    putExtra(Intent.EXTRA_STREAM, imgUri)
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                setPackage("com.twitter.android")
                            }
                            try {
                                activity.startActivity(intent)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    4 -> {
                        VocabularyCache.shareChannel = "Line"
                        activity.shareLine(bitmap)
                    }

                    5 -> {
                        VocabularyCache.shareChannel = "Instagram"
                        try {
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                type = "image/*"
                                setPackage("com.instagram.android")
                                if (bitmap != null) {
                                    putExtra(
                                        Intent.EXTRA_STREAM,
                                        FileProvider.getUriForFile(
                                            activity,
                                            "com.cylazo.my.fileprovider",
                                            saveToFile(
                                                bitmap,
                                                activity.cacheDirPath() + System.currentTimeMillis() + ".png"
                                            )
                                        )
                                    )
                                } else {
                                    putExtra(
                                        Intent.EXTRA_STREAM,
                                        Uri.parse(
                                            "android.resource://" + activity.applicationContext.packageName + "/" + if (RegionConfig.isJapan) R.mipmap.share_image_ja else R.mipmap.share_image
                                        )
                                    )
                                    putExtra(
                                        Intent.EXTRA_TEXT,
                                        " " + "CylaZo " + ShareConfig.shareTitle + ShareConfig.getWebUrl()
                                    )
                                }
                            }
                            // The intent starts only when some activity resolves it, so a missing
                            // app does nothing instead of throwing.
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    6 -> {
                        VocabularyCache.shareChannel = "More"
                        activity.shareMore(ShareConfig.getWebUrl(), null)
                    }

                    7 -> {
                        if (bitmap != null) {
                            // 权限不足
                            if (androidx.core.content.c_2.checkSelfPermission(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                // Without storage permission, the request is made and the method
                                // returns at once. No toast is shown, and the share tracking below
                                // is skipped.
                                PermissionRequester.requestPermissions(
                                    activity,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    121
                                )
                                return
                            }
                            val fileName =
                                "CylaZo_" + System.currentTimeMillis() + ".png"
                            var saved = false

                            // From Q on, the image goes through MediaStore as a pending entry.
                            // IS_PENDING is cleared only after the bytes are written, so the
                            // gallery never shows a half-written file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val contentResolver = activity.contentResolver
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                                val path = Environment.DIRECTORY_PICTURES + "/CylaZo"
                                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                                val uri = contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                                if (uri != null) {
                                    try {
                                        contentResolver.openOutputStream(uri)
                                            ?.use {
                                                bitmap.compress(
                                                    Bitmap.CompressFormat.PNG,
                                                    100,
                                                    it
                                                )
                                            }
                                        contentValues.clear()
                                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                                        contentResolver.update(
                                            uri,
                                            contentValues,
                                            null,
                                            null
                                        )
                                        saved = true
                                    } catch (exception: Exception) {
                                        exception.printStackTrace()
                                    }
                                }
                            } else {
                                try {
                                    val appDir = File(
                                        Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES
                                        ), "CylaZo"
                                    )
                                    if (!appDir.exists()) {
                                        appDir.mkdirs()
                                    }
                                    // 保存图片
                                    val file = File(appDir, fileName)
                                    FileOutputStream(file).use {
                                        bitmap.compress(
                                            Bitmap.CompressFormat.PNG,
                                            100,
                                            it
                                        )
                                    }

                                    // 最后通知图库更新
                                    activity.sendBroadcast(
                                        Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.fromFile(file)
                                        )
                                    )
                                    saved = true
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                            // The toast reports failure whenever the entry could not be created or
                            // writing threw.
                            ViewUtils.toast(activity, if (saved) R.string.save_success else R.string.save_error)
                        }
                    }
                }
                // The tracked event name depends on which screen opened the dialog. Other screens
                // record nothing.
                if (activity is MainActivity) {
                    androidx.datastore.preferences.a_2.G(
                        activity,
                        "my_share" + VocabularyCache.shareChannel
                    )
                } else if (activity is LevelTestResultShareActivity) {
                    androidx.datastore.preferences.a_2.G(
                        activity,
                        "certificatesMedal_click_share_" + VocabularyCache.shareChannel
                    )
                } else if (activity is WalletActivity) {
                    androidx.datastore.preferences.a_2.G(
                        activity,
                        "redeemMonkeyCoins_share_" + VocabularyCache.shareChannel
                    )
                }
            }

            6 -> {
                val activity = b_3 as CourseActivity
                // Index 0 confirms the course change. Old local progress is then wiped, except the
                // current course's entry when it belongs to a user.
                if (i == 0) {
                    androidx.datastore.preferences.a_2.G(activity, "changeCourse_ensure")
                    val oldId = activity.oldCourseId
                    val oldDataBaseList = getUserDataOld()
                    if (oldDataBaseList != null) {
                        for (userData in oldDataBaseList) {
                            // the current course's bean stays when it belongs to a user
                            if (oldId == userData.id) {
                                val uid = userData.uid
                                if (!uid.isNullOrEmpty()) {
                                    continue
                                }
                            }
                            val dataItems = userData.getData()
                            if (dataItems != null) {
                                for (userDataItem in dataItems) {
                                    // Results are deleted before their data row, and rows before
                                    // the bean itself.
                                    for (userResult in userDataItem.getResult()) {
                                        dbDeleteUserResult(userResult)
                                    }
                                    dbDeleteUserData(userDataItem)
                                }
                            }
                            userData.delete()
                            StudyRecordManager.clear(userData.coll_id.toString())
                        }
                    }
                    val bean = c as UserDataBean?
                    val lessonStart = d as LessonStart?
                    if (androidx.core.content.c_2.checkSelfPermission(
                            activity,
                            Manifest.permission.RECORD_AUDIO
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        AudioPermissionHelper.request(
                            activity,
                            CourseAction(activity, 0)
                        )
                    } else {
                        activity.startLesson(bean, lessonStart)
                    }
                } else {
                    androidx.datastore.preferences.a_2.G(activity, "changeCourse_cancel")
                }
            }

            8 -> {
                (b_3 as DownloadListItemBinding).apply {
                    ViewUtils.show(seekBar)
                    ViewUtils.gone(statusIcon)
                    (c as LessonViewUnit).setDownloading(true)
                    root.postEvent(
                        DownloadTaskEvent(
                            (d as ArrayList<Boolean>)
                        )
                    )
                    // The dismiss listener is cleared once the download is started, so closing the
                    // dialog does not run it.
                    if (dialog != null) {
                        dialog.setOnDismissListener(null)
                    }
                }
            }

            10 -> {
                val commentItem = c as MomentComment
                val context = b_3 as Context?
                if (i == 0) {
                    (context as MyBaseActivity).showLoading()
                    val commentId = commentItem.getId() ?: ""
                    val adapter = d as CommentAdapter
                    val back = androidx.camera.camera2.adapter.i_2(context, 7, adapter, commentItem)
                    val callback: HttpCallBack<*> = ApiCallBack(back, 10)
                    val params = ApiClient.buildAuthParams(true)
                    params["comment_id"] = commentId
                    callback.setApi("/v1/talk/comment-del")
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(
                        callback,
                        ApiClient.getApiInterface().talkCommentDel(params)
                    )
                }
            }

            else -> {
                val momentItem = c as MomentModel
                val context = b_3 as Context?
                if (i == 0) {
                    (context as MyBaseActivity).showLoading()
                    val momentId = momentItem.getId() ?: ""
                    val momentView = d as MomentView
                    val back = androidx.camera.camera2.adapter.i_2(context, 11, momentView, momentItem)
                    val callback: HttpCallBack<*> = ApiResultCallBack(back, 8)
                    val params = ApiClient.buildAuthParams(true)
                    params["moment_id"] = momentId
                    callback.setApi("/v2/talk/moment/detail")
                    ApiClient.signParams(params)
                    callback.setParamsLog(params)
                    ApiClient.subscribeObservable(
                        callback,
                        ApiClient.getApiInterface().talkMomentDetail(params)
                    )
                }
            }
        }
    }

    override fun getHeight(): Int {
        // A size of -1 takes the value from b_3, 0 or -2 measure from the anchor view, and any
        // other value is a fixed pixel size.
        return when (((d as ExtendedFloatingActionButton).l1)) {
            -1 -> {
                (b_3 as io.reactivex.internal.operators.completable.a_2).height
            }

            0, -2 -> {
                (((c as SizeAnchor).view as ExtendedFloatingActionButton).measuredHeight)
            }

            else -> {
                ((d as ExtendedFloatingActionButton).l1)
            }
        }
    }

    override fun getPaddingEnd(): Int {
        return (d as ExtendedFloatingActionButton).e1
    }

    override fun getPaddingStart(): Int {
        return (d as ExtendedFloatingActionButton).b1
    }

    override fun getWidth(): Int {
        return when (((d as ExtendedFloatingActionButton).k1)) {
            -1 -> {
                (b_3 as io.reactivex.internal.operators.completable.a_2).width
            }

            0, -2 -> {
                (c as SizeAnchor).width
            }

            else -> {
                ((d as ExtendedFloatingActionButton).k1)
            }
        }
    }

    /**
     * The index must lie in [0, j()). Both bounds are checked before the array read, so a bad
     * index fails on the check rather than as an array error.
     */
    override fun h(i: Int): Long {
        val ms = d as LongArray
        com.google.common.base.x_2.g(i >= 0)
        com.google.common.base.x_2.g(i < ms.size)
        return ms[i]
    }

    override fun i() {
        val word = d as String
        (b_3 as AiImageRecognitionDetailActivity).apply {
            currentPlayItem = c as PlayViewItem?
            val template = sentenceTemplate
            // Nothing is synthesized when the template or the word is empty.
            if (!template.isNullOrEmpty() && word.isNotEmpty()) {
                // Spaces and asterisks are removed, line breaks become ".", and &, < and > are
                // escaped, with & first so the other escapes are not escaped twice. The cleaned
                // text is sent alone and also substituted into the template at {content}.
                val s = word.replace(" ", "")
                    .replace("\n", ".")
                    .replace("\r", ".")
                    .replace("*", "")
                    .replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                SpeechSessionHelper.synthesize(
                    sessionId, s, template.replace("{content}", s),
                    "", listener = RecognitionSpeechListener(this, 1)
                )
            }
        }
    }

    override fun j(): Int {
        return (d as LongArray).size
    }

    override fun k(item: GridItem) {
        val view = b_3 as ExerciseAnalysisView
        try {
            // Once the exercise is answered, taps are ignored.
            if (view.answered) return
            val isSelect = item.selected
            val gridIndex = item.position
            val itemView = item.view
            // A tap acts when it deselects an option or when more can be selected. An option
            // tagged as already correct is never changed.
            if ((isSelect || view.canSelect()) && itemView.getTag(R.id.tkt_btn_success_status) != 1) {
                view.markClicked(itemView)
                for (gridItem in (view.binding as TktLayoutBinding).subjectLayout.items) {
                    val boxView = gridItem.view
                    if (boxView.getTag(R.id.tkt_box_tag) == null) {
                        continue
                    }
                    val box = TktWordBinding.bind(boxView)
                    // Deselecting clears only the box whose select tag equals this option's item
                    // index.
                    if (item.selected) {
                        val index = (view.model.items[gridIndex] as ExerciseItem).index
                        val tag = box.root.getTag(R.id.tkt_box_select_tag)
                        if (tag !is Int || index != tag) {
                            continue
                        }
                        box.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_gray)
                        box.tktWordCardLayout.removeAllViews()
                        (view.binding as TktLayoutBinding).subjectLayout.refresh()
                        box.root.setTag(R.id.tkt_box_select_tag, null)
                        continue
                    }
                    // Selecting fills the first free box, meaning one with no select tag, and then
                    // stops.
                    if (box.root.getTag(R.id.tkt_box_select_tag) != null) {
                        continue
                    }
                    box.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_inset)
                    box.tktWordCardLayout.removeAllViews()
                    val optionsView = OptionsTktWordBinding.bind(itemView)
                    // Each pinyin child of the tapped option is copied into the box as a word
                    // card, carrying its value text and, when enabled, its pinyin.
                    for (index in 0 until optionsView.tktOptionPinyinView.childCount) {
                        val child =
                            optionsView.tktOptionPinyinView.getChildAt(index)
                        val wordCardLayout = box.tktWordCardLayout
                        val wordItemBinding = TktWordItemBinding.inflate(
                            LayoutInflater.from(wordCardLayout.context),
                            wordCardLayout, false
                        )
                        wordCardLayout.addView(wordItemBinding.root)
                        wordItemBinding.tktWordCardTextView.text =
                            child.getTag(R.id.tkt_options_value_text)?.toString()
                        val type = c as BaseExrType?
                        if (type != null && type.config.itemsPinyin == true) {
                            wordItemBinding.tktWordCardPinyinView.text =
                                child.getTag(R.id.tkt_options_value_pinyin)?.toString()
                            ViewUtils.showIf(
                                wordItemBinding.tktWordCardPinyinView,
                                AppContext.get().getSharedPreferences("CylaZo", 0)
                                    .getBoolean("showPinYin", true)
                            )
                        }
                    }
                    // The box stores both the item index and the grid position. The item index is
                    // what a later deselect compares against.
                    boxView.setTag(R.id.tkt_box_select_tag, (view.model.items[gridIndex] as ExerciseItem).index)
                    boxView.setTag(R.id.tkt_box_select_tag_item_index, gridIndex)
                    (view.binding as TktLayoutBinding).subjectLayout.refresh()
                    break
                }

                val optionsItemBinding =
                    OptionsTktWordBinding.bind(itemView)
                // The selected flag is flipped here, so the code after this line sees the new
                // state.
                item.updateState(optionsItemBinding.item, !item.selected)
                if (item.selected) {
                    if (AppContext.get().getSharedPreferences("CylaZo", 0)
                            .getBoolean("playItemAudio", true)
                    ) {
                        val config = view.exercise.type?.config
                        if (config?.itemsAudio == true) {
                            // A missing or non-numeric option index becomes -1, which matches no
                            // item, so no audio plays.
                            val index = itemView.getTag(R.id.tkt_options_value_index)
                                .toString().toIntOrNull() ?: -1
                            val items = view.model.items
                            if (items != null) {
                                val found =
                                    items.firstOrNull { (it as ExerciseItem).index == index } as ExerciseItem?
                                val audio = found?.audio
                                if (audio != null) {
                                    val context = d as Context?
                                    (context as? AudioActivity)?.playAudio(audio, true)
                                }
                            }
                        }
                    }
                    optionsItemBinding.item.setBackgroundResource(R.drawable.bg_grid_checked)
                    view.tintPinyin(optionsItemBinding.tktOptionPinyinView, R.color.dy_txt_check, item.selected)
                } else {
                    optionsItemBinding.item.setBackgroundResource(R.drawable.bg_grid_default)
                    view.tintPinyin(optionsItemBinding.tktOptionPinyinView, R.color.dy_txt_l1, item.selected)
                }
                // The answer is rechecked after every accepted tap.
                ExerciseAnalysisView.checkAnswer(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun l(): ViewGroup.LayoutParams {
        val button = d as ExtendedFloatingActionButton
        // A size of 0 maps to WRAP_CONTENT in both directions. Any other stored value is used as
        // given.
        val width =
            if (button.k1 == 0) ViewGroup.LayoutParams.WRAP_CONTENT else button.k1
        val height =
            if (button.l1 != 0) button.l1 else ViewGroup.LayoutParams.WRAP_CONTENT
        return ViewGroup.LayoutParams(
            width, height
        )
    }

    fun m(): EventContext {
        var missing = ""
        // Both missing names are collected first, so one exception reports every absent required
        // property. The byte array in c may be null.
        if (b_3 as String? == null) missing = " backendName"
        if (d as Priority? == null) missing += " priority"
        if (!missing.isEmpty())
            throw IllegalStateException("Missing required properties:$missing")
        return EventContext(
            b_3 as String,
            c as ByteArray?,
            d as Priority
        )
    }

    override fun n(
        progress: Long,
        total: Long,
        localFile: String
    ) {
    }

    override fun onStart() {
    }

    fun p(
        sequence: CharSequence,
        start: Int, end: Int,
        info: EmojiInfo
    ): Boolean {
        // the two low flag bits cache whether the glyph is supported (2) or not (1)
        if (info.flags and 3 == 0) {
            val checker = d as GlyphChecker
            val table = info.metadataTable()
            // A non-zero offset means the metadata table carries the field at slot 8. The read
            // value is not used by the glyph test.
            val offset = table.a(8)
            if (offset != 0) {
                (table.d as ByteBuffer).getShort(offset + table.a)
            }
            val paintChecker = checker as PaintGlyphChecker
            val builders = PaintGlyphChecker.builders
            // One StringBuilder per thread is reused to build the candidate text, so concurrent
            // callers do not share a buffer.
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            for (i in start until end) {
                builder.append(sequence[i])
            }
            // Only the chars in [start, end) are measured. Surrounding text cannot affect the
            // result.
            val supported = paintChecker.paint.hasGlyph(builder.toString())
            val kept = info.flags and 4
            info.flags = if (supported) kept or 2 else kept or 1
        }
        // The method returns true only when the cached state is "supported". It is false both for
        // "unsupported" and for a glyph that was never checked.
        return info.flags and 3 == 2
    }

    fun q(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: SpanCallback
    ): Any? {
        var index = start
        val state = MatchState((c as androidx.compose.foundation.lazy.grid.q).d as EmojiNode)
        // codePointAt reads a surrogate pair as one code point. Indexes therefore advance by
        // charCount, 1 or 2 chars, never by a fixed 1.
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var addEmoji = true
        // Each pass of the outer loop starts a new candidate match at the current index. Action 1
        // resumes one code point after spanStart, not at index, so a failed multi-code-point walk
        // is retried from the next code point.
        loop@ while (true) {
            val spanStart = index
            // The inner walk stops at the end of the range, once maxEmojis spans have been handed
            // to the callback, or when the callback returns false. The trailing check below still
            // sees the partial match state.
            while (index < end && emojiCount < maxEmojis && addEmoji) {
                val children = (state.currentNode as EmojiNode).children
                val node = if (children == null) null else children.get(codePoint) as EmojiNode?
                // 1: restart after the first code point, 2: keep walking, 3: emit the matched emoji
                val action: Int
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = node
                        state.matchedLength = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.currentNode = node
                    state.matchedLength++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = state.currentNode as EmojiNode
                    if (current.info != null) {
                        // A one-code-point match is emitted only when MatchState reports it
                        // complete. Otherwise a lone base character that merely starts some
                        // sequence would be turned into an emoji.
                        if (state.matchedLength == 1) {
                            if (!state.isComplete()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode as EmojiNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                when (action) {
                    1 -> {
                        // The restart skips exactly one code point from spanStart. For a surrogate
                        // pair at spanStart=4 this gives index 6.
                        index = Character.charCount(Character.codePointAt(sequence, spanStart)) + spanStart
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                        continue@loop
                    }

                    2 -> {
                        index += Character.charCount(codePoint)
                        if (index < end) {
                            codePoint = Character.codePointAt(sequence, index)
                        }
                    }

                    3 -> {
                        // Unless replaceAll is set, an emoji the font can already draw is skipped.
                        // p caches that answer in info.flags, so each EmojiInfo is measured at
                        // most once.
                        if (!replaceAll && p(sequence, spanStart, index, (state.flushNode as EmojiNode).info)) {
                            continue@loop
                        }
                        addEmoji = callback.handleEmoji(
                            sequence,
                            spanStart,
                            index,
                            (state.flushNode as EmojiNode).info
                        )
                        emojiCount++
                        continue@loop
                    }
                }
            }
            // This emits a match that was still open when the range ended, under the same rules as
            // action 3. For example, "ab😀" with the emoji at the very end never sees a following
            // code point, so only this check reports it.
            if (state.state == 2 && (state.currentNode as EmojiNode).info != null
                && (state.matchedLength > 1 || state.isComplete()) && emojiCount < maxEmojis && addEmoji
                && (replaceAll || !p(sequence, spanStart, index, (state.currentNode as EmojiNode).info))
            ) {
                callback.handleEmoji(
                    sequence,
                    spanStart, index,
                    (state.currentNode as EmojiNode).info
                )
            }
            // Work stops after the first pass that reaches the end of the range. The result is
            // whatever the callback collected.
            return callback.getResult()
        }
    }

    fun r(backendName: String?) {
        // A null backend name is refused here rather than later in m.
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.b_3 = backendName
    }

    fun s() {
        val map = b_3 as z0_2
        val key = c as String
        // The listener is removed from its list. The list is written back only while it still has
        // entries.
        val listenerList = map.k(key) as MutableList<Any?>?
        listenerList?.remove(d as Function0<*>)
        if (listenerList != null && !listenerList.isEmpty()) {
            map.m(key, listenerList)
        }
    }

    override fun t() {
    }

    override fun toString(): String {
        return when (a) {
            // Only kind 13 has a readable form. Every other kind falls back to the default
            // toString.
            13 -> String.format(
                "<UrlConnectionConfigure url=%s headers=%s>",
                b_3 as String?,
                d as Map<*, *>?
            )
            else -> super.toString()
        }
    }
}
