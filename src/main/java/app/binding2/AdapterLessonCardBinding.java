/*
 * Holds the fourteen required children of an inflated LinearLayout: text views, icons, a lock
 * image and message, a percent group with a SeekBar, and two custom views, LessonIconView and
 * LessonLabelView. inflate builds the tree, bind resolves every child by id in a fixed order, and
 * the private constructor stores them, so once a binding exists none of its fields is null. The
 * first child bind cannot find aborts the whole binding with a NullPointerException carrying that
 * child's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import com.cylazo.course.view.LessonLabelView;
import app.util2.ViewBindings;

public final class AdapterLessonCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView continueView;

  @NonNull
  public final ImageView expIcon;

  @NonNull
  public final TextView expView;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final TextView lockMessageView;

  @NonNull
  public final ImageView lockView;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final SeekBar percentSeekBar;

  @NonNull
  public final TextView percentView;

  @NonNull
  public final LessonLabelView studyTypeView;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so only bind can create an instance, and only after all fourteen lookups succeed; the
   * argument order matches both the field order and the lookup order in bind.
   */
  private AdapterLessonCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView continueView,
      @NonNull ImageView expIcon, @NonNull TextView expView,
      @NonNull LessonIconView iconView, @NonNull TextView lockMessageView,
      @NonNull ImageView lockView, @NonNull LinearLayout percentLayout,
      @NonNull SeekBar percentSeekBar, @NonNull TextView percentView,
      @NonNull LessonLabelView studyTypeView, @NonNull ImageView timeIcon,
      @NonNull TextView timeView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueView = continueView;
    this.expIcon = expIcon;
    this.expView = expView;
    this.iconView = iconView;
    this.lockMessageView = lockMessageView;
    this.lockView = lockView;
    this.percentLayout = percentLayout;
    this.percentSeekBar = percentSeekBar;
    this.percentView = percentView;
    this.studyTypeView = studyTypeView;
    this.timeIcon = timeIcon;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLessonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root get no container LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLessonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself rather than the parent. The
    // separate attach step keeps that return value while still honouring attachToParent, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lesson_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLessonCardBinding bind(@NonNull View rootView) {
    // id is shared across all fourteen steps and always holds the id most recently tried, which is
    // exactly the one that failed when control leaves the block.
    int id;
    missingId: {
      // Lookups run in field-name order; when several children are missing, only the first in this
      // order is reported, so fixing one may surface the next.
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueView;
      ImageView continueView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.expIcon;
      ImageView expIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (expIcon == null) {
        break missingId;
      }

      id = R.id.expView;
      TextView expView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expView == null) {
        break missingId;
      }

      id = R.id.iconView;
      // A view with this id but another class fails here with ClassCastException rather than the
      // missing-view error.
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lockMessageView;
      TextView lockMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lockMessageView == null) {
        break missingId;
      }

      id = R.id.lockView;
      ImageView lockView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.percentLayout;
      LinearLayout percentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.percentSeekBar;
      SeekBar percentSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (percentSeekBar == null) {
        break missingId;
      }

      id = R.id.percentView;
      TextView percentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.studyTypeView;
      // The same cast rule applies to LessonLabelView: a type mismatch gives ClassCastException,
      // while absence gives the missing-id NullPointerException.
      LessonLabelView studyTypeView = (LessonLabelView) ViewBindings.findChildViewById(id, rootView);
      if (studyTypeView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the root is cast to LinearLayout, so a root
      // of another class fails here.
      return new AdapterLessonCardBinding((LinearLayout) rootView, contentView, continueView,
          expIcon, expView, iconView, lockMessageView, lockView, percentLayout, percentSeekBar,
          percentView, studyTypeView, timeIcon, timeView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name string; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
