/*
 * Adapts a View click to a ClickListener whose callback takes no view.
 */
package app.tools.ui.util

import android.view.View

object ClickBinder {
	fun interface ClickListener {
		fun onEventClick()
	}

	@JvmStatic
	fun bindClick(view: View, listener: ClickListener) = view.setOnClickListener { listener.onEventClick() }
}
