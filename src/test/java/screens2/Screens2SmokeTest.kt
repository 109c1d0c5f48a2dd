package screens2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.args.ArgsFragment
import app.args.ImageFragment
import app.racedetail.RaceDetailFragment
import app.navigation.FragmentNavigator.NavigationTarget
import com.pelmeren.event.R
import com.pelmeren.event.data.Prefetcher
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.startApp
import com.pelmeren.event.data.waitFor
import com.pelmeren.event.ui.main.MainActivity
import event.home.EventHomeFragment2.PageType
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Screens2SmokeTest {
    private val app = startApp()

    private fun main(): MainActivity {
        runBlocking { Prefetcher.prefetch(app) }
        waitFor { Prefs.getMapData(app, "pelmeren").isNotEmpty() }
        Prefs.setSelectedGP(app, "1101")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun current(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.main_fragment)

    private fun texts(v: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View?) {
            if (x is TextView && x.visibility == View.VISIBLE && x.text.isNotEmpty()) out += x.text.toString()
            if (x is android.view.ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v); return out
    }

    @Test
    fun map() {
        val a = main()
        a.navigator.navigateToEventMap(PageType.HOME, R.string.app_name, null)
        shadowOf(Looper.getMainLooper()).idle()
        val f = current(a) as ArgsFragment
        println("POIS " + f.pois.map { it.title })
        val rv = f.requireView().findViewById<RecyclerView>(R.id.mapFilters)
        rv.measure(0, 0); rv.layout(0, 0, 1000, 200)
        println("FILTERS " + texts(rv) + " children " + f.childFragmentManager.fragments)
    }

    @Test
    fun image() {
        val a = main()
        a.navigator.navigateToStaticMap("http://127.0.0.1/x.png", PageType.HOME, R.string.app_name)
        shadowOf(Looper.getMainLooper()).idle()
        println("IMAGE " + current(a))
    }

    @Test
    fun detail() {
        val a = main()
        a.navigator.navigateToRaceDetail("1101", PageType.HOME, R.string.app_name)
        shadowOf(Looper.getMainLooper()).idle()
        val f = current(a) as RaceDetailFragment
        waitFor { texts(f.view).size > 2 }
        println("DETAIL " + texts(f.view))
    }

    @Test
    fun galsatix() {
        val a = main()
        a.navigator.navigateToRaceInfo("1101", PageType.HOME, "en")
        shadowOf(Looper.getMainLooper()).idle()
        val f = current(a)!!
        waitFor { (f.requireView().findViewById<RecyclerView>(R.id.eventList).adapter?.itemCount ?: 0) > 0 }
        println("GALSA " + texts(f.view))
    }

    @Test
    fun schedule() {
        val a = main()
        a.navigator.navigateTo(NavigationTarget.SCHEDULE)
        shadowOf(Looper.getMainLooper()).idle()
        println("SCHED " + texts(current(a)!!.view))
    }
}
