/*
 * Turns an index into the content view of one activity: invoke picks a branch by index, casts
 * target to the activity class that branch expects, looks up the static inflate(LayoutInflater)
 * method of a view binding class by reflection and calls it with that activity's layoutInflater.
 * The binding's root becomes the activity's content view and the binding is returned, so an
 * instance can stand wherever a () -> ViewBinding is wanted. Indexes 0 to 20 name activities from
 * the vip package, 21 the test package, 22 the medal package, 23 to 28 the setting package, and
 * every other value, negative ones included, falls to the feedback activity. Target and index are
 * fixed at construction, so each call repeats the same inflation.
 */
package app.binding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding2.ActivityAboutBinding
import app.binding2.AccountSettingActivityBinding as ActivityAccountSettingBinding
import app.binding2.BillListBinding as ActivityBillListBinding
import app.binding2.ActivityBuyChaoBinding as ActivityBuyChao2Binding
import app.binding2.ActivityBuyChaoBinding
import app.binding2.BuyChaoSuccessBinding as ActivityBuyChaoSuccessBinding
import app.binding2.CashOutActivityBinding as ActivityCashOutBinding
import app.binding2.ActivityCashOutEditBinding
import app.binding2.ActivityChaoTxBinding
import app.binding2.ChaoTxHelpBinding2 as ActivityChaoTxHelpBinding
import app.binding2.ActivityContentBinding
import app.binding2.DelAccountBinding as ActivityDelAccountBinding
import app.binding2.ActivityDiamondRuleBinding
import app.binding2.EditActivityBinding as ActivityEditBinding
import app.binding2.ActivityEduApplyBinding
import app.binding2.ActivityFeedbackBinding
import app.binding2.ActivityGiftBinding
import app.binding2.GiftDetailBinding as ActivityGiftDetailBinding
import app.binding2.MedalBinding as ActivityMedalBinding
import app.binding2.PaySuccessBinding as ActivityPaySuccessBinding
import app.binding2.PurchaseHistoryBinding2 as ActivityPurchaseHistoryBinding
import app.binding2.TestUnitListBinding as ActivityTestUnitListBinding
import app.binding2.VipActionBinding as ActivityVipActionBinding
import app.binding2.VipDetail2Binding as ActivityVipDetail2Binding
import app.binding2.VipDetailBinding as ActivityVipDetailBinding
import app.binding2.VipPlanBinding as ActivityVipPlanBinding
import app.binding2.ActivityVipPlanDetailBinding
import app.binding2.ActivityVipSkipBinding
import app.binding2.WalletBinding as ActivityWalletBinding
import app.binding2.WebPayBinding as ActivityWebPayBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.me.vip.BillListActivity
import com.cylazo.me.vip.BuyChao2Activity
import com.cylazo.me.vip.BuyChaoActivity
import com.cylazo.me.vip.BuyChaoSuccessActivity
import com.cylazo.me.vip.CashOutActivity
import com.cylazo.me.vip.CashOutEditActivity
import com.cylazo.me.vip.ChaoTXActivity
import com.cylazo.me.vip.ChaoTXHelpActivity
import com.cylazo.me.vip.DiamondRuleActivity
import com.cylazo.me.vip.GiftActivity
import com.cylazo.me.vip.GiftDetailActivity
import com.cylazo.me.vip.PaySuccessActivity
import com.cylazo.me.vip.PurchaseHistoryActivity
import com.cylazo.me.vip.VipActionActivity
import com.cylazo.me.vip.VipDetail2Activity
import com.cylazo.me.vip.VipDetailActivity
import com.cylazo.me.vip.VipPlanActivity
import com.cylazo.me.vip.VipPlanDetailActivity
import com.cylazo.me.vip.VipSkipActivity
import com.cylazo.me.vip.WalletActivity
import com.cylazo.me.vip.WebPayActivity
import com.cylazo.medal.MedalActivity
import com.cylazo.setting.AboutActivity
import com.cylazo.setting.AccountSettingActivity
import com.cylazo.setting.ContentActivity
import com.cylazo.setting.DelAccountActivity
import com.cylazo.setting.EditActivity
import com.cylazo.setting.EduApplyActivity
import com.cylazo.setting.FeedBackActivity
import com.cylazo.test.UnitListActivity

// Inflates the view binding matching the activity chosen by index and sets it as that activity's content view.
class ActivityBinder(@JvmField val target: BaseActivity, @JvmField val index: Int): () -> ViewBinding {

