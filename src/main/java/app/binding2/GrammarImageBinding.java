/*
 * Binds the grammar_image layout, a LinearLayout root with a single RoundedImageView, so the image
 * can be reached as a field. inflate creates the tree, and bind finds the one required id or
 * throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class GrammarImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView grammarImage;

    private GrammarImageBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView grammarImage) {
        this.rootView = rootView;
        this.grammarImage = grammarImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrammarImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrammarImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root suitable layout params;
        // addView below attaches it only on request.
        View root = inflater.inflate(R.layout.grammar_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrammarImageBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block. The lookup result is checked
        // directly and the error path sits inline.
        int id = R.id.grammarImage;
        RoundedImageView grammarImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
        if (grammarImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting rootView requires the layout root to be a LinearLayout.
        return new GrammarImageBinding((LinearLayout) rootView, grammarImage);
    }
}
