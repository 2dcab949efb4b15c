/*
 * Gives typed access to the views of the activity_card_list layout. bind checks twelve required
 * children in a fixed order and throws on the first one it cannot find; the constructor stores
 * them. The included top bar is wrapped in its own nested TopbarClearBinding. arrowView is the
 * exception to the pattern: the constructor looks it up itself, bind never checks it, and it may
 * be null. Both inflate overloads end in bind, and bind can also wrap a view that was inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class ActivityCardListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  /** The filter button's arrow, turned while the filter is open. */
  public final ImageView arrowView;

  public final ImageView cardListBgView;

  public final TextView cardNameView;

  public final TextView currentNumView;

  public final FrameLayout headLayout;

  public final SwipeRefreshLayout listRefreshLayout;

  public final RecyclerView recyclerView;

  public final SeekBar seekBar;

  public final ImageView seekBarTagView;

  public final LinearLayout selectLayout;

  public final TextView selectView;

  /**
   * Holds the nested binding for the included top bar, not the bar view itself;
   * topBarLayout.getRoot() gives that view.
   */
  public final TopbarClearBinding topBarLayout;

  public final TextView totalNumView;

  private ActivityCardListBinding(RelativeLayout rootView, ImageView cardListBgView,
      TextView cardNameView, TextView currentNumView, FrameLayout headLayout,
      SwipeRefreshLayout listRefreshLayout, RecyclerView recyclerView, SeekBar seekBar,
      ImageView seekBarTagView, LinearLayout selectLayout, TextView selectView,
      TopbarClearBinding topBarLayout, TextView totalNumView) {
    this.rootView = rootView;
    // Looked up here with no null check, so arrowView stays null when the layout has no view with
    // this id, and bind never reports its absence. Because the lookup's result type is taken from
    // this ImageView field, a view of another type under this id would throw ClassCastException at
    // this assignment.
    this.arrowView = ViewBindings.findChildViewById(R.id.arrowView, rootView);
    this.cardListBgView = cardListBgView;
    this.cardNameView = cardNameView;
    this.currentNumView = currentNumView;
    this.headLayout = headLayout;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.seekBar = seekBar;
    this.seekBarTagView = seekBarTagView;
    this.selectLayout = selectLayout;
    this.selectView = selectView;
    this.topBarLayout = topBarLayout;
    this.totalNumView = totalNumView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCardListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCardListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params; the addView below
    // attaches the root, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCardListBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call, while id still
    // holds the id that failed; if seekBar is missing, id equals R.id.seekBar when the message is
    // built below.
    missingId: {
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

      id = R.id.currentNumView;
      TextView currentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentNumView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      FrameLayout headLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      SwipeRefreshLayout listRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.selectLayout;
      LinearLayout selectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.selectView;
      TextView selectView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Looked up as a plain View because the nested binding, not this class, knows the included
      // layout's type.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested bind runs before totalNumView is looked up, so any exception it throws surfaces
      // first; a missing totalNumView is reported only after the top bar binds.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      id = R.id.totalNumView;
      TextView totalNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (totalNumView == null) {
        break missingId;
      }

      // Casting here requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityCardListBinding((RelativeLayout) rootView, cardListBgView, cardNameView,
          currentNumView, headLayout, listRefreshLayout, recyclerView, seekBar, seekBarTagView,
          selectLayout, selectView, binding_topBarLayout, totalNumView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
