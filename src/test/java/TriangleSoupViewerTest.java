/*
 * JUnit test that writes a 2 by 1 grid, reads it with SharedVertexRepresentation and checks the
 * triangle list TriangleSoupViewer builds from it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import Jcg.geometry.Point_3;
import Jcg.mesh.SharedVertexRepresentation;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class TriangleSoupViewerTest {
  @Test
  public void readsOneTrianglePerFace() throws Exception {
    File file = File.createTempFile("grid", ".off");
    file.deleteOnExit();
    // A 2 by 1 grid has 6 vertices and 4 triangles.
    MeshGeneration.writeRegularGrid(2, 1, file.getPath());
    SharedVertexRepresentation rep = new SharedVertexRepresentation(file.getPath());
    List<Point_3[]> triangles = TriangleSoupViewer.readTriangleSoup(rep);
    assertEquals(4, triangles.size());
    // the second triangle of cell (0,0): vertices 4, 3 and 0
    Point_3[] t = triangles.get(1);
    // Triangles share the Point_3 objects of rep and do not copy them.
    assertSame(rep.points[4], t[0]);
    // Vertex 4 is expected at x = 0.5 and y = 1.0.
    assertEquals(0.5, t[0].x, 0);
    assertEquals(1.0, t[0].y, 0);
    // The third point is vertex 0, expected at the origin.
    assertEquals(0.0, t[2].x + t[2].y, 0);
  }
}
