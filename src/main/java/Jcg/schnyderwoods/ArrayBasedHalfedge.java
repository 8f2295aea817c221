package Jcg.schnyderwoods;

/**
 * A triangle mesh in int arrays: the halfedges of face f are 3f, 3f+1 and 3f+2, in the order of
 * the face.
 */
public class ArrayBasedHalfedge {
  /** for each halfedge, the vertex it points to and its opposite halfedge */
  public int[] vertex, opposite;
  /** for each vertex, one halfedge leaving it */
  public int[] outgoing;

  /**
   * Three halfedges per face, so only triangles fit.
   */
  public ArrayBasedHalfedge(int nVertices, int nFaces) {
    vertex = new int[3 * nFaces];
    opposite = new int[3 * nFaces];
    outgoing = new int[nVertices];
  }

  public int sizeOfVertices() {
    return outgoing.length;
  }

  public int next(int h) {
    // For example, next(4) = 5 and next(5) = 3, both in face 1.
    return h % 3 == 2 ? h - 2 : h + 1;
  }

  /** The halfedge that leaves the source of h after h, turning away from the face of h. */
  public int turn(int h) {
    // opposite[h] runs from the target of h back to its source, so the next halfedge after it
    // leaves the source of h.
    return next(opposite[h]);
  }
}
