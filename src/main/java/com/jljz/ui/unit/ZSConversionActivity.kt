/*
 * Base for converters that show one radio button per option and recompute the result whenever the
 * text or the chosen option changes, passing convert the text and the chosen button's index among
 * the group's children.
 */
package com.jljz.ui.unit

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.jljz.ui.R

abstract class ZSConversionActivity : Activity() {
	abstract val options: List<String>

	abstract fun convert(text: String, from: Int): String

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_conversion)
		val group = findViewById<RadioGroup>(R.id.rg_choice)
		for (option in options) group.addView(RadioButton(this).apply { text = option })
		// RadioGroup gives each added button a generated id; the first is checked before the
		// listener is set, so convert first runs when the input changes.
		group.check(group.getChildAt(0).id)
		group.setOnCheckedChangeListener { _, _ -> show() }
		findViewById<EditText>(R.id.et_value).afterTextChanged { show() }
	}

	private fun show() {
		val group = findViewById<RadioGroup>(R.id.rg_choice)
		val from = group.indexOfChild(findViewById(group.checkedRadioButtonId))
		findViewById<TextView>(R.id.tv_result).text = convert(findViewById<EditText>(R.id.et_value).text.toString(), from)
	}
}
