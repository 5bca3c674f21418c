/*
 * Supplies image lists to presenters from three sources: the remote images API for gallery and
 * background images filtered by a language code, the local favorites database, and files stored in
 * the app's private directory. Remote calls run asynchronously through Retrofit and answer on the
 * listener later. The favorites and creations lookups run synchronously and call the listener
 * before returning. Outcomes reach the listener as a success, an empty-result callback, or onError
 * with a string resource id.
 */
package com.cyletec.cardscreator.ui.interactors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cyletec.cardscreator.R;
import com.cyletec.cardscreator.ddbb.FavoriteDBHelper;
import com.cyletec.cardscreator.model.CyletecImage;
import com.cyletec.cardscreator.net.ImagesAppApiClient;
import com.cyletec.cardscreator.ui.listeners.OnImagesGalleryListener;
import com.cyletec.cardscreator.ui.listeners.OnMyCreationsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesInteractor {

    public void getImagesGallery(String lang, final OnImagesGalleryListener listener) {
        // lang is a language code such as "en", and the API client receives it unchanged.
        Call<List<CyletecImage>> call = ImagesAppApiClient.getImagesAppApiClient().getImages(lang);
        call.enqueue(new Callback<List<CyletecImage>>() {

            @Override
            public void onResponse(Call<List<CyletecImage>> call, Response<List<CyletecImage>> response) {
                List<CyletecImage> photos = response.body();
                // A null body, as Retrofit gives for non-2xx replies, is the generic error;
                // transport failures below use service_error instead.
                if(photos != null) {
                    listener.onSuccess(photos);
                } else {
                    listener.onError(R.string.error);
                }
            }

            @Override
            public void onFailure(Call<List<CyletecImage>> call, Throwable t) {
                listener.onError(R.string.service_error);
            }
        });
    }

    public void getFavourites(Context ctx, final OnImagesGalleryListener listener) {
        try {
            List<CyletecImage> photos = FavoriteDBHelper.getFavorites();
            // Both null and an empty list count as no favorites, so the listener gets
            // onNoFavorites and not an empty gallery.
            if(photos != null && photos.size() != 0) {
                listener.onSuccess(photos);
            }
            else {
                listener.onNoFavorites();
            }
        }catch (Exception e) {
            listener.onError(R.string.error_getting_favourites);
        }
    }

    public void getBackgrounds(String lang, final OnImagesGalleryListener listener) {
        Call<List<CyletecImage>> call = ImagesAppApiClient.getImagesAppApiClient().getBackgrounds(lang);
        call.enqueue(new Callback<List<CyletecImage>>() {

            @Override
            public void onResponse(Call<List<CyletecImage>> call, Response<List<CyletecImage>> response) {
                List<CyletecImage> photos = response.body();
                if(photos != null) {
                    listener.onSuccess(photos);
                } else {
                    listener.onError(R.string.error);
                }
            }

            @Override
            public void onFailure(Call<List<CyletecImage>> call, Throwable t) {
                listener.onError(R.string.service_error);
            }
        });
    }

    public void getCreations(Context ctx, final OnMyCreationsListener listener) {
        // getDir creates the directory if it is absent under the app's private data, named from
        // the app_name string, and every listed creation is read from there.
        File directory = ctx.getDir(ctx.getString(R.string.app_name), Context.MODE_PRIVATE);


        String[] files = directory.list();
        List<Uri> images = new ArrayList<>();

        for (String fileName : files) {
            images.add(Uri.fromFile(new File(directory.getPath(), fileName)));
        }

        if(images.size() > 0) {
            listener.onSuccess(images);
        } else {
            listener.onNoCreations();
        }
    }

    /**
     * Decodes the named file into a Bitmap. It returns null when the file is missing or any other
     * exception occurs, and BitmapFactory itself returns null for data it cannot decode.
     */
    private Bitmap loadImageFromStorage(String path, String imgName)
    {
        try {
            File f=new File(path, imgName);
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
            return b;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
