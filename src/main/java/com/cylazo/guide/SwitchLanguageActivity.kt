package com.cylazo.guide

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.SwitchLanguageBinding2
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.guide.adapter.SwitchLanguageAdapter

/**
 * The app's language, three to a row; the button saves the choice and starts again from login.
 */
class SwitchLanguageActivity : CylaZoBaseActivity() {

    val binding: SwitchLanguageBinding2 by lazy { ActivityBindingInflater(11, this).invoke() as SwitchLanguageBinding2 }

    /** Reached from the start flow (not from the settings). */
    val fromStart by lazy { intent.getBooleanExtra("isGuide", true) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnView.alpha = 0.5f
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = SwitchLanguageAdapter(this, binding.btnView, App.screenWidth, intent.getIntExtra("index", -1))
        adapter.callback = { _, position ->
            adapter.selectedIndex = position
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = adapter
        binding.btnView.setOnClickListener { GuideClickAction(3, adapter, this).invoke(it) }
    }
}
