/*
 * Holds compile-time settings shared across the app. These are server paths and full policy and
 * cover URLs, string keys for ad switches and unit ids, feature flags, and the Realm database name
 * and version. Code reads these values directly through the Constants object, and
 * ApplicationConfig and CreateCardActivity both depend on entries here.
 */
package com.cyletec.cardscreator

object Constants {
    /**
     * Paths that start with a slash hold no host; only the URL constants below are complete
     * addresses.
     */
    const val JSON_PATH = "/apps/birthday/gallery/categories/birthday.php"
    const val CREATE_CARD_PATH = "/apps/birthday/create/birthday.php"

    // Policy pages that the consent dialogs load
    const val PRIVACY_POLICY_URL = "https://cards.example/apps/privacy/privacy_policy.php"
    const val PRIVACY_POLICY_DETAILS_URL = "https://cards.example/apps/privacy/privacy_details.php"

    const val CREATE_COVER = "http://cardsapp.example/apps/birthday/gallery/categories/portada.png"

    /**
     * These SHOW_* values are lookup keys, not flags; CreateCardActivity passes
     * SHOW_CREATE_CARD_INTERSTITIAL to AdsHelper.showInterstitial to decide whether its
     * interstitial runs.
     */
    const val SHOW_MY_CREATIONS_CARD_INTERSTITIAL = "showMyCreationsInterstitial"
    const val SHOW_IMAGE_GALLERY_INTERSTITIAL = "showImageGalleryInterstitial"
    const val SHOW_CREATE_CARD_INTERSTITIAL = "showCreateCardInterstitial"
    const val IS_TEXT_APP = false
    const val HAS_CATEGORIES = true
    const val DATABASE_VERSION = 1
    /**
     * ApplicationConfig passes this name to RealmConfiguration.Builder.name, so changing it makes
     * the app open a different database file.
     */
    const val DATABASE_NAME = "birthdaycards.realm"

    const val EMOJIS_PATH = "/apps/birthday/emojis/emojis.json"

    // Autopromo
    const val AUTOPROMO_DIALOG_COUNT = 2

    // Interstitial Ads
    const val INTERSTITIAL_ID = "interstitialId"
    const val INTERSTITIAL_LOADING_TIME_MILLIS = 250

    // Admob
    const val ADMOB_JSON_PATH = "/apps/birthday/android_ads_v2.json"

    const val MAIN_BANNER_ID = "mainBannerId"


    const val SHOW_SPLASH_INTERSTITIAL = "showSplashInterstitial"
    const val SPLASH_INTERSTITIAL_ID = "splashInterstitialId"

    const val CONST_IMAGE_GALLERY_INTERSTITIAL = "imageGalleryInterstitialConst"

    const val APP_FOLDER_NAME = "birthday"
}
