/*
 * Collects a scene title, the user's role, the AI's role and a gender for a custom sparring scene.
 * Taps go to AiCustomClickListener with an action code, and edits go to AiCustomCreateTextWatcher
 * with the index of the edited field. initView wires these, sets the start view's alpha through
 * onInputChanged, then requests the scene config. loadConfig answers through
 * AiCustomCreateCallBack with code 2 and refreshRoles with code 0. A PaySuccessEvent requests the
 * config again.
 */
package com.cylazo.ai

import android.os.Bundle
import app.binding2.AiCustomCreateBinding
import com.cylazo.api.ApiClient
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.PaySuccessEvent
import com.cylazo.model.AiGender
import com.cylazo.model.AiSceneConfig
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** A custom sparring scene: its title, both roles and the AI's gender. */
class AiCustomCreateActivity : CylaZoBaseActivity() {
    private val bindingLazy = lazy(androidx.compose.runtime.s1_2(this, 1))
    /**
     * bindingLazy creates the binding on first access, and this getter casts it to
     * AiCustomCreateBinding on each read.
     */
    val binding get() = bindingLazy.value as AiCustomCreateBinding

    /**
     * genderIndex starts at -1; these three fields are not set anywhere in this class.
     */
    var config: AiSceneConfig? = null
    var gender: AiGender? = null
    var genderIndex = -1
    /**
     * The text is trimmed, so a field holding only spaces counts as empty in onInputChanged.
     */
    val sceneTitle get() = binding.sceneView.text.toString().trim()
    val userRole get() = binding.roleView.text.toString().trim()
    val aiRole get() = binding.aiRoleView.text.toString().trim()

    override fun initView(savedInstanceState: Bundle?) {
        binding.topBarLayout.back.setOnClickListener { finish() }
        binding.topBarLayout.iconRight.setOnClickListener(AiCustomClickListener(this, AiCustomClickListener.START))
        binding.aiCustomStartView.setOnClickListener(AiCustomClickListener(this, AiCustomClickListener.SUBMIT))
        binding.randomView.setOnClickListener(AiCustomClickListener(this, AiCustomClickListener.REFRESH))
        binding.aiGenderView.setOnClickListener(AiCustomClickListener(this, AiCustomClickListener.GENDER))
        // This listener takes the plain code 4 rather than a named constant.
        binding.updateChaoView.setOnClickListener(AiCustomClickListener(this, 4))
        // The watcher's index (0 title, 1 user role, 2 AI role) matches the field it watches.
        binding.sceneView.addTextChangedListener(AiCustomCreateTextWatcher(this, 0))
        binding.roleView.addTextChangedListener(AiCustomCreateTextWatcher(this, 1))
        binding.aiRoleView.addTextChangedListener(AiCustomCreateTextWatcher(this, 2))
        // Runs once before any edit, so empty fields give the start view alpha 0.5 from the start.
        onInputChanged()
        loadConfig()
    }

    fun loadConfig() {
        val call = AiCustomCreateCallBack(this, 2)
        val params = ApiClient.buildAuthParams(true)
        // The API name is only for the callback's logging. Signing must come after the last
        // parameter is added, or the signature would not cover it.
        call.setApi("/v2/ai/scene/config")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneConfig(params))
    }

    /** Fills the three fields with a random scene. */
    fun refreshRoles() {
        // This follows the same request steps as loadConfig, but uses code 0 so the callback
        // treats the answer as a random scene.
        val call = AiCustomCreateCallBack(this, 0)
        val params = ApiClient.buildAuthParams(true)
        call.setApi("/v2/ai/scene/random")
        ApiClient.signParams(params)
        call.setParamsLog(params)
        ApiClient.subscribeObservable(call, ApiClient.getApiInterface().getAiSceneRandom(params))
    }

    /** The start view is enabled (alpha 1) only when the title and both roles are filled in. */
    fun onInputChanged() {
        // For example, title "Cafe", role "guest" and an AI role of "  " give aiRole "", so the
        // alpha is 0.5. Only the alpha changes; the click listener stays set.
        val filled = sceneTitle.isNotEmpty() && userRole.isNotEmpty() && aiRole.isNotEmpty()
        binding.aiCustomStartView.alpha = if (filled) 1f else 0.5f
    }

    /** A purchase changes the quota, so the config is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PaySuccessEvent) = loadConfig()

    companion object {
        // A static entry point, so Java callers can run onInputChanged on a given activity.
        @JvmStatic
        fun onInputChanged(activity: AiCustomCreateActivity) = activity.onInputChanged()
    }
}
