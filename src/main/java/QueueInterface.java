/**
 * Declares the operations that any queue of int values must provide.
 */
public interface QueueInterface {
  public void add(int element);
  public int poll();
  public int size();
  public void reset();
  public boolean isEmpty();
}
