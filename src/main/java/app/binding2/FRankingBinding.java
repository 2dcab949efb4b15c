/*
 * Binds the f_ranking layout, a LinearLayout root, to its MySlidingTabLayout tab strip and its
 * ViewPager through typed fields. inflate builds the tree from R.layout.f_ranking and hands it to
 * bind. bind requires both ids and throws naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class FRankingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Cast to the library's MySlidingTabLayout in bind. A different view class under
     * R.id.slidingTabLayout fails with ClassCastException.
     */
    @NonNull
    public final MySlidingTabLayout slidingTabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FRankingBinding(@NonNull LinearLayout rootView, @NonNull MySlidingTabLayout slidingTabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; attaching is left to addView so that bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.f_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * slidingTabLayout is checked first, so if both views are missing the exception names
     * R.id.slidingTabLayout.
     */
    @NonNull
    public static FRankingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.slidingTabLayout;
            MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the top element of the layout to be a LinearLayout.
            return new FRankingBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
