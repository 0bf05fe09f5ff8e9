/*
 * Sends HTTP requests to paths under baseUrl and wraps each outcome in BKResultData: weather as a
 * GET with a URL-encoded query, feedback as a POSTed JSON body.
 */
package com.gum.meteorological.horizon.repository

import com.gum.meteorological.horizon.bean.BKFeedbackBean
import com.gum.meteorological.horizon.bean.base.BKResultData

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder.encode

import org.json.JSONObject

class BKRepository(private val baseUrl: String) {
	/**
	 * baseUrl must end with a slash, since paths are appended to it directly; every key and value
	 * is encoded as UTF-8.
	 */
	fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>) =
		request("weather?" + map.entries.joinToString("&") { (k, v) -> encode(k, "UTF-8") + "=" + encode("$v", "UTF-8") }, headers)

	fun getFeedback(bean: BKFeedbackBean) = request("feedback", mapOf("Content-Type" to "application/json"),
		JSONObject().put("content", bean.content).put("contact", bean.contact).toString())

	/**
	 * Every exception, including a refused connection and the IOException raised for status 400 or
	 * above, becomes Error; an empty reply gives Success(null).
	 */
	private fun request(path: String, headers: Map<String, Any>, body: String? = null): BKResultData<String?> = try {
		val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
		headers.forEach { (name, value) -> connection.setRequestProperty(name, "$value") }
		if (body != null) {
			// Enabling output makes HttpURLConnection send the request as POST.
			connection.doOutput = true
			connection.outputStream.use { it.write(body.toByteArray()) }
		}
		if (connection.responseCode >= 400) throw IOException("HTTP ${connection.responseCode}")
		BKResultData.Success(connection.inputStream.reader().use { it.readText() }.ifEmpty { null })
	} catch (e: Exception) {
		BKResultData.Error(e)
	}
}
