/*
 * Holds typed references to the views of the adapter_dht_user item layout, under a RelativeLayout
 * root. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both paths end in bind, which checks the views one by one in field order,
 * casting each to its declared type. The private constructor receives them all only after every
 * lookup has returned a non-null view. A missing view aborts binding with an exception naming that
 * id, so an instance of this class always has all fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * ViewBinding implementation for R.layout.adapter_dht_user.
 */
public final class DhtUserItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CircleImageView from the jalvemex library. The cast in bind requires that class or
     * a subclass under R.id.roleUserAvatarView.
     */
    @NonNull
    public final CircleImageView roleUserAvatarView;

    @NonNull
    public final RecyclerFlowLayout subjectUserContent;

    @NonNull
    public final FontTextView userHintsText;

    @NonNull
    public final TextView userHintsTipsView;

    /**
     * userPlaySysAudioView and userPlayUserAudioView share the PlayViewItem type. Only their ids
     * in bind tell them apart.
     */
    @NonNull
    public final PlayViewItem userPlaySysAudioView;

    @NonNull
    public final PlayViewItem userPlayUserAudioView;

    @NonNull
    public final FontTextView userTrView;

    /**
     * Only bind calls this, after every argument has been found. The constructor stores them
     * without further checks.
     */
    private DhtUserItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull CircleImageView roleUserAvatarView,
            @NonNull RecyclerFlowLayout subjectUserContent,
            @NonNull FontTextView userHintsText,
            @NonNull TextView userHintsTipsView,
            @NonNull PlayViewItem userPlaySysAudioView,
            @NonNull PlayViewItem userPlayUserAudioView,
            @NonNull FontTextView userTrView) {
        this.rootView = rootView;
        this.roleUserAvatarView = roleUserAvatarView;
        this.subjectUserContent = subjectUserContent;
        this.userHintsText = userHintsText;
        this.userHintsTipsView = userHintsTipsView;
        this.userPlaySysAudioView = userPlaySysAudioView;
        this.userPlayUserAudioView = userPlayUserAudioView;
        this.userTrView = userTrView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhtUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhtUserItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching happens below through
        // addView, which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.adapter_dht_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhtUserItemBinding bind(@NonNull View rootView) {
        int id;
        // Assigning id before each lookup means the break leaves it holding the id whose view was
        // null. The lookups after that one never run.
        missingId:
        {
            id = R.id.roleUserAvatarView;
            CircleImageView roleUserAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
            if (roleUserAvatarView == null) {
                break missingId;
            }

            id = R.id.subjectUserContent;
            RecyclerFlowLayout subjectUserContent = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (subjectUserContent == null) {
                break missingId;
            }

            id = R.id.userHintsText;
            FontTextView userHintsText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (userHintsText == null) {
                break missingId;
            }

            id = R.id.userHintsTipsView;
            // Declared as a plain TextView, unlike the FontTextView fields around it, so any
            // TextView subclass under R.id.userHintsTipsView passes the cast.
            TextView userHintsTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (userHintsTipsView == null) {
                break missingId;
            }

            id = R.id.userPlaySysAudioView;
            PlayViewItem userPlaySysAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (userPlaySysAudioView == null) {
                break missingId;
            }

            id = R.id.userPlayUserAudioView;
            PlayViewItem userPlayUserAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (userPlayUserAudioView == null) {
                break missingId;
            }

            id = R.id.userTrView;
            FontTextView userTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (userTrView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Two PlayViewItem and
            // two FontTextView parameters sit side by side, so swapping either pair would still
            // compile but bind the wrong views.
            return new DhtUserItemBinding((RelativeLayout) rootView, roleUserAvatarView, subjectUserContent, userHintsText, userHintsTipsView, userPlaySysAudioView, userPlayUserAudioView, userTrView);
        }
        // Turns the failed id into its resource name in package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
