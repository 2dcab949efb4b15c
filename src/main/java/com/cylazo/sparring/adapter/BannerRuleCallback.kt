/*
 * Handles the scene-rule reply to a banner click: success shows the rule dialog with the
 * free-dialogue title and content and passes BannerActionLambda. end() dismisses the loading
 * dialog.
 */
package com.cylazo.sparring.adapter

import android.view.ViewGroup
import com.cylazo.api.ApiCallback
import com.cylazo.base.MyBaseActivity
import com.cylazo.model.TalkSceneHomeBanner
import com.cylazo.model.TalkSceneRule
import com.cylazo.util.DialogUtil

class BannerRuleCallback(val container: ViewGroup, val banner: TalkSceneHomeBanner, val activity: MyBaseActivity?): ApiCallback<TalkSceneRule>() {

    override fun success(t: TalkSceneRule) {
        DialogUtil.showAiRuleDialog(container.context, t.free_dialogue_title.orEmpty(), t.free_dialogue_content.orEmpty(), BannerActionLambda(banner, container))
    }

    override fun end() {
        activity?.dismissLoadingDialog()
    }
}
