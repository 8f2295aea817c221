/*
 * JUnit tests that compute Schnyder woods on a 7 by 4 cylinder. They check that every inner vertex
 * reaches each root along its colour and that the edge colours around each vertex follow the
 * Schnyder order. They also check subtree sizes and heights against the parent arrays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Jcg.schnyderwoods.ArrayBasedHalfedge;
import Jcg.schnyderwoods.FastSchnyderDrawing;
import Jcg.schnyderwoods.FastSchnyderWood;

import java.io.File;

import org.junit.Test;

public class SchnyderWoodTest {
  /**
   * The mesh is written by MeshGeneration and loaded into an ArrayBasedHalfedge through
   * FastComputationSchnyderWoods.loadMesh.
   */
  static ArrayBasedHalfedge cylinder() throws Exception {
    File file = File.createTempFile("cylinder", ".off");
    file.deleteOnExit();
    MeshGeneration.writeRegularCylinder(7, 4, file.getPath());
    return FastComputationSchnyderWoods.loadMesh(file.getPath());
  }

  // the place of the edge from v to u in the order out0, in2, out1, in0, out2, in1
  static int place(FastSchnyderWood sw, int v, int u) {
    // Outgoing colour i gives 2i, so 0, 2 or 4. Incoming colour i gives (2i+3)%6, so 3, 5 or 1.
    // For example, an incoming colour-2 edge gets 1, the place of in2.
    for (int i = 0; i < 3; i++) {
      if (sw.parent[i][v] == u)
        return 2 * i;
      if (sw.parent[i][u] == v)
        return (2 * i + 3) % 6;
    }
    // Every edge at an inner vertex must carry a colour.
    throw new AssertionError("edge " + v + "-" + u + " has no colour");
  }

  @Test
  public void balancedTraversalGivesASchnyderWood() throws Exception {
    ArrayBasedHalfedge he = cylinder();
    int n = he.sizeOfVertices(), turning = -1;
    // The check is repeated with two different roots.
    for (int root : new int[] {0, n - 1}) {
      FastSchnyderWood sw = new FastSchnyderWood(he, root);
      sw.performBalancedTraversal();
      // Every vertex but v1 and v2 must be conquered.
      assertEquals(n - 2, sw.nConquered);
      int[] roots = {sw.v0, sw.v1, sw.v2};
      for (int v = 0; v < n; v++) {
        if (v == sw.v0 || v == sw.v1 || v == sw.v2)
          continue;
        for (int i = 0; i < 3; i++) {
          // The steps counter ends the walk even if the parents form a cycle.
          int u = v, steps = 0;
          while (sw.parent[i][u] != -1 && steps++ < n)
            u = sw.parent[i][u];
          assertEquals(roots[i], u);
        }
        // turning around v, the edges come as out0, in2..., out1, in0..., out2, in1...: their
        // places in that order go up, but for one step down, the same way round at every vertex
        int h = he.outgoing[v], down = 0, up = 0, last = place(sw, v, he.vertex[he.opposite[he.next(he.next(h))]]);
        do {
          int p = place(sw, v, he.vertex[h]);
          down += p < last ? 1 : 0;
          up += p > last ? 1 : 0;
          last = p;
          h = he.turn(h);
        } while (h != he.outgoing[v]);
        // The first inner vertex fixes the turning direction, and every later vertex must match
        // it.
        if (turning == -1)
          turning = down == 1 ? 0 : 1;
        assertEquals("Schnyder rule at " + v, 1, turning == 0 ? down : up);
      }
    }
  }

  @Test
  public void drawingSizesAndHeightsFollowTheTrees() throws Exception {
    ArrayBasedHalfedge he = cylinder();
    int n = he.sizeOfVertices();
    // Vertex 3 is used as the root here.
    FastSchnyderWood sw = new FastSchnyderWood(he, 3);
    sw.performBalancedTraversal();
    FastSchnyderDrawing sd = new FastSchnyderDrawing(sw);
    sd.computeSubtreeSizeT0T2();
    sd.computeHeightT0();
    // T0 spans all n-2 conquered vertices, and T2 spans all vertices but v0 and v1.
    assertEquals(n - 2, sd.sizeT0[sw.v0]);
    assertEquals(n - 2, sd.sizeT2[sw.v2]);
    int[] children0 = new int[n], children2 = new int[n];
    for (int v = 0; v < n; v++) {
      // Only conquered vertices other than v0 have a colour-0 parent, and they also have a
      // colour-2 parent.
      if (sw.parent[0][v] >= 0) {
        children0[sw.parent[0][v]] += sd.sizeT0[v];
        children2[sw.parent[2][v]] += sd.sizeT2[v];
        assertEquals(sd.heightT0[sw.parent[0][v]] + 1, sd.heightT0[v]);
      }
    }
    for (int v = 0; v < n; v++) {
      // The roots v1 and v2 have size 0 in T0, so they are skipped.
      if (v != sw.v1 && v != sw.v2)
        assertEquals(children0[v] + 1, sd.sizeT0[v]);
      // v0 and v1 are not in T2.
      if (v != sw.v0 && v != sw.v1)
        assertEquals(children2[v] + 1, sd.sizeT2[v]);
    }
  }
}
