/*
 * Routes health-care UI and data-source calls to an implementation loaded by class name through
 * reflection, or to this base class when loading fails. The companion caches one instance. Every
 * entry point goes through getInstance, so loading happens on first use and is not retried
 * afterwards.
 */
package li.yapp.sdk.support

import android.content.Context

import androidx.compose.runtime.Composable

import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.view.composable.HealthScreen
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareState

import kotlin.reflect.full.primaryConstructor

internal open class HealthCare {
	companion object {
		private var instance: HealthCare? = null

		private fun getInstance(): HealthCare {
			if (instance == null) {
				// Falls back to the default implementation when the module is missing
				instance = try {
					Class.forName("li.yapp.healthcare.HealthCareImpl")
						.kotlin.primaryConstructor?.call() as? HealthCare ?: HealthCare()
				} catch (e: Throwable) {
					HealthCare()
				}
			}
			// Non-null here because both branches above assign the field.
			return instance!!
		}

		@Composable
		fun UI(healthCareState: HealthCareState, healthCareInterface: HealthCareInterface) {
			getInstance().UI(healthCareState, healthCareInterface)
		}

		fun getDataSource(context: Context): HealthCareDataSource {
			return getInstance().getDataSource(context)
		}

		/**
		 * Compares the runtime class name, so this is true exactly when the base fallback instance
		 * is in use.
		 */
		fun isHealthCareImplNotEnable(): Boolean {
			return getInstance().javaClass.name !=
				"li.yapp.healthcare.HealthCareImpl"
		}
	}

	@Composable
	open fun UI(healthCareState: HealthCareState, healthCareInterface: HealthCareInterface) {
		HealthScreen(healthCareState.loadingState, healthCareInterface)
	}

	/**
	 * The default ignores the context and always returns dummy data.
	 */
	open fun getDataSource(context: Context): HealthCareDataSource {
		return HealthCareDummyDataSource()
	}
}
