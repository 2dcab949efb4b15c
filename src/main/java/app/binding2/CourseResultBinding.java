/*
 * Gives typed access to the eight child views of the activity_course_result layout and to its
 * RelativeLayout root. inflate always inflates detached, adds the root to the given parent by hand
 * if asked, and then calls bind. bind resolves bottomLayout through quitStudy in a fixed order and
 * stops at the first null. It reports that view in a NullPointerException, so only a complete set
 * reaches the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.OverPageView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CourseResultBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout bottomLayout;

    /**
     * Looked up by id like the other children, unlike the root, which is simply the view handed to
     * bind.
     */
    public final RelativeLayout contentLayout;

    public final RecyclerView lessonRecyclerView;

    public final TextView lessonTitle;

    public final ImageView lightView;

    public final TextView nextOne;

    /**
     * A custom view class; the cast in bind throws ClassCastException if the layout declares a
     * different class under this id.
     */
    public final OverPageView overPageView;

    public final LinearLayout quitStudy;

    private CourseResultBinding(RelativeLayout rootView,
            LinearLayout bottomLayout, RelativeLayout contentLayout,
            RecyclerView lessonRecyclerView, TextView lessonTitle,
            ImageView lightView, TextView nextOne,
            OverPageView overPageView, LinearLayout quitStudy) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.lessonRecyclerView = lessonRecyclerView;
        this.lessonTitle = lessonTitle;
        this.lightView = lightView;
        this.nextOne = nextOne;
        this.overPageView = overPageView;
        this.quitStudy = quitStudy;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CourseResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout's root, which bind
        // requires; attaching is done separately on the next lines.
        View root = inflater.inflate(R.layout.activity_course_result, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CourseResultBinding bind(View rootView) {
        int id;
        // Every null check breaks out of this block, skipping the return; id then still holds the
        // id of the missing view.
        missingId: {
            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.lessonRecyclerView;
            RecyclerView lessonRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (lessonRecyclerView == null) {
                break missingId;
            }

            id = R.id.lessonTitle;
            TextView lessonTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonTitle == null) {
                break missingId;
            }

            id = R.id.lightView;
            ImageView lightView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lightView == null) {
                break missingId;
            }

            id = R.id.nextOne;
            TextView nextOne = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (nextOne == null) {
                break missingId;
            }

            id = R.id.overPageView;
            OverPageView overPageView = (OverPageView) ViewBindings.findChildViewById(id, rootView);
            if (overPageView == null) {
                break missingId;
            }

            id = R.id.quitStudy;
            LinearLayout quitStudy = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (quitStudy == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a RelativeLayout shows up as a
            // ClassCastException only after all eight children are found.
            return new CourseResultBinding((RelativeLayout) rootView, bottomLayout, contentLayout,
                    lessonRecyclerView, lessonTitle, lightView, nextOne, overPageView, quitStudy);
        }
        // Example: bottomLayout, contentLayout, lessonRecyclerView and lessonTitle are found, but
        // lightView is null. Then id is R.id.lightView, nextOne, overPageView and quitStudy are
        // never searched, and the message names lightView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
