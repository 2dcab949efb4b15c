/*
 * Inflates the view binding for one of a fixed set of activities, chosen by an integer index, and
 * makes its root the host's content view. The single invoke method tests the index against 0
 * through 28 in order. On the first match it finds that binding class's static
 * inflate(LayoutInflater) by reflection and calls it with the host cast to the matching activity
 * type. It then passes the result's root to setContentView and returns the binding as Any. Any
 * index outside 0..28 falls through to the ChaoMainActivity binding, and because host and index
 * are fixed at construction, each instance serves exactly one screen.
 */
package com.cylazo.me

import android.view.LayoutInflater
import app.binding2.ActivityCollectSearchBinding
import app.binding2.CountryBinding as ActivityCountryBinding
import app.binding2.InviteBinding as ActivityInviteBinding
import app.binding2.LoginBinding as ActivityLoginBinding
import app.binding2.LoginAuthorizeBinding as ActivityLoginAuthorizeBinding
import app.binding2.ActivityMeStartBinding
import app.binding2.LoginTypeBinding as ActivityLoginTypeBinding
import app.binding2.MeBinding2 as ActivityMeBinding
import app.binding2.ListBinding as ActivityListBinding
import app.binding2.RegisterBinding as ActivityRegisterBinding
import app.binding2.ActivityRemindMeBinding
import app.binding2.ActivityResetPasswordBinding
import app.binding2.UserDataActivityBinding as ActivityUserDataBinding
import app.binding2.UserInfoBinding as ActivityUserinfoBinding
import app.binding2.ActivityWeekBinding
import app.binding2.MessageBinding as ActivityMessageBinding
import app.binding2.RankingBinding as ActivityRankingBinding
import app.binding2.RankingChangeBinding as ActivityRankingChangeBinding
import app.binding2.RankingRewardReceiveBinding as ActivityRankingRewardReceiveBinding
import app.binding2.RankingSuperBinding as ActivityRankingSuperBinding
import app.binding2.KnowledgeActivityBinding as ActivityKnowledgeBinding
import app.binding2.ActivityKnowledgeMainBinding
import app.binding2.KnowledgeSearchBinding as ActivityKnowledgeSearchBinding
import app.binding2.ReviewActivityBinding as ActivityReviewBinding
import app.binding2.ActivityCourseReviewBinding
import app.binding2.ActivityReviewListBinding
import app.binding2.DebugActivityBinding as ActivityDebugBinding
import app.binding2.ActivityDebugExerciseTypeBinding
import app.binding2.DebugSttCreateBinding as ActivityDebugSttCreateBinding
import app.binding2.ChaoMainBinding as ActivityChaoMainBinding
import com.jalvemex.library.base.BaseActivity
import com.cylazo.message.MessageActivity
import com.cylazo.ranking.RankingActivity
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingRewardReceiveActivity
import com.cylazo.ranking.RankingSuperActivity
import com.cylazo.review.KnowledgeActivity
import com.cylazo.review.KnowledgeMainActivity
import com.cylazo.review.KnowledgeSearchActivity
import com.cylazo.review.ReviewActivity
import com.cylazo.review.ReviewCourseActivity
import com.cylazo.review.ReviewListActivity
import com.cylazo.setting.DebugActivity
import com.cylazo.setting.debug.DebugExerciseTypeActivity
import com.cylazo.setting.debug.DebugSTTCreateActivity
import com.cylazo.sparring.ChaoMainActivity

/**
 * Implements the Kotlin function type () -> Any, so an instance can be handed to any code that
 * takes a no-argument function and be called as inflater(). The host must be the activity class
 * that matches pageIndex in invoke, or the cast there throws ClassCastException.
 * CollectSearchActivity and the other unimported activity types resolve to this same package.
 */
