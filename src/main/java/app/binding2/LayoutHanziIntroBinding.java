/*
 * Binds the layout_hanzi_intro layout: a LinearLayout root with ten required children, including
 * text views for title, description, pinyin and translation, an image, a PlayViewItem, a
 * ScrollView and a BtnView. Bind looks them up one by one in the order the fields are declared,
 * nesting each check inside the previous one. The first null stops the chain and is reported by
 * resource name. The private constructor is reached only after all ten are found, so every public
 * field of a returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class LayoutHanziIntroBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final BtnView continueBtnView;
    public final TextView descView;
    public final LinearLayout hanziLayout;
    public final ImageView imageView;
    public final TextView pinyinView;
    public final PlayViewItem playView;
    public final ScrollView scrollView;
    public final TextView textView;
    public final TextView titleView;
    public final TextView trView;

    /**
     * Private so instances come only from bind, after all ten children are confirmed non-null.
     */
    private LayoutHanziIntroBinding(LinearLayout rootView, BtnView continueBtnView, TextView descView,
                                    LinearLayout hanziLayout, ImageView imageView, TextView pinyinView,
                                    PlayViewItem playView, ScrollView scrollView, TextView textView,
                                    TextView titleView, TextView trView) {
        this.rootView = rootView;
        this.continueBtnView = continueBtnView;
        this.descView = descView;
        this.hanziLayout = hanziLayout;
        this.imageView = imageView;
        this.pinyinView = pinyinView;
        this.playView = playView;
        this.scrollView = scrollView;
        this.textView = textView;
        this.titleView = titleView;
        this.trView = trView;
    }

    /**
     * The fixed order matters for diagnostics. If both pinyinView and trView are missing, the
     * message names pinyinView, since lookups after the first null never run. Each cast also fixes
     * the class the layout must use for that id; for example, a non-BtnView under continueBtnView
     * throws ClassCastException.
     */
    public static LayoutHanziIntroBinding bind(View view) {
        int id = R.id.continueBtnView;
        BtnView continueBtnView = (BtnView) ViewBindings.findChildViewById(id, view);
        if (continueBtnView != null) {
            id = R.id.descView;
            TextView descView = (TextView) ViewBindings.findChildViewById(id, view);
            if (descView != null) {
                id = R.id.hanziLayout;
                LinearLayout hanziLayout = (LinearLayout) ViewBindings.findChildViewById(id, view);
                if (hanziLayout != null) {
                    id = R.id.imageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, view);
                    if (imageView != null) {
                        id = R.id.pinyinView;
                        TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, view);
                        if (pinyinView != null) {
                            id = R.id.playView;
                            // PlayViewItem and BtnView are custom classes, so the layout must
                            // declare them, or subclasses, for these ids for the casts to succeed.
                            PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, view);
                            if (playView != null) {
                                id = R.id.scrollView;
                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, view);
                                if (scrollView != null) {
                                    id = R.id.textView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(id, view);
                                    if (textView != null) {
                                        id = R.id.titleView;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(id, view);
                                        if (titleView != null) {
                                            id = R.id.trView;
                                            TextView trView = (TextView) ViewBindings.findChildViewById(id, view);
                                            if (trView != null) {
                                                // Arguments follow the constructor's parameter
                                                // order. Swapping two TextViews here would compile
                                                // but wire the wrong views to the fields, because
                                                // five of the ten share the TextView type.
                                                return new LayoutHanziIntroBinding((LinearLayout) view, continueBtnView,
                                                        descView, hanziLayout, imageView, pinyinView, playView,
                                                        scrollView, textView, titleView, trView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null. id then holds that child's id,
        // which getResourceName turns into a readable name.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    /**
     * Inflates without a parent, so the root receives no layout params from a container.
     */
    public static LayoutHanziIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutHanziIntroBinding inflate(LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // attachToRoot is false so the returned view is the LinearLayout root that bind casts.
        View view = inflater.inflate(R.layout.layout_hanzi_intro, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
