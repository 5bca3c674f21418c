/*
 * onCreate attaches this activity to a presenter and asks it for the ad parameters. The SplashView
 * callbacks then drive the screen: initUi shows the loading layout with the enter button hidden,
 * admobParamsLoaded hides the loading layout and reveals the button (after the consent dialog when
 * one is asked for), and showError posts a Crouton. Tapping enter goes through the base class's
 * showInterstitial, which ends in showNextScreen opening MainActivity.
 */
package com.cyletec.cardscreator.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.databinding.ActivitySplashBinding
import com.cyletec.cardscreator.helpers.CroutonHelper
import com.cyletec.cardscreator.interactors.GetAdsParamsInteractorImpl
import com.cyletec.cardscreator.ui.presenters.SplashPresenter
import com.cyletec.cardscreator.ui.views.SplashView
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.executors.JobExecutor
import com.cyletec.framework.executors.UIThread
import com.cyletec.framework.ui.InterstitialBannerActivity
import com.cyletec.framework.utils.CookiesDialogHelper

/**
 * Launcher: fetches the ad parameters, asks for consent where needed, then lets the user enter.
 */
class SplashActivity : InterstitialBannerActivity<ActivitySplashBinding>(), SplashView {

    /**
     * Built as a field initializer, so it already exists when onCreate attaches the view. It pairs
     * a worker-pool executor with a poster that runs results on the main thread.
     */
    private val splashPresenter = SplashPresenter(GetAdsParamsInteractorImpl(JobExecutor(), UIThread()))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is set before the parameters load, but the button only becomes reachable
        // once a callback makes it visible.
        binding.enterBt.setOnClickListener { showInterstitial() }
        splashPresenter.attachView(this)
        splashPresenter.getAdsParams()
    }

    override fun onDestroy() {
        // Detaching undoes the attachView from onCreate before the activity is torn down.
        splashPresenter.detachView()
        super.onDestroy()
    }

    override fun initUi() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.enterBt.visibility = View.GONE
    }

    override fun admobParamsLoaded() {
        binding.loadingLayout.visibility = View.GONE
        // Whether consent is asked for at all comes from the ad parameters through AdsHelper. When
        // it is not, the button appears at once.
        if (AdsHelper.showGDPRDialog(this)) {
            // The dialog's own country and consent check decides; it calls back at once when no
            // dialog is needed.
            CookiesDialogHelper.showGDPRDialog(this, Constants.PRIVACY_POLICY_URL,
                Constants.PRIVACY_POLICY_DETAILS_URL, AdsHelper.getCountries(this)) {
                binding.enterBt.visibility = View.VISIBLE
            }
        } else {
            binding.enterBt.visibility = View.VISIBLE
        }
    }

    override fun showError(errorResourceId: Int) {
        CroutonHelper.showErrorMessage(this, errorResourceId)
    }

    override fun getViewContext(): Context = this

    override fun showNextScreen() {
        startActivity(MainActivity.getCallingIntent(this))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    /**
     * When this is false, showInterstitial skips the ad and calls showNextScreen directly.
     */
    override fun isInterstitialActivated(): Boolean =
        AdsHelper.showInterstitial(this, Constants.SHOW_SPLASH_INTERSTITIAL)

    override fun getInterstitialUnitId(): Array<String?> =
        AdsHelper.getAdUnitId(this, Constants.SPLASH_INTERSTITIAL_ID, false)

    override fun getChildDirectedInterstitial(): Boolean = AdsHelper.isChildDirected(this)

    /**
     * With null banner ids, loadFromNetworks sees an empty array, so a layout's adPlaceholder
     * would be hidden.
     */
    override fun getBannerUnitId(): Array<String?>? = null

    override fun getChildDirectedBanner(): Boolean = false

    override fun getScreenName(): String? = "SplashActivity"

    override fun hasBackToolbarButton(): Boolean = false

    /**
     * The base onCreate calls this constructor reference to build the binding before
     * setContentView.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate
}
