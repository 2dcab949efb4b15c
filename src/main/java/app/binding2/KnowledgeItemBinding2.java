/*
 * Binds the adapter_knowledge_item layout, rooted in a LinearLayout, to nineteen typed child
 * fields, several of them project-specific view classes. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each id in declaration order, casts it, and calls the
 * private constructor only when all nineteen are found. A missing child stops the lookups at that
 * point and surfaces as a NullPointerException naming its id. The binding keeps references only
 * and adds no behaviour of its own.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.main.view.ItemProgressView;

import app.util2.ViewBindings;

public final class KnowledgeItemBinding2 implements ViewBinding {

    /**
     * Private root, cast to LinearLayout in bind and exposed only through getRoot.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final TextView classifyLabelView;

    @NonNull
    public final TextView explain;

    @NonNull
    public final TextView level;

    /**
     * Typed as a plain View, so any view class under this id is accepted and bind does no cast for
     * it.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView lockView;

    @NonNull
    public final ImageView masteredIcon;

    @NonNull
    public final ImageView momentIcon;

    @NonNull
    public final RelativeLayout momentLayout;

    @NonNull
    public final TextView momentNumView;

    @NonNull
    public final ItemProgressView partProgress;

    @NonNull
    public final TextView pinyin;

    @NonNull
    public final PlayViewItem play;

    @NonNull
    public final TextView searchTagView;

    @NonNull
    public final ImageView selectView;

    @NonNull
    public final TextView text;

    @NonNull
    public final RecyclerFlowLayout titleFlowLayout;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final TextView translation;

    /**
     * Private, so bind is the only creator and every argument is known to be non-null. Eight
     * TextView and five ImageView parameters share types, so reordering them here or in the call
     * from bind would still compile and silently bind views to the wrong fields.
     */
    private KnowledgeItemBinding2(@NonNull LinearLayout rootView,
            @NonNull ImageView actionImage, @NonNull TextView classifyLabelView,
            @NonNull TextView explain, @NonNull TextView level, @NonNull View lineView,
            @NonNull ImageView lockView, @NonNull ImageView masteredIcon,
            @NonNull ImageView momentIcon, @NonNull RelativeLayout momentLayout,
            @NonNull TextView momentNumView, @NonNull ItemProgressView partProgress,
            @NonNull TextView pinyin, @NonNull PlayViewItem play,
            @NonNull TextView searchTagView, @NonNull ImageView selectView, @NonNull TextView text,
            @NonNull RecyclerFlowLayout titleFlowLayout, @NonNull LinearLayout titleLayout,
            @NonNull TextView translation) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.classifyLabelView = classifyLabelView;
        this.explain = explain;
        this.level = level;
        this.lineView = lineView;
        this.lockView = lockView;
        this.masteredIcon = masteredIcon;
        this.momentIcon = momentIcon;
        this.momentLayout = momentLayout;
        this.momentNumView = momentNumView;
        this.partProgress = partProgress;
        this.pinyin = pinyin;
        this.play = play;
        this.searchTagView = searchTagView;
        this.selectView = selectView;
        this.text = text;
        this.titleFlowLayout = titleFlowLayout;
        this.titleLayout = titleLayout;
        this.translation = translation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the constructor's LinearLayout, narrowing the ViewBinding return type.
        return rootView;
    }

    @NonNull
    public static KnowledgeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams and the
        // root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned even when a parent is given; the
        // parent then only shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.adapter_knowledge_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and it needs a non-null parent or addView
            // throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs after the addView, so a missing child still throws even though the root is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static KnowledgeItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in declaration order. For instance, if partProgress is missing, the ten
        // lookups before it have succeeded, id equals R.id.partProgress at the break, and the
        // eight lookups after it are skipped.
        missingId: {
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.classifyLabelView;
            TextView classifyLabelView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (classifyLabelView == null) {
                break missingId;
            }

            id = R.id.explain;
            TextView explain = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (explain == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (level == null) {
                break missingId;
            }

            id = R.id.lineView;
            // No cast, matching the plain View field.
            View lineView = ViewBindings.findChildViewById(id, rootView);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.lockView;
            ImageView lockView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lockView == null) {
                break missingId;
            }

            id = R.id.masteredIcon;
            ImageView masteredIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (masteredIcon == null) {
                break missingId;
            }

            id = R.id.momentIcon;
            ImageView momentIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (momentIcon == null) {
                break missingId;
            }

            id = R.id.momentLayout;
            RelativeLayout momentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (momentLayout == null) {
                break missingId;
            }

            id = R.id.momentNumView;
            TextView momentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (momentNumView == null) {
                break missingId;
            }

            id = R.id.partProgress;
            // The cast to ItemProgressView happens before the null check, so a view of another
            // class under this id throws ClassCastException instead of the missing-view exception.
            ItemProgressView partProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
            if (partProgress == null) {
                break missingId;
            }

            id = R.id.pinyin;
            TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (pinyin == null) {
                break missingId;
            }

            id = R.id.play;
            PlayViewItem play = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (play == null) {
                break missingId;
            }

            id = R.id.searchTagView;
            TextView searchTagView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (searchTagView == null) {
                break missingId;
            }

            id = R.id.selectView;
            ImageView selectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (text == null) {
                break missingId;
            }

            id = R.id.titleFlowLayout;
            RecyclerFlowLayout titleFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (titleFlowLayout == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.translation;
            TextView translation = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (translation == null) {
                break missingId;
            }

            // Reached only when all nineteen children were found. The root is cast to LinearLayout
            // here, so any other root class throws ClassCastException.
            return new KnowledgeItemBinding2((LinearLayout) rootView, actionImage, classifyLabelView,
                    explain, level, lineView, lockView, masteredIcon, momentIcon,
                    momentLayout, momentNumView, partProgress, pinyin, play, searchTagView,
                    selectView, text, titleFlowLayout, titleLayout, translation);
        }
        // id still holds the value of the failing lookup, so the message names the first missing
        // view, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
