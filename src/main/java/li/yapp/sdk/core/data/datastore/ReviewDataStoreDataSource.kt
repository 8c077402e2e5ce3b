/*
 * Stores app-review prompt settings in a Preferences DataStore file named "review": the dialog
 * type, the configured triggers with their counters and timestamps, the trigger currently
 * requesting a review, and a test-mode dialog flag. Each reader takes the first value of the data
 * flow after catchIOException, so it returns one snapshot rather than observing changes. Triggers
 * are saved as a set of type names plus per-type field keys. triggers() also rewrites an older
 * single trigger_type value into that set when it finds one.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import java.util.Date

internal class ReviewDataStoreDataSource(private val context: Context) {
  companion object {
    /**
     * Kept on the companion so all instances share one DataStore for the file, since DataStore
     * allows only one active instance per file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "review")

    private val dialogTypeKey = stringPreferencesKey("dialog_type")
    private val triggerTypeKey = stringPreferencesKey("trigger_type")
    private val triggerTypesKey = stringSetPreferencesKey("trigger_types")
    private val couponHourKey = intPreferencesKey("trigger_coupon_hour")
    private val couponUsedTimeKey = longPreferencesKey("trigger_coupon_used_time")
    private val activeDayKey = intPreferencesKey("trigger_active_day")
    private val beginTimeKey = longPreferencesKey("trigger_begin_time")
    private val lastActiveTimeKey = longPreferencesKey("trigger_last_active_time")
    private val activeDayCounterKey = intPreferencesKey("trigger_active_day_counter")
    private val requestingReviewTriggerKey = stringPreferencesKey("requesting_review_trigger")
    private val shownTestModeDialogKey = booleanPreferencesKey("shown_test_mode_dialog")

    /**
     * A missing hour or day value gives Nothing, as does any type name other than the two
     * upper-case literals. A stored 0 timestamp reads back as null, mirroring the 0L that
     * updateTriggerType writes for a null Date.
     */
    private fun buildTrigger(prefs: Preferences, type: String): ReviewTrigger {
      return when (type) {
        "COUPON" -> {
          val hour = prefs[couponHourKey] ?: return ReviewTrigger.Nothing
          val usedTime = prefs[couponUsedTimeKey]?.takeIf { it != 0L }?.let { Date(it) }
          ReviewTrigger.Coupon(hour, usedTime)
        }
        "ACTIVE" -> {
          val day = prefs[activeDayKey] ?: return ReviewTrigger.Nothing
          val beginTime = prefs[beginTimeKey]?.takeIf { it != 0L }?.let { Date(it) }
          val lastActiveTime = prefs[lastActiveTimeKey]?.takeIf { it != 0L }?.let { Date(it) }
          val dayCounter = prefs[activeDayCounterKey] ?: 0
          ReviewTrigger.Active(day, beginTime, lastActiveTime, dayCounter)
        }
        else -> ReviewTrigger.Nothing
      }
    }
  }

  suspend fun deleteReviewSetting() {
    // Removes every key, including the dialog type and test-mode flag, not only trigger data.
    context.dataStore.edit { it.clear() }
  }


  suspend fun dialogType(): ReviewDialogType {
    return context.dataStore.data
      .catchIOException()
      .map { prefs ->
        ReviewDialogType.from(prefs[dialogTypeKey])
      }.first()
  }

  suspend fun requestingReviewTriggerType(): ReviewTrigger.Type {
    return context.dataStore.data
      .catchIOException()
      .map { prefs ->
        try {
          // valueOf throws IllegalArgumentException for a name that matches no constant; the catch
          // below turns that into NOTHING.
          prefs[requestingReviewTriggerKey]?.let { typeString ->
            ReviewTrigger.Type.valueOf(typeString)
          } ?: ReviewTrigger.Type.NOTHING
        } catch (e: Exception) {
          ReviewTrigger.Type.NOTHING
        }
      }.first()
  }

  suspend fun shownTestModeDialog(): Boolean {
    return context.dataStore.data
      .catchIOException()
      .map { prefs ->
        prefs[shownTestModeDialogKey] ?: false
      }.first()
  }

  suspend fun triggers(): List<ReviewTrigger> {
    return context.dataStore.data
      .catchIOException()
      .map { prefs ->
        val triggerTypes = prefs[triggerTypesKey]
        if (triggerTypes != null) {
          // Order follows the stored set's iteration order, and a type name appears at most once.
          return@map triggerTypes.map { typeString -> buildTrigger(prefs, typeString) }
        }
        // Fallback for the single-trigger key, upper-cased so "coupon" becomes "COUPON". Writing
        // the result as a set makes later calls take the branch above.
        prefs[triggerTypeKey]?.let { typeString ->
          buildTrigger(prefs, typeString.uppercase()).let {
            updateTriggerType(listOf(it))
            return@map listOf(it)
          }
        }
        return@map listOf()
      }.first()
  }

  suspend fun updateDialogType(dialogType: ReviewDialogType) {
    context.dataStore.edit { it[dialogTypeKey] = dialogType.name }
  }

  suspend fun updateRequestingReviewTrigger(type: ReviewTrigger.Type) {
    context.dataStore.edit {
      it[requestingReviewTriggerKey] = type.name
    }
  }

  suspend fun updateShownTestModeDialog(shown: Boolean) {
    context.dataStore.edit {
      it[shownTestModeDialogKey] = shown
    }
  }

  suspend fun updateTriggerType(triggers: List<ReviewTrigger>) {
    context.dataStore.edit { prefs ->
      prefs[triggerTypesKey] = triggers.map { it.type.name }.toSet()
      triggers.forEach { trigger ->
        when (trigger) {
          is ReviewTrigger.Coupon -> {
            prefs[couponHourKey] = trigger.hours
            // Null is saved as 0L because a preference cannot hold null.
            prefs[couponUsedTimeKey] = trigger.usedTime?.time ?: 0L
          }
          is ReviewTrigger.Active -> {
            prefs[activeDayKey] = trigger.days
            prefs[beginTimeKey] = trigger.beginTime?.time ?: 0L
            prefs[lastActiveTimeKey] = trigger.lastActiveTime?.time ?: 0L
            prefs[activeDayCounterKey] = trigger.dayCounter
          }
          else -> {}
        }
      }
    }
  }
}
