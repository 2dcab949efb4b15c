/*
 * Holds direct, typed references to every required view of the
 * activity_ai_image_recognition_detail layout, so callers can reach them without their own
 * lookups. A caller either calls inflate, which inflates the layout and passes its root to bind,
 * or calls bind on a root that is already inflated. bind looks up each id in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. Only when every
 * view is found does it call the private constructor. An instance keeps no state beyond these
 * final references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask for getRoot(). Every public field is final and
 * never null, because the only path to the constructor runs through bind's null checks.
 */
public final class AiImageRecognitionDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the root it is given to FrameLayout, so a
   * root of any other class fails with ClassCastException and no instance is created.
   */
  private final FrameLayout rootView;

  /**
   * Fields, constructor parameters, constructor assignments, bind lookups and the final
   * constructor call all follow the same order, sorted by name. A new view has to go into the same
   * position in all five places.
   */
  public final ImageView backView;

  public final RecyclerView chatAssistRecyclerView;

  public final LinearLayout chatLayout;

  public final RecyclerView chatRecyclerView;

  /**
   * bind casts to SwipeRefreshLayout, so the layout must put exactly that class, or a subclass,
   * under chatRefreshLayout.
   */
  public final SwipeRefreshLayout chatRefreshLayout;

  public final LinearLayout contentLayout;

  public final TextView currentHSKView;

  public final TextView currentPartStrView;

  public final TextView currentPinyinView;

  /**
   * Typed as the app's PlayViewItem, so bind's cast throws ClassCastException if the layout holds
   * another view class under this id.
   */
  public final PlayViewItem currentPlayView;

  public final LinearLayout currentSentenceLayout;

  public final TextView currentSentenceTitleView;

  public final TextView currentTextView;

  public final TextView currentTrView;

  public final ImageView currentWordDetailEmptyView;

  public final LinearLayout currentWordDetailView;

  public final LinearLayout dragLayout;

  /**
   * Declared as plain View, so bind stores whatever view has this id without a cast and checks
   * only that it is present.
   */
  public final View dragView;

  /**
   * An EditText is needed here. A plain TextView under this id would fail bind's cast.
   */
  public final EditText editContentView;

  public final ImageView lockImageView;

  public final FrameLayout lockLayoutView;

  public final LinearLayout menuChatLayout;

  public final View menuChatLineView;

  public final TextView menuChatView;

  public final LinearLayout menuLayout;

  public final LinearLayout menuWordLayout;

  public final View menuWordLineView;

  public final TextView menuWordView;

  public final ImageView nextWordView;

  public final LinearLayout parentContentLayout;

  public final View photoBottomView;

  public final ImageView photoView;

  public final ImageView pinyinBtnView;

  public final ImageView preWordView;

  /**
   * One of two NestedScrollView fields, the other being wordScrollView. Each is looked up by its
   * own id, so they are never interchangeable.
   */
  public final NestedScrollView scrollViewImage;

  public final ImageView sendView;

  public final View topBgView;

  public final View topEmptyView;

  public final ImageView trBtnView;

  public final RelativeLayout updateChaoView;

  public final ImageView wordListEmptyView;

  /**
   * One of three RecyclerView fields, with chatAssistRecyclerView and chatRecyclerView. They share
   * a type, so swapping two of them in the constructor call would still compile.
   */
  public final RecyclerView wordRecyclerView;

  public final NestedScrollView wordScrollView;

  /**
   * Reached only from bind, after every argument has been checked for null. The arguments are
   * positional, and many share a type (TextView, ImageView, LinearLayout, View), so a reordered
   * argument would compile and silently bind the wrong view.
   */
  private AiImageRecognitionDetailBinding(FrameLayout rootView,
      ImageView backView, RecyclerView chatAssistRecyclerView,
      LinearLayout chatLayout, RecyclerView chatRecyclerView,
      SwipeRefreshLayout chatRefreshLayout, LinearLayout contentLayout,
      TextView currentHSKView, TextView currentPartStrView,
      TextView currentPinyinView, PlayViewItem currentPlayView,
      LinearLayout currentSentenceLayout, TextView currentSentenceTitleView,
      TextView currentTextView, TextView currentTrView,
      ImageView currentWordDetailEmptyView, LinearLayout currentWordDetailView,
      LinearLayout dragLayout, View dragView, EditText editContentView,
      ImageView lockImageView, FrameLayout lockLayoutView,
      LinearLayout menuChatLayout, View menuChatLineView,
      TextView menuChatView, LinearLayout menuLayout,
      LinearLayout menuWordLayout, View menuWordLineView,
      TextView menuWordView, ImageView nextWordView,
      LinearLayout parentContentLayout, View photoBottomView,
      ImageView photoView, ImageView pinyinBtnView,
      ImageView preWordView, NestedScrollView scrollViewImage,
      ImageView sendView, View topBgView, View topEmptyView,
      ImageView trBtnView, RelativeLayout updateChaoView,
      ImageView wordListEmptyView, RecyclerView wordRecyclerView,
      NestedScrollView wordScrollView) {
    // Each parameter is stored unchanged in the field of the same name. Nothing is checked here,
    // which is why every instance has to come from bind.
    this.rootView = rootView;
    this.backView = backView;
    this.chatAssistRecyclerView = chatAssistRecyclerView;
    this.chatLayout = chatLayout;
    this.chatRecyclerView = chatRecyclerView;
    this.chatRefreshLayout = chatRefreshLayout;
    this.contentLayout = contentLayout;
    this.currentHSKView = currentHSKView;
    this.currentPartStrView = currentPartStrView;
    this.currentPinyinView = currentPinyinView;
    this.currentPlayView = currentPlayView;
    this.currentSentenceLayout = currentSentenceLayout;
    this.currentSentenceTitleView = currentSentenceTitleView;
    this.currentTextView = currentTextView;
    this.currentTrView = currentTrView;
    this.currentWordDetailEmptyView = currentWordDetailEmptyView;
    this.currentWordDetailView = currentWordDetailView;
    this.dragLayout = dragLayout;
    this.dragView = dragView;
    this.editContentView = editContentView;
    this.lockImageView = lockImageView;
    this.lockLayoutView = lockLayoutView;
    this.menuChatLayout = menuChatLayout;
    this.menuChatLineView = menuChatLineView;
    this.menuChatView = menuChatView;
    this.menuLayout = menuLayout;
    this.menuWordLayout = menuWordLayout;
    this.menuWordLineView = menuWordLineView;
    this.menuWordView = menuWordView;
    this.nextWordView = nextWordView;
    this.parentContentLayout = parentContentLayout;
    this.photoBottomView = photoBottomView;
    this.photoView = photoView;
    this.pinyinBtnView = pinyinBtnView;
    this.preWordView = preWordView;
    this.scrollViewImage = scrollViewImage;
    this.sendView = sendView;
    this.topBgView = topBgView;
    this.topEmptyView = topEmptyView;
    this.trBtnView = trBtnView;
    this.updateChaoView = updateChaoView;
    this.wordListEmptyView = wordListEmptyView;
    this.wordRecyclerView = wordRecyclerView;
    this.wordScrollView = wordScrollView;
  }

  /**
   * Covariant override that returns FrameLayout rather than View. It is the same object bind was
   * given.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a
   * container. The caller must add getRoot() to a parent itself.
   */
  public static AiImageRecognitionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiImageRecognitionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With a non-null parent, LayoutInflater then returns the
    // layout's own root with layout params generated from parent. With true it would return parent
    // itself, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_ai_image_recognition_detail, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The root is added before bind runs, so a missing id throws while the root is already
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, whether from inflate above or from the caller's own
   * inflation. rootView must be a FrameLayout and must contain every id listed below.
   */
  public static AiImageRecognitionDetailBinding bind(View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out past the return to the throw below, and id still
    // holds the last id assigned. Example: if backView and chatAssistRecyclerView are found but
    // chatLayout is not, id is R.id.chatLayout and the message names that resource. Later ids are
    // not checked, so only the first missing view is reported.
    missingId: {
      id = R.id.backView;
      // The cast runs before the null check. Casting null is allowed, but a view of another class
      // under this id throws ClassCastException here rather than the NullPointerException below.
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.chatAssistRecyclerView;
      RecyclerView chatAssistRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chatAssistRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      LinearLayout chatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chatRecyclerView;
      RecyclerView chatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatRefreshLayout;
      SwipeRefreshLayout chatRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.currentHSKView;
      TextView currentHSKView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentHSKView == null) {
        break missingId;
      }

      id = R.id.currentPartStrView;
      TextView currentPartStrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentPartStrView == null) {
        break missingId;
      }

      id = R.id.currentPinyinView;
      TextView currentPinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentPinyinView == null) {
        break missingId;
      }

      id = R.id.currentPlayView;
      // Cast to the app's PlayViewItem. The layout has to declare that class, or a subclass, under
      // currentPlayView.
      PlayViewItem currentPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (currentPlayView == null) {
        break missingId;
      }

      id = R.id.currentSentenceLayout;
      LinearLayout currentSentenceLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (currentSentenceLayout == null) {
        break missingId;
      }

      id = R.id.currentSentenceTitleView;
      TextView currentSentenceTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentSentenceTitleView == null) {
        break missingId;
      }

      id = R.id.currentTextView;
      TextView currentTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentTextView == null) {
        break missingId;
      }

      id = R.id.currentTrView;
      TextView currentTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentTrView == null) {
        break missingId;
      }

      id = R.id.currentWordDetailEmptyView;
      ImageView currentWordDetailEmptyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (currentWordDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.currentWordDetailView;
      LinearLayout currentWordDetailView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (currentWordDetailView == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      LinearLayout dragLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.dragView;
      // No cast, because dragView is stored as a plain View. Only its presence is checked.
      View dragView = ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.editContentView;
      EditText editContentView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (editContentView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.lockLayoutView;
      FrameLayout lockLayoutView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (lockLayoutView == null) {
        break missingId;
      }

      id = R.id.menuChatLayout;
      LinearLayout menuChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (menuChatLayout == null) {
        break missingId;
      }

      id = R.id.menuChatLineView;
      View menuChatLineView = ViewBindings.findChildViewById(id, rootView);
      if (menuChatLineView == null) {
        break missingId;
      }

      id = R.id.menuChatView;
      TextView menuChatView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (menuChatView == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menuWordLayout;
      LinearLayout menuWordLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (menuWordLayout == null) {
        break missingId;
      }

      id = R.id.menuWordLineView;
      View menuWordLineView = ViewBindings.findChildViewById(id, rootView);
      if (menuWordLineView == null) {
        break missingId;
      }

      id = R.id.menuWordView;
      TextView menuWordView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (menuWordView == null) {
        break missingId;
      }

      id = R.id.nextWordView;
      ImageView nextWordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (nextWordView == null) {
        break missingId;
      }

      id = R.id.parentContentLayout;
      LinearLayout parentContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (parentContentLayout == null) {
        break missingId;
      }

      id = R.id.photoBottomView;
      View photoBottomView = ViewBindings.findChildViewById(id, rootView);
      if (photoBottomView == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.pinyinBtnView;
      ImageView pinyinBtnView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinBtnView == null) {
        break missingId;
      }

      id = R.id.preWordView;
      ImageView preWordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (preWordView == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      NestedScrollView scrollViewImage = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewImage == null) {
        break missingId;
      }

      id = R.id.sendView;
      ImageView sendView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(id, rootView);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.topEmptyView;
      View topEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (topEmptyView == null) {
        break missingId;
      }

      id = R.id.trBtnView;
      ImageView trBtnView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (trBtnView == null) {
        break missingId;
      }

      id = R.id.updateChaoView;
      // The only RelativeLayout lookup. A different layout class under updateChaoView fails at
      // this cast.
      RelativeLayout updateChaoView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (updateChaoView == null) {
        break missingId;
      }

      id = R.id.wordListEmptyView;
      ImageView wordListEmptyView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (wordListEmptyView == null) {
        break missingId;
      }

      id = R.id.wordRecyclerView;
      RecyclerView wordRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (wordRecyclerView == null) {
        break missingId;
      }

      // Last lookup in the sorted order. Passing this check means all required ids were found.
      id = R.id.wordScrollView;
      NestedScrollView wordScrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (wordScrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to FrameLayout only here, after
      // all child lookups, so a root of the wrong class is reported only once every id has been
      // found. Arguments follow the constructor's parameter order.
      return new AiImageRecognitionDetailBinding((FrameLayout) rootView, backView,
          chatAssistRecyclerView, chatLayout, chatRecyclerView, chatRefreshLayout, contentLayout,
          currentHSKView, currentPartStrView, currentPinyinView, currentPlayView,
          currentSentenceLayout, currentSentenceTitleView, currentTextView, currentTrView,
          currentWordDetailEmptyView, currentWordDetailView, dragLayout, dragView, editContentView,
          lockImageView, lockLayoutView, menuChatLayout, menuChatLineView, menuChatView, menuLayout,
          menuWordLayout, menuWordLineView, menuWordView, nextWordView, parentContentLayout,
          photoBottomView, photoView, pinyinBtnView, preWordView, scrollViewImage, sendView,
          topBgView, topEmptyView, trBtnView, updateChaoView, wordListEmptyView, wordRecyclerView,
          wordScrollView);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message. id is always assigned here, because the block's first statement sets it before any
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to catch it must
    // catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
