package com.cyletec.cardscreator.ddbb;

import com.cyletec.cardscreator.model.CyletecImage;

import java.util.List;

import io.realm.Realm;

/**
 * Favourite images, stored in the default Realm that ApplicationConfig configures and keyed by
 * their id. Each call opens and closes its own Realm instance.
 */
public class FavoriteDBHelper {

    public static boolean isFavourite(CyletecImage cyletecImage) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(CyletecImage.class)
                    .equalTo(CyletecImage.PRIMARY_KEY_FIELD, cyletecImage.getId())
                    .findFirst() != null;
        } finally {
            realm.close();
        }
    }

    /**
     * Saving an image that is already a favourite replaces the stored copy.
     */
    public static void addFavorite(final CyletecImage cyletecImage) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(cyletecImage));
        } finally {
            realm.close();
        }
    }

    /**
     * Removing an image that is not a favourite does nothing.
     */
    public static void deleteFavorite(final CyletecImage cyletecImage) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                CyletecImage stored = r.where(CyletecImage.class)
                        .equalTo(CyletecImage.PRIMARY_KEY_FIELD, cyletecImage.getId())
                        .findFirst();
                if (stored != null) {
                    stored.deleteFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * Detached copies, so the list stays usable after the Realm is closed.
     */
    public static List<CyletecImage> getFavorites() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(realm.where(CyletecImage.class).findAll());
        } finally {
            realm.close();
        }
    }
}
