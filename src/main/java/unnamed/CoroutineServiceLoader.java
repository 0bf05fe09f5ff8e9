/*
 * Supplies coroutine exception handlers and main dispatcher factories as iterators over fixed
 * lists, each built directly with new; the two methods share no state and can be called in any
 * order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

/**
 * Fixed service lookups that return the known implementations directly.
 */
public final class CoroutineServiceLoader {

	public static Iterator<CoroutineExceptionHandler> loadExceptionHandlers() {
		try {
			// Yields exactly one element; the backing fixed-size list makes iterator remove
			// unsupported.
			return Arrays.<CoroutineExceptionHandler>asList(
					new AndroidExceptionPreHandler()
			).iterator();
		} catch (Throwable e) {
			// Any construction failure, errors included, is rethrown as ServiceConfigurationError
			// with the original kept as cause.
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}

	public static Iterator<MainDispatcherFactory> loadMainDispatcherFactories() {
		try {
			return Arrays.<MainDispatcherFactory>asList(
					new AndroidDispatcherFactory()
			).iterator();
		} catch (Throwable e) {
			throw new ServiceConfigurationError(e.getMessage(), e);
		}
	}
}
