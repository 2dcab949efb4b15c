/*
 * Binds the adapter_study_plan item layout: a select image, an inner layout and a value text under
 * a RelativeLayout root. inflate creates the item and passes it to bind. bind finds the three
 * children by id in order and constructs the binding only if all of them are present. Otherwise it
 * throws with the resource name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class StudyPlanBinding implements ViewBinding {
    /**
     * A RelativeLayout root. bind's cast at construction fails for a layout with another root
     * type.
     */
    private final RelativeLayout rootView;

    public final ImageView selectImage;

    /**
     * An inner LinearLayout found by its own id, separate from the root.
     */
    public final LinearLayout tuijanLayout;

    public final TextView value;

    private StudyPlanBinding(RelativeLayout rootView, ImageView selectImage,
            LinearLayout tuijanLayout, TextView value) {
        this.rootView = rootView;
        this.selectImage = selectImage;
        this.tuijanLayout = tuijanLayout;
        this.value = value;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static StudyPlanBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the item is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    public static StudyPlanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never done by the inflater. A true attachToParent adds the root below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_study_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudyPlanBinding bind(View rootView) {
        // id holds the lookup in progress so the error can name the missing view.
        int id;
        missingId: {
            // Lookups go select image, inner layout, value. The first one not found ends binding.
            id = R.id.selectImage;
            ImageView selectImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (selectImage == null) {
                break missingId;
            }

            id = R.id.tuijanLayout;
            LinearLayout tuijanLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (tuijanLayout == null) {
                break missingId;
            }

            // If only the value text is missing, the first two lookups succeed and the error names
            // R.id.value.
            id = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (value == null) {
                break missingId;
            }

            return new StudyPlanBinding((RelativeLayout) rootView, selectImage, tuijanLayout,
                    value);
        }
        // Only a break reaches here, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
