/*
 * Starts the app as its launcher would, through AppStart, and checks where a first and a later
 * start lead. firstStart goes from the splash screen to onboarding, taps continue and returns the
 * main activity that follows; the second test then expects the launcher to skip onboarding.
 */
package com.pelmeren.event

import android.view.View
import android.widget.TextView
import com.pelmeren.event.ui.main.MainActivity
import com.pelmeren.event.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private fun firstStart(): MainActivity {
        // fromLauncher returns the resumed activity that SplashActivity starts, which on a first
        // start must be onboarding.
        val onboarding = AppStart.fromLauncher().get()
        assertTrue(onboarding is OnboardingActivity)
        onboarding.findViewById<View>(R.id.onboardingContinue).performClick()
        return AppStart.next(onboarding).get() as MainActivity
    }

    @Test
    fun firstStartShowsOnboardingThenTheCurrentGrandPrix() {
        val main = firstStart()
        // The stand-in server's season has the Pelmeren Grand Prix running since yesterday.
        assertEquals("Pelmeren Grand Prix", main.findViewById<TextView>(R.id.mainToolbarTitle).text.toString())
    }

    @Test
    fun secondStartGoesStraightToMain() {
        firstStart().finish()
        assertTrue(AppStart.fromLauncher().get() is MainActivity)
    }
}
