/*
 * Connects waiver form views to DorrolinPerson objects and to the texts in WaiverModel. The bind
 * methods fill the headers and consent checkboxes, and the draw methods are called once per person
 * shown in a possibly reused view. Each draw method reads the person's validity and toggles the
 * error text, then stores the person in view.tag, where the focus listener finds it. The draw
 * methods also wire the text fields and checkboxes to write back into that person. Dates of birth
 * are stored in the dorrolin_waiver_date_format pattern and shown in the display pattern, with
 * showDatePicker as the only way to pick one.
 */
package dorrolin.waiver

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.ViewIds
import app.support.AppUtils
import com.pelmeren.event.R
import com.pelmeren.event.data.GrandPrixModel
import com.pelmeren.event.data.Prefs
import com.pelmeren.event.data.dorrolin.model.DorrolinPerson
import com.pelmeren.event.data.dorrolin.model.WaiverModel
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.extensions.addTextWatcher
import app.extensions.format
import app.extensions.toDate

object WaiverForms {

    // minYearsAgo limits the latest pickable date, a non-zero maxYearsAgo limits the earliest one
    fun showDatePicker(
        context: Context,
        minYearsAgo: Int? = null,
        maxYearsAgo: Int? = null,
        datePicked: (Date) -> Unit
    ) {
        // The dialog opens on today's date, read from this calendar.
        val cal: Calendar = Calendar.getInstance()

        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                val cal = Calendar.getInstance()
                cal[Calendar.YEAR] = year
                // DatePicker months are zero-based, like Calendar.MONTH, so the month passes
                // through unchanged.
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                datePicked.invoke(cal.time)
            }, year, month, day
        )

        // For example, minYearsAgo 18 moves today's date back 18 years and makes that the latest
        // selectable day; null leaves the upper bound open.
        minYearsAgo?.let {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR) - it)
            }.timeInMillis
        }
        maxYearsAgo?.let {
            // A null or zero maxYearsAgo leaves the earliest date unbounded, so the child form's 0
            // affects only minYearsAgo.
            if (it != 0) {
                datePickerDialog.datePicker.minDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, get(Calendar.YEAR) - it)
                }.timeInMillis
            }
        }
        datePickerDialog.show()
    }

    /**
     * Fills the adult waiver header and the health consent checkbox for one person; a person who
     * is not editable sees the box disabled.
     */
    fun bindAdultWaiver(view: View, waiverModel: WaiverModel, dorrolinPerson: DorrolinPerson) {
        view.findViewById<TextView>(ViewIds.adultTitle).text =
            AppUtils.fromHtml(waiverModel.adultWaiver.title)
        view.findViewById<TextView>(ViewIds.adultSubtitle).text =
            AppUtils.fromHtml(waiverModel.adultWaiver.subtitle)

        view.findViewById<MaterialCheckBox>(ViewIds.adultHealthCheckBox).apply {
            isEnabled = dorrolinPerson.editable
            // The box counts as ticked whenever a consent timestamp exists, whatever its value. It
            // is set before this call's listener is attached, so the listener set here does not
            // stamp a new time on restore.
            isChecked = dorrolinPerson.healthAgree != null
            text = AppUtils.fromHtml(waiverModel.adultWaiver.legal)
            // Ticking records the current epoch milliseconds as the consent time; unticking clears
            // it back to null.
            setOnCheckedChangeListener { _, isChecked ->
                dorrolinPerson.healthAgree = if (isChecked) System.currentTimeMillis() else null
            }
        }
    }

    /**
     * Draws one adult's fields into a view that may already have shown another person, and takes
     * the language code to store on that person.
     */
    fun drawAdultForm(view: View, dorrolinPerson: DorrolinPerson, lang: String) {
        val editable = dorrolinPerson.editable
        // Validity is read once here; a later change to isValid does not reach the error text
        // until the next draw.
        val isValid = dorrolinPerson.isValid

        // The error shows only for an invalid person, so a recycled view that showed it hides it.
        view.findViewById<View>(ViewIds.adultErrorText).visibility = if (!isValid) View.VISIBLE else View.GONE

        // The first focus change anywhere in the tree hides the error and marks the person valid
        // again, even though no field has been corrected yet. The view gets one listener, on its
        // first draw; it marks the person drawn last, kept in the view's tag.
        if (view.tag == null) view.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ ->
            val errorText = view.findViewById<View>(ViewIds.adultErrorText)
            if (errorText.visibility == View.VISIBLE) {
                errorText.visibility = View.GONE
                (view.tag as DorrolinPerson).isValid = true
            }
        }
        // The tag is set after the null check, so only the first draw of a view registers the
        // focus listener; later draws just swap the person it points to.
        view.tag = dorrolinPerson
        // The sign date is always today in display format. It is shown but not written into
        // dorrolinPerson.
        view.findViewById<TextInputEditText>(ViewIds.adultSignDate).setText(
            Date().format(view.context.getString(R.string.dorrolin_waiver_display_date_format))
        )
        // The stored date is parsed with the storage pattern and shown in the display pattern; an
        // empty date leaves the field's current text untouched.
        if (dorrolinPerson.dateOfBirth.isNotEmpty()) {
            view.findViewById<TextInputEditText>(ViewIds.adultDateOfBirth).setText(
                dorrolinPerson.dateOfBirth.toDate(view.context.getString(R.string.dorrolin_waiver_date_format))
                    .format(view.context.getString(R.string.dorrolin_waiver_display_date_format)),
            )
        }
        // Every draw overwrites the person's language with the caller's value.
        dorrolinPerson.lang = lang
        // Each watcher replaces the one of the person drawn before, so the texts set here reach
        // only this person.
        view.findViewById<TextInputEditText>(ViewIds.adultFirstName).apply {
            setEnabled(editable)
            addTextWatcher {
                dorrolinPerson.firstname = it
            }
            setText(dorrolinPerson.firstname)
        }
        view.findViewById<TextInputEditText>(ViewIds.adultLastName).apply {
            setEnabled(editable)
            addTextWatcher {
                dorrolinPerson.lastname = it
            }
            setText(dorrolinPerson.lastname)
        }
        view.findViewById<TextInputEditText>(ViewIds.adultDateOfBirth).apply {
            setEnabled(editable)
            // Returning true consumes every touch, so the field never takes focus or opens a
            // keyboard from a tap; editing happens only through the picker.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Passing dorrolinAdultAge as minYearsAgo makes the latest pickable birth date
                    // that many years ago, so the adult is at least that age; no earliest date is
                    // set.
                    showDatePicker(
                        view.context,
                        GrandPrixModel.getGrandPrixModel(
                            view.context,
                            Prefs.getSelectedGP(view.context)
                        ).dorrolinAdultAge,
                    ) {
                        // The English locale keeps the stored text in the same pattern whatever
                        // the device language is.
                        dorrolinPerson.dateOfBirth = SimpleDateFormat(
                            view.context.getString(R.string.dorrolin_waiver_date_format),
                            Locale.ENGLISH
                        ).format(it)
                        view.findViewById<TextInputEditText>(ViewIds.adultDateOfBirth).setText(
                            it.format(view.context.getString(R.string.dorrolin_waiver_display_date_format))
                        )
                    }
                }
                true
            }
        }
    }

    /**
     * Fills the child waiver header, the underlined notice and the content checkbox. The
     * checkbox's state goes only to the caller through childContentChecked, not into the person.
     */
    fun bindChildWaiver(
        view: View,
        waiverModel: WaiverModel,
        dorrolinPerson: DorrolinPerson,
        childContentChecked: (Boolean) -> Unit
    ) {
        view.findViewById<TextView>(ViewIds.childTitle).text =
            AppUtils.fromHtml(waiverModel.childWaiver.title)
        view.findViewById<TextView>(ViewIds.childSubtitle).text =
            AppUtils.fromHtml(waiverModel.childWaiver.subtitle)

        view.findViewById<TextView>(ViewIds.childNoticeTitle).apply {
            text =
                AppUtils.fromHtml(waiverModel.childWaiver.noticeTitle)
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG

        }
        view.findViewById<TextView>(ViewIds.childNoticeSubtitle).text =
            AppUtils.fromHtml(waiverModel.childWaiver.noticeSubtitle)

        view.findViewById<MaterialCheckBox>(ViewIds.childContentCheckBox).apply {
            isEnabled = dorrolinPerson.editable
            // A person who cannot be edited is shown with the content box already ticked and
            // locked; an editable one starts unticked.
            isChecked = !dorrolinPerson.editable
            text = AppUtils.fromHtml(waiverModel.childWaiver.legal)
            setOnCheckedChangeListener { _, isChecked ->
                childContentChecked.invoke(isChecked)
            }
        }
    }

    /**
     * Draws one child's fields; position is the child's zero-based index in the caller's list, and
     * both callbacks are only forwarded from the remove and read-again clicks.
     */
    fun drawChildForm(
        view: View,
        waiverModel: WaiverModel,
        dorrolinPerson: DorrolinPerson,
        position: Int,
        onReadWaiverAgainClicked: () -> Unit,
        removeCallback: () -> Unit,
    ) {
        val editable = dorrolinPerson.editable
        val isValid = dorrolinPerson.isValid
        // As in the adult form, only persons marked invalid show the error.
        view.findViewById<View>(ViewIds.childErrorText).visibility = if (!isValid) View.VISIBLE else View.GONE

        // As in the adult form: one listener per view, for the person drawn last.
        if (view.tag == null) view.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ ->
            val errorText = view.findViewById<View>(ViewIds.childErrorText)
            if (errorText.visibility == View.VISIBLE) {
                errorText.visibility = View.GONE
                (view.tag as DorrolinPerson).isValid = true
            }
        }
        view.tag = dorrolinPerson
        // Removing a child and reopening the waiver are both disabled for a person who is not
        // editable.
        view.findViewById<ImageView>(ViewIds.removeChildButton).apply {
            isEnabled = editable
            setOnClickListener {
                removeCallback.invoke()
            }
        }
        view.findViewById<TextView>(ViewIds.readWaiverAgain).apply {
            isEnabled = editable
            setOnClickListener {
                onReadWaiverAgainClicked.invoke()
            }
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        view.findViewById<MaterialCheckBox>(ViewIds.childHealthCheckBox).apply {
            isEnabled = editable
            // The listener of the child drawn before is removed first, so this does not write to
            // them.
            setOnCheckedChangeListener(null)
            isChecked = dorrolinPerson.healthAgree != null
            // The child health box uses the adult waiver's legal text, formatted like the others.
            text = AppUtils.fromHtml(waiverModel.adultWaiver.legal)
            // Toggling the box stamps or clears the consent time and hides any shown error. Unlike
            // the focus listener, it leaves isValid as it is.
            setOnCheckedChangeListener { _, isChecked ->
                dorrolinPerson.healthAgree = if (isChecked) System.currentTimeMillis() else null
                val errorText = view.findViewById<View>(ViewIds.childErrorText)
                if (errorText.visibility == View.VISIBLE) {
                    errorText.visibility = View.GONE
                }
            }
        }
        // The heading counts from one, so position 0 shows child number "1".
        view.findViewById<TextView>(ViewIds.childHeading).text =
            view.context.getString(R.string.dorrolin_waiver_child, (position + 1).toString())

        view.findViewById<TextInputEditText>(ViewIds.childSignDate).setText(
            Date().format(view.context.getString(R.string.dorrolin_waiver_display_date_format))
        )
        view.findViewById<TextInputEditText>(ViewIds.childFirstName).apply {
            setEnabled(editable)
            addTextWatcher {
                dorrolinPerson.firstname = it
            }
            setText(dorrolinPerson.firstname)
        }
        view.findViewById<TextInputEditText>(ViewIds.childLastName).apply {
            setEnabled(editable)
            addTextWatcher {
                dorrolinPerson.lastname = it
            }
            setText(dorrolinPerson.lastname)
        }
        view.findViewById<TextInputEditText>(ViewIds.childRelation).apply {
            setEnabled(editable)
            addTextWatcher {
                dorrolinPerson.relation = it
            }
            setText(dorrolinPerson.relation)
        }

        // The stored date is converted to the display pattern, as in the adult form.
        if (dorrolinPerson.dateOfBirth.isNotEmpty()) {
            view.findViewById<TextInputEditText>(ViewIds.childDateOfBirth).setText(
                dorrolinPerson.dateOfBirth.toDate(view.context.getString(R.string.dorrolin_waiver_date_format))
                    .format(view.context.getString(R.string.dorrolin_waiver_display_date_format))
            )
        }
        // The child's language comes from the waiver model, not from a caller-supplied value as
        // for adults.
        dorrolinPerson.lang = waiverModel.lang
        view.findViewById<TextInputEditText>(ViewIds.childDateOfBirth).apply {
            setEnabled(editable)
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Arguments are swapped compared with the adult form. Passing 0 as minYearsAgo
                    // makes today the latest date. dorrolinAdultAge becomes the earliest date, so a
                    // child must be younger than the adult age.
                    showDatePicker(
                        view.context,
                        0,
                        GrandPrixModel.getGrandPrixModel(
                            view.context,
                            Prefs.getSelectedGP(view.context)
                        ).dorrolinAdultAge,
                    ) {
                        view.findViewById<TextInputEditText>(ViewIds.childDateOfBirth).setText(
                            it.format(view.context.getString(R.string.dorrolin_waiver_display_date_format))
                        )
                        // The date is written in the storage pattern after the field shows it; the
                        // adult form does these two steps in the opposite order.
                        dorrolinPerson.dateOfBirth = SimpleDateFormat(
                            view.context.getString(R.string.dorrolin_waiver_date_format),
                            Locale.ENGLISH
                        ).format(it)
                    }
                }
                // Like the adult field, this consumes every touch, so the only input path is the
                // picker.
                true
            }
        }
    }

    /**
     * Forwards taps on the add-child button to the caller, which decides how a new child is added.
     */
    fun bindAddChildButton(view: View, onAddChildClicked: () -> Unit) {
        view.findViewById<ImageView>(ViewIds.addChildButton).setOnClickListener {
            onAddChildClicked.invoke()
        }
    }
}
