/*
 * Shows the capitalised Chinese form of an amount as it is typed and gives the copy button a
 * ClipboardCopyListener; capitalize takes up to 12 integer digits, one per unit in UNITS, and 2
 * decimals.
 */
package com.jljz.ui.unit

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import app.ui.clipboard.ClipboardCopyListener
import com.jljz.ui.R

class ZSCapitalizedAmountActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_capitalized_amount)
		findViewById<EditText>(R.id.et_amount).afterTextChanged {
			findViewById<TextView>(R.id.tv_cap_amount).text = capitalize(it)
		}
		findViewById<View>(R.id.btn_copy).setOnClickListener(ClipboardCopyListener(this))
	}

	companion object {
		private const val DIGITS = "零壹贰叁肆伍陆柒捌玖"
		private const val UNITS = "元拾佰仟万拾佰仟亿拾佰仟"

		fun capitalize(amount: String): String {
			// Anything else, e.g. 1.234, a sign or empty text, gives an empty string; leading
			// zeros are trimmed, so 0.5 has no yuan part.
			val match = Regex("""(\d{1,12})(?:\.(\d{1,2}))?""").matchEntire(amount) ?: return ""
			val yuan = match.groupValues[1].trimStart('0')
			// Decimals are padded with zeros before the first two are taken, so 1.5 gives 伍 jiao
			// and 零 fen.
			val (jiao, fen) = (match.groupValues[2] + "00").map { DIGITS[it - '0'] }
			// Each digit with its unit, then one 零 for a run of zeros, moved past 万 and 亿 and dropped before 元.
			val whole = yuan.mapIndexed { i, c -> "${DIGITS[c - '0']}${UNITS[yuan.length - 1 - i]}" }.joinToString("")
				.replace(Regex("零[拾佰仟]"), "零").replace(Regex("零+"), "零").replace(Regex("零([万亿])"), "$1零")
				.replace(Regex("零+"), "零").replace("亿万", "亿").replace("零元", "元")
			// With no jiao or fen, 0 and 0.00 give 零元整.
			if (jiao == '零' && fen == '零') return if (yuan.isEmpty()) "零元整" else whole + "整"
			// A zero jiao between yuan and fen reads 零, e.g. 1.05 gives 壹元零伍分; with no yuan it is
			// left out.
			val tenths = if (jiao != '零') "${jiao}角" else if (yuan.isEmpty()) "" else "零"
			return whole + tenths + if (fen != '零') "${fen}分" else ""
		}
	}
}
