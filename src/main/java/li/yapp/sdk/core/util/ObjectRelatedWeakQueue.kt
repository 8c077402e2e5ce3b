/*
 * Keeps a FIFO queue of items for each key object, with keys held weakly by a WeakHashMap and each
 * item wrapped in a softly referenced ItemHolder. The garbage collector may therefore drop queued
 * items. When a holder that still carries an item is finalized, onItemReleased receives that item.
 * push and pop are synchronized on the instance.
 */
package li.yapp.sdk.core.util

import java.lang.ref.SoftReference
import java.util.WeakHashMap

class ObjectRelatedWeakQueue<KEY_OBJECT, ITEM>(private val onItemReleased: ((ITEM) -> Unit)? = null) {
    inner class ItemHolder(var item: ITEM?) {
        fun finalize() {
            this.item?.also {
                onItemReleased?.invoke(it)
            }
        }
    }

    private val keyQueues = WeakHashMap<KEY_OBJECT, ArrayDeque<SoftReference<ItemHolder>>>()

    @Synchronized
    fun pop(keyObject: KEY_OBJECT): ITEM? {
        val queue = keyQueues.getOrPut(keyObject) { ArrayDeque() }
        // Drops entries whose holder has already been collected, so removeFirstOrNull only sees
        // live holders.
        queue.removeAll { it.get() == null }
        return queue.removeFirstOrNull()?.get()?.let {
            val value = it.item
            // Clearing the holder stops its later finalization from passing an item that was
            // already handed out to onItemReleased.
            it.item = null
            value ?: throw UnsupportedOperationException()
        }
    }

    @Synchronized
    fun push(keyObject: KEY_OBJECT, item: ITEM) {
        val queue = keyQueues.getOrPut(keyObject) { ArrayDeque() }
        queue.addLast(SoftReference(ItemHolder(item)))
    }
}
