/*
 * Wraps a SharedPreferences with a nullable user name and a clear-all. Writes use apply(), so they
 * reach disk asynchronously.
 */
package com.pelmeren.event.data

import android.content.SharedPreferences

class DorrolinPrefs(private val sharedPref: SharedPreferences) {
    fun clearPrefs() {
        sharedPref.edit().clear().apply()
    }


    /**
     * Reads as null when no user is stored; assigning null removes the key.
     */
    var user: String?
        get() = sharedPref.getString(DORROLIN_USERNAME, null)
        set(user) = sharedPref.edit().putString(DORROLIN_USERNAME, user).apply()

    companion object {
        const val DORROLIN_PREFS = "DorrolinPrefs"
        const val DORROLIN_USERNAME = "F1User"
    }
}
