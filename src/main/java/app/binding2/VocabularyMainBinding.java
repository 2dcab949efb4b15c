/*
 * Binds the activity_vocabulary_main layout, rooted at a FrameLayout, to eleven child views,
 * including a NestedScrollView, a RecyclerView and a VineView. The inflate overloads inflate that
 * layout and pass its root to bind, and bind may also be called on a root inflated elsewhere. bind
 * resolves each id in field order, casts it to the field's type and calls the private constructor
 * only if none is missing. Otherwise the first missing id ends the lookups and is thrown as a
 * NullPointerException carrying its resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.main.view.VineView;
import app.util2.ViewBindings;

/**
 * The class name differs from the layout it inflates, R.layout.activity_vocabulary_main, so
 * searching by the layout name will not lead to this class.
 */
public final class VocabularyMainBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to FrameLayout, so the layout's root element
   * must be a FrameLayout, or bind fails with ClassCastException after finding all children.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final LinearLayout changeBookView;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final VineView vineView;

  @NonNull
  public final ImageView vocabularyBookView;

  @NonNull
  public final TextView vocabularyStudyView;

  private VocabularyMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull ImageView bgView, @NonNull LinearLayout changeBookView,
      @NonNull RelativeLayout itemsLayout, @NonNull ImageView rightIcon,
      @NonNull NestedScrollView scrollView, @NonNull TextView topTitle,
      @NonNull RecyclerView typeRecyclerView, @NonNull VineView vineView,
      @NonNull ImageView vocabularyBookView, @NonNull TextView vocabularyStudyView) {
    this.rootView = rootView;
    this.back = back;
    this.bgView = bgView;
    this.changeBookView = changeBookView;
    this.itemsLayout = itemsLayout;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.topTitle = topTitle;
    this.typeRecyclerView = typeRecyclerView;
    this.vineView = vineView;
    this.vocabularyBookView = vocabularyBookView;
    this.vocabularyStudyView = vocabularyStudyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps inflate's return value as the layout root, which
    // bind requires. The parent, if any, only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_vocabulary_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent, and it runs before
      // bind, so the root is already attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyMainBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.changeBookView;
      LinearLayout changeBookView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (changeBookView == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      RelativeLayout itemsLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topTitle;
      TextView topTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      // A view with this id that is not a RecyclerView fails the cast with ClassCastException
      // rather than the missing-view error.
      RecyclerView typeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.vineView;
      VineView vineView = (VineView) ViewBindings.findChildViewById(id, rootView);
      if (vineView == null) {
        break missingId;
      }

      id = R.id.vocabularyBookView;
      ImageView vocabularyBookView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyBookView == null) {
        break missingId;
      }

      id = R.id.vocabularyStudyView;
      TextView vocabularyStudyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyStudyView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, and the argument order matches the
      // constructor's parameter list.
      return new VocabularyMainBinding((FrameLayout) rootView, back, bgView, changeBookView,
          itemsLayout, rightIcon, scrollView, topTitle, typeRecyclerView, vineView,
          vocabularyBookView, vocabularyStudyView);
    }
    // Only a break reaches here, with id set to the view that was not found. getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
