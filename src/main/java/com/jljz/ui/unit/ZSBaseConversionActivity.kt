/*
 * Shows a non-negative integer, read in the chosen base, in all four bases; e.g. 255 in base 10
 * gives 11111111, 377 and FF.
 */
package com.jljz.ui.unit

import android.widget.Toast

class ZSBaseConversionActivity : ZSConversionActivity() {
	private val bases = listOf(10, 2, 8, 16)

	override val options = bases.map { "${it}进制" }

	override fun convert(text: String, from: Int): String {
		val number = text.takeIf { t -> t.all { Character.digit(it, bases[from]) >= 0 } }?.toLongOrNull(bases[from])
		// A minus sign, a digit outside the base or a value beyond Long.MAX_VALUE gives null; only
		// non-empty text prompts.
		if (number == null && text.isNotEmpty()) {
			Toast.makeText(this, "请输入${options[from]}的非负整数", Toast.LENGTH_SHORT).show()
		}
		return if (number == null) "" else bases.indices.joinToString("\n") {
			options[it] + "：" + number.toString(bases[it]).uppercase()
		}
	}
}
