import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;
import Jcg.polyhedron.Vertex;

import java.util.LinkedList;
import java.util.List;

import org.graphstream.algorithm.ConnectedComponents;
import org.graphstream.algorithm.Toolkit;
import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.DefaultGraph;

/*
 * This class computes graph statistics on Polyhedron_3 using GraphStream
 * Example: Diameter, average degree, etc.
 */
public class MeshStatistics {
    private int precision = 2;

    // verbosity level
    public int verbosity = 0;
    
    Graph graph = null;
    
    /*
    * Use an existing GraphStream graph
    * @param Graph - mesh stored as a GraphStream graph
    */
    public MeshStatistics(Graph g) {
        graph = g;
    }
    
    /*
    * Transfer a Polyhedron_3 mesh into a GraphStream graph representation
    * @param Polyhedron_3 - mesh to analyze
    */
   public MeshStatistics(Polyhedron_3 m) {
       // Creates a new GraphStream graph from the Jcg.Polyhedron_3 mesh
       int n = m.sizeOfVertices();
       // Each edge is stored as two opposite halfedges.
       int nE = m.sizeOfHalfedges()/2;
       if (verbosity>0) System.out.print("Creating GraphStream graph from mesh ["+n+" nodes, "+nE+" arcs]...");
       graph = new DefaultGraph("GS Graph from AdjacencyListGraph");
       // Node ids are vertex indices as strings, so edges can address nodes by index.
       for (int i = 0; i < n; i++)
           graph.addNode(i+"");
       // arcs are halfedges
       List<Halfedge> edges = m.halfedges;
       for (Halfedge e : edges) {
           int u = e.getVertex().index;
           int v = e.getOpposite().getVertex().index;
           // The opposite halfedge swaps u and v, so this keeps exactly one copy of each edge,
           // named u-v with u < v.
           if (u < v) // add only one direction
               graph.addEdge(u+"-"+v, u+"", v+"");
       } 
       if (verbosity>0) System.out.println("done ["+graph.getNodeCount()+" nodes, "+graph.getEdgeCount()+" arcs]");
   }   
   
   /*
    * @return number of vertices, -1 if graph is not defined
    */
   public int sizeVertices() {
       if (graph==null)
           return -1;
       return graph.getNodeCount();
   }
    
   /*
    * Print the fraction of vertices having degree <degree>.
    */
    public void statsVertexDegree(Polyhedron_3 mesh, int degree) {
        List<Vertex> vertices = mesh.vertices;
        // n is a double so counter/n is a fraction, e.g. 30 of 120 gives 0.25; an empty mesh gives
        // NaN.
        double n = vertices.size();
        int counter = 0;
        for (Vertex v : vertices)
            if (mesh.vertexDegree(v)==degree)
                counter++;
        System.out.println("degree "+degree+" vertices: "+(counter/n));
    }
   
   
   /*
    * Compute the diameter of a graph, defined as the longest shortest path
    * @return the Diameter or -1 if graph is not defined
    */
    public double diameter() {
        if (graph==null)
            return -1d;
        return Toolkit.diameter(graph);
    }
    
    
    /*
     * Compute the clustering coefficient of a graph, defined as the percentage
     * of connected triangular subgraphs in the graph
     * @return the clustering coefficient or -1 if graph is not defined
    */
    public double averageClusteringCoefficient() { 
        if (graph==null)
            return -1;
        return Toolkit.averageClusteringCoefficient(graph);
    }
  
    
    /*
    * Average or mean degree of the graph: the number of arcs per node in average
    */
    public double averageDegree() {
        // Unlike the methods above, a missing graph yields 0 here, not -1.
        if (graph==null)
            return 0d;
        return Toolkit.averageDegree(graph);
    }
    
    /*
     * Number of connected components
     */
     public double numberConnectedComponents() {
     // A missing graph yields 0 components, not -1.
     if (graph==null)
         return 0d;
     ConnectedComponents cc = new ConnectedComponents();
     cc.init(graph);
     return cc.getConnectedComponentsCount();
     }
     
     /*
      * Compute distances from a given vertex using a BFS traversal
      * @param Polyhedron_3 - mesh
      * @param Vertex - starting node
      * @return the largest distance from the starting node, -1 if it is null
      */
     public static int computeAllDistancesFromVertex(Polyhedron_3 mesh, Vertex v) {
         if (v == null)
             return -1;
         int n = mesh.sizeOfVertices();
         int[] distance = new int[n];
         // Breadth-first order makes the first distance assigned to a vertex its hop count from v.
         LinkedList<Vertex> queue = new LinkedList<Vertex>();
         // initialize the distance vector
         for (int i = 0; i < n; i++)
             distance[i] = -1;
         // start from v
         distance[v.index] = 0;
         queue.add(v);
         while (!queue.isEmpty()) {
             Vertex u = queue.poll();
             List<Halfedge> neighbors = u.getOutgoingHalfedges();
             for (Halfedge e : neighbors) {
                 Vertex neighbor = e.getVertex();
                 // neighbor is not visited
                 if (distance[neighbor.index]==-1) {
                     // neighbor is at distance u + 1
                     distance[neighbor.index] = distance[u.index]+1;
                     queue.add(neighbor);
                 }
             }
         }
         // search for max distance
         int max = 0;
         for (int i = 0; i < n; i++)
             max = Math.max(max, distance[i]);
         return max;
     }
     
     /*
      * Compute an approximation of the diameter using random nodes as starting points
      * @param Polyhedron_3 - mesh
      * @param seeds - number of random starting nodes
      * @return the approximated diameter
      */
      public static int approximatedDiameter(Polyhedron_3 mesh, int seeds) {
          int n = mesh.sizeOfVertices();
          int diameter = 0;
          for (int i = 0; i < seeds; i++) {
              // pick a random node as seed
              int index = (int)(Math.random()*n);
              Vertex u = (Vertex) mesh.vertices.get(index);
              int distance = computeAllDistancesFromVertex(mesh,u);
              // Each sampled distance is at most the true diameter, so the result is a lower
              // bound.
              diameter = Math.max(diameter, distance);
          }
          return diameter;
      }
      
}
