/*
 * Starts the New Relic agent with a token read from resources, then mirrors selected
 * default-manager values into it through an update listener. setup registers the listener and
 * dispose removes it, so each setup needs a matching dispose. Agent calls go through the
 * NewRelicSdk interface, whose DEFAULT forwards to the static New Relic API, so another
 * implementation can be injected through the primary constructor.
 */
package li.yapp.sdk.support

import android.content.Context

import com.newrelic.agent.android.NewRelic

import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager

class NewRelicSupport constructor(
	private val defaultManager: YLDefaultManager,
	private val sdk: NewRelicSdk
) {
	constructor(defaultManager: YLDefaultManager) : this(defaultManager, NewRelicSdk.DEFAULT) {
	}

	/**
	 * The listener is added only after start has returned.
	 */
	fun setup(context: Context) = sdk
		.withApplicationToken(context.getString(R.string.newrelic_token))
		.start(context)
		.also { defaultManager.valueUpdateListeners.add(newRelicParamsUpdateListener) }

	fun dispose() {
		defaultManager.valueUpdateListeners.remove(newRelicParamsUpdateListener)
	}

	// Mirrors SKU, activation code and UDID updates into New Relic
	private val newRelicParamsUpdateListener = object : YLDefaultManager.ValueUpdateListener {
		override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
			// Null values are ignored, so a null never clears an attribute.
			if (value == null) return
			if (item == YLDefaultManager.Item.SKU) {
				// An empty string removes the attribute rather than storing an empty value; the
				// activation code branch follows the same rule.
				if (value.isNotEmpty()) {
					sdk.setAttribute(NEW_RELIC_ATTRIBUTE_SKU, value)
				} else {
					sdk.removeAttribute(NEW_RELIC_ATTRIBUTE_SKU)
				}

			} else if (item == YLDefaultManager.Item.ActivationCode) {
				if (value.isNotEmpty()) {
					sdk.setAttribute(NEW_RELIC_ATTRIBUTE_ACTIVATION_CODE, value)
				} else {
					sdk.removeAttribute(NEW_RELIC_ATTRIBUTE_ACTIVATION_CODE)
				}

			} else if (item == YLDefaultManager.Item.UDID) {
				// An empty UDID is ignored and never clears the user ID.
				if (value.isNotEmpty()) {
					sdk.setUserId(value)
				}
			}
		}
	}

	interface NewRelicSdk {
		companion object {
			val DEFAULT = object : NewRelicSdk {
				override fun withApplicationToken(token: String): NewRelic {
					return NewRelic.withApplicationToken(token);
				}
				override fun setAttribute(name: String, value: String): Boolean {
					return NewRelic.setAttribute(name, value);
				}
				override fun removeAttribute(name: String): Boolean {
					return NewRelic.removeAttribute(name);
				}
				override fun setUserId(id: String): Boolean {
					return NewRelic.setUserId(id);
				}
			}
		}

		fun withApplicationToken(token: String): NewRelic
		fun setAttribute(name: String, value: String): Boolean
		fun removeAttribute(name: String): Boolean
		fun setUserId(id: String): Boolean
	}

	companion object {
		const val NEW_RELIC_ATTRIBUTE_SKU = "SKU"
		const val NEW_RELIC_ATTRIBUTE_ACTIVATION_CODE = "ActivationCode"
	}
}
