/*
 * Gives access to the application design settings from the repository in three ways: a nullable
 * read right now, a Flow of updates, and a suspending read that returns a non-null value.
 */
package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import kotlinx.coroutines.flow.Flow

class GetApplicationDesignSettingsUseCase(
    private val repository: ApplicationDesignSettingsRepository
) {
    fun getOrNull(): ApplicationDesignSettings? {
        return repository.getOrNull()
    }

    fun observe(): Flow<ApplicationDesignSettings?> {
        return repository.observe()
    }

    suspend fun get(): ApplicationDesignSettings {
        return repository.get()
    }
}
