/*
 * Adds a TextWatcher that passes the whole text to action after every change; the other callbacks
 * do nothing, and each call adds one more watcher.
 */
package com.jljz.ui.unit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal fun EditText.afterTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
	override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
	override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
	override fun afterTextChanged(s: Editable) = action(s.toString())
})
