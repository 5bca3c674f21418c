/*
 * Lets the user place emoji images over a background image and then export the composed layout as
 * one bitmap. onCreate decodes the background from the Uri argument and shows a hint dialog.
 * initLayout asks the presenter for emojis unless a non-empty list is already held, and the
 * presenter answers through showEmojis, which fills the pager. EmojiSelectedEvent from the bus
 * arrives only between onResume and onPause; each event adds a 75 dp draggable ImageView. The next
 * menu item renders editionLayout to a bitmap for the hosting activity.
 */
package com.cyletec.cardscreator.ui.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.cyletec.cardscreator.R
import com.cyletec.cardscreator.databinding.FragmentCardEmojisBinding
import com.cyletec.cardscreator.events.EmojiSelectedEvent
import com.cyletec.cardscreator.helpers.BusHelper
import com.cyletec.cardscreator.helpers.PicassoHelper
import com.cyletec.cardscreator.model.CyletecImage
import com.cyletec.cardscreator.ui.adapters.ImagesPagerAdapter
import com.cyletec.cardscreator.ui.presenters.CardEmojisPresenter
import com.cyletec.framework.ui.fragments.BaseFragment
import com.squareup.otto.Subscribe
import java.io.IOException

class CardEmojisFragment : BaseFragment<FragmentCardEmojisBinding>(), CardEmojisPresenter.View {

    private var cardEmojisPresenter: CardEmojisPresenter? = null
    private var bitmapUri: Uri? = null
    private var bitmap: Bitmap? = null
    /**
     * Keeps the last list from the presenter so a view recreated on the same instance does not
     * fetch again.
     */
    private var mEmojisImages: List<CyletecImage>? = null

