// Stand-in for the coroutines library's renamed main dispatcher factory; hands on to kotlinx-coroutines-android.
package coroutines.android.main

import android.os.Handler
import android.os.Looper

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@OptIn(InternalCoroutinesApi::class)
class MainDispatcherProvider : MainDispatcherFactory {
	override val loadPriority = Int.MAX_VALUE / 2

	override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher =
		Handler(Looper.getMainLooper()).asCoroutineDispatcher()
}
