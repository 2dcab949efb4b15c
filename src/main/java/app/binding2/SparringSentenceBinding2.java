/*
 * Binds the adapter_sparring_sentence layout, whose LinearLayout root holds a flow layout, a play
 * view, a select image and a text view. inflate creates the tree and hands it to bind. bind looks
 * the four children up in field order and calls the private constructor only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class SparringSentenceBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout sparringSentenceFlowLayout;

  @NonNull
  public final PlayViewItem sparringSentencePlayView;

  @NonNull
  public final ImageView sparringSentenceSelectView;

  @NonNull
  public final TextView sparringSentenceTrView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check.
   */
  private SparringSentenceBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout sparringSentenceFlowLayout,
      @NonNull PlayViewItem sparringSentencePlayView,
      @NonNull ImageView sparringSentenceSelectView,
      @NonNull TextView sparringSentenceTrView) {
    this.rootView = rootView;
    this.sparringSentenceFlowLayout = sparringSentenceFlowLayout;
    this.sparringSentencePlayView = sparringSentencePlayView;
    this.sparringSentenceSelectView = sparringSentenceSelectView;
    this.sparringSentenceTrView = sparringSentenceTrView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sparring_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringSentenceBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // A null from any lookup breaks out to the shared error path; the return is reached only when
    // all four children exist.
    missingId: {
      id = R.id.sparringSentenceFlowLayout;
      RecyclerFlowLayout sparringSentenceFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.sparringSentencePlayView;
      // Cast to PlayViewItem, so a view of another class under this id throws ClassCastException
      // instead of failing the null check.
      PlayViewItem sparringSentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentencePlayView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceSelectView;
      ImageView sparringSentenceSelectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceSelectView == null) {
        break missingId;
      }

      id = R.id.sparringSentenceTrView;
      TextView sparringSentenceTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringSentenceTrView == null) {
        break missingId;
      }

      return new SparringSentenceBinding2((LinearLayout) rootView, sparringSentenceFlowLayout,
          sparringSentencePlayView, sparringSentenceSelectView, sparringSentenceTrView);
    }
    // If only sparringSentenceTrView is missing, the first three lookups succeed and id holds
    // R.id.sparringSentenceTrView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