    var pagerAdapter: ImagesPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            bitmapUri = requireArguments().getParcelable(ARG_BITMAP)
        }
        try {
            // If decoding throws IOException, bitmap stays null and initLayout shows no
            // background.
            bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, bitmapUri)
        } catch (e: IOException) {
            Log.e(TAG, e.cause?.message ?: e.toString())
        }

        setHasOptionsMenu(true)
        // The presenter receives this fragment as its View, whose showEmojis, showLoading and
        // hideLoading are implemented below.
        cardEmojisPresenter = CardEmojisPresenter(this)


        // Initialise a new instance of AlertDialog.Builder
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

        // Set the alert dialog title
        builder.setTitle(R.string.delete_emoji)

        // Display a message on alert dialog
        builder.setMessage(R.string.you_can_delete_emoji)

        // Set a positive button that only dismisses the alert dialog
        builder.setPositiveButton(R.string.ok, null)

        // Shown each time onCreate runs, before any view exists.
        builder.show()

    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means emoji events are delivered only
        // while this fragment is resumed.
        BusHelper.register(this)
    }

    override fun onPause() {
        super.onPause()
        BusHelper.unregister(this)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentCardEmojisBinding =
            FragmentCardEmojisBinding::inflate

    override fun initLayout() {
        setFragmentTitle()

        val backgroundImage = binding.backgroundImage
        backgroundImage.setImageBitmap(bitmap)

        // Fetches when no list is held or the held list is empty, and skips the request otherwise.
        if (mEmojisImages != null) {
            if (mEmojisImages!!.isEmpty())
                cardEmojisPresenter!!.getEmojis()
        } else {
            cardEmojisPresenter!!.getEmojis()
        }

        val editionLayout = binding.editionLayout
        editionLayout.setOnClickListener { }
    }

    override fun setFragmentTitle() {
        requireActivity().setTitle(R.string.card_emojis)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes items added by the activity or other fragments, so only this
        // fragment's menu shows.
        menu.clear()
        inflater.inflate(R.menu.menu_card_emojis_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.emojis_next_item) {
            // The activity must implement CardEmojisFragmentListener or the cast throws; the
            // bitmap passed on is null if rendering failed.
            val listener = activity as CardEmojisFragmentListener?
            listener!!.onEmojisEditionFinished(loadBitmapFromView(binding.editionLayout))
            return true
        } else if (item.itemId == R.id.delete_emojis_item) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

            // Set the alert dialog title
            builder.setTitle(R.string.background)

            // Display a message on alert dialog
            builder.setMessage(R.string.sure_emojis_delete)

            // Set a positive button and its click listener on alert dialog
            builder.setPositiveButton(R.string.ok) { _, _ ->
                binding.emojisLayout.removeAllViews()
            }

            // Display a negative button on alert dialog
            builder.setNegativeButton(R.string.cancel, null)
            builder.show()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun showEmojis(images: List<CyletecImage>) {
        this.mEmojisImages = images
        // A new adapter is built on each call and replaces the pager's previous one.
        pagerAdapter = ImagesPagerAdapter(childFragmentManager, mEmojisImages, 0.15f, true)
        binding.imagesViewPager.adapter = pagerAdapter
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Otto calls this once for each EmojiSelectedEvent posted while the fragment is registered.
     */
    @Subscribe
    fun onEmojiSelected(event: EmojiSelectedEvent) {

        val view = ImageView(activity)
        PicassoHelper.load(activity, event.selectedEmoji.url, view)

        // Converts 75 dp to pixels. At a density of 2.0 this gives 150 px, so emojis keep the same
        // physical size on every screen.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            75F,
            resources.displayMetrics
        ).toInt()
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            75F,
            resources.displayMetrics
        ).toInt()

        val layoutParams = RelativeLayout.LayoutParams(width, height)
        view.layoutParams = layoutParams
        binding.emojisLayout.addView(view)
        view.setOnTouchListener(object : View.OnTouchListener {
            // Kept per listener, so each emoji remembers its own touch-down point.
            var initialX = 0
            var initialY = 0
            override fun onTouch(v: View, ev: MotionEvent): Boolean {

                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // ev.x and ev.y are relative to this view, so this is the finger's offset
                        // inside the emoji.
                        initialX = ev.x.toInt()
                        initialY = ev.y.toInt()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val x: Int = ev.x.toInt()
                        val y: Int = ev.y.toInt()
                        val layoutParams: RelativeLayout.LayoutParams = view
                            .layoutParams as RelativeLayout.LayoutParams
                        // Example: the finger goes down at x=20 inside the emoji and a move
                        // reports x=30. leftMargin grows by 10 and rightMargin shrinks by 10,
                        // which shifts the view 10 px right. Once it is laid out there, the finger
                        // reads about 20 again.
                        var left: Int = layoutParams.leftMargin + (x - initialX)
                        var top: Int = layoutParams.topMargin + (y - initialY)
                        var right: Int = layoutParams.rightMargin - (x - initialX)
                        var bottom: Int = layoutParams.bottomMargin - (y - initialY)
                        layoutParams.rightMargin = right
                        layoutParams.leftMargin = left
                        layoutParams.bottomMargin = bottom
                        layoutParams.topMargin = top
                        view.layoutParams = layoutParams
                    }
                }

                // Consuming every event keeps the move events of the gesture coming to this view.
                return true
            }
        })

    }

    private fun loadBitmapFromView(view: View): Bitmap? {
        val bitmap: Bitmap?
        try {
            // Before layout, width or height is 0, so createBitmap throws
            // IllegalArgumentException; the catch below then makes this return null.
            bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Paints the background, or white when there is none, so uncovered areas export as
            // opaque.
            if (view.background != null)
                view.background.draw(canvas)
            else
                canvas.drawColor(Color.WHITE)

            // Draws the view and its child views onto the bitmap.
            view.draw(canvas)

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    interface CardEmojisFragmentListener {
        fun onEmojisEditionFinished(bitmap: Bitmap?)
    }

    companion object {
        private val TAG = CardEmojisFragment::class.java.simpleName
        private const val DELETE_ONE_EMOJI_DIALOG = 8493
        private const val CONFIRM_DELETE_EMOJIS_DIALOG = 45667
        private const val ARG_BITMAP = "arg_bitmap"

        /**
         * Storing the Uri in the arguments lets it survive fragment recreation; onCreate reads it
         * back.
         */
        fun newInstance(uri: Uri?): CardEmojisFragment {
            val fragment = CardEmojisFragment()
            val args = Bundle()
            args.putParcelable(ARG_BITMAP, uri)
            fragment.arguments = args
            return fragment
        }
    }
}
