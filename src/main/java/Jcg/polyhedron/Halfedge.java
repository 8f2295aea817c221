package Jcg.polyhedron;

/** A halfedge: it points to vertex and bounds face (null on the border). */
public class Halfedge<X> {
  public Vertex<X> vertex;
  /**
   * Null until a builder links them; vertex is the target, not the source.
   */
  public Halfedge<X> opposite, next, prev;
  public Face<X> face;

  public Halfedge(Vertex<X> vertex, Face<X> face) {
    this.vertex = vertex;
    this.face = face;
  }

  public Vertex<X> getVertex() {
    return vertex;
  }

  public Halfedge<X> getOpposite() {
    return opposite;
  }
}
