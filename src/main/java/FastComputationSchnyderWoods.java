import Jcg.geometry.Point_3;
import Jcg.mesh.MeshLoader;
import Jcg.polyhedron.Polyhedron_3;
import Jcg.schnyderwoods.ArrayBasedHalfedge;
import Jcg.schnyderwoods.ArrayBasedMeshBuilder;
import Jcg.schnyderwoods.FastSchnyderDrawing;
import Jcg.schnyderwoods.FastSchnyderWood;

/*
 * Input: an off file forming a graph
 * Computation: Fast Schnyder woods
 */
public class FastComputationSchnyderWoods {

	public static void main(String[] args) {
        System.out.println("Fast computation of Schnyder woods (Ecole Polytechnique, 2019)");
       
		// First we check if there is a file parameter
        if (args.length!=1 || args[0].length()==0) {
          System.out.println("Error: wrong arguments, one parameter required: mesh.off");
          System.exit(0);
        }

        int repeat = 100; // set to 1 for one call only
        ArrayBasedHalfedge he = loadMesh(args[0]);
        System.gc();
        System.out.println("Running warming phase");
        // Ten untimed warm-up runs, so the timed runs happen after the JVM has already executed
        // the same code several times.
        for (int i=0; i<10; i++) {
            // Random root vertex index in [0, sizeOfVertices()); each run may start from a
            // different vertex.
            int seed = (int)(Math.random() * he.sizeOfVertices());
            System.out.print("\nRunning garbage collector...");
            System.gc();
            System.out.println("done");
            FastSchnyderWood fsw = new FastSchnyderWood(he, seed);
            computeSchnyderWood(fsw);
            computeSchnyderDrawing(fsw);
        }
        System.out.println("Running runtime benchmarks");
        System.gc();
        double[] timingsSW = new double[repeat];
        double[] timingsSD = new double[repeat];
        double[] timingsTotal = new double[repeat];
        for (int i=0; i<repeat; i++) {
            int seed = (int)(Math.random() * he.sizeOfVertices());
            System.out.print("\nRunning garbage collector...");
            // Collecting garbage before each timed run makes a collection less likely to fall
            // inside the measured interval.
            System.gc();
            System.out.println("done");
            // A new FastSchnyderWood is built for every run over the same loaded halfedge
            // structure.
            FastSchnyderWood fsw = new FastSchnyderWood(he, seed);
            timingsSW[i] = computeSchnyderWood(fsw);
            timingsSD[i] = computeSchnyderDrawing(fsw);
            timingsTotal[i] = timingsSW[i] + timingsSD[i];
        }
        TestSchnyderDrawing.percentile(timingsSW);
        TestSchnyderDrawing.percentile(timingsSD);
        TestSchnyderDrawing.percentile(timingsTotal);
	}

	/**
	 * Compute a balanced Schnyder wood with a fast traversal.
	 * 
	 * @param sw
	 *            - the Schnyder wood to compute
	 * @return the running time in seconds
	 */
	static public double computeSchnyderWood(FastSchnyderWood sw) {
		System.out.print("Fast computation of a balanced Schnyder wood...");
        long startTime = System.nanoTime();
	    sw.performBalancedTraversal();
        long endTime = System.nanoTime();
        // Nanoseconds to seconds: 250,000,000 ns gives 0.25.
        double duration = ((double)(endTime-startTime))/1000000000;
        System.out.print("done");
        System.out.println(" ("+duration+" seconds)");
        return duration;
	}

    static public double computeSchnyderDrawing(FastSchnyderWood sw) {
        // The drawing object is built before startTime, so only the two computations below are
        // timed.
        FastSchnyderDrawing sd = new FastSchnyderDrawing(sw);
        System.out.print("Fast computation of the Schnyder drawing...");
        long startTime = System.nanoTime();
        sd.computeSubtreeSizeT0T2();
        sd.computeHeightT0();
        long endTime = System.nanoTime();
        double duration = ((double)(endTime-startTime))/1000000000;
        System.out.print("done");
        System.out.println(" ("+duration+" seconds)");
        return duration;
    }

	/**
	 * Load a mesh and return the associated ArrayBasedHalfedge data structure
	 * 
	 * @param input - input file
	 * @return the ArrayBasedHalfedge representation of the mesh
	 */
	static public ArrayBasedHalfedge loadMesh(String input) {
		Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(input);
		ArrayBasedMeshBuilder builder = new ArrayBasedMeshBuilder<>(mesh);
		ArrayBasedHalfedge he = builder.halfedgeFromPolyhedron();
		return he;
	}
}
