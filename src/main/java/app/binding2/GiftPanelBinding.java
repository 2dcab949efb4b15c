/*
 * Binds the layout_gift layout, whose root is a LinearLayout, to one final field per child view.
 * The inflate overloads inflate the layout and hand its root to bind. bind looks up nineteen ids
 * in a fixed order, casts each result to its declared type and passes them all to the private
 * constructor. The constructor looks up one more view, giftWalletView, with no null check, so that
 * field is the only one that can be null. A missing required id ends binding with a
 * NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.IndicatorView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GiftPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The wallet balance beside giftWalletLayout. */
  public final TextView giftWalletView;

  @NonNull
  public final TextView giftCoinView;

  @NonNull
  public final TextView giftDiamondView;

  @NonNull
  public final TextView giftGiftView;

  @NonNull
  public final IndicatorView giftIndicatorView;

  @NonNull
  public final LinearLayout giftNumEditLayout;

  @NonNull
  public final ImageView giftNumEditSaveView;

  @NonNull
  public final EditText giftNumEditText;

  @NonNull
  public final LinearLayout giftNumLayout;

  @NonNull
  public final TextView giftPlusView;

  @NonNull
  public final LinearLayout giftSendBox;

  @NonNull
  public final ImageView giftSendLeftBtn;

  @NonNull
  public final RecyclerView giftSendNumRecyclerView;

  @NonNull
  public final TextView giftSendNumView;

  @NonNull
  public final TextView giftSendView;

  @NonNull
  public final ImageView giftUserAllView;

  @NonNull
  public final LinearLayout giftUserLayout;

  @NonNull
  public final RecyclerView giftUserRecyclerView;

  @NonNull
  public final ViewPager giftViewPager;

  @NonNull
  public final LinearLayout giftWalletLayout;

  /**
   * Takes the nineteen views bind has already checked, in the same order as the lookups there, so
   * a new required view has to be added to both places.
   */
  private GiftPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView giftCoinView,
      @NonNull TextView giftDiamondView, @NonNull TextView giftGiftView,
      @NonNull IndicatorView giftIndicatorView, @NonNull LinearLayout giftNumEditLayout,
      @NonNull ImageView giftNumEditSaveView, @NonNull EditText giftNumEditText,
      @NonNull LinearLayout giftNumLayout, @NonNull TextView giftPlusView,
      @NonNull LinearLayout giftSendBox, @NonNull ImageView giftSendLeftBtn,
      @NonNull RecyclerView giftSendNumRecyclerView, @NonNull TextView giftSendNumView,
      @NonNull TextView giftSendView, @NonNull ImageView giftUserAllView,
      @NonNull LinearLayout giftUserLayout, @NonNull RecyclerView giftUserRecyclerView,
      @NonNull ViewPager giftViewPager, @NonNull LinearLayout giftWalletLayout) {
    this.rootView = rootView;
    // This lookup is done here, not in bind, so a layout without giftWalletView still binds. The
    // field then stays null, carries no @NonNull, and callers must check it before use. It
    // searches the rootView parameter, the same view just stored.
    this.giftWalletView = ViewBindings.findChildViewById(R.id.giftWalletView, rootView);
    this.giftCoinView = giftCoinView;
    this.giftDiamondView = giftDiamondView;
    this.giftGiftView = giftGiftView;
    this.giftIndicatorView = giftIndicatorView;
    this.giftNumEditLayout = giftNumEditLayout;
    this.giftNumEditSaveView = giftNumEditSaveView;
    this.giftNumEditText = giftNumEditText;
    this.giftNumLayout = giftNumLayout;
    this.giftPlusView = giftPlusView;
    this.giftSendBox = giftSendBox;
    this.giftSendLeftBtn = giftSendLeftBtn;
    this.giftSendNumRecyclerView = giftSendNumRecyclerView;
    this.giftSendNumView = giftSendNumView;
    this.giftSendView = giftSendView;
    this.giftUserAllView = giftUserAllView;
    this.giftUserLayout = giftUserLayout;
    this.giftUserRecyclerView = giftUserRecyclerView;
    this.giftViewPager = giftViewPager;
    this.giftWalletLayout = giftWalletLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not turned into params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while a non-null parent still shapes the root's
    // layout params. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_gift, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null result breaks out to the throw. For example,
    // if both giftCoinView and giftViewPager are absent, the message names giftCoinView. Only the
    // last value stored in id reaches the error.
    missingId: {
      id = R.id.giftCoinView;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the missing-id exception.
      TextView giftCoinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftCoinView == null) {
        break missingId;
      }

      id = R.id.giftDiamondView;
      TextView giftDiamondView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftDiamondView == null) {
        break missingId;
      }

      id = R.id.giftGiftView;
      TextView giftGiftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftGiftView == null) {
        break missingId;
      }

      id = R.id.giftIndicatorView;
      // The layout must declare this library IndicatorView class, or a subclass of it, under
      // giftIndicatorView for the cast to pass.
      IndicatorView giftIndicatorView = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (giftIndicatorView == null) {
        break missingId;
      }

      id = R.id.giftNumEditLayout;
      LinearLayout giftNumEditLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftNumEditLayout == null) {
        break missingId;
      }

      id = R.id.giftNumEditSaveView;
      ImageView giftNumEditSaveView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftNumEditSaveView == null) {
        break missingId;
      }

      id = R.id.giftNumEditText;
      // An EditText cast; a plain TextView under this id would fail here, even though it is found.
      EditText giftNumEditText = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (giftNumEditText == null) {
        break missingId;
      }

      id = R.id.giftNumLayout;
      LinearLayout giftNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftNumLayout == null) {
        break missingId;
      }

      id = R.id.giftPlusView;
      TextView giftPlusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftPlusView == null) {
        break missingId;
      }

      id = R.id.giftSendBox;
      LinearLayout giftSendBox = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftSendBox == null) {
        break missingId;
      }

      id = R.id.giftSendLeftBtn;
      ImageView giftSendLeftBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftSendLeftBtn == null) {
        break missingId;
      }

      id = R.id.giftSendNumRecyclerView;
      RecyclerView giftSendNumRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (giftSendNumRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftSendNumView;
      TextView giftSendNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftSendNumView == null) {
        break missingId;
      }

      id = R.id.giftSendView;
      TextView giftSendView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftSendView == null) {
        break missingId;
      }

      id = R.id.giftUserAllView;
      ImageView giftUserAllView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftUserAllView == null) {
        break missingId;
      }

      id = R.id.giftUserLayout;
      LinearLayout giftUserLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftUserLayout == null) {
        break missingId;
      }

      id = R.id.giftUserRecyclerView;
      RecyclerView giftUserRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (giftUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftViewPager;
      ViewPager giftViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (giftViewPager == null) {
        break missingId;
      }

      id = R.id.giftWalletLayout;
      LinearLayout giftWalletLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftWalletLayout == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a view that is not a
      // LinearLayout fails with ClassCastException after a complete search.
      return new GiftPanelBinding((LinearLayout) rootView, giftCoinView, giftDiamondView,
          giftGiftView, giftIndicatorView, giftNumEditLayout, giftNumEditSaveView, giftNumEditText,
          giftNumLayout, giftPlusView, giftSendBox, giftSendLeftBtn, giftSendNumRecyclerView,
          giftSendNumView, giftSendView, giftUserAllView, giftUserLayout, giftUserRecyclerView,
          giftViewPager, giftWalletLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to recover from it
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
