/*
 * Holds typed references to the twenty views that make up the dialog_lesson layout under a
 * FrameLayout root, so callers use fields instead of searching by id. Both inflate methods build
 * the view tree from R.layout.dialog_lesson and pass its root to bind. bind looks up each required
 * id in a fixed order and either returns a fully populated instance or throws an exception that
 * names the first id it could not find. The constructor is private and every field is final, so
 * bind is the only way to get an instance, and an instance never changes once built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Each public
 * field is a non-null view taken from the same tree as rootView.
 */
public final class DialogLessonBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
     * bind fills it by casting the view it receives, so the top element of the layout must be a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout lessonContent;

    @NonNull
    public final LinearLayout lessonContinue;

    @NonNull
    public final LinearLayout lessonContinueLayout;

    @NonNull
    public final TextView lessonCount;

    @NonNull
    public final TextView lessonDuration;

    @NonNull
    public final TextView lessonExp;

    /**
     * Typed as the library's RoundedImageView, so bind casts the found view to that class. A plain
     * ImageView under R.id.lessonImage would fail with ClassCastException.
     */
    @NonNull
    public final RoundedImageView lessonImage;

    @NonNull
    public final LinearLayout lessonReview;

    @NonNull
    public final LinearLayout lessonReviewLayout;

    @NonNull
    public final LinearLayout lessonTextBook;

    @NonNull
    public final LinearLayout lessonTextBookLayout;

    @NonNull
    public final TextView lessonTips;

    @NonNull
    public final TextView lessonTitle;

    @NonNull
    public final TextView lessonUnits;

    @NonNull
    public final ImageView lessonUsersBack;

    @NonNull
    public final LinearLayout lessonUsersContent;

    /**
     * bind casts to the AndroidX RecyclerView, so the layout must declare that class or a subclass
     * under R.id.lessonUsersExpRecyclerView.
     */
    @NonNull
    public final RecyclerView lessonUsersExpRecyclerView;

    @NonNull
    public final TextView lessonUsersExpTitle;

    @NonNull
    public final RelativeLayout lessonUsersLayout;

    @NonNull
    public final TextView lessonUsersMessage;

    private DialogLessonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout lessonContent,
            @NonNull LinearLayout lessonContinue, @NonNull LinearLayout lessonContinueLayout,
            @NonNull TextView lessonCount, @NonNull TextView lessonDuration, @NonNull TextView lessonExp,
            @NonNull RoundedImageView lessonImage, @NonNull LinearLayout lessonReview,
            @NonNull LinearLayout lessonReviewLayout, @NonNull LinearLayout lessonTextBook,
            @NonNull LinearLayout lessonTextBookLayout, @NonNull TextView lessonTips, @NonNull TextView lessonTitle,
            @NonNull TextView lessonUnits, @NonNull ImageView lessonUsersBack, @NonNull LinearLayout lessonUsersContent,
            @NonNull RecyclerView lessonUsersExpRecyclerView, @NonNull TextView lessonUsersExpTitle,
            @NonNull RelativeLayout lessonUsersLayout, @NonNull TextView lessonUsersMessage) {
        this.rootView = rootView;
        this.lessonContent = lessonContent;
        this.lessonContinue = lessonContinue;
        this.lessonContinueLayout = lessonContinueLayout;
        this.lessonCount = lessonCount;
        this.lessonDuration = lessonDuration;
        this.lessonExp = lessonExp;
        this.lessonImage = lessonImage;
        this.lessonReview = lessonReview;
        this.lessonReviewLayout = lessonReviewLayout;
        this.lessonTextBook = lessonTextBook;
        this.lessonTextBookLayout = lessonTextBookLayout;
        this.lessonTips = lessonTips;
        this.lessonTitle = lessonTitle;
        this.lessonUnits = lessonUnits;
        this.lessonUsersBack = lessonUsersBack;
        this.lessonUsersContent = lessonUsersContent;
        this.lessonUsersExpRecyclerView = lessonUsersExpRecyclerView;
        this.lessonUsersExpTitle = lessonUsersExpTitle;
        this.lessonUsersLayout = lessonUsersLayout;
        this.lessonUsersMessage = lessonUsersMessage;
    }

    /**
     * Returns the same FrameLayout that was passed to bind. When the binding came from inflate,
     * that is the view the inflater built.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach the result. The root therefore gets no layout
     * params from a container, and the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static DialogLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater use parent only to build
        // suitable layout params for the root. Attaching, when asked, is done separately by
        // addView, so bind receives the inflated root and not the parent, which inflate returns
        // when attach is true.
        View root = inflater.inflate(R.layout.dialog_lesson, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twenty ids one after another under rootView. For example, if the first five views
     * are present but lessonExp is absent, id is set to R.id.lessonExp, the check fails, the break
     * skips the constructor call, and the exception names that resource. When several views are
     * missing, the order of the lookups decides which one is reported.
     */
    @NonNull
    public static DialogLessonBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.lessonContent;
            LinearLayout lessonContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonContent == null) {
                break missingId;
            }

            id = R.id.lessonContinue;
            LinearLayout lessonContinue = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonContinue == null) {
                break missingId;
            }

            id = R.id.lessonContinueLayout;
            LinearLayout lessonContinueLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonContinueLayout == null) {
                break missingId;
            }

            id = R.id.lessonCount;
            TextView lessonCount = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonCount == null) {
                break missingId;
            }

            id = R.id.lessonDuration;
            TextView lessonDuration = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonDuration == null) {
                break missingId;
            }

            id = R.id.lessonExp;
            TextView lessonExp = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonExp == null) {
                break missingId;
            }

            id = R.id.lessonImage;
            RoundedImageView lessonImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
            if (lessonImage == null) {
                break missingId;
            }

            id = R.id.lessonReview;
            LinearLayout lessonReview = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonReview == null) {
                break missingId;
            }

            id = R.id.lessonReviewLayout;
            LinearLayout lessonReviewLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonReviewLayout == null) {
                break missingId;
            }

            id = R.id.lessonTextBook;
            LinearLayout lessonTextBook = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonTextBook == null) {
                break missingId;
            }

            id = R.id.lessonTextBookLayout;
            LinearLayout lessonTextBookLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonTextBookLayout == null) {
                break missingId;
            }

            id = R.id.lessonTips;
            TextView lessonTips = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonTips == null) {
                break missingId;
            }

            id = R.id.lessonTitle;
            TextView lessonTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonTitle == null) {
                break missingId;
            }

            id = R.id.lessonUnits;
            TextView lessonUnits = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUnits == null) {
                break missingId;
            }

            id = R.id.lessonUsersBack;
            ImageView lessonUsersBack = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersBack == null) {
                break missingId;
            }

            id = R.id.lessonUsersContent;
            LinearLayout lessonUsersContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersContent == null) {
                break missingId;
            }

            id = R.id.lessonUsersExpRecyclerView;
            RecyclerView lessonUsersExpRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersExpRecyclerView == null) {
                break missingId;
            }

            id = R.id.lessonUsersExpTitle;
            TextView lessonUsersExpTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersExpTitle == null) {
                break missingId;
            }

            id = R.id.lessonUsersLayout;
            RelativeLayout lessonUsersLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersLayout == null) {
                break missingId;
            }

            id = R.id.lessonUsersMessage;
            TextView lessonUsersMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (lessonUsersMessage == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The cast of rootView throws
            // ClassCastException if the root is not a FrameLayout.
            return new DialogLessonBinding((FrameLayout) rootView, lessonContent, lessonContinue, lessonContinueLayout,
                    lessonCount, lessonDuration, lessonExp, lessonImage, lessonReview, lessonReviewLayout,
                    lessonTextBook, lessonTextBookLayout, lessonTips, lessonTitle, lessonUnits, lessonUsersBack,
                    lessonUsersContent, lessonUsersExpRecyclerView, lessonUsersExpTitle, lessonUsersLayout,
                    lessonUsersMessage);
        }
        // Runs only after a break. It turns the numeric id into its resource name, in the
        // package:type/entry form, so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
