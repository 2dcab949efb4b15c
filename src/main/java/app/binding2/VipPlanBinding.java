/*
 * Binds the activity_vip_plan screen: a RelativeLayout root with back and up images, a
 * NestedScrollView, price and code text views, remaining-time rows, a ViewPager alongside an
 * IndicatorView, three RecyclerViews and several titled sections. inflate inflates the layout and
 * passes it to bind. bind resolves every child by id in the alphabetical order of the field names,
 * casts each to its declared widget type, and builds the binding only if none is missing. On the
 * first missing id it stops and throws a NullPointerException naming that id's resource, so later
 * children are not checked. The binding only keeps final references; it loads no data and attaches
 * no listeners.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.IndicatorView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class VipPlanBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed RelativeLayout because bind casts the view it receives to
     * that type.
     */
    private final RelativeLayout rootView;

    public final ImageView backView;

    public final LinearLayout bottomLayout;

    /**
     * buyNowView, priceView and the vipPlanPrice1View, vipPlanPriceOldView and vipPlanUnit1View
     * views are all plain TextViews, so bind fixes only their ids and class, not their text.
     */
    public final TextView buyNowView;

    /**
     * codeView and codeValueView are looked up under separate ids; codeValueView is checked first
     * because lookups follow field-name order, and that order decides which one is reported when
     * both are missing.
     */
    public final TextView codeValueView;

    public final TextView codeView;

    public final TextView priceView;

    public final NestedScrollView scrollView;

    /**
     * The indicator and the pager are separate references; this binding does not connect them, so
     * any pairing between studentIndicatorViewPager and studentViewPager is up to the code that
     * uses the binding.
     */
    public final IndicatorView studentIndicatorViewPager;

    public final ViewPager studentViewPager;

    /**
     * The three time-left text views and the two vipTimeLeft layouts are independent fields, and
     * bind requires all five ids to resolve.
     */
    public final TextView timeLeftBottomView;

    public final TextView timeLeftLabel;

    public final TextView timeLeftView;

    public final LinearLayout topHeadBg;

    public final ImageView upImage;

    /**
     * The three RecyclerViews (actions, class and equity) are returned with no adapter or layout
     * manager set here; bind only locates them.
     */
    public final RecyclerView vipPlanActionsRecyclerView;

    public final ImageView vipPlanBgView;

    public final RelativeLayout vipPlanClassLayout;

    public final RecyclerView vipPlanClassRecyclerView;

    public final TextView vipPlanClassTitle;

    /**
     * vipPlanCode1View is a TextView separate from codeView and codeValueView, and all three must
     * resolve.
     */
    public final TextView vipPlanCode1View;

    public final RelativeLayout vipPlanEquityLayout;

    public final RecyclerView vipPlanEquityRecyclerView;

    public final TextView vipPlanEquityTitle;

    public final TextView vipPlanJoinView;

    public final TextView vipPlanPrice1View;

    public final TextView vipPlanPriceOldView;

    /**
     * vipPlanRuleView is a LinearLayout despite its View suffix, and bind casts it to that type.
     */
    public final LinearLayout vipPlanRuleView;

    public final TextView vipPlanSubTitleView;

    public final TextView vipPlanTitleView;

    public final TextView vipPlanUnit1View;

    public final LinearLayout vipTimeLeftBottomLayout;

    public final LinearLayout vipTimeLeftLayout;

    /**
     * The constructor is private, so a binding can only come from bind, which has checked every
     * field for null before calling it.
     */
    private VipPlanBinding(RelativeLayout rootView, ImageView backView, LinearLayout bottomLayout,
            TextView buyNowView, TextView codeValueView, TextView codeView, TextView priceView,
            NestedScrollView scrollView, IndicatorView studentIndicatorViewPager,
            ViewPager studentViewPager, TextView timeLeftBottomView, TextView timeLeftLabel,
            TextView timeLeftView, LinearLayout topHeadBg, ImageView upImage,
            RecyclerView vipPlanActionsRecyclerView, ImageView vipPlanBgView,
            RelativeLayout vipPlanClassLayout, RecyclerView vipPlanClassRecyclerView,
            TextView vipPlanClassTitle, TextView vipPlanCode1View, RelativeLayout vipPlanEquityLayout,
            RecyclerView vipPlanEquityRecyclerView, TextView vipPlanEquityTitle,
            TextView vipPlanJoinView, TextView vipPlanPrice1View, TextView vipPlanPriceOldView,
            LinearLayout vipPlanRuleView, TextView vipPlanSubTitleView, TextView vipPlanTitleView,
            TextView vipPlanUnit1View, LinearLayout vipTimeLeftBottomLayout,
            LinearLayout vipTimeLeftLayout) {
        this.rootView = rootView;
        this.backView = backView;
        this.bottomLayout = bottomLayout;
        this.buyNowView = buyNowView;
        this.codeValueView = codeValueView;
        this.codeView = codeView;
        this.priceView = priceView;
        this.scrollView = scrollView;
        this.studentIndicatorViewPager = studentIndicatorViewPager;
        this.studentViewPager = studentViewPager;
        this.timeLeftBottomView = timeLeftBottomView;
        this.timeLeftLabel = timeLeftLabel;
        this.timeLeftView = timeLeftView;
        this.topHeadBg = topHeadBg;
        this.upImage = upImage;
        this.vipPlanActionsRecyclerView = vipPlanActionsRecyclerView;
        this.vipPlanBgView = vipPlanBgView;
        this.vipPlanClassLayout = vipPlanClassLayout;
        this.vipPlanClassRecyclerView = vipPlanClassRecyclerView;
        this.vipPlanClassTitle = vipPlanClassTitle;
        this.vipPlanCode1View = vipPlanCode1View;
        this.vipPlanEquityLayout = vipPlanEquityLayout;
        this.vipPlanEquityRecyclerView = vipPlanEquityRecyclerView;
        this.vipPlanEquityTitle = vipPlanEquityTitle;
        this.vipPlanJoinView = vipPlanJoinView;
        this.vipPlanPrice1View = vipPlanPrice1View;
        this.vipPlanPriceOldView = vipPlanPriceOldView;
        this.vipPlanRuleView = vipPlanRuleView;
        this.vipPlanSubTitleView = vipPlanSubTitleView;
        this.vipPlanTitleView = vipPlanTitleView;
        this.vipPlanUnit1View = vipPlanUnit1View;
        this.vipTimeLeftBottomLayout = vipTimeLeftBottomLayout;
        this.vipTimeLeftLayout = vipTimeLeftLayout;
    }

    /**
     * Each step assigns id before its lookup, so when a lookup returns null the break leaves id
     * set to the missing one for the message below.
     */
    public static VipPlanBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.backView;
            // A view found under an id but of another class makes the cast throw
            // ClassCastException here, not the missing-view exception.
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.buyNowView;
            TextView buyNowView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (buyNowView == null) {
                break missingId;
            }

            id = R.id.codeValueView;
            TextView codeValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (codeValueView == null) {
                break missingId;
            }

            id = R.id.codeView;
            TextView codeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Worked case: if the layout lacked scrollView, the six lookups before it succeed and
            // id equals R.id.scrollView at the break. The thrown message then ends with that id's
            // resource name, and the lookups from studentIndicatorViewPager on never run.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.studentIndicatorViewPager;
            // IndicatorView comes from an external library, so this cast depends on the layout
            // declaring that class, or a subclass, for this id.
            IndicatorView studentIndicatorViewPager = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
            if (studentIndicatorViewPager == null) {
                break missingId;
            }

            id = R.id.studentViewPager;
            ViewPager studentViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
            if (studentViewPager == null) {
                break missingId;
            }

            id = R.id.timeLeftBottomView;
            TextView timeLeftBottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftBottomView == null) {
                break missingId;
            }

            id = R.id.timeLeftLabel;
            TextView timeLeftLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftLabel == null) {
                break missingId;
            }

            id = R.id.timeLeftView;
            TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftView == null) {
                break missingId;
            }

            id = R.id.topHeadBg;
            LinearLayout topHeadBg = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (topHeadBg == null) {
                break missingId;
            }

            id = R.id.upImage;
            ImageView upImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (upImage == null) {
                break missingId;
            }

            id = R.id.vipPlanActionsRecyclerView;
            RecyclerView vipPlanActionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanActionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.vipPlanBgView;
            ImageView vipPlanBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanBgView == null) {
                break missingId;
            }

            id = R.id.vipPlanClassLayout;
            RelativeLayout vipPlanClassLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanClassLayout == null) {
                break missingId;
            }

            id = R.id.vipPlanClassRecyclerView;
            RecyclerView vipPlanClassRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanClassRecyclerView == null) {
                break missingId;
            }

            id = R.id.vipPlanClassTitle;
            TextView vipPlanClassTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanClassTitle == null) {
                break missingId;
            }

            id = R.id.vipPlanCode1View;
            TextView vipPlanCode1View = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanCode1View == null) {
                break missingId;
            }

            id = R.id.vipPlanEquityLayout;
            RelativeLayout vipPlanEquityLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanEquityLayout == null) {
                break missingId;
            }

            id = R.id.vipPlanEquityRecyclerView;
            RecyclerView vipPlanEquityRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanEquityRecyclerView == null) {
                break missingId;
            }

            id = R.id.vipPlanEquityTitle;
            TextView vipPlanEquityTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanEquityTitle == null) {
                break missingId;
            }

            id = R.id.vipPlanJoinView;
            TextView vipPlanJoinView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanJoinView == null) {
                break missingId;
            }

            id = R.id.vipPlanPrice1View;
            TextView vipPlanPrice1View = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanPrice1View == null) {
                break missingId;
            }

            id = R.id.vipPlanPriceOldView;
            TextView vipPlanPriceOldView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanPriceOldView == null) {
                break missingId;
            }

            id = R.id.vipPlanRuleView;
            LinearLayout vipPlanRuleView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanRuleView == null) {
                break missingId;
            }

            id = R.id.vipPlanSubTitleView;
            TextView vipPlanSubTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanSubTitleView == null) {
                break missingId;
            }

            id = R.id.vipPlanTitleView;
            TextView vipPlanTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanTitleView == null) {
                break missingId;
            }

            id = R.id.vipPlanUnit1View;
            TextView vipPlanUnit1View = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (vipPlanUnit1View == null) {
                break missingId;
            }

            id = R.id.vipTimeLeftBottomLayout;
            LinearLayout vipTimeLeftBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipTimeLeftBottomLayout == null) {
                break missingId;
            }

            id = R.id.vipTimeLeftLayout;
            LinearLayout vipTimeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipTimeLeftLayout == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout comes last, so a wrong root type is only
            // detected after all child lookups have passed.
            return new VipPlanBinding((RelativeLayout) rootView, backView, bottomLayout, buyNowView,
                    codeValueView, codeView, priceView, scrollView, studentIndicatorViewPager,
                    studentViewPager, timeLeftBottomView, timeLeftLabel, timeLeftView, topHeadBg,
                    upImage, vipPlanActionsRecyclerView, vipPlanBgView, vipPlanClassLayout,
                    vipPlanClassRecyclerView, vipPlanClassTitle, vipPlanCode1View, vipPlanEquityLayout,
                    vipPlanEquityRecyclerView, vipPlanEquityTitle, vipPlanJoinView, vipPlanPrice1View,
                    vipPlanPriceOldView, vipPlanRuleView, vipPlanSubTitleView, vipPlanTitleView,
                    vipPlanUnit1View, vipTimeLeftBottomLayout, vipTimeLeftLayout);
        }

        // getResourceName is called only on the failure path, so a successful bind does no
        // resource name lookups.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static VipPlanBinding inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent and does not attach, so the root gets no
        // layout parameters from a container.
        return inflate(inflater, null, false);
    }

    public static VipPlanBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and calling addView separately keeps the returned view
        // as the layout's own root; passing true would make inflate return the parent instead,
        // which would break the root cast in bind.
        View root = inflater.inflate(R.layout.activity_vip_plan, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
