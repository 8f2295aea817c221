package Jcg.mesh;

import Jcg.geometry.Point_3;
import Jcg.polyhedron.Face;
import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;
import Jcg.polyhedron.Vertex;

import java.util.HashMap;

/** Reads OFF files into halfedge structures. */
public class MeshLoader {
  /**
   * The OFF file as a Polyhedron_3, vertex indices as in the file. Edges with one face get a
   * border halfedge with no face; the border halfedges are linked along the border.
   */
  public static Polyhedron_3<Point_3> getSurfaceMesh(String filename) {
    SharedVertexRepresentation rep = new SharedVertexRepresentation(filename);
    Polyhedron_3<Point_3> mesh = new Polyhedron_3<Point_3>();
    // Keys need both endpoints below n, so every face index must be less than the number of
    // points.
    int n = rep.points.length;
    for (int i = 0; i < n; i++)
      mesh.vertices.add(new Vertex<Point_3>(i, rep.points[i]));
    // halfedge from a to b, under the key a*n+b
    HashMap<Long, Halfedge<Point_3>> edges = new HashMap<Long, Halfedge<Point_3>>();
    for (int[] indices : rep.faces) {
      Face<Point_3> face = new Face<Point_3>();
      mesh.facets.add(face);
      int d = indices.length;
      Halfedge<Point_3> first = null, last = null;
      for (int j = 0; j < d; j++) {
        int a = indices[j], b = indices[(j + 1) % d];
        // A halfedge stores its target; this one runs from a to b.
        Halfedge<Point_3> h = new Halfedge<Point_3>(mesh.vertices.get(b), face);
        // The long product keeps the key exact past the int range: n = 50000 already gives keys
        // near 2.5e9. A second halfedge from a to b replaces the first one.
        edges.put((long) a * n + b, h);
        mesh.halfedges.add(h);
        // Any halfedge leaving a will do; the last face that uses a sets it.
        mesh.vertices.get(a).halfedge = h;
        if (last == null)
          first = h;
        else {
          last.next = h;
          h.prev = last;
        }
        last = h;
      }
      last.next = first;
      first.prev = last;
      // the face's halfedge points to its first vertex
      face.halfedge = last;
    }
    // border halfedge leaving each border vertex
    HashMap<Vertex<Point_3>, Halfedge<Point_3>> borderFrom = new HashMap<Vertex<Point_3>, Halfedge<Point_3>>();
    // The size is taken once, so the border halfedges appended below are not visited.
    for (int i = 0, size = mesh.sizeOfHalfedges(); i < size; i++) {
      Halfedge<Point_3> h = mesh.halfedges.get(i);
      // prev was linked in the first pass, which this pass needs to find the source.
      Vertex<Point_3> source = h.prev.vertex;
      h.opposite = edges.get((long) h.vertex.index * n + source.index);
      if (h.opposite == null) {
        h.opposite = new Halfedge<Point_3>(source, null);
        h.opposite.opposite = h;
        mesh.halfedges.add(h.opposite);
        // The border halfedge leaves h.vertex and points to source, so it is keyed by h.vertex.
        borderFrom.put(h.vertex, h.opposite);
      }
    }
    for (Halfedge<Point_3> b : borderFrom.values()) {
      // Each border vertex needs exactly one border halfedge leaving it; with two, the map keeps
      // only the last one.
      b.next = borderFrom.get(b.vertex);
      b.next.prev = b;
    }
    return mesh;
  }
}
