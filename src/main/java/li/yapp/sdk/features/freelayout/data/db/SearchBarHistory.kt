/*
 * Room entity for one search-bar history row, pairing a search keyword with the page URL it was
 * entered on.
 */
package li.yapp.sdk.features.freelayout.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "searchBarHistory"
)
data class SearchBarHistory(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "url")val url: String,
    @ColumnInfo(name = "keyword")val keyword: String
)
