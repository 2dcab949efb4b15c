/*
 * Binds the activity_message layout: a LinearLayout root holding a sliding tab strip, a ViewPager
 * and an included top bar, the last wrapped in its own TopBarBinding. bind looks the three up by
 * id in that order and either builds the holder or throws naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_message.xml}.
 */
public final class MessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MySlidingTabLayout slidingTabLayout;

    /**
     * A nested binding rather than a view: bind finds the included root by id and hands it to
     * TopBarBinding.bind.
     */
    @NonNull
    public final TopBarBinding topBarLayout;

    @NonNull
    public final ViewPager viewPager;

    private MessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull MySlidingTabLayout slidingTabLayout,
            @NonNull TopBarBinding topBarLayout,
            @NonNull ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.topBarLayout = topBarLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false leaves attaching to the branch below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.slidingTabLayout;
            MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Fetched as plain View since only its presence is checked here; its children are
            // resolved by TopBarBinding.bind.
            View topBarLayoutVw = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayoutVw == null) {
                break missingId;
            }
            // Called before viewPager is looked up, so any exception TopBarBinding.bind throws
            // leaves this method ahead of a missing viewPager.
            TopBarBinding topBarLayout = TopBarBinding.bind(topBarLayoutVw);

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
            if (viewPager == null) {
                break missingId;
            }

            return new MessageBinding(
                    (LinearLayout) rootView,
                    slidingTabLayout,
                    topBarLayout,
                    viewPager
            );
        }
        // Runs only after a break; id then names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
