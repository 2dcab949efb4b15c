/*
 * Gives typed access to the views of the layout_setting_options layout, whose fields form ten sets
 * of three, each an ImageView icon, a RelativeLayout and a SwitchButton sharing a name prefix. The
 * inflate overloads build the tree from that resource and pass its root to bind, which finds all
 * thirty views by id in declaration order and stops with a NullPointerException at the first id it
 * cannot find. When every lookup succeeds, bind hands the views and root to the private
 * constructor, and the object exposes them as final public fields, with the root LinearLayout
 * returned by getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Built only by bind, so every view field is non-null once an instance exists, and being final,
 * none can be pointed at another view.
 */
public final class SettingOptionsBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as LinearLayout rather than as a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The audio set opens the field order; its icon, layout and switch are three independent
     * lookups, so the layout must define all three ids.
     */
    @NonNull
    public final ImageView audioIcon;

    /**
     * Each layout field is typed RelativeLayout, so the element with that id must be a
     * RelativeLayout or subclass for bind's cast to pass.
     */
    @NonNull
    public final RelativeLayout audioLayout;

    /**
     * SwitchButton comes from the com.suke.widget package, not the platform, so the view with this
     * id must be that class or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton audioSwitchButton;

    /**
     * The autoPlayItem set keeps the same icon, layout, switch order used here, in the constructor
     * and in bind, which decides which missing id is reported first.
     */
    @NonNull
    public final ImageView autoPlayItemIcon;

    @NonNull
    public final RelativeLayout autoPlayItemLayout;

    @NonNull
    public final SwitchButton autoPlayItemSwitchButton;

    @NonNull
    public final ImageView bluetoothItemIcon;

    @NonNull
    public final RelativeLayout bluetoothItemLayout;

    @NonNull
    public final SwitchButton bluetoothItemSwitchButton;

    /**
     * The firstShowTrItem set sits between the bluetoothItem and nightItem sets in both field and
     * lookup order.
     */
    @NonNull
    public final ImageView firstShowTrItemIcon;

    @NonNull
    public final RelativeLayout firstShowTrItemLayout;

    @NonNull
    public final SwitchButton firstShowTrItemSwitchButton;

    @NonNull
    public final ImageView nightItemIcon;

    @NonNull
    public final RelativeLayout nightItemLayout;

    @NonNull
    public final SwitchButton nightItemSwitchButton;

    /**
     * The pinyin and later sets drop the Item suffix in some names, so their ids are pinyinIcon,
     * pinyinLayout and pinyinSwitchButton rather than any Item form.
     */
    @NonNull
    public final ImageView pinyinIcon;

    @NonNull
    public final RelativeLayout pinyinLayout;

    @NonNull
    public final SwitchButton pinyinSwitchButton;

    @NonNull
    public final ImageView playItemIcon;

    @NonNull
    public final RelativeLayout playItemLayout;

    @NonNull
    public final SwitchButton playItemSwitchButton;

    @NonNull
    public final ImageView scoreIcon;

    @NonNull
    public final RelativeLayout scoreLayout;

    @NonNull
    public final SwitchButton scoreSwitchButton;

    @NonNull
    public final ImageView speedIcon;

    @NonNull
    public final RelativeLayout speedLayout;

    @NonNull
    public final SwitchButton speedSwitchButton;

    /**
     * The tr set is last, so its ids are checked only after all twenty-seven earlier views are
     * found.
     */
    @NonNull
    public final ImageView trIcon;

    @NonNull
    public final RelativeLayout trLayout;

    @NonNull
    public final SwitchButton trSwitchButton;

    /**
     * Private and reached only from bind after all thirty lookups succeed; arguments arrive set by
     * set, audio through tr, each as icon, layout, switch.
     */
    private SettingOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioIcon,
                                 @NonNull RelativeLayout audioLayout,
                                 @NonNull SwitchButton audioSwitchButton,
                                 @NonNull ImageView autoPlayItemIcon,
                                 @NonNull RelativeLayout autoPlayItemLayout,
                                 @NonNull SwitchButton autoPlayItemSwitchButton,
                                 @NonNull ImageView bluetoothItemIcon,
                                 @NonNull RelativeLayout bluetoothItemLayout,
                                 @NonNull SwitchButton bluetoothItemSwitchButton,
                                 @NonNull ImageView firstShowTrItemIcon,
                                 @NonNull RelativeLayout firstShowTrItemLayout,
                                 @NonNull SwitchButton firstShowTrItemSwitchButton,
                                 @NonNull ImageView nightItemIcon,
                                 @NonNull RelativeLayout nightItemLayout,
                                 @NonNull SwitchButton nightItemSwitchButton,
                                 @NonNull ImageView pinyinIcon,
                                 @NonNull RelativeLayout pinyinLayout,
                                 @NonNull SwitchButton pinyinSwitchButton,
                                 @NonNull ImageView playItemIcon,
                                 @NonNull RelativeLayout playItemLayout,
                                 @NonNull SwitchButton playItemSwitchButton,
                                 @NonNull ImageView scoreIcon,
                                 @NonNull RelativeLayout scoreLayout,
                                 @NonNull SwitchButton scoreSwitchButton,
                                 @NonNull ImageView speedIcon,
                                 @NonNull RelativeLayout speedLayout,
                                 @NonNull SwitchButton speedSwitchButton, @NonNull ImageView trIcon,
                                 @NonNull RelativeLayout trLayout,
                                 @NonNull SwitchButton trSwitchButton) {
        this.rootView = rootView;
        this.audioIcon = audioIcon;
        this.audioLayout = audioLayout;
        this.audioSwitchButton = audioSwitchButton;
        this.autoPlayItemIcon = autoPlayItemIcon;
        this.autoPlayItemLayout = autoPlayItemLayout;
        this.autoPlayItemSwitchButton = autoPlayItemSwitchButton;
        this.bluetoothItemIcon = bluetoothItemIcon;
        this.bluetoothItemLayout = bluetoothItemLayout;
        this.bluetoothItemSwitchButton = bluetoothItemSwitchButton;
        this.firstShowTrItemIcon = firstShowTrItemIcon;
        this.firstShowTrItemLayout = firstShowTrItemLayout;
        this.firstShowTrItemSwitchButton = firstShowTrItemSwitchButton;
        this.nightItemIcon = nightItemIcon;
        this.nightItemLayout = nightItemLayout;
        this.nightItemSwitchButton = nightItemSwitchButton;
        this.pinyinIcon = pinyinIcon;
        this.pinyinLayout = pinyinLayout;
        this.pinyinSwitchButton = pinyinSwitchButton;
        this.playItemIcon = playItemIcon;
        this.playItemLayout = playItemLayout;
        this.playItemSwitchButton = playItemSwitchButton;
        this.scoreIcon = scoreIcon;
        this.scoreLayout = scoreLayout;
        this.scoreSwitchButton = scoreSwitchButton;
        this.speedIcon = speedIcon;
        this.speedLayout = speedLayout;
        this.speedSwitchButton = speedSwitchButton;
        this.trIcon = trIcon;
        this.trLayout = trLayout;
        this.trSwitchButton = trSwitchButton;
    }

    /**
     * Returns the view bind received, so attaching or removing it acts on the bound tree itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout parameters from one and stays unattached.
     */
    @NonNull
    public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind casts to
        // LinearLayout; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_setting_options, parent, false);
        if (attachToParent) {
            // Only taken when attachToParent is true, and then parent must be non-null since
            // addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a null from any lookup breaks to the error code after it, and the return
        // inside is the only normal exit.
        missingId: {
            // Setting id before each search means that after a break it holds the id of the view
            // that was not found.
            id = R.id.audioIcon;
            ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.audioLayout;
            RelativeLayout audioLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (audioLayout == null) {
                break missingId;
            }

            id = R.id.audioSwitchButton;
            // A view that exists with this id but is not a SwitchButton fails at this cast with
            // ClassCastException, not at the null check below it.
            SwitchButton audioSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (audioSwitchButton == null) {
                break missingId;
            }

            id = R.id.autoPlayItemIcon;
            ImageView autoPlayItemIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (autoPlayItemIcon == null) {
                break missingId;
            }

            id = R.id.autoPlayItemLayout;
            RelativeLayout autoPlayItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (autoPlayItemLayout == null) {
                break missingId;
            }

            id = R.id.autoPlayItemSwitchButton;
            SwitchButton autoPlayItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (autoPlayItemSwitchButton == null) {
                break missingId;
            }

            id = R.id.bluetoothItemIcon;
            ImageView bluetoothItemIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bluetoothItemIcon == null) {
                break missingId;
            }

            id = R.id.bluetoothItemLayout;
            RelativeLayout bluetoothItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (bluetoothItemLayout == null) {
                break missingId;
            }

            id = R.id.bluetoothItemSwitchButton;
            SwitchButton bluetoothItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (bluetoothItemSwitchButton == null) {
                break missingId;
            }

            id = R.id.firstShowTrItemIcon;
            ImageView firstShowTrItemIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (firstShowTrItemIcon == null) {
                break missingId;
            }

            id = R.id.firstShowTrItemLayout;
            RelativeLayout firstShowTrItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (firstShowTrItemLayout == null) {
                break missingId;
            }

            id = R.id.firstShowTrItemSwitchButton;
            SwitchButton firstShowTrItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (firstShowTrItemSwitchButton == null) {
                break missingId;
            }

            id = R.id.nightItemIcon;
            ImageView nightItemIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (nightItemIcon == null) {
                break missingId;
            }

            // For example, if nightItemLayout is missing, the first four sets and nightItemIcon
            // are found, this lookup breaks with id equal to R.id.nightItemLayout, and pinyin
            // through tr are never searched.
            id = R.id.nightItemLayout;
            RelativeLayout nightItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (nightItemLayout == null) {
                break missingId;
            }

            id = R.id.nightItemSwitchButton;
            SwitchButton nightItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (nightItemSwitchButton == null) {
                break missingId;
            }

            id = R.id.pinyinIcon;
            ImageView pinyinIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinIcon == null) {
                break missingId;
            }

            id = R.id.pinyinLayout;
            RelativeLayout pinyinLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (pinyinLayout == null) {
                break missingId;
            }

            id = R.id.pinyinSwitchButton;
            SwitchButton pinyinSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (pinyinSwitchButton == null) {
                break missingId;
            }

            id = R.id.playItemIcon;
            ImageView playItemIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (playItemIcon == null) {
                break missingId;
            }

            id = R.id.playItemLayout;
            RelativeLayout playItemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (playItemLayout == null) {
                break missingId;
            }

            id = R.id.playItemSwitchButton;
            SwitchButton playItemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (playItemSwitchButton == null) {
                break missingId;
            }

            id = R.id.scoreIcon;
            ImageView scoreIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (scoreIcon == null) {
                break missingId;
            }

            id = R.id.scoreLayout;
            RelativeLayout scoreLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.scoreSwitchButton;
            SwitchButton scoreSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (scoreSwitchButton == null) {
                break missingId;
            }

            id = R.id.speedIcon;
            ImageView speedIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (speedIcon == null) {
                break missingId;
            }

            id = R.id.speedLayout;
            RelativeLayout speedLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (speedLayout == null) {
                break missingId;
            }

            id = R.id.speedSwitchButton;
            SwitchButton speedSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (speedSwitchButton == null) {
                break missingId;
            }

            id = R.id.trIcon;
            ImageView trIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (trIcon == null) {
                break missingId;
            }

            id = R.id.trLayout;
            RelativeLayout trLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (trLayout == null) {
                break missingId;
            }

            // Last check; control reaches the constructor call only when trSwitchButton is also
            // found.
            id = R.id.trSwitchButton;
            SwitchButton trSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
            if (trSwitchButton == null) {
                break missingId;
            }

            // rootView must be the layout's root element, since it is cast to LinearLayout here
            // after the child lookups; a different root type throws ClassCastException.
            return new SettingOptionsBinding((LinearLayout) rootView, audioIcon, audioLayout,
                    audioSwitchButton, autoPlayItemIcon, autoPlayItemLayout, autoPlayItemSwitchButton,
                    bluetoothItemIcon, bluetoothItemLayout, bluetoothItemSwitchButton,
                    firstShowTrItemIcon, firstShowTrItemLayout, firstShowTrItemSwitchButton,
                    nightItemIcon, nightItemLayout, nightItemSwitchButton, pinyinIcon, pinyinLayout,
                    pinyinSwitchButton, playItemIcon, playItemLayout, playItemSwitchButton, scoreIcon,
                    scoreLayout, scoreSwitchButton, speedIcon, speedLayout, speedSwitchButton, trIcon,
                    trLayout, trSwitchButton);
        }
        // getResourceName turns the saved id into a name of the form package:id/entry, which
        // concat appends to the fixed message before the NullPointerException is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
