package li.yapp.sdk.features.ebook.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

// localStateへのクエリに用いるデータクラス
@Entity
data class BookReaderLocalState(
    @PrimaryKey
    val localId: Int = 0,
    val id: String,
    val hash: Long,
    val initialPosition: Int
)
