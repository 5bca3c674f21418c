package com.cyletec.framework.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.cyletec.cardscreator.R
import com.cyletec.framework.ads.AdsHelper
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.facebook.ads.AdListener as FacebookAdListener
import com.facebook.ads.AdSize as FacebookAdSize
import com.facebook.ads.AdView as FacebookAdView
import com.facebook.ads.InterstitialAd as FacebookInterstitialAd

/**
 * Base of the app's screens: sets the binding as content, logs the screen view, puts a banner into
 * the layout's adPlaceholder and shows an interstitial before showNextScreen. Ads are asked of the
 * networks of the ad parameters in their order until one fills; only AdMob and Audience Network,
 * whose SDKs ApplicationConfig starts, are asked.
 */
abstract class InterstitialBannerActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    abstract fun getBindingInflater(): (LayoutInflater) -> VB

    /**
     * Runs once the interstitial is dismissed, or at once when none is shown.
     */
    abstract fun showNextScreen()

    abstract fun isInterstitialActivated(): Boolean

    /**
     * One unit id per network of the ad parameters, in their order, as AdsHelper.getAdUnitId
     * gives them.
     */
    abstract fun getInterstitialUnitId(): Array<String?>?

    abstract fun getChildDirectedInterstitial(): Boolean

    abstract fun getBannerUnitId(): Array<String?>?

    abstract fun getChildDirectedBanner(): Boolean

    /**
     * Logged as a screen view when not null.
     */
    abstract fun getScreenName(): String?

    abstract fun hasBackToolbarButton(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBindingInflater()(layoutInflater)
        setContentView(binding.root)

        // The drawer screens set their toolbar only after this, so there may be no action bar yet.
        if (hasBackToolbarButton()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        getScreenName()?.let {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, it)
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        }

        findViewById<ViewGroup>(R.id.adPlaceholder)?.let { placeholder ->
            if (AdsHelper.showAds(this)) {
                loadBanner(placeholder)
            } else {
                placeholder.visibility = View.GONE
            }
        }
    }

    fun showInterstitial() {
        if (!isInterstitialActivated()) {
            showNextScreen()
            return
        }
        loadFromNetworks(getInterstitialUnitId(), 0, { showNextScreen() }) { network, unitId, next ->
            if (network == AdsHelper.ADMOB_NETWORK) {
                InterstitialAd.load(this, unitId, adRequest(getChildDirectedInterstitial()),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() = showNextScreen()
                            })
                            ad.show(this@InterstitialBannerActivity)
                        }

                        override fun onAdFailedToLoad(error: LoadAdError) = next()
                    })
            } else {
                val interstitial = FacebookInterstitialAd(this, unitId)
                interstitial.setAdListener(object : InterstitialAdListener {
                    override fun onAdLoaded(ad: Ad) {
                        interstitial.show()
                    }

                    override fun onError(ad: Ad, adError: AdError) = next()

                    override fun onInterstitialDismissed(ad: Ad) = showNextScreen()
                })
                interstitial.loadAd()
            }
        }
    }

    // The placeholder is hidden when no network fills it
    private fun loadBanner(placeholder: ViewGroup) {
        loadFromNetworks(getBannerUnitId(), 0, { placeholder.visibility = View.GONE }) { network, unitId, next ->
            if (network == AdsHelper.ADMOB_NETWORK) {
                val adView = AdView(this)
                adView.setAdSize(AdSize.BANNER)
                adView.setAdUnitId(unitId)
                adView.setAdListener(object : AdListener() {
                    override fun onAdLoaded() = showBanner(placeholder, adView)

                    override fun onAdFailedToLoad(error: LoadAdError) = next()
                })
                adView.loadAd(adRequest(getChildDirectedBanner()))
            } else {
                val adView = FacebookAdView(this, unitId, FacebookAdSize.BANNER_HEIGHT_50)
                adView.setAdListener(object : FacebookAdListener {
                    override fun onAdLoaded(ad: Ad) = showBanner(placeholder, adView)

                    override fun onError(ad: Ad, adError: AdError) = next()
                })
                adView.loadAd()
            }
        }
    }

    private fun showBanner(placeholder: ViewGroup, adView: View) {
        placeholder.removeAllViews()
        placeholder.addView(adView)
        placeholder.visibility = View.VISIBLE
    }

    /**
     * Asks the networks of the ad parameters, from index on, through load for their slot of
     * unitIds; load's next asks the following one and onNone runs when none is left. Networks other
     * than AdMob and Audience Network, and empty slots, are passed over.
     */
    private fun loadFromNetworks(unitIds: Array<String?>?, index: Int, onNone: () -> Unit,
                                 load: (network: Int, unitId: String, next: () -> Unit) -> Unit) {
        val networks = AdsHelper.getAdParams(this).adsNetwork
        val ids = unitIds ?: emptyArray()
        for (i in index until minOf(networks.size, ids.size)) {
            val unitId = ids[i]
            if (unitId != null &&
                (networks[i] == AdsHelper.ADMOB_NETWORK || networks[i] == AdsHelper.FACEBOOK_NETWORK)) {
                load(networks[i], unitId) { loadFromNetworks(ids, i + 1, onNone, load) }
                return
            }
        }
        onNone()
    }

    // An AdMob request, marked with the child-directed content rating when asked
    private fun adRequest(childDirected: Boolean): AdRequest {
        val builder = AdRequest.Builder()
        if (childDirected) {
            val extras = Bundle()
            extras.putString(AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA,
                AdsHelper.ADMOB_CHILD_DIRECTED_BUNDLE_EXTRA_VALUE)
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        return builder.build()
    }
}
