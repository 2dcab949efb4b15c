/*
 * Single rules of the me screens are checked by building each activity with Robolectric and
 * calling its click listener, callback or observer directly, instead of clicking through the app.
 * Each test sets the activity's fields or views by hand, fires one handler, then reads back state
 * the handler changed: a field, a view's visibility or text, or the latest toast. The backend
 * starts before every test through the @Before method.
 */
package com.cylazo.me

import android.content.Intent
import app.binding.CashOutClickListener2
import app.binding.VipCountdownObserver
import app.binding.VipDetail2Callback
import backend.Backend
import com.cylazo.R
import com.cylazo.encourage.EncourageActivity
import com.cylazo.encourage.EncourageCallBack
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.model.EncourageBean
import com.cylazo.model.EncourageListItemBean
import com.cylazo.model.ProductItem
import com.cylazo.model.UserClockBean
import com.cylazo.model.VipDetailModel
import com.cylazo.model.VipDetailProducts
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.view.View

@RunWith(RobolectricTestRunner::class)
class MeRulesTest {

    @Before
    fun backend() {
        Backend.start()
    }

    @Test
    fun loginIsSentOnlyOnceBothFieldsAreFilled() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.account.setText("ann@example.com")
        login.binding.password.setText("")
        LoginClickListener(login, 1).onClick(login.binding.submit)
        // Swipe-back enabled is the sign read here that a login was started. With the password
        // empty it stays off.
        assertFalse(login.isSwipeBackEnabled)               // disabled: nothing is sent
        login.binding.password.setText("secret")
        LoginClickListener(login, 1).onClick(login.binding.submit)
        assertTrue(login.isSwipeBackEnabled)                // the password login is under way
    }

    @Test
    fun theOfferPriceHoldsOnlyWhileItsCountdownRuns() {
        // The base plan carries a discounted twin; which of the two the callback checks depends on
        // whether the countdown still runs.
        val base = ProductItem(id = 1, title = "12 months", discount_product = ProductItem(id = 2, title = "12 months"))
        // The offer lasts timeLeft = 3 seconds.
        val model = VipDetailModel(products = VipDetailProducts(list = arrayListOf(base), timeLeft = 3))
        val vip = Robolectric.buildActivity(VipDetail2Activity::class.java, Intent().putExtra("model", model)).setup().get()
        vip.elapsedTime = 0                                 // the page's own timer may have ticked during setup
        VipDetail2Callback(vip, 1).invoke(base)
        assertSame(base.discount_product, vip.checkedProduct)
        val observer = VipCountdownObserver(vip, model, Ref.IntRef())
        // One tick moves elapsedTime from 0 to 1. With 1 of 3 seconds gone, the countdown row
        // stays visible.
        observer.onNext(1L)
        assertEquals(1, vip.elapsedTime)
        assertEquals(View.VISIBLE, vip.binding.vipTimeLeftLayout.visibility)
        observer.onNext(2L)
        observer.onNext(3L)                                 // 3 of 3 seconds gone: the offer is over
        // Once elapsedTime reaches timeLeft, 3 of 3, the row is hidden.
        assertEquals(View.GONE, vip.binding.vipTimeLeftLayout.visibility)
        // The same choice now checks the base plan itself instead of its discount.
        VipDetail2Callback(vip, 1).invoke(base)
        assertSame(base, vip.checkedProduct)
    }

    @Test
    fun aProductWithoutAServerCurrencyShowsNoCurrencyCode() {
        // No currency is set on the product, so the code view must stay empty rather than show a
        // default.
        val base = ProductItem(id = 1, title = "12 months")
        val model = VipDetailModel(products = VipDetailProducts(list = arrayListOf(base)))
        val vip = Robolectric.buildActivity(VipDetail2Activity::class.java, Intent().putExtra("model", model)).setup().get()
        VipDetail2Callback(vip, 1).invoke(base)
        assertEquals("", vip.binding.codeView.text.toString())
    }

    @Test
    fun aCashOutMayNeitherPassTheBalanceNorFallUnderTheLeast() {
        val edit = Robolectric.buildActivity(CashOutEditActivity::class.java, Intent().putExtra("type", "1")).setup().get()
        // A balance of 100 and a least amount of 50 frame both cases below.
        edit.giftValue = 100
        edit.giftValueLimit = 50
        val context = RuntimeEnvironment.getApplication()
        edit.binding.giftValueEditView.setText("150")
        edit.binding.cashOutBtn.alpha = 1f
        CashOutClickListener2(edit, 4).onClick(edit.binding.cashOutBtn)
        // 150 is over the balance of 100, so the over-balance message shows.
        assertEquals(context.getString(R.string.cash_out_limit_m1), ShadowToast.getTextOfLatestToast())
        edit.binding.giftValueEditView.setText("30")
        edit.binding.cashOutBtn.alpha = 1f
        CashOutClickListener2(edit, 4).onClick(edit.binding.cashOutBtn)
        // 30 is under the least of 50, so the least-amount message shows, formatted with 50.
        assertEquals(String.format(context.getString(R.string.cash_out_limit_msg), 50), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theStreakCountsFinishedDaysUnlessTheServerGivesIt() {
        val encourage = Robolectric.buildActivity(EncourageActivity::class.java).setup().get()
        val days = listOf(EncourageListItemBean(finished = 1, data = null), EncourageListItemBean(finished = 0, data = null), EncourageListItemBean(finished = 1, data = null))
        EncourageCallBack(encourage, 3).success(EncourageBean(list = days))
        // Finished days are counted, not taken as a run. 1, 0, 1 gives 2 even though the two
        // finished days are not consecutive, while the total is the list's size, 3.
        assertEquals(2, encourage.continueDays)
        assertEquals(3, encourage.totalDays)
        EncourageCallBack(encourage, 3).success(EncourageBean(list = days, userClock = UserClockBean(continue_days = 5)))
        // A server-given continue_days of 5 replaces the count of 2.
        assertEquals(5, encourage.continueDays)
    }
}
