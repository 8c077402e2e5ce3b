/*
 * Maintains an array-backed binary min-heap ordered by compareTo, where slot i has children 2i+1
 * and 2i+2 and parent (i-1)/2. add appends a node and sifts it up; removeAt fills the freed slot
 * with the last node and then sifts that node up or down. During sifting, nodes move only through
 * swap, which reports each new slot through setIndex, so a node's stored index tracks its
 * position.
 */
package app.scheduling;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import dispatch.v0_2;

/*
      Binary min-heap whose nodes keep track of their own index
    */

public class BinaryHeap<T extends IndexedHeapNode & Comparable<? super T>> {
    /**
     * Reflective updater over the volatile _size field; size() reads through it, and add and
     * removeAt write through it.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");

    /**
     * Null until the first add; the slots at size() and beyond hold null.
     */
    public T[] elements;
    private volatile int _size;

    public final int size() {
        return SIZE_UPDATER.get(this);
    }

    public final void add(v0_2.b_2 task) {
        task.setHeap((v0_2.c_2) this);
        IndexedHeapNode[] nodes = this.elements;
        if (nodes == null) {
            nodes = new IndexedHeapNode[4];
            this.elements = (T[]) nodes;
        } else if (size() >= nodes.length) {
            nodes = Arrays.copyOf(nodes, size() * 2);
            this.elements = (T[]) nodes;
        }
        // The node takes slot size, and the count rises before siftUp, so the node is inside the
        // heap range while it climbs.
        int size = size();
        SIZE_UPDATER.set(this, size + 1);
        nodes[size] = task;
        task.z = size;
        siftUp(size);
    }

    public final T removeAt(int index) {
        T[] nodes = this.elements;
        Objects.requireNonNull(nodes);
        // From here on, size() is the slot of the last node, which is both the swap partner for
        // index and the slot emptied at the end.
        SIZE_UPDATER.set(this, size() - 1);
        rebalance:
        {
            if (index < size()) {
                swap(index, size());
                int parent = (index - 1) / 2;
                // A moved-in node smaller than its parent can only rise; otherwise it falls
                // through to the sift-down loop.
                if (index > 0) {
                    IndexedHeapNode node = nodes[index];
                    Objects.requireNonNull(node);
                    Comparable comparable = (Comparable) node;
                    IndexedHeapNode parentNode = nodes[parent];
                    Objects.requireNonNull(parentNode);
                    if (comparable.compareTo(parentNode) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break rebalance;
                    }
                }
                // Sift down: choose the smaller child, taking the left one on ties, and swap while
                // the node is strictly greater. Example: at index 0, if slot 2 holds a smaller key
                // than slot 1, the node swaps with slot 2 when it is greater and the loop
                // continues from there.
                while (true) {
                    int child = (index * 2) + 1;
                    if (child >= size()) {
                        break;
                    }
                    T[] current = this.elements;
                    Objects.requireNonNull(current);
                    int right = child + 1;
                    if (right < size()) {
                        IndexedHeapNode rightNode = current[right];
                        Objects.requireNonNull(rightNode);
                        Comparable rightComparable = (Comparable) rightNode;
                        IndexedHeapNode leftNode = current[child];
                        Objects.requireNonNull(leftNode);
                        if (rightComparable.compareTo(leftNode) < 0) {
                            child = right;
                        }
                    }
                    IndexedHeapNode node = current[index];
                    Objects.requireNonNull(node);
                    Comparable nodeComparable = (Comparable) node;
                    IndexedHeapNode childNode = current[child];
                    Objects.requireNonNull(childNode);
                    if (nodeComparable.compareTo(childNode) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // The removed node ends up at the old last slot, where it is detached with a null heap and
        // index -1 before the slot is cleared.
        IndexedHeapNode removed = nodes[size()];
        Objects.requireNonNull(removed);
        removed.setHeap(null);
        removed.setIndex(-1);
        nodes[size()] = null;
        return (T) removed;
    }

    /**
     * Stops as soon as the parent is less than or equal to the node.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            T[] nodes = this.elements;
            Objects.requireNonNull(nodes);
            int parent = (i - 1) / 2;
            IndexedHeapNode parentNode = nodes[parent];
            Objects.requireNonNull(parentNode);
            Comparable comparable = (Comparable) parentNode;
            IndexedHeapNode node = nodes[i];
            Objects.requireNonNull(node);
            if (comparable.compareTo(node) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] nodes = this.elements;
        Objects.requireNonNull(nodes);
        IndexedHeapNode second = nodes[j];
        Objects.requireNonNull(second);
        IndexedHeapNode first = nodes[i];
        Objects.requireNonNull(first);
        nodes[i] = (T) second;
        nodes[j] = (T) first;
        second.setIndex(i);
        first.setIndex(j);
    }
}
