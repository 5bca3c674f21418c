/*
 * The contract for loading ad parameters: execute takes callbacks that receive either the AdParams
 * or an error, and the interface also extends Runnable.
 */
package com.cyletec.framework.interactors.interfaces;

import com.cyletec.framework.ads.models.AdParams;

public interface GetAdsParamsInteractor extends Runnable {

    void execute(Callbacks callbacks);

    interface Callbacks {
        void onComplete(AdParams adParams);

        void onError();
    }
}
