/*
 * Gives typed fields for the views of the activity_card_list_limited layout, so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout detached and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every child is present. The included top bar is wrapped through TopbarClearBinding.bind, so that
 * binding's own children are checked too. The first missing view ends in a NullPointerException
 * that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CardListLimitedBinding implements ViewBinding {
    /**
     * bind casts the view it receives to RelativeLayout only after every child lookup has
     * succeeded, so a root of another type passes the lookups and then fails with
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    public final LinearLayout cardEmptyView;

    public final ImageView cardListBgView;

    public final TextView cardNameView;

    public final FrameLayout headLayout;

    public final SCTextView labelView;

    public final SwipeRefreshLayout listRefreshLayout;

    public final RecyclerView recyclerView;

    public final SeekBar seekBar;

    public final ImageView seekBarTagView;

    /**
     * A nested binding rather than a plain view, built from the view with id topBarLayout, so
     * callers reach the bar's back, share and title views through it.
     */
    public final TopbarClearBinding topBarLayout;

    private CardListLimitedBinding(RelativeLayout rootView,
            LinearLayout cardEmptyView, ImageView cardListBgView,
            TextView cardNameView, FrameLayout headLayout,
            SCTextView labelView, SwipeRefreshLayout listRefreshLayout,
            RecyclerView recyclerView, SeekBar seekBar,
            ImageView seekBarTagView, TopbarClearBinding topBarLayout) {
        this.rootView = rootView;
        this.cardEmptyView = cardEmptyView;
        this.cardListBgView = cardListBgView;
        this.cardNameView = cardNameView;
        this.headLayout = headLayout;
        this.labelView = labelView;
        this.listRefreshLayout = listRefreshLayout;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.seekBarTagView = seekBarTagView;
        this.topBarLayout = topBarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CardListLimitedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardListLimitedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so inflate returns the layout's
        // own root, which bind needs, rather than the parent; parent is still used to create
        // layout params.
        View root = inflater.inflate(R.layout.activity_card_list_limited, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true, since addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardListLimitedBinding bind(View rootView) {
        // Holds the id currently being looked up; after a break it still names the view that was
        // missing.
        int id;
        // Labeled block with a single failure exit: each null check breaks out, skips the return
        // and falls through to the throw below.
        missingId: {
            id = R.id.cardEmptyView;
            LinearLayout cardEmptyView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (cardEmptyView == null) {
                break missingId;
            }

            id = R.id.cardListBgView;
            ImageView cardListBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (cardListBgView == null) {
                break missingId;
            }

            id = R.id.cardNameView;
            TextView cardNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (cardNameView == null) {
                break missingId;
            }

            id = R.id.headLayout;
            FrameLayout headLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.labelView;
            SCTextView labelView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.listRefreshLayout;
            SwipeRefreshLayout listRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
            if (listRefreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.seekBarTagView;
            ImageView seekBarTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (seekBarTagView == null) {
                break missingId;
            }

            id = R.id.topBarLayout;
            View topBarLayout = ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missingId;
            }
            // Binding the included view runs TopbarClearBinding's own checks. A missing inner view
            // throws from there and names that inner id, not topBarLayout.
            TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

            return new CardListLimitedBinding((RelativeLayout) rootView, cardEmptyView,
                    cardListBgView, cardNameView, headLayout, labelView, listRefreshLayout,
                    recyclerView, seekBar, seekBarTagView, binding_topBarLayout);
        }
        // Reached only through a break. Example: if cardEmptyView through headLayout are found but
        // labelView is null, id equals R.id.labelView here, the message ends with labelView's full
        // resource name, and the later views are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
