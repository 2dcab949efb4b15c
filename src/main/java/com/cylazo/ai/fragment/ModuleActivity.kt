package com.cylazo.ai.fragment

import android.content.Intent
import android.os.Bundle
import com.cylazo.base.AppContextHolder
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.AiHomeModule

/** One module of the AI tab ("module"). */
class ModuleActivity : CylaZoBaseActivity() {

    val module by lazy { intent.getSerializableExtra("module") as AiHomeModule? }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun openActivity(module: AiHomeModule) {
            val context = AppContextHolder.getContext()
            context.startActivity(
                Intent(context, ModuleActivity::class.java)
                    .putExtra("module", module)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
