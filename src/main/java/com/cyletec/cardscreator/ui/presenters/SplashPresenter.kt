/*
 * Drives the splash screen by fetching ad parameters through the injected interactor. On success
 * it stores them with AdsHelper, using the view's context, before telling the view that loading is
 * done. On error it still tells the view, so the splash moves on either way.
 */
package com.cyletec.cardscreator.ui.presenters

import com.cyletec.cardscreator.ui.views.SplashView
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import com.cyletec.framework.interactors.interfaces.GetAdsParamsInteractor
import com.cyletec.cardscreator.ui.presenters.BasePresenter

class SplashPresenter constructor(private val getAdsParamsInteractor: GetAdsParamsInteractor) :
    BasePresenter<SplashView>() {

    override fun onViewAttached() {
        view?.initUi()
    }

    fun getAdsParams() {
        getAdsParamsInteractor.execute(object :
            GetAdsParamsInteractor.Callbacks {
            override fun onComplete(adParams: AdParams) {
                // If the view is already detached, the parameters are not saved and no one is
                // notified.
                view?.let {
                    AdsHelper.saveAdsParams(it.viewContext, adParams)
                    view?.admobParamsLoaded()
                }

            }

            override fun onError() {
                view?.admobParamsLoaded()
            }
        })
    }

}
