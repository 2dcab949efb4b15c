/*
 * Turns a numeric index into one activity class and its view binding, and inflates and installs
 * that binding when the instance is called as a zero-argument function. The caller builds the
 * invoker with an activity it already holds and the index that matches that activity's type.
 * Calling it casts the activity, finds the binding's static inflate(LayoutInflater) by reflection,
 * calls it with the activity's layoutInflater, hands the root view to setContentView and returns
 * the binding. No state is kept between calls except the two constructor values, so each call
 * inflates a fresh view tree and replaces the activity's current content view.
 */
package com.cylazo.sparring

import android.view.LayoutInflater
import app.binding2.ActivityChaoSearchBinding
import app.binding2.ActivityQaDetailSimpleBinding
import app.binding2.ActivityQaListBinding
import app.binding2.ActivityQaMeBinding
import app.binding2.ActivityQaPushAnswerBinding
import app.binding2.ActivityQaPushBinding
import app.binding2.ActivityTalkChatBinding
import app.binding2.MomentBinding2
import app.binding2.MomentDetailBinding
import app.binding2.MomentEditBinding
import app.binding2.MomentSearchBinding
import app.binding2.MomentTagDetailBinding
import app.binding2.MomentTagListBinding
import app.binding2.QaChatBinding
import app.binding2.QaChatListBinding
import app.binding2.QaChatRuleBinding
import app.binding2.QaDetailBinding
import app.binding2.QaSelectSentenceBinding2
import app.binding2.SparringChatBinding
import app.binding2.SparringChatResultBinding
import app.binding2.SparringDetailBinding
import app.binding2.SparringHistoryBinding
import app.binding2.SparringSentenceBinding
import app.binding2.SparringSentenceTestBinding
import app.binding2.SparringSentenceTestResultBinding
import app.binding2.TalkChatSettingBinding
import app.binding2.TalkContributeBinding
import app.binding2.TalkMessageBinding2
import app.binding2.TalkSessionBinding
import androidx.viewbinding.ViewBinding as RootBinding
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.talk.MomentActivity
import com.cylazo.talk.MomentDetailActivity
import com.cylazo.talk.MomentEditActivity
import com.cylazo.talk.MomentSearchActivity
import com.cylazo.talk.MomentTagDetailActivity
import com.cylazo.talk.MomentTagListActivity
import com.cylazo.talk.QADetailActivity
import com.cylazo.talk.QADetailSimpleActivity
import com.cylazo.talk.QAListActivity
import com.cylazo.talk.QAMeActivity
import com.cylazo.talk.QAPushActivity
import com.cylazo.talk.QAPushAnswerActivity
import com.cylazo.talk.QASelectSentenceActivity
import com.cylazo.talk.QaChatActivity
import com.cylazo.talk.QaChatListActivity
import com.cylazo.talk.QaChatRuleActivity
import com.cylazo.talk.TalkChatActivity
import com.cylazo.talk.TalkChatSettingActivity
import com.cylazo.talk.TalkContributeActivity
import com.cylazo.talk.TalkMessageActivity
import com.cylazo.talk.TalkSessionActivity
import com.cylazo.talk.TalkSessionDetailActivity

// Inflates the layout binding of the activity chosen by index and sets it as its content view.
class ActivityBindingInvoker(val target: CylaZoBaseActivity, val index:Int): () -> RootBinding {

