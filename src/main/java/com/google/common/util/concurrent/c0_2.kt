/*
 * Acts as one multi-purpose callback whose behaviour is chosen by the integer kind in `a`. Its
 * three untyped slots `b_3`, `c` and `d` are filled by whichever constructor the caller uses. Each
 * interface method casts those slots to the types its own caller stored, so an instance only works
 * for the callbacks that match how it was built. Inside `onSelected`, `a` picks one of several
 * flows: sharing to a channel, switching course, starting a download, deleting a comment or
 * loading a moment. Other overrides handle AI image upload results, stopping a lesson audio,
 * speech playback and selecting an option in a fill-in grid exercise. The static helper `o` stands
 * apart and needs no instance.
 */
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
import androidx.core.content.FileProvider
import callback.ActionCallback
import com.cylazo.util.DialogResultCallback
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
import com.cylazo.main.util.ApiCallBack
import com.cylazo.talk.adapter.MomentCommentAdapter as CommentAdapter
import com.cylazo.talk.view.MomentView
import com.cylazo.util.AudioPermissionHelper
import com.cylazo.course.playview.PlayViewParent
import com.cylazo.util.StatusListener
import app.config.StudyRecordManager
import app.binding2.DownloadListItemBinding
import app.binding2.OptionsTktWordBinding
import app.binding2.TktLayoutBinding
import app.binding2.TktWordBinding
import app.binding2.TktWordItemBinding
import androidx.emoji2.text.EmojiSpan as EmojiReplacementSpan
import media.SessionListener
import permission.PermissionRequester
import ui.ViewUtils
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Locale

