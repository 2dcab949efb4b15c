/*
 * Gives callers typed fields for the activity_talk_topic_create layout: a title input with its
 * length label, a create button, a switch toggle, two image views and a dark top bar. inflate
 * produces the root and passes it to bind. bind checks seven children in a fixed order, and a
 * missing one ends the method with a NullPointerException naming its id. The top bar is wrapped by
 * TopBarDarkBinding.bind, and the root must be a RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class TalkTopicCreateBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView createRoomBtn;

  @NonNull
  public final ImageView createSwitchTopicView;

  @NonNull
  public final TextView createTitleLengthView;

  @NonNull
  public final EditText createTitleView;

  /**
   * SwitchButton comes from the com.suke.widget library rather than the platform, so the layout
   * must declare that class for this id.
   */
  @NonNull
  public final SwitchButton joinSwitchButton;

  @NonNull
  public final ImageView talkTopicCreateTopBgView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * This constructor is private and called only from bind, once all seven views are known to be
   * non-null.
   */
  private TalkTopicCreateBinding(@NonNull RelativeLayout rootView, @NonNull TextView createRoomBtn,
      @NonNull ImageView createSwitchTopicView, @NonNull TextView createTitleLengthView,
      @NonNull EditText createTitleView, @NonNull SwitchButton joinSwitchButton,
      @NonNull ImageView talkTopicCreateTopBgView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.createRoomBtn = createRoomBtn;
    this.createSwitchTopicView = createSwitchTopicView;
    this.createTitleLengthView = createTitleLengthView;
    this.createTitleView = createTitleView;
    this.joinSwitchButton = joinSwitchButton;
    this.talkTopicCreateTopBgView = talkTopicCreateTopBgView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkTopicCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false uses parent only for layout params, and the addView below
   * does the attaching when requested. Passing attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static TalkTopicCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_topic_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkTopicCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break anywhere in this block skips the return and falls through to the error path with id
    // set to the lookup that failed.
    missingId: {
      id = R.id.createRoomBtn;
      TextView createRoomBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (createRoomBtn == null) {
        break missingId;
      }

      id = R.id.createSwitchTopicView;
      ImageView createSwitchTopicView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (createSwitchTopicView == null) {
        break missingId;
      }

      id = R.id.createTitleLengthView;
      TextView createTitleLengthView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (createTitleLengthView == null) {
        break missingId;
      }

      id = R.id.createTitleView;
      EditText createTitleView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (createTitleView == null) {
        break missingId;
      }

      id = R.id.joinSwitchButton;
      // The cast expects the layout to declare this id as a SwitchButton; any other view type
      // throws ClassCastException instead of the missing-id error.
      SwitchButton joinSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (joinSwitchButton == null) {
        break missingId;
      }

      id = R.id.talkTopicCreateTopBgView;
      ImageView talkTopicCreateTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkTopicCreateTopBgView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // The bar is found as a plain View first, so its absence is reported under topBarLayout's
      // id. The nested bind then resolves the bar's own children.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root is cast only at this point, after every child check has passed, so a
      // non-RelativeLayout root fails here rather than earlier.
      return new TalkTopicCreateBinding((RelativeLayout) rootView, createRoomBtn,
          createSwitchTopicView, createTitleLengthView, createTitleView, joinSwitchButton,
          talkTopicCreateTopBgView, binding_topBarLayout);
    }
    // For example, if createTitleView is absent, the first three lookups succeed and the fourth
    // breaks with id equal to R.id.createTitleView. That resource name is what appears in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
