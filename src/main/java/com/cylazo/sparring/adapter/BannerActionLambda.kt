/*
 * Function object that, when invoked, hands the banner's action and the container's context to
 * handleUri.
 */
package com.cylazo.sparring.adapter

import android.view.ViewGroup
import com.cylazo.ext.handleUri
import com.cylazo.model.TalkSceneHomeBanner

class BannerActionLambda(val banner: TalkSceneHomeBanner, val container: ViewGroup): () -> Unit {
    override fun invoke() {
        handleUri(banner.action.orEmpty(), container.context, "Ai-Banner")
    }
}
