package Jcg.util;

/**
 * A doubly linked list ending in a sentinel node: the last element's next node is the sentinel,
 * whose next is null.
 */
public class DLinkedList<X> {
  /**
   * On an empty list, first is the sentinel, whose element is null.
   */
  DListNode<X> sentinel = new DListNode<X>(null, null, null), first = sentinel;

  /** Appends element at the end of the list. */
  public void add(X element) {
    DListNode<X> node = new DListNode<X>(element, sentinel.prev, sentinel);
    // sentinel.prev is null only while the list is empty.
    if (sentinel.prev == null)
      first = node;
    else
      sentinel.prev.next = node;
    sentinel.prev = node;
  }

  public DListNode<X> getFirst() {
    return first;
  }
}
