/*
 * Lets a top bar extend under a translucent status bar by adding the framework's status bar height
 * to its top padding; each call adds that height again.
 */
package app.tools.ui.util

import android.app.Activity
import android.view.WindowManager
import android.widget.RelativeLayout

object ActivityHelper {
	@JvmStatic
	fun setupTopBar(activity: Activity, bar: RelativeLayout) {
		activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		val res = activity.resources
		val height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
		bar.setPadding(bar.paddingLeft, bar.paddingTop + height, bar.paddingRight, bar.paddingBottom)
	}
}
