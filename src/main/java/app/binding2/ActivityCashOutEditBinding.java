/*
 * Binds the views of the activity_cash_out_edit layout, whose root is a RelativeLayout, to typed
 * final fields, mixing text inputs (EditText), labels, images, container layouts and a nested top
 * bar binding. inflate creates the view tree detached and, if asked, adds it to a parent by hand;
 * it then hands the root to bind. bind checks the required children in a fixed order, ending with
 * the top bar, which is wrapped in its own TopBarDarkBinding. The first id that cannot be found
 * aborts the whole bind with a NullPointerException naming that id, so no instance ever has a null
 * field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityCashOutEditBinding implements ViewBinding {
  /**
   * Root kept as RelativeLayout because bind casts the view it is given to that type; a layout
   * whose top element is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so the element with this id must be an EditText or a subclass; the cast in
   * bind enforces it with ClassCastException.
   */
  @NonNull
  public final EditText cashOutAccountView;

  /**
   * Declared as TextView, and bind checks only with a cast, so any TextView subclass declared
   * under this id is accepted.
   */
  @NonNull
  public final TextView cashOutBtn;

  @NonNull
  public final ImageView cashOutEditTopBgView;

  @NonNull
  public final TextView cashOutTypeCurrencyView;

  @NonNull
  public final ImageView cashOutTypeIconView;

  @NonNull
  public final LinearLayout cashOutTypeLayout;

  @NonNull
  public final TextView cashOutTypeTitleView;

  @NonNull
  public final TextView cashOutTypeView;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView codeMessageView;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout diamondLayout;

  @NonNull
  public final TextView getCodeHelpView;

  @NonNull
  public final TextView getCodeView;

  @NonNull
  public final TextView giftValueAllView;

  @NonNull
  public final ImageView giftValueEditDiamondView;

  @NonNull
  public final TextView giftValueEditTrView;

  @NonNull
  public final EditText giftValueEditView;

  @NonNull
  public final TextView giftValueTitleView;

  @NonNull
  public final TextView giftValueTotalView;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView myDiamondView;

  /**
   * Nested binding for the included top bar; its own children are resolved by
   * TopBarDarkBinding.bind, not by this class.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Every argument is already non-null when this runs, because bind returns early on any missing
   * view; each field is then fixed for the binding's lifetime.
   */
  private ActivityCashOutEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText cashOutAccountView, @NonNull TextView cashOutBtn,
      @NonNull ImageView cashOutEditTopBgView, @NonNull TextView cashOutTypeCurrencyView,
      @NonNull ImageView cashOutTypeIconView, @NonNull LinearLayout cashOutTypeLayout,
      @NonNull TextView cashOutTypeTitleView, @NonNull TextView cashOutTypeView,
      @NonNull LinearLayout codeLayout, @NonNull TextView codeMessageView, @NonNull EditText codeView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout diamondLayout,
      @NonNull TextView getCodeHelpView, @NonNull TextView getCodeView,
      @NonNull TextView giftValueAllView, @NonNull ImageView giftValueEditDiamondView,
      @NonNull TextView giftValueEditTrView, @NonNull EditText giftValueEditView,
      @NonNull TextView giftValueTitleView, @NonNull TextView giftValueTotalView,
      @NonNull LinearLayout headLayout, @NonNull TextView myDiamondView,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.cashOutAccountView = cashOutAccountView;
    this.cashOutBtn = cashOutBtn;
    this.cashOutEditTopBgView = cashOutEditTopBgView;
    this.cashOutTypeCurrencyView = cashOutTypeCurrencyView;
    this.cashOutTypeIconView = cashOutTypeIconView;
    this.cashOutTypeLayout = cashOutTypeLayout;
    this.cashOutTypeTitleView = cashOutTypeTitleView;
    this.cashOutTypeView = cashOutTypeView;
    this.codeLayout = codeLayout;
    this.codeMessageView = codeMessageView;
    this.codeView = codeView;
    this.contentLayout = contentLayout;
    this.diamondLayout = diamondLayout;
    this.getCodeHelpView = getCodeHelpView;
    this.getCodeView = getCodeView;
    this.giftValueAllView = giftValueAllView;
    this.giftValueEditDiamondView = giftValueEditDiamondView;
    this.giftValueEditTrView = giftValueEditTrView;
    this.giftValueEditView = giftValueEditView;
    this.giftValueTitleView = giftValueTitleView;
    this.giftValueTotalView = giftValueTotalView;
    this.headLayout = headLayout;
    this.myDiamondView = myDiamondView;
    this.topBarLayout = topBarLayout;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout params are not resolved against any container and the view
   * is left detached for the caller to place.
   */
  @NonNull
  public static ActivityCashOutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout
    // root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_cash_out_edit, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so callers
    // must pass a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id at the
    // view that was not found.
    missingId: {
      // Lookups follow this fixed order; if cashOutAccountView and codeView were both missing,
      // only cashOutAccountView would be named, because the first null ends the search.
      id = R.id.cashOutAccountView;
      EditText cashOutAccountView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (cashOutAccountView == null) {
        break missingId;
      }

      id = R.id.cashOutBtn;
      TextView cashOutBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutBtn == null) {
        break missingId;
      }

      id = R.id.cashOutEditTopBgView;
      ImageView cashOutEditTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutEditTopBgView == null) {
        break missingId;
      }

      id = R.id.cashOutTypeCurrencyView;
      TextView cashOutTypeCurrencyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutTypeCurrencyView == null) {
        break missingId;
      }

      id = R.id.cashOutTypeIconView;
      ImageView cashOutTypeIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutTypeIconView == null) {
        break missingId;
      }

      id = R.id.cashOutTypeLayout;
      LinearLayout cashOutTypeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cashOutTypeLayout == null) {
        break missingId;
      }

      id = R.id.cashOutTypeTitleView;
      TextView cashOutTypeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutTypeTitleView == null) {
        break missingId;
      }

      id = R.id.cashOutTypeView;
      TextView cashOutTypeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cashOutTypeView == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.codeMessageView;
      TextView codeMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (codeMessageView == null) {
        break missingId;
      }

      id = R.id.codeView;
      EditText codeView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.diamondLayout;
      LinearLayout diamondLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (diamondLayout == null) {
        break missingId;
      }

      id = R.id.getCodeHelpView;
      TextView getCodeHelpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (getCodeHelpView == null) {
        break missingId;
      }

      id = R.id.getCodeView;
      TextView getCodeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (getCodeView == null) {
        break missingId;
      }

      id = R.id.giftValueAllView;
      TextView giftValueAllView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftValueAllView == null) {
        break missingId;
      }

      id = R.id.giftValueEditDiamondView;
      ImageView giftValueEditDiamondView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftValueEditDiamondView == null) {
        break missingId;
      }

      id = R.id.giftValueEditTrView;
      TextView giftValueEditTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftValueEditTrView == null) {
        break missingId;
      }

      id = R.id.giftValueEditView;
      EditText giftValueEditView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (giftValueEditView == null) {
        break missingId;
      }

      id = R.id.giftValueTitleView;
      TextView giftValueTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftValueTitleView == null) {
        break missingId;
      }

      id = R.id.giftValueTotalView;
      TextView giftValueTotalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftValueTotalView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      LinearLayout headLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.myDiamondView;
      TextView myDiamondView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (myDiamondView == null) {
        break missingId;
      }

      // The top bar comes last in this layout's lookup order, so the nested binding is created
      // only after every other view has been found.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The found view is passed on untyped; whatever checks the nested binding makes on its own
      // children happen inside TopBarDarkBinding.bind.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Root cast happens only after all children are found; a root that is not a RelativeLayout
      // raises ClassCastException here instead of the missing-view error.
      return new ActivityCashOutEditBinding((RelativeLayout) rootView, cashOutAccountView,
          cashOutBtn, cashOutEditTopBgView, cashOutTypeCurrencyView, cashOutTypeIconView,
          cashOutTypeLayout, cashOutTypeTitleView, cashOutTypeView, codeLayout, codeMessageView,
          codeView, contentLayout, diamondLayout, getCodeHelpView, getCodeView, giftValueAllView,
          giftValueEditDiamondView, giftValueEditTrView, giftValueEditView, giftValueTitleView,
          giftValueTotalView, headLayout, myDiamondView, binding_topBarLayout);
    }
    // Runs only after a break out of the block; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the view's name surfaces a layout and binding mismatch at once,
    // instead of a null field failing later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
