/*
 * Maps the dialog_master_info layout onto a binding object with five typed fields, three TextViews
 * and two ImageViews under a RelativeLayout root. The inflate overloads create the view tree and
 * both finish in bind, so every binding, however obtained, has passed the same checks. bind walks
 * the ids in a set order. The first one that yields null ends the walk with a NullPointerException
 * carrying that id's resource name, and later ids are not examined.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogMasterInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView masterInfoContentView;

  public final ImageView masterInfoIcon;

  public final TextView masterInfoMessageView;

  public final ImageView masterInfoPercentFinishedView;

  public final TextView masterInfoPercentMsgView;

  /**
   * Only bind calls this, after every lookup has succeeded, so the fields can be read without null
   * checks.
   */
  private DialogMasterInfoBinding(RelativeLayout rootView,
      TextView masterInfoContentView, ImageView masterInfoIcon,
      TextView masterInfoMessageView,
      ImageView masterInfoPercentFinishedView,
      TextView masterInfoPercentMsgView) {
    this.rootView = rootView;
    this.masterInfoContentView = masterInfoContentView;
    this.masterInfoIcon = masterInfoIcon;
    this.masterInfoMessageView = masterInfoMessageView;
    this.masterInfoPercentFinishedView = masterInfoPercentFinishedView;
    this.masterInfoPercentMsgView = masterInfoPercentMsgView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogMasterInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMasterInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. When attachToParent is
    // true, that root is added to parent next, and parent then must not be null.
    View root = inflater.inflate(R.layout.dialog_master_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMasterInfoBinding bind(View rootView) {
    // Holds the id of the lookup in progress. For instance, when masterInfoMessageView is absent,
    // the two earlier lookups succeed, id is R.id.masterInfoMessageView at the break, and that
    // name ends up in the exception message.
    int id;
    missingId: {
      id = R.id.masterInfoContentView;
      TextView masterInfoContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (masterInfoContentView == null) {
        break missingId;
      }

      id = R.id.masterInfoIcon;
      ImageView masterInfoIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (masterInfoIcon == null) {
        break missingId;
      }

      id = R.id.masterInfoMessageView;
      TextView masterInfoMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (masterInfoMessageView == null) {
        break missingId;
      }

      id = R.id.masterInfoPercentFinishedView;
      ImageView masterInfoPercentFinishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (masterInfoPercentFinishedView == null) {
        break missingId;
      }

      id = R.id.masterInfoPercentMsgView;
      TextView masterInfoPercentMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (masterInfoPercentMsgView == null) {
        break missingId;
      }

      return new DialogMasterInfoBinding((RelativeLayout) rootView, masterInfoContentView,
          masterInfoIcon, masterInfoMessageView, masterInfoPercentFinishedView,
          masterInfoPercentMsgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
