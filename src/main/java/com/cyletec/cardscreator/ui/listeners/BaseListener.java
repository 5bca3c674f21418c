/*
 * Shared error callback for interactor listeners, taking a string resource id to display.
 */
package com.cyletec.cardscreator.ui.listeners;

public interface BaseListener {

    public void onError(int errorRes);
}
