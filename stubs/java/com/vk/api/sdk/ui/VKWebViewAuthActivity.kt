// Stand-in for the VK Android SDK's web login screen (com.vk.api.sdk, not served by Maven Central):
// no login runs here, so it closes at once as cancelled.
package com.vk.api.sdk.ui

import android.app.Activity
import android.os.Bundle

class VKWebViewAuthActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
