/*
 * Binds the dialog_lesson_guide_back dialog layout: a back text and a continue button under a
 * RelativeLayout root. inflate builds the views and calls bind, which finds both children by id,
 * back text first. The binding is built only when both are found; otherwise bind throws with the
 * resource name of the id that failed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideBackDialogBinding implements ViewBinding {
    /**
     * A RelativeLayout root, unlike the LinearLayout roots of most bindings here. bind's cast
     * depends on the layout's root having this type.
     */
    private final RelativeLayout rootView;

    public final TextView lessonGuideBack;

    public final BtnView lessonGuideContinue;

    private LessonGuideBackDialogBinding(RelativeLayout rootView, TextView lessonGuideBack,
            BtnView lessonGuideContinue) {
        this.rootView = rootView;
        this.lessonGuideBack = lessonGuideBack;
        this.lessonGuideContinue = lessonGuideContinue;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LessonGuideBackDialogBinding inflate(LayoutInflater inflater) {
        // Creates the dialog view with no parent, so nothing is attached and no container layout
        // params apply.
        return inflate(inflater, null, false);
    }

    public static LessonGuideBackDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach. A true attachToParent adds the root below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_lesson_guide_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LessonGuideBackDialogBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // The back text is checked first. If both views are missing, only this id is named.
            id = R.id.lessonGuideBack;
            TextView lessonGuideBack = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonGuideBack == null) {
                break missingId;
            }

            id = R.id.lessonGuideContinue;
            BtnView lessonGuideContinue = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (lessonGuideContinue == null) {
                break missingId;
            }

            // Reached after both lookups succeed. The root is cast to RelativeLayout here.
            return new LessonGuideBackDialogBinding((RelativeLayout) rootView, lessonGuideBack,
                    lessonGuideContinue);
        }
        // id holds whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
