/*
 * Maps an integer index to one activity class and its matching binding class. It inflates that
 * binding by a reflective call to the binding's inflate method, installs the binding's root as the
 * activity's content view, and hands the binding back. The class is a zero-argument function
 * value, so a caller keeps it and calls it like a function; the host and index are fixed at
 * construction and read on each call. Nothing is cached: each invocation inflates a new binding
 * and replaces the content view again. The result is typed Any, so the caller must cast it to the
 * binding class that belongs to the index it supplied.
 */
package com.cylazo.talk

import android.view.LayoutInflater
import app.binding2.ActionRuleBinding
import app.binding2.ActivityCardListBinding
import app.binding2.ActivityCardSetBinding
import app.binding2.ActivityLotteryShareBinding
import app.binding2.ActivityMainBinding
import app.binding2.ActivityTalkTopicListBinding
import app.binding2.ActivityTalkWordBinding
import app.binding2.ActivityTaskDetailBinding
import app.binding2.ActivityVocabularySearchBinding
import app.binding2.ActivityVocabularyStudyBinding
import app.binding2.CardDetailBinding
import app.binding2.CardListLimitedBinding
import app.binding2.ImBinding
import app.binding2.LevelListBinding
import app.binding2.LotteryBinding
import app.binding2.LotteryContactBinding
import app.binding2.StarExchangeHistoryBinding
import app.binding2.StarShopBinding
import app.binding2.TalkTopicBinding2
import app.binding2.TalkTopicCreateBinding
import app.binding2.TaskAcceptanceBinding
import app.binding2.TaskCenterActivityBinding
import app.binding2.VideoBinding
import app.binding2.ViewsInfoBinding
import app.binding2.VocabularyBookBinding
import app.binding2.VocabularyCollectBinding
import app.binding2.VocabularyDetailBinding2
import app.binding2.VocabularyListBinding
import app.binding2.VocabularyMainBinding
import app.binding2.VocabularyResultBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.im.IMActivity
import com.cylazo.im.VideoViewActivity
import com.cylazo.lottery.LotteryActivity
import com.cylazo.lottery.LotteryContactActivity
import com.cylazo.lottery.LotteryShareActivity
import com.cylazo.main.LevelListActivity
import com.cylazo.main.MainActivity
import com.cylazo.me.vip.ActionRuleActivity
import com.cylazo.task.CardDetailActivity
import com.cylazo.task.CardListActivity
import com.cylazo.task.CardListLimitedActivity
import com.cylazo.task.CardSetActivity
import com.cylazo.task.StarExchangeHistoryActivity
import com.cylazo.task.StarShopActivity
import com.cylazo.task.TaskAcceptanceActivity
import com.cylazo.task.TaskCenterActivity
import com.cylazo.task.TaskDetailActivity
import com.cylazo.vocabulary.VocabularyBookActivity
import com.cylazo.vocabulary.VocabularyCollectActivity
import com.cylazo.vocabulary.VocabularyDetailActivity
import com.cylazo.vocabulary.VocabularyListActivity
import com.cylazo.vocabulary.VocabularyMainActivity
import com.cylazo.vocabulary.VocabularyResultActivity
import com.cylazo.vocabulary.VocabularySearchActivity
import com.cylazo.vocabulary.VocabularyStudyActivity

