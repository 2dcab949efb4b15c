/*
 * Builds a typed holder over the layout_lyt layout: a RelativeLayout root plus twelve child views
 * of several custom and framework types. inflate creates the root and hands it to bind. bind finds
 * the twelve children by ID one after another and calls the private constructor only when all of
 * them are present. A failed lookup ends bind with a NullPointerException that names the missing
 * ID, so no binding ever exists with a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.ImagePlayAudioLayout;
import com.cylazo.course.view.RecordingPanel;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.course.view.markdown.SelviVioView;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ImageSubjectBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the exact view given to bind after its cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView image;

    /**
     * Typed only as View, so a view of any class with this ID passes the lookup.
     */
    @NonNull
    public final View imageAlpha;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final ImagePlayAudioLayout imagePlayLayout;

    @NonNull
    public final SubjectPlayAudioLayout play;

    @NonNull
    public final RecordingPanel recordingPanel;

    @NonNull
    public final FontTextView subject;

    @NonNull
    public final LinearLayout subjectLayout;

    @NonNull
    public final RecyclerFlowLayout subjectPinyin;

    @NonNull
    public final FontTextView subjectTranslation;

    @NonNull
    public final TextView title;

    @NonNull
    public final SelviVioView videoView;

    private ImageSubjectBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView image,
        @NonNull View imageAlpha, @NonNull RelativeLayout imageLayout,
        @NonNull ImagePlayAudioLayout imagePlayLayout, @NonNull SubjectPlayAudioLayout play,
        @NonNull RecordingPanel recordingPanel, @NonNull FontTextView subject,
        @NonNull LinearLayout subjectLayout, @NonNull RecyclerFlowLayout subjectPinyin,
        @NonNull FontTextView subjectTranslation, @NonNull TextView title,
        @NonNull SelviVioView videoView) {
        this.rootView = rootView;
        this.image = image;
        this.imageAlpha = imageAlpha;
        this.imageLayout = imageLayout;
        this.imagePlayLayout = imagePlayLayout;
        this.play = play;
        this.recordingPanel = recordingPanel;
        this.subject = subject;
        this.subjectLayout = subjectLayout;
        this.subjectPinyin = subjectPinyin;
        this.subjectTranslation = subjectTranslation;
        this.title = title;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, because there is
        // no container type to build layout params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageSubjectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the binding adds the view rather than the
        // inflater. parent is still given, so the root's layout params match that parent's type.
        View root = inflater.inflate(R.layout.layout_lyt, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageSubjectBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Lookups run in field order, and the first null breaks out with id still set to that
        // lookup's ID. Example: if subject is missing, the six lookups before it pass, id equals
        // R.id.subject, the exception names it, and later views such as title are never looked up.
        missingId: {
            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(id, rootView);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageAlpha;
            View imageAlpha = ViewBindings.findChildViewById(id, rootView);
            if (imageAlpha == null) {
                break missingId;
            }

            id = R.id.imageLayout;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(id, rootView);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.imagePlayLayout;
            ImagePlayAudioLayout imagePlayLayout = ViewBindings.findChildViewById(id, rootView);
            if (imagePlayLayout == null) {
                break missingId;
            }

            id = R.id.play;
            SubjectPlayAudioLayout play = ViewBindings.findChildViewById(id, rootView);
            if (play == null) {
                break missingId;
            }

            id = R.id.recordingPanel;
            RecordingPanel recordingPanel = ViewBindings.findChildViewById(id, rootView);
            if (recordingPanel == null) {
                break missingId;
            }

            id = R.id.subject;
            FontTextView subject = ViewBindings.findChildViewById(id, rootView);
            if (subject == null) {
                break missingId;
            }

            id = R.id.subjectLayout;
            LinearLayout subjectLayout = ViewBindings.findChildViewById(id, rootView);
            if (subjectLayout == null) {
                break missingId;
            }

            id = R.id.subjectPinyin;
            RecyclerFlowLayout subjectPinyin = ViewBindings.findChildViewById(id, rootView);
            if (subjectPinyin == null) {
                break missingId;
            }

            id = R.id.subjectTranslation;
            FontTextView subjectTranslation = ViewBindings.findChildViewById(id, rootView);
            if (subjectTranslation == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.videoView;
            SelviVioView videoView = ViewBindings.findChildViewById(id, rootView);
            if (videoView == null) {
                break missingId;
            }

            // The cast to RelativeLayout is the last step, so a root of another class throws
            // ClassCastException only after all twelve children were found.
            return new ImageSubjectBinding((RelativeLayout) rootView, image, imageAlpha, imageLayout,
                imagePlayLayout, play, recordingPanel, subject, subjectLayout, subjectPinyin,
                subjectTranslation, title, videoView);
        }
        // id is the ID of the failed lookup, and getResourceName maps it to its full resource name
        // for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
