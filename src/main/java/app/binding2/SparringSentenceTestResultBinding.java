/*
 * Binds the activity_sparring_sentence_test_result layout: a FrameLayout root holding a continue
 * TextView, a FallView and a RecyclerView. Inflation goes through bind, which requires all three
 * ids and throws with the name of the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.FallView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SparringSentenceTestResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView continueBtn;

    /**
     * bind casts the lookup result to FallView, so the layout must declare that class or a
     * subclass at this id. Otherwise a ClassCastException replaces the missing-view error.
     */
    @NonNull
    public final FallView fallView;

    @NonNull
    public final RecyclerView sparringSentenceResultRecyclerView;

    private SparringSentenceTestResultBinding(@NonNull FrameLayout rootView,
            @NonNull TextView continueBtn, @NonNull FallView fallView,
            @NonNull RecyclerView sparringSentenceResultRecyclerView) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.fallView = fallView;
        this.sparringSentenceResultRecyclerView = sparringSentenceResultRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SparringSentenceTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is unattached and the caller adds getRoot() where it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SparringSentenceTestResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, which keeps the FrameLayout as the returned view for
        // bind. attachToParent true with no parent fails at addView.
        View root = inflater.inflate(R.layout.activity_sparring_sentence_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SparringSentenceTestResultBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.continueBtn;
            TextView continueBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.fallView;
            FallView fallView = (FallView) ViewBindings.findChildViewById(id, rootView);
            if (fallView == null) {
                break missingId;
            }

            id = R.id.sparringSentenceResultRecyclerView;
            RecyclerView sparringSentenceResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (sparringSentenceResultRecyclerView == null) {
                break missingId;
            }

            return new SparringSentenceTestResultBinding((FrameLayout) rootView, continueBtn,
                    fallView, sparringSentenceResultRecyclerView);
        }
        // Reached only by a break. For example, a layout with continueBtn but without fallView
        // reports a name ending in "id/fallView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
