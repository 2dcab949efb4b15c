/*
 * Binds the settings screen layout: a LinearLayout root, seventeen directly held child views, and
 * an included top bar that gets its own TopBarDarkBinding. Either inflate overload or a direct
 * call to bind can create it. bind checks each child id in turn, builds the nested top bar binding
 * last, and only then constructs the object, so a returned SettingBinding holds every view. If any
 * lookup comes back null, control leaves the labeled block and a NullPointerException names that
 * view's resource. Thirteen of the seventeen children are RelativeLayout rows.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Setting binding.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot. Unlike the child fields it is not found by a lookup,
   * only cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The About layout.
   */
  @NonNull
  public final RelativeLayout aboutLayout;

  /**
   * The Account layout.
   */
  @NonNull
  public final RelativeLayout accountLayout;

  /**
   * The Cache.
   */
  @NonNull
  public final TextView cache;

  /**
   * The Cache layout.
   */
  @NonNull
  public final RelativeLayout cacheLayout;

  /**
   * The Debug layout.
   */
  @NonNull
  public final RelativeLayout debugLayout;

  /**
   * The Download layout.
   */
  @NonNull
  public final RelativeLayout downloadLayout;

  /**
   * The Help layout.
   */
  @NonNull
  public final RelativeLayout helpLayout;

  /**
   * The Lang.
   */
  @NonNull
  public final TextView lang;

  /**
   * The Lang layout.
   */
  @NonNull
  public final RelativeLayout langLayout;

  /**
   * The Launcher layout.
   */
  @NonNull
  public final RelativeLayout launcherLayout;

  /**
   * The Message layout.
   */
  @NonNull
  public final RelativeLayout messageLayout;

  /**
   * The Night item layout.
   */
  @NonNull
  public final RelativeLayout nightItemLayout;

  /**
   * The Night item switch button.
   */
  @NonNull
  public final SwitchButton nightItemSwitchButton;

  /**
   * The Share layout.
   */
  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * The Study lang.
   */
  @NonNull
  public final TextView studyLang;

  /**
   * The Study lang layout.
   */
  @NonNull
  public final RelativeLayout studyLangLayout;

  /**
   * The Study layout.
   */
  @NonNull
  public final RelativeLayout studyLayout;

  /**
   * The Top bar layout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Takes nineteen parameters in the same order as the fields, and bind is its only caller.
   * Swapping two same-typed arguments there, such as two RelativeLayouts, would still compile but
   * bind the wrong rows.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutLayout,
      @NonNull RelativeLayout accountLayout, @NonNull TextView cache,
      @NonNull RelativeLayout cacheLayout, @NonNull RelativeLayout debugLayout,
      @NonNull RelativeLayout downloadLayout, @NonNull RelativeLayout helpLayout,
      @NonNull TextView lang, @NonNull RelativeLayout langLayout,
      @NonNull RelativeLayout launcherLayout, @NonNull RelativeLayout messageLayout,
      @NonNull RelativeLayout nightItemLayout, @NonNull SwitchButton nightItemSwitchButton,
      @NonNull RelativeLayout shareLayout, @NonNull TextView studyLang,
      @NonNull RelativeLayout studyLangLayout, @NonNull RelativeLayout studyLayout,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accountLayout = accountLayout;
    this.cache = cache;
    this.cacheLayout = cacheLayout;
    this.debugLayout = debugLayout;
    this.downloadLayout = downloadLayout;
    this.helpLayout = helpLayout;
    this.lang = lang;
    this.langLayout = langLayout;
    this.launcherLayout = launcherLayout;
    this.messageLayout = messageLayout;
    this.nightItemLayout = nightItemLayout;
    this.nightItemSwitchButton = nightItemSwitchButton;
    this.shareLayout = shareLayout;
    this.studyLang = studyLang;
    this.studyLangLayout = studyLangLayout;
    this.studyLayout = studyLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting binding.
   *
   * @param inflater the inflater
   * @return the setting binding
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting binding
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root, which bind needs; with true,
    // inflate would return the parent instead. The caller must supply a non-null parent whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting binding.
   *
   * @param rootView the root view
   * @return the setting binding
   */
  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen plain lookups run first, each followed by a break on null, and the top bar comes
    // last. Only the first absent id is reported: if aboutLayout is missing, the message names
    // aboutLayout and no later row is looked up. A found view of another type fails its cast with
    // ClassCastException rather than reaching the throw.
    missingId: {
      id = R.id.aboutLayout;
      RelativeLayout aboutLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.accountLayout;
      RelativeLayout accountLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cacheLayout;
      RelativeLayout cacheLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (cacheLayout == null) {
        break missingId;
      }

      id = R.id.debugLayout;
      RelativeLayout debugLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      RelativeLayout helpLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.lang;
      TextView lang = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lang == null) {
        break missingId;
      }

      id = R.id.langLayout;
      RelativeLayout langLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.launcherLayout;
      RelativeLayout launcherLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (launcherLayout == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nightItemLayout;
      RelativeLayout nightItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (nightItemLayout == null) {
        break missingId;
      }

      // SwitchButton comes from the com.suke.widget library, so the cast needs the layout to
      // declare that class or a subclass at this id.
      id = R.id.nightItemSwitchButton;
      SwitchButton nightItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (nightItemSwitchButton == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.studyLang;
      TextView studyLang = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyLang == null) {
        break missingId;
      }

      id = R.id.studyLangLayout;
      RelativeLayout studyLangLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (studyLangLayout == null) {
        break missingId;
      }

      id = R.id.studyLayout;
      RelativeLayout studyLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (studyLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View with no cast, because the included layout is wrapped by
      // TopBarDarkBinding next rather than stored as a widget.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // This nested bind runs only after the top bar root was found. Its result is not
      // null-checked here, so its own handling of the top bar's children decides what happens
      // next.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Only the nested binding is stored, not the raw top bar view, so callers reach the top
      // bar's children through topBarLayout.
      return new SettingBinding((LinearLayout) rootView, aboutLayout, accountLayout, cache,
          cacheLayout, debugLayout, downloadLayout, helpLayout, lang, langLayout, launcherLayout,
          messageLayout, nightItemLayout, nightItemSwitchButton, shareLayout, studyLang,
          studyLangLayout, studyLayout, binding_topBarLayout);
    }
    // id still holds the value set just before the failed lookup, and it is resolved here to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
