/*
 * Robolectric tests: ToolsTest opens each tool from the main activity through the intent its
 * button starts, and HorizonTest runs the view models and BKRepository against ApiServer, started
 * as a separate process on a free port for every test, since JUnit builds a new instance per test,
 * and killed after it.
 */
package com.jljz.ui

import android.app.Activity
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.gum.meteorological.horizon.bean.BKFeedbackBean
import com.gum.meteorological.horizon.repository.BKRepository
import com.gum.meteorological.horizon.vm.BKFeedbackViewModel
import com.gum.meteorological.horizon.vm.BKWeatherViewModel
import com.jljz.ui.unit.ZSCapitalizedAmountActivity

import java.net.ConnectException
import java.net.ServerSocket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import unnamed.CoroutineServiceLoader

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
	private val main = Robolectric.buildActivity(ZSMainActivity::class.java).setup().get()

	/**
	 * Clicks a tool button, takes the intent it started from the shadow activity and builds the
	 * activity class that intent names with it, so extras such as type arrive.
	 */
	private fun open(button: Int): Activity {
		main.findViewById<View>(button).performClick()
		val intent = shadowOf(main).nextStartedActivity
		val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
		return Robolectric.buildActivity(type, intent).setup().get()
	}

	private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

	private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

	@Test
	fun toolsScreenOpensEachToolUnderItsLabel() {
		// The top bar must have more top than bottom padding, which adding the status bar height
		// yields.
		main.findViewById<View>(R.id.ll_home_top).run { assertEquals(true, paddingTop > paddingBottom) }
		for (id in listOf(R.id.con_btn_mortgage, R.id.con_btn_capital, R.id.con_btn_base, R.id.con_btn_length,
				R.id.con_btn_area, R.id.con_btn_volume, R.id.con_btn_temperature, R.id.con_btn_speed, R.id.con_btn_time,
				R.id.con_btn_weight)) {
			// Each button's first child is its label, which must equal the opened activity's
			// title; unit converters take that title from Kind.title.
			assertEquals((main.findViewById<ViewGroup>(id).getChildAt(0) as TextView).text, open(id).title)
		}
	}

	@Test
	fun mortgageGivesEqualInstalmentsOrAPrompt() {
		val activity = open(R.id.con_btn_mortgage)
		activity.type(R.id.et_amount, "1000000")
		activity.type(R.id.et_years, "30")
		// 4.9 percent over 360 months gives 5307.27 a month, the unrounded monthly times 360 gives
		// the total, and an empty rate then clears the result and leaves the prompt toast.
		for ((rate, result) in listOf("4.9" to "每月还款：5307.27 元\n总利息：910616.19 元\n还款总额：1910616.19 元", "" to "")) {
			activity.type(R.id.et_rate, rate)
			activity.findViewById<View>(R.id.btn_calculate).performClick()
			assertEquals(result, activity.text(R.id.tv_result))
		}
		assertEquals("请输入贷款金额、年限和利率", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun capitalsFollowTheUsualRules() {
		// In 100000001 the zeros fold into one 零 moved past 万, then 亿万 collapses, giving 壹亿零壹元整;
		// 1.234 has three decimals and fails the pattern.
		for ((amount, capitals) in mapOf("100000001" to "壹亿零壹元整", "10001000" to "壹仟万零壹仟元整",
				"1234.56" to "壹仟贰佰叁拾肆元伍角陆分", "0.5" to "伍角", "1.05" to "壹元零伍分", "1.234" to "")) {
			assertEquals(capitals, ZSCapitalizedAmountActivity.capitalize(amount))
		}
	}

	@Test
	fun copyPutsTheShownCapitalsOrZeroOnTheClipboard() {
		val activity = open(R.id.con_btn_capital)
		// Both the shown capitals and, with nothing shown, 0 must reach the clipboard, each
		// followed by the 复制成功 toast.
		for ((amount, copied) in listOf("1005" to "壹仟零伍元整", "" to "0")) {
			activity.type(R.id.et_amount, amount)
			activity.findViewById<View>(R.id.btn_copy).performClick()
			assertEquals(copied, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
			assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
		}
	}

	@Test
	fun baseConversionShowsAllFourBasesOrAPrompt() {
		val activity = open(R.id.con_btn_base)
		activity.type(R.id.et_value, "255")
		assertEquals("10进制：255\n2进制：11111111\n8进制：377\n16进制：FF", activity.text(R.id.tv_result))
		// Choosing 2进制 recomputes at once; 255 has digits invalid in base 2, so the result empties
		// and the prompt names that base.
		activity.findViewById<RadioGroup>(R.id.rg_choice).getChildAt(1).performClick()
		assertEquals("", activity.text(R.id.tv_result))
		assertEquals("请输入2进制的非负整数", ShadowToast.getTextOfLatestToast())
	}

	@Test
	fun unitConversionShowsEveryUnitOfTheKind() {
		val temperature = open(R.id.con_btn_temperature)
		// An empty value empties the result; the length check reads line two, since 米 is the
		// second of the kind's names.
		for ((value, result) in listOf("100" to "100 摄氏度\n212 华氏度\n373.15 开尔文", "" to "")) {
			temperature.type(R.id.et_value, value)
			assertEquals(result, temperature.text(R.id.tv_result))
		}
		val length = open(R.id.con_btn_length)
		length.type(R.id.et_value, "1")
		assertEquals("1000 米", length.text(R.id.tv_result).lines()[1])
	}
}

@RunWith(RobolectricTestRunner::class)
class HorizonTest {
	/**
	 * Takes a free port from the OS and releases it at once so the server process can bind it.
	 */
	private val port = ServerSocket(0).use { it.localPort }
	/**
	 * Runs ApiServer as a single-file Java program relative to the working directory and waits for
	 * its first output line, printed once it listens.
	 */
	private val server = ProcessBuilder("java", "stubs/ApiServer.java", "$port")
		.start().also { it.inputStream.bufferedReader().readLine() }
	private val repository = BKRepository("http://127.0.0.1:$port/")

	@After
	fun stopServer() {
		server.destroyForcibly().waitFor()
	}

	/**
	 * Polls up to 2000 times with 5 ms sleeps, about 10 seconds, idling the main looper so
	 * MainScope coroutines run; a job still running falls through to the assertions.
	 */
	private fun await(job: Job) {
		for (i in 1..2000) if (!job.isCompleted) {
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(5)
		}
	}

	@Test
	fun weatherReplyOrItsErrorReachesWeatherData() {
		val model = BKWeatherViewModel(repository)
		await(model.getWeatherInfo(emptyMap(), mapOf("city" to "北京", "days" to 3)))
		// The server decodes the query and quotes every value, so days 3 comes back as the string
		// 3.
		assertEquals("{\"city\":\"北京\",\"days\":\"3\"}", model.weatherData.value)
		// An empty query gets an empty 200 reply, which the repository makes Success(null); the
		// test expects it to arrive as an exception saying Failed to get data.
		await(model.getWeatherInfo(emptyMap(), emptyMap()))
		assertEquals("Failed to get data", (model.weatherData.value as Exception).message)
		// With the server killed the connection is refused, and that ConnectException must reach
		// weatherData.
		stopServer()
		await(model.getWeatherInfo(emptyMap(), emptyMap()))
		assertEquals(ConnectException::class.java, model.weatherData.value!!.javaClass)
	}

	@Test
	fun feedbackReplyReachesFeedbackDataAndARejectionLeavesIt() {
		val model = BKFeedbackViewModel(repository)
		// Empty content is answered with 400, so the second request becomes Error and feedbackData
		// must still hold the first reply, numbered 1.
		for (content in listOf("很好用", "")) {
			await(model.getFeedback(BKFeedbackBean(content, "qq 10001")))
			assertEquals("{\"id\":1,\"feedback\":{\"content\":\"很好用\",\"contact\":\"qq 10001\"}}", model.feedbackData.value)
		}
	}

	@Test
	@OptIn(InternalCoroutinesApi::class)
	fun serviceLoaderGivesThePreHandlerAndAMainLooperDispatcher() {
		assertEquals("AndroidExceptionPreHandler", CoroutineServiceLoader.loadExceptionHandlers().next().javaClass.simpleName)
		val dispatcher = CoroutineServiceLoader.loadMainDispatcherFactories().next().createDispatcher(emptyList())
		var thread: Thread? = null
		await(CoroutineScope(dispatcher).launch { thread = Thread.currentThread() })
		assertEquals(Looper.getMainLooper().thread, thread)
	}
}
