/*
 * Binds the pinyin layout, a LinearLayout holding two FontTextView children, hanzi and pinyin.
 * inflate builds the tree and passes its root to bind, which finds hanzi then pinyin and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView hanzi;

  @NonNull
  public final FontTextView pinyin;

  private PinyinItemBinding2(@NonNull LinearLayout rootView, @NonNull FontTextView hanzi,
      @NonNull FontTextView pinyin) {
    this.rootView = rootView;
    this.hanzi = hanzi;
    this.pinyin = pinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hanzi;
      FontTextView hanzi = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (hanzi == null) {
        break missingId;
      }

      // Reached only when hanzi was found, so a break here reports pinyin.
      id = R.id.pinyin;
      FontTextView pinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PinyinItemBinding2((LinearLayout) rootView, hanzi, pinyin);
    }
    // Only reached after a break; id then holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
