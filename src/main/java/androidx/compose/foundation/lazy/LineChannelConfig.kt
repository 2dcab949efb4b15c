package androidx.compose.foundation.lazy

import android.net.Uri
import android.text.TextUtils

/**
 * The project's own LINE login configuration (not a Compose class): the channel and the LINE
 * addresses the login uses, as LineLoginConfig's channel constructor fills them. An empty channel
 * id is refused.
 */
class LineChannelConfig(channelId: String?) {
    @JvmField val channelId: String
    @JvmField val openIdConfigUri: Uri = Uri.parse("https://access.line.me/.well-known/openid-configuration")
    @JvmField val apiBaseUri: Uri = Uri.parse("https://api.line.me/")
    @JvmField val loginUri: Uri = Uri.parse("https://access.line.me/oauth2/v2.1/login")

    init {
        if (TextUtils.isEmpty(channelId)) {
            throw IllegalArgumentException("channelId is empty.")
        }
        this.channelId = channelId!!
    }
}
