/*
 * Wraps the layout_lesson_guide_tone3 layout in a typed holder. The inflate overloads build the
 * view tree and pass its root to bind, which looks up four child views by id and checks each
 * before handing them, with the root, to the private constructor. Callers then use the final
 * public fields instead of repeating lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonGuideToneBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final BtnView continueView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private LessonGuideToneBinding2(@NonNull RelativeLayout rootView, @NonNull TextView contentView,
                                   @NonNull BtnView continueView, @NonNull ImageView imageView,
                                   @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.continueView = continueView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Returns the view bind received, so adding or removing it changes the bound tree directly.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonGuideToneBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonGuideToneBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a non-null parent only supplies layout parameters and
        // the returned View is the layout's own root, which bind casts to RelativeLayout.
        View root = inflater.inflate(R.layout.layout_lesson_guide_tone3, parent, false);
        if (attachToParent) {
            // With attachToParent true a parent must be given, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonGuideToneBinding2 bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view not found;
        // later ids are never checked.
        missingId: {
            id = R.id.contentView;
            TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.continueView;
            BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (textView == null) {
                break missingId;
            }

            return new LessonGuideToneBinding2((RelativeLayout) rootView, contentView, continueView,
                    imageView, textView);
        }
        // For example, if continueView is absent, id still holds R.id.continueView and the message
        // ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
