/*
 * Binds the check-in calendar screen's views so callers reach them as fields instead of looking
 * them up by id. inflate builds the layout, optionally adds it to a parent, and then hands the
 * root to bind. bind looks up every required child in a fixed order and stops at the first one
 * that is missing. The toolbar is an included layout, so it becomes a TopBarDarkBinding rather
 * than a plain view. Only bind calls the private constructor, so a binding exists only when every
 * lookup succeeded.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'activity_check_in_calendar'.
 */
public final class ActivityCheckInCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it was given to LinearLayout, so a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarMonthGridView;

  @NonNull
  public final TextView checkThisDay;

  /**
   * day1 to day7 are seven separate TextViews, each bound from the id of the same name.
   */
  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final TextView dayTitle;

  @NonNull
  public final FrameLayout flDaysDate;

  @NonNull
  public final LinearLayout groupMonth;

  @NonNull
  public final TextView minHigh;

  @NonNull
  public final TextView minLow;

  @NonNull
  public final LinearLayout minLowLayout;

  @NonNull
  public final TextView monthDate;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final ImageView nextMonth;

  @NonNull
  public final ImageView previousMonth;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, not a view: the included layout's children are reached through it.
   */
  @NonNull
  public final TopBarDarkBinding toolbar;

  /**
   * Every argument has already been checked for null by bind, so all fields are non-null.
   */
  private ActivityCheckInCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView calendarMonthGridView, @NonNull TextView checkThisDay, @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7, @NonNull TextView dayTitle, @NonNull FrameLayout flDaysDate, @NonNull LinearLayout groupMonth, @NonNull TextView minHigh, @NonNull TextView minLow, @NonNull LinearLayout minLowLayout, @NonNull TextView monthDate, @NonNull TextView monthTitle, @NonNull ImageView nextMonth, @NonNull ImageView previousMonth, @NonNull RecyclerView recyclerView, @NonNull TopBarDarkBinding toolbar) {
    this.rootView = rootView;
    this.calendarMonthGridView = calendarMonthGridView;
    this.checkThisDay = checkThisDay;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.dayTitle = dayTitle;
    this.flDaysDate = flDaysDate;
    this.groupMonth = groupMonth;
    this.minHigh = minHigh;
    this.minLow = minLow;
    this.minLowLayout = minLowLayout;
    this.monthDate = monthDate;
    this.monthTitle = monthTitle;
    this.nextMonth = nextMonth;
    this.previousMonth = previousMonth;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is used only for layout params.
    // When attachToParent is true, the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_in_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInCalendarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // Any of the 21 lookups that finds nothing breaks out of this labelled block to the throw
    // below. Reaching the return means all of them succeeded.
    missingId: {
      id = R.id.calendarMonthGridView;
      // The cast expects the type the layout declares. A view of another type under this id throws
      // ClassCastException, not the missing-view error.
      RecyclerView calendarMonthGridView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (calendarMonthGridView == null) {
        break missingId;
      }

      id = R.id.checkThisDay;
      TextView checkThisDay = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkThisDay == null) {
        break missingId;
      }

      id = R.id.day1;
      TextView day1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.dayTitle;
      TextView dayTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.flDaysDate;
      FrameLayout flDaysDate = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (flDaysDate == null) {
        break missingId;
      }

      id = R.id.groupMonth;
      LinearLayout groupMonth = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (groupMonth == null) {
        break missingId;
      }

      id = R.id.minHigh;
      TextView minHigh = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (minHigh == null) {
        break missingId;
      }

      id = R.id.minLow;
      TextView minLow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (minLow == null) {
        break missingId;
      }

      id = R.id.minLowLayout;
      LinearLayout minLowLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (minLowLayout == null) {
        break missingId;
      }

      id = R.id.monthDate;
      TextView monthDate = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (monthDate == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonth = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.previousMonth;
      ImageView previousMonth = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (previousMonth == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its children are resolved by
      // TopBarDarkBinding.bind, not here.
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(id, rootView);
      if (toolbarView == null) {
        break missingId;
      }
      TopBarDarkBinding toolbar = TopBarDarkBinding.bind(toolbarView);

      // The views are passed in the same order as the constructor's parameters. Swapping two of
      // the same type would bind the wrong view without any error.
      return new ActivityCheckInCalendarBinding((LinearLayout) rootView, calendarMonthGridView, checkThisDay, day1, day2, day3, day4, day5, day6, day7, dayTitle, flDaysDate, groupMonth, minHigh, minLow, minLowLayout, monthDate, monthTitle, nextMonth, previousMonth, recyclerView, toolbar);
    }
    // id still holds the id whose lookup failed. For example, a missing day3 is reported under its
    // resource name, which getResourceName gives in package:id/day3 form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
