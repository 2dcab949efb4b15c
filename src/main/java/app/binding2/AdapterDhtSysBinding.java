/*
 * Typed holder for the four child views of the adapter_dht_sys layout, whose root is a
 * LinearLayout. inflate builds the view tree and delegates to bind, which resolves each child by
 * id and constructs the holder only when all four are found. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterDhtSysBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView roleSysAvatarView;

  public final RecyclerFlowLayout subjectSysContent;

  public final PlayViewItem sysPlaySysAudioView;

  public final FontTextView sysTrView;

  private AdapterDhtSysBinding(LinearLayout rootView,
      CircleImageView roleSysAvatarView, RecyclerFlowLayout subjectSysContent,
      PlayViewItem sysPlaySysAudioView, FontTextView sysTrView) {
    this.rootView = rootView;
    this.roleSysAvatarView = roleSysAvatarView;
    this.subjectSysContent = subjectSysContent;
    this.sysPlaySysAudioView = sysPlaySysAudioView;
    this.sysTrView = sysTrView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterDhtSysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterDhtSysBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while still
    // returning this layout's root for bind. The explicit addView then attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_dht_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDhtSysBinding bind(View rootView) {
    // Set before each lookup so that a break leaves it holding the failed id; with
    // roleSysAvatarView present but subjectSysContent absent, the exception names
    // subjectSysContent.
    int id;
    missingId: {
      id = R.id.roleSysAvatarView;
      CircleImageView roleSysAvatarView =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (roleSysAvatarView == null) {
        break missingId;
      }

      id = R.id.subjectSysContent;
      RecyclerFlowLayout subjectSysContent =
          (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectSysContent == null) {
        break missingId;
      }

      id = R.id.sysPlaySysAudioView;
      PlayViewItem sysPlaySysAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sysPlaySysAudioView == null) {
        break missingId;
      }

      id = R.id.sysTrView;
      FontTextView sysTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (sysTrView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new AdapterDhtSysBinding((LinearLayout) rootView, roleSysAvatarView, subjectSysContent,
          sysPlaySysAudioView, sysTrView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
