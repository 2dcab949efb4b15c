/*
 * Binds the views of the activity_textbook layout to typed final fields, following the same
 * pattern as the other binding in this package. inflate inflates the layout and passes its root to
 * bind. bind looks up each required child by id in a fixed order, casts it, and throws a
 * NullPointerException naming the first id it cannot find. Only when all six children are present
 * does it build the binding, with the root cast to RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.course.view.LockBindView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TextbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View alphaView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the course package's LockBindView; a different class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LockBindView visitorBindView;

  private TextbookBinding(@NonNull RelativeLayout rootView, @NonNull View alphaView,
      @NonNull ImageView back, @NonNull TextView levelView,
      @NonNull RecyclerView optionsRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull LockBindView visitorBindView) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.back = back;
    this.levelView = levelView;
    this.optionsRecyclerView = optionsRecyclerView;
    this.recyclerView = recyclerView;
    this.visitorBindView = visitorBindView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the inflated view, not parent, is returned; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, skipping the
    // return.
    missingId: {
      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(id, rootView);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.optionsRecyclerView;
      RecyclerView optionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.visitorBindView;
      LockBindView visitorBindView = (LockBindView) ViewBindings.findChildViewById(id, rootView);
      if (visitorBindView == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new TextbookBinding((RelativeLayout) rootView, alphaView, back, levelView,
          optionsRecyclerView, recyclerView, visitorBindView);
    }
    // Turns the failing id into its resource name, for example package:id/levelView when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
