/*
 * Wires the views of the activity_guide_study_remind layout into one object of typed, final
 * fields, so callers do not have to look each view up themselves. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up fifteen child views by id in a fixed order,
 * wraps the top bar through TopBarDarkBinding.bind, and throws a NullPointerException naming the
 * first id that yields null. An instance can only come from bind, because the constructor is
 * private.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GuideStudyRemindBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout monkeyBoxLayout;

    public final LinearLayout monkeyLayout;

    public final TextView monkeyMessageContent;

    public final ImageView monkeyPlan;

    public final TextView ok;

    public final RecyclerView recyclerView;

    public final LinearLayout remindContentLayout;

    public final LinearLayout remindLayout;

    public final TextView remindMe;

    public final RelativeLayout remindMeLayout;

    public final TextView repeat;

    public final RelativeLayout repeatLayout;

    public final RelativeLayout studyRemindersLayout;

    public final SwitchButton switchButton;

    /**
     * Holds a nested binding rather than a raw view, so the top bar's own children are reached
     * through it; the view it wraps was found under the id topBarLayout.
     */
    public final TopBarDarkBinding topBarLayout;

    /**
     * Only stores the references it is given; every view passed in has already passed its null
     * check in bind.
     */
    private GuideStudyRemindBinding(RelativeLayout rootView,
            RelativeLayout monkeyBoxLayout, LinearLayout monkeyLayout,
            TextView monkeyMessageContent, ImageView monkeyPlan,
            TextView ok, RecyclerView recyclerView,
            LinearLayout remindContentLayout, LinearLayout remindLayout,
            TextView remindMe, RelativeLayout remindMeLayout,
            TextView repeat, RelativeLayout repeatLayout,
            RelativeLayout studyRemindersLayout, SwitchButton switchButton,
            TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.monkeyBoxLayout = monkeyBoxLayout;
        this.monkeyLayout = monkeyLayout;
        this.monkeyMessageContent = monkeyMessageContent;
        this.monkeyPlan = monkeyPlan;
        this.ok = ok;
        this.recyclerView = recyclerView;
        this.remindContentLayout = remindContentLayout;
        this.remindLayout = remindLayout;
        this.remindMe = remindMe;
        this.remindMeLayout = remindMeLayout;
        this.repeat = repeat;
        this.repeatLayout = repeatLayout;
        this.studyRemindersLayout = studyRemindersLayout;
        this.switchButton = switchButton;
        this.topBarLayout = topBarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container to build layout params for the
     * root from.
     */
    public static GuideStudyRemindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GuideStudyRemindBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root
        // rather than parent; a non-null parent still supplies the layout params, and attaching is
        // then done by hand below.
        View root = inflater.inflate(R.layout.activity_guide_study_remind, parent, false);
        // Precondition: when attachToParent is true, parent must not be null, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The caller must pass the root of this layout, because each child is looked up beneath it and
     * the root is later cast to RelativeLayout.
     */
    public static GuideStudyRemindBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.monkeyBoxLayout;
            RelativeLayout monkeyBoxLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (monkeyBoxLayout == null) {
                break missingId;
            }

            id = R.id.monkeyLayout;
            LinearLayout monkeyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (monkeyLayout == null) {
                break missingId;
            }

            id = R.id.monkeyMessageContent;
            TextView monkeyMessageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (monkeyMessageContent == null) {
                break missingId;
            }

            id = R.id.monkeyPlan;
            ImageView monkeyPlan = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (monkeyPlan == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (ok == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.remindContentLayout;
            LinearLayout remindContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (remindContentLayout == null) {
                break missingId;
            }

            id = R.id.remindLayout;
            LinearLayout remindLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (remindLayout == null) {
                break missingId;
            }

            id = R.id.remindMe;
            TextView remindMe = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (remindMe == null) {
                break missingId;
            }

            id = R.id.remindMeLayout;
            RelativeLayout remindMeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (remindMeLayout == null) {
                break missingId;
            }

            id = R.id.repeat;
            TextView repeat = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (repeat == null) {
                break missingId;
            }

            id = R.id.repeatLayout;
            RelativeLayout repeatLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (repeatLayout == null) {
                break missingId;
            }

            id = R.id.studyRemindersLayout;
            RelativeLayout studyRemindersLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (studyRemindersLayout == null) {
                break missingId;
            }

            id = R.id.switchButton;
            SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (switchButton == null) {
                break missingId;
            }

            // The top bar is looked up as a plain View and then handed to TopBarDarkBinding.bind,
            // which binds the views inside it.
            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            // Reached only when all fifteen lookups succeed; the cast of rootView throws
            // ClassCastException if the root is not a RelativeLayout.
            return new GuideStudyRemindBinding((RelativeLayout) rootView, monkeyBoxLayout,
                    monkeyLayout, monkeyMessageContent, monkeyPlan, ok, recyclerView,
                    remindContentLayout, remindLayout, remindMe, remindMeLayout, repeat,
                    repeatLayout, studyRemindersLayout, switchButton, binding_topBarLayout);
        }
        // Reached only by a break, so id holds the first failed lookup and later ids are never
        // tried; for example, if monkeyPlan is absent, the three earlier checks pass, id is left
        // at R.id.monkeyPlan, and its resource name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
