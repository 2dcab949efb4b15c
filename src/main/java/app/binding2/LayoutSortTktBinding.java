/*
 * Builds a typed holder for the layout_sort_tkt layout so callers can reach its children through
 * fields instead of looking each one up by id. Both inflate overloads end in bind, and callers can
 * also pass an already inflated root to bind directly. bind looks up thirty children by id in a
 * fixed order, casts each one to its field type, and builds the holder only when all of them are
 * present. Otherwise it throws, naming the first absent id. After construction the holder never
 * changes, and getRoot returns the same RelativeLayout that bind received.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.DragSortFlowLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.FlowLayout;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class LayoutSortTktBinding implements ViewBinding {
    /**
     * Kept as a RelativeLayout because bind casts the view it receives to that type, and getRoot
     * returns this exact reference.
     */
    private final RelativeLayout rootView;

    /**
     * Only bind calls the private constructor, and it checks every lookup for null first. So no
     * public view field of a constructed binding is ever null.
     */
    public final AnswerLayout analyzeLayout;

    public final LinearLayout bottomBtnLayout;

    public final LinearLayout contentLayout;

    /**
     * dragSortFlowLayout and dragSortFlowLayoutParent are separate required lookups. Each must
     * carry its own id in the layout, even if one encloses the other.
     */
    public final DragSortFlowLayout dragSortFlowLayout;

    public final FrameLayout dragSortFlowLayoutParent;

    public final ExerciseBtnLayout exerciseBtnLayout;

    public final RoundedImageView image;

    /**
     * imageAlpha and the three scaleHeight fields are declared as plain View. Their lookups in
     * bind need no cast, so only the presence check can fail for them.
     */
    public final View imageAlpha;

    public final RelativeLayout imageLayout;

    public final ImagePlayAudioLayout imagePlayLayout;

    public final EditText inputTextView;

    public final ImageView inputTypeView;

    public final FlowLayout optionFlowLayout;

    public final FlowLayout optionTipsFlowLayout;

    public final SubjectPlayAudioLayout play;

    public final View scaleHeight1;

    public final View scaleHeight2;

    public final View scaleHeight3;

    public final ScrollView scrollView;

    public final FontTextView subjectTrView;

    public final FontTextView subjectView;

    public final TextView title;

    /**
     * tone0View is a TextView, while tone1View to tone4View are ImageViews. Code that handles
     * these five fields together must allow for the different types.
     */
    public final TextView tone0View;

    public final ImageView tone1View;

    public final ImageView tone2View;

    public final ImageView tone3View;

    public final ImageView tone4View;

    public final LinearLayout toneLayout;

    public final ImageView toneTipsView;

    public final SelviVioView videoView;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument. The constructor only stores references and does no lookups of its own.
     */
    private LayoutSortTktBinding(RelativeLayout rootView, AnswerLayout analyzeLayout,
            LinearLayout bottomBtnLayout, LinearLayout contentLayout,
            DragSortFlowLayout dragSortFlowLayout, FrameLayout dragSortFlowLayoutParent,
            ExerciseBtnLayout exerciseBtnLayout, RoundedImageView image, View imageAlpha,
            RelativeLayout imageLayout, ImagePlayAudioLayout imagePlayLayout,
            EditText inputTextView, ImageView inputTypeView, FlowLayout optionFlowLayout,
            FlowLayout optionTipsFlowLayout, SubjectPlayAudioLayout play, View scaleHeight1,
            View scaleHeight2, View scaleHeight3, ScrollView scrollView,
            FontTextView subjectTrView, FontTextView subjectView, TextView title, TextView tone0View,
            ImageView tone1View, ImageView tone2View, ImageView tone3View, ImageView tone4View,
            LinearLayout toneLayout, ImageView toneTipsView, SelviVioView videoView) {
        this.rootView = rootView;
        this.analyzeLayout = analyzeLayout;
        this.bottomBtnLayout = bottomBtnLayout;
        this.contentLayout = contentLayout;
        this.dragSortFlowLayout = dragSortFlowLayout;
        this.dragSortFlowLayoutParent = dragSortFlowLayoutParent;
        this.exerciseBtnLayout = exerciseBtnLayout;
        this.image = image;
        this.imageAlpha = imageAlpha;
        this.imageLayout = imageLayout;
        this.imagePlayLayout = imagePlayLayout;
        this.inputTextView = inputTextView;
        this.inputTypeView = inputTypeView;
        this.optionFlowLayout = optionFlowLayout;
        this.optionTipsFlowLayout = optionTipsFlowLayout;
        this.play = play;
        this.scaleHeight1 = scaleHeight1;
        this.scaleHeight2 = scaleHeight2;
        this.scaleHeight3 = scaleHeight3;
        this.scrollView = scrollView;
        this.subjectTrView = subjectTrView;
        this.subjectView = subjectView;
        this.title = title;
        this.tone0View = tone0View;
        this.tone1View = tone1View;
        this.tone2View = tone2View;
        this.tone3View = tone3View;
        this.tone4View = tone4View;
        this.toneLayout = toneLayout;
        this.toneTipsView = toneTipsView;
        this.videoView = videoView;
    }

    /**
     * Takes a view that already holds the layout, either from inflate or from a caller that
     * inflated it elsewhere. Every child is mandatory, and the lookups stop at the first failure.
     * For example, if both image and title were absent, the walk halts at image because it comes
     * earlier, and only that id appears in the exception message.
     */
    public static LayoutSortTktBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // Labeled block: each break jumps to the code after the closing brace and leaves id
        // holding the lookup that failed. The successful path returns from inside the block, so it
        // never reaches the throw.
        missingId: {
            id = R.id.analyzeLayout;
            // The cast comes right after the lookup. A view that carries this id but has another
            // class fails here with ClassCastException; it is not reported as missing.
            AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
            if (analyzeLayout == null) {
                break missingId;
            }

            id = R.id.bottomBtnLayout;
            LinearLayout bottomBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomBtnLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dragSortFlowLayout;
            DragSortFlowLayout dragSortFlowLayout = (DragSortFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (dragSortFlowLayout == null) {
                break missingId;
            }

            id = R.id.dragSortFlowLayoutParent;
            FrameLayout dragSortFlowLayoutParent = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (dragSortFlowLayoutParent == null) {
                break missingId;
            }

            id = R.id.exerciseBtnLayout;
            ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
            if (exerciseBtnLayout == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageAlpha;
            // No cast is needed here because the field is declared as View.
            View imageAlpha = ViewBindings.findChildViewById(id, rootView);
            if (imageAlpha == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            RelativeLayout imageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imagePlayLayout;
            ImagePlayAudioLayout imagePlayLayout = (ImagePlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
            if (imagePlayLayout == null) {
                break missingId;
            }

            id = R.id.inputTextView;
            EditText inputTextView = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (inputTextView == null) {
                break missingId;
            }

            id = R.id.inputTypeView;
            ImageView inputTypeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (inputTypeView == null) {
                break missingId;
            }

            id = R.id.optionFlowLayout;
            FlowLayout optionFlowLayout = (FlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (optionFlowLayout == null) {
                break missingId;
            }

            id = R.id.optionTipsFlowLayout;
            FlowLayout optionTipsFlowLayout = (FlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (optionTipsFlowLayout == null) {
                break missingId;
            }

            id = R.id.play;
            SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
            if (play == null) {
                break missingId;
            }

            id = R.id.scaleHeight1;
            View scaleHeight1 = ViewBindings.findChildViewById(id, rootView);
            if (scaleHeight1 == null) {
                break missingId;
            }

            id = R.id.scaleHeight2;
            View scaleHeight2 = ViewBindings.findChildViewById(id, rootView);
            if (scaleHeight2 == null) {
                break missingId;
            }

            id = R.id.scaleHeight3;
            View scaleHeight3 = ViewBindings.findChildViewById(id, rootView);
            if (scaleHeight3 == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.subjectTrView;
            FontTextView subjectTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (subjectTrView == null) {
                break missingId;
            }

            id = R.id.subjectView;
            FontTextView subjectView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (subjectView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.tone0View;
            // Cast to TextView, unlike the four tone lookups that follow, which cast to ImageView.
            TextView tone0View = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tone0View == null) {
                break missingId;
            }

            id = R.id.tone1View;
            ImageView tone1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (tone1View == null) {
                break missingId;
            }

            id = R.id.tone2View;
            ImageView tone2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (tone2View == null) {
                break missingId;
            }

            id = R.id.tone3View;
            ImageView tone3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (tone3View == null) {
                break missingId;
            }

            id = R.id.tone4View;
            ImageView tone4View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (tone4View == null) {
                break missingId;
            }

            id = R.id.toneLayout;
            LinearLayout toneLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (toneLayout == null) {
                break missingId;
            }

            id = R.id.toneTipsView;
            ImageView toneTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (toneTipsView == null) {
                break missingId;
            }

            id = R.id.videoView;
            SelviVioView videoView = (SelviVioView) ViewBindings.findChildViewById(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after all thirty lookups have succeeded. The root itself is cast to
            // RelativeLayout here, so a root of another class fails with ClassCastException even
            // when every child exists.
            return new LayoutSortTktBinding((RelativeLayout) rootView, analyzeLayout,
                    bottomBtnLayout, contentLayout, dragSortFlowLayout, dragSortFlowLayoutParent,
                    exerciseBtnLayout, image, imageAlpha, imageLayout, imagePlayLayout,
                    inputTextView, inputTypeView, optionFlowLayout, optionTipsFlowLayout, play,
                    scaleHeight1, scaleHeight2, scaleHeight3, scrollView, subjectTrView,
                    subjectView, title, tone0View, tone1View, tone2View, tone3View, tone4View,
                    toneLayout, toneTipsView, videoView);
        }
        // id still holds the identifier of the failed lookup. getResourceName turns it into its
        // full package:type/entry name for the message, and throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required child fail when it is bound, not
        // later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A null parent causes no problem here, because attachToParent is false and addView is never
     * reached. The root gets no layout params from a parent.
     */
    public static LayoutSortTktBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static LayoutSortTktBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching. The inflater then uses parent only to build layout
        // params, and the explicit addView below does the attaching. The returned view is
        // therefore the layout's own root, not parent.
        View root = inflater.inflate(R.layout.layout_sort_tkt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. So a layout missing a child throws only after its root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
