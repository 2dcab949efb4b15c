/*
 * Wraps the view tree of R.layout.activity_ai_qa in an object whose final fields hold typed
 * references to its children, so callers reach each widget without doing their own lookups. Both
 * inflate overloads create the tree and hand the new root to bind. bind looks up each child once,
 * in a fixed order, and calls the private constructor only after all of them are found, so no
 * partly filled binding can exist. If any required child is absent, bind throws instead of
 * returning. getRoot returns the RelativeLayout at the top of the tree, which is also stored as
 * contentLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.MaxHeightRecyclerView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.ai.view.AiChatView;
import com.cylazo.ailesson.view.AiRecordFileModeView;
import com.cylazo.ailesson.view.AiRecordTextStatusView;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.view.SCTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiQaBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind stores this same object here and in contentLayout, so both
     * refer to one RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AiChatView aiChatView;

    @NonNull
    public final LinearLayout aiLessonBottomLayout;

    @NonNull
    public final ImageView aiLessonDelView;

    @NonNull
    public final TextView aiLessonLangMessageView;

    @NonNull
    public final ImageView aiLessonLangView;

    @NonNull
    public final LottieAnimationView aiLessonRecordAnimationView;

    @NonNull
    public final TextView aiLessonRecordMessageView;

    @NonNull
    public final ImageView aiLessonRecordView;

    @NonNull
    public final ImageView aiLessonSendView;

    @NonNull
    public final TextView aiLessonTrTipsCancelView;

    @NonNull
    public final RelativeLayout aiLessonTrTipsEditBtnLayout;

    @NonNull
    public final ImageView aiLessonTrTipsEditDelView;

    @NonNull
    public final ImageView aiLessonTrTipsEditSendView;

    @NonNull
    public final EditText aiLessonTrTipsEditView;

    @NonNull
    public final LinearLayout aiLessonTrTipsLayout;

    @NonNull
    public final TextView aiLessonTrTipsMaxLengthView;

    @NonNull
    public final TextView aiLessonTrTipsOkView;

    @NonNull
    public final AiRecordFileModeView aiRecordFileModeView;

    @NonNull
    public final AiRecordTextStatusView aiRecordTextStatusView;

    @NonNull
    public final ImageView autoTrView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView bottomFinishView;

    @NonNull
    public final FrameLayout bottomRecordLayout;

    /**
     * Not looked up by ID: bind assigns the root view itself, so this field and getRoot() return
     * the identical instance, and a change made through one shows in the other.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final LinearLayout leftBottomBtnLayout;

    @NonNull
    public final ImageView recordTipsCloseView;

    @NonNull
    public final LinearLayout recordTipsLayout;

    @NonNull
    public final MaxHeightRecyclerView recordTipsRecyclerView;

    @NonNull
    public final ImageView recordingTipsView;

    @NonNull
    public final RecyclerFlowLayout topContentFlowLayout;

    @NonNull
    public final CardView topContentLayout;

    @NonNull
    public final TextView topContentPageNumView;

    @NonNull
    public final FontTextView topContentTranslationView;

    @NonNull
    public final RoundedImageView topImageView;

    @NonNull
    public final SCTextView topSkipView;

    private AiQaBinding(@NonNull RelativeLayout rootView, @NonNull AiChatView aiChatView,
            @NonNull LinearLayout aiLessonBottomLayout, @NonNull ImageView aiLessonDelView,
            @NonNull TextView aiLessonLangMessageView, @NonNull ImageView aiLessonLangView,
            @NonNull LottieAnimationView aiLessonRecordAnimationView,
            @NonNull TextView aiLessonRecordMessageView, @NonNull ImageView aiLessonRecordView,
            @NonNull ImageView aiLessonSendView, @NonNull TextView aiLessonTrTipsCancelView,
            @NonNull RelativeLayout aiLessonTrTipsEditBtnLayout,
            @NonNull ImageView aiLessonTrTipsEditDelView,
            @NonNull ImageView aiLessonTrTipsEditSendView, @NonNull EditText aiLessonTrTipsEditView,
            @NonNull LinearLayout aiLessonTrTipsLayout,
            @NonNull TextView aiLessonTrTipsMaxLengthView, @NonNull TextView aiLessonTrTipsOkView,
            @NonNull AiRecordFileModeView aiRecordFileModeView,
            @NonNull AiRecordTextStatusView aiRecordTextStatusView, @NonNull ImageView autoTrView,
            @NonNull ImageView back, @NonNull TextView bottomFinishView,
            @NonNull FrameLayout bottomRecordLayout, @NonNull RelativeLayout contentLayout,
            @NonNull ImageView iconRight, @NonNull LinearLayout leftBottomBtnLayout,
            @NonNull ImageView recordTipsCloseView, @NonNull LinearLayout recordTipsLayout,
            @NonNull MaxHeightRecyclerView recordTipsRecyclerView,
            @NonNull ImageView recordingTipsView, @NonNull RecyclerFlowLayout topContentFlowLayout,
            @NonNull CardView topContentLayout, @NonNull TextView topContentPageNumView,
            @NonNull FontTextView topContentTranslationView, @NonNull RoundedImageView topImageView,
            @NonNull SCTextView topSkipView) {
        this.rootView = rootView;
        this.aiChatView = aiChatView;
        this.aiLessonBottomLayout = aiLessonBottomLayout;
        this.aiLessonDelView = aiLessonDelView;
        this.aiLessonLangMessageView = aiLessonLangMessageView;
        this.aiLessonLangView = aiLessonLangView;
        this.aiLessonRecordAnimationView = aiLessonRecordAnimationView;
        this.aiLessonRecordMessageView = aiLessonRecordMessageView;
        this.aiLessonRecordView = aiLessonRecordView;
        this.aiLessonSendView = aiLessonSendView;
        this.aiLessonTrTipsCancelView = aiLessonTrTipsCancelView;
        this.aiLessonTrTipsEditBtnLayout = aiLessonTrTipsEditBtnLayout;
        this.aiLessonTrTipsEditDelView = aiLessonTrTipsEditDelView;
        this.aiLessonTrTipsEditSendView = aiLessonTrTipsEditSendView;
        this.aiLessonTrTipsEditView = aiLessonTrTipsEditView;
        this.aiLessonTrTipsLayout = aiLessonTrTipsLayout;
        this.aiLessonTrTipsMaxLengthView = aiLessonTrTipsMaxLengthView;
        this.aiLessonTrTipsOkView = aiLessonTrTipsOkView;
        this.aiRecordFileModeView = aiRecordFileModeView;
        this.aiRecordTextStatusView = aiRecordTextStatusView;
        this.autoTrView = autoTrView;
        this.back = back;
        this.bottomFinishView = bottomFinishView;
        this.bottomRecordLayout = bottomRecordLayout;
        this.contentLayout = contentLayout;
        this.iconRight = iconRight;
        this.leftBottomBtnLayout = leftBottomBtnLayout;
        this.recordTipsCloseView = recordTipsCloseView;
        this.recordTipsLayout = recordTipsLayout;
        this.recordTipsRecyclerView = recordTipsRecyclerView;
        this.recordingTipsView = recordingTipsView;
        this.topContentFlowLayout = topContentFlowLayout;
        this.topContentLayout = topContentLayout;
        this.topContentPageNumView = topContentPageNumView;
        this.topContentTranslationView = topContentTranslationView;
        this.topImageView = topImageView;
        this.topSkipView = topSkipView;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
     * methods without a cast. The value is the view that was handed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The inflater then has no parent from
     * which to build layout params for the root, and the root is not added to any container.
     */
    @NonNull
    public static AiQaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView is then called on it. With
     * parent null and attachToParent true, the call fails with a NullPointerException before bind
     * runs.
     */
    @NonNull
    public static AiQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can derive the root's layout params from it.
        // Attaching is always deferred here (false) and done below by addView, so inflate returns
        // the new root rather than parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.activity_ai_qa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if it throws for a missing child, the root has already
        // been added to parent and stays there.
        return bind(root);
    }

    /**
     * Accepts any view, not only one made by inflate, but that view must be a RelativeLayout. The
     * casts for contentLayout and the constructor argument throw ClassCastException otherwise.
     * Each call returns a new binding, and nothing is cached.
     */
    @NonNull
    public static AiQaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block: a failed check breaks out to the throw that follows, and only a fully
        // successful run reaches the return inside it. id is declared outside the block so the
        // throw can still read it. It always holds the ID of the last lookup attempted, which is
        // the one that failed.
        missingId: {
            // Assigning id before each lookup is what makes the error name the right view. A new
            // lookup added without its own id assignment would report the previous view's name if
            // it failed.
            id = R.id.aiChatView;
            // A null result from ViewBindings.findChildViewById is the only signal of a missing
            // view here. The result is assigned straight to the declared widget type.
            AiChatView aiChatView = ViewBindings.findChildViewById(id, rootView);
            if (aiChatView == null) {
                break missingId;
            }

            id = R.id.aiLessonBottomLayout;
            LinearLayout aiLessonBottomLayout = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonBottomLayout == null) {
                break missingId;
            }

            id = R.id.aiLessonDelView;
            ImageView aiLessonDelView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonDelView == null) {
                break missingId;
            }

            id = R.id.aiLessonLangMessageView;
            TextView aiLessonLangMessageView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonLangMessageView == null) {
                break missingId;
            }

            id = R.id.aiLessonLangView;
            ImageView aiLessonLangView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonLangView == null) {
                break missingId;
            }

            id = R.id.aiLessonRecordAnimationView;
            LottieAnimationView aiLessonRecordAnimationView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonRecordAnimationView == null) {
                break missingId;
            }

            id = R.id.aiLessonRecordMessageView;
            TextView aiLessonRecordMessageView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonRecordMessageView == null) {
                break missingId;
            }

            id = R.id.aiLessonRecordView;
            ImageView aiLessonRecordView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonRecordView == null) {
                break missingId;
            }

            id = R.id.aiLessonSendView;
            ImageView aiLessonSendView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonSendView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsCancelView;
            TextView aiLessonTrTipsCancelView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsCancelView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsEditBtnLayout;
            RelativeLayout aiLessonTrTipsEditBtnLayout = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsEditBtnLayout == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsEditDelView;
            ImageView aiLessonTrTipsEditDelView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsEditDelView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsEditSendView;
            ImageView aiLessonTrTipsEditSendView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsEditSendView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsEditView;
            EditText aiLessonTrTipsEditView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsEditView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsLayout;
            LinearLayout aiLessonTrTipsLayout = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsLayout == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsMaxLengthView;
            TextView aiLessonTrTipsMaxLengthView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsMaxLengthView == null) {
                break missingId;
            }

            id = R.id.aiLessonTrTipsOkView;
            TextView aiLessonTrTipsOkView = ViewBindings.findChildViewById(id, rootView);
            if (aiLessonTrTipsOkView == null) {
                break missingId;
            }

            id = R.id.aiRecordFileModeView;
            AiRecordFileModeView aiRecordFileModeView = ViewBindings.findChildViewById(id, rootView);
            if (aiRecordFileModeView == null) {
                break missingId;
            }

            id = R.id.aiRecordTextStatusView;
            AiRecordTextStatusView aiRecordTextStatusView = ViewBindings.findChildViewById(id, rootView);
            if (aiRecordTextStatusView == null) {
                break missingId;
            }

            id = R.id.autoTrView;
            ImageView autoTrView = ViewBindings.findChildViewById(id, rootView);
            if (autoTrView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomFinishView;
            TextView bottomFinishView = ViewBindings.findChildViewById(id, rootView);
            if (bottomFinishView == null) {
                break missingId;
            }

            id = R.id.bottomRecordLayout;
            FrameLayout bottomRecordLayout = ViewBindings.findChildViewById(id, rootView);
            if (bottomRecordLayout == null) {
                break missingId;
            }

            // The root doubles as contentLayout: it is cast, not searched for, and id is not
            // updated, so there is no missing-view case at this step. If rootView is not a
            // RelativeLayout, this cast throws ClassCastException instead of the missing-view
            // error, and only after all 23 lookups above have succeeded.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // id is set again here because after the cast it still held bottomRecordLayout's ID.
            // From this point on, the reported name again matches the view being checked.
            id = R.id.iconRight;
            ImageView iconRight = ViewBindings.findChildViewById(id, rootView);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.leftBottomBtnLayout;
            LinearLayout leftBottomBtnLayout = ViewBindings.findChildViewById(id, rootView);
            if (leftBottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.recordTipsCloseView;
            ImageView recordTipsCloseView = ViewBindings.findChildViewById(id, rootView);
            if (recordTipsCloseView == null) {
                break missingId;
            }

            id = R.id.recordTipsLayout;
            LinearLayout recordTipsLayout = ViewBindings.findChildViewById(id, rootView);
            if (recordTipsLayout == null) {
                break missingId;
            }

            id = R.id.recordTipsRecyclerView;
            MaxHeightRecyclerView recordTipsRecyclerView = ViewBindings.findChildViewById(id, rootView);
            if (recordTipsRecyclerView == null) {
                break missingId;
            }

            id = R.id.recordingTipsView;
            ImageView recordingTipsView = ViewBindings.findChildViewById(id, rootView);
            if (recordingTipsView == null) {
                break missingId;
            }

            // Example: if both topContentFlowLayout and topImageView were absent, the break at
            // this check ends the search. The message then names only topContentFlowLayout, and
            // topImageView is never looked up.
            id = R.id.topContentFlowLayout;
            RecyclerFlowLayout topContentFlowLayout = ViewBindings.findChildViewById(id, rootView);
            if (topContentFlowLayout == null) {
                break missingId;
            }

            id = R.id.topContentLayout;
            CardView topContentLayout = ViewBindings.findChildViewById(id, rootView);
            if (topContentLayout == null) {
                break missingId;
            }

            id = R.id.topContentPageNumView;
            TextView topContentPageNumView = ViewBindings.findChildViewById(id, rootView);
            if (topContentPageNumView == null) {
                break missingId;
            }

            id = R.id.topContentTranslationView;
            FontTextView topContentTranslationView = ViewBindings.findChildViewById(id, rootView);
            if (topContentTranslationView == null) {
                break missingId;
            }

            id = R.id.topImageView;
            RoundedImageView topImageView = ViewBindings.findChildViewById(id, rootView);
            if (topImageView == null) {
                break missingId;
            }

            // This is the last check in the sequence; getting past it means all 35 looked-up views
            // are non-null.
            id = R.id.topSkipView;
            SCTextView topSkipView = ViewBindings.findChildViewById(id, rootView);
            if (topSkipView == null) {
                break missingId;
            }

            // This second cast of rootView repeats the one made for contentLayout, so the private
            // root field and contentLayout get the same object. Arguments must follow the
            // constructor's parameter order. Many of them share a type (ImageView, TextView), so a
            // swapped pair would still compile but bind the wrong widget to a field.
            return new AiQaBinding((RelativeLayout) rootView, aiChatView, aiLessonBottomLayout,
                    aiLessonDelView, aiLessonLangMessageView, aiLessonLangView,
                    aiLessonRecordAnimationView, aiLessonRecordMessageView, aiLessonRecordView,
                    aiLessonSendView, aiLessonTrTipsCancelView, aiLessonTrTipsEditBtnLayout,
                    aiLessonTrTipsEditDelView, aiLessonTrTipsEditSendView, aiLessonTrTipsEditView,
                    aiLessonTrTipsLayout, aiLessonTrTipsMaxLengthView, aiLessonTrTipsOkView,
                    aiRecordFileModeView, aiRecordTextStatusView, autoTrView, back,
                    bottomFinishView, bottomRecordLayout, contentLayout, iconRight,
                    leftBottomBtnLayout, recordTipsCloseView, recordTipsLayout,
                    recordTipsRecyclerView, recordingTipsView, topContentFlowLayout,
                    topContentLayout, topContentPageNumView, topContentTranslationView,
                    topImageView, topSkipView);
        }
        // Reached only through a break. getResourceName turns the numeric ID back into its full
        // name (package:type/entry), so a missing aiLessonDelView gives a message ending in
        // id/aiLessonDelView. Throwing here instead of returning null keeps bind's @NonNull result
        // true.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
