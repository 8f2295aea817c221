/*
 * Holds one element of a DLinkedList and links to its neighbours. The sentinel holds null and ends
 * the list.
 */
package Jcg.util;

/** A node of a DLinkedList. */
public class DListNode<X> {
  X element;
  DListNode<X> next, prev;

  /**
   * The constructor is package-private, so nodes are created only within Jcg.util.
   */
  DListNode(X element, DListNode<X> prev, DListNode<X> next) {
    this.element = element;
    this.prev = prev;
    this.next = next;
  }

  public X getElement() {
    return element;
  }

  public DListNode<X> getNext() {
    return next;
  }
}
