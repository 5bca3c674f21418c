/*
 * Splash screen contract that adds a notice for when AdMob parameters have loaded.
 */
package com.cyletec.cardscreator.ui.views;

public interface SplashView extends BaseView {
    void admobParamsLoaded();
}
