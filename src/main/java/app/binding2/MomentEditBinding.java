/*
 * Binds the activity_moment_edit layout, whose LinearLayout root holds twenty-two required
 * children: eight image views, four text views, three RecyclerViews, three linear layouts, two
 * relative layouts, one EditText and one Lottie animation view. The inflate overloads create the
 * tree and pass it to bind, the only caller of the private constructor. bind resolves the children
 * by id in the order the fields are declared, stops at the first one not found and throws with its
 * resource name, so callers get either every field filled or no binding at all.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MomentEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type instead
   * of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared first, and bind looks fields up in declaration order, so its absence is reported
   * before any other.
   */
  @NonNull
  public final TextView momentCountView;

  @NonNull
  public final RelativeLayout momentEditAudioLayout;

  @NonNull
  public final ImageView momentEditCloseView;

  @NonNull
  public final ImageView momentEditPhotoView;

  @NonNull
  public final ImageView momentEditRecordView;

  @NonNull
  public final RecyclerView momentEditRecyclerView;

  @NonNull
  public final RecyclerView momentEditRelationTagsRecyclerView;

  /**
   * momentEditSelectVideoView and momentEditVideoView are separate ImageViews with separate ids;
   * both must exist in the layout.
   */
  @NonNull
  public final ImageView momentEditSelectVideoView;

  @NonNull
  public final TextView momentEditSubmitView;

  @NonNull
  public final RecyclerView momentEditTagsRecyclerView;

  @NonNull
  public final ImageView momentEditVideoView;

  /**
   * The only field typed as EditText; bind casts to EditText, so an element of another type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final EditText momentEditView;

  @NonNull
  public final ImageView momentEditVisibleIconView;

  /**
   * One of two RelativeLayout children, the other being momentEditAudioLayout; bind casts the
   * found element to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout momentEditVisibleLayout;

  @NonNull
  public final TextView momentEditVisibleTextView;

  @NonNull
  public final LinearLayout momentRecordAudioContentLayout;

  /**
   * Despite the View suffix it is typed LinearLayout, and bind casts the found element
   * accordingly.
   */
  @NonNull
  public final LinearLayout momentRecordAudioContentView;

  @NonNull
  public final ImageView momentRecordAudioDelView;

  @NonNull
  public final LinearLayout momentRecordAudioLayout;

  /**
   * A Lottie animation view, distinct from momentRecordAudioPlayView, which is a plain ImageView
   * with its own id.
   */
  @NonNull
  public final LottieAnimationView momentRecordAudioPlayAnimationView;

  @NonNull
  public final ImageView momentRecordAudioPlayView;

  @NonNull
  public final TextView momentRecordAudioTimeView;

  /**
   * Takes the root and all twenty-two children in field order; only bind calls it, after every
   * lookup has succeeded.
   */
  private MomentEditBinding(@NonNull LinearLayout rootView, @NonNull TextView momentCountView,
      @NonNull RelativeLayout momentEditAudioLayout, @NonNull ImageView momentEditCloseView,
      @NonNull ImageView momentEditPhotoView, @NonNull ImageView momentEditRecordView,
      @NonNull RecyclerView momentEditRecyclerView,
      @NonNull RecyclerView momentEditRelationTagsRecyclerView,
      @NonNull ImageView momentEditSelectVideoView, @NonNull TextView momentEditSubmitView,
      @NonNull RecyclerView momentEditTagsRecyclerView, @NonNull ImageView momentEditVideoView,
      @NonNull EditText momentEditView, @NonNull ImageView momentEditVisibleIconView,
      @NonNull RelativeLayout momentEditVisibleLayout,
      @NonNull TextView momentEditVisibleTextView,
      @NonNull LinearLayout momentRecordAudioContentLayout,
      @NonNull LinearLayout momentRecordAudioContentView,
      @NonNull ImageView momentRecordAudioDelView, @NonNull LinearLayout momentRecordAudioLayout,
      @NonNull LottieAnimationView momentRecordAudioPlayAnimationView,
      @NonNull ImageView momentRecordAudioPlayView,
      @NonNull TextView momentRecordAudioTimeView) {
    this.rootView = rootView;
    this.momentCountView = momentCountView;
    this.momentEditAudioLayout = momentEditAudioLayout;
    this.momentEditCloseView = momentEditCloseView;
    this.momentEditPhotoView = momentEditPhotoView;
    this.momentEditRecordView = momentEditRecordView;
    this.momentEditRecyclerView = momentEditRecyclerView;
    this.momentEditRelationTagsRecyclerView = momentEditRelationTagsRecyclerView;
    this.momentEditSelectVideoView = momentEditSelectVideoView;
    this.momentEditSubmitView = momentEditSubmitView;
    this.momentEditTagsRecyclerView = momentEditTagsRecyclerView;
    this.momentEditVideoView = momentEditVideoView;
    this.momentEditView = momentEditView;
    this.momentEditVisibleIconView = momentEditVisibleIconView;
    this.momentEditVisibleLayout = momentEditVisibleLayout;
    this.momentEditVisibleTextView = momentEditVisibleTextView;
    this.momentRecordAudioContentLayout = momentRecordAudioContentLayout;
    this.momentRecordAudioContentView = momentRecordAudioContentView;
    this.momentRecordAudioDelView = momentRecordAudioDelView;
    this.momentRecordAudioLayout = momentRecordAudioLayout;
    this.momentRecordAudioPlayAnimationView = momentRecordAudioPlayAnimationView;
    this.momentRecordAudioPlayView = momentRecordAudioPlayView;
    this.momentRecordAudioTimeView = momentRecordAudioTimeView;
  }

  /**
   * Returns the same root that inflate created or bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps attaching under the
    // caller's control while still letting the parent shape the root's layout params; when
    // attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block runs twenty-two lookup steps, and a break from any of them skips the remaining
    // steps and the return, landing on the throw after the block. For example, with
    // momentEditSubmitView missing, the first eight views are found, id holds
    // R.id.momentEditSubmitView at the break, and the thirteen views after it are never looked up.
    missingId: {
      id = R.id.momentCountView;
      TextView momentCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentCountView == null) {
        break missingId;
      }

      id = R.id.momentEditAudioLayout;
      // Each lookup result is cast to the field's type before the null check; a null passes the
      // cast, so only a present element of the wrong type throws here.
      RelativeLayout momentEditAudioLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentEditAudioLayout == null) {
        break missingId;
      }

      id = R.id.momentEditCloseView;
      ImageView momentEditCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditCloseView == null) {
        break missingId;
      }

      id = R.id.momentEditPhotoView;
      ImageView momentEditPhotoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditPhotoView == null) {
        break missingId;
      }

      id = R.id.momentEditRecordView;
      ImageView momentEditRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditRecordView == null) {
        break missingId;
      }

      id = R.id.momentEditRecyclerView;
      RecyclerView momentEditRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentEditRelationTagsRecyclerView;
      // This RecyclerView and momentEditTagsRecyclerView are separate required children with their
      // own ids; dropping either from the layout makes bind throw.
      RecyclerView momentEditRelationTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditRelationTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentEditSelectVideoView;
      ImageView momentEditSelectVideoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditSelectVideoView == null) {
        break missingId;
      }

      id = R.id.momentEditSubmitView;
      TextView momentEditSubmitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditSubmitView == null) {
        break missingId;
      }

      id = R.id.momentEditTagsRecyclerView;
      RecyclerView momentEditTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentEditVideoView;
      ImageView momentEditVideoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditVideoView == null) {
        break missingId;
      }

      id = R.id.momentEditView;
      // Nothing about the EditText's content is read here; bind only finds and holds the view.
      EditText momentEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (momentEditView == null) {
        break missingId;
      }

      id = R.id.momentEditVisibleIconView;
      ImageView momentEditVisibleIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditVisibleIconView == null) {
        break missingId;
      }

      id = R.id.momentEditVisibleLayout;
      RelativeLayout momentEditVisibleLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentEditVisibleLayout == null) {
        break missingId;
      }

      id = R.id.momentEditVisibleTextView;
      TextView momentEditVisibleTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentEditVisibleTextView == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioContentLayout;
      LinearLayout momentRecordAudioContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioContentLayout == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioContentView;
      LinearLayout momentRecordAudioContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioContentView == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioDelView;
      ImageView momentRecordAudioDelView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioDelView == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioLayout;
      LinearLayout momentRecordAudioLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioLayout == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioPlayAnimationView;
      LottieAnimationView momentRecordAudioPlayAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioPlayAnimationView == null) {
        break missingId;
      }

      id = R.id.momentRecordAudioPlayView;
      ImageView momentRecordAudioPlayView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioPlayView == null) {
        break missingId;
      }

      // Last lookup; getting past its check means all twenty-two views were found.
      id = R.id.momentRecordAudioTimeView;
      TextView momentRecordAudioTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentRecordAudioTimeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the children are found, so a root of
      // another type throws ClassCastException once every id has resolved.
      return new MomentEditBinding((LinearLayout) rootView, momentCountView, momentEditAudioLayout,
          momentEditCloseView, momentEditPhotoView, momentEditRecordView, momentEditRecyclerView,
          momentEditRelationTagsRecyclerView, momentEditSelectVideoView, momentEditSubmitView,
          momentEditTagsRecyclerView, momentEditVideoView, momentEditView, momentEditVisibleIconView,
          momentEditVisibleLayout, momentEditVisibleTextView, momentRecordAudioContentLayout,
          momentRecordAudioContentView, momentRecordAudioDelView, momentRecordAudioLayout,
          momentRecordAudioPlayAnimationView, momentRecordAudioPlayView, momentRecordAudioTimeView);
    }
    // The label and this local share the name missingId; labels live in their own namespace, so
    // the two do not clash. getResourceName turns the int id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
