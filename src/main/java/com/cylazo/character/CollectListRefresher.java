/*
 * Runnable that reloads the first page of a CharacterCollectActivity's pager by asking the layout
 * stored under key 0 to request its characters.
 */
package com.cylazo.character;

import com.cylazo.character.view.CharacterListLayout;

import java.util.HashMap;

public final class CollectListRefresher implements Runnable {
    public final CharacterCollectActivity activity;

    public CollectListRefresher(CharacterCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HashMap layouts = (HashMap)this.activity.pagerAdapter.layouts;
        // get(0) autoboxes to Integer, so the map must be keyed by Integer positions. A page not
        // yet created yields null and nothing happens.
        CharacterListLayout layout = (CharacterListLayout)layouts.get(0);
        if(layout != null) {
            // Setting loading before the request means a second run during a pending load sends no
            // second request.
            if(!layout.loading) {
                layout.loading = true;
                layout.requestCharacters();
            }
        }
    }
}
