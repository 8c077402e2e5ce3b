package app.scheduling;

import dispatch.v0_2;

/**
  Indexed Priority Queue Node
 */
public interface IndexedHeapNode {
    /**
     * BinaryHeap passes null here, and -1 to setIndex, when a node leaves the heap.
     */
    void setHeap(v0_2.c_2 heap);

    void setIndex(int i);
}
