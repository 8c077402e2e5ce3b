/*
 * Pairs an interface name with an arbitrary object; data-class equality and hashing use both
 * fields.
 */
package li.yapp.sdk.support

data class ModuleWebViewJavascriptInterface(val interfaceName: String,
											val obj: Any)
