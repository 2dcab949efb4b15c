/*
 * Hosts the ranking list screen: it inflates its binding on first use, wires the back button and
 * adds a RankingV2Fragment into the rankingFragment container.
 */
package com.cylazo.ranking

import android.os.Bundle
import com.cylazo.R
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.me.ActivityBindingInflater
import com.cylazo.util.AppSettings
import app.binding2.RankingBinding

class RankingActivity : CylaZoBaseActivity() {

    companion object {

        const val ZERO = 0

    }

    private val binding by lazy { ActivityBindingInflater(this, 16).invoke() as RankingBinding }

    override fun isWebAlphaActivity(): Boolean {
        return !AppSettings.isNightMode()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { onBackPressed() }
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing fragment and a second replace would rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.rankingFragment, RankingV2Fragment()).commit()
        }
    }

}
