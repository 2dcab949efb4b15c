/*
 * Binds the lesson guide sparring layout, holding its continue button, avatar, scrollable message
 * content and two marquee views on a RelativeLayout root. The constructor is private, so
 * construction goes only through inflate or bind, and inflate always ends in bind. bind resolves
 * seven child IDs in a fixed order and stops at the first missing one, turning its ID into a
 * resource name for the exception message.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.MarqueeView;
import app.util2.ViewBindings;

public final class LessonGuideSparringBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as RelativeLayout. bind casts the incoming view to that class, so
     * any other root type throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final BtnView continueView;

    public final ImageView guideSparringAvatarView;

    public final LinearLayout guideSparringContentView;

    public final TextView guideSparringMessageView;

    public final ScrollView guideSparringScrollView;

    /**
     * marquee1View and marquee2View are two separate required views of the same class, each with
     * its own ID in the layout. A missing marquee2View still fails binding even when marquee1View
     * is found.
     */
    public final MarqueeView marquee1View;

    public final MarqueeView marquee2View;

    private LessonGuideSparringBinding(RelativeLayout rootView, BtnView continueView,
            ImageView guideSparringAvatarView, LinearLayout guideSparringContentView,
            TextView guideSparringMessageView, ScrollView guideSparringScrollView,
            MarqueeView marquee1View, MarqueeView marquee2View) {
        this.rootView = rootView;
        this.continueView = continueView;
        this.guideSparringAvatarView = guideSparringAvatarView;
        this.guideSparringContentView = guideSparringContentView;
        this.guideSparringMessageView = guideSparringMessageView;
        this.guideSparringScrollView = guideSparringScrollView;
        this.marquee1View = marquee1View;
        this.marquee2View = marquee2View;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LessonGuideSparringBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout params, which the caller must add
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static LessonGuideSparringBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false at the inflater, so adding to the parent happens only in the step
        // below. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_lesson_guide_sparring, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LessonGuideSparringBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // The labeled block lets one throw statement after it serve all seven null checks, using
        // whichever id was assigned last.
        missingId: {
            id = R.id.continueView;
            BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.guideSparringAvatarView;
            ImageView guideSparringAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (guideSparringAvatarView == null) {
                break missingId;
            }

            id = R.id.guideSparringContentView;
            LinearLayout guideSparringContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (guideSparringContentView == null) {
                break missingId;
            }

            id = R.id.guideSparringMessageView;
            TextView guideSparringMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (guideSparringMessageView == null) {
                break missingId;
            }

            id = R.id.guideSparringScrollView;
            ScrollView guideSparringScrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
            if (guideSparringScrollView == null) {
                break missingId;
            }

            id = R.id.marquee1View;
            MarqueeView marquee1View = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
            if (marquee1View == null) {
                break missingId;
            }

            id = R.id.marquee2View;
            MarqueeView marquee2View = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
            if (marquee2View == null) {
                break missingId;
            }

            return new LessonGuideSparringBinding((RelativeLayout) rootView, continueView,
                    guideSparringAvatarView, guideSparringContentView, guideSparringMessageView,
                    guideSparringScrollView, marquee1View, marquee2View);
        }
        // Example: if the layout lacks guideSparringScrollView, the first four lookups succeed, id
        // is R.id.guideSparringScrollView, and the two marquee views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
