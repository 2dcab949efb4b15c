/*
 * Gives typed access to the grammar_struct_translation layout: a root LinearLayout holding a
 * TouchRecyclerView, an ItemProgressView and an ImageView. inflate creates the tree and bind
 * resolves the three children by id, building the holder only when none is missing and otherwise
 * throwing with the missing view's resource name. getRoot returns the LinearLayout itself so
 * callers can place it on screen.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.TouchRecyclerView;
import com.cylazo.main.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarStructTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchRecyclerView grammarStructFlowLayout;

  @NonNull
  public final ItemProgressView grammarStructMasterProgress;

  @NonNull
  public final ImageView grammarStructMasteredIcon;

  private GrammarStructTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull TouchRecyclerView grammarStructFlowLayout,
      @NonNull ItemProgressView grammarStructMasterProgress,
      @NonNull ImageView grammarStructMasteredIcon) {
    this.rootView = rootView;
    this.grammarStructFlowLayout = grammarStructFlowLayout;
    this.grammarStructMasterProgress = grammarStructMasterProgress;
    this.grammarStructMasteredIcon = grammarStructMasteredIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarStructTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent before bind runs, so a bind failure
   * leaves the view attached; a null parent with true throws at addView.
   */
  @NonNull
  public static GrammarStructTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grammar_struct_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarStructTranslationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each result is cast to the declared widget class, so a view with the right id but another
      // type fails with a ClassCastException before the null check.
      id = R.id.grammarStructFlowLayout;
      TouchRecyclerView grammarStructFlowLayout =
          (TouchRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (grammarStructFlowLayout == null) {
        break missingId;
      }

      id = R.id.grammarStructMasterProgress;
      ItemProgressView grammarStructMasterProgress =
          (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (grammarStructMasterProgress == null) {
        break missingId;
      }

      id = R.id.grammarStructMasteredIcon;
      ImageView grammarStructMasteredIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (grammarStructMasteredIcon == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root itself is cast to
      // LinearLayout here.
      return new GrammarStructTranslationBinding((LinearLayout) rootView,
          grammarStructFlowLayout, grammarStructMasterProgress, grammarStructMasteredIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