    /**
     * Every branch runs the same three steps in the same order: cast, inflate, then set the
     * content. The return type is the generic RootBinding, so a caller that needs specific views
     * must cast the result back to the concrete binding class for its index. If the index does not
     * match the runtime type of target, the cast throws ClassCastException before anything is
     * inflated or shown.
     */
    override fun invoke(): RootBinding {
        // Indices 0 through 28 each select one activity type. Any other value, including negative
        // numbers and anything from 29 upward, falls through to the else branch at the end.
        when(index) {
            0 -> {
                // The cast checks the runtime type of target. For index 0 it must be a
                // ChaoSearchActivity or a subclass of it, or a ClassCastException is thrown here.
                val activity = target as ChaoSearchActivity
                // getMethod finds only a public method named inflate whose single parameter is
                // exactly LayoutInflater, and throws NoSuchMethodException if there is none. A
                // null receiver works because the method is static. Any exception thrown inside
                // inflate arrives wrapped in InvocationTargetException. Method.invoke returns a
                // nullable Object, so the elvis throw turns a null result into an explicit
                // NullPointerException before the cast to the concrete binding type.
                val binding = (ActivityChaoSearchBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java
                ).invoke(null, activity.layoutInflater) ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityChaoSearchBinding")) as ActivityChaoSearchBinding
                // Inflating with only a LayoutInflater builds the view tree with no parent, so
                // nothing is on screen until setContentView attaches its root. Swapping this line
                // with the return would leave the activity without the new layout.
                activity.setContentView(binding.root)
                // Returning the binding lets the caller keep it and reach the inflated views
                // through its fields. The content view set above and the returned binding share
                // the same root, so changes made through the binding show on screen.
                return binding
            }
            1 -> {
                val activity = target as SparringChatActivity
                // The reflective lookup runs again on every call, because nothing here caches the
                // Method between invocations. The null check and cast match the index 0 branch,
                // with SparringChatBinding as the concrete type.
                val binding = (SparringChatBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringChatBinding")) as SparringChatBinding
                // As in every branch, the content view is replaced only after the binding has been
                // inflated, so a failed lookup or cast leaves the current content untouched.
                activity.setContentView(binding.root)
                return binding
            }
            2 -> {
                val activity = target as SparringChatResultActivity
                val binding = (SparringChatResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringChatResultBinding")) as SparringChatResultBinding
                activity.setContentView(binding.root)
                return binding
            }
            3 -> {
                val activity = target as SparringDetailActivity
                val binding = (SparringDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringDetailBinding")) as SparringDetailBinding
                activity.setContentView(binding.root)
                return binding
            }
            4 -> {
                val activity = target as SparringHistoryActivity
                val binding = (SparringHistoryBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringHistoryBinding")) as SparringHistoryBinding
                activity.setContentView(binding.root)
                return binding
            }
            5 -> {
                // For index 5, the target must be a SparringSentenceActivity; the branches for
                // indices 6 and 7 below require SparringSentenceTestActivity and
                // SparringSentenceTestResultActivity in turn.
                val activity = target as SparringSentenceActivity
                val binding = (SparringSentenceBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringSentenceBinding")) as SparringSentenceBinding
                activity.setContentView(binding.root)
                return binding
            }
            6 -> {
                val activity = target as SparringSentenceTestActivity
                val binding = (SparringSentenceTestBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringSentenceTestBinding")) as SparringSentenceTestBinding
                activity.setContentView(binding.root)
                return binding
            }
            7 -> {
                val activity = target as SparringSentenceTestResultActivity
                val binding = (SparringSentenceTestResultBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivitySparringSentenceTestResultBinding")) as SparringSentenceTestResultBinding
                activity.setContentView(binding.root)
                return binding
            }
            8 -> {
                // Worked example: an invoker built with a MomentActivity and index 8 passes this
                // cast, calls MomentBinding2.inflate(layoutInflater), installs binding.root as the
                // content and returns the MomentBinding2. The same activity with index 9 would
                // instead fail at the MomentDetailActivity cast.
                val activity = target as MomentActivity
                val binding = (MomentBinding2::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentBinding")) as MomentBinding2
                activity.setContentView(binding.root)
                return binding
            }
            9 -> {
                val activity = target as MomentDetailActivity
                val binding = (MomentDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentDetailBinding")) as MomentDetailBinding
                activity.setContentView(binding.root)
                return binding
            }
            10 -> {
                val activity = target as MomentEditActivity
                val binding = (MomentEditBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentEditBinding")) as MomentEditBinding
                activity.setContentView(binding.root)
                return binding
            }
            11 -> {
                val activity = target as MomentSearchActivity
                val binding = (MomentSearchBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentSearchBinding")) as MomentSearchBinding
                activity.setContentView(binding.root)
                return binding
            }
            12 -> {
                // Indices 8 through 13 cover the moment screens: the list, detail, edit, search,
                // tag detail and tag list activities. Each is paired with its own binding class.
                val activity = target as MomentTagDetailActivity
                val binding = (MomentTagDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentTagDetailBinding")) as MomentTagDetailBinding
                activity.setContentView(binding.root)
                return binding
            }
            13 -> {
                val activity = target as MomentTagListActivity
                val binding = (MomentTagListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityMomentTagListBinding")) as MomentTagListBinding
                activity.setContentView(binding.root)
                return binding
            }
            14 -> {
                // Indices 14 through 20 cover the question-and-answer screens. The binding names
                // do not follow one pattern, with some starting with Activity and one ending in 2,
                // so the class used in each branch must be read from that branch.
                val activity = target as QADetailActivity
                val binding = (QaDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaDetailBinding")) as QaDetailBinding
                activity.setContentView(binding.root)
                return binding
            }
            15 -> {
                val activity = target as QADetailSimpleActivity
                val binding = (ActivityQaDetailSimpleBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaDetailSimpleBinding")) as ActivityQaDetailSimpleBinding
                activity.setContentView(binding.root)
                return binding
            }
            16 -> {
                val activity = target as QAListActivity
                val binding = (ActivityQaListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaListBinding")) as ActivityQaListBinding
                activity.setContentView(binding.root)
                return binding
            }
            17 -> {
                val activity = target as QAMeActivity
                val binding = (ActivityQaMeBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaMeBinding")) as ActivityQaMeBinding
                activity.setContentView(binding.root)
                return binding
            }
            18 -> {
                val activity = target as QAPushActivity
                val binding = (ActivityQaPushBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaPushBinding")) as ActivityQaPushBinding
                activity.setContentView(binding.root)
                return binding
            }
            19 -> {
                val activity = target as QAPushAnswerActivity
                val binding = (ActivityQaPushAnswerBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaPushAnswerBinding")) as ActivityQaPushAnswerBinding
                activity.setContentView(binding.root)
                return binding
            }
            20 -> {
                val activity = target as QASelectSentenceActivity
                val binding = (QaSelectSentenceBinding2::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaSelectSentenceBinding")) as QaSelectSentenceBinding2
                activity.setContentView(binding.root)
                return binding
            }
            21 -> {
                // Indices 21 to 23 serve the chat, chat list and chat rule activities. Each branch
                // still has to cast target first, because the index alone does not guarantee the
                // activity type.
                val activity = target as QaChatActivity
                val binding = (QaChatBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaChatBinding")) as QaChatBinding
                activity.setContentView(binding.root)
                return binding
            }
            22 -> {
                val activity = target as QaChatListActivity
                val binding = (QaChatListBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaChatListBinding")) as QaChatListBinding
                activity.setContentView(binding.root)
                return binding
            }
            23 -> {
                val activity = target as QaChatRuleActivity
                val binding = (QaChatRuleBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityQaChatRuleBinding")) as QaChatRuleBinding
                activity.setContentView(binding.root)
                return binding
            }
            24 -> {
                // Indices 24 through 27 cover the talk chat, chat settings, contribute and message
                // activities. Each one inflates its own binding class through the same reflective
                // inflate call.
                val activity = target as TalkChatActivity
                val binding = (ActivityTalkChatBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkChatBinding")) as ActivityTalkChatBinding
                activity.setContentView(binding.root)
                return binding
            }
            25 -> {
                val activity = target as TalkChatSettingActivity
                val binding = (TalkChatSettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkChatSettingBinding")) as TalkChatSettingBinding
                activity.setContentView(binding.root)
                return binding
            }
            26 -> {
                val activity = target as TalkContributeActivity
                val binding = (TalkContributeBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkContributeBinding")) as TalkContributeBinding
                activity.setContentView(binding.root)
                return binding
            }
            27 -> {
                val activity = target as TalkMessageActivity
                val binding = (TalkMessageBinding2::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkMessageBinding")) as TalkMessageBinding2
                activity.setContentView(binding.root)
                return binding
            }
            28 -> {
                // Index 28 is the last explicit case, pairing TalkSessionActivity with
                // TalkSessionBinding.
                val activity = target as TalkSessionActivity
                val binding = (TalkSessionBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkSessionBinding")) as TalkSessionBinding
                activity.setContentView(binding.root)
                return binding
            }
            else -> {
                // This branch runs for every index outside 0 to 28. Here target must be a
                // TalkSessionDetailActivity, so an unlisted index passed with any other activity
                // throws ClassCastException at this cast.
                val activity = target as TalkSessionDetailActivity
                // This branch inflates TalkSessionBinding, the same binding class used for index
                // 28, so the returned object exposes the same fields as that branch.
                val binding = (TalkSessionBinding::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.cylazo.databinding.ActivityTalkSessionBinding")) as TalkSessionBinding
                activity.setContentView(binding.root)
                // Every branch returns from inside the when, so the function never reaches its end
                // without returning a binding or throwing.
                return binding
            }
        }
    }
}
