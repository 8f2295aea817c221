package Jcg.polyhedron;

import java.util.ArrayList;
import java.util.List;

/** A vertex of a halfedge structure: its position in the vertex list and one halfedge leaving it. */
public class Vertex<X> {
  /**
   * Must equal the vertex's place in the mesh's vertex list.
   */
  public int index;
  public X point;
  public Halfedge<X> halfedge;

  public Vertex(int index, X point) {
    this.index = index;
    this.point = point;
  }

  /** The halfedges leaving this vertex, in order around it. */
  public List<Halfedge<X>> getOutgoingHalfedges() {
    List<Halfedge<X>> result = new ArrayList<Halfedge<X>>();
    Halfedge<X> h = halfedge;
    do {
      result.add(h);
      // prev.opposite is the next halfedge leaving this vertex. Every halfedge met needs prev and
      // opposite, and the loop ends only when it gets back to halfedge.
      h = h.prev.opposite;
    } while (h != halfedge);
    return result;
  }
}
