package Jcg.schnyderwoods;

/**
 * The quantities of the Schnyder drawing of a Schnyder wood: subtree sizes in the trees T0 and
 * T2, and depths in T0, each computed in one pass over the conquest order.
 */
public class FastSchnyderDrawing {
  FastSchnyderWood sw;
  /** for each vertex: the size of its subtree in T0 and in T2 (0 if not in the tree), its depth in T0 */
  public int[] sizeT0, sizeT2, heightT0;

  public FastSchnyderDrawing(FastSchnyderWood sw) {
    this.sw = sw;
  }

  /**
   * Reads order and parent, so performBalancedTraversal must run first.
   */
  public void computeSubtreeSizeT0T2() {
    int n = sw.he.sizeOfVertices();
    sizeT0 = new int[n];
    sizeT2 = new int[n];
    // parents in T0 are conquered before their children
    for (int i = sw.nConquered - 1; i > 0; i--) {
      // Children are taken in reverse conquest order, so a subtree is complete before it is added
      // to its parent. order[0] is v0, which has no T0 parent, so i stops above 0.
      int v = sw.order[i];
      sizeT0[v]++;
      sizeT0[sw.parent[0][v]] += sizeT0[v];
    }
    // v0 counts itself after its children have added theirs; v1 and v2 keep 0.
    sizeT0[sw.v0]++;
    // parents in T2 are conquered after their children, or are v2
    for (int i = 1; i < sw.nConquered; i++) {
      // Here the order runs forward, since T2 parents come later.
      int v = sw.order[i];
      sizeT2[v]++;
      sizeT2[sw.parent[2][v]] += sizeT2[v];
    }
    // v2 is never conquered, so it counts itself here.
    sizeT2[sw.v2]++;
  }

  public void computeHeightT0() {
    heightT0 = new int[sw.he.sizeOfVertices()];
    // Parents in T0 are conquered earlier, so their depth is already set; v0 stays at 0.
    for (int i = 1; i < sw.nConquered; i++) {
      int v = sw.order[i];
      heightT0[v] = heightT0[sw.parent[0][v]] + 1;
    }
  }
}
