/*
 * Computes equal monthly mortgage instalments from amount, years and annual percent rate on each
 * button press, or clears the result and shows a prompt when any field is not a number.
 */
package com.jljz.ui.convert

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.jljz.ui.R

import kotlin.math.pow

class ZSMortgageActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_mortgage)
		findViewById<View>(R.id.btn_calculate).setOnClickListener { calculate() }
	}

	private fun calculate() {
		val result = findViewById<TextView>(R.id.tv_result)
		val (amount, years, rate) = listOf(R.id.et_amount, R.id.et_years, R.id.et_rate)
			.map { findViewById<EditText>(it).text.toString().toDoubleOrNull() }
		if (amount == null || years == null || rate == null) {
			result.text = ""
			Toast.makeText(this, "请输入贷款金额、年限和利率", Toast.LENGTH_SHORT).show()
			return
		}
		val n = years * 12
		val r = rate / 1200
		val growth = (1 + r).pow(n)
		// E.g. 1000000 over 30 years at 4.9 gives n 360, r about 0.004083 and 5307.27 a month; a
		// zero rate just splits the amount over the months.
		val monthly = if (r == 0.0) amount / n else amount * r * growth / (growth - 1)
		result.text = "每月还款：%.2f 元\n总利息：%.2f 元\n还款总额：%.2f 元".format(monthly, monthly * n - amount, monthly * n)
	}
}
