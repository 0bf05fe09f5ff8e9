/*
 * Converts a value into every unit of one kind, chosen by the intent's type extra, rounded to 12
 * significant digits; Kind maps each unit to the kind's base unit through its factor and offset.
 */
package com.jljz.ui.unit

import android.os.Bundle

import java.math.MathContext

class ZSUnitConversionActivity : ZSConversionActivity() {
	/** A value v of unit i is (v + offsets[i]) * factors[i] in the kind's base unit. */
	private class Kind(val title: String, names: String, vararg val factors: Double,
		val offsets: DoubleArray = DoubleArray(factors.size)) {
		val names = names.split(" ")
	}

	/**
	 * Types 6 to 12 pick the seven kinds in order; without the extra it is 6, length.
	 */
	private val kind by lazy { KINDS[intent.getIntExtra("type", 6) - 6] }

	override val options get() = kind.names

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		title = kind.title
	}

	override fun convert(text: String, from: Int): String {
		val value = text.toDoubleOrNull() ?: return ""
		return options.indices.joinToString("\n") {
			// E.g. 100 摄氏度 gives 100 / (5/9) + 32 = 212 华氏度 and 100 + 273.15 = 373.15 开尔文.
			val converted = (value + kind.offsets[from]) * kind.factors[from] / kind.factors[it] - kind.offsets[it]
			// Rounding hides float error in the last digits, and toPlainString keeps 1000 from
			// printing as 1E+3.
			converted.toBigDecimal().round(MathContext(12)).stripTrailingZeros().toPlainString() + " " + options[it]
		}
	}

	private companion object {
		val KINDS = listOf(
			Kind("长度转换", "千米 米 厘米 毫米 英里 英尺 英寸", 1000.0, 1.0, 0.01, 0.001, 1609.344, 0.3048, 0.0254),
			Kind("面积单位换算", "平方千米 公顷 平方米 亩", 1e6, 1e4, 1.0, 1e4 / 15),
			Kind("体积单位换算", "立方米 升 毫升", 1.0, 1e-3, 1e-6),
			Kind("温度单位换算", "摄氏度 华氏度 开尔文", 1.0, 5.0 / 9, 1.0, offsets = doubleArrayOf(0.0, -32.0, -273.15)),
			Kind("速度单位换算", "米/秒 千米/时 英里/时 节", 1.0, 1 / 3.6, 0.44704, 1852 / 3600.0),
			Kind("时间单位换算", "天 时 分 秒 毫秒", 86400.0, 3600.0, 60.0, 1.0, 1e-3),
			Kind("重量单位换算", "吨 千克 克 斤 磅", 1000.0, 1.0, 1e-3, 0.5, 0.45359237),
		)
	}
}
