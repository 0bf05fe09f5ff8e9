/*
 * Shows ToolsFragment in the content view, adding it only on first creation because recreation
 * restores it.
 */
package com.jljz.ui

import android.app.Activity
import android.os.Bundle

import app.tools.fragment.ToolsFragment

class ZSMainActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (savedInstanceState == null) {
			fragmentManager.beginTransaction().add(android.R.id.content, ToolsFragment()).commit()
		}
	}
}
