/*
 * Binds the download-list layout f_download_list, whose FrameLayout root holds a RecyclerView and
 * an empty-state TextView; inflate loads it and bind resolves both children by id, throwing if
 * either is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DownloadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView downloadRecyclerView;

  @NonNull
  public final TextView emptyTextView;

  private DownloadListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView downloadRecyclerView, @NonNull TextView emptyTextView) {
    this.rootView = rootView;
    this.downloadRecyclerView = downloadRecyclerView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view as the layout root while
    // letting the parent supply its layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.f_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadListBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // Lookups stop at the first null, so if both ids are absent the message names only
    // downloadRecyclerView.
    missingId: {
      id = R.id.downloadRecyclerView;
      RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (downloadRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(id, rootView);
      if (emptyTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DownloadListBinding((FrameLayout) rootView, downloadRecyclerView, emptyTextView);
    }
    // getResourceName maps the stored numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
