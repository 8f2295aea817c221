package Jcg.polyhedron;

/** A face of a halfedge structure, given by one of its halfedges. */
public class Face<X> {
  /**
   * Following next from this halfedge goes once around the face.
   */
  public Halfedge<X> halfedge;
}