class ActivityBindingInflater(private val host: BaseActivity, private val pageIndex: Int) : () -> Any {
    /**
     * Returns the binding typed as Any, so callers must cast it back to the concrete binding for
     * their page. Every call inflates a fresh view tree and replaces the content view, so calling
     * it twice discards the first binding's views. It never returns null, because a null or
     * wrongly typed inflate result throws instead.
     */
    override fun invoke(): Any {
        // Index 0 pairs CollectSearchActivity with ActivityCollectSearchBinding. The if-chain
        // checks indexes one by one, so the fallback at the end runs only after all 29 tests fail.
        if (pageIndex == 0) {
            // getMethod looks up the public static inflate(LayoutInflater) on the binding class,
            // and passing null as the receiver to invoke works only because that method is static.
            // A missing method throws NoSuchMethodException, and an exception thrown inside
            // inflate arrives wrapped in InvocationTargetException. The as? cast turns a null or
            // differently typed result into null, which the elvis operator converts to
            // NullPointerException with a fixed message string rather than one built from the
            // class.
            val binding = ActivityCollectSearchBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as CollectSearchActivity).layoutInflater
                ) as? ActivityCollectSearchBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCollectSearchBinding")
            // The root is attached only after inflate and the cast have both succeeded, so a
            // failed lookup or cast leaves the activity's existing content view untouched.
            // setContentView replaces any view set before.
            host.setContentView(binding.root)
            // Returning right after each branch stops the later index tests from running, and the
            // caller gets the same object whose root is now on screen.
            return binding
        }
        // Index 1: the host must be CountryActivity, whose layout comes from CountryBinding
        // imported under the alias ActivityCountryBinding.
        if (pageIndex == 1) {
            val binding = ActivityCountryBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as CountryActivity).layoutInflater
                ) as? ActivityCountryBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCountryBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 2: InviteActivity, inflated through InviteBinding under its ActivityInviteBinding
        // alias, with the same reflection, cast and failure rules as index 0.
        if (pageIndex == 2) {
            val binding = ActivityInviteBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as InviteActivity).layoutInflater
                ) as? ActivityInviteBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityInviteBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 3: LoginActivity with LoginBinding. A host of another Login-named class, such as
        // LoginTypeActivity, fails the cast here.
        if (pageIndex == 3) {
            val binding = ActivityLoginBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as LoginActivity).layoutInflater
                ) as? ActivityLoginBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityLoginBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 4: LoginAuthorizeActivity paired with LoginAuthorizeBinding.
        if (pageIndex == 4) {
            val binding = ActivityLoginAuthorizeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as LoginAuthorizeActivity).layoutInflater
                ) as? ActivityLoginAuthorizeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityLoginAuthorizeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 5 pairs LoginStartActivity with ActivityMeStartBinding. The binding name does not
        // follow the activity name, so find this pairing by its index, not by name.
        if (pageIndex == 5) {
            val binding = ActivityMeStartBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as LoginStartActivity).layoutInflater
                ) as? ActivityMeStartBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMeStartBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 6: LoginTypeActivity with LoginTypeBinding.
        if (pageIndex == 6) {
            val binding = ActivityLoginTypeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as LoginTypeActivity).layoutInflater
                ) as? ActivityLoginTypeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityLoginTypeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 7: MeActivity, whose binding is MeBinding2 under the alias ActivityMeBinding.
        if (pageIndex == 7) {
            val binding = ActivityMeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as MeActivity).layoutInflater
                ) as? ActivityMeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 8 pairs PrivacySettingsActivity with ListBinding, imported as ActivityListBinding;
        // neither name mentions privacy settings.
        if (pageIndex == 8) {
            val binding = ActivityListBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as PrivacySettingsActivity).layoutInflater
                ) as? ActivityListBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityListBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 9: RegisterActivity with RegisterBinding.
        if (pageIndex == 9) {
            val binding = ActivityRegisterBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RegisterActivity).layoutInflater
                ) as? ActivityRegisterBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRegisterBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 10: RemindMeActivity with ActivityRemindMeBinding, which is imported without an
        // alias.
        if (pageIndex == 10) {
            val binding = ActivityRemindMeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RemindMeActivity).layoutInflater
                ) as? ActivityRemindMeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRemindMeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 11: ResetPasswordActivity with ActivityResetPasswordBinding.
        if (pageIndex == 11) {
            val binding = ActivityResetPasswordBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as ResetPasswordActivity).layoutInflater
                ) as? ActivityResetPasswordBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityResetPasswordBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 12: UserDataActivity with UserDataActivityBinding, aliased as
        // ActivityUserDataBinding.
        if (pageIndex == 12) {
            val binding = ActivityUserDataBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as UserDataActivity).layoutInflater
                ) as? ActivityUserDataBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityUserDataBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 13: UserInfoActivity with UserInfoBinding, aliased with a lower-case i as
        // ActivityUserinfoBinding.
        if (pageIndex == 13) {
            val binding = ActivityUserinfoBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as UserInfoActivity).layoutInflater
                ) as? ActivityUserinfoBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityUserinfoBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 14: WeekActivity with ActivityWeekBinding. Indexes 0 to 14 are all activities from
        // this package; from 15 on the hosts come from other packages.
        if (pageIndex == 14) {
            val binding = ActivityWeekBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as WeekActivity).layoutInflater
                ) as? ActivityWeekBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityWeekBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 15: MessageActivity from the com.cylazo.message package, with MessageBinding.
        if (pageIndex == 15) {
            val binding = ActivityMessageBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as MessageActivity).layoutInflater
                ) as? ActivityMessageBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMessageBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Indexes 16 to 19 cover the four com.cylazo.ranking activities; 16 is RankingActivity
        // with RankingBinding.
        if (pageIndex == 16) {
            val binding = ActivityRankingBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RankingActivity).layoutInflater
                ) as? ActivityRankingBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRankingBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 17: RankingChangeActivity with RankingChangeBinding.
        if (pageIndex == 17) {
            val binding = ActivityRankingChangeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RankingChangeActivity).layoutInflater
                ) as? ActivityRankingChangeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRankingChangeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 18: RankingRewardReceiveActivity with RankingRewardReceiveBinding.
        if (pageIndex == 18) {
            val binding = ActivityRankingRewardReceiveBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RankingRewardReceiveActivity).layoutInflater
                ) as? ActivityRankingRewardReceiveBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRankingRewardReceiveBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 19: RankingSuperActivity with RankingSuperBinding.
        if (pageIndex == 19) {
            val binding = ActivityRankingSuperBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as RankingSuperActivity).layoutInflater
                ) as? ActivityRankingSuperBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityRankingSuperBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Indexes 20 to 25 are the com.cylazo.review screens; 20 is KnowledgeActivity with
        // KnowledgeActivityBinding.
        if (pageIndex == 20) {
            val binding = ActivityKnowledgeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as KnowledgeActivity).layoutInflater
                ) as? ActivityKnowledgeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityKnowledgeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 21: KnowledgeMainActivity with ActivityKnowledgeMainBinding. A KnowledgeActivity
        // host passed with index 21 fails the cast, since the two classes are checked separately.
        if (pageIndex == 21) {
            val binding = ActivityKnowledgeMainBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as KnowledgeMainActivity).layoutInflater
                ) as? ActivityKnowledgeMainBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityKnowledgeMainBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 22: KnowledgeSearchActivity with KnowledgeSearchBinding.
        if (pageIndex == 22) {
            val binding = ActivityKnowledgeSearchBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as KnowledgeSearchActivity).layoutInflater
                ) as? ActivityKnowledgeSearchBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityKnowledgeSearchBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 23: ReviewActivity with ReviewActivityBinding.
        if (pageIndex == 23) {
            val binding = ActivityReviewBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as ReviewActivity).layoutInflater
                ) as? ActivityReviewBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityReviewBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 24 pairs ReviewCourseActivity with ActivityCourseReviewBinding; the words Course
        // and Review come in opposite order in the two names.
        if (pageIndex == 24) {
            val binding = ActivityCourseReviewBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as ReviewCourseActivity).layoutInflater
                ) as? ActivityCourseReviewBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityCourseReviewBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 25: ReviewListActivity with ActivityReviewListBinding.
        if (pageIndex == 25) {
            val binding = ActivityReviewListBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as ReviewListActivity).layoutInflater
                ) as? ActivityReviewListBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityReviewListBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Indexes 26 to 28 are the com.cylazo.setting debug screens; 26 is DebugActivity with
        // DebugActivityBinding.
        if (pageIndex == 26) {
            val binding = ActivityDebugBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as DebugActivity).layoutInflater
                ) as? ActivityDebugBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityDebugBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 27: DebugExerciseTypeActivity from the setting.debug package, with
        // ActivityDebugExerciseTypeBinding.
        if (pageIndex == 27) {
            val binding = ActivityDebugExerciseTypeBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as DebugExerciseTypeActivity).layoutInflater
                ) as? ActivityDebugExerciseTypeBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityDebugExerciseTypeBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Index 28: DebugSTTCreateActivity with DebugSttCreateBinding, whose names differ in
        // capitalisation. This is the last explicitly tested index.
        if (pageIndex == 28) {
            val binding = ActivityDebugSttCreateBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(
                    null,
                    (host as DebugSTTCreateActivity).layoutInflater
                ) as? ActivityDebugSttCreateBinding
                ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityDebugSttCreateBinding")
            host.setContentView(binding.root)
            return binding
        }
        // Every other index lands here, including negative values and 29 or more. For example,
        // pageIndex 30 casts host to ChaoMainActivity, so a host of another type with an
        // out-of-range index throws ClassCastException rather than any index error.
        val binding = ActivityChaoMainBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
            .invoke(
                null,
                (host as ChaoMainActivity).layoutInflater
            ) as? ActivityChaoMainBinding
            ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityChaoMainBinding")
        // As in the numbered branches, the content view is set only once inflation and the cast
        // have both succeeded.
        host.setContentView(binding.root)
        return binding
    }
}
