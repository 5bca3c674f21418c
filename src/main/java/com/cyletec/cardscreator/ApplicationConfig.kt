/*
 * Sets up app-wide services at startup: onCreate calls initialize, which stores the Application in
 * a companion field and registers the default Realm configuration. Only when AdsHelper.showAds
 * allows it does it then set test device ids and start the Google and Audience Network ad SDKs.
 */
package com.cyletec.cardscreator

import android.app.Application
import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.cyletec.cardscreator.ddbb.RealmMigration
import com.cyletec.cardscreator.ddbb.modules.AllRealmModules
import com.cyletec.framework.ads.AdsHelper
import io.realm.Realm
import io.realm.RealmConfiguration

class ApplicationConfig : Application() {

    companion object {
        var application: Application? = null
        fun getInstance(): Application? {
            return application
        }

        /**
         * Uses !!, so it throws if called before initialize has stored the Application.
         */
        fun getApplicationContextInstance(): Context {
            return application!!.applicationContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    fun initialize() {
        application = this
        val context: Context = this

        Realm.init(context)
        val config = RealmConfiguration.Builder()
            .name(Constants.DATABASE_NAME)
            .modules(AllRealmModules())
            .migration(RealmMigration())
            .build()
        // Later Realm default-instance calls open the file named by Constants.DATABASE_NAME, using
        // these modules and RealmMigration.
        Realm.setDefaultConfiguration(config)

        if (AdsHelper.showAds(context)) {
            // Update device config
            val testDeviceIds = listOf("8EE21B10A8DA1BB3FBEF3051F3CB533B")
            // The test-device configuration is set before MobileAds.initialize, so it applies to
            // the first ad requests.
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
            MobileAds.setRequestConfiguration(configuration)

            // Google ads
            MobileAds.initialize(context) {}

            // Audience network
            AudienceNetworkAds.initialize(context)
        }

    }

}
