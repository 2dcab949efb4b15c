/*
 * Gives typed access to the twenty-two views of the activity_sparring_detail layout, whose root is
 * a RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which end in bind, or call bind on a tree they already have. bind checks the children in a fixed
 * order, collects them into locals and passes them to the private constructor in one call, so an
 * instance always carries a full set of non-null references. A missing child ends the method with
 * a NullPointerException naming that child's resource id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The fields are public and final: assigned once in the constructor, they can be read but never
 * reassigned by callers.
 */
public final class SparringDetailBinding implements ViewBinding {
    /**
     * Private because getRoot is the only access path. bind fills it with the same view it
     * searched.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView historyView;

    @NonNull
    public final TextView sparringDetailContentTitleView;

    @NonNull
    public final TextView sparringDetailContentView;

    @NonNull
    public final TextView sparringDetailContinueView;

    @NonNull
    public final ImageView sparringDetailHeadImageView;

    @NonNull
    public final TextView sparringDetailLeftCountView;

    @NonNull
    public final LinearLayout sparringDetailSentenceView;

    @NonNull
    public final ImageView sparringDetailStar1View;

    @NonNull
    public final ImageView sparringDetailStar2View;

    @NonNull
    public final ImageView sparringDetailStar3View;

    @NonNull
    public final LinearLayout sparringDetailStarLayout;

    @NonNull
    public final ImageView sparringDetailStartAiView;

    @NonNull
    public final ImageView sparringDetailStartCoinView;

    @NonNull
    public final TextView sparringDetailStartTextView;

    @NonNull
    public final RelativeLayout sparringDetailStartView;

    @NonNull
    public final TextView sparringDetailTargetTitleView;

    @NonNull
    public final TextView sparringDetailTargetView;

    @NonNull
    public final TextView sparringDetailTitleView;

    @NonNull
    public final LinearLayout sparringDetailTopicContentView;

    @NonNull
    public final LinearLayout sparringDetailTopicListView;

    @NonNull
    public final TextView sparringDetailTopicView;

    /**
     * Takes the views in the same order that bind looks them up. Two arguments of equal type
     * swapped at the call site would still compile, so the argument order in bind's return must
     * match this list.
     */
    private SparringDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                  @NonNull ImageView historyView,
                                  @NonNull TextView sparringDetailContentTitleView,
                                  @NonNull TextView sparringDetailContentView,
                                  @NonNull TextView sparringDetailContinueView,
                                  @NonNull ImageView sparringDetailHeadImageView,
                                  @NonNull TextView sparringDetailLeftCountView,
                                  @NonNull LinearLayout sparringDetailSentenceView,
                                  @NonNull ImageView sparringDetailStar1View,
                                  @NonNull ImageView sparringDetailStar2View,
                                  @NonNull ImageView sparringDetailStar3View,
                                  @NonNull LinearLayout sparringDetailStarLayout,
                                  @NonNull ImageView sparringDetailStartAiView,
                                  @NonNull ImageView sparringDetailStartCoinView,
                                  @NonNull TextView sparringDetailStartTextView,
                                  @NonNull RelativeLayout sparringDetailStartView,
                                  @NonNull TextView sparringDetailTargetTitleView,
                                  @NonNull TextView sparringDetailTargetView,
                                  @NonNull TextView sparringDetailTitleView,
                                  @NonNull LinearLayout sparringDetailTopicContentView,
                                  @NonNull LinearLayout sparringDetailTopicListView,
                                  @NonNull TextView sparringDetailTopicView) {
        this.rootView = rootView;
        this.back = back;
        this.historyView = historyView;
        this.sparringDetailContentTitleView = sparringDetailContentTitleView;
        this.sparringDetailContentView = sparringDetailContentView;
        this.sparringDetailContinueView = sparringDetailContinueView;
        this.sparringDetailHeadImageView = sparringDetailHeadImageView;
        this.sparringDetailLeftCountView = sparringDetailLeftCountView;
        this.sparringDetailSentenceView = sparringDetailSentenceView;
        this.sparringDetailStar1View = sparringDetailStar1View;
        this.sparringDetailStar2View = sparringDetailStar2View;
        this.sparringDetailStar3View = sparringDetailStar3View;
        this.sparringDetailStarLayout = sparringDetailStarLayout;
        this.sparringDetailStartAiView = sparringDetailStartAiView;
        this.sparringDetailStartCoinView = sparringDetailStartCoinView;
        this.sparringDetailStartTextView = sparringDetailStartTextView;
        this.sparringDetailStartView = sparringDetailStartView;
        this.sparringDetailTargetTitleView = sparringDetailTargetTitleView;
        this.sparringDetailTargetView = sparringDetailTargetView;
        this.sparringDetailTitleView = sparringDetailTitleView;
        this.sparringDetailTopicContentView = sparringDetailTopicContentView;
        this.sparringDetailTopicListView = sparringDetailTopicListView;
        this.sparringDetailTopicView = sparringDetailTopicView;
    }

    /**
     * Returns the RelativeLayout root stored at construction, which is the view bind was called
     * with, not a child.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back unattached and its own XML layout
     * params are not applied.
     */
    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null, since it is dereferenced for addView.
     * With false, it may be null and only guides the root's layout params.
     */
    @NonNull
    public static SparringDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed regardless of attachToParent so that inflate returns the layout root
        // itself. With true, it would return parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_sparring_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not it was attached, the same freshly inflated root is bound.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty-two ids. The view itself becomes the root,
     * so it must also be a RelativeLayout, or the final cast fails.
     */
    @NonNull
    public static SparringDetailBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break, it identifies the missing view.
        int id;
        // The labeled block acts as a single exit for all failed lookups, so no separate throw is
        // needed after each check.
        missingId:
        {
            // The order matters for reporting: if several views are missing, the first one in this
            // sequence is the one named in the exception.
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (back == null) {
                break missingId;
            }

            id = R.id.historyView;
            ImageView historyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (historyView == null) {
                break missingId;
            }

            id = R.id.sparringDetailContentTitleView;
            // Each cast assumes the widget type in the layout. A matching id on a view of another
            // type throws ClassCastException, which is not turned into the missing-id message.
            TextView sparringDetailContentTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailContentTitleView == null) {
                break missingId;
            }

            id = R.id.sparringDetailContentView;
            TextView sparringDetailContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailContentView == null) {
                break missingId;
            }

            id = R.id.sparringDetailContinueView;
            TextView sparringDetailContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailContinueView == null) {
                break missingId;
            }

            id = R.id.sparringDetailHeadImageView;
            ImageView sparringDetailHeadImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailHeadImageView == null) {
                break missingId;
            }

            id = R.id.sparringDetailLeftCountView;
            TextView sparringDetailLeftCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailLeftCountView == null) {
                break missingId;
            }

            id = R.id.sparringDetailSentenceView;
            LinearLayout sparringDetailSentenceView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailSentenceView == null) {
                break missingId;
            }

            // The three star views are fetched one after another, so if both Star2 and Star3 are
            // missing, only Star2 is reported.
            id = R.id.sparringDetailStar1View;
            ImageView sparringDetailStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStar1View == null) {
                break missingId;
            }

            id = R.id.sparringDetailStar2View;
            ImageView sparringDetailStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStar2View == null) {
                break missingId;
            }

            id = R.id.sparringDetailStar3View;
            ImageView sparringDetailStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStar3View == null) {
                break missingId;
            }

            id = R.id.sparringDetailStarLayout;
            LinearLayout sparringDetailStarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStarLayout == null) {
                break missingId;
            }

            id = R.id.sparringDetailStartAiView;
            ImageView sparringDetailStartAiView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStartAiView == null) {
                break missingId;
            }

            id = R.id.sparringDetailStartCoinView;
            ImageView sparringDetailStartCoinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStartCoinView == null) {
                break missingId;
            }

            id = R.id.sparringDetailStartTextView;
            TextView sparringDetailStartTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStartTextView == null) {
                break missingId;
            }

            id = R.id.sparringDetailStartView;
            // This lookup expects a RelativeLayout, the same container type as the root.
            RelativeLayout sparringDetailStartView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailStartView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTargetTitleView;
            TextView sparringDetailTargetTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTargetTitleView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTargetView;
            TextView sparringDetailTargetView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTargetView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTitleView;
            TextView sparringDetailTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTitleView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTopicContentView;
            LinearLayout sparringDetailTopicContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTopicContentView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTopicListView;
            LinearLayout sparringDetailTopicListView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTopicListView == null) {
                break missingId;
            }

            id = R.id.sparringDetailTopicView;
            TextView sparringDetailTopicView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (sparringDetailTopicView == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups were non-null. The RelativeLayout cast on
            // rootView happens here, after the searches.
            return new SparringDetailBinding((RelativeLayout) rootView, back, historyView,
                    sparringDetailContentTitleView, sparringDetailContentView, sparringDetailContinueView,
                    sparringDetailHeadImageView, sparringDetailLeftCountView, sparringDetailSentenceView,
                    sparringDetailStar1View, sparringDetailStar2View, sparringDetailStar3View,
                    sparringDetailStarLayout, sparringDetailStartAiView, sparringDetailStartCoinView,
                    sparringDetailStartTextView, sparringDetailStartView, sparringDetailTargetTitleView,
                    sparringDetailTargetView, sparringDetailTitleView, sparringDetailTopicContentView,
                    sparringDetailTopicListView, sparringDetailTopicView);
        }
        // id still holds the last value assigned before the break, so getResourceName resolves the
        // missing view's name. For example, it gives the entry for sparringDetailTopicView if only
        // that last lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the name appended by concat. Nothing is caught
        // here, so the caller's inflate or bind call fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
