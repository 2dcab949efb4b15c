/*
 * Binds the adapter_knowledge_main layout to four typed fields: an image, two TextViews and a
 * RelativeLayout, all under a LinearLayout root. inflate builds the tree and hands the root to
 * bind. bind looks up the four required IDs in order and throws, naming the ID, on the first one
 * absent. The resulting holder only stores references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class KnowledgeMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView knowlImageView;

  @NonNull
  public final TextView knowlIntroView;

  /**
   * A RelativeLayout inside the hierarchy, separate from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout knowlItemView;

  @NonNull
  public final TextView knowlNameView;

  private KnowledgeMainItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView knowlImageView, @NonNull TextView knowlIntroView,
      @NonNull RelativeLayout knowlItemView, @NonNull TextView knowlNameView) {
    this.rootView = rootView;
    this.knowlImageView = knowlImageView;
    this.knowlIntroView = knowlIntroView;
    this.knowlItemView = knowlItemView;
    this.knowlNameView = knowlNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root itself and bind can
    // search beneath it.
    View root = inflater.inflate(R.layout.adapter_knowledge_main, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeMainItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.knowlImageView;
      ImageView knowlImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (knowlImageView == null) {
        break missingId;
      }

      id = R.id.knowlIntroView;
      TextView knowlIntroView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (knowlIntroView == null) {
        break missingId;
      }

      id = R.id.knowlItemView;
      // This cast fails with ClassCastException if the view under this ID is not a RelativeLayout.
      RelativeLayout knowlItemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (knowlItemView == null) {
        break missingId;
      }

      // Example: with the image, intro and item views found and this one missing, id stays
      // R.id.knowlNameView at the break, and the exception text names it.
      id = R.id.knowlNameView;
      TextView knowlNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (knowlNameView == null) {
        break missingId;
      }

      return new KnowledgeMainItemBinding((LinearLayout) rootView, knowlImageView, knowlIntroView,
          knowlItemView, knowlNameView);
    }
    // Runs only after a break, with id pointing at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
