/*
 * JUnit tests that write meshes to temporary OFF files and load them with MeshLoader. They check
 * counts, validity, borders, degrees, a save and reload round trip, statistics and simple edge
 * paths.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Jcg.geometry.Point_3;
import Jcg.mesh.MeshLoader;
import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;

import java.io.File;

import org.junit.Test;

public class MeshJobsTest {
  /**
   * Each test gets its own file, which is removed when the JVM exits.
   */
  static String temporaryFile() throws Exception {
    File file = File.createTempFile("mesh", ".off");
    file.deleteOnExit();
    return file.getPath();
  }

  /**
   * Border halfedges are those with no face.
   */
  static boolean hasBorder(Polyhedron_3<Point_3> mesh) {
    for (Halfedge<Point_3> h : mesh.halfedges)
      if (h.face == null)
        return true;
    return false;
  }

  @Test
  public void cylinderIsAClosedSphere() throws Exception {
    String file = temporaryFile();
    MeshGeneration.writeRegularCylinder(6, 3, file);
    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(file);
    // For 6 and 3 the expected counts are 26 vertices and 48 faces.
    assertEquals(6 * 4 + 2, mesh.sizeOfVertices());
    assertEquals(2 * 6 * 3 + 2 * 6, mesh.sizeOfFacets());
    assertTrue(mesh.isValid(false));
    assertFalse(hasBorder(mesh));
    // Each edge has two halfedges, so edges are halfedges/2. V - E + F = 2 then gives 26 - 72 + 48
    // with 144 halfedges.
    assertEquals(2, mesh.sizeOfVertices() - mesh.sizeOfHalfedges() / 2 + mesh.sizeOfFacets());
  }

  @Test
  public void gridHasALinkedBorder() throws Exception {
    String file = temporaryFile();
    MeshGeneration.writeRegularGrid(4, 3, file);
    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(file);
    // A 4 by 3 grid has 5·4 = 20 vertices and two triangles per cell, 24 in all.
    assertEquals(5 * 4, mesh.sizeOfVertices());
    assertEquals(2 * 4 * 3, mesh.sizeOfFacets());
    assertTrue(mesh.isValid(false));
    assertTrue(hasBorder(mesh));
    // corners (0,0) and (n,0): the diagonals of the cells meet at the first one
    assertEquals(3, mesh.vertexDegree(mesh.vertices.get(0)));
    assertEquals(2, mesh.vertexDegree(mesh.vertices.get(4)));
  }

  @Test
  public void stackedTriangulationSplitsAllButTheRootAndIsSaved() throws Exception {
    String file = temporaryFile(), saved = temporaryFile();
    MeshGeneration.writeRegularCylinder(5, 2, file);
    // Here nV = 17, nF = 30 and k = 2. With every face but facet 0 split twice, each split adding
    // one vertex and two faces, the mesh expects 17 + 2·29 = 75 vertices and 30 + 4·29 = 146
    // faces.
    int nV = 5 * 3 + 2, nF = 2 * 5 * 2 + 2 * 5, k = 2;
    Polyhedron_3<Point_3> mesh = MeshGeneration.star(file, 0, k);
    assertTrue(mesh.isValid(false));
    assertEquals(nV + k * (nF - 1), mesh.sizeOfVertices());
    assertEquals(nF + 2 * k * (nF - 1), mesh.sizeOfFacets());
    // Facet 0, the root, keeps its three original vertices.
    Halfedge<Point_3> h = mesh.facets.get(0).halfedge;
    for (int i = 0; i < 3; i++, h = h.next)
      assertTrue(h.vertex.index < nV && h.face == mesh.facets.get(0));
    MeshGeneration.save(mesh, saved);
    Polyhedron_3<Point_3> reloaded = MeshLoader.getSurfaceMesh(saved);
    assertTrue(reloaded.isValid(false));
    assertEquals(mesh.sizeOfVertices(), reloaded.sizeOfVertices());
    assertEquals(mesh.sizeOfFacets(), reloaded.sizeOfFacets());
    assertEquals(mesh.sizeOfHalfedges(), reloaded.sizeOfHalfedges());
    // Vertex nV is the first added vertex, and its degree must survive the round trip.
    assertEquals(mesh.vertexDegree(mesh.vertices.get(nV)), reloaded.vertexDegree(reloaded.vertices.get(nV)));
  }

  @Test
  public void gridStatistics() throws Exception {
    String file = temporaryFile();
    MeshGeneration.writeRegularGrid(4, 3, file);
    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(file);
    MeshStatistics stats = new MeshStatistics(mesh);
    assertEquals(20, stats.sizeVertices());
    // On the 4 by 3 grid the expected diameter is 7.
    assertEquals(7, stats.diameter(), 0);
    assertEquals(1, stats.numberConnectedComponents(), 0);
    // The expected average degree is 2E/V, with E = halfedges/2.
    assertEquals(2.0 * (mesh.sizeOfHalfedges() / 2) / 20, stats.averageDegree(), 1e-6);
    assertEquals(7, MeshStatistics.computeAllDistancesFromVertex(mesh, mesh.vertices.get(4)));
    // The approximation must never exceed the true diameter.
    assertTrue(MeshStatistics.approximatedDiameter(mesh, 3) <= 7);
  }

  @Test
  public void edgePathIsSimpleUnlessAVertexComesBack() throws Exception {
    String file = temporaryFile();
    // A 1 by 1 grid gives two triangles on four vertices.
    MeshGeneration.writeRegularGrid(1, 1, file);
    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(file);
    Halfedge<Point_3> ab = mesh.facets.get(0).halfedge, bc = ab.next;
    EdgePath path = new EdgePath();
    path.edges.add(ab);
    path.edges.add(bc);
    assertTrue(path.isSimplePath(mesh));
    // a->b->c->b
    path = new EdgePath();
    path.edges.add(ab);
    path.edges.add(bc);
    // The twin of bc goes back to b, so b occurs twice.
    path.edges.add(bc.opposite);
    assertFalse(path.isSimplePath(mesh));
  }
}
