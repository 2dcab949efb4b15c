/*
 * Connects a CharacterListLayout to two callback interfaces: run() reloads the list, and
 * onLoadMore asks for the next page.
 */
package com.cylazo.character.view;

import task.ActionTask;

import widget.Callback2;
import widget.RefreshLayout;

public final /* synthetic */ class CharacterListLayoutCallback implements ActionTask, Callback2 {
    public final /* synthetic */ CharacterListLayout layout;

    public /* synthetic */ CharacterListLayoutCallback(CharacterListLayout characterListLayout) {
        this.layout = characterListLayout;
    }

    @Override // action.ActionTask
    public final void run() {
        int i = CharacterListLayout.$r8$clinit;
        this.layout.reload();
    }

    @Override // widget.Callback2
    public final void onLoadMore(RefreshLayout refreshLayout) {
        CharacterListLayout characterListLayout = this.layout;
        // Nothing is requested when hasMore is false or a search is active. Otherwise page is
        // advanced before requestCharacters is called.
        if (!characterListLayout.hasMore || characterListLayout.searching) {
            return;
        }
        characterListLayout.page++;
        characterListLayout.requestCharacters();
    }
}
