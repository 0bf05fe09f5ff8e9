/*
 * Keeps the running Application in yApp; reading it before onCreate throws.
 */
package com.gzh.base.ybase

import android.app.Application

class YBastApp : Application() {
	override fun onCreate() {
		super.onCreate()
		yApp = this
	}

	companion object {
		lateinit var yApp: YBastApp
	}
}
