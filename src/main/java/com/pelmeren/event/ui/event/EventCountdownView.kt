/*
 * Counts down to a given date in days, hours and minutes, each in its own TextSwitcher that slides
 * new digits up. startCountdown runs a main-thread RxJava ticker that splits the remaining time
 * into the three units; the setters animate only when a unit changes, and detaching from the
 * window disposes the ticker.
 */
package com.pelmeren.event.ui.event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.pelmeren.event.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.resources.ViewIds
import java.util.Date
import java.util.concurrent.TimeUnit

class EventCountdownView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * The -1 start differs from the first computed value, normally zero or more, so the first tick
     * draws each unit.
     */
    private var daysShown: Int = -1
    private var hoursShown: Int = -1
    private var minutesShown: Int = -1

    private val viewCache = mutableMapOf<Int, View?>()

    init {
        initViews()
    }

    private fun initViews() {
        inflate(getContext(), R.layout.layout_countdown, this)

        // The three unit containers share child ids for label and value, so each lookup is scoped
        // to its container.
        findViewCached(ViewIds.countdownDays)!!.findViewById<TextView>(ViewIds.countdownLabel).text = resources.getString(R.string.event_home_countdown_days)
        findViewCached(ViewIds.countdownHours)!!.findViewById<TextView>(ViewIds.countdownLabel).text = resources.getString(R.string.event_home_countdown_hours)
        findViewCached(ViewIds.countdownMinutes)!!.findViewById<TextView>(ViewIds.countdownLabel).text = resources.getString(R.string.event_home_countdown_mins)

        initSwitchers()
    }

    private fun initSwitchers() {
        listOfNotNull(findViewCached(ViewIds.countdownDays), findViewCached(ViewIds.countdownHours), findViewCached(ViewIds.countdownMinutes)).map {
            it.findViewById<TextSwitcher>(ViewIds.countdownValue)
        }.forEach {
            it.setInAnimation(context, R.anim.slide_in_up)
            it.setOutAnimation(context, R.anim.slide_out_up)
            // The factory builds the two TextViews the switcher alternates between during the
            // slide.
            it.setFactory { createTextView(this) }
        }
    }

    private fun createTextView(parent: View): TextView {
        return TextView(parent.context).apply {
            TextViewCompat.setTextAppearance(this, R.style.countdown_text_appearance)
            typeface = ResourcesCompat.getFont(context, R.font.formula1_display_bold)
        }
    }

    private fun setDays(days: Int) {
        // Skipping unchanged values avoids replaying the slide on every millisecond tick.
        if (days != daysShown) {
            // E.g. 5 shows as "05"; 100 or more keeps all its digits.
            findViewCached(ViewIds.countdownDays)!!.findViewById<TextSwitcher>(ViewIds.countdownValue).setText("%02d".format(days))
            daysShown = days
        }
    }

    private fun setHours(hours: Int) {
        if (hours != hoursShown) {
            findViewCached(ViewIds.countdownHours)!!.findViewById<TextSwitcher>(ViewIds.countdownValue).setText("%02d".format(hours))
            hoursShown = hours
        }
    }

    private fun setMinutes(minutes: Int) {
        if (minutes != minutesShown) {
            findViewCached(ViewIds.countdownMinutes)!!.findViewById<TextSwitcher>(ViewIds.countdownValue).setText("%02d".format(minutes))
            minutesShown = minutes
        }
    }

    private var countdownSubscription: Disposable? = null

    fun startCountdown(date: Date) {
        // Measured once; later ticks subtract their count from this figure.
        val remainingTime = date.time - System.currentTimeMillis()
        // Disposing any earlier ticker keeps one countdown per view.
        countdownSubscription?.dispose()
        // Emits 0, 1, 2 and so on every millisecond from now; each tick subtracts its count in ms
        // and drops to whole seconds. With 90,061,000 ms left, tick 0 gives 90061 s: 1 day, 1
        // hour, 1 minute.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { remainingTime - it }
            .map { it / 1000 }
            .takeUntil { it <= 0 }
            .subscribe { time ->
                setDays((time / 60 / 60 / 24).toInt())
                setHours((time / 60 / 60 % 24).toInt())
                setMinutes((time / 60 % 60).toInt())
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the ticks when the view leaves the window; nothing restarts them on reattach, so
        // startCountdown must be called again.
        countdownSubscription?.dispose()
    }

    // Looks up a child view by id and keeps it for later lookups.
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
