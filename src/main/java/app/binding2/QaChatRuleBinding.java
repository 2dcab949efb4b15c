/*
 * Binds the four views of the activity_qa_chat_rule layout, a back image, a background image, a
 * title and content text, under a FrameLayout root. inflate always routes through bind, which
 * throws a NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class QaChatRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView qaChatRuleBgView;

  @NonNull
  public final TextView qaChatRuleContentView;

  @NonNull
  public final TextView qaChatRuleTitleView;

  /**
   * Private so that an instance always holds four found, non-null views.
   */
  private QaChatRuleBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView qaChatRuleBgView, @NonNull TextView qaChatRuleContentView,
      @NonNull TextView qaChatRuleTitleView) {
    this.rootView = rootView;
    this.back = back;
    this.qaChatRuleBgView = qaChatRuleBgView;
    this.qaChatRuleContentView = qaChatRuleContentView;
    this.qaChatRuleTitleView = qaChatRuleTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaChatRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, is returned; attaching
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_chat_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaChatRuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.qaChatRuleBgView;
      ImageView qaChatRuleBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatRuleBgView == null) {
        break missingId;
      }

      id = R.id.qaChatRuleContentView;
      TextView qaChatRuleContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatRuleContentView == null) {
        break missingId;
      }

      id = R.id.qaChatRuleTitleView;
      TextView qaChatRuleTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatRuleTitleView == null) {
        break missingId;
      }

      return new QaChatRuleBinding((FrameLayout) rootView, back, qaChatRuleBgView,
          qaChatRuleContentView, qaChatRuleTitleView);
    }
    // getResourceName turns the numeric id into a readable name for the message, for example when
    // qaChatRuleBgView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
