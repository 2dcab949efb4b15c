/*
 * Binds the views of the R.layout.dwtk_pinyin layout. inflate builds the view tree and hands its
 * root to bind. bind looks up dwtkHanZi, dwtkLineView and dwtkPinYin by id, in that order, and
 * stores them with the root in a new holder whose fields are final. bind can also be called on a
 * root that is already inflated. The first missing view stops the lookups and raises a
 * NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class DwtkPinyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView dwtkHanZi;

  @NonNull
  public final View dwtkLineView;

  @NonNull
  public final FontTextView dwtkPinYin;

  /**
   * Private, so every instance comes from bind, which passes only views it has found non-null.
   */
  private DwtkPinyinBinding(@NonNull LinearLayout rootView, @NonNull FontTextView dwtkHanZi,
      @NonNull View dwtkLineView, @NonNull FontTextView dwtkPinYin) {
    this.rootView = rootView;
    this.dwtkHanZi = dwtkHanZi;
    this.dwtkLineView = dwtkLineView;
    this.dwtkPinYin = dwtkPinYin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DwtkPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DwtkPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the step below so that bind always gets the inflated root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dwtk_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DwtkPinyinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dwtkHanZi;
      // If the view under this id is not a FontTextView, the cast throws ClassCastException; only
      // a null result leads to the missing-view message.
      FontTextView dwtkHanZi = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dwtkHanZi == null) {
        break missingId;
      }

      id = R.id.dwtkLineView;
      View dwtkLineView = ViewBindings.findChildViewById(id, rootView);
      if (dwtkLineView == null) {
        break missingId;
      }

      id = R.id.dwtkPinYin;
      FontTextView dwtkPinYin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dwtkPinYin == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, the type getRoot returns.
      return new DwtkPinyinBinding((LinearLayout) rootView, dwtkHanZi, dwtkLineView, dwtkPinYin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
