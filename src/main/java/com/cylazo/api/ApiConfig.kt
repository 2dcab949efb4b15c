package com.cylazo.api

/**
 * The backend's base URL. The system property cylazo.api.host (with cylazo.api.port) points the
 * API host names written in the code at another machine, over plain HTTP; unset, they stay.
 */
object ApiConfig {

    fun baseUrl(): String = hostUrl("https://api.service.example")

    /** The url with its scheme and host replaced when cylazo.api.host is set. */
    @JvmStatic
    fun hostUrl(url: String): String {
        val host = System.getProperty("cylazo.api.host") ?: return url
        // A socket URL goes to the port set for its own port (cylazo.socket.<port>), when one is set.
        Regex("^wss?://[^/:?]+:(\\d+)").find(url)?.let { ws ->
            val socketPort = System.getProperty("cylazo.socket." + ws.groupValues[1]) ?: return url
            return url.replaceFirst(ws.value, "ws://$host:$socketPort")
        }
        val port = System.getProperty("cylazo.api.port")
        return url.replaceFirst(Regex("^https?://[^/]+"), "http://" + host + if (port.isNullOrEmpty()) "" else ":$port")
    }
}
