/*
 * Connects the activity_vip_action layout to typed fields. inflate creates the view tree and hands
 * its root to bind, which looks up thirty-three children by id and passes them, with the root cast
 * to RelativeLayout, to the private constructor. One child, topBarLayout, is wrapped in its own
 * TopbarClearBinding instead of being stored as a view. Lookups run sorted by id name and stop at
 * the first null, so a layout missing several views reports only the earliest of them in that
 * order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class VipActionBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so the layout's top element must be a RelativeLayout or bind fails
     * on its final cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView achievedLabel;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout alphaView;

    @NonNull
    public final TextView backHome;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView bottomMessage;

    @NonNull
    public final TextView bottomPrice;

    @NonNull
    public final TextView bottomPriceMessage;

    @NonNull
    public final TextView bottomPriceOriginalMessage;

    @NonNull
    public final TextView boxTitle;

    @NonNull
    public final TextView buyNowView;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView headerDesc;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final LinearLayout helpLayout;

    @NonNull
    public final TextView joinedDesc;

    @NonNull
    public final LinearLayout joinedLayout;

    @NonNull
    public final TextView mainMessage;

    @NonNull
    public final TextView mainPrice;

    @NonNull
    public final TextView mainTagView;

    @NonNull
    public final TextView mainUnit;

    @NonNull
    public final TextView ruleDesc;

    @NonNull
    public final TextView ruleDescDetail;

    @NonNull
    public final LinearLayout ruleDescLayout;

    @NonNull
    public final LinearLayout ruleViewLayout;

    @NonNull
    public final TextView ruleViewValue;

    /**
     * Declared as the androidx NestedScrollView; a plain ScrollView with this id in the layout
     * would make the cast in bind throw ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final RelativeLayout timeLeftLayout;

    @NonNull
    public final TextView timeLeftView;

    /**
     * Holds a binding for the included top bar rather than a view, so the top bar's children are
     * reached through this object and not through fields of this class.
     */
    @NonNull
    public final TopbarClearBinding topBarLayout;

    @NonNull
    public final RelativeLayout vipMainItem;

    /**
     * Parameters are taken positionally in the order of the id names, and long runs of them are
     * TextViews. Passing two of those in swapped positions compiles and binds each field to the
     * other's view, so any added parameter must keep bind's argument list in the same order.
     */
    private VipActionBinding(@NonNull RelativeLayout rootView, @NonNull TextView achievedLabel,
            @NonNull LinearLayout actionLayout, @NonNull LinearLayout alphaView,
            @NonNull TextView backHome, @NonNull ImageView bottomImage,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomMessage,
            @NonNull TextView bottomPrice, @NonNull TextView bottomPriceMessage,
            @NonNull TextView bottomPriceOriginalMessage, @NonNull TextView boxTitle,
            @NonNull TextView buyNowView, @NonNull ImageView headImage,
            @NonNull TextView headerDesc, @NonNull TextView headerTitle,
            @NonNull LinearLayout helpLayout, @NonNull TextView joinedDesc,
            @NonNull LinearLayout joinedLayout, @NonNull TextView mainMessage,
            @NonNull TextView mainPrice, @NonNull TextView mainTagView,
            @NonNull TextView mainUnit, @NonNull TextView ruleDesc,
            @NonNull TextView ruleDescDetail, @NonNull LinearLayout ruleDescLayout,
            @NonNull LinearLayout ruleViewLayout, @NonNull TextView ruleViewValue,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout successLayout,
            @NonNull RelativeLayout timeLeftLayout, @NonNull TextView timeLeftView,
            @NonNull TopbarClearBinding topBarLayout, @NonNull RelativeLayout vipMainItem) {
        // Every field is final and set once here, so an instance always refers to the same views;
        // a re-inflated layout needs a new object from bind.
        this.rootView = rootView;
        this.achievedLabel = achievedLabel;
        this.actionLayout = actionLayout;
        this.alphaView = alphaView;
        this.backHome = backHome;
        this.bottomImage = bottomImage;
        this.bottomLayout = bottomLayout;
        this.bottomMessage = bottomMessage;
        this.bottomPrice = bottomPrice;
        this.bottomPriceMessage = bottomPriceMessage;
        this.bottomPriceOriginalMessage = bottomPriceOriginalMessage;
        this.boxTitle = boxTitle;
        this.buyNowView = buyNowView;
        this.headImage = headImage;
        this.headerDesc = headerDesc;
        this.headerTitle = headerTitle;
        this.helpLayout = helpLayout;
        this.joinedDesc = joinedDesc;
        this.joinedLayout = joinedLayout;
        this.mainMessage = mainMessage;
        this.mainPrice = mainPrice;
        this.mainTagView = mainTagView;
        this.mainUnit = mainUnit;
        this.ruleDesc = ruleDesc;
        this.ruleDescDetail = ruleDescDetail;
        this.ruleDescLayout = ruleDescLayout;
        this.ruleViewLayout = ruleViewLayout;
        this.ruleViewValue = ruleViewValue;
        this.scrollView = scrollView;
        this.successLayout = successLayout;
        this.timeLeftLayout = timeLeftLayout;
        this.timeLeftView = timeLeftView;
        this.topBarLayout = topBarLayout;
        this.vipMainItem = vipMainItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type itself, which narrows the View return type of
        // ViewBinding, so callers get the root without a cast.
        return rootView;
    }

    @NonNull
    public static VipActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root receives no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns this layout's root, which bind
        // casts to RelativeLayout. With attachToRoot true it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_vip_action, parent, false);
        if (attachToParent) {
            // Manual attach after inflation; parent must be non-null here when attachToParent is
            // true, or addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipActionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The first lookup; from here on, id always holds the id of the most recent lookup,
            // which is what the code after the labelled block reports.
            id = R.id.achievedLabel;
            TextView achievedLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (achievedLabel == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.alphaView;
            LinearLayout alphaView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (alphaView == null) {
                break missingId;
            }

            id = R.id.backHome;
            TextView backHome = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (backHome == null) {
                break missingId;
            }

            id = R.id.bottomImage;
            ImageView bottomImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            // Cast to RelativeLayout, so the view with this id must be one; a null result breaks
            // out instead of reaching the cast's check.
            RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomMessage;
            TextView bottomMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomMessage == null) {
                break missingId;
            }

            id = R.id.bottomPrice;
            TextView bottomPrice = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomPrice == null) {
                break missingId;
            }

            id = R.id.bottomPriceMessage;
            TextView bottomPriceMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomPriceMessage == null) {
                break missingId;
            }

            // Placed after bottomPriceMessage because "Message" sorts before "Original". This
            // order decides which of several absent views is named.
            id = R.id.bottomPriceOriginalMessage;
            TextView bottomPriceOriginalMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomPriceOriginalMessage == null) {
                break missingId;
            }

            id = R.id.boxTitle;
            TextView boxTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (boxTitle == null) {
                break missingId;
            }

            id = R.id.buyNowView;
            TextView buyNowView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (buyNowView == null) {
                break missingId;
            }

            // headImage is looked up before headerDesc and headerTitle because the sort is by
            // character code and uppercase "I" comes before lowercase "e".
            id = R.id.headImage;
            ImageView headImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.headerDesc;
            TextView headerDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (headerDesc == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.helpLayout;
            LinearLayout helpLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (helpLayout == null) {
                break missingId;
            }

            id = R.id.joinedDesc;
            TextView joinedDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (joinedDesc == null) {
                break missingId;
            }

            id = R.id.joinedLayout;
            LinearLayout joinedLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (joinedLayout == null) {
                break missingId;
            }

            id = R.id.mainMessage;
            TextView mainMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (mainMessage == null) {
                break missingId;
            }

            id = R.id.mainPrice;
            TextView mainPrice = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (mainPrice == null) {
                break missingId;
            }

            id = R.id.mainTagView;
            TextView mainTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (mainTagView == null) {
                break missingId;
            }

            id = R.id.mainUnit;
            TextView mainUnit = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (mainUnit == null) {
                break missingId;
            }

            id = R.id.ruleDesc;
            TextView ruleDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (ruleDesc == null) {
                break missingId;
            }

            id = R.id.ruleDescDetail;
            TextView ruleDescDetail = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (ruleDescDetail == null) {
                break missingId;
            }

            id = R.id.ruleDescLayout;
            LinearLayout ruleDescLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (ruleDescLayout == null) {
                break missingId;
            }

            id = R.id.ruleViewLayout;
            LinearLayout ruleViewLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (ruleViewLayout == null) {
                break missingId;
            }

            id = R.id.ruleViewValue;
            TextView ruleViewValue = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (ruleViewValue == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // The scroll container is looked up like any other child. Its own descendants, such as
            // the views above, were already found by searching from rootView.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.successLayout;
            LinearLayout successLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (successLayout == null) {
                break missingId;
            }

            id = R.id.timeLeftLayout;
            // Cast to RelativeLayout, unlike the LinearLayout casts around it, so the layout must
            // use that exact container class for this id.
            RelativeLayout timeLeftLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftLayout == null) {
                break missingId;
            }

            id = R.id.timeLeftView;
            TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            // Kept as a plain View because only the nested binding is stored; no cast is needed
            // for this lookup.
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Wraps the included view in its own binding. Any failure inside
            // TopbarClearBinding.bind surfaces here, before vipMainItem is even checked.
            TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

            // If this last view is absent, the top bar binding built just above is discarded and
            // the exception names R.id.vipMainItem.
            id = R.id.vipMainItem;
            RelativeLayout vipMainItem = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipMainItem == null) {
                break missingId;
            }

            // Arguments must line up one for one with the constructor's parameters. The root cast
            // here throws ClassCastException if the layout's top element is not a RelativeLayout,
            // even though all thirty-three children were found.
            return new VipActionBinding((RelativeLayout) rootView, achievedLabel, actionLayout,
                    alphaView, backHome, bottomImage, bottomLayout, bottomMessage, bottomPrice,
                    bottomPriceMessage, bottomPriceOriginalMessage, boxTitle, buyNowView, headImage,
                    headerDesc, headerTitle, helpLayout, joinedDesc, joinedLayout, mainMessage,
                    mainPrice, mainTagView, mainUnit, ruleDesc, ruleDescDetail, ruleDescLayout,
                    ruleViewLayout, ruleViewValue, scrollView, successLayout, timeLeftLayout,
                    timeLeftView, binding_topBarLayout, vipMainItem);
        }
        // Turns the numeric id into its resource name, for example "com.cylazo:id/backHome",
        // so the message names the view. The NullPointerException type signals a required view
        // that is absent, not a null argument.
        String missingId = rootView.getResources().getResourceName(id);
        // Only one id is reported per call, even when several views are absent; after the named
        // view is added, the next call to bind reports the next absent one in id order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
