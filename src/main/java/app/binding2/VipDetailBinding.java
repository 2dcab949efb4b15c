/*
 * Binds the activity_vip_detail layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind, which looks up 56 child views by id, one after another, and
 * hands them with the RelativeLayout root to a private constructor. The result is immutable and
 * holds only references into that tree, so setting text, adapters or visibility through a field
 * acts directly on the tree. Callers with an existing tree can call bind themselves. The first id
 * that yields no view aborts with a NullPointerException naming it, and no partial binding is ever
 * returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.ClickTextView;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so holding one means every
 * listed view was found and cast to its field's class.
 */
public final class VipDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and assigned exactly once in the constructor, so a field never
   * comes to point at a different view; working with a new tree means building a new binding.
   */
  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final LinearLayout aiLayout;

  @NonNull
  public final RecyclerView aiRecyclerView;

  @NonNull
  public final TextView aiTitleView;

  @NonNull
  public final ImageView back2View;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buyChaoMenuView;

  @NonNull
  public final TextView buyChaoPlusView;

  @NonNull
  public final TextView buyNowView;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView codeValueView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentView;

  /**
   * Declared as plain View, so bind takes whatever class the layout uses for this id without a
   * cast; the same holds for emptyView, svgaAlphaView and topHeadBg.
   */
  @NonNull
  public final View emptyTopView;

  @NonNull
  public final View emptyView;

  /**
   * evaluationLayout, evaluationRecyclerView and evaluationTitleView are three separate ids that
   * bind requires one by one, so removing any one from the layout fails binding even if the others
   * remain.
   */
  @NonNull
  public final LinearLayout evaluationLayout;

  @NonNull
  public final RecyclerView evaluationRecyclerView;

  @NonNull
  public final TextView evaluationTitleView;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final TextView lessonContentView;

  @NonNull
  public final LinearLayout lessonLayout;

  @NonNull
  public final RecyclerView lessonRecyclerView;

  @NonNull
  public final TextView lessonTitleView;

  @NonNull
  public final TextView planCurrentLevel;

  @NonNull
  public final TextView planSubTitleContent;

  @NonNull
  public final TextView planTargetLevel;

  @NonNull
  public final TextView planTitleContent;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RecyclerView productRecyclerView;

  /**
   * ClickTextView comes from com.cylazo.view; bind casts to it, so the layout element with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final ClickTextView protocolView;

  /**
   * Typed as the androidx NestedScrollView, and the cast in bind requires that class or a subclass
   * under this id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subMessageView;

  @NonNull
  public final View svgaAlphaView;

  /**
   * svgaImageView, svgaImageView1 and svgaImageView2 are distinct ids, each looked up and cast to
   * LottieAnimationView separately in bind.
   */
  @NonNull
  public final LottieAnimationView svgaImageView;

  @NonNull
  public final LottieAnimationView svgaImageView1;

  @NonNull
  public final LottieAnimationView svgaImageView2;

  @NonNull
  public final TextView timeLeftBottomView;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final TextView timeLeftView;

  @NonNull
  public final View topHeadBg;

  /**
   * Unlike topHeadBg above, this one is typed LinearLayout, so changing its element in the layout
   * to another class breaks bind, while topHeadBg would accept any view.
   */
  @NonNull
  public final LinearLayout topHeadBg2;

  @NonNull
  public final ImageView upImage;

  /**
   * The only FrameLayout field; bind casts to FrameLayout, so a subclass in the layout still
   * binds.
   */
  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final TextView userTotalView;

  @NonNull
  public final TextView vipCenterView;

  @NonNull
  public final LinearLayout vipLayout;

  /**
   * Typed RelativeLayout like the root, but it is a separate view found by its own id.
   */
  @NonNull
  public final RelativeLayout vipLogoLayout;

  @NonNull
  public final LinearLayout vipPrivilegeLayout;

  /**
   * One of six RecyclerView fields; bind only finds and casts it and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView vipPrivilegeRecyclerView;

  @NonNull
  public final TextView vipPrivilegeTitleView;

  @NonNull
  public final ImageView vipTableTag2;

  @NonNull
  public final LinearLayout vipTimeLeftBottomLayout;

  @NonNull
  public final LinearLayout vipTimeLeftLayout;

  @NonNull
  public final TextView vipTimeLeftView;

  /**
   * Parameters are positional and many share a type, such as backView and back2View or the long
   * TextView runs, so a swap here or in the call from bind still compiles but binds fields to the
   * wrong views; keep both lists in field order.
   */
  private VipDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull LinearLayout aiLayout,
      @NonNull RecyclerView aiRecyclerView, @NonNull TextView aiTitleView,
      @NonNull ImageView back2View, @NonNull ImageView backView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buyChaoMenuView,
      @NonNull TextView buyChaoPlusView, @NonNull TextView buyNowView, @NonNull TextView buyView,
      @NonNull TextView codeValueView, @NonNull TextView codeView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentView,
      @NonNull View emptyTopView, @NonNull View emptyView, @NonNull LinearLayout evaluationLayout,
      @NonNull RecyclerView evaluationRecyclerView, @NonNull TextView evaluationTitleView,
      @NonNull LinearLayout guideLayout, @NonNull TextView lessonContentView,
      @NonNull LinearLayout lessonLayout, @NonNull RecyclerView lessonRecyclerView,
      @NonNull TextView lessonTitleView, @NonNull TextView planCurrentLevel,
      @NonNull TextView planSubTitleContent, @NonNull TextView planTargetLevel,
      @NonNull TextView planTitleContent, @NonNull TextView priceView,
      @NonNull RecyclerView productRecyclerView, @NonNull ClickTextView protocolView,
      @NonNull NestedScrollView scrollView, @NonNull TextView subMessageView,
      @NonNull View svgaAlphaView, @NonNull LottieAnimationView svgaImageView,
      @NonNull LottieAnimationView svgaImageView1, @NonNull LottieAnimationView svgaImageView2,
      @NonNull TextView timeLeftBottomView, @NonNull TextView timeLeftLabel,
      @NonNull TextView timeLeftView, @NonNull View topHeadBg, @NonNull LinearLayout topHeadBg2,
      @NonNull ImageView upImage, @NonNull FrameLayout userLayout,
      @NonNull TextView userTotalView, @NonNull TextView vipCenterView,
      @NonNull LinearLayout vipLayout, @NonNull RelativeLayout vipLogoLayout,
      @NonNull LinearLayout vipPrivilegeLayout, @NonNull RecyclerView vipPrivilegeRecyclerView,
      @NonNull TextView vipPrivilegeTitleView, @NonNull ImageView vipTableTag2,
      @NonNull LinearLayout vipTimeLeftBottomLayout, @NonNull LinearLayout vipTimeLeftLayout,
      @NonNull TextView vipTimeLeftView) {
    // No null checks here: the non-null guarantee rests on bind having rejected each null lookup
    // before this constructor runs.
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.aiLayout = aiLayout;
    this.aiRecyclerView = aiRecyclerView;
    this.aiTitleView = aiTitleView;
    this.back2View = back2View;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyNowView = buyNowView;
    this.buyView = buyView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.emptyTopView = emptyTopView;
    this.emptyView = emptyView;
    this.evaluationLayout = evaluationLayout;
    this.evaluationRecyclerView = evaluationRecyclerView;
    this.evaluationTitleView = evaluationTitleView;
    this.guideLayout = guideLayout;
    this.lessonContentView = lessonContentView;
    this.lessonLayout = lessonLayout;
    this.lessonRecyclerView = lessonRecyclerView;
    this.lessonTitleView = lessonTitleView;
    this.planCurrentLevel = planCurrentLevel;
    this.planSubTitleContent = planSubTitleContent;
    this.planTargetLevel = planTargetLevel;
    this.planTitleContent = planTitleContent;
    this.priceView = priceView;
    this.productRecyclerView = productRecyclerView;
    this.protocolView = protocolView;
    this.scrollView = scrollView;
    this.subMessageView = subMessageView;
    this.svgaAlphaView = svgaAlphaView;
    this.svgaImageView = svgaImageView;
    this.svgaImageView1 = svgaImageView1;
    this.svgaImageView2 = svgaImageView2;
    this.timeLeftBottomView = timeLeftBottomView;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftView = timeLeftView;
    this.topHeadBg = topHeadBg;
    this.topHeadBg2 = topHeadBg2;
    this.upImage = upImage;
    this.userLayout = userLayout;
    this.userTotalView = userTotalView;
    this.vipCenterView = vipCenterView;
    this.vipLayout = vipLayout;
    this.vipLogoLayout = vipLogoLayout;
    this.vipPrivilegeLayout = vipPrivilegeLayout;
    this.vipPrivilegeRecyclerView = vipPrivilegeRecyclerView;
    this.vipPrivilegeTitleView = vipPrivilegeTitleView;
    this.vipTableTag2 = vipTableTag2;
    this.vipTimeLeftBottomLayout = vipTimeLeftBottomLayout;
    this.vipTimeLeftLayout = vipTimeLeftLayout;
    this.vipTimeLeftView = vipTimeLeftView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers get the
   * layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a parent and the
   * caller must add the returned root somewhere itself.
   */
  @NonNull
  public static VipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is left to the step below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation makes a layout that lacks any of the 56 ids fail here; with
    // attachToParent true the root has already been added to the parent by then and stays there if
    // bind throws.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding all 56 ids, including trees inflated
   * elsewhere; it neither inflates nor attaches anything.
   */
  @NonNull
  public static VipDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the field list, and id is overwritten before each one so
      // that after a break it holds the id that failed. If aiLayout and vipLayout were both
      // absent, only aiLayout would be reported.
      id = R.id.actionsRecyclerView;
      // A view found under this id but of another class is not treated as missing: the cast throws
      // ClassCastException here and the later lookups never run.
      RecyclerView actionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiLayout;
      LinearLayout aiLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.aiRecyclerView;
      RecyclerView aiRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiRecyclerView == null) {
        break missingId;
      }

      id = R.id.aiTitleView;
      TextView aiTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTitleView == null) {
        break missingId;
      }

      id = R.id.back2View;
      ImageView back2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back2View == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.buyChaoMenuView;
      LinearLayout buyChaoMenuView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoMenuView == null) {
        break missingId;
      }

      id = R.id.buyChaoPlusView;
      TextView buyChaoPlusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyChaoPlusView == null) {
        break missingId;
      }

      // buyNowView and buyView are both TextView with similar names; each is found by its own id,
      // so which view a field holds is fixed by the id, not by position in the layout.
      id = R.id.buyNowView;
      TextView buyNowView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyNowView == null) {
        break missingId;
      }

      id = R.id.buyView;
      TextView buyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.codeValueView;
      TextView codeValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (codeValueView == null) {
        break missingId;
      }

      id = R.id.codeView;
      TextView codeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emptyTopView;
      // No cast, so any View subclass found under this id is accepted; only its absence can fail
      // this step.
      View emptyTopView = ViewBindings.findChildViewById(id, rootView);
      if (emptyTopView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.evaluationLayout;
      LinearLayout evaluationLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (evaluationLayout == null) {
        break missingId;
      }

      id = R.id.evaluationRecyclerView;
      RecyclerView evaluationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (evaluationRecyclerView == null) {
        break missingId;
      }

      id = R.id.evaluationTitleView;
      TextView evaluationTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (evaluationTitleView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.lessonContentView;
      TextView lessonContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonContentView == null) {
        break missingId;
      }

      id = R.id.lessonLayout;
      LinearLayout lessonLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonLayout == null) {
        break missingId;
      }

      id = R.id.lessonRecyclerView;
      RecyclerView lessonRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (lessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.lessonTitleView;
      TextView lessonTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonTitleView == null) {
        break missingId;
      }

      id = R.id.planCurrentLevel;
      TextView planCurrentLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (planCurrentLevel == null) {
        break missingId;
      }

      id = R.id.planSubTitleContent;
      TextView planSubTitleContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (planSubTitleContent == null) {
        break missingId;
      }

      id = R.id.planTargetLevel;
      TextView planTargetLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (planTargetLevel == null) {
        break missingId;
      }

      id = R.id.planTitleContent;
      TextView planTitleContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (planTitleContent == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.protocolView;
      // Casts to ClickTextView, so a plain TextView under this id fails with ClassCastException
      // even though the TextView fields accept one.
      ClickTextView protocolView = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subMessageView;
      TextView subMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (subMessageView == null) {
        break missingId;
      }

      id = R.id.svgaAlphaView;
      // Also taken untyped, so even a LottieAnimationView under this id would be bound here as a
      // plain View.
      View svgaAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (svgaAlphaView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      // Each of the three Lottie lookups fails on its own; a layout with svgaImageView but without
      // svgaImageView1 passes this step and breaks at the next one with svgaImageView1 named.
      LottieAnimationView svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.svgaImageView1;
      LottieAnimationView svgaImageView1 = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView1 == null) {
        break missingId;
      }

      id = R.id.svgaImageView2;
      LottieAnimationView svgaImageView2 = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView2 == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomView;
      TextView timeLeftBottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftBottomView == null) {
        break missingId;
      }

      id = R.id.timeLeftLabel;
      TextView timeLeftLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftLabel == null) {
        break missingId;
      }

      id = R.id.timeLeftView;
      TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.topHeadBg;
      View topHeadBg = ViewBindings.findChildViewById(id, rootView);
      if (topHeadBg == null) {
        break missingId;
      }

      id = R.id.topHeadBg2;
      LinearLayout topHeadBg2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topHeadBg2 == null) {
        break missingId;
      }

      id = R.id.upImage;
      ImageView upImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.userLayout;
      FrameLayout userLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userTotalView;
      TextView userTotalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userTotalView == null) {
        break missingId;
      }

      id = R.id.vipCenterView;
      TextView vipCenterView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipCenterView == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLogoLayout;
      RelativeLayout vipLogoLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLogoLayout == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeLayout;
      LinearLayout vipPrivilegeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeLayout == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeRecyclerView;
      RecyclerView vipPrivilegeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeRecyclerView == null) {
        break missingId;
      }

      id = R.id.vipPrivilegeTitleView;
      TextView vipPrivilegeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPrivilegeTitleView == null) {
        break missingId;
      }

      id = R.id.vipTableTag2;
      ImageView vipTableTag2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTableTag2 == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftBottomLayout;
      LinearLayout vipTimeLeftBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftLayout;
      LinearLayout vipTimeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftLayout == null) {
        break missingId;
      }

      // Last of the 56 lookups; getting past it means every field has a view, so the constructor
      // below receives only non-null arguments.
      id = R.id.vipTimeLeftView;
      TextView vipTimeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftView == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found. A tree with the right ids under a
      // root that is not a RelativeLayout therefore fails with ClassCastException instead of the
      // missing-view message.
      return new VipDetailBinding((RelativeLayout) rootView, actionsRecyclerView, aiLayout,
          aiRecyclerView, aiTitleView, back2View, backView, bottomLayout, buyChaoMenuView,
          buyChaoPlusView, buyNowView, buyView, codeValueView, codeView, contentLayout,
          contentView, emptyTopView, emptyView, evaluationLayout, evaluationRecyclerView,
          evaluationTitleView, guideLayout, lessonContentView, lessonLayout, lessonRecyclerView,
          lessonTitleView, planCurrentLevel, planSubTitleContent, planTargetLevel, planTitleContent,
          priceView, productRecyclerView, protocolView, scrollView, subMessageView, svgaAlphaView,
          svgaImageView, svgaImageView1, svgaImageView2, timeLeftBottomView, timeLeftLabel,
          timeLeftView, topHeadBg, topHeadBg2, upImage, userLayout, userTotalView, vipCenterView,
          vipLayout, vipLogoLayout, vipPrivilegeLayout, vipPrivilegeRecyclerView,
          vipPrivilegeTitleView, vipTableTag2, vipTimeLeftBottomLayout, vipTimeLeftLayout,
          vipTimeLeftView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, and throws Resources.NotFoundException instead if the id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it needs no throws clause and travels out through both
    // inflate overloads to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
