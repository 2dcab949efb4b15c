/*
 * Binds the guide_item_ai_user layout, whose LinearLayout root contains one TextView,
 * guideAiUserContentView. Bind needs only that child and throws naming it when it is absent. The
 * inflate overloads create the layout, optionally add it to a parent, then bind it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class GuideItemAiUserBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView guideAiUserContentView;

    private GuideItemAiUserBinding(LinearLayout rootView, TextView guideAiUserContentView) {
        this.rootView = rootView;
        this.guideAiUserContentView = guideAiUserContentView;
    }

    /**
     * With only one lookup, any failure here always names guideAiUserContentView. A root that is
     * not a LinearLayout throws ClassCastException instead.
     */
    public static GuideItemAiUserBinding bind(View view) {
        int id = R.id.guideAiUserContentView;
        TextView content = (TextView) ViewBindings.findChildViewById(id, view);
        if (content != null) {
            return new GuideItemAiUserBinding((LinearLayout) view, content);
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static GuideItemAiUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only while attach is false, as in the one-argument overload.
     */
    public static GuideItemAiUserBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.guide_item_ai_user, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
