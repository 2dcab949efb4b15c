/*
 * Resolves host names for OkHttp with IPv4 addresses first, and its companion sends a talk-session
 * message through the AI service, turning each parsed reply into an AiData for the callback.
 */
package com.cylazo.api

import com.cylazo.model.AiData
import io.reactivex.disposables.Disposable
import java.net.Inet4Address
import java.net.InetAddress
import okhttp3.Dns

class Ipv4FirstDns : Dns {
    companion object {
        fun sendSessionMessage(sessionId: String, duration:Long, dataJson: String, messageId: String?, type: String, isAuto: String?,
                               exerciseEntity: String?, isRetry: String = "0", audioCodeFormat: String? = null, isAi: String = "0", callBack: (AiData)->Unit = ActionCallback(0), disposableBack: (Disposable?)->Unit) {
            val map = ApiClient.buildAuthParams(true)
            map["session_id"] = sessionId
            // Optional fields are added only when non-empty, or for duration only when positive,
            // so the server sees them absent rather than blank; exercise_entity is sent only
            // alongside is_auto.
            if(dataJson.isNotEmpty()) {
                map["data_json"] = dataJson
            }
            if(!messageId.isNullOrEmpty()) {
                map["message_id"] = messageId
            }
            if(!audioCodeFormat.isNullOrEmpty()) {
                map["audio_code_format"] = audioCodeFormat
            }
            if(duration > 0L) {
                map["duration"] = duration.toString()
            }
            map["is_retry"] = isRetry
            map["is_ai"] = isAi
            map["type"] = type
            if(!isAuto.isNullOrEmpty()) {
                map["is_auto"] = isAuto
                if (!exerciseEntity.isNullOrEmpty()) {
                    map["exercise_entity"] = exerciseEntity
                }
            }
            // The default callBack, ActionCallback(0), accepts an AiData and keeps nothing.
            ApiClient.launchRequest(ApiClient.aiApiInterface.sendTalkMessage(map), map, sessionId, { callBack(it as AiData) }, disposableBack)
        }
    }

    /**
     * For addresses [v6a, v4a, v6b, v4b] the result is [v4a, v4b, v6a, v6b].
     */
    override fun lookup(hostname: String): List<InetAddress> {
        val all = InetAddress.getAllByName(hostname).toList()
        // ipv4 优先，其他协议（IPv6）按原序放后面
        return all.filterIsInstance<Inet4Address>() + all.filterNot { it is Inet4Address }
    }
}
