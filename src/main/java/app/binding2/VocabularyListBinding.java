/*
 * Binds the activity_vocabulary_list layout: a LinearLayout root with a RecyclerView, several
 * TextViews and containers, an ImageView, and the included top bar wrapped in a TopBarDarkBinding.
 * inflate creates the tree and defers to bind. bind resolves eight ids in alphabetical order,
 * builds the nested top bar binding when its turn comes, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VocabularyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startStudyView;

  @NonNull
  public final TextView startTestView;

  /**
   * Nested binding built from the view with id topBarLayout; the raw view is not kept.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final TextView topMessageView;

  @NonNull
  public final FrameLayout vipBtnView;

  @NonNull
  public final ImageView vipIconView;

  /**
   * Parameters follow the lookup order in bind. startStudyView and startTestView are adjacent
   * TextViews, so swapping them compiles but cross-wires the two fields.
   */
  private VocabularyListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnView,
      @NonNull RecyclerView recyclerView, @NonNull TextView startStudyView,
      @NonNull TextView startTestView, @NonNull TopBarDarkBinding topBarLayout,
      @NonNull TextView topMessageView, @NonNull FrameLayout vipBtnView,
      @NonNull ImageView vipIconView) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.recyclerView = recyclerView;
    this.startStudyView = startStudyView;
    this.startTestView = startTestView;
    this.topBarLayout = topBarLayout;
    this.topMessageView = topMessageView;
    this.vipBtnView = vipBtnView;
    this.vipIconView = vipIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vocabulary_list, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnView;
      LinearLayout btnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.startStudyView;
      TextView startStudyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (startStudyView == null) {
        break missingId;
      }

      id = R.id.startTestView;
      TextView startTestView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (startTestView == null) {
        break missingId;
      }

      // The top bar sits in the middle of the sequence: its nested bind runs before
      // topMessageView, vipBtnView and vipIconView are looked up. An error raised inside
      // TopBarDarkBinding.bind therefore surfaces even if one of those later views is also
      // missing.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.topMessageView;
      TextView topMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topMessageView == null) {
        break missingId;
      }

      id = R.id.vipBtnView;
      FrameLayout vipBtnView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipBtnView == null) {
        break missingId;
      }

      id = R.id.vipIconView;
      ImageView vipIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipIconView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only once all eight
      // lookups have passed.
      return new VocabularyListBinding((LinearLayout) rootView, btnView, recyclerView,
          startStudyView, startTestView, binding_topBarLayout, topMessageView, vipBtnView,
          vipIconView);
    }
    // If only vipBtnView is absent, id is R.id.vipBtnView here, and vipIconView was never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
