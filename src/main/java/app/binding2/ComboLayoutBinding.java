/*
 * Gives typed access to the child views of the combo_layout resource, whose root is a FrameLayout.
 * Both inflate overloads build the view tree and pass its root to bind, and bind can also wrap a
 * tree inflated elsewhere. bind looks up each required child in a fixed order. It either returns
 * an instance with every field set or throws, naming the first id it could not find. Fields are
 * final and assigned once, so an instance always points at the views of one tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ComboLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final SCTextView coinView;

  @NonNull
  public final LinearLayout comboContentLayout;

  /**
   * 连击布局
   */
  @NonNull
  public final FrameLayout comboLayout;

  @NonNull
  public final SCTextView comboView;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked
   * against null.
   */
  private ComboLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout coinLayout,
      @NonNull SCTextView coinView, @NonNull LinearLayout comboContentLayout,
      @NonNull FrameLayout comboLayout, @NonNull SCTextView comboView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.coinLayout = coinLayout;
    this.coinView = coinView;
    this.comboContentLayout = comboContentLayout;
    this.comboLayout = comboLayout;
    this.comboView = comboView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent only supplies layout parameters here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.combo_layout, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinView;
      SCTextView coinView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.comboContentLayout;
      LinearLayout comboContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (comboContentLayout == null) {
        break missingId;
      }

      // Not looked up: comboLayout is the root itself, so it and rootView are the same object; a
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout comboLayout = (FrameLayout) rootView;

      id = R.id.comboView;
      SCTextView comboView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (comboView == null) {
        break missingId;
      }

      return new ComboLayoutBinding((FrameLayout) rootView, animationView, coinLayout, coinView,
          comboContentLayout, comboLayout, comboView);
    }
    // id holds the lookup that failed; if coinView is absent, id is R.id.coinView and the message
    // ends with a name of the form package:id/coinView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
