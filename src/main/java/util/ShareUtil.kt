package util

import android.app.Activity
import android.content.Intent

object ShareUtil {
    /**
     * Offers [text] to the apps that can send text, in a chooser titled [title].
     */
    fun share(activity: Activity, text: String, title: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .putExtra(Intent.EXTRA_SUBJECT, title)
        // The chooser shows every time, even when the user has picked a default sending app.
        activity.startActivity(Intent.createChooser(send, title))
    }
}
