package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.pelmeren.event.AppStart
import com.pelmeren.event.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start program: the stand-in server and the app in Robolectric, from SplashActivity to the
 * first screen and on to the main screen as a user goes; prints what each shows and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // get() waits until the launcher's first screen is up.
        var screen = AppStart.fromLauncher().get()
        show(screen)
        // Only the onboarding screen has this button; without it, just the first screen is shown.
        screen.findViewById<View>(R.id.onboardingContinue)?.let {
            it.performClick()
            screen = AppStart.next(screen).get()
            // Lets the event hub load its pages from the server.
            val end = System.currentTimeMillis() + 3000
            // The condition yields null until 3000 ms of wall-clock time have passed, then true.
            AppStart.runUntil { if (System.currentTimeMillis() > end) true else null }
            show(screen)
        }
    }

    /**
     * Depth first, with each parent before its children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val views = all(root)
        // Only texts actually on screen and not blank are listed.
        val texts = views.filter { it is TextView && it.getGlobalVisibleRect(Rect()) && it.text.isNotBlank() }.map { (it as TextView).text }
        // The app's own toolbar title comes first, then the title of the first Toolbar found.
        val title = activity.findViewById<TextView>(R.id.mainToolbarTitle)?.text ?: views.filterIsInstance<Toolbar>().firstOrNull()?.title
        // Files are named by activity class, so a second screen of the same class overwrites the
        // first.
        val png = File("target/start/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        // createBitmap throws if the root has not been laid out and its width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName}")
        println("Toolbar title: ${title ?: "(no toolbar)"}")
        println("Texts: ${texts.joinToString(" | ")}")
        println("PNG: ${png.absolutePath}")
    }
}
