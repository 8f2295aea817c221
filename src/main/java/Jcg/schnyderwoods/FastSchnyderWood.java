package Jcg.schnyderwoods;

import java.util.Arrays;

/**
 * A Schnyder wood of a planar triangulation, computed by a balanced conquest from the root
 * vertex v0. The outer face (v0, v1, v2) is the face on the halfedge that leaves v0.
 */
public class FastSchnyderWood {
  public ArrayBasedHalfedge he;
  public int v0, v1, v2;
  /** parent[i][v]: the vertex that the colour-i edge of v points to, -1 if none */
  public int[][] parent;
  /** the conquered vertices in conquest order, v0 first, and their number */
  public int[] order;
  public int nConquered;
  // for each vertex: 0 not reached, 1 on the front, 2 conquered
  int[] state;
  // for each front vertex: its number of front neighbours, and its front neighbours on the v1
  // side (left) and on the v2 side (right)
  int[] frontDegree, left, right;

  public FastSchnyderWood(ArrayBasedHalfedge he, int root) {
    this.he = he;
    int n = he.sizeOfVertices();
    v0 = root;
    // The face of outgoing[root] runs v0, v1, v2: v1 is its target and v2 the target of the
    // following halfedge.
    v1 = he.vertex[he.outgoing[root]];
    v2 = he.vertex[he.next(he.outgoing[root])];
    parent = new int[3][n];
    for (int[] p : parent)
      Arrays.fill(p, -1);
    order = new int[n];
    state = new int[n];
    frontDegree = new int[n];
    left = new int[n];
    right = new int[n];
  }

  /**
   * Conquers the inner vertices, each as soon as it is free (a front vertex with no chord), the
   * first freed first, in time linear in the size of the mesh.
   */
  public void performBalancedTraversal() {
    int n = he.sizeOfVertices();
    // a vertex is in the queue at pushedAt[v]; its older places in the queue are void
    int[] queue = new int[3 * n], pushedAt = new int[n];
    int head = 0, tail = 0;
    order[nConquered++] = v0;
    state[v0] = 2;
    setState(v1, 1);
    // Puts v0's other neighbours, from after v1 up to v2, on the front, each with v0 as its
    // colour-0 parent.
    int first = expand(v0, he.outgoing[v0], v2);
    setState(v2, 1);
    for (int u = first; u != v2; u = right[u])
      if (isFree(u))
        queue[pushedAt[u] = tail++] = u;
    // v1 and v2 are never conquered, so n - 2 is the end; an empty queue also stops the loop.
    while (head < tail && nConquered < n - 2) {
      int v = queue[head];
      // An entry is dropped when the vertex was pushed again later or is no longer free.
      if (pushedAt[v] != head++ || !isFree(v))
        continue;
      int l = left[v], r = right[v];
      // Taken before v leaves the front, so l or r is pushed only if conquering v frees it.
      boolean lFree = isFree(l), rFree = isFree(r);
      order[nConquered++] = v;
      setState(v, 2);
      // Its colour-1 and colour-2 edges go to its front neighbours on the v1 and v2 side.
      parent[1][v] = l;
      parent[2][v] = r;
      int h = he.outgoing[v];
      // Turning to the halfedge toward l makes expand cover the neighbours of v from l round to r.
      while (he.vertex[h] != l)
        h = he.turn(h);
      for (int u = expand(v, h, r); u != r; u = right[u])
        if (isFree(u))
          queue[pushedAt[u] = tail++] = u;
      // Losing v as a front neighbour can bring l or r down to front degree 2.
      if (!lFree && isFree(l))
        queue[pushedAt[l] = tail++] = l;
      if (!rFree && isFree(r))
        queue[pushedAt[r] = tail++] = r;
    }
  }

  boolean isFree(int u) {
    // Degree 2 means the only front neighbours are left and right, so there is no chord; v1 and v2
    // are never free.
    return state[u] == 1 && u != v1 && u != v2 && frontDegree[u] == 2;
  }

  /**
   * Puts the neighbours of v that come after the target of h, and before r, on the front
   * between these two, each with its colour-0 edge to v. Returns the first one put, or r.
   */
  int expand(int v, int h, int r) {
    int l = he.vertex[h], first = r;
    for (h = he.turn(h); he.vertex[h] != r; h = he.turn(h)) {
      int w = he.vertex[h];
      parent[0][w] = v;
      setState(w, 1);
      left[w] = l;
      right[l] = w;
      l = w;
      if (first == r)
        first = w;
    }
    // When no neighbour lies between them, l is linked straight to r.
    right[l] = r;
    left[r] = l;
    return first;
  }

  // puts v on the front (s = 1) or conquers it (s = 2): counts it in or out of its front
  // neighbours' degrees, and they in or out of its own
  void setState(int v, int s) {
    // A pair of front neighbours is counted on both sides: going on the front adds 1 to both, and
    // being conquered takes 1 from both.
    int delta = s == 1 ? 1 : -1, h = he.outgoing[v];
    state[v] = s;
    do {
      // Conquered and unreached neighbours are skipped.
      if (state[he.vertex[h]] == 1) {
        frontDegree[he.vertex[h]] += delta;
        frontDegree[v] += delta;
      }
      h = he.turn(h);
    } while (h != he.outgoing[v]);
  }
}
