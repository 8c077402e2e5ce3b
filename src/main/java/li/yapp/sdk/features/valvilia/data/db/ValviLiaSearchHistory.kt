/*
 * Room row for one search keyword. An id of 0 lets Room assign a new key, and updatedAt can be
 * changed before saving.
 */
package li.yapp.sdk.features.valvilia.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "ValviLiaSearchHistory"
)
data class ValviLiaSearchHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "keyword") val keyword: String?,
    @ColumnInfo(name = "updated_at") var updatedAt: Long = 0
)
