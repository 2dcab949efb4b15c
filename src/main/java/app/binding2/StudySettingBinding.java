/*
 * Gives typed access to the activity_study_setting layout under a LinearLayout root. The children
 * are three RelativeLayout rows, two SwitchButtons, a plain view next to the ranking switch, a
 * SettingOptionsLayout and an included dark top bar. bind looks up each child in a fixed order and
 * throws with the resource name of the first missing id. The top bar is exposed as a nested
 * TopBarDarkBinding built from the view found under topBarLayout, not as a view, so its own
 * children are reached through that binding. inflate inflates the layout and then calls bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.cylazo.R;
import com.cylazo.main.view.SettingOptionsLayout;
import app.util2.ViewBindings;

public final class StudySettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RelativeLayout fontLayout;

    public final RelativeLayout playMyAudioItemLayout;

    public final SwitchButton playMyAudioSwitchButton;

    public final RelativeLayout rankingLayout;

    public final SwitchButton rankingSwitchButton;

    public final View rankingSwitchButtonView;

    public final SettingOptionsLayout settingOptionsLayout;

    /**
     * Typed as the nested binding for the included top bar, so callers reach the bar's children
     * through it rather than through this class.
     */
    public final TopBarDarkBinding topBarLayout;

    private StudySettingBinding(LinearLayout rootView, RelativeLayout fontLayout,
            RelativeLayout playMyAudioItemLayout, SwitchButton playMyAudioSwitchButton,
            RelativeLayout rankingLayout, SwitchButton rankingSwitchButton,
            View rankingSwitchButtonView, SettingOptionsLayout settingOptionsLayout,
            TopBarDarkBinding topBarLayout) {
        this.rootView = rootView;
        this.fontLayout = fontLayout;
        this.playMyAudioItemLayout = playMyAudioItemLayout;
        this.playMyAudioSwitchButton = playMyAudioSwitchButton;
        this.rankingLayout = rankingLayout;
        this.rankingSwitchButton = rankingSwitchButton;
        this.rankingSwitchButtonView = rankingSwitchButtonView;
        this.settingOptionsLayout = settingOptionsLayout;
        this.topBarLayout = topBarLayout;
    }

    public static StudySettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fontLayout;
            RelativeLayout fontLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (fontLayout == null) {
                break missingId;
            }

            id = R.id.playMyAudioItemLayout;
            RelativeLayout playMyAudioItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (playMyAudioItemLayout == null) {
                break missingId;
            }

            id = R.id.playMyAudioSwitchButton;
            SwitchButton playMyAudioSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (playMyAudioSwitchButton == null) {
                break missingId;
            }

            id = R.id.rankingLayout;
            RelativeLayout rankingLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (rankingLayout == null) {
                break missingId;
            }

            id = R.id.rankingSwitchButton;
            SwitchButton rankingSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (rankingSwitchButton == null) {
                break missingId;
            }

            // rankingSwitchButtonView is taken as a plain View without a cast, unlike the
            // SwitchButton looked up just before it under a different id.
            id = R.id.rankingSwitchButtonView;
            View rankingSwitchButtonView = ViewBindings.findChildViewById(id, rootView);
            if (rankingSwitchButtonView == null) {
                break missingId;
            }

            id = R.id.settingOptionsLayout;
            SettingOptionsLayout settingOptionsLayout = (SettingOptionsLayout) ViewBindings.findChildViewById(id, rootView);
            if (settingOptionsLayout == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // The include is first found as a plain View, so a missing id is reported by this
            // method's message before any nested binding is attempted.
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Runs only after all eight ids above have resolved; whatever TopBarDarkBinding.bind
            // does with the top bar's children happens here, before the outer binding exists.
            TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

            return new StudySettingBinding((LinearLayout) rootView, fontLayout, playMyAudioItemLayout,
                    playMyAudioSwitchButton, rankingLayout, rankingSwitchButton, rankingSwitchButtonView,
                    settingOptionsLayout, binding_topBarLayout);
        }

        // As in the other lookups, id holds the last id assigned before the break, so the message
        // names the first missing child in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static StudySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflated view is passed to bind whether or not it was added to parent, so a failed
        // lookup still leaves an attached view behind when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_study_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
