/*
 * Launch screen that shows the system splash and prefetches data in a coroutine tied to the
 * activity lifecycle. It then opens onboarding or the main screen and finishes itself, so Back
 * does not return to it.
 */
package com.pelmeren.event.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.pelmeren.event.data.Prefetcher
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.ui.main.MainActivity
import com.pelmeren.event.ui.onboarding.OnboardingActivity
import common.CoroutineDispatchers
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch(CoroutineDispatchers().toCoroutineContext()) {
            // Routing waits for the prefetch to finish; if the activity is destroyed first,
            // lifecycleScope cancels the coroutine and no screen is started.
            Prefetcher.prefetch(this@SplashActivity)

            val nextActivity = when {
                Prefs.shouldShowOnboarding(this@SplashActivity) -> {
                    Intent(this@SplashActivity, OnboardingActivity::class.java)
                }

                else -> {
                    Intent(this@SplashActivity, MainActivity::class.java)
                }
            }
            startActivity(nextActivity)
            finish()
        }
    }
}
