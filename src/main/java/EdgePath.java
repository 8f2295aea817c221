import Jcg.polyhedron.Halfedge;
import Jcg.polyhedron.Polyhedron_3;
import Jcg.polyhedron.Vertex;
import Jcg.util.DLinkedList;
import Jcg.util.DListNode;

public class EdgePath {
 // An edge path is a list (DLinkedList) of Halfedges of a mesh
 public DLinkedList<Halfedge> edges;

 public EdgePath() {
   edges = new DLinkedList<Halfedge>(); 
 }
 // An edge path has to be simple,
 // i.e. every vertex can appear at most once on the path.
 public boolean isSimplePath(Polyhedron_3 mesh) {
   boolean result = true;
   if (edges == null) 
     throw new Error("Error: edge path not defined");
   System.out.print(" - Checking edge path...");
   int n = mesh.sizeOfVertices();
   // this array contains the number of occurences of a vertex in the path
   short[] visited = new short[n];
   DListNode<Halfedge> pNode = edges.getFirst();
   // the opposite vertex of the first halfedge
   Vertex firstVertex = edges.getFirst().getElement().getOpposite().getVertex();
   // The source of the first halfedge is counted before the loop, so any halfedge pointing back to
   // it pushes its count above 1.
   visited[firstVertex.index] = 1;
   int count = 0;
   while (pNode.getNext() != null) {
     // vertex pointed by halfedge h is pNode.getElement().getVertex();
     Vertex v = pNode.getElement().getVertex();
     visited[v.index]++;
     // Checking goes on after a repeat, so every repeated vertex is reported; once false, the
     // result stays false.
     if (visited[v.index] > 1) {
        System.out.println("Error: the (edge) path is not simple: vertex "+v.index+" appears twice");
        result = false;
      }
      pNode = pNode.getNext();
      count++;
    }
    System.out.println("ok the edge path is simple ("+count+" edges)");
    return result;
  }
}
