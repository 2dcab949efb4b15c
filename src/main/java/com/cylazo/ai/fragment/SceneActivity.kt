package com.cylazo.ai.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cylazo.ai.AiCustomCreateActivity
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.model.SceneCategory
import com.cylazo.sparring.fragment.SparringListFragment

/**
 * The scenes of one category of the AI tab ("category"), in the sparring scene list. The "diy"
 * category is the learner's own scenes: it opens the custom scene screen, as the AI tab's custom
 * entry (AiFragmentClickListener) does.
 */
class SceneActivity : CylaZoBaseActivity() {

    val category by lazy { intent.getSerializableExtra("category") as SceneCategory? }

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val fragment = SparringListFragment().apply {
                arguments = Bundle().also { it.putString("category_type", category?.type ?: "") }
            }
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun openActivity(activity: Activity, category: SceneCategory) {
            if (category.type == "diy") {
                activity.startActivity(Intent(activity, AiCustomCreateActivity::class.java))
                return
            }
            activity.startActivity(Intent(activity, SceneActivity::class.java).putExtra("category", category))
        }
    }
}
