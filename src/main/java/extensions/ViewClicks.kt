/*
 * Both extensions pass the receiver view and the action to ViewClickBinder.onClick, so the two
 * behave the same.
 */
package extensions

import android.view.View
import clicks.ViewClickBinder

/** Kotlin forms of clicks.ViewClickBinder. */
fun View.onClick(action: () -> Unit) = ViewClickBinder.onClick(this, action)

fun View.setSingleClickListener(action: () -> Unit) = ViewClickBinder.onClick(this, action)
