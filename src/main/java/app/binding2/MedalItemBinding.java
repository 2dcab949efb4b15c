/*
 * Gives typed access to the adapter_medal layout: a LottieAnimationView icon, a name TextView and
 * a SeekBar under a LinearLayout root. The inflate overloads inflate R.layout.adapter_medal and
 * call bind. bind finds the three views in that order, casting each to its declared type, and
 * throws naming the first id it cannot resolve. Otherwise the private constructor stores them in
 * final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_medal'.
 */
@SuppressWarnings("all")
public final class MedalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LottieAnimationView, so bind throws ClassCastException if the view with this id is
     * another kind of view.
     */
    @NonNull
    public final LottieAnimationView medalIcon;

    @NonNull
    public final TextView medalName;

    @NonNull
    public final SeekBar medalSeekBar;

    private MedalItemBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView medalIcon,
            @NonNull TextView medalName, @NonNull SeekBar medalSeekBar) {
        this.rootView = rootView;
        this.medalIcon = medalIcon;
        this.medalName = medalName;
        this.medalSeekBar = medalSeekBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MedalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching is done by addView and
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.adapter_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MedalItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, name, seek bar; a missing medalName leaves id at R.id.medalName, and
        // medalSeekBar is never looked up.
        missingId: {
        id = R.id.medalIcon;
        final LottieAnimationView medalIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
        if ((medalIcon == null)) {
            break missingId;
        }
        id = R.id.medalName;
        final TextView medalName = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((medalName == null)) {
            break missingId;
        }
        id = R.id.medalSeekBar;
        final SeekBar medalSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
        if ((medalSeekBar == null)) {
            break missingId;
        }
        // Reached only with all three views found; the root cast requires a LinearLayout at the
        // top of the layout.
        return new MedalItemBinding((LinearLayout) rootView, medalIcon, medalName, medalSeekBar);
        }
        // Resource name of the first missing id, used so the exception identifies the view by
        // name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
