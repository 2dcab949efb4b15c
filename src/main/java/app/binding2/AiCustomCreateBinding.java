/*
 * Binds the activity_ai_custom_create layout. inflate builds the view tree and passes its root to
 * bind. bind looks up eleven child ids in a fixed order, wraps the top bar in its own
 * TopBarDarkBinding, and stores every view it finds in final fields that callers read directly. If
 * any lookup comes back null, bind stops and throws a NullPointerException naming that id, so an
 * instance never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;

public final class AiCustomCreateBinding implements ViewBinding {
  /**
   * Root of the bound tree, which is the view bind received cast to LinearLayout; a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is set once by the private constructor from a lookup in bind,
   * so it is non-null whenever an instance exists.
   */
  @NonNull
  public final BtnView aiCustomStartView;

  @NonNull
  public final LinearLayout aiCustomView;

  @NonNull
  public final SCTextView aiGenderTextView;

  @NonNull
  public final LinearLayout aiGenderView;

  @NonNull
  public final EditText aiRoleView;

  @NonNull
  public final SCTextView freeNumView;

  @NonNull
  public final LinearLayout randomView;

  @NonNull
  public final EditText roleView;

  @NonNull
  public final EditText sceneView;

  /**
   * This is a nested binding built from the top bar view rather than a raw view, so the bar's own
   * children are reached through it.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final RelativeLayout updateChaoView;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private AiCustomCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BtnView aiCustomStartView, @NonNull LinearLayout aiCustomView,
      @NonNull SCTextView aiGenderTextView, @NonNull LinearLayout aiGenderView,
      @NonNull EditText aiRoleView, @NonNull SCTextView freeNumView,
      @NonNull LinearLayout randomView, @NonNull EditText roleView, @NonNull EditText sceneView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull RelativeLayout updateChaoView) {
    this.rootView = rootView;
    this.aiCustomStartView = aiCustomStartView;
    this.aiCustomView = aiCustomView;
    this.aiGenderTextView = aiGenderTextView;
    this.aiGenderView = aiGenderView;
    this.aiRoleView = aiRoleView;
    this.freeNumView = freeNumView;
    this.randomView = randomView;
    this.roleView = roleView;
    this.sceneView = sceneView;
    this.topBarLayout = topBarLayout;
    this.updateChaoView = updateChaoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCustomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCustomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root; with true the inflater
    // would return parent, and bind would search and cast the wrong view. If attachToParent is
    // true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_custom_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCustomCreateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the failing id. For example, if
    // aiRoleView is absent, the first four lookups pass, id is R.id.aiRoleView, and the later ids
    // are never tried.
    int id;
    // The labeled block works like a goto: any break skips construction and falls through to the
    // throw. The label and the later String share the name missingId, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.aiCustomStartView;
      // The cast requires the layout to declare this id as a BtnView; a view of another class
      // throws ClassCastException instead of the missing-view error.
      BtnView aiCustomStartView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (aiCustomStartView == null) {
        break missingId;
      }

      id = R.id.aiCustomView;
      LinearLayout aiCustomView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiCustomView == null) {
        break missingId;
      }

      id = R.id.aiGenderTextView;
      SCTextView aiGenderTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiGenderTextView == null) {
        break missingId;
      }

      id = R.id.aiGenderView;
      LinearLayout aiGenderView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiGenderView == null) {
        break missingId;
      }

      id = R.id.aiRoleView;
      EditText aiRoleView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (aiRoleView == null) {
        break missingId;
      }

      id = R.id.freeNumView;
      SCTextView freeNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (freeNumView == null) {
        break missingId;
      }

      id = R.id.randomView;
      LinearLayout randomView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (randomView == null) {
        break missingId;
      }

      id = R.id.roleView;
      EditText roleView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (roleView == null) {
        break missingId;
      }

      id = R.id.sceneView;
      EditText sceneView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (sceneView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View because it is handed to TopBarDarkBinding.bind rather than stored
      // directly.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before updateChaoView is checked, so an exception thrown by the nested bind surfaces
      // ahead of a missing updateChaoView.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.updateChaoView;
      RelativeLayout updateChaoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (updateChaoView == null) {
        break missingId;
      }

      return new AiCustomCreateBinding((LinearLayout) rootView, aiCustomStartView, aiCustomView,
          aiGenderTextView, aiGenderView, aiRoleView, freeNumView, randomView, roleView, sceneView,
          binding_topBarLayout, updateChaoView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
