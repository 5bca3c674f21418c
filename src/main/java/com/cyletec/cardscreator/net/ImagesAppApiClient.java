/*
 * Lazily builds a single Retrofit service for the cards backend and declares the endpoints it
 * calls. On first use, getImagesAppApiClient creates the service with Gson conversion and the base
 * URL then in effect, and it returns that same instance afterward.
 */
package com.cyletec.cardscreator.net;

import com.cyletec.cardscreator.Constants;
import com.cyletec.cardscreator.model.Category;
import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.framework.ads.models.AdParams;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class ImagesAppApiClient {

    private static final String API_URL = "https://cards.example";
    /**
     * System property that points the app at another server; API_URL when unset.
     */
    public static final String API_URL_PROPERTY = "cards.api.url";

    private static ImagesAppApiInterface sImagesAppService;

    public static ImagesAppApiInterface getImagesAppApiClient() {
        // The base URL property is read only while the service is still null, so setting it after
        // the first call has no effect.
        if (sImagesAppService == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(System.getProperty(API_URL_PROPERTY, API_URL))
                    .addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();
            sImagesAppService = retrofit.create(ImagesAppApiInterface.class);
        }
        return sImagesAppService;
    }

    public interface ImagesAppApiInterface {
        /**
         * getImages and getCategoryImages hit the same path with the same language query and
         * differ only in how Gson maps the JSON: as a flat image list or as categories.
         */
        @GET(Constants.JSON_PATH)
        Call<List<CyletecImage>> getImages(@Query("lang") String lang);

        @GET(Constants.JSON_PATH)
        Call<List<Category>> getCategoryImages(@Query("lang") String lang);

        @GET(Constants.CREATE_CARD_PATH)
        Call<List<CyletecImage>> getBackgrounds(@Query("lang") String lang);

        /**
         * Emojis take no language parameter, unlike the other image lists.
         */
        @GET(Constants.EMOJIS_PATH)
        Call<List<CyletecImage>> getEmojis();

        @GET(Constants.ADMOB_JSON_PATH)
        Call<AdParams> getAdmobParams();
    }
}
