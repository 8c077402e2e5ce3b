/*
 * Loads an optional subclass once by reflection and caches it. It then returns that subclass's
 * fragment class and arguments, or null from the base class.
 */
package li.yapp.sdk.support

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.reflect.full.primaryConstructor

open class Experimental {
	companion object {
		private var instance: Experimental? = null
		fun buildPair() = (instance ?: (try {
			Class.forName("li.yapp.experimental.ExperimentalImpl")
				.kotlin.primaryConstructor?.call() as? Experimental ?: Experimental()
		} catch (e: Throwable) {
			// Any load or construction failure caches the base instance instead.
			Experimental()
		})
			.also { instance = it }
			).getFragmentClass()
	}

	open fun getFragmentClass(): Pair<Class<out Fragment>, Bundle>? = null
}
