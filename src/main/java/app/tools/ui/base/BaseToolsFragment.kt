/*
 * Base for tool fragments: the layout whose id setLayoutResId returns is inflated unattached, then
 * onViewCreated runs initView before initData, so data setup finds the views prepared.
 */
package app.tools.ui.base

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BaseToolsFragment : Fragment() {
	abstract fun setLayoutResId(): Int

	abstract fun initData()

	abstract fun initView()

	abstract fun `_$_clearFindViewByIdCache`()

	abstract fun `_$_findCachedViewById`(viewId: Int): View?

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		inflater.inflate(setLayoutResId(), container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		initView()
		initData()
	}

	/**
	 * Gives the host activity, or throws IllegalStateException while the fragment is not attached.
	 */
	fun requireActivity(): Activity = activity ?: throw IllegalStateException("$this not attached to an activity")
}
