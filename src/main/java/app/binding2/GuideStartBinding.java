/*
 * Inflates or wraps the activity_guide_start layout and exposes eight child views: an image, four
 * text views, a nested layout, a plain View and a BtnView. Both inflate overloads create the tree
 * and pass its root to bind, which finds each id in a fixed order and exits with an error at the
 * first gap. The constructor runs only with all eight views in hand, and the root LinearLayout is
 * what getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import androidx.viewbinding.ViewBinding;

public final class GuideStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView messageCounter;

  @NonNull
  public final LinearLayout msg1Layout;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final View msgLineView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final BtnView studyAction;

  private GuideStartBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull TextView messageCounter, @NonNull LinearLayout msg1Layout,
      @NonNull TextView msgContent, @NonNull View msgLineView, @NonNull TextView numberView,
      @NonNull TextView skipView, @NonNull BtnView studyAction) {
    this.rootView = rootView;
    this.backView = backView;
    this.messageCounter = messageCounter;
    this.msg1Layout = msg1Layout;
    this.msgContent = msgContent;
    this.msgLineView = msgLineView;
    this.numberView = numberView;
    this.skipView = skipView;
    this.studyAction = studyAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflated root, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_guide_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStartBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.messageCounter;
      TextView messageCounter = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageCounter == null) {
        break missingId;
      }

      id = R.id.msg1Layout;
      LinearLayout msg1Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (msg1Layout == null) {
        break missingId;
      }

      id = R.id.msgContent;
      TextView msgContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msgLineView;
      // No cast is applied, so only absence can fail this step; any view class under msgLineView
      // is accepted and kept at the base View type.
      View msgLineView = ViewBindings.findChildViewById(id, rootView);
      if (msgLineView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.studyAction;
      // A view not of type BtnView under studyAction fails this cast with ClassCastException
      // rather than the missing-view message.
      BtnView studyAction = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (studyAction == null) {
        break missingId;
      }

      // Reaching here means all eight lookups returned non-null, which is the only path that
      // constructs a GuideStartBinding.
      return new GuideStartBinding((LinearLayout) rootView, backView, messageCounter, msg1Layout,
          msgContent, msgLineView, numberView, skipView, studyAction);
    }
    // For example, if msgContent is missing, id was last set at the fourth check, so the message
    // names msgContent and the last four ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
