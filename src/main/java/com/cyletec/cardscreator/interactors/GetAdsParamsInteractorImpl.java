/*
 * Fetches ad parameters from the images API on a background thread and reports the result on the
 * post-execution thread. execute stores the callbacks and hands this object to the thread
 * executor, whose run makes a blocking network call. A successful response posts onComplete with
 * the parsed body, while a non-successful response or any exception posts onError instead.
 */
package com.cyletec.cardscreator.interactors;

import com.cyletec.cardscreator.net.ImagesAppApiClient;
import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;
import com.cyletec.framework.interactors.interfaces.GetAdsParamsInteractor;

import retrofit2.Response;

public class GetAdsParamsInteractorImpl implements GetAdsParamsInteractor {

    private ThreadExecutor threadExecutor;
    private PostExecutionThread postExecutionThread;
    private Callbacks callbacks;

    public GetAdsParamsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    @Override
    public void execute(final Callbacks callbacks) {
        // The field is shared with run, and the posted runnables read it when they run, so a later
        // execute replaces the callbacks that an earlier run reports to.
        this.callbacks = callbacks;
        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            Response<AdParams> response = ImagesAppApiClient.getImagesAppApiClient().getAdmobParams().execute();
            // A non-2xx status becomes an exception, so it takes the same onError path as a
            // network failure.
            if (!response.isSuccessful()) throw new Exception();
            final AdParams admobParams = response.body();
            postExecutionThread.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onComplete(admobParams);
                        }
                    }
            );
        } catch (Exception e) {
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }
            });
        }
    }
}
