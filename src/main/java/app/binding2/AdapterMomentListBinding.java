/*
 * Wraps the adapter_moment_list layout, a LinearLayout root, and exposes eight children as typed
 * final fields. The ad-related fields are adClickView, adImageView, adIntroView, adLayout and
 * adTagsRecyclerView; the others are itemLineView, a MomentView and a QAItemView. The inflate
 * overloads build the tree and pass it to bind, which resolves the children by ID in a fixed
 * order. bind constructs the binding only after all eight are found, so each public field is
 * non-null. Any absent ID aborts binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.talk.view.MomentView;
import com.cylazo.talk.view.QAItemView;
import app.util2.ViewBindings;

public final class AdapterMomentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class with
   * this ID is accepted; itemLineView works the same way.
   */
  @NonNull
  public final View adClickView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final TextView adIntroView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final RecyclerView adTagsRecyclerView;

  @NonNull
  public final View itemLineView;

  @NonNull
  public final MomentView momentView;

  @NonNull
  public final QAItemView qaItemView;

  private AdapterMomentListBinding(@NonNull LinearLayout rootView, @NonNull View adClickView,
      @NonNull ImageView adImageView, @NonNull TextView adIntroView,
      @NonNull FrameLayout adLayout, @NonNull RecyclerView adTagsRecyclerView,
      @NonNull View itemLineView, @NonNull MomentView momentView, @NonNull QAItemView qaItemView) {
    this.rootView = rootView;
    this.adClickView = adClickView;
    this.adImageView = adImageView;
    this.adIntroView = adIntroView;
    this.adLayout = adLayout;
    this.adTagsRecyclerView = adTagsRecyclerView;
    this.itemLineView = itemLineView;
    this.momentView = momentView;
    this.qaItemView = qaItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMomentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while still letting parent shape layout params.
    // addView below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMomentListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, and the error code after it reads
    // whichever ID was assigned last.
    missingId: {
      // Order matters for error reporting: if adClickView and adImageView were both absent, only
      // adClickView would be named, because the first break ends the block.
      id = R.id.adClickView;
      View adClickView = ViewBindings.findChildViewById(id, rootView);
      if (adClickView == null) {
        break missingId;
      }

      id = R.id.adImageView;
      ImageView adImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.adIntroView;
      TextView adIntroView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (adIntroView == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTagsRecyclerView;
      RecyclerView adTagsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (adTagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemLineView;
      View itemLineView = ViewBindings.findChildViewById(id, rootView);
      if (itemLineView == null) {
        break missingId;
      }

      id = R.id.momentView;
      // Casting to MomentView means a view with this ID but of another class throws
      // ClassCastException rather than reaching the null check.
      MomentView momentView = (MomentView) ViewBindings.findChildViewById(id, rootView);
      if (momentView == null) {
        break missingId;
      }

      id = R.id.qaItemView;
      QAItemView qaItemView = (QAItemView) ViewBindings.findChildViewById(id, rootView);
      if (qaItemView == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match getRoot's return type; any other class throws
      // ClassCastException here, after all lookups have passed.
      return new AdapterMomentListBinding((LinearLayout) rootView, adClickView, adImageView,
          adIntroView, adLayout, adTagsRecyclerView, itemLineView, momentView, qaItemView);
    }
    // Reached only through a break. id holds the failing lookup's ID, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
