/*
 * Empty interface; implementing it requires and adds no methods.
 */
package com.cylazo.talk.view;

public interface TalkMarker {
}
