/*
 * Shows the level list screen: a header image sized from the screen width, a recycler of level
 * cards, and a top title that fades in once the page scrolls down. initView touches binding first,
 * so the lazy initializer sets the content view before any view is used. Data arrives twice:
 * bindData shows the cached index at once, then fetches a fresh one and rebinds when it arrives.
 * Each bind builds a new LevelAndUserAdapter in level mode, replacing the previous one.
 */
package com.cylazo.main

import android.os.Bundle
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.ActivityBindingInitializer
import com.cylazo.ext.loadImage
import com.cylazo.main.adapter.LevelAndUserAdapter
import com.cylazo.main.util.LevelIndexCache
import com.cylazo.model.LevelIndex
import com.cylazo.model.LevelIndexItem
import app.binding2.LevelListBinding
import app.ui3.setTextOrHide as showText

class LevelListActivity : CylaZoBaseActivity() {

    /**
     * Inflated and set as the content view on first access.
     */
    val binding by lazy {
        ActivityBindingInitializer(this, 27).invoke() as LevelListBinding
    }

    override fun initView(bundle: Bundle?) {
        AnalyticsTracker.logEvent(this, "allLevel")
        binding.topBarLayout.topTitle.showText(getString(R.string.title_level_list))
        // Height is derived from the width by multiplying before dividing to keep integer
        // precision, e.g. width 1080 gives 51840 / 75 = 691.
        binding.headImageView.layoutParams.height = App.screenWidth*48/75
        bindListener()
        bindData()
    }

    private fun bindListener() {
        binding.topBarLayout.back.setOnClickListener { finish() }
        // Above 200 px of vertical scroll the title animates to full opacity, and at or below it
        // back to transparent; the alpha checks skip starting a new animation once the title
        // already sits at the target value.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 200) {
                if (binding.topBarLayout.topTitle.alpha != 1.0f) {
                    binding.topBarLayout.topTitle.animate()
                        .alpha(1.0f)
                        .setDuration(500)
                        .start()
                }
            } else {
                if (binding.topBarLayout.topTitle.alpha != 0.0f) {
                    binding.topBarLayout.topTitle.animate()
                        .alpha(0.0f)
                        .setDuration(500)
                        .start()
                }
            }
        }
    }

    private fun bindData() {
        // Binding the cache first gives the screen content before the fetch completes; when there
        // is no cache only the fetch result is shown.
        LevelIndexCache.getCachedLevelIndex()?.let { index ->
            bindLevelIndex(index)
        }
        LevelIndexCache.fetchLevelIndex({ }, { index ->
            bindLevelIndex(index)
        })
    }

    private fun bindLevelIndex(index: LevelIndex) {
        // A null or empty header URL falls back to the bundled drawable.
        if(!index.headimg.isNullOrEmpty()){
            binding.headImageView.loadImage(index.headimg, 0, 0)
        }else{
            binding.headImageView.setImageResource(R.mipmap.level_list_head)
        }
        binding.headImageView.setOnClickListener {

        }
        val adapter = LevelAndUserAdapter(this, index.items)
        binding.recyclerView.adapter = adapter
        // in level mode this field holds the item click listener
        adapter.users = { _: LevelIndexItem -> }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
