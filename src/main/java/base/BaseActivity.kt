package base

import androidx.appcompat.app.AppCompatActivity
import app.navigation.FragmentNavigator

/** Base of every activity: gives each one the navigator that swaps its fragments. */
open class BaseActivity : AppCompatActivity() {

    /**
     * Created with the activity, so each activity instance has its own navigator.
     */
    val navigator = FragmentNavigator(this)
}
