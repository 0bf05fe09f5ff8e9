/*
 * Request outcome: Success holding data, or Error holding the caught exception.
 */
package com.gum.meteorological.horizon.bean.base

sealed class BKResultData<out T> {
	data class Success<out T>(val data: T) : BKResultData<T>()
	data class Error(val exception: Exception) : BKResultData<Nothing>()
}
