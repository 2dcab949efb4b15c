/*
 * Binds the activity_character_search layout to a holder of its LinearLayout root and six child
 * views. inflate builds the tree and passes its root to bind. bind looks the children up by id,
 * stops at the first one missing, and only then constructs the holder, so callers receive all
 * seven references or an exception.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.character.view.CharacterListLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_character_search.xml}.
 */
public final class CharacterSearchBinding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayout, and getRoot returns exactly that object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final CharacterListLayout listLayout;

    @NonNull
    public final ImageView searchClear;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final RelativeLayout searchView;

    /**
     * Only bind calls this, after checking each lookup result for null.
     */
    private CharacterSearchBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backView,
            @NonNull LinearLayout emptyView,
            @NonNull CharacterListLayout listLayout,
            @NonNull ImageView searchClear,
            @NonNull EditText searchEdit,
            @NonNull RelativeLayout searchView
    ) {
        this.rootView = rootView;
        this.backView = backView;
        this.emptyView = emptyView;
        this.listLayout = listLayout;
        this.searchClear = searchClear;
        this.searchEdit = searchEdit;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CharacterSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharacterSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false lets parent supply root layout params without adding
        // the view yet. A null parent is allowed only when attachToParent is false, since addView
        // would otherwise throw.
        View root = inflater.inflate(R.layout.activity_character_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharacterSearchBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past this block with id still set to the id that failed. The block
        // ends in a return, so the code after it runs only after a break.
        missingId:
        {
            id = R.id.backView;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                break missingId;
            }

            id = R.id.emptyView;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.listLayout;
            // CharacterListLayout is a custom view class; a view under this id of another class
            // makes the cast throw ClassCastException before the null check.
            CharacterListLayout listLayout = (CharacterListLayout) ViewBindings.findChildViewById(id, rootView);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.searchClear;
            ImageView searchClear = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (searchClear == null) {
                break missingId;
            }

            id = R.id.searchEdit;
            EditText searchEdit = (EditText) ViewBindings.findChildViewById(id, rootView);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.searchView;
            RelativeLayout searchView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (searchView == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout is detected only when
            // every child was found.
            return new CharacterSearchBinding(
                    (LinearLayout) rootView,
                    backView,
                    emptyView,
                    listLayout,
                    searchClear,
                    searchEdit,
                    searchView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: with no view for searchClear in the tree, the message ends with that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
