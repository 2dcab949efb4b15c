/*
 * Wraps the activity_ai_essay_input layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind resolves each required child by id in a fixed order and wraps the included top bar
 * in its own TopBarDarkBinding. Only after all of that does it call the private constructor. A
 * missing child stops binding with a NullPointerException naming the absent id, so a half-filled
 * instance is never returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AiEssayInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText aiEssayEditText;

  @NonNull
  public final SCTextView aiEssayNumText;

  @NonNull
  public final BtnView aiEssaySubmitView;

  @NonNull
  public final FrameLayout aiInputBtnLayout;

  @NonNull
  public final TextView aiInputClearView;

  @NonNull
  public final TextView aiInputOkView;

  @NonNull
  public final ImageView aiInputRecordView;

  @NonNull
  public final LinearLayout aiInputRecordingView;

  @NonNull
  public final SCTextView freeNumView;

  /**
   * A nested binding rather than a view: the included top bar's root is bound separately, so its
   * own children are reached through this object.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final RelativeLayout updateChaoView;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it receives has
   * already passed a null check.
   */
  private AiEssayInputBinding(@NonNull FrameLayout rootView, @NonNull EditText aiEssayEditText,
      @NonNull SCTextView aiEssayNumText, @NonNull BtnView aiEssaySubmitView,
      @NonNull FrameLayout aiInputBtnLayout, @NonNull TextView aiInputClearView,
      @NonNull TextView aiInputOkView, @NonNull ImageView aiInputRecordView,
      @NonNull LinearLayout aiInputRecordingView, @NonNull SCTextView freeNumView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull RelativeLayout updateChaoView) {
    this.rootView = rootView;
    this.aiEssayEditText = aiEssayEditText;
    this.aiEssayNumText = aiEssayNumText;
    this.aiEssaySubmitView = aiEssaySubmitView;
    this.aiInputBtnLayout = aiInputBtnLayout;
    this.aiInputClearView = aiInputClearView;
    this.aiInputOkView = aiInputOkView;
    this.aiInputRecordView = aiInputRecordView;
    this.aiInputRecordingView = aiInputRecordingView;
    this.freeNumView = freeNumView;
    this.topBarLayout = topBarLayout;
    this.updateChaoView = updateChaoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is returned
   * detached.
   */
  @NonNull
  public static AiEssayInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEssayInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater can still use parent for layout params
    // while the explicit addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_essay_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEssayInputBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any null lookup breaks out to the single error path after this block with id still set.
    // Reaching the return means all eleven children were found.
    missingId: {
      id = R.id.aiEssayEditText;
      // Each cast assumes the view under this id has the declared type. A view of another type
      // throws ClassCastException here instead of failing the null check.
      EditText aiEssayEditText = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayEditText == null) {
        break missingId;
      }

      id = R.id.aiEssayNumText;
      SCTextView aiEssayNumText = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssayNumText == null) {
        break missingId;
      }

      id = R.id.aiEssaySubmitView;
      BtnView aiEssaySubmitView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (aiEssaySubmitView == null) {
        break missingId;
      }

      id = R.id.aiInputBtnLayout;
      FrameLayout aiInputBtnLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiInputBtnLayout == null) {
        break missingId;
      }

      id = R.id.aiInputClearView;
      TextView aiInputClearView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputClearView == null) {
        break missingId;
      }

      id = R.id.aiInputOkView;
      TextView aiInputOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputOkView == null) {
        break missingId;
      }

      id = R.id.aiInputRecordView;
      ImageView aiInputRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiInputRecordView == null) {
        break missingId;
      }

      id = R.id.aiInputRecordingView;
      LinearLayout aiInputRecordingView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiInputRecordingView == null) {
        break missingId;
      }

      id = R.id.freeNumView;
      SCTextView freeNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (freeNumView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Taken as a plain View because it is the root of an included layout; the next lines turn it
      // into a TopBarDarkBinding.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.updateChaoView;
      RelativeLayout updateChaoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (updateChaoView == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. The field order here must match the constructor's
      // parameter order, since several of them share a type.
      return new AiEssayInputBinding((FrameLayout) rootView, aiEssayEditText, aiEssayNumText,
          aiEssaySubmitView, aiInputBtnLayout, aiInputClearView, aiInputOkView, aiInputRecordView,
          aiInputRecordingView, freeNumView, binding_topBarLayout, updateChaoView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // Lookups run in field order, so only the first missing id is reported. For example, with
    // aiEssayNumText absent, id still holds R.id.aiEssayNumText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
