package app.extensions

import android.view.View
import clicks.ViewClickBinder

/** Kotlin form of clicks.ViewClickBinder. */
fun View.onSingleClick(action: () -> Unit) = ViewClickBinder.onClick(this, action)
