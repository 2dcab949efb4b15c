/*
 * Binds the ten views of R.layout.dialog_talk_watch_list into typed fields on a LinearLayout root.
 * The fields form two parallel groups: two RecyclerView and SwipeRefreshLayout pairs, and two
 * table rows each with a layout, a tag view and a title text. Both inflate overloads end in bind,
 * which looks up the ten views in declaration order and either passes them all to the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogTalkWatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each list has its own refresh layout; the pairs are found independently, so bind does not
   * check that a RecyclerView sits inside its SwipeRefreshLayout.
   */
  @NonNull
  public final RecyclerView dialogTalkContributeListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout dialogTalkContributeListRefreshLayout;

  @NonNull
  public final RecyclerView dialogTalkWatchListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout dialogTalkWatchListRefreshLayout;

  @NonNull
  public final LinearLayout dialogTalkWatchListTable1Layout;

  /**
   * The tag views are held as plain View, so the layout may use any view class for them and bind
   * casts neither.
   */
  @NonNull
  public final View dialogTalkWatchListTable1Tag;

  @NonNull
  public final TextView dialogTalkWatchListTable1Title;

  @NonNull
  public final LinearLayout dialogTalkWatchListTable2Layout;

  @NonNull
  public final View dialogTalkWatchListTable2Tag;

  @NonNull
  public final TextView dialogTalkWatchListTable2Title;

  /**
   * Private and called only from bind, after each of the ten arguments has been found non-null;
   * the argument order must match the order bind passes them in, since several share a type and a
   * swap would not be caught by the compiler.
   */
  private DialogTalkWatchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogTalkContributeListRecyclerView,
      @NonNull SwipeRefreshLayout dialogTalkContributeListRefreshLayout,
      @NonNull RecyclerView dialogTalkWatchListRecyclerView,
      @NonNull SwipeRefreshLayout dialogTalkWatchListRefreshLayout,
      @NonNull LinearLayout dialogTalkWatchListTable1Layout,
      @NonNull View dialogTalkWatchListTable1Tag,
      @NonNull TextView dialogTalkWatchListTable1Title,
      @NonNull LinearLayout dialogTalkWatchListTable2Layout,
      @NonNull View dialogTalkWatchListTable2Tag,
      @NonNull TextView dialogTalkWatchListTable2Title) {
    this.rootView = rootView;
    this.dialogTalkContributeListRecyclerView = dialogTalkContributeListRecyclerView;
    this.dialogTalkContributeListRefreshLayout = dialogTalkContributeListRefreshLayout;
    this.dialogTalkWatchListRecyclerView = dialogTalkWatchListRecyclerView;
    this.dialogTalkWatchListRefreshLayout = dialogTalkWatchListRefreshLayout;
    this.dialogTalkWatchListTable1Layout = dialogTalkWatchListTable1Layout;
    this.dialogTalkWatchListTable1Tag = dialogTalkWatchListTable1Tag;
    this.dialogTalkWatchListTable1Title = dialogTalkWatchListTable1Title;
    this.dialogTalkWatchListTable2Layout = dialogTalkWatchListTable2Layout;
    this.dialogTalkWatchListTable2Tag = dialogTalkWatchListTable2Tag;
    this.dialogTalkWatchListTable2Title = dialogTalkWatchListTable2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, rather than the parent, is returned and bound; the
    // addView below attaches it only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_talk_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkWatchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each break skips the return, leaving id at the view that failed; e.g. if both list pairs and
    // dialogTalkWatchListTable1Layout are found but dialogTalkWatchListTable1Tag is not, the
    // message names that tag and the four later lookups are skipped.
    missingId: {
      id = R.id.dialogTalkContributeListRecyclerView;
      RecyclerView dialogTalkContributeListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkContributeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogTalkContributeListRefreshLayout;
      SwipeRefreshLayout dialogTalkContributeListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkContributeListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListRecyclerView;
      RecyclerView dialogTalkWatchListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListRefreshLayout;
      SwipeRefreshLayout dialogTalkWatchListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable1Layout;
      LinearLayout dialogTalkWatchListTable1Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable1Layout == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable1Tag;
      View dialogTalkWatchListTable1Tag = ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable1Tag == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable1Title;
      TextView dialogTalkWatchListTable1Title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable1Title == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable2Layout;
      LinearLayout dialogTalkWatchListTable2Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable2Layout == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable2Tag;
      View dialogTalkWatchListTable2Tag = ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable2Tag == null) {
        break missingId;
      }

      id = R.id.dialogTalkWatchListTable2Title;
      TextView dialogTalkWatchListTable2Title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkWatchListTable2Title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children are found, so a root of
      // another type fails with a ClassCastException at this point.
      return new DialogTalkWatchListBinding((LinearLayout) rootView,
          dialogTalkContributeListRecyclerView, dialogTalkContributeListRefreshLayout,
          dialogTalkWatchListRecyclerView, dialogTalkWatchListRefreshLayout,
          dialogTalkWatchListTable1Layout, dialogTalkWatchListTable1Tag,
          dialogTalkWatchListTable1Title, dialogTalkWatchListTable2Layout,
          dialogTalkWatchListTable2Tag, dialogTalkWatchListTable2Title);
    }
    // getResourceName converts the numeric id into a package:id/entry name so the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
