/*
 * Loads weather info for the given headers and map on the IO dispatcher, then resumes in the
 * caller's context. Every branch then passes something to weatherData through ꦒ: either the data
 * or an exception.
 */
package app.horizon.vmtask

import com.gum.meteorological.horizon.bean.base.BKResultData
import com.gum.meteorological.horizon.vm.BKWeatherViewModel

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherInfoCoroutine(
    private val model: BKWeatherViewModel,
    private val headers:Map<String, Any>,
    private val map: Map<String, Any>
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            model.repository.getWeatherInfo(headers, map)
        }

        when(result){
            is BKResultData.Success -> {
                // A Success carrying null data becomes an IOException, so it reaches weatherData
                // the same way an Error does.
                if(result.data == null)
                    model.weatherData.ꦒ( IOException("Failed to get data"))
                else
                    model.weatherData.ꦒ(result.data)
            }
            is BKResultData.Error -> model.weatherData.ꦒ( result.exception)
        }
    }
}
