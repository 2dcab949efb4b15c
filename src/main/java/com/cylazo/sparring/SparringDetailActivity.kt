/*
 * Shows one sparring scene, read from "/v2/ai/scene/detail" by the id in the intent, and leads
 * into its chat. initView wires the back, history and start views, then starts the request, whose
 * response goes to SparringCallBack. startChat needs scenes to be set first and does nothing while
 * it is null. A PaySuccessEvent repeats the whole request, so the screen is read again after a
 * purchase.
 */
package com.cylazo.sparring

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding2.SparringDetailBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.TalkSessionScenes
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** One sparring scene ("id"): its story, goal, topics and sentences, and the way into its chat. */
class SparringDetailActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(ActivityBindingInvoker(this, 3))
    fun binding() = bindingLazy.value as SparringDetailBinding

    /**
     * Read once, on first use; a missing extra becomes "", which is still sent as the id
     * parameter.
     */
    val sceneId by lazy { intent.getStringExtra("id") ?: "" }
    var scenes: TalkSessionScenes? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding().back.setOnClickListener { finish() }
        // The history and start views share one listener class, told apart only by the second
        // argument.
        binding().historyView.setOnClickListener(SparringDetailClickListener(this, 1))
        binding().sparringDetailStartView.setOnClickListener(SparringDetailClickListener(this, 0))
        loadDetail()
    }

    fun loadDetail() {
        showLoadingDialog()
        val call = SparringCallBack(this, 2)
        val params = ApiClient.buildAuthParams(true)
        params["id"] = sceneId
        call.setApi("/v2/ai/scene/detail")
        // The parameters are signed after every key is set and before they are logged and sent,
        // the same order every request in these screens keeps.
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneDetail(params))
    }

    /** The start button names what entering costs: nothing for a member ("0"), coins or the membership. */
    fun startScene(chargeType: String) {
        // For example, "0" shows the AI view and hides the coin view, and "1" does the reverse;
        // any other value hides both, yet the start view itself is always made visible.
        binding().sparringDetailStartAiView.visibility = if (chargeType == "0") View.VISIBLE else View.GONE
        binding().sparringDetailStartCoinView.visibility = if (chargeType == "1") View.VISIBLE else View.GONE
        binding().sparringDetailStartView.visibility = View.VISIBLE
    }

    /** Opens the chat of this scene, resuming the session sessionId when one is given. */
    fun startChat(sessionId: String?) {
        val scene = scenes ?: return
        // Null fields of the scene and a null sessionId are all passed on as empty strings.
        val bundle = bundleOf(
            "id" to (scene.id ?: ""),
            "type" to (scene.session_type ?: ""),
            "title" to (scene.title ?: ""),
            "session_id" to (sessionId ?: "")
        )
        SparringCallbackFunction(3, this, bundle).invoke(SparringChatActivity::class.java)
    }

    /**
     * Runs on the main thread, so loadDetail can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) = loadDetail()
}
