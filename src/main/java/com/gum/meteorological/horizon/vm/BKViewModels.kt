/*
 * Each view model launches its request task in a fresh MainScope on the main dispatcher and
 * returns the Job for callers to await; the task is handed the whole view model, whose ua9ab field
 * is where the tests read the outcome.
 */
package com.gum.meteorological.horizon.vm

import app.horizon.vmtask.FeedbackFetchCoroutine
import app.horizon.vmtask.WeatherInfoCoroutine
import com.gum.meteorological.horizon.bean.BKFeedbackBean
import com.gum.meteorological.horizon.repository.BKRepository

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ua9ad.uabc7.ua9ab

class BKWeatherViewModel(val repository: BKRepository) {
	val weatherData = ua9ab()

	fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>) =
		MainScope().launch { WeatherInfoCoroutine(this@BKWeatherViewModel, headers, map).run() }
}

class BKFeedbackViewModel(val repository: BKRepository) {
	val feedbackData = ua9ab()

	fun getFeedback(bean: BKFeedbackBean) =
		MainScope().launch { FeedbackFetchCoroutine(this@BKFeedbackViewModel, bean).run() }
}
