/*
 * Builds an ArrayBasedHalfedge from a Polyhedron_3. It first numbers each face's halfedges 3f,
 * 3f+1 and 3f+2, then fills vertex, opposite and outgoing through that numbering.
 */
package Jcg.schnyderwoods;

import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;

import java.util.HashMap;
import java.util.Map;

/** Turns a closed triangle mesh into an ArrayBasedHalfedge, vertex indices kept. */
public class ArrayBasedMeshBuilder<X> {
  Polyhedron_3<X> mesh;

  public ArrayBasedMeshBuilder(Polyhedron_3<X> mesh) {
    this.mesh = mesh;
  }

  public ArrayBasedHalfedge halfedgeFromPolyhedron() {
    ArrayBasedHalfedge result = new ArrayBasedHalfedge(mesh.sizeOfVertices(), mesh.sizeOfFacets());
    Map<Halfedge<X>, Integer> index = new HashMap<Halfedge<X>, Integer>();
    // Exactly three halfedges are taken per face by following next, which matches
    // ArrayBasedHalfedge.next.
    for (int f = 0; f < mesh.sizeOfFacets(); f++) {
      Halfedge<X> h = mesh.facets.get(f).halfedge;
      for (int k = 0; k < 3; k++, h = h.next)
        index.put(h, 3 * f + k);
    }
    for (Map.Entry<Halfedge<X>, Integer> e : index.entrySet()) {
      int h = e.getValue();
      result.vertex[h] = e.getKey().vertex.index;
      // Every opposite must be a face halfedge, so the mesh must be closed. Otherwise the lookup
      // yields null and unboxing it throws.
      result.opposite[h] = index.get(e.getKey().opposite);
      // Each halfedge records itself for its source vertex, and the last one written is kept.
      result.outgoing[e.getKey().opposite.vertex.index] = h;
    }
    return result;
  }
}
