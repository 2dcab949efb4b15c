/*
 * Sends WeChat share requests through the app's wxApi, with flag choosing the scene. shareImage
 * wraps a bitmap, while shareWebpage sends the share URL with a description and the app icon as
 * thumbnail, PNG-encoded by compressBitmap. No request is sent when wxApi is null.
 */
package com.cylazo.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.util.LocalDataUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream

/**
 * Evaluated once on first use, so later changes to the stored value or language are not picked up.
 */
val shareUrlBaseFormat by lazy {
    LocalDataUtil.getStringWithDefault("shareUrl", "http://www.cylazo.com/app?lang=${LocalDataUtil.getLang()}&from=Android")
}

var shareUrl = ""

fun compressBitmap(bmp: Bitmap, isRecycle: Boolean): ByteArray {
    val output = ByteArrayOutputStream()
    bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
    // Recycling happens after compress has written the bytes, so callers passing true must not use
    // bmp afterwards.
    if (isRecycle) {
        bmp.recycle()
    }

    val result = output.toByteArray()
    try {
        output.close()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return result
}

/**
 * 分享图片到微信
 */
fun shareImage(flag: Int, bitmap: Bitmap?) {
    if (bitmap == null) {
        return
    }
    val imageObj = WXImageObject(bitmap)
    val msg = WXMediaMessage()
    msg.mediaObject = imageObj

    val req = SendMessageToWX.Req()
    req.scene = flag
    req.message = msg
    App.getInstance().wxApi?.sendReq(req)

}


/**
 * flag 0:分享好友 1:分享朋友圈 msgStr:分享内容
 */
fun shareWebpage(flag: Int, msgStr: String) {
    val webpage = WXWebpageObject()
    webpage.webpageUrl = shareUrlBaseFormat
    val msg = WXMediaMessage(webpage)
    msg.title = " CylaZo "
    msg.description = msgStr
    val bitmap = BitmapFactory.decodeResource(App.getInstance().resources, R.mipmap.icon)
    // The decoded icon is only needed to produce thumbData, so it is recycled right after
    // encoding.
    val thumbData = compressBitmap(bitmap, true)
    msg.thumbData = thumbData

    val req = SendMessageToWX.Req()
    req.transaction = "webpage"
    req.message = msg
    req.scene = flag
    App.getInstance().wxApi?.sendReq(req)
}
