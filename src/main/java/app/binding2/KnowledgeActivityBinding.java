/*
 * Maps the activity_knowledge layout to 33 typed view fields plus its LinearLayout root. The two
 * inflate overloads create the tree and then delegate to bind, which can also take a root that
 * already exists. bind resolves every id in turn inside one labeled block. The first null jumps
 * out, and the id that failed is turned into a NullPointerException message. Only when all lookups
 * succeed does it cast the root and call the private constructor. As a result, every binding
 * instance holds a non-null reference for every field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

/**
 * Every reference is final and set once by the private constructor, and only bind calls that
 * constructor. Calling bind twice on the same root gives two bindings that point at the same
 * views.
 */
public final class KnowledgeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiReviewView;

  /**
   * This field is typed as plain View, so a view of any class that carries this id passes the
   * lookup.
   */
  @NonNull
  public final View alphaView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelBtnView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final LinearLayout filterOptionsLayout;

  @NonNull
  public final ImageView filterTopView;

  @NonNull
  public final ImageView filterView;

  @NonNull
  public final RecyclerView grammarTypeRecyclerView;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Each mastery entry has its LinearLayout and its TextView looked up separately from rootView.
   * Neither field is derived from the other's place in the tree.
   */
  @NonNull
  public final TextView masteryItem1TextView;

  @NonNull
  public final LinearLayout masteryItem1View;

  @NonNull
  public final TextView masteryItem2TextView;

  @NonNull
  public final LinearLayout masteryItem2View;

  @NonNull
  public final TextView masteryItem3TextView;

  @NonNull
  public final LinearLayout masteryItem3View;

  @NonNull
  public final TextView masteryItemAllTextView;

  @NonNull
  public final LinearLayout masteryItemAllView;

  @NonNull
  public final TextView okView;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortLevelView;

  @NonNull
  public final TextView sortTitleView;

  @NonNull
  public final TextView sortTypeView;

  @NonNull
  public final TextView tab1TitleView;

  @NonNull
  public final TextView tab2TitleView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleView;

  /**
   * The field is the androidx.viewpager ViewPager imported above, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow the same alphabetical order as bind's lookups. Many share the type
   * TextView or LinearLayout, so swapping two of them at the call site would still compile but
   * would assign the wrong views to fields.
   */
  private KnowledgeActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView aiReviewView,
      @NonNull View alphaView, @NonNull ImageView back, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancelBtnView, @NonNull TextView cancelView,
      @NonNull LinearLayout collectLayout, @NonNull ImageView collectView,
      @NonNull LinearLayout filterOptionsLayout, @NonNull ImageView filterTopView,
      @NonNull ImageView filterView, @NonNull RecyclerView grammarTypeRecyclerView,
      @NonNull ImageView iconSearch, @NonNull TextView masteryItem1TextView,
      @NonNull LinearLayout masteryItem1View, @NonNull TextView masteryItem2TextView,
      @NonNull LinearLayout masteryItem2View, @NonNull TextView masteryItem3TextView,
      @NonNull LinearLayout masteryItem3View, @NonNull TextView masteryItemAllTextView,
      @NonNull LinearLayout masteryItemAllView, @NonNull TextView okView,
      @NonNull TextView selectView, @NonNull MySlidingTabLayout slidingTabLayout,
      @NonNull LinearLayout sortLayout, @NonNull TextView sortLevelView,
      @NonNull TextView sortTitleView, @NonNull TextView sortTypeView,
      @NonNull TextView tab1TitleView, @NonNull TextView tab2TitleView,
      @NonNull LinearLayout tabLayout, @NonNull TextView titleView, @NonNull ViewPager viewPager) {
    // The constructor stores its arguments without checking them. The non-null guarantee comes
    // from bind, which refuses to get here if any lookup returned null.
    this.rootView = rootView;
    this.aiReviewView = aiReviewView;
    this.alphaView = alphaView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cancelBtnView = cancelBtnView;
    this.cancelView = cancelView;
    this.collectLayout = collectLayout;
    this.collectView = collectView;
    this.filterOptionsLayout = filterOptionsLayout;
    this.filterTopView = filterTopView;
    this.filterView = filterView;
    this.grammarTypeRecyclerView = grammarTypeRecyclerView;
    this.iconSearch = iconSearch;
    this.masteryItem1TextView = masteryItem1TextView;
    this.masteryItem1View = masteryItem1View;
    this.masteryItem2TextView = masteryItem2TextView;
    this.masteryItem2View = masteryItem2View;
    this.masteryItem3TextView = masteryItem3TextView;
    this.masteryItem3View = masteryItem3View;
    this.masteryItemAllTextView = masteryItemAllTextView;
    this.masteryItemAllView = masteryItemAllView;
    this.okView = okView;
    this.selectView = selectView;
    this.slidingTabLayout = slidingTabLayout;
    this.sortLayout = sortLayout;
    this.sortLevelView = sortLevelView;
    this.sortTitleView = sortTitleView;
    this.sortTypeView = sortTypeView;
    this.tab1TitleView = tab1TitleView;
    this.tab2TitleView = tab2TitleView;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the same object that inflate produced or the caller passed to bind, now
    // typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and is inflated without
    // any parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, and the root is attached by hand
    // below. This way bind gets the layout's own root; when attaching, the inflater would return
    // the parent instead.
    View root = inflater.inflate(R.layout.activity_knowledge, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed.
    int id;
    // Each step assigns id before its lookup and breaks out on null. Reaching the return inside
    // the block therefore means all 33 views were found.
    missingId: {
      id = R.id.aiReviewView;
      // findChildViewById is generic, so the declared variable type inserts a cast. A view with
      // this id that is not a TextView throws ClassCastException rather than taking the
      // missing-view path.
      TextView aiReviewView = ViewBindings.findChildViewById(rootView, id);
      if (aiReviewView == null) {
        break missingId;
      }

      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, so the message reports the first absent id
      // in that order. For example, if both back and okView are absent, id stops at back's value
      // and okView is never looked up.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtnView;
      TextView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collectView;
      ImageView collectView = ViewBindings.findChildViewById(rootView, id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.filterOptionsLayout;
      LinearLayout filterOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsLayout == null) {
        break missingId;
      }

      id = R.id.filterTopView;
      ImageView filterTopView = ViewBindings.findChildViewById(rootView, id);
      if (filterTopView == null) {
        break missingId;
      }

      id = R.id.filterView;
      ImageView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.grammarTypeRecyclerView;
      // The cast target is the androidx RecyclerView imported above, so a view with this id must
      // be that class or one of its subclasses.
      RecyclerView grammarTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (grammarTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.masteryItem1TextView;
      TextView masteryItem1TextView = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem1TextView == null) {
        break missingId;
      }

      id = R.id.masteryItem1View;
      LinearLayout masteryItem1View = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem1View == null) {
        break missingId;
      }

      id = R.id.masteryItem2TextView;
      TextView masteryItem2TextView = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem2TextView == null) {
        break missingId;
      }

      id = R.id.masteryItem2View;
      LinearLayout masteryItem2View = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem2View == null) {
        break missingId;
      }

      id = R.id.masteryItem3TextView;
      TextView masteryItem3TextView = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem3TextView == null) {
        break missingId;
      }

      id = R.id.masteryItem3View;
      LinearLayout masteryItem3View = ViewBindings.findChildViewById(rootView, id);
      if (masteryItem3View == null) {
        break missingId;
      }

      id = R.id.masteryItemAllTextView;
      TextView masteryItemAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (masteryItemAllTextView == null) {
        break missingId;
      }

      id = R.id.masteryItemAllView;
      LinearLayout masteryItemAllView = ViewBindings.findChildViewById(rootView, id);
      if (masteryItemAllView == null) {
        break missingId;
      }

      id = R.id.okView;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.selectView;
      TextView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // The cast target is MySlidingTabLayout from the imported library package. A plain layout
      // carrying this id would throw ClassCastException here.
      MySlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortLevelView;
      TextView sortLevelView = ViewBindings.findChildViewById(rootView, id);
      if (sortLevelView == null) {
        break missingId;
      }

      id = R.id.sortTitleView;
      TextView sortTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleView == null) {
        break missingId;
      }

      id = R.id.sortTypeView;
      TextView sortTypeView = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeView == null) {
        break missingId;
      }

      id = R.id.tab1TitleView;
      TextView tab1TitleView = ViewBindings.findChildViewById(rootView, id);
      if (tab1TitleView == null) {
        break missingId;
      }

      id = R.id.tab2TitleView;
      TextView tab2TitleView = ViewBindings.findChildViewById(rootView, id);
      if (tab2TitleView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has passed. A root that is not a
      // LinearLayout therefore raises ClassCastException only when all 33 ids were found.
      return new KnowledgeActivityBinding((LinearLayout) rootView, aiReviewView, alphaView, back,
          bottomLayout, cancelBtnView, cancelView, collectLayout, collectView, filterOptionsLayout,
          filterTopView, filterView, grammarTypeRecyclerView, iconSearch, masteryItem1TextView,
          masteryItem1View, masteryItem2TextView, masteryItem2View, masteryItem3TextView,
          masteryItem3View, masteryItemAllTextView, masteryItemAllView, okView, selectView,
          slidingTabLayout, sortLayout, sortLevelView, sortTitleView, sortTypeView, tab1TitleView,
          tab2TitleView, tabLayout, titleView, viewPager);
    }
    // Turns the numeric id into its resource name, e.g. "com.cylazo:id/okView", so the
    // exception names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null is dereferenced. Callers
    // that catch a missing layout view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
