/*
 * Fetches the emoji image list from the remote images API through Retrofit's asynchronous enqueue,
 * and reports the outcome to an OnEmojisListener.
 */
package com.cyletec.cardscreator.ui.interactors;

import com.cyletec.cardscreator.R;
import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.net.ImagesAppApiClient;
import com.cyletec.cardscreator.ui.listeners.OnEmojisListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmojisInteractor {

    public void getEmojis(final OnEmojisListener listener) {
        Call<List<CyletecImage>> call = ImagesAppApiClient.getImagesAppApiClient().getEmojis();
        call.enqueue(new Callback<List<CyletecImage>>() {

            @Override
            public void onResponse(Call<List<CyletecImage>> call, Response<List<CyletecImage>> response) {
                List<CyletecImage> emojis = response.body();
                // Retrofit gives a null body for non-2xx replies, so those reach the listener as
                // the generic error string and not as a success.
                if(emojis != null) {
                    listener.onSuccess(emojis);
                } else {
                    listener.onError(R.string.error);
                }
            }

            // Reached on network or conversion failures where no usable response exists; reported
            // as a service error, distinct from the generic one.
            @Override
            public void onFailure(Call<List<CyletecImage>> call, Throwable t) {
                listener.onError(R.string.service_error);
            }
        });
    }

}
