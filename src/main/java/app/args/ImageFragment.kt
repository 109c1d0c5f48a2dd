/*
 * Shows one map image full screen. onCreate hands the fragment to ImageFragmentArgs.bind before
 * any view exists, onViewCreated loads the image URL into the mapImage view, and onResume puts the
 * optional title into MainActivity's toolbar.
 */
package app.args

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.imageloader.load
import base.BaseFragment
import com.pelmeren.event.R
import com.pelmeren.event.ui.main.MainActivity
import event.home.EventHomeFragment2

/**
 * The static event map: the grand prix's map image.
 */
class ImageFragment : BaseFragment() {

    private var image: String? = null
    private var state = EventHomeFragment2.PageType.HOME
    private var title: Int? = null
    private var essential = false

    fun setImage(image: String?) {
        this.image = image
    }

    fun setState(state: EventHomeFragment2.PageType) {
        this.state = state
    }

    fun setTitle(title: Int) {
        this.title = title
    }

    fun setEssential(essential: Boolean) {
        this.essential = essential
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated and onResume, so whatever it sets on image and title is in
        // place when they read those fields.
        ImageFragmentArgs.bind(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.mapImage).load(image)
    }

    override fun onResume() {
        super.onResume()
        // With no title, or with a host other than MainActivity, the toolbar keeps its current
        // title.
        title?.let { (activity as? MainActivity)?.setToolbarTitleRes(it, false) }
    }
}
