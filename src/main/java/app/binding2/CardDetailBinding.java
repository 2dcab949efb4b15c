/*
 * Wraps the card detail screen's inflated view tree in one object that holds a typed reference to
 * each named child, so callers reach views through fields instead of repeated id lookups. Control
 * runs from inflate to bind to the private constructor. inflate builds the tree from
 * R.layout.activity_card_detail and can add it to a parent. bind looks up every id in turn and
 * casts each result, and the constructor only stores what bind found. The first absent id stops
 * binding with a NullPointerException naming that resource, so an instance exists only when all 67
 * child views were found.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.PinyinFlexboxLayout;
import com.cylazo.course.view.ProgressIconLayout;
import com.cylazo.course.view.RunningTextView;
import com.cylazo.task.view.CardBtnView;
import com.cylazo.view.AutoScrollFlipperView;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;

import org.libpag.PAGView;

import app.util2.ViewBindings;

/**
 * Implements ViewBinding by returning rootView from getRoot. The class is final and its only
 * constructor is private, so instances come solely from bind, called directly or through either
 * inflate overload.
 */
public final class CardDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to FrameLayout in bind. It is private and read only through
   * getRoot, so callers see the root under the ViewBinding contract rather than as a field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final FrameLayout bottomProgressLayout;

  @NonNull
  public final TextView bottomTipsView;

  /**
   * One of four PAGView fields, with cardPAGView, coinBgView and lightPAGView. bind casts the
   * found view to the libpag PAGView class, so the layout must declare these ids with that class
   * or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final PAGView cardBoxView;

  @NonNull
  public final LinearLayout cardClickLayout;

  @NonNull
  public final FrameLayout cardCollectLayout;

  /**
   * SCTextView types three fields here: cardCollectNumView, cardCouponsView and starShopView. The
   * cast in bind requires the layout element for each of these ids to be that class or a subclass.
   */
  @NonNull
  public final SCTextView cardCollectNumView;

  @NonNull
  public final LinearLayout cardCollectView;

  /**
   * cardContentFlowLayout and cardNameFlowLayout share the PinyinFlexboxLayout type but are
   * separate children with separate ids, not two references to one view.
   */
  @NonNull
  public final PinyinFlexboxLayout cardContentFlowLayout;

  @NonNull
  public final TextView cardContentView;

  @NonNull
  public final SCTextView cardCouponsView;

  @NonNull
  public final LinearLayout cardDrawBottomLayout;

  /**
   * CardBtnView backs both cardDrawView and showDetailView, while the distinct BtnView type backs
   * clickCloseView and shopView. Retyping one layout element means updating its field, its
   * constructor parameter and its cast in bind together.
   */
  @NonNull
  public final CardBtnView cardDrawView;

  @NonNull
  public final TextView cardIconMsgView;

  /**
   * Both rounded image fields use RoundedImageView from an external view library. Changing either
   * layout element to a plain ImageView would make the cast in bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView cardInfoDupeImageBoxView;

  @NonNull
  public final RoundedImageView cardInfoDupeImageView;

  @NonNull
  public final LinearLayout cardInfoDupeLayout;

  @NonNull
  public final FrameLayout cardInfoItemLayout;

  @NonNull
  public final FrameLayout cardInfoLayout;

  @NonNull
  public final TextView cardInfoTypeView;

  /**
   * The three numbered item views are looked up independently. Adding a fourth needs a new field,
   * constructor parameter, assignment, lookup block and argument in the final constructor call,
   * each placed in matching order.
   */
  @NonNull
  public final TextView cardItem1View;

  @NonNull
  public final TextView cardItem2View;

  @NonNull
  public final TextView cardItem3View;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView cardLevelImageView;

  @NonNull
  public final PinyinFlexboxLayout cardNameFlowLayout;

  @NonNull
  public final TextView cardNameTrView;

  @NonNull
  public final LinearLayout cardNumLayout;

  @NonNull
  public final PAGView cardPAGView;

  @NonNull
  public final TextView cardSelectTitleView;

  @NonNull
  public final TextView cardTopMsgView;

  /**
   * The only RecyclerView in the binding. The binding sets no adapter or layout manager, so
   * whoever owns the binding must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView cardTypeRecyclerView;

  @NonNull
  public final ImageView cardView;

  @NonNull
  public final BtnView clickCloseView;

  @NonNull
  public final PAGView coinBgView;

  /**
   * Held as its own AutoScrollFlipperView type, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final AutoScrollFlipperView flipperView;

  @NonNull
  public final PAGView lightPAGView;

  @NonNull
  public final ProgressIconLayout progressLayout;

  /**
   * Whether other fields sit inside this NestedScrollView is decided by the layout. bind looks
   * each child up by id under the root, never through this field.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareBgView;

  @NonNull
  public final ImageView shareCardBoxView;

  @NonNull
  public final ImageView shareCardImageView;

  @NonNull
  public final TextView shareCardNameView;

  @NonNull
  public final TextView shareCardPinyinView;

  @NonNull
  public final TextView shareCardTrView;

  /**
   * The share-prefixed fields, from shareBgView through shareView, are bound exactly like the
   * rest. bind requires each of them to be present.
   */
  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final BtnView shopView;

  @NonNull
  public final CardBtnView showDetailView;

  @NonNull
  public final TextView specifiedMessageView;

  @NonNull
  public final LinearLayout starCardTypeLayout;

  /**
   * starNumView and starShopNumView both use RunningTextView, so the cast in bind expects that
   * class for both ids.
   */
  @NonNull
  public final RunningTextView starNumView;

  @NonNull
  public final LinearLayout starShopLayout;

  @NonNull
  public final FrameLayout starShopLayoutView;

  @NonNull
  public final RunningTextView starShopNumView;

  @NonNull
  public final SCTextView starShopView;

  @NonNull
  public final ImageView tipsView;

  @NonNull
  public final FrameLayout topBtnLayout;

  @NonNull
  public final ImageView topLangView;

  @NonNull
  public final ImageView topPinyinView;

  @NonNull
  public final ImageView topShareView;

  /**
   * topSpaceView1 and topSpaceView2 are typed as plain View. bind does no cast for them, so any
   * view class in the layout is accepted for these two ids.
   */
  @NonNull
  public final View topSpaceView1;

  @NonNull
  public final View topSpaceView2;

  @NonNull
  public final TextView topTitleView;

  /**
   * Called only from bind, after all 67 lookups succeed. Parameter order must match bind's
   * argument list exactly, because many parameters share a type such as TextView or ImageView. A
   * swap would still compile but would wire the wrong view to a field.
   */
  private CardDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout aiView,
      @NonNull TextView appNameView, @NonNull ImageView backView, @NonNull ImageView bgView,
      @NonNull FrameLayout bottomProgressLayout, @NonNull TextView bottomTipsView,
      @NonNull PAGView cardBoxView, @NonNull LinearLayout cardClickLayout,
      @NonNull FrameLayout cardCollectLayout, @NonNull SCTextView cardCollectNumView,
      @NonNull LinearLayout cardCollectView, @NonNull PinyinFlexboxLayout cardContentFlowLayout,
      @NonNull TextView cardContentView, @NonNull SCTextView cardCouponsView,
      @NonNull LinearLayout cardDrawBottomLayout, @NonNull CardBtnView cardDrawView,
      @NonNull TextView cardIconMsgView, @NonNull RoundedImageView cardInfoDupeImageBoxView,
      @NonNull RoundedImageView cardInfoDupeImageView, @NonNull LinearLayout cardInfoDupeLayout,
      @NonNull FrameLayout cardInfoItemLayout, @NonNull FrameLayout cardInfoLayout,
      @NonNull TextView cardInfoTypeView, @NonNull TextView cardItem1View,
      @NonNull TextView cardItem2View, @NonNull TextView cardItem3View,
      @NonNull FrameLayout cardLayout, @NonNull ImageView cardLevelImageView,
      @NonNull PinyinFlexboxLayout cardNameFlowLayout, @NonNull TextView cardNameTrView,
      @NonNull LinearLayout cardNumLayout, @NonNull PAGView cardPAGView,
      @NonNull TextView cardSelectTitleView, @NonNull TextView cardTopMsgView,
      @NonNull RecyclerView cardTypeRecyclerView, @NonNull ImageView cardView,
      @NonNull BtnView clickCloseView, @NonNull PAGView coinBgView,
      @NonNull AutoScrollFlipperView flipperView, @NonNull PAGView lightPAGView,
      @NonNull ProgressIconLayout progressLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareBgView, @NonNull ImageView shareCardBoxView,
      @NonNull ImageView shareCardImageView, @NonNull TextView shareCardNameView,
      @NonNull TextView shareCardPinyinView, @NonNull TextView shareCardTrView,
      @NonNull FrameLayout shareLayout, @NonNull TextView shareView, @NonNull BtnView shopView,
      @NonNull CardBtnView showDetailView, @NonNull TextView specifiedMessageView,
      @NonNull LinearLayout starCardTypeLayout, @NonNull RunningTextView starNumView,
      @NonNull LinearLayout starShopLayout, @NonNull FrameLayout starShopLayoutView,
      @NonNull RunningTextView starShopNumView, @NonNull SCTextView starShopView,
      @NonNull ImageView tipsView, @NonNull FrameLayout topBtnLayout,
      @NonNull ImageView topLangView, @NonNull ImageView topPinyinView,
      @NonNull ImageView topShareView, @NonNull View topSpaceView1, @NonNull View topSpaceView2,
      @NonNull TextView topTitleView) {
    // Plain stores with no checks. The non-null guarantee comes entirely from bind having tested
    // each value first.
    this.rootView = rootView;
    this.aiView = aiView;
    this.appNameView = appNameView;
    this.backView = backView;
    this.bgView = bgView;
    this.bottomProgressLayout = bottomProgressLayout;
    this.bottomTipsView = bottomTipsView;
    this.cardBoxView = cardBoxView;
    this.cardClickLayout = cardClickLayout;
    this.cardCollectLayout = cardCollectLayout;
    this.cardCollectNumView = cardCollectNumView;
    this.cardCollectView = cardCollectView;
    this.cardContentFlowLayout = cardContentFlowLayout;
    this.cardContentView = cardContentView;
    this.cardCouponsView = cardCouponsView;
    this.cardDrawBottomLayout = cardDrawBottomLayout;
    this.cardDrawView = cardDrawView;
    this.cardIconMsgView = cardIconMsgView;
    this.cardInfoDupeImageBoxView = cardInfoDupeImageBoxView;
    this.cardInfoDupeImageView = cardInfoDupeImageView;
    this.cardInfoDupeLayout = cardInfoDupeLayout;
    this.cardInfoItemLayout = cardInfoItemLayout;
    this.cardInfoLayout = cardInfoLayout;
    this.cardInfoTypeView = cardInfoTypeView;
    this.cardItem1View = cardItem1View;
    this.cardItem2View = cardItem2View;
    this.cardItem3View = cardItem3View;
    this.cardLayout = cardLayout;
    this.cardLevelImageView = cardLevelImageView;
    this.cardNameFlowLayout = cardNameFlowLayout;
    this.cardNameTrView = cardNameTrView;
    this.cardNumLayout = cardNumLayout;
    this.cardPAGView = cardPAGView;
    this.cardSelectTitleView = cardSelectTitleView;
    this.cardTopMsgView = cardTopMsgView;
    this.cardTypeRecyclerView = cardTypeRecyclerView;
    this.cardView = cardView;
    this.clickCloseView = clickCloseView;
    this.coinBgView = coinBgView;
    this.flipperView = flipperView;
    this.lightPAGView = lightPAGView;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
    this.shareBgView = shareBgView;
    this.shareCardBoxView = shareCardBoxView;
    this.shareCardImageView = shareCardImageView;
    this.shareCardNameView = shareCardNameView;
    this.shareCardPinyinView = shareCardPinyinView;
    this.shareCardTrView = shareCardTrView;
    this.shareLayout = shareLayout;
    this.shareView = shareView;
    this.shopView = shopView;
    this.showDetailView = showDetailView;
    this.specifiedMessageView = specifiedMessageView;
    this.starCardTypeLayout = starCardTypeLayout;
    this.starNumView = starNumView;
    this.starShopLayout = starShopLayout;
    this.starShopLayoutView = starShopLayoutView;
    this.starShopNumView = starShopNumView;
    this.starShopView = starShopView;
    this.tipsView = tipsView;
    this.topBtnLayout = topBtnLayout;
    this.topLangView = topLangView;
    this.topPinyinView = topPinyinView;
    this.topShareView = topShareView;
    this.topSpaceView1 = topSpaceView1;
    this.topSpaceView2 = topSpaceView2;
    this.topTitleView = topTitleView;
  }

  /**
   * Returns the same object bind received as rootView. After inflate, this is the view created
   * from the layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached. The caller must add it to a window or ViewGroup itself, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, the only combination the three-argument
    // overload accepts with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies layout params for the inflated root. attachToParent decides
   * only whether the root is then added to parent.
   */
  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate with attachToRoot true
    // returns the parent instead of the inflated view. bind needs the layout's own root to cast
    // and search.
    View root = inflater.inflate(R.layout.activity_card_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    // addView appends the root after parent's existing children, keeping the layout params the
    // inflate call derived from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. A missing id therefore throws after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a FrameLayout holding every id below. It does
   * not inflate anything, and it only looks views up, so the views passed in keep their current
   * state and listeners.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id
    // whose lookup failed. The exception code needs that id to name the missing view.
    int id;
    // Labeled block used as a single failure exit. Every null check breaks out of it, skipping the
    // return at the block's end, and falls through to the exception code after it.
    missingId: {
      // Each step assigns id before its lookup, which keeps id accurate at a break. Lookups run in
      // field order, so only the first missing id is reported: if both cardView and topTitleView
      // were absent, the break at cardView fires first and the message names cardView's resource.
      id = R.id.aiView;
      // The cast runs before the null check. A view that is present but of the wrong class fails
      // here with ClassCastException, while a null result passes the cast and is caught by the
      // test below.
      LinearLayout aiView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiView == null) {
        break missingId;
      }

      id = R.id.appNameView;
      TextView appNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bgView;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomProgressLayout;
      FrameLayout bottomProgressLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomProgressLayout == null) {
        break missingId;
      }

      id = R.id.bottomTipsView;
      TextView bottomTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomTipsView == null) {
        break missingId;
      }

      id = R.id.cardBoxView;
      PAGView cardBoxView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (cardBoxView == null) {
        break missingId;
      }

      id = R.id.cardClickLayout;
      LinearLayout cardClickLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardClickLayout == null) {
        break missingId;
      }

      id = R.id.cardCollectLayout;
      FrameLayout cardCollectLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardCollectLayout == null) {
        break missingId;
      }

      id = R.id.cardCollectNumView;
      SCTextView cardCollectNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (cardCollectNumView == null) {
        break missingId;
      }

      id = R.id.cardCollectView;
      LinearLayout cardCollectView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardCollectView == null) {
        break missingId;
      }

      id = R.id.cardContentFlowLayout;
      PinyinFlexboxLayout cardContentFlowLayout = (PinyinFlexboxLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.cardContentView;
      TextView cardContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardContentView == null) {
        break missingId;
      }

      id = R.id.cardCouponsView;
      SCTextView cardCouponsView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (cardCouponsView == null) {
        break missingId;
      }

      id = R.id.cardDrawBottomLayout;
      LinearLayout cardDrawBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardDrawBottomLayout == null) {
        break missingId;
      }

      id = R.id.cardDrawView;
      CardBtnView cardDrawView = (CardBtnView) ViewBindings.findChildViewById(id, rootView);
      if (cardDrawView == null) {
        break missingId;
      }

      id = R.id.cardIconMsgView;
      TextView cardIconMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardIconMsgView == null) {
        break missingId;
      }

      id = R.id.cardInfoDupeImageBoxView;
      RoundedImageView cardInfoDupeImageBoxView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoDupeImageBoxView == null) {
        break missingId;
      }

      id = R.id.cardInfoDupeImageView;
      RoundedImageView cardInfoDupeImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoDupeImageView == null) {
        break missingId;
      }

      id = R.id.cardInfoDupeLayout;
      LinearLayout cardInfoDupeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoDupeLayout == null) {
        break missingId;
      }

      id = R.id.cardInfoItemLayout;
      FrameLayout cardInfoItemLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoItemLayout == null) {
        break missingId;
      }

      id = R.id.cardInfoLayout;
      FrameLayout cardInfoLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.cardInfoTypeView;
      TextView cardInfoTypeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardInfoTypeView == null) {
        break missingId;
      }

      id = R.id.cardItem1View;
      TextView cardItem1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardItem1View == null) {
        break missingId;
      }

      id = R.id.cardItem2View;
      TextView cardItem2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardItem2View == null) {
        break missingId;
      }

      id = R.id.cardItem3View;
      TextView cardItem3View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardItem3View == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      FrameLayout cardLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardLevelImageView;
      ImageView cardLevelImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardLevelImageView == null) {
        break missingId;
      }

      id = R.id.cardNameFlowLayout;
      PinyinFlexboxLayout cardNameFlowLayout = (PinyinFlexboxLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardNameFlowLayout == null) {
        break missingId;
      }

      id = R.id.cardNameTrView;
      TextView cardNameTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardNameTrView == null) {
        break missingId;
      }

      id = R.id.cardNumLayout;
      LinearLayout cardNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardNumLayout == null) {
        break missingId;
      }

      id = R.id.cardPAGView;
      PAGView cardPAGView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (cardPAGView == null) {
        break missingId;
      }

      id = R.id.cardSelectTitleView;
      TextView cardSelectTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardSelectTitleView == null) {
        break missingId;
      }

      id = R.id.cardTopMsgView;
      TextView cardTopMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardTopMsgView == null) {
        break missingId;
      }

      // If no resource defines R.id.cardTypeRecyclerView, this file does not compile. An id that
      // is defined but absent from this layout fails only at run time, through the null check.
      id = R.id.cardTypeRecyclerView;
      RecyclerView cardTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (cardTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardView;
      ImageView cardView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clickCloseView;
      BtnView clickCloseView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (clickCloseView == null) {
        break missingId;
      }

      // coinBgView is a PAGView like cardBoxView and cardPAGView. The binding only fetches these
      // views and neither loads nor plays any animation file.
      id = R.id.coinBgView;
      PAGView coinBgView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (coinBgView == null) {
        break missingId;
      }

      id = R.id.flipperView;
      AutoScrollFlipperView flipperView = (AutoScrollFlipperView) ViewBindings.findChildViewById(id, rootView);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.lightPAGView;
      PAGView lightPAGView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (lightPAGView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressIconLayout progressLayout = (ProgressIconLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareBgView;
      ImageView shareBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareBgView == null) {
        break missingId;
      }

      id = R.id.shareCardBoxView;
      ImageView shareCardBoxView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardBoxView == null) {
        break missingId;
      }

      id = R.id.shareCardImageView;
      ImageView shareCardImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardImageView == null) {
        break missingId;
      }

      id = R.id.shareCardNameView;
      TextView shareCardNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardNameView == null) {
        break missingId;
      }

      id = R.id.shareCardPinyinView;
      TextView shareCardPinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardPinyinView == null) {
        break missingId;
      }

      id = R.id.shareCardTrView;
      TextView shareCardTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareCardTrView == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareView;
      TextView shareView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.shopView;
      BtnView shopView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (shopView == null) {
        break missingId;
      }

      id = R.id.showDetailView;
      CardBtnView showDetailView = (CardBtnView) ViewBindings.findChildViewById(id, rootView);
      if (showDetailView == null) {
        break missingId;
      }

      id = R.id.specifiedMessageView;
      TextView specifiedMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (specifiedMessageView == null) {
        break missingId;
      }

      id = R.id.starCardTypeLayout;
      LinearLayout starCardTypeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (starCardTypeLayout == null) {
        break missingId;
      }

      id = R.id.starNumView;
      RunningTextView starNumView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (starNumView == null) {
        break missingId;
      }

      id = R.id.starShopLayout;
      LinearLayout starShopLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (starShopLayout == null) {
        break missingId;
      }

      id = R.id.starShopLayoutView;
      FrameLayout starShopLayoutView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (starShopLayoutView == null) {
        break missingId;
      }

      id = R.id.starShopNumView;
      RunningTextView starShopNumView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (starShopNumView == null) {
        break missingId;
      }

      id = R.id.starShopView;
      SCTextView starShopView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (starShopView == null) {
        break missingId;
      }

      id = R.id.tipsView;
      ImageView tipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.topBtnLayout;
      FrameLayout topBtnLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (topBtnLayout == null) {
        break missingId;
      }

      id = R.id.topLangView;
      ImageView topLangView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topLangView == null) {
        break missingId;
      }

      id = R.id.topPinyinView;
      ImageView topPinyinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topPinyinView == null) {
        break missingId;
      }

      id = R.id.topShareView;
      ImageView topShareView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topShareView == null) {
        break missingId;
      }

      // No cast here, because the result is assigned as View. For topSpaceView1 and topSpaceView2,
      // only absence can stop binding.
      id = R.id.topSpaceView1;
      View topSpaceView1 = ViewBindings.findChildViewById(id, rootView);
      if (topSpaceView1 == null) {
        break missingId;
      }

      id = R.id.topSpaceView2;
      View topSpaceView2 = ViewBindings.findChildViewById(id, rootView);
      if (topSpaceView2 == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null, so the constructor call below cannot
      // receive a null.
      id = R.id.topTitleView;
      TextView topTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitleView == null) {
        break missingId;
      }

      // The root cast runs last and is unchecked. A rootView that is not a FrameLayout throws
      // ClassCastException only after all 67 child lookups have succeeded. Argument order mirrors
      // the constructor's parameter list one for one.
      return new CardDetailBinding((FrameLayout) rootView, aiView, appNameView, backView, bgView,
          bottomProgressLayout, bottomTipsView, cardBoxView, cardClickLayout, cardCollectLayout,
          cardCollectNumView, cardCollectView, cardContentFlowLayout, cardContentView,
          cardCouponsView, cardDrawBottomLayout, cardDrawView, cardIconMsgView,
          cardInfoDupeImageBoxView, cardInfoDupeImageView, cardInfoDupeLayout, cardInfoItemLayout,
          cardInfoLayout, cardInfoTypeView, cardItem1View, cardItem2View, cardItem3View, cardLayout,
          cardLevelImageView, cardNameFlowLayout, cardNameTrView, cardNumLayout, cardPAGView,
          cardSelectTitleView, cardTopMsgView, cardTypeRecyclerView, cardView, clickCloseView,
          coinBgView, flipperView, lightPAGView, progressLayout, scrollView, shareBgView,
          shareCardBoxView, shareCardImageView, shareCardNameView, shareCardPinyinView,
          shareCardTrView, shareLayout, shareView, shopView, showDetailView, specifiedMessageView,
          starCardTypeLayout, starNumView, starShopLayout, starShopLayoutView, starShopNumView,
          starShopView, tipsView, topBtnLayout, topLangView, topPinyinView, topShareView,
          topSpaceView1, topSpaceView2, topTitleView);
    }
    // Reached only through a break, since the block's last statement returns. getResourceName
    // turns the numeric id into its full package:type/entry name, such as package:id/cardView for
    // cardView, which points straight at the absent layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. The message is the fixed
    // prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
