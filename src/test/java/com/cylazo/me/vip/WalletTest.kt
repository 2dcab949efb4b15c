package com.cylazo.me.vip

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.PayActivityBase
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps
import com.cylazo.me.ShellSteps.dialogRows
import com.cylazo.me.ShellSteps.rows
import com.cylazo.main.util.UserSync
import com.cylazo.me.fragment.CoinFragment
import com.cylazo.me.fragment.DiamondFragment
import com.cylazo.me.vip.adapter.ExchangeGiftAdapter
import com.cylazo.me.vip.adapter.VipItemAdapter
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.model.ExchangeItemModel
import com.cylazo.util.BillingClientUtil
import com.cylazo.ranking.RankingRewardReceiveActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.Start

/** The wallet's coin page (its second tab) and the coin bill, which lists the coins a league chest gave; its diamond page's rules and the pay types of a diamond bought, PayPal making an unpaid order; the VIP and Chao pages' lists; the Chao tutor's product bought by PayPal, an unpaid order. */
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
    fun anExchangeTappedThroughTheShorthandListenerAsksToConfirm() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java).putExtra("index", 1)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        fun exchanges() = wallet.supportFragmentManager.fragments.filterIsInstance<CoinFragment>().firstOrNull()
            ?.binding?.recyclerView?.adapter as? ExchangeGiftAdapter
        assertTrue(Start.waitFor { exchanges()?.exchangeHandler != null })
        // the coin exchange's rows held by a VipItemAdapter: its first item, 3 days of VIP for 300 coins
        val rows = VipItemAdapter(0, wallet, null).apply { exchangeHandler = exchanges()!!.exchangeHandler }
        ClickDispatchListener(rows, 0, exchanges()!!.items!![0] as ExchangeItemModel).onClick(View(wallet))
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<View>(R.id.dialogExchangeCoinBtn) != null })
    }

    @Test
    fun theDiamondRulesAndThePayTypesShowTheirRowsAndPayPalMakesAnUnpaidOrder() {
        val main = ShellSteps.meTab(R.id.meWallet)
        main.findViewById<View>(R.id.meWallet).performClick()
        val wallet = Start.next()!! as FragmentActivity
        // the diamonds on offer loaded, and /v1/order/thirdpay offers the outside payment ways
        fun page(a: FragmentActivity = wallet) = a.supportFragmentManager.fragments.filterIsInstance<DiamondFragment>().firstOrNull()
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
        // PayPal: an unpaid order for the diamond picked (60 for 0.99); the wallet opened again has no diamonds
        payPal()
        val pay = wallet as PayActivityBase
        assertTrue(Start.waitFor { pay.order?.statusLabel == "Unpaid" })
        assertEquals("60 diamonds 0.99", "${pay.order!!.title} ${pay.order!!.amount}")
        wallet.finish()
        main.findViewById<View>(R.id.meWallet).performClick()
        val again = Start.next()!! as FragmentActivity
        assertTrue(Start.waitFor { page(again)?.binding?.diamondView?.text.toString() == "0" })
    }

    @Test
    fun theTutorsProductBoughtByPayPalIsAnUnpaidOrder() {
        // a Chao member (the stand-in's learner record made one, for this test only): the tutor page's buy dialog, then PayPal
        Backend.start()
        val users = Class.forName("backend.Backend").getDeclaredField("users").apply { isAccessible = true }.get(null) as Map<*, *>
        val learner = users["1001"] as JsonObject
        learner.addProperty("is_chao", 1)
        try {
            val main = ShellSteps.meTab(R.id.qaChatItemView)
            main.findViewById<View>(R.id.qaChatItemView).performClick()
            ShellSteps.next("QaChatActivity").findViewById<View>(R.id.chaoTopIcon).performClick()
            ShellSteps.next("ChaoMainActivity").findViewById<View>(R.id.txView).performClick()
            val tx = ShellSteps.next("ChaoTXActivity") as ChaoTXActivity
            assertTrue(Start.waitFor { tx.productList.isNotEmpty() && !BillingClientUtil.isYearly })
            tx.binding.buyBtnView.performClick()
            Start.dialog()!!.findViewById<View>(R.id.dialogBuyTxBtnView).performClick()
            assertTrue(Start.waitFor { dialogRows(R.id.recyclerViewPayType) == 4 })
            payPal()
            // the order of the product offered, unpaid; the account read again is no member and has no tutor time
            assertTrue(Start.waitFor { tx.order?.statusLabel == "Unpaid" })
            assertEquals(tx.productList[0].id, tx.order!!.product_id)
            var granted: Int? = null
            UserSync.fetchUser { granted = it.vip + it.chao_num }
            assertTrue(Start.waitFor { granted == 0 })
        } finally {
            learner.addProperty("is_chao", 0)
        }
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

    @Test
    fun aFetchedProfileIsToldToTheUserListeners() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var told: Any? = null
        UserSync.addListener { told = it }
        UserSync.fetchProfile()
        assertTrue(Start.waitFor { told != null })
    }

    @Test
    fun theChaoPageOpensWithALockSectionWithoutLessons() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val model = com.cylazo.model.VipDetailModel(lock = com.cylazo.model.VipDetailLesson(title = "Locked lessons"))
        val intent = Intent(RuntimeEnvironment.getApplication(), BuyChao2Activity::class.java).putExtra("model", model)
        val page = Robolectric.buildActivity(BuyChao2Activity::class.java, intent).setup().get()
        assertEquals(0, page.binding.lockRecyclerView.adapter!!.itemCount)
    }

    /** The pay-type dialog's third row, PayPal, clicked. */
    private fun payPal() = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.recyclerViewPayType) != null }
        .findViewById<RecyclerView>(R.id.recyclerViewPayType).getChildAt(2).performClick()
}
