package li.yapp.sdk.model.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * バーコード読み取り履歴ひとつ (completion は読み取り後に開く URL、result は読み取った値)
 */
@Entity(tableName = "BarcodeReaderHistory")
data class YLBarcodeReaderHistory(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val completion: String?,
    val result: String?,
)
