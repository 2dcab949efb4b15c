/*
 * Holds references to the f_discover2 layout, whose root is a SwipeRefreshLayout. Its children
 * include a NestedScrollView, two RecyclerViews, a featured stack view and a network error view.
 * inflate builds the tree, and bind fills eighteen fields: seventeen from child lookups by ID and
 * one, refreshLayout, from the root itself. bind checks the children in field order and either
 * returns a binding with every field set or throws, naming the first child it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.discover2.view.Discover2FeaturedStackView;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.SCTextView;
import com.cylazo.view.ShineLayout;

import app.util2.ViewBindings;

public final class Discover2Binding implements ViewBinding {
    /**
     * The private root and the public refreshLayout are the same object, so getRoot and
     * refreshLayout give the same view.
     */
    private final SwipeRefreshLayout rootView;

    public final TextView allCoursesView;

    public final RecyclerView columnRecyclerView;

    public final NestedScrollView contentLayout;

    public final TextView featuredSloganView;

    public final Discover2FeaturedStackView featuredStackView;

    public final TextView featuredTitleView;

    public final ImageView latestMoreView;

    public final RecyclerView latestRecyclerView;

    public final LinearLayout latestTitleLayout;

    public final TextView latestTitleView;

    /**
     * The field name follows the resource ID netWorkErrorView. bind looks the view up by that ID
     * in the layout, not by this field name.
     */
    public final NetworkErrorView netWorkErrorView;

    public final FrameLayout oldDiscoverEntryLayout;

    public final SCTextView oldDiscoverEntryTextView;

    public final LinearLayout pageLayout;

    /**
     * Not a separate child: bind assigns the root view itself to this field.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final ShineLayout shineLayout;

    public final LinearLayout shortcutLayout;

    public final TextView titleView;

    /**
     * Parameters mirror the fields one to one and in the same order. Several share a type,
     * TextView in particular, so a swapped argument in bind would compile but bind the wrong
     * views.
     */
    private Discover2Binding(SwipeRefreshLayout rootView, TextView allCoursesView,
            RecyclerView columnRecyclerView, NestedScrollView contentLayout,
            TextView featuredSloganView, Discover2FeaturedStackView featuredStackView,
            TextView featuredTitleView, ImageView latestMoreView, RecyclerView latestRecyclerView,
            LinearLayout latestTitleLayout, TextView latestTitleView,
            NetworkErrorView netWorkErrorView, FrameLayout oldDiscoverEntryLayout,
            SCTextView oldDiscoverEntryTextView, LinearLayout pageLayout,
            SwipeRefreshLayout refreshLayout, ShineLayout shineLayout,
            LinearLayout shortcutLayout, TextView titleView) {
        this.rootView = rootView;
        this.allCoursesView = allCoursesView;
        this.columnRecyclerView = columnRecyclerView;
        this.contentLayout = contentLayout;
        this.featuredSloganView = featuredSloganView;
        this.featuredStackView = featuredStackView;
        this.featuredTitleView = featuredTitleView;
        this.latestMoreView = latestMoreView;
        this.latestRecyclerView = latestRecyclerView;
        this.latestTitleLayout = latestTitleLayout;
        this.latestTitleView = latestTitleView;
        this.netWorkErrorView = netWorkErrorView;
        this.oldDiscoverEntryLayout = oldDiscoverEntryLayout;
        this.oldDiscoverEntryTextView = oldDiscoverEntryTextView;
        this.pageLayout = pageLayout;
        this.refreshLayout = refreshLayout;
        this.shineLayout = shineLayout;
        this.shortcutLayout = shortcutLayout;
        this.titleView = titleView;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static Discover2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Discover2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the parent, if any, only supplies layout params. addView runs only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.f_discover2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Discover2Binding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Seventeen lookups follow in field order, each setting id before its search so that a
        // break reports the right name. For example, with columnRecyclerView and titleView both
        // missing, columnRecyclerView is reported.
        missingId: {
            id = R.id.allCoursesView;
            TextView allCoursesView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (allCoursesView == null) {
                break missingId;
            }

            id = R.id.columnRecyclerView;
            RecyclerView columnRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (columnRecyclerView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            NestedScrollView contentLayout = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.featuredSloganView;
            TextView featuredSloganView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (featuredSloganView == null) {
                break missingId;
            }

            id = R.id.featuredStackView;
            // Cast to the custom Discover2FeaturedStackView; a view of another class with this ID
            // would throw ClassCastException rather than the missing-view error.
            Discover2FeaturedStackView featuredStackView = (Discover2FeaturedStackView) ViewBindings
                    .findChildViewById(id, rootView);
            if (featuredStackView == null) {
                break missingId;
            }

            id = R.id.featuredTitleView;
            TextView featuredTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (featuredTitleView == null) {
                break missingId;
            }

            id = R.id.latestMoreView;
            ImageView latestMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (latestMoreView == null) {
                break missingId;
            }

            id = R.id.latestRecyclerView;
            RecyclerView latestRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (latestRecyclerView == null) {
                break missingId;
            }

            id = R.id.latestTitleLayout;
            LinearLayout latestTitleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (latestTitleLayout == null) {
                break missingId;
            }

            id = R.id.latestTitleView;
            TextView latestTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (latestTitleView == null) {
                break missingId;
            }

            id = R.id.netWorkErrorView;
            NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
            if (netWorkErrorView == null) {
                break missingId;
            }

            id = R.id.oldDiscoverEntryLayout;
            FrameLayout oldDiscoverEntryLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (oldDiscoverEntryLayout == null) {
                break missingId;
            }

            id = R.id.oldDiscoverEntryTextView;
            SCTextView oldDiscoverEntryTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (oldDiscoverEntryTextView == null) {
                break missingId;
            }

            id = R.id.pageLayout;
            LinearLayout pageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (pageLayout == null) {
                break missingId;
            }

            // Taken from the root with no lookup or null check, so this field can never be the one
            // reported missing. id still holds pageLayout's ID here, but the next lookup
            // overwrites it before any break. A root of the wrong type throws ClassCastException
            // at this step, after the first fourteen lookups have passed.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.shineLayout;
            ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
            if (shineLayout == null) {
                break missingId;
            }

            id = R.id.shortcutLayout;
            LinearLayout shortcutLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (shortcutLayout == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to SwipeRefreshLayout twice, once for rootView and once for
            // refreshLayout, so both fields refer to the same instance.
            return new Discover2Binding((SwipeRefreshLayout) rootView, allCoursesView,
                    columnRecyclerView, contentLayout, featuredSloganView, featuredStackView,
                    featuredTitleView, latestMoreView, latestRecyclerView, latestTitleLayout,
                    latestTitleView, netWorkErrorView, oldDiscoverEntryLayout, oldDiscoverEntryTextView,
                    pageLayout, refreshLayout, shineLayout, shortcutLayout, titleView);
        }
        // Only a failed child lookup reaches here, since a wrong root type has already thrown at
        // the earlier cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
