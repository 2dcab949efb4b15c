package com.cylazo.me

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Start

/** The me tab for a signed-in learner: the profile shows, the name row opens the profile, not the sign-up, where a nationality and a gender are saved; the Chao tutor's help lists its questions. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Test
    fun aSignedInLearnersNameRowOpensTheProfile() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<android.widget.TextView>(R.id.nickName).text.toString() == "Learner" })
        assertEquals(View.GONE, main.findViewById<View>(R.id.nickName2).visibility)
        main.findViewById<View>(R.id.nickNameLayout).performClick()
        val info = Start.next()!!
        assertEquals("UserInfoActivity", info.javaClass.simpleName)

        // The nationality picked from the country list, once confirmed, and the gender picked on the wheel are saved.
        info.findViewById<View>(R.id.nationalityLayout).performClick()
        val countries = Start.next()!!
        val list = countries.findViewById<android.widget.ListView>(R.id.countryListView)
        assertTrue(Start.waitFor { (0 until list.childCount).any { "France" in Start.texts(list.getChildAt(it)) } })
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "France" in Start.texts(it) }
        list.performItemClick(row, list.getPositionForView(row), 0)
        Start.dialog()!!.findViewById<View>(R.id.dialogNationalityTopsOkBtn).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/my/update").any { it["nationality"] == "2" } })
        info.findViewById<View>(R.id.genderLayout).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<View>(R.id.textOptionsDone) != null })
        val wheel = Start.dialog()!!
        val wheelView = wheel.findViewById<com.jalvemex.library.view.wheelview.widget.WheelView>(R.id.textOptionsWheelView)
        wheelView.setSelection(1)
        assertTrue(Start.waitFor { wheelView.currentPosition == 1 })
        wheel.findViewById<View>(R.id.textOptionsDone).performClick()
        info.finish()
        assertTrue(Start.waitFor { Backend.posted("/v2/my/update").any { it["gender"] == "2" } })
    }

    @Test
    fun theChaoTutorsHelpListsItsQuestions() {
        // the me tab's Chao chat, its Chao icon, the tutor's page, its help (/v2/ai/package/rules)
        val main = ShellSteps.meTab(R.id.qaChatItemView)
        main.findViewById<View>(R.id.qaChatItemView).performClick()
        ShellSteps.next("QaChatActivity").findViewById<View>(R.id.chaoTopIcon).performClick()
        ShellSteps.next("ChaoMainActivity").findViewById<View>(R.id.txView).performClick()
        ShellSteps.next("ChaoTXActivity").findViewById<View>(R.id.iconRight).performClick()
        val help = ShellSteps.next("ChaoTXHelpActivity").findViewById<RecyclerView>(R.id.chaoTxHelpRecyclerView)
        assertTrue(Start.waitFor { ShellSteps.rows(help) == 3 })
    }

    @Test
    fun theVipPageShowsEveryReviewAndItsAiLinesWithoutMarkup() {
        // the me tab's offer banner opens the VIP page (/v7/vip/index): two reviews, the AI lines' keywords coloured
        val main = ShellSteps.meTab(R.id.activityView)
        main.findViewById<View>(R.id.activityView).performClick()
        val vip = ShellSteps.next("VipDetailActivity")
        val reviews = vip.findViewById<RecyclerView>(R.id.evaluationRecyclerView)
        assertTrue(Start.waitFor { reviews.adapter?.itemCount == 2 })
        ShellSteps.window(vip)
        assertEquals(2, reviews.childCount)
        assertTrue("Speak with the AI tutor" in Start.texts(vip.findViewById(R.id.aiRecyclerView)))
    }

    @Test
    fun tappingAnotherPlanClearsTheHighlightOfTheOneChosen() {
        // the VIP page's plans: the yearly one (second) comes chosen, the learner taps the monthly one
        val main = ShellSteps.meTab(R.id.activityView)
        main.findViewById<View>(R.id.activityView).performClick()
        val plans = ShellSteps.next("VipDetailActivity").findViewById<RecyclerView>(R.id.productRecyclerView)
        assertTrue(Start.waitFor { ShellSteps.rows(plans) == 2 })
        fun card(i: Int) = shadowOf(plans.getChildAt(i).findViewById<View>(R.id.item2Layout).background).createdFromResId
        assertEquals(R.drawable.vip_detail_product_select2, card(1))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            plans.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        assertEquals(R.drawable.vip_detail_product_select2, card(0))
        assertEquals(R.drawable.vip_detail_product_default, card(1))
    }

    @Test
    fun anUnpaidPayPalOrderShowsInThePurchaseHistory() {
        // a VIP plan bought with PayPal, the third pay type: /v4/vip/buy makes the order, unpaid
        val main = ShellSteps.meTab(R.id.activityView)
        main.findViewById<View>(R.id.activityView).performClick()
        val vip = ShellSteps.next("VipDetailActivity")
        assertTrue(Start.waitFor { ShellSteps.rows(vip.findViewById(R.id.productRecyclerView)) > 0 })
        vip.findViewById<View>(R.id.buyView).performClick()
        assertTrue(Start.waitFor { ShellSteps.dialogRows(R.id.recyclerViewPayType) == 4 })
        Start.dialog()!!.findViewById<RecyclerView>(R.id.recyclerViewPayType).getChildAt(2).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v4/vip/buy").any { it["payment"] == "paypal" } })
        vip.finish()
        // settings, account, purchase history (/v1/order/index)
        main.findViewById<View>(R.id.settingView).performClick()
        ShellSteps.next("SettingActivity").findViewById<View>(R.id.accountLayout).performClick()
        ShellSteps.next("AccountSettingActivity").findViewById<View>(R.id.buyRecordLayout).performClick()
        val history = ShellSteps.next("PurchaseHistoryActivity").findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Start.waitFor { ShellSteps.rows(history) > 0 })
    }
}
