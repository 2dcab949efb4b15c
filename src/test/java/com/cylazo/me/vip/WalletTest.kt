package com.cylazo.me.vip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps
import com.cylazo.me.ShellSteps.dialogRows
import com.cylazo.me.ShellSteps.rows
import com.cylazo.me.fragment.DiamondFragment
import com.cylazo.util.BillingClientUtil
import com.cylazo.ranking.RankingRewardReceiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start

/** The wallet's coin page (its second tab) and the coin bill, which lists the coins a league chest gave; its diamond page's rules and the pay types of a diamond bought; the VIP and Chao pages' lists. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun theCoinBillListsTheChestsCoins() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val chest = Robolectric.buildActivity(RankingRewardReceiveActivity::class.java).setup().get()
        assertTrue(Start.waitFor { chest.binding.coinOffsetView.text.startsWith("+") })
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java).putExtra("index", 1)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        assertTrue(Start.waitFor { wallet.findViewById<View>(R.id.billView) != null })
        wallet.findViewById<View>(R.id.billView).performClick()
        val bills = Start.next()!!
        assertEquals("BillListActivity", bills.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(bills.window.decorView).contains("League chest") })
    }

    @Test
    fun theDiamondRulesAndThePayTypesShowTheirRows() {
        val main = ShellSteps.meTab(R.id.meWallet)
        main.findViewById<View>(R.id.meWallet).performClick()
        val wallet = Start.next()!! as FragmentActivity
        // the diamonds on offer loaded, and /v1/order/thirdpay offers the outside payment ways
        fun page() = wallet.supportFragmentManager.fragments.filterIsInstance<DiamondFragment>().firstOrNull()
        assertTrue(Start.waitFor { page()?.adapter?.itemCount == 2 && !BillingClientUtil.isYearly })
        val diamonds = page()!!.binding
        diamonds.diamondRuleView.performClick()
        val rules = Start.next()!!
        assertTrue(Start.waitFor { rows(rules.findViewById(R.id.diamondRuleRecyclerView)) == 3 })
        rules.finish()
        // a diamond picked and bought: the pay types to choose from (Google, Alipay, PayPal, WeChat)
        rows(diamonds.recyclerView)
        diamonds.recyclerView.getChildAt(0).findViewById<View>(R.id.diamondItemView).performClick()
        diamonds.diamondBuyView.performClick()
        assertTrue(Start.waitFor { dialogRows(R.id.recyclerViewPayType) == 4 })
    }

    @Test
    fun theVipAndChaoPagesLayOutTheirLists() {
        // the me tab's offer banner (/v5/vip/activity) opens the VIP page: its plans and its sections
        val main = ShellSteps.meTab(R.id.activityView)
        main.findViewById<View>(R.id.activityView).performClick()
        val vip = ShellSteps.next("VipDetailActivity")
        val lists = listOf(R.id.productRecyclerView, R.id.lessonRecyclerView, R.id.aiRecyclerView,
            R.id.vipPrivilegeRecyclerView, R.id.evaluationRecyclerView, R.id.actionsRecyclerView)
        assertTrue(Start.waitFor { lists.all { rows(vip.findViewById(it)) > 1 } })
        vip.finish()
        // the Chao tutor bought by a learner without Chao: the Chao page lists its plans
        main.findViewById<View>(R.id.qaChatItemView).performClick()
        ShellSteps.next("QaChatActivity").findViewById<View>(R.id.chaoTopIcon).performClick()
        ShellSteps.next("ChaoMainActivity").findViewById<View>(R.id.txView).performClick()
        ShellSteps.next("ChaoTXActivity").findViewById<View>(R.id.buyBtnView).performClick()
        val chao = ShellSteps.next("BuyChaoActivity")
        assertTrue(Start.waitFor { chao.findViewById<ViewGroup>(R.id.plusItemsLayout).childCount > 0 })
    }
}
