package app.zalbetro

/**
 * One file to test on one CDN: the CDN list's type ("TestCDN" or "CdnPull"), the file's full url,
 * the request method, and the CDN's extras and id (empty for a pulled file).
 */
data class CdnFileInfo(
    val type: String,
    val url: String,
    val method: String,
    val extras: String,
    val id: String
) : java.io.Serializable
