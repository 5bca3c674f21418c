/*
 * Shared base for screens with a toolbar and an optional left navigation drawer, plus helpers for
 * banner ad ids, the rating prompt and a European-country check. onCreate makes the toolbar the
 * action bar and then builds the drawer. Subclasses decide through hasDrawerLayout() whether the
 * list adapter, click listener and ActionBarDrawerToggle are wired up, and through checkedItem
 * which entry stands for themselves. A drawer tap goes through selectItem, which checks the entry,
 * retitles, closes the drawer and, for another entry, starts that screen. The toggle swaps the
 * action bar title between mTitle and mDrawerTitle as the drawer closes and opens.
 */
package com.cyletec.cardscreator.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding

import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.framework.utils.CountryHelper
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ui.InterstitialBannerActivity
import hotchemi.android.rate.AppRate

/**
 * Drawer common methods for all activities
 */
abstract class DrawerBaseActivity<VB: ViewBinding>(): InterstitialBannerActivity<VB>() {

    // Layout drawer
    protected lateinit var mDrawerLayout: DrawerLayout
    /**
     * Created only in setDrawerLayout when hasDrawerLayout() is true and null otherwise, which is
     * why later uses go through ?. or sit behind a hasDrawerLayout() check.
     */
    private var mDrawerToggle: ActionBarDrawerToggle? = null

    // Drawer titles
    internal var mDrawerTitle: CharSequence? = null
    /**
     * mTitle is the screen title restored when the drawer closes; mDrawerTitle is the activity
     * title captured at setup and shown while the drawer is open.
     */
    internal var mTitle: CharSequence? = null
    private lateinit var mDrawerTitles: Array<String>
    private lateinit var mDrawerList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Enable the back button
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // Runs after the action bar is installed, because the drawer setup and its toggle use
        // supportActionBar.
        setDrawerLayout(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (hasDrawerLayout()) {
            // Re-checks this screen's own entry, so a different entry left checked by an earlier
            // tap is reset; since the position equals checkedItem, selectItem returns before any
            // navigation.
            selectItem(checkedItem)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    protected abstract val checkedItem: Int

    protected fun showCookiesDialog(): Boolean {
        return CountryHelper.isEuropeanCountry(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (hasDrawerLayout()) {
            // The !! relies on hasDrawerLayout() returning the same value here as during
            // setDrawerLayout. The toggle consumes the home button to open or close the drawer, so
            // on drawer screens a home press normally does that instead of finishing.
            if (mDrawerToggle!!.onOptionsItemSelected(item)) {
                return true
            }
        }
        when (item.itemId) {
            android.R.id.home -> {
                finishAfterTransition()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Asks for a rating once android-rate's launch and day conditions are met.
     */
    protected fun showRateAppDialog() {
        // monitor() records this launch before the rating conditions are checked.
        AppRate.with(this).monitor()
        AppRate.showRateDialogIfMeetsConditions(this)
    }

    override fun getBannerUnitId(): Array<String?> {
        return AdsHelper.getAdUnitId(this, Constants.MAIN_BANNER_ID, false)
    }

    override fun getChildDirectedBanner(): Boolean = false

    private fun setDrawerLayout(savedInstanceState: Bundle?) {
        mDrawerTitle = title
        mTitle = mDrawerTitle
        mDrawerTitles = resources.getStringArray(R.array.drawer_array)
        // These lookups and casts run before the hasDrawerLayout() check, so every subclass layout
        // must contain drawer_layout and left_drawer.
        mDrawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        mDrawerList = findViewById<View>(R.id.left_drawer) as ListView

        if (hasDrawerLayout()) {

            // Set the drawer shadow
            mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START)
            // Set the adapter for the list view
            mDrawerList.adapter = ArrayAdapter(this, R.layout.drawer_list_item, mDrawerTitles)
            // Set the list's click listener
            mDrawerList.onItemClickListener = DrawerItemClickListener()

            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }

            // ActionBarDrawerToggle ties together the the proper interactions
            // between the sliding drawer and the action bar app icon
            mDrawerToggle = object : ActionBarDrawerToggle(this,
                    mDrawerLayout,
                    R.string.drawer_open,
                    R.string.drawer_close) {
                override fun onDrawerClosed(view: View) {
                    supportActionBar!!.title = mTitle
                    supportInvalidateOptionsMenu()
                }

                override fun onDrawerOpened(drawerView: View) {
                    supportActionBar!!.title = mDrawerTitle
                    supportInvalidateOptionsMenu()

                }
            }

            // The toggle becomes the drawer listener, which is how the onDrawerClosed and
            // onDrawerOpened title swaps above get called.
            mDrawerLayout.setDrawerListener(mDrawerToggle!!)
            // Marks this screen's entry and sets its title from drawer_array; it returns early
            // because the position is checkedItem.
            selectItem(checkedItem)
        }
    }

    /**
     * Manage drawer menu click
     * @param position item checked
     */
    private fun selectItem(position: Int) {

        // update selected item and title, then close the drawer
        mDrawerList.setItemChecked(position, true)
        // Goes through the setTitle override below, so both mTitle and the action bar title become
        // the entry's label.
        title = mDrawerTitles[position]
        mDrawerLayout.closeDrawer(mDrawerList)
        // Tapping the current screen's own entry only closes the drawer.
        if (checkedItem == position) {
            return
        }
        // Example: from MainActivity (checkedItem 0), tapping position 1 starts ImageActivity with
        // the favourites action and MainActivity stays open. From another screen, tapping position
        // 0 gives no intent, so that screen just finishes and whatever lies beneath it shows.
        val intent = when (position) {
            DRAWER_MENU_HOME -> null
            DRAWER_MENU_FAVOURITES -> Intent(this@DrawerBaseActivity, ImageActivity::class.java).apply {
                action = ImageActivity.ACTION_SHOW_FAVOURITES
            }
            DRAWER_MENU_CREATIONS -> Intent(this@DrawerBaseActivity, MyCreationsActivity::class.java)
            else -> Intent(this@DrawerBaseActivity, MainActivity::class.java)
        }
        if (intent != null) {
            startActivity(intent)
        }
        // Close this activity
        if (javaClass != MainActivity::class.java) {
            // MainActivity is never finished here, so it remains behind screens opened from its
            // drawer.
            finish()
        }
    }

    override fun setTitle(title: CharSequence) {
        // Stored so that onDrawerClosed can bring this title back after the drawer title was
        // shown.
        mTitle = title
        supportActionBar!!.title = mTitle
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle?.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mDrawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * Determine if the activity has a left drawer
     * @return true if it has a drawer
     */
    protected abstract fun hasDrawerLayout(): Boolean

    // Click listener for drawer menu
    private inner class DrawerItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            selectItem(position)
        }
    }

    companion object {
        // Instance bundle keys
        const val ARG_CHECKED_ITEM = "arg_checked_item"

        /**
         * Positions within drawer_array: selectItem sends 0, 1 and 2 to their own screens and any
         * other position to MainActivity.
         */
        const val DRAWER_MENU_HOME = 0
        const val DRAWER_MENU_FAVOURITES = 1
        const val DRAWER_MENU_CREATIONS = 2

        @Suppress("SpellCheckingInspection")
        const val DRAWER_MENU_GALLERY = 134
        const val DRAWER_MENU_CREATE = 234
    }
}
