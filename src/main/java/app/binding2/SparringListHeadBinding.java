/*
 * Binds the adapter_sparring_list_head layout, a LinearLayout root containing one required
 * androidx ViewPager. inflate creates the root detached, and bind either returns both views or
 * throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.util2.ViewBindings;
import com.cylazo.R;

public final class SparringListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores the pager; it sets no adapter or listener on it.
   */
  @NonNull
  public final ViewPager sparringListViewPager;

  private SparringListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager sparringListViewPager) {
    this.rootView = rootView;
    this.sparringListViewPager = sparringListViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_sparring_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringListHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires this id to be an androidx ViewPager; a view of the wrong class throws
      // ClassCastException before the null check is reached.
      id = R.id.sparringListViewPager;
      ViewPager sparringListViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (sparringListViewPager == null) {
        break missingId;
      }

      return new SparringListHeadBinding((LinearLayout) rootView, sparringListViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
