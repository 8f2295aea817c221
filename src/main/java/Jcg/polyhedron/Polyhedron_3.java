/*
 * Holds a halfedge mesh as three lists that the other classes fill in and walk directly. Vertex
 * indices are kept equal to list positions, and isValid checks this. createCenterVertex relinks
 * one face in place and adds what it creates at the ends of the lists.
 */
package Jcg.polyhedron;

import java.util.ArrayList;

/** A surface mesh stored as a halfedge structure. */
public class Polyhedron_3<X> {
  public ArrayList<Vertex<X>> vertices = new ArrayList<Vertex<X>>();
  public ArrayList<Face<X>> facets = new ArrayList<Face<X>>();
  public ArrayList<Halfedge<X>> halfedges = new ArrayList<Halfedge<X>>();

  public int sizeOfVertices() {
    return vertices.size();
  }

  public int sizeOfFacets() {
    return facets.size();
  }

  public int sizeOfHalfedges() {
    return halfedges.size();
  }

  /** The number of edges at v. */
  public int vertexDegree(Vertex<X> v) {
    // The count comes from walking prev.opposite around v, so it needs a closed ring, with border
    // halfedges linked as MeshLoader links them.
    return v.getOutgoingHalfedges().size();
  }

  /**
   * Adds a vertex at point, joined to every vertex of face f, which is split into triangles:
   * f stays the triangle on its first halfedge, the others are appended to facets.
   */
  public Vertex<X> createCenterVertex(Face<X> f, X point) {
    // Giving the new vertex the current list size as its index keeps index equal to list position.
    Vertex<X> center = new Vertex<X>(vertices.size(), point);
    vertices.add(center);
    ArrayList<Halfedge<X>> border = new ArrayList<Halfedge<X>>();
    Halfedge<X> h = f.halfedge;
    // The face's cycle is copied first, because the loop below overwrites each next link.
    do {
      border.add(h);
      h = h.next;
    } while (h != f.halfedge);
    int d = border.size();
    ArrayList<Halfedge<X>> toCenter = new ArrayList<Halfedge<X>>(), fromCenter = new ArrayList<Halfedge<X>>();
    for (int i = 0; i < d; i++) {
      Halfedge<X> b = border.get(i);
      // Triangle 0 reuses f, and the others are new faces appended to facets. For a quadrilateral,
      // that gives one new vertex, f kept, three faces added and eight halfedges added.
      Face<X> face = f;
      if (i > 0) {
        face = new Face<X>();
        face.halfedge = b;
        facets.add(face);
      }
      // Here in runs from b's target to the center. out runs from the center to b's source, read
      // as b.opposite.vertex, so b.opposite must already be set.
      Halfedge<X> in = new Halfedge<X>(center, face), out = new Halfedge<X>(b.opposite.vertex, face);
      b.face = face;
      // The links close the triangle as b, then in, then out, then back to b.
      b.next = in;
      in.prev = b;
      in.next = out;
      out.prev = in;
      out.next = b;
      b.prev = out;
      toCenter.add(in);
      fromCenter.add(out);
      halfedges.add(in);
      halfedges.add(out);
    }
    for (int i = 0; i < d; i++) {
      // in of triangle i ends at the center from the target of b_i. out of triangle i+1 leaves the
      // center toward the source of b_(i+1), which is the same vertex, so these two are twins.
      toCenter.get(i).opposite = fromCenter.get((i + 1) % d);
      fromCenter.get((i + 1) % d).opposite = toCenter.get(i);
    }
    center.halfedge = fromCenter.get(0);
    return center;
  }

  /** Checks the links of the structure, prints what it finds and returns the answer. */
  public boolean isValid(boolean verbose) {
    // Every check runs to the end and overwrites error, so the message names the last problem
    // found.
    String error = null;
    for (int i = 0; i < vertices.size(); i++) {
      Vertex<X> v = vertices.get(i);
      if (v.index != i)
        error = "vertex " + i + " has index " + v.index;
      else if (v.halfedge == null || v.halfedge.opposite == null || v.halfedge.opposite.vertex != v)
        error = "vertex " + i + " has no halfedge leaving it";
    }
    for (Halfedge<X> h : halfedges) {
      // A twin must point back to h and must point to a different vertex.
      if (h.opposite == null || h.opposite.opposite != h || h.opposite.vertex == h.vertex)
        error = "halfedge to vertex " + h.vertex.index + ": wrong opposite";
      else if (h.next == null || h.prev == null || h.next.prev != h || h.prev.next != h)
        error = "halfedge to vertex " + h.vertex.index + ": wrong next/prev";
      else if (h.next.face != h.face || h.prev.vertex != h.opposite.vertex)
        error = "halfedge to vertex " + h.vertex.index + ": wrong face or source";
    }
    for (int i = 0; i < facets.size(); i++)
      if (facets.get(i).halfedge == null || facets.get(i).halfedge.face != facets.get(i))
        error = "face " + i + " has a wrong halfedge";
    if (verbose)
      System.out.println(error == null ? "the polyhedron is valid" : "Error: the polyhedron is not valid, " + error);
    return error == null;
  }
}
