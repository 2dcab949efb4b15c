/*
 * Binds the views of the activity_action_plan layout to typed final fields, so callers reach each
 * child directly instead of searching the view tree. Both inflate overloads end in bind, and bind
 * can also be called on a root that was inflated elsewhere. bind looks up each required child by
 * id in a fixed order and wraps the included top bar in its own TopBarDarkBinding. Only when every
 * lookup succeeds does it build the instance; the first missing child stops the lookups and raises
 * an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RunningTextView;
import app.util2.ViewBindings;

public final class ActivityActionPlanBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final TextView checkInCoin;

  @NonNull
  public final TextView checkThisDay;

  @NonNull
  public final RunningTextView coinView;

  @NonNull
  public final RelativeLayout gainsCheckIn;

  @NonNull
  public final RelativeLayout gainsStudy30;

  @NonNull
  public final TextView historyClockMessage;

  @NonNull
  public final LinearLayout historyList;

  @NonNull
  public final ImageView historyTagView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView study30Coin;

  @NonNull
  public final TextView study30Message;

  /**
   * A nested binding rather than a view: bind passes the included top bar's view to
   * TopBarDarkBinding.bind, and callers reach the top bar's children through this object.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final LinearLayout weekLayout;

  @NonNull
  public final TextView weekMessage;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor itself checks nothing.
   */
  private ActivityActionPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityIcon,
      @NonNull TextView activityLabel, @NonNull LinearLayout activityLayout,
      @NonNull TextView checkInCoin, @NonNull TextView checkThisDay,
      @NonNull RunningTextView coinView, @NonNull RelativeLayout gainsCheckIn,
      @NonNull RelativeLayout gainsStudy30, @NonNull TextView historyClockMessage,
      @NonNull LinearLayout historyList, @NonNull ImageView historyTagView,
      @NonNull RecyclerView recyclerView, @NonNull TextView study30Coin,
      @NonNull TextView study30Message, @NonNull TopBarDarkBinding topBarLayout,
      @NonNull LinearLayout weekLayout, @NonNull TextView weekMessage) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.activityLabel = activityLabel;
    this.activityLayout = activityLayout;
    this.checkInCoin = checkInCoin;
    this.checkThisDay = checkThisDay;
    this.coinView = coinView;
    this.gainsCheckIn = gainsCheckIn;
    this.gainsStudy30 = gainsStudy30;
    this.historyClockMessage = historyClockMessage;
    this.historyList = historyList;
    this.historyTagView = historyTagView;
    this.recyclerView = recyclerView;
    this.study30Coin = study30Coin;
    this.study30Message = study30Message;
    this.topBarLayout = topBarLayout;
    this.weekLayout = weekLayout;
    this.weekMessage = weekMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that parent only supplies layout params; attaching is done by hand
    // below, so bind gets the layout root itself and not the parent that LayoutInflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.activity_action_plan, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionPlanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it, while success returns
    // from inside, so the code after the block runs only for a missing view.
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported; a view of the wrong type under this id fails the cast with
      // ClassCastException instead.
      id = R.id.activityIcon;
      ImageView activityIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activityLabel;
      TextView activityLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activityLayout;
      LinearLayout activityLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.checkInCoin;
      TextView checkInCoin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkInCoin == null) {
        break missingId;
      }

      id = R.id.checkThisDay;
      TextView checkThisDay = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkThisDay == null) {
        break missingId;
      }

      id = R.id.coinView;
      RunningTextView coinView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.gainsCheckIn;
      RelativeLayout gainsCheckIn = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (gainsCheckIn == null) {
        break missingId;
      }

      id = R.id.gainsStudy30;
      RelativeLayout gainsStudy30 = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (gainsStudy30 == null) {
        break missingId;
      }

      id = R.id.historyClockMessage;
      TextView historyClockMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (historyClockMessage == null) {
        break missingId;
      }

      id = R.id.historyList;
      LinearLayout historyList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.historyTagView;
      ImageView historyTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (historyTagView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.study30Coin;
      TextView study30Coin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (study30Coin == null) {
        break missingId;
      }

      id = R.id.study30Message;
      TextView study30Message = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (study30Message == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Built before the last two lookups, so this nested binding is created even when weekLayout
      // or weekMessage is then missing and bind throws.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.weekLayout;
      LinearLayout weekLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekMessage;
      TextView weekMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (weekMessage == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a root of the wrong type.
      return new ActivityActionPlanBinding((LinearLayout) rootView, activityIcon, activityLabel,
          activityLayout, checkInCoin, checkThisDay, coinView, gainsCheckIn, gainsStudy30,
          historyClockMessage, historyList, historyTagView, recyclerView, study30Coin,
          study30Message, binding_topBarLayout, weekLayout, weekMessage);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name, so a
    // missing weekMessage yields a message ending in id/weekMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