    /**
     * The when runs on every call, so invoking twice inflates a second binding and calls
     * setContentView again, leaving the first binding's views off screen. A target whose runtime
     * class is not the one the branch names fails with ClassCastException before anything is
     * inflated. A binding class without a public inflate(LayoutInflater) makes getMethod throw
     * NoSuchMethodException, and an exception thrown inside inflate reaches the caller wrapped in
     * InvocationTargetException. layoutInflater comes from the activity's window, so the activity
     * must already be attached. Example: ActivityBinder(wallet, 19) inflates
     * app.binding2.WalletBinding onto wallet, while ActivityBinder(wallet, 20) throws
     * ClassCastException because branch 20 wants WebPayActivity.
     */
    override fun invoke(): ViewBinding = when(index) {
        // Index 0 shows the steps every branch repeats. run makes the cast activity the receiver,
        // so layoutInflater and setContentView resolve on it. invoke(null, ...) passes no receiver
        // because inflate is static. The elvis turns a null result into NullPointerException
        // before the cast. Binding names here are import aliases, so ActivityBillListBinding is
        // really app.binding2.BillListBinding and changing a branch's binding means editing its
        // import. also hands binding.root to setContentView and still yields the binding as the
        // value of the when.
        0 -> (target as BillListActivity).run {
            ((ActivityBillListBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityBillListBinding")) as ActivityBillListBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 1 expects BuyChao2Activity; ActivityBuyChao2Binding is an import alias, so the
        // class actually inflated is app.binding2.ActivityBuyChaoBinding.
        1 -> (target as BuyChao2Activity).run {
            ((ActivityBuyChao2Binding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityBuyChao2Binding")) as ActivityBuyChao2Binding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 2 expects BuyChaoActivity and uses ActivityBuyChaoBinding under its own imported
        // name, with no alias.
        2 -> (target as BuyChaoActivity).run {
            ((ActivityBuyChaoBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityBuyChaoBinding")) as ActivityBuyChaoBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 3 expects BuyChaoSuccessActivity; the alias resolves to
        // app.binding2.BuyChaoSuccessBinding.
        3 -> (target as BuyChaoSuccessActivity).run {
            ((ActivityBuyChaoSuccessBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityBuyChaoSuccessBinding")) as ActivityBuyChaoSuccessBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 4 expects CashOutActivity; the alias resolves to
        // app.binding2.CashOutActivityBinding.
        4 -> (target as CashOutActivity).run {
            ((ActivityCashOutBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCashOutBinding")) as ActivityCashOutBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 5 expects CashOutEditActivity and inflates ActivityCashOutEditBinding, imported
        // without an alias.
        5 -> (target as CashOutEditActivity).run {
            ((ActivityCashOutEditBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCashOutEditBinding")) as ActivityCashOutEditBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 6 expects ChaoTXActivity and inflates ActivityChaoTxBinding, imported without an
        // alias.
        6 -> (target as ChaoTXActivity).run {
            ((ActivityChaoTxBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityChaoTxBinding")) as ActivityChaoTxBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 7 expects ChaoTXHelpActivity; the alias resolves to
        // app.binding2.ChaoTxHelpBinding2.
        7 -> (target as ChaoTXHelpActivity).run {
            ((ActivityChaoTxHelpBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityChaoTxHelpBinding")) as ActivityChaoTxHelpBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 8 expects DiamondRuleActivity and inflates ActivityDiamondRuleBinding, imported
        // without an alias.
        8 -> (target as DiamondRuleActivity).run {
            ((ActivityDiamondRuleBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityDiamondRuleBinding")) as ActivityDiamondRuleBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 9 expects GiftActivity and inflates ActivityGiftBinding, imported without an
        // alias.
        9 -> (target as GiftActivity).run {
            ((ActivityGiftBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityGiftBinding")) as ActivityGiftBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 10 expects GiftDetailActivity; the alias resolves to
        // app.binding2.GiftDetailBinding.
        10 -> (target as GiftDetailActivity).run {
            ((ActivityGiftDetailBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityGiftDetailBinding")) as ActivityGiftDetailBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 11 expects PaySuccessActivity; the alias resolves to
        // app.binding2.PaySuccessBinding.
        11 -> (target as PaySuccessActivity).run {
            ((ActivityPaySuccessBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityPaySuccessBinding")) as ActivityPaySuccessBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 12 expects PurchaseHistoryActivity; the alias resolves to
        // app.binding2.PurchaseHistoryBinding2.
        12 -> (target as PurchaseHistoryActivity).run {
            ((ActivityPurchaseHistoryBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityPurchaseHistoryBinding")) as ActivityPurchaseHistoryBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 13 expects VipActionActivity; the alias resolves to app.binding2.VipActionBinding.
        13 -> (target as VipActionActivity).run {
            ((ActivityVipActionBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipActionBinding")) as ActivityVipActionBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 14 expects VipDetail2Activity; the alias resolves to
        // app.binding2.VipDetail2Binding, a different class from the one index 15 inflates.
        14 -> (target as VipDetail2Activity).run {
            ((ActivityVipDetail2Binding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipDetail2Binding")) as ActivityVipDetail2Binding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 15 expects VipDetailActivity; the alias resolves to app.binding2.VipDetailBinding.
        15 -> (target as VipDetailActivity).run {
            ((ActivityVipDetailBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipDetailBinding")) as ActivityVipDetailBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 16 expects VipPlanActivity; the alias resolves to app.binding2.VipPlanBinding.
        16 -> (target as VipPlanActivity).run {
            ((ActivityVipPlanBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipPlanBinding")) as ActivityVipPlanBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 17 expects VipPlanDetailActivity and inflates ActivityVipPlanDetailBinding,
        // imported without an alias.
        17 -> (target as VipPlanDetailActivity).run {
            ((ActivityVipPlanDetailBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipPlanDetailBinding")) as ActivityVipPlanDetailBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 18 expects VipSkipActivity and inflates ActivityVipSkipBinding, imported without
        // an alias.
        18 -> (target as VipSkipActivity).run {
            ((ActivityVipSkipBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityVipSkipBinding")) as ActivityVipSkipBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 19 expects WalletActivity; the alias resolves to app.binding2.WalletBinding.
        19 -> (target as WalletActivity).run {
            ((ActivityWalletBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityWalletBinding")) as ActivityWalletBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 20, the last vip-package entry, expects WebPayActivity; the alias resolves to
        // app.binding2.WebPayBinding.
        20 -> (target as WebPayActivity).run {
            ((ActivityWebPayBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityWebPayBinding")) as ActivityWebPayBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 21 expects UnitListActivity from the test package; the alias resolves to
        // app.binding2.TestUnitListBinding.
        21 -> (target as UnitListActivity).run {
            ((ActivityTestUnitListBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTestUnitListBinding")) as ActivityTestUnitListBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 22 expects MedalActivity from the medal package; the alias resolves to
        // app.binding2.MedalBinding.
        22 -> (target as MedalActivity).run {
            ((ActivityMedalBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMedalBinding")) as ActivityMedalBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 23, the first setting-package entry, expects AboutActivity and inflates
        // ActivityAboutBinding, imported without an alias.
        23 -> (target as AboutActivity).run {
            ((ActivityAboutBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAboutBinding")) as ActivityAboutBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 24 expects AccountSettingActivity; the alias resolves to
        // app.binding2.AccountSettingActivityBinding.
        24 -> (target as AccountSettingActivity).run {
            ((ActivityAccountSettingBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityAccountSettingBinding")) as ActivityAccountSettingBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 25 expects ContentActivity and inflates ActivityContentBinding, imported without
        // an alias.
        25 -> (target as ContentActivity).run {
            ((ActivityContentBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityContentBinding")) as ActivityContentBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 26 expects DelAccountActivity; the alias resolves to
        // app.binding2.DelAccountBinding.
        26 -> (target as DelAccountActivity).run {
            ((ActivityDelAccountBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityDelAccountBinding")) as ActivityDelAccountBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 27 expects EditActivity; the alias resolves to app.binding2.EditActivityBinding.
        27 -> (target as EditActivity).run {
            ((ActivityEditBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityEditBinding")) as ActivityEditBinding)
                .also { binding -> setContentView(binding.root) }
        }
        // Index 28 expects EduApplyActivity and is the last explicit case. Any other index, such
        // as 29 or -1, reaches the final branch, which casts to FeedBackActivity and inflates
        // ActivityFeedbackBinding. An unknown index paired with another activity therefore ends in
        // ClassCastException, with no neutral fallback.
        28 -> (target as EduApplyActivity).run {
            ((ActivityEduApplyBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityEduApplyBinding")) as ActivityEduApplyBinding)
                .also { binding -> setContentView(binding.root) }
        }
        else -> (target as FeedBackActivity).run {
            ((ActivityFeedbackBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java).invoke(null, layoutInflater)
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityFeedbackBinding")) as ActivityFeedbackBinding)
                .also { binding -> setContentView(binding.root) }
        }
    }
}
