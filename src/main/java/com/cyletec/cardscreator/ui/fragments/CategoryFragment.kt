/*
 * onViewCreated creates the adapter, shows the ListFragment progress spinner and requests the
 * categories for the device language. The Retrofit callback then either adds rows to the adapter
 * or sets the empty text, and in both cases reveals the list. When Constants.HAS_CATEGORIES is
 * set, a local create-card row sits ahead of the server rows, and onListItemClick relies on that
 * row being at position 0.
 */
package com.cyletec.cardscreator.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.fragment.app.ListFragment
import com.cyletec.cardscreator.Constants
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.model.Category
import com.cyletec.cardscreator.net.ImagesAppApiClient
import com.cyletec.cardscreator.ui.CreateCardActivity
import com.cyletec.cardscreator.ui.ImageActivity
import com.cyletec.cardscreator.ui.MainActivity
import com.cyletec.cardscreator.ui.adapters.RendererAdapter
import com.cyletec.cardscreator.ui.renderers.CategoriesRenderer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Home list: the entry that creates a card, then the server's categories.
 */
class CategoryFragment : ListFragment() {

    private lateinit var adapter: RendererAdapter<Category>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = RendererAdapter(layoutInflater, CategoriesRenderer(), requireContext())
        listAdapter = adapter
        // The spinner stays up until showCategories or showError calls setListShown(true).
        setListShown(false)
        loadCategories()
    }

    private fun loadCategories() {
        // Sends only the language code, for example "es" under a Spanish locale, not the country.
        ImagesAppApiClient.getImagesAppApiClient().getCategoryImages(Locale.getDefault().language)
            .enqueue(object : Callback<List<Category>> {
                override fun onResponse(call: Call<List<Category>>, response: Response<List<Category>>) {
                    // Retrofit gives a null body for unsuccessful HTTP responses, so a 500 lands
                    // in the service_error branch, just like a network failure.
                    val categories = response.body()
                    when {
                        categories == null -> showError(R.string.service_error)
                        categories.isEmpty() -> showError(R.string.no_categories)
                        else -> showCategories(categories)
                    }
                }

                override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                    showError(R.string.service_error)
                }
            })
    }

    private fun showCategories(categories: List<Category>) {
        // The callback can arrive after the fragment has been detached, when getString and the
        // list calls would fail, so the response is dropped instead.
        if (!isAdded) return
        if (Constants.HAS_CATEGORIES) {
            // Added before the server rows so it occupies position 0. For example, with three
            // server categories the list has four rows: row 0 opens CreateCardActivity and row 1
            // shows the first server category.
            adapter.addElement(Category(getString(R.string.create_card), Constants.CREATE_COVER))
        }
        adapter.addElements(categories)
        setListShown(true)
    }

    private fun showError(errorRes: Int) {
        if (!isAdded) return
        setEmptyText(getString(errorRes))
        setListShown(true)
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // Without HAS_CATEGORIES there is no create-card row, and position 0 is an ordinary server
        // category that falls to the else branch.
        if (Constants.HAS_CATEGORIES && position == 0) {
            // Started from the activity so that MainActivity.onActivityResult gets the result.
            requireActivity().startActivityForResult(
                Intent(activity, CreateCardActivity::class.java), MainActivity.START_CREATIONS)
        } else {
            val intent = Intent(activity, ImageActivity::class.java)
            intent.action = ImageActivity.ACTION_SHOW_ALL
            // Category is Parcelable, so the whole object, including its image list, travels in
            // the extra.
            intent.putExtra(ImageActivity.ARG_CATEGORY, adapter.getItem(position))
            startActivity(intent)
        }
    }

    companion object {
        fun newInstance(): CategoryFragment = CategoryFragment()
    }
}
