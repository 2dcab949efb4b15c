package com.cylazo.ai.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.SceneCategory

/** The scenes of one category of the AI tab ("category"; type "diy" for the user's own scenes). */
class SceneActivity : CylaZoBaseActivity() {

    val category by lazy { intent.getSerializableExtra("category") as SceneCategory? }

    override fun initView(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmStatic
        fun openActivity(activity: Activity, category: SceneCategory) {
            activity.startActivity(Intent(activity, SceneActivity::class.java).putExtra("category", category))
        }
    }
}
