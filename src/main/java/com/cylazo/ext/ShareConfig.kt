/*
 * Builds WeChat share requests for web pages and images and sends them through App.instance.wxApi.
 * The two web-page methods wrap a URL (the lazily built default or a given one) with a fixed
 * title, a description and a PNG thumbnail that compressToPngBytes makes from the launcher icon.
 * The image methods wrap a file URI or a Bitmap instead. scene is passed straight into each
 * request, and when wxApi is null the request is built but not sent.
 */
package com.cylazo.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.cylazo.R
import com.cylazo.ailesson.view.LazyValueProvider
import com.cylazo.base.App
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import android.content.Context
import android.content.Intent
import java.io.ByteArrayOutputStream
import java.io.File

object ShareConfig {
    val webUrlLazy = lazy(LazyValueProvider(18))

    fun getWebUrl(): String {
        // The lazy value is computed on first access and cast to String; a non-String value throws
        // ClassCastException.
        return webUrlLazy.value as String
    }

    fun compressToPngBytes(bmp: Bitmap): ByteArray {
        var bos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, bos)
        // The bitmap is recycled here, so callers must not draw or reuse it after this call; for
        // PNG the quality of 100 is ignored.
        bmp.recycle()
        val pngData = bos.toByteArray()
        try {
            bos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pngData
    }

    fun shareDefaultWebpage(scene: Int, msgStr: String) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = getWebUrl()
        val msg = WXMediaMessage(webPage)
        msg.title = " LinguaApp "
        msg.description = msgStr
        val thumb = BitmapFactory.decodeResource(
            App.instance.resources,
            R.mipmap.ic_launcher
        )
        msg.thumbData = compressToPngBytes(thumb)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        App.instance.wxApi?.sendReq(req)
    }

    fun shareWebpage(scene: Int, shareUrl: String, description: String?) {
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareUrl
        val msg = WXMediaMessage(webPage)
        msg.title = " LinguaApp "
        msg.description = description
        val thumb = BitmapFactory.decodeResource(
            App.instance.resources,
            R.mipmap.ic_launcher
        )
        msg.thumbData = compressToPngBytes(thumb)
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        App.instance.wxApi?.sendReq(req)
    }


    fun shareImageFile(context: Context, scene: Int, imageFile: File) {
        if (imageFile.exists()) {
            // The file is shared as a FileProvider content URI under the
            // com.cylazo.my.fileprovider authority, and read access is granted to the
            // com.tencent.mm package so WeChat can open it; a missing file sends nothing.
            val uri = FileProvider.getUriForFile(
                context,
                "com.cylazo.my.fileprovider",
                imageFile
            )
            context.grantUriPermission(
                "com.tencent.mm",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            val imgObj = WXImageObject()
            imgObj.setImagePath(uri.toString())
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            val req = SendMessageToWX.Req()
            req.scene = scene
            req.message = msg
            App.instance.wxApi?.sendReq(req)
        }
    }

    /**
     * shareBitmap only forwards to shareBitmapToWeChat, and a null bitmap sends nothing.
     */
    fun shareBitmap(bitmap: Bitmap?, scene: Int) = shareBitmapToWeChat(bitmap, scene)

    fun shareBitmapToWeChat(bitmap: Bitmap?, scene: Int) {
        if (bitmap != null) {
            val imgObj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = imgObj
            val req = SendMessageToWX.Req()
            req.scene = scene
            req.message = msg
            App.instance.wxApi?.sendReq(req)
        }
    }

    var lastWebUrl = ""

    /** The share message (R.string.share_message with the app name) that App sets at start. */
    var shareTitle = ""

}