class c0_2 : StatusListener, ActionCallback, DialogResultCallback, PlayViewParent.PlayActionListener, GridItemClickListener,
    SessionListener {

    /**
     * Holds the only member that uses no instance state, so key handlers can call it without
     * building a callback object.
     */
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
            // Only plain key presses are handled here. With Shift, Ctrl or any other modifier
            // held, the method returns false and the caller's default handling runs.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // A result of -1 means there is no selection, and a non-empty range is left to
                // normal deletion. Only a collapsed cursor can remove a whole emoji span.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val emojiSpans =
                        editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan::class.java)
                    if (emojiSpans != null && emojiSpans.isNotEmpty()) {
                        for (span in emojiSpans) {
                            val startIndex = editable.getSpanStart(span)
                            val endIndex = editable.getSpanEnd(span)
                            // Forward delete (`delete` true) removes the span when the cursor sits
                            // at its start, and backspace removes it when the cursor sits at its
                            // end. A cursor strictly inside the span removes it in either mode.
                            // Example: span 3..5 with the cursor at 5 and a backspace deletes
                            // characters 3 to 5 and returns true.
                            val atBackspaceOrDeleteStartIndex =
                                delete && startIndex == selectionStart
                            val atDeleteEndIndex =
                                !delete && endIndex == selectionStart
                            val isInsideSpanAtCursor =
                                selectionStart > startIndex && selectionStart < endIndex
                            if (atBackspaceOrDeleteStartIndex || atDeleteEndIndex || isInsideSpanAtCursor) {
                                // The first matching span is removed whole and the method returns
                                // at once, so any other span touching the same cursor is left for
                                // the next key press.
                                editable.delete(startIndex, endIndex)
                                return true
                            }
                        }
                    }
                }
            }
            // Returning false tells the caller that nothing was removed, so the key event should
            // be processed normally.
            return false
        }
    }

    /**
     * Kind code chosen at construction. It selects the branch in `onSelected` and `toString`, and
     * every constructor sets it through the primary one.
     */
    @JvmField
    val a: Int

    /**
     * First slot. Depending on the kind, it holds the temporary upload file, the lesson view, the
     * share bitmap, the course activity, a download row binding, a context, the detail activity,
     * the exercise view or a URL string.
     */
    @JvmField
    var b_3: Any? = null

    /**
     * Second slot. Its type depends on the flow, for example the share message, the recognition
     * handler, the comment or moment being acted on, or the exercise type.
     */
    @JvmField
    var c: Any? = null

    /**
     * Third slot. It mostly holds the activity, adapter, view or action that the flow reports back
     * to.
     */
    @JvmField
    var d: Any? = null

    constructor(kind: Int) {
        this.a = kind
    }

    /**
     * Stores only the first slot. The other two are explicitly cleared, so flows built this way
     * must not read `c` or `d`.
     */
    constructor(first: Any?, kind: Int) : this(kind) {
        this.c = null
        this.d = null
        this.b_3 = first
    }

    /**
     * Fills the slots in parameter order: `first` goes to `b_3`, `second` to `c` and `third` to
     * `d`.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : this(kind) {
        this.b_3 = first
        this.c = second
        this.d = third
    }

    /**
     * Parameter order differs from the other constructors: the first argument lands in `d`, the
     * second in `b_3` and the third in `c`.
     */
    constructor(third: Any?, first: Any?, second: Any?, flag: Boolean, kind: Int) : this(kind) {
        this.d = third
        this.b_3 = first
        this.c = second
    }

    /**
     * Takes a String for `b_3` and a Serializable for `c`. The second argument goes to `d`, so
     * callers must watch the argument order.
     */
    constructor(first: String?, third: Any?, second: Serializable?, kind: Int) : this(kind) {
        this.b_3 = first
        this.c = second
        this.d = third
    }

    /**
     * Runs after the local image was uploaded. The temporary file in `b_3` is deleted first, then
     * the returned `path` is submitted for recognition. The response goes to a
     * `SwitchedHttpCallBack` built from the handler in `c` and the retry action in `d`.
     */
    override fun onSuccess2(localFile: String, path: String) {
        val file = b_3 as File
        file.delete()

        val call: HttpCallBack<*> = SwitchedHttpCallBack(1, c as ImageRecognitionResultHandler, d as AiRetryAction)

        val map = ApiClient.buildAuthParams(true)
        // An empty upload path sends the request without an `image` entry instead of sending an
        // empty value.
        if (path.isNotEmpty()) {
            map["image"] = path
        }
        call.setApi("/v2/ai/recognition/submit")
        // Signing runs only after every parameter, including `image`, is in the map, so the signed
        // map and the logged map are identical.
        ApiClient.signParams(map)
        call.setParamsLog(map)

        // Starts the request asynchronously. The outcome arrives later in the callback built
        // above, not in this method.
        ApiClient.subscribeObservable(
            call,
            ApiClient.getApiInterface().submitAiRecognition(map)
        )
    }

    /**
     * On upload failure the temporary file is still removed, and the retry action in `d` is run so
     * the caller can offer another attempt.
     */
    override fun onError(localFile: String, msg: String) {
        val file = b_3 as File
        file.delete()

        (d as AiRetryAction).invoke()
    }

    /**
     * Clears the audio entry keyed by `c` in the lesson view. The action in `d` runs only when
     * that entry was non-null, so repeated calls for the same key run it at most once.
     */
    override fun f() {
        val view = b_3 as AiLessonView
        val key = c as String
        if (view.playingAudios[key] != null) {
            view.playingAudios[key] = null
            (d as Function0<*>).invoke()
        }
    }

    override fun onSelected(dialog: Dialog?, i: Int) {
        when (a) {
            // Share sheet: `c` is the optional message, `b_3` the optional bitmap and `d` the
            // activity. The dialog option index `i` selects the channel.
            5 -> {
                val msg = c as String?
                val bitmap = b_3 as Bitmap?
                val activity = d as MyBaseActivity
                // The option index picks the share target. Every branch records its name in
                // VocabularyCache.shareChannel, which the tracking at the end of this case reads.
                when (i) {
                    // Options 0 and 1 both go to WeChat and differ only in the integer scene value
                    // passed on. A bitmap is shared as an image, otherwise a webpage with the
                    // message is sent.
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

                    // Facebook sharing is delegated to the activity, which receives the bitmap
                    // even when it is null.
                    2 -> {
                        VocabularyCache.shareChannel = "Facebook"
                        activity.shareFacebook(bitmap)
                    }

                    3 -> {
                        VocabularyCache.shareChannel = "Twitter"
                        // A null message is treated as an empty one.
                        val message = msg ?: ""
                        try {
                            // With a bitmap, the text is the message, a space, then the web URL.
                            // For example "Hi" becomes "Hi " followed by the URL, and an empty
                            // message gives just the URL. Without a bitmap, the text is a fixed
                            // brand word, the share title and the URL.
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
                            // An image file is always produced: the given bitmap, or a bundled
                            // share image chosen by region. It is written into the cache directory
                            // under a name made from the current time in milliseconds.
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
                            // FileProvider exposes the cache file through a content URI. The
                            // authority string must match a provider declared by the app, or this
                            // call throws and the outer catch swallows it.
                            val imgUri: Uri? = FileProvider.getUriForFile(
                                activity,
                                "com.cylazo.my.fileprovider",
                                imgFile
                            )
                            val intent = Intent(Intent.ACTION_SEND).apply {
                                // The MIME type falls back to plain text only when no URI came
                                // back, and in that case no stream or read grant is attached.
                                type = if (imgUri == null) {
                                    "text/plain"
                                } else {
                                    "image/*"
                                }
                                putExtra(Intent.EXTRA_TEXT, text)
                                if (imgUri != null) {
                                    putExtra(Intent.EXTRA_STREAM, imgUri)
                                    // The receiving app needs this read grant to open the content
                                    // URI.
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                                // Restricting the intent to the Twitter app means `startActivity`
                                // throws when that app is absent. The inner catch turns that into
                                // a printed stack trace with no message to the user.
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

                    // Instagram sharing: a bitmap is saved to the cache and shared through
                    // FileProvider. Otherwise the bundled share image is referenced by an
                    // `android.resource` URI and a caption text is added.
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
                            // `resolveActivity` returns null when no installed app can take the
                            // intent, and then nothing happens.
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }

                    // The generic share only passes the web URL and ignores both the bitmap and
                    // the message.
                    6 -> {
                        VocabularyCache.shareChannel = "More"
                        activity.shareMore(ShareConfig.getWebUrl(), null)
                    }

                    // Saves the bitmap to the device gallery. When there is no bitmap, the tap
                    // does nothing here apart from the tracking below.
                    7 -> {
                        if (bitmap != null) {
                            // 权限不足
                            if (androidx.core.content.ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                != PackageManager.PERMISSION_GRANTED
                            ) {
                                // After asking for storage permission, `return` leaves
                                // `onSelected` entirely. That skips both saving and the analytics
                                // event below, and the user must tap again once permission is
                                // granted.
                                PermissionRequester.requestPermissions(
                                    activity,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    121
                                )
                                return
                            }
                            // Using the current time in milliseconds keeps repeated saves from
                            // overwriting each other's files.
                            val fileName =
                                "CylaZo_" + System.currentTimeMillis() + ".png"
                            var saved = false

                            // From Android Q on, the image goes through MediaStore into
                            // Pictures/<app folder> instead of a direct file path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val contentResolver = activity.contentResolver
                                val contentValues = ContentValues()
                                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                                val path = Environment.DIRECTORY_PICTURES + "/CylaZo"
                                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                                // `IS_PENDING` = 1 hides the entry from other apps while its bytes
                                // are still being written.
                                contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)
                                val uri = contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                                // A null URI from `insert` leaves `saved` false, which leads to
                                // the error toast.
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
                                        // Clearing the values and setting `IS_PENDING` back to 0
                                        // publishes the finished image to the gallery.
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
                                // On older releases the PNG is written directly into the public
                                // Pictures folder, and the media scanner broadcast then makes it
                                // visible.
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
                            // A single toast reports the outcome of both storage paths.
                            ViewUtils.toast(activity, if (saved) R.string.save_success else R.string.save_error)
                        }
                    }
                }
                // The event name is a per-screen prefix followed by the channel recorded above,
                // for example "my_share" + "weixin" gives "my_shareweixin". Screens of other types
                // log nothing.
                if (activity is MainActivity) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(
                        activity,
                        "my_share" + VocabularyCache.shareChannel
                    )
                } else if (activity is LevelTestResultShareActivity) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(
                        activity,
                        "certificatesMedal_click_share_" + VocabularyCache.shareChannel
                    )
                } else if (activity is WalletActivity) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(
                        activity,
                        "redeemMonkeyCoins_share_" + VocabularyCache.shareChannel
                    )
                }
            }

            // Course switch confirmation: `b_3` is the course activity, `c` the user data bean and
            // `d` the lesson start to open.
            6 -> {
                val activity = b_3 as CourseActivity
                // Option 0 confirms the switch, and any other option only logs a cancel event.
                if (i == 0) {
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "changeCourse_ensure")
                    val oldId = activity.oldCourseId
                    val oldDataBaseList = getUserDataOld()
                    if (oldDataBaseList != null) {
                        // Every old record is deleted, except the one whose id equals the old
                        // course id and that has a non-empty uid. Example: with the old id "12", a
                        // record with id 12 and uid "u1" is kept, while id 12 with an empty uid is
                        // deleted.
                        for (userData in oldDataBaseList) {
                            // the current course's bean stays when it belongs to a user
                            if (oldId == userData.id?.toString()) {
                                val uid = userData.uid
                                if (!uid.isNullOrEmpty()) {
                                    continue
                                }
                            }
                            // Result rows are deleted before their data item, then the record
                            // itself, then the study record keyed by its `coll_id`.
                            val dataItems = userData.getData()
                            if (dataItems != null) {
                                for (userDataItem in dataItems) {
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
                    if (androidx.core.content.ContextCompat.checkSelfPermission(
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
                    androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "changeCourse_cancel")
                }
            }

            // Download confirmation: the row binding in `b_3` shows its progress bar and hides its
            // status icon. The unit in `c` is flagged as downloading, and an event carrying the
            // file list from `d` is posted.
            8 -> {
                (b_3 as DownloadListItemBinding).apply {
                    ViewUtils.show(seekBar)
                    ViewUtils.gone(statusIcon)
                    (c as LessonViewUnit).isDownloading = true
                    root.postEvent(
                        DownloadTaskEvent(
                            (d as ArrayList<com.cylazo.model.DownloadFile>)
                        )
                    )
                    // Clearing the dismiss listener means closing the dialog after this choice no
                    // longer triggers the listener set earlier.
                    if (dialog != null) {
                        dialog.setOnDismissListener(null)
                    }
                }
            }

            // Comment deletion runs only for option 0. A loading indicator is shown, and a null
            // comment id is sent as an empty string.
            10 -> {
                val commentItem = c as MomentComment
                val context = b_3 as Context?
                if (i == 0) {
                    (context as MyBaseActivity).showLoading()
                    val commentId = commentItem.id ?: ""
                    val adapter = d as CommentAdapter
                    val back = androidx.camera.camera2.adapter.i_2(context, 7, adapter, commentItem)
                    // The response path is built from the context, the adapter in `d` and the
                    // comment, so the list can be updated once the server answers.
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
                // Every other kind loads a moment's detail on option 0, with `b_3` the context,
                // `c` the moment and `d` the moment view that receives the result.
                val momentItem = c as MomentModel
                val context = b_3 as Context?
                if (i == 0) {
                    (context as MyBaseActivity).showLoading()
                    // A null moment id is sent as an empty string instead of aborting the request.
                    val momentId = momentItem.id ?: ""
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

    /**
     * Speaks the word in `d` on the detail activity in `b_3`, after remembering the play item from
     * `c` as the current one.
     */
    override fun onPlayClick() {
        val word = d as String
        (b_3 as AiImageRecognitionDetailActivity).apply {
            currentPlayItem = c as PlayViewItem?
            val template = sentenceTemplate
            // Nothing is synthesized unless both the sentence template and the word are non-empty.
            if (!template.isNullOrEmpty() && word.isNotEmpty()) {
                // Spaces are removed, line breaks become periods, asterisks are dropped, and `&`,
                // `<` and `>` become XML entities. `&` is escaped first so the entities added
                // later are not escaped twice. Example: "a<b" becomes "a&lt;b".
                val s = word.replace(" ", "")
                    .replace("\n", ".")
                    .replace("\r", ".")
                    .replace("*", "")
                    .replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                // The cleaned word both goes in as plain text and replaces "{content}" in the
                // template, so the template carries the markup and the word only fills the slot.
                SpeechSessionHelper.synthesize(
                    sessionId, s, template.replace("{content}", s),
                    "", listener = RecognitionSpeechListener(this, 1)
                )
            }
        }
    }

    /**
     * Toggles an option in a fill-in grid exercise. On selection, the option's word cards are
     * copied into the first empty answer box; on deselection, they are cleared from the box that
     * holds them.
     */
    override fun k(item: GridItem) {
        val view = b_3 as ExerciseAnalysisView
        try {
            // Once the exercise is answered, clicks are ignored.
            if (view.answered) return
            val isSelect = item.selected
            val gridIndex = item.position
            val itemView = item.view
            // Deselecting is always allowed, a new selection only when the view still accepts one,
            // and options tagged with success status 1 never react.
            if ((isSelect || view.canSelect()) && itemView.getTag(R.id.tkt_btn_success_status) != 1) {
                view.markClicked(itemView)
                // Only grid views carrying the box tag are answer boxes, and all other subject
                // items are skipped.
                for (gridItem in (view.binding as TktLayoutBinding).subjectLayout.items) {
                    val boxView = gridItem.view
                    if (boxView.getTag(R.id.tkt_box_tag) == null) {
                        continue
                    }
                    val box = TktWordBinding.bind(boxView)
                    // For an option that is currently selected, every box whose select tag equals
                    // the option's exercise index is emptied, greyed and untagged. The loop
                    // continues past each match instead of stopping at the first.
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
                    // A box that already holds a selection is skipped, so a new option goes into
                    // the first empty box.
                    if (box.root.getTag(R.id.tkt_box_select_tag) != null) {
                        continue
                    }
                    // Each child of the option's pinyin view becomes one word card in the box,
                    // with text and pinyin read from the child's tags.
                    box.tktWordCardView.setBackgroundResource(R.drawable.bg_grid_inset)
                    box.tktWordCardLayout.removeAllViews()
                    val optionsView = OptionsTktWordBinding.bind(itemView)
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
                    // Tagging the box with the exercise index and the grid position is what the
                    // deselect branch later matches on. `break` stops after filling a single box.
                    boxView.setTag(R.id.tkt_box_select_tag, (view.model.items[gridIndex] as ExerciseItem).index)
                    boxView.setTag(R.id.tkt_box_select_tag_item_index, gridIndex)
                    (view.binding as TktLayoutBinding).subjectLayout.refresh()
                    break
                }

                val optionsItemBinding =
                    OptionsTktWordBinding.bind(itemView)
                // `updateState` is passed the inverted selection, and the code below reads
                // `item.selected` afterwards to pick the checked or default styling.
                item.updateState(optionsItemBinding.item, !item.selected)
                if (item.selected) {
                    // Item audio plays only when the "playItemAudio" preference (default true) and
                    // the exercise's `itemsAudio` config both allow it.
                    if (AppContext.get().getSharedPreferences("CylaZo", 0)
                            .getBoolean("playItemAudio", true)
                    ) {
                        val config = view.exercise.type?.config
                        if (config?.itemsAudio == true) {
                            // An index tag that cannot be parsed becomes -1, so the search below
                            // finds no item and nothing is played.
                            val index = itemView.getTag(R.id.tkt_options_value_index)
                                .toString().toIntOrNull() ?: -1
                            val items = view.model.items
                            if (items != null) {
                                val found =
                                    items.firstOrNull { (it as ExerciseItem).index == index } as ExerciseItem?
                                val audio = found?.audio
                                if (audio != null) {
                                    // Playback needs `d` to be an `AudioActivity`, otherwise the
                                    // safe cast yields null and nothing plays.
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
                // The answer is checked after every toggle, not only once all boxes are filled.
                ExerciseAnalysisView.checkAnswer(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Download progress is ignored by this callback.
     */
    override fun onProgress(
        progress: Long,
        total: Long,
        localFile: String
    ) {
    }

    override fun onStart() {
    }

    override fun t() {
    }

    /**
     * For kind 13 the text shows the URL from `b_3` and the header map from `d`, and every other
     * kind falls back to the default `Object` text.
     */
    override fun toString(): String {
        return when (a) {
            13 -> String.format(
                "<UrlConnectionConfigure url=%s headers=%s>",
                b_3 as String?,
                d as Map<*, *>?
            )
            else -> super.toString()
        }
    }
}
