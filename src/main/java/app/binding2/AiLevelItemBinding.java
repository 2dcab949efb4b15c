/*
 * Wraps the inflated adapter_ai_level layout, a FrameLayout root holding one SCTextView, so
 * callers reach that text view through a field instead of a lookup. The inflate overloads inflate
 * the layout and hand it to bind, which finds the child by id and throws at once if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AiLevelItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final SCTextView aiLevelTextView;

    private AiLevelItemBinding(FrameLayout rootView, SCTextView aiLevelTextView) {
        this.rootView = rootView;
        this.aiLevelTextView = aiLevelTextView;
    }

    public static AiLevelItemBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the single throw below, with id
        // still holding the id that was missing.
        missingId: {
            id = R.id.aiLevelTextView;
            SCTextView aiLevelTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLevelTextView == null) {
                break missingId;
            }

            return new AiLevelItemBinding((FrameLayout) rootView, aiLevelTextView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static AiLevelItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AiLevelItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_ai_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