// Inflates the view binding of the given activity by its index, sets it as content view and returns it.
class ActivityBindingInitializer(
    val host: BaseActivity,
    val layoutIndex: Int
) : () -> Any {

    /**
     * Each branch works in three steps. It casts host to the activity class tied to the index,
     * then looks up inflate and calls it with that activity's layoutInflater, then passes the
     * binding's root to setContentView before returning the binding. Because setContentView runs
     * inside this call, the views are attached by the time the caller sees the result. Failures
     * are not caught here: a wrong host type, a missing inflate method or an exception thrown
     * inside inflate all propagate to the caller.
     */
    override fun invoke(): Any {
        // Indices 0 to 28 each select one activity and binding; every other value, including
        // negatives and anything above 28, falls to the else branch. For example, layoutIndex 3
        // with a TalkWordActivity host yields an ActivityTalkWordBinding, while 29 or -1 expects
        // an ActionRuleActivity host.
        return when (layoutIndex) {
            0 -> {
                // The cast is the only check that host matches the index. If host is not a
                // TalkTopicActivity, a ClassCastException is thrown before anything is inflated or
                // set. Inside run, layoutInflater resolves to the cast activity's own inflater.
                val inflate = (host as TalkTopicActivity).run {
                    // getMethod finds only public methods, so the binding class must expose a
                    // public inflate that takes exactly one LayoutInflater parameter; otherwise
                    // NoSuchMethodException is thrown.
                    val method = TalkTopicBinding2::class.java.getMethod("inflate", LayoutInflater::class.java)
                    // Passing null as the receiver requires inflate to be static; for an instance
                    // method, Method.invoke throws NullPointerException. An exception raised
                    // inside inflate arrives wrapped in InvocationTargetException. The cast
                    // narrows the Object that Method.invoke returns to the concrete binding type.
                    method.invoke(null, layoutInflater) as TalkTopicBinding2
                }.also {
                    // also returns its receiver unchanged, so the binding flows out of the block
                    // after its root has replaced whatever content view the activity had.
                    host.setContentView(it.root)
                }
                // Branch 0 keeps the binding in a local before yielding it. The value is the same
                // kind of result the other branches yield directly as the last expression of their
                // also chain.
                inflate
            }
            // From here on each branch repeats the pattern of branch 0 without the local; only the
            // activity cast and the binding class differ. Adding an index means adding a branch
            // with a matching pair, and the caller must then pass that number together with a host
            // of that activity class.
            1 -> {
                (host as TalkTopicCreateActivity).run {
                    val method = TalkTopicCreateBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as TalkTopicCreateBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            2 -> {
                (host as TalkTopicListActivity).run {
                    val method = ActivityTalkTopicListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityTalkTopicListBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            3 -> {
                (host as TalkWordActivity).run {
                    val method = ActivityTalkWordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityTalkWordBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            4 -> {
                (host as ViewsInfoActivity).run {
                    val method = ViewsInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ViewsInfoBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            5 -> {
                (host as CardDetailActivity).run {
                    val method = CardDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as CardDetailBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            6 -> {
                (host as CardListActivity).run {
                    val method = ActivityCardListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityCardListBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            7 -> {
                (host as CardListLimitedActivity).run {
                    val method = CardListLimitedBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as CardListLimitedBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            8 -> {
                (host as CardSetActivity).run {
                    val method = ActivityCardSetBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityCardSetBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            9 -> {
                (host as StarExchangeHistoryActivity).run {
                    val method = StarExchangeHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as StarExchangeHistoryBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            10 -> {
                (host as StarShopActivity).run {
                    val method = StarShopBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as StarShopBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            11 -> {
                (host as TaskAcceptanceActivity).run {
                    val method = TaskAcceptanceBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as TaskAcceptanceBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            12 -> {
                (host as TaskCenterActivity).run {
                    val method = TaskCenterActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as TaskCenterActivityBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            13 -> {
                (host as TaskDetailActivity).run {
                    val method = ActivityTaskDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityTaskDetailBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            14 -> {
                (host as VocabularyBookActivity).run {
                    val method = VocabularyBookBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyBookBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            15 -> {
                (host as VocabularyCollectActivity).run {
                    val method = VocabularyCollectBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyCollectBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            // The pairing of activity and binding is fixed by this branch, not by any naming rule,
            // so renaming or swapping either class requires updating the cast and the reflective
            // lookup together.
            16 -> {
                (host as VocabularyDetailActivity).run {
                    val method = VocabularyDetailBinding2::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyDetailBinding2
                }.also {
                    host.setContentView(it.root)
                }
            }
            17 -> {
                (host as VocabularyListActivity).run {
                    val method = VocabularyListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyListBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            18 -> {
                (host as VocabularyMainActivity).run {
                    val method = VocabularyMainBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyMainBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            19 -> {
                (host as VocabularyResultActivity).run {
                    val method = VocabularyResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VocabularyResultBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            20 -> {
                (host as VocabularySearchActivity).run {
                    val method = ActivityVocabularySearchBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityVocabularySearchBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            21 -> {
                (host as VocabularyStudyActivity).run {
                    val method = ActivityVocabularyStudyBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityVocabularyStudyBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            // Indices 22 to 26 cast to activities from the com.cylazo.im and com.cylazo.lottery
            // packages, so this class must see those activity classes and their bindings when it
            // is compiled.
            22 -> {
                (host as IMActivity).run {
                    val method = ImBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ImBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            23 -> {
                (host as VideoViewActivity).run {
                    val method = VideoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as VideoBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            24 -> {
                (host as LotteryActivity).run {
                    val method = LotteryBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as LotteryBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            25 -> {
                (host as LotteryContactActivity).run {
                    val method = LotteryContactBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as LotteryContactBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            26 -> {
                (host as LotteryShareActivity).run {
                    val method = ActivityLotteryShareBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityLotteryShareBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            27 -> {
                (host as LevelListActivity).run {
                    val method = LevelListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as LevelListBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            // Index 28 is the last explicit value. The next number would otherwise land in the
            // else branch, so a new branch must be added before else rather than relying on the
            // fallback.
            28 -> {
                (host as MainActivity).run {
                    val method = ActivityMainBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActivityMainBinding
                }.also {
                    host.setContentView(it.root)
                }
            }
            else -> {
                (host as ActionRuleActivity).run {
                    // The else branch makes ActionRuleActivity the catch-all. Any index not listed
                    // above ends here and throws ClassCastException at the cast unless the host
                    // really is an ActionRuleActivity, so a wrong index with a different host
                    // fails here.
                    val method = ActionRuleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    method.invoke(null, layoutInflater) as ActionRuleBinding
                }.also {
                    // As in the other branches, the content view is set before the binding is
                    // returned, so the caller receives a binding whose root is already the
                    // activity's content view.
                    host.setContentView(it.root)
                }
            }
        }
    }
}
