/*
 * Wraps the activity_qa_push layout. inflate builds the view tree from R.layout.activity_qa_push
 * and passes its root to bind, which looks up 21 required children by id and stores them, with the
 * root, in final fields. bind can also be called directly on a root that was inflated another way.
 * Lookups run in a fixed order and stop at the first child that is absent, throwing a
 * NullPointerException that names that id. Otherwise the private constructor receives every child,
 * so a constructed binding never holds a null field. The root must be a LinearLayout because bind
 * casts it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.suke.widget.SwitchButton;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Gives callers direct references to the screen's views, so they need no id lookups of their own.
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityQaPushBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView aiPushAnimation;

    @NonNull
    public final LinearLayout aiWendaInfoLayout;

    @NonNull
    public final TextView aiWendaInfoMessageView;

    @NonNull
    public final TextView qaMsg2View;

    @NonNull
    public final LinearLayout qaPushAiLayout;

    @NonNull
    public final SwitchButton qaPushAiSwitchButton;

    /**
     * Typed as plain View: bind stores whatever view carries this id without casting it, unlike
     * the other fields.
     */
    @NonNull
    public final View qaPushAiSwitchClickButton;

    @NonNull
    public final ImageView qaPushAiView;

    @NonNull
    public final ImageView qaPushCloseView;

    @NonNull
    public final TextView qaPushCountView;

    @NonNull
    public final ImageView qaPushQuestionView;

    @NonNull
    public final LinearLayout qaPushSelectSentenceLayout;

    /**
     * RecyclerFlowLayout comes from the app's own view package, so the cast in bind needs the
     * layout to declare that class, or a subclass, under this id.
     */
    @NonNull
    public final RecyclerFlowLayout qaPushSelectSentenceRecyclerFlowLayout;

    @NonNull
    public final TextView qaPushSelectSentenceTitleView;

    @NonNull
    public final TextView qaPushSubmitView;

    @NonNull
    public final RecyclerView qaPushTagsRecyclerView;

    @NonNull
    public final EditText qaPushView;

    @NonNull
    public final LinearLayout qaPushWordLayout;

    @NonNull
    public final TextView qaPushWordPinYinView;

    @NonNull
    public final TextView qaPushWordTextView;

    @NonNull
    public final TextView qaPushWordTrView;

    private ActivityQaPushBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView aiPushAnimation, @NonNull LinearLayout aiWendaInfoLayout,
            @NonNull TextView aiWendaInfoMessageView, @NonNull TextView qaMsg2View,
            @NonNull LinearLayout qaPushAiLayout, @NonNull SwitchButton qaPushAiSwitchButton,
            @NonNull View qaPushAiSwitchClickButton, @NonNull ImageView qaPushAiView,
            @NonNull ImageView qaPushCloseView, @NonNull TextView qaPushCountView,
            @NonNull ImageView qaPushQuestionView,
            @NonNull LinearLayout qaPushSelectSentenceLayout,
            @NonNull RecyclerFlowLayout qaPushSelectSentenceRecyclerFlowLayout,
            @NonNull TextView qaPushSelectSentenceTitleView, @NonNull TextView qaPushSubmitView,
            @NonNull RecyclerView qaPushTagsRecyclerView, @NonNull EditText qaPushView,
            @NonNull LinearLayout qaPushWordLayout, @NonNull TextView qaPushWordPinYinView,
            @NonNull TextView qaPushWordTextView, @NonNull TextView qaPushWordTrView) {
        this.rootView = rootView;
        this.aiPushAnimation = aiPushAnimation;
        this.aiWendaInfoLayout = aiWendaInfoLayout;
        this.aiWendaInfoMessageView = aiWendaInfoMessageView;
        this.qaMsg2View = qaMsg2View;
        this.qaPushAiLayout = qaPushAiLayout;
        this.qaPushAiSwitchButton = qaPushAiSwitchButton;
        this.qaPushAiSwitchClickButton = qaPushAiSwitchClickButton;
        this.qaPushAiView = qaPushAiView;
        this.qaPushCloseView = qaPushCloseView;
        this.qaPushCountView = qaPushCountView;
        this.qaPushQuestionView = qaPushQuestionView;
        this.qaPushSelectSentenceLayout = qaPushSelectSentenceLayout;
        this.qaPushSelectSentenceRecyclerFlowLayout = qaPushSelectSentenceRecyclerFlowLayout;
        this.qaPushSelectSentenceTitleView = qaPushSelectSentenceTitleView;
        this.qaPushSubmitView = qaPushSubmitView;
        this.qaPushTagsRecyclerView = qaPushTagsRecyclerView;
        this.qaPushView = qaPushView;
        this.qaPushWordLayout = qaPushWordLayout;
        this.qaPushWordPinYinView = qaPushWordPinYinView;
        this.qaPushWordTextView = qaPushWordTextView;
        this.qaPushWordTrView = qaPushWordTrView;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityQaPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityQaPushBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from parent while still returning the layout's own root. With true it would return
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_qa_push, parent, false);
        // Attaching by hand after inflation keeps root as the view that bind receives, whichever
        // way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes this throw, so a view already added to parent just above stays
        // attached even when no binding is returned.
        return bind(root);
    }

    /**
     * Can be used on its own for a root inflated by other means. rootView must be a LinearLayout
     * whose tree holds all 21 ids with matching view types, or this throws.
     */
    @NonNull
    public static ActivityQaPushBinding bind(@NonNull View rootView) {
        // The first child that cannot be found ends binding with its resource name.
        int id;
        // The labeled block lets every failed lookup break to the same throw below. id is declared
        // outside the block so it stays in scope there, and each break follows an assignment, so
        // id always holds the id that was just looked up.
        missingId: {
            // Lookup order decides which id is reported when several are absent. For example, if
            // only qaPushAiView and qaPushView were missing, the seven lookups before qaPushAiView
            // succeed and the eighth breaks. The message then names qaPushAiView, and the
            // remaining 13 ids are never searched.
            id = R.id.aiPushAnimation;
            // A non-null result of a different class makes this cast fail with ClassCastException
            // rather than with the missing-view error.
            LottieAnimationView aiPushAnimation = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (aiPushAnimation == null) {
                break missingId;
            }

            id = R.id.aiWendaInfoLayout;
            LinearLayout aiWendaInfoLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiWendaInfoLayout == null) {
                break missingId;
            }

            id = R.id.aiWendaInfoMessageView;
            TextView aiWendaInfoMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiWendaInfoMessageView == null) {
                break missingId;
            }

            id = R.id.qaMsg2View;
            TextView qaMsg2View = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaMsg2View == null) {
                break missingId;
            }

            id = R.id.qaPushAiLayout;
            LinearLayout qaPushAiLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (qaPushAiLayout == null) {
                break missingId;
            }

            id = R.id.qaPushAiSwitchButton;
            SwitchButton qaPushAiSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (qaPushAiSwitchButton == null) {
                break missingId;
            }

            id = R.id.qaPushAiSwitchClickButton;
            // No cast here, so any view type with this id passes the check.
            View qaPushAiSwitchClickButton = ViewBindings.findChildViewById(id, rootView);
            if (qaPushAiSwitchClickButton == null) {
                break missingId;
            }

            id = R.id.qaPushAiView;
            ImageView qaPushAiView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushAiView == null) {
                break missingId;
            }

            id = R.id.qaPushCloseView;
            ImageView qaPushCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushCloseView == null) {
                break missingId;
            }

            id = R.id.qaPushCountView;
            TextView qaPushCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushCountView == null) {
                break missingId;
            }

            id = R.id.qaPushQuestionView;
            ImageView qaPushQuestionView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushQuestionView == null) {
                break missingId;
            }

            id = R.id.qaPushSelectSentenceLayout;
            LinearLayout qaPushSelectSentenceLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (qaPushSelectSentenceLayout == null) {
                break missingId;
            }

            id = R.id.qaPushSelectSentenceRecyclerFlowLayout;
            RecyclerFlowLayout qaPushSelectSentenceRecyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (qaPushSelectSentenceRecyclerFlowLayout == null) {
                break missingId;
            }

            id = R.id.qaPushSelectSentenceTitleView;
            TextView qaPushSelectSentenceTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushSelectSentenceTitleView == null) {
                break missingId;
            }

            id = R.id.qaPushSubmitView;
            TextView qaPushSubmitView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushSubmitView == null) {
                break missingId;
            }

            id = R.id.qaPushTagsRecyclerView;
            RecyclerView qaPushTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushTagsRecyclerView == null) {
                break missingId;
            }

            id = R.id.qaPushView;
            EditText qaPushView = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (qaPushView == null) {
                break missingId;
            }

            id = R.id.qaPushWordLayout;
            LinearLayout qaPushWordLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (qaPushWordLayout == null) {
                break missingId;
            }

            id = R.id.qaPushWordPinYinView;
            TextView qaPushWordPinYinView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushWordPinYinView == null) {
                break missingId;
            }

            id = R.id.qaPushWordTextView;
            TextView qaPushWordTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushWordTextView == null) {
                break missingId;
            }

            id = R.id.qaPushWordTrView;
            TextView qaPushWordTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (qaPushWordTrView == null) {
                break missingId;
            }

            // Reached only when all 21 lookups returned non-null. Argument order must match the
            // constructor's parameter order, because several parameters share a type, such as the
            // TextView ones, and a swap would still compile.
            return new ActivityQaPushBinding((LinearLayout) rootView, aiPushAnimation,
                    aiWendaInfoLayout, aiWendaInfoMessageView, qaMsg2View, qaPushAiLayout,
                    qaPushAiSwitchButton, qaPushAiSwitchClickButton, qaPushAiView, qaPushCloseView,
                    qaPushCountView, qaPushQuestionView, qaPushSelectSentenceLayout,
                    qaPushSelectSentenceRecyclerFlowLayout, qaPushSelectSentenceTitleView,
                    qaPushSubmitView, qaPushTagsRecyclerView, qaPushView, qaPushWordLayout,
                    qaPushWordPinYinView, qaPushWordTextView, qaPushWordTrView);
        }
        // getResourceName gives the full package:type/entry form, so a failure on qaPushView
        // yields a message ending in id/qaPushView.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so callers need no throws clause; reaching it means no binding object
        // was created for this root.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
