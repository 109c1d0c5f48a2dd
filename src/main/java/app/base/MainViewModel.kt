package app.base

import androidx.lifecycle.ViewModel

/** MainActivity's view model; the activity reads nothing from it. */
class MainViewModel : ViewModel()
