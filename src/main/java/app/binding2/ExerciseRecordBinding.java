/*
 * Holds typed references to the twenty-two child views of one inflated layout whose root is a
 * RelativeLayout, so callers reach them as fields instead of repeated id lookups. Both inflate
 * overloads hand the inflated root to bind. bind resolves each child by id in a fixed order and
 * calls the private constructor only once every lookup has succeeded. A missing child stops
 * binding with a NullPointerException naming the resource, so a partly filled binding is never
 * returned. All fields are final and set once, so an instance holds no changing state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecordingPanel;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class ExerciseRecordBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(); bind casts the root to RelativeLayout, so only
   * layouts with that root type can be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null, which holds because bind only reaches the
   * constructor after each lookup returned a view.
   */
  @NonNull
  public final RelativeLayout exerciseLayout;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final LinearLayout reRecordView;

  @NonNull
  public final TextView readyMessage;

  @NonNull
  public final TextView recordContinueView;

  @NonNull
  public final LinearLayout recordListLayout;

  /**
   * recordRecyclerView and recyclerView are two separate RecyclerView instances from distinct ids,
   * so code that sets adapters must pick the right one.
   */
  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final FrameLayout recordingMessageLayout;

  @NonNull
  public final TextView recordingMessageView;

  @NonNull
  public final RecordingPanel recordingPanel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The role A and role B groups mirror each other, with an avatar, a container, a name and a
   * pinyin-name view each. They are bound from separate ids, so the two sets never share a view.
   */
  @NonNull
  public final CircleImageView roleAAvatarView;

  @NonNull
  public final LinearLayout roleALayout;

  @NonNull
  public final FontTextView roleANamePinyinView;

  @NonNull
  public final FontTextView roleANameView;

  @NonNull
  public final CircleImageView roleBAvatarView;

  @NonNull
  public final LinearLayout roleBLayout;

  @NonNull
  public final FontTextView roleBNamePinyinView;

  @NonNull
  public final FontTextView roleBNameView;

  @NonNull
  public final FrameLayout selectRoleLayout;

  @NonNull
  public final TextView selectRoleMessage;

  @NonNull
  public final TextView submit;

  /**
   * Private, so instances come only from bind, which guarantees the non-null contract; the
   * arguments are stored as given, without checks.
   */
  private ExerciseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exerciseLayout, @NonNull TextView numberView,
      @NonNull LinearLayout reRecordView, @NonNull TextView readyMessage,
      @NonNull TextView recordContinueView, @NonNull LinearLayout recordListLayout,
      @NonNull RecyclerView recordRecyclerView, @NonNull FrameLayout recordingMessageLayout,
      @NonNull TextView recordingMessageView, @NonNull RecordingPanel recordingPanel,
      @NonNull RecyclerView recyclerView, @NonNull CircleImageView roleAAvatarView,
      @NonNull LinearLayout roleALayout, @NonNull FontTextView roleANamePinyinView,
      @NonNull FontTextView roleANameView, @NonNull CircleImageView roleBAvatarView,
      @NonNull LinearLayout roleBLayout, @NonNull FontTextView roleBNamePinyinView,
      @NonNull FontTextView roleBNameView, @NonNull FrameLayout selectRoleLayout,
      @NonNull TextView selectRoleMessage, @NonNull TextView submit) {
    this.rootView = rootView;
    this.exerciseLayout = exerciseLayout;
    this.numberView = numberView;
    this.reRecordView = reRecordView;
    this.readyMessage = readyMessage;
    this.recordContinueView = recordContinueView;
    this.recordListLayout = recordListLayout;
    this.recordRecyclerView = recordRecyclerView;
    this.recordingMessageLayout = recordingMessageLayout;
    this.recordingMessageView = recordingMessageView;
    this.recordingPanel = recordingPanel;
    this.recyclerView = recyclerView;
    this.roleAAvatarView = roleAAvatarView;
    this.roleALayout = roleALayout;
    this.roleANamePinyinView = roleANamePinyinView;
    this.roleANameView = roleANameView;
    this.roleBAvatarView = roleBAvatarView;
    this.roleBLayout = roleBLayout;
    this.roleBNamePinyinView = roleBNamePinyinView;
    this.roleBNameView = roleBNameView;
    this.selectRoleLayout = selectRoleLayout;
    this.selectRoleMessage = selectRoleMessage;
    this.submit = submit;
  }

  /**
   * The covariant return type hands callers the RelativeLayout root without a cast while still
   * satisfying ViewBinding.getRoot().
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout_ attributes are not resolved against any container
   * and nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than the
    // parent, which a true flag would return. A non-null parent only supplies layout parameters,
    // and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_dht, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent this branch throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id of the lookup that failed, because it is assigned just before each search.
    missingId: {
      id = R.id.exerciseLayout;
      // If a view with this id exists but has a different type, the cast throws ClassCastException
      // instead of taking the missing-view path.
      RelativeLayout exerciseLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseLayout == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.reRecordView;
      LinearLayout reRecordView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (reRecordView == null) {
        break missingId;
      }

      id = R.id.readyMessage;
      TextView readyMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (readyMessage == null) {
        break missingId;
      }

      id = R.id.recordContinueView;
      TextView recordContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (recordContinueView == null) {
        break missingId;
      }

      id = R.id.recordListLayout;
      LinearLayout recordListLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordListLayout == null) {
        break missingId;
      }

      id = R.id.recordRecyclerView;
      RecyclerView recordRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.recordingMessageLayout;
      FrameLayout recordingMessageLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordingMessageLayout == null) {
        break missingId;
      }

      id = R.id.recordingMessageView;
      TextView recordingMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (recordingMessageView == null) {
        break missingId;
      }

      id = R.id.recordingPanel;
      RecordingPanel recordingPanel = (RecordingPanel) ViewBindings.findChildViewById(id, rootView);
      if (recordingPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roleAAvatarView;
      CircleImageView roleAAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (roleAAvatarView == null) {
        break missingId;
      }

      id = R.id.roleALayout;
      LinearLayout roleALayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (roleALayout == null) {
        break missingId;
      }

      id = R.id.roleANamePinyinView;
      FontTextView roleANamePinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (roleANamePinyinView == null) {
        break missingId;
      }

      id = R.id.roleANameView;
      FontTextView roleANameView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (roleANameView == null) {
        break missingId;
      }

      id = R.id.roleBAvatarView;
      CircleImageView roleBAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (roleBAvatarView == null) {
        break missingId;
      }

      id = R.id.roleBLayout;
      LinearLayout roleBLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (roleBLayout == null) {
        break missingId;
      }

      id = R.id.roleBNamePinyinView;
      FontTextView roleBNamePinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (roleBNamePinyinView == null) {
        break missingId;
      }

      id = R.id.roleBNameView;
      FontTextView roleBNameView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (roleBNameView == null) {
        break missingId;
      }

      id = R.id.selectRoleLayout;
      FrameLayout selectRoleLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectRoleLayout == null) {
        break missingId;
      }

      id = R.id.selectRoleMessage;
      TextView selectRoleMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (selectRoleMessage == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast still throws
      // ClassCastException if the passed view is not a RelativeLayout.
      return new ExerciseRecordBinding((RelativeLayout) rootView, exerciseLayout, numberView,
          reRecordView, readyMessage, recordContinueView, recordListLayout, recordRecyclerView,
          recordingMessageLayout, recordingMessageView, recordingPanel, recyclerView,
          roleAAvatarView, roleALayout, roleANamePinyinView, roleANameView, roleBAvatarView,
          roleBLayout, roleBNamePinyinView, roleBNameView, selectRoleLayout, selectRoleMessage,
          submit);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so a failed
    // last lookup yields a message ending in id/submit. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never have to null-check a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
