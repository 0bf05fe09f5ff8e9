// Stand-in for a library's dispatchers, under their obfuscated name: ꨌ hands on to Dispatchers.IO.
package uac12.ua97b

import kotlinx.coroutines.Dispatchers

object uab7c {
	val ꨌ = Dispatchers.IO
}
