/*
 * Binds the adapter_level_list layout, a RelativeLayout root with eight required children: three
 * ImageViews, two nested RelativeLayouts and three TextViews. bind is reached from both inflate
 * overloads and finds each child by ID in a fixed order. It builds the holder only when every
 * lookup succeeds; otherwise it throws, naming the first ID not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterLevelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView book;

  /**
   * box and monkeyLayout are nested containers; they are held like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView monkey;

  @NonNull
  public final RelativeLayout monkeyLayout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView titlePinYin;

  @NonNull
  public final TextView titleText;

  private AdapterLevelListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView book,
      @NonNull RelativeLayout box, @NonNull ImageView image, @NonNull ImageView monkey,
      @NonNull RelativeLayout monkeyLayout, @NonNull TextView summary,
      @NonNull TextView titlePinYin, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.book = book;
    this.box = box;
    this.image = image;
    this.monkey = monkey;
    this.monkeyLayout = monkeyLayout;
    this.summary = summary;
    this.titlePinYin = titlePinYin;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AdapterLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; the returned view is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.adapter_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLevelListBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run book, box, image, monkey, monkeyLayout, summary, titlePinYin,
    // titleText, and the first one that returns null ends the block.
    missingId: {
      id = R.id.book;
      ImageView book = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (book == null) {
        break missingId;
      }

      id = R.id.box;
      // A view with this ID that is not a RelativeLayout makes the cast throw ClassCastException.
      RelativeLayout box = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (box == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.monkey;
      ImageView monkey = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (monkey == null) {
        break missingId;
      }

      id = R.id.monkeyLayout;
      RelativeLayout monkeyLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (monkeyLayout == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.titlePinYin;
      TextView titlePinYin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titlePinYin == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // All eight children have been found by this point, so the constructor receives no null
      // argument.
      return new AdapterLevelListBinding((RelativeLayout) rootView, book, box, image, monkey,
          monkeyLayout, summary, titlePinYin, titleText);
    }
    // id still holds the ID of the failed lookup, because it is set just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
