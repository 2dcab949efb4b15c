/*
 * Inflates the activity_certificates layout and keeps final, typed references to its root
 * LinearLayout, a RecyclerView, a nested top-bar binding and a LockBindView. Both inflate
 * overloads end in bind, which also accepts a tree inflated elsewhere. bind resolves each child
 * once, so an instance only exists with all four references set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.LockBindView;
import app.util2.ViewBindings;

public final class CertificatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final LockBindView visitorBindView;

  private CertificatesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull LockBindView visitorBindView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
    this.visitorBindView = visitorBindView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, though passing parent still lets it build layout
    // params for the root; addView below throws NullPointerException if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.activity_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificatesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.visitorBindView;
      LockBindView visitorBindView = (LockBindView) ViewBindings.findChildViewById(id, rootView);
      if (visitorBindView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException here.
      return new CertificatesBinding((LinearLayout) rootView, recyclerView, binding_topBarLayout,
          visitorBindView);
    }
    // id still holds the failed lookup, e.g. R.id.topBarLayout when recyclerView was found but the
    // top bar was not, and getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
