package com.cylazo.ai.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.cylazo.ai.AiEssayInputActivity
import com.cylazo.ai.AiImageRecognitionActivity
import com.cylazo.ai.AiQaStartActivity
import com.cylazo.ai.AiTransActivity
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiHomeModule

/**
 * One module of the AI tab ("module"). [openActivity] opens the module's own screen by its type, as
 * the AI type list (AiTypeAdapter) does; this screen itself holds nothing.
 */
class ModuleActivity : CylaZoBaseActivity() {

    val module by lazy { intent.getSerializableExtra("module") as AiHomeModule? }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun openActivity(module: AiHomeModule) {
            val context = AppContextHolder.getContext()
            val cls = when (module.type) {
                "hdwt", "ktsh" -> AiQaStartActivity::class.java
                "trans" -> AiTransActivity::class.java
                "essay" -> AiEssayInputActivity::class.java
                // the type the history of the recognitions is read under
                "image_recognition" -> AiImageRecognitionActivity::class.java
                else -> {
                    Toast.makeText(context, module.title ?: "", Toast.LENGTH_SHORT).show()
                    return
                }
            }
            context.startActivity(
                Intent(context, cls)
                    .putExtra("type", module.type)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
