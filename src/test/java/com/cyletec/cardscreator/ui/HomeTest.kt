/*
 * Launches MainActivity against CardsServer and waits until its CategoryFragment list either fills
 * or gets an empty view. Rows are clicked through views that the list adapter builds itself.
 * Started activities are read from Robolectric's record instead of being run. One test points the
 * API client at a failing address, and the @After hook restores the server address.
 */
package com.cyletec.cardscreator.ui

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.TestSupport
import com.cyletec.cardscreator.model.Category
import com.cyletec.cardscreator.ui.fragments.CategoryFragment
import com.cyletec.host.CardsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home: the category list with the create entry, and the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Started when the instance is built, before any test, so its address can restore the API
     * client after each test.
     */
    private val server = CardsServer.start()

    @After
    fun restoreServer() = TestSupport.useApi(server)

    private fun launchHome(): Pair<MainActivity, CategoryFragment> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = home.supportFragmentManager.findFragmentById(R.id.container) as CategoryFragment
        // The list fills from a server response on another thread, and a failed request leaves an
        // empty view instead, so either condition ends the wait.
        TestSupport.waitUntil { fragment.listAdapter!!.count > 0 || fragment.listView.emptyView != null }
        return home to fragment
    }

    /**
     * Builds the row's view from the adapter and passes the position as both position and id, as a
     * real tap reaches the item click listener.
     */
    private fun ListView.click(position: Int) =
        performItemClick(adapter.getView(position, null, this), position, position.toLong())

    @Test
    fun listsCreateEntryThenServerCategories() {
        TestSupport.useServer()
        val (home, fragment) = launchHome()
        val items = (0 until fragment.listAdapter!!.count).map { fragment.listAdapter!!.getItem(it) as Category }
        // The create entry sits at position 0, with the server's categories after it in the
        // server's order.
        assertEquals(listOf(home.getString(R.string.create_card), "Cakes", "Balloons"), items.map { it.title })
        assertEquals(Constants.CREATE_COVER, items[0].image)
    }

    @Test
    fun categoryTapOpensItsGallery() {
        TestSupport.useServer()
        val (home, fragment) = launchHome()
        // Position 2 is the second server category, "Balloons".
        fragment.listView.click(2)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, intent.component?.className)
        assertEquals(ImageActivity.ACTION_SHOW_ALL, intent.action)
        val category = intent.getParcelableExtra<Category>(ImageActivity.ARG_CATEGORY)!!
        assertEquals("Balloons", category.title)
        assertTrue(category.cyletecImages.isNotEmpty())
    }

    @Test
    fun createEntryStartsCreatorAndItsResultOpensCreations() {
        TestSupport.useServer()
        val (home, fragment) = launchHome()
        fragment.listView.click(0)
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateCardActivity::class.java.name, started.intent.component?.className)
        // The request code ties the creator's result back to home, where RESULT_OK opens My
        // creations.
        assertEquals(MainActivity.START_CREATIONS, started.requestCode)

        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals(MyCreationsActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun drawerEntriesOpenTheirScreens() {
        TestSupport.useServer()
        val (home, _) = launchHome()
        val drawer = home.binding.leftDrawer
        assertEquals(DrawerBaseActivity.DRAWER_MENU_HOME, drawer.checkedItemPosition)

        drawer.click(DrawerBaseActivity.DRAWER_MENU_FAVOURITES)
        val favourites = shadowOf(home).nextStartedActivity
        assertEquals(ImageActivity::class.java.name, favourites.component?.className)
        assertEquals(ImageActivity.ACTION_SHOW_FAVOURITES, favourites.action)
        drawer.click(DrawerBaseActivity.DRAWER_MENU_CREATIONS)
        assertEquals(MyCreationsActivity::class.java.name,
            shadowOf(home).nextStartedActivity.component?.className)
        // Drawer entries on home start their screens without finishing home.
        assertFalse(home.isFinishing)

        val creations = Robolectric.buildActivity(MyCreationsActivity::class.java).setup().get()
        val creationsDrawer = creations.binding.leftDrawer
        assertEquals(DrawerBaseActivity.DRAWER_MENU_CREATIONS, creationsDrawer.checkedItemPosition)
        creationsDrawer.click(DrawerBaseActivity.DRAWER_MENU_HOME)
        // From My creations, the Home entry finishes the screen instead of starting another
        // MainActivity.
        assertNull(shadowOf(creations).nextStartedActivity)
        assertTrue(creations.isFinishing)
    }

    @Test
    fun serverErrorShowsErrorInsteadOfList() {
        // The test expects requests to this address to fail, so the list stays empty and the error
        // text is shown.
        TestSupport.useApi("https://localhost:1")
        val (home, fragment) = launchHome()
        assertEquals(0, fragment.listAdapter!!.count)
        assertEquals(home.getString(R.string.service_error), (fragment.listView.emptyView as TextView).text)
    }
}
