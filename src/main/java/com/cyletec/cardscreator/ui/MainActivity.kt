/*
 * Home screen: on a fresh start it puts a CategoryFragment into the container, asks for an app
 * rating and always shows the drawer with Home checked. Interstitials and the back toolbar button
 * are turned off. A pause counter lets the auto-promo dialog appear only when the activity resumes
 * after it has been paused, and any OK activity result opens MyCreationsActivity.
 */
package com.cyletec.cardscreator.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater

import com.cyletec.autopromo.AutoPromoBuilder
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.ActivityMainBinding
import com.cyletec.cardscreator.ui.fragments.CategoryFragment

/**
 * Home activity
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
class MainActivity : DrawerBaseActivity<ActivityMainBinding>() {
    /**
     * Counts pauses since the last promo check; it is zero on the first resume after creation, so
     * no promo appears on launch.
     */
    private var isBack = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Begin the transaction
        if (savedInstanceState == null) {
            // Only on a fresh start, because after recreation the fragment manager restores the
            // existing fragment and adding again would stack a second copy.
            supportFragmentManager.beginTransaction()
                            .add(R.id.container, CategoryFragment.newInstance())
                            .commit()
        }
        showRateAppDialog()
    }

    /**
     * The Home entry, so both selectItem on resume and a drawer tap on Home return early without
     * navigating.
     */
    override val checkedItem: Int
        get() = DRAWER_MENU_HOME

    override fun getInterstitialUnitId(): Array<String?> = emptyArray()

    override fun onResume() {
        super.onResume()
        // Example: the launch resume sees 0 and shows nothing; after leaving and coming back,
        // onPause has made it 1, so the promo shows and the count resets to 0.
        if (isBack > 0) {
            AutoPromoBuilder.showPromoDialog(this, supportFragmentManager, Constants.AUTOPROMO_DIALOG_COUNT)
            isBack = 0
        }
    }

    override fun onPause() {
        super.onPause()
        isBack++
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "requestcode = $requestCode resultcode = $resultCode")
        // Any request code with RESULT_OK leads to MyCreationsActivity; the request code is only
        // logged.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(Intent(this, MyCreationsActivity::class.java))
        }
    }

    override fun getChildDirectedInterstitial(): Boolean = false

    override fun showNextScreen() {

    }

    override fun getScreenName(): String? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    override fun isInterstitialActivated(): Boolean {
        // Deactivated
        return false
    }

    override fun hasBackToolbarButton(): Boolean {
        return false
    }

    override fun hasDrawerLayout(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "MainActivity"
        const val START_CREATIONS = 8393

        /**
         * Plain explicit intent with no extras, so the started MainActivity shows its default
         * category list.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
