// Stand-in for a library's observable value holder, under its obfuscated name: ꦒ(value) keeps the value for readers.
package ua9ad.uabc7

class ua9ab {
	var value: Any? = null

	fun ꦒ(value: Any?) {
		this.value = value
	}
}
