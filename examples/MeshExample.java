import Jcg.geometry.Point_3;
import Jcg.mesh.MeshLoader;
import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;

/**
 * Example for the classes with no program of their own. Run after `mvn -B package`:
 * java -cp "target/classes:target/lib/*" examples/MeshExample.java globe20.off
 */
public class MeshExample {
  /**
   * args[0] must name an OFF file; without an argument this line throws
   * ArrayIndexOutOfBoundsException.
   */
  public static void main(String[] args) {
    // a stacked triangulation of the mesh, saved to stacked.off
    Polyhedron_3<Point_3> stacked = MeshGeneration.star(args[0], 0, 1);
    MeshGeneration.save(stacked, "stacked.off");
    MeshGeneration.writeRegularGrid(4, 3, "grid.off");

    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(args[0]);
    MeshStatistics stats = new MeshStatistics(mesh);
    System.out.println("vertices: " + stats.sizeVertices());
    System.out.println("diameter: " + stats.diameter());
    System.out.println("average clustering coefficient: " + stats.averageClusteringCoefficient());
    System.out.println("average degree: " + stats.averageDegree());
    System.out.println("connected components: " + stats.numberConnectedComponents());
    stats.statsVertexDegree(mesh, 6);
    System.out.println("approximated diameter: " + MeshStatistics.approximatedDiameter(mesh, 10));

    // the path a->b->c along a face is simple; a->b->c->b is not
    Halfedge<Point_3> ab = mesh.facets.get(0).halfedge, bc = ab.next;
    // ab and bc follow each other around facet 0, so this path visits three distinct vertices.
    EdgePath path = new EdgePath();
    path.edges.add(ab);
    path.edges.add(bc);
    System.out.println("simple: " + path.isSimplePath(mesh));
    path = new EdgePath();
    path.edges.add(ab);
    path.edges.add(bc);
    // The opposite of bc leads from c back to b, so b is visited twice.
    path.edges.add(bc.getOpposite());
    System.out.println("simple: " + path.isSimplePath(mesh));
  }
}
