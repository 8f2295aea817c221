/*
 * Writes a Polyhedron_3 as an OFF text file through Jcg.io.IO. It writes a header with the vertex
 * and face counts and zero edges, then each vertex's coordinates, then each face as its degree
 * followed by vertex indices.
 */
package Jcg.mesh;

import Jcg.geometry.Point_3;
import Jcg.polyhedron.Face;
import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;
import Jcg.polyhedron.Vertex;

/** Writes meshes to OFF files. */
public class IO {
  public static void writePolyedronToOFF(Polyhedron_3<Point_3> mesh, String filename) {
    Jcg.io.IO.writeNewTextFile(filename);
    Jcg.io.IO.println("OFF");
    Jcg.io.IO.println(mesh.sizeOfVertices() + " " + mesh.sizeOfFacets() + " 0");
    // Faces are written with v.index, so the file is consistent only when every vertex's index
    // equals its position in mesh.vertices.
    for (Vertex<Point_3> v : mesh.vertices)
      Jcg.io.IO.println(v.point.x + " " + v.point.y + " " + v.point.z);
    for (Face<Point_3> f : mesh.facets) {
      StringBuilder line = new StringBuilder();
      int degree = 0;
      Halfedge<Point_3> h = f.halfedge;
      // The loop follows next around the face from f.halfedge and writes the vertex each halfedge
      // points to, so any face degree works.
      do {
        line.append(" ").append(h.vertex.index);
        degree++;
        h = h.next;
      } while (h != f.halfedge);
      Jcg.io.IO.println(degree + line.toString());
    }
    // Closing the file flushes its buffer; without this the file can stay incomplete and later
    // println calls would still go to it.
    Jcg.io.IO.writeStandardOutput();
  }
}
