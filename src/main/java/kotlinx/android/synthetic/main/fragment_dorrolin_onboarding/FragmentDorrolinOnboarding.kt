/*
 * Gives a Fragment the pager, tab strip and three buttons of fragment_dorrolin_onboarding. Each
 * read goes through requireView, so it throws before onCreateView returns a view or after that
 * view is destroyed.
 */
package kotlinx.android.synthetic.main.fragment_dorrolin_onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pelmeren.event.R

// The views of layout fragment_dorrolin_onboarding, looked up in the fragment's view.
val Fragment.viewPager: ViewPager2 get() = requireView().requireViewById(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = requireView().requireViewById(R.id.tabLayout)
val Fragment.backButton: View get() = requireView().requireViewById(R.id.backButton)
val Fragment.loginButton: View get() = requireView().requireViewById(R.id.loginButton)
val Fragment.registerButton: View get() = requireView().requireViewById(R.id.registerButton)
