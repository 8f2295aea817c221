import Jcg.geometry.Point_3;
import Jcg.io.IO;
import Jcg.mesh.MeshLoader;
import Jcg.polyhedron.Face;
import Jcg.polyhedron.Polyhedron_3;

public class MeshGeneration {
  public static void writeRegularGrid (int n, int m, String filename) {
    System.out.print("Creating OFF file from Polyhedron...");
    IO.writeNewTextFile(filename);
    // this is a grid of nxm -> (n+1)x(m+1) vertices
    int nVertices = (n+1)*(m+1);
    // two faces per square element
    int nFaces = 2*n*m;
    IO.println("OFF");
    // OFF header: vertex count, face count, then edge count written as 0.
    IO.println(""+nVertices+" "+nFaces+" "+0);
    // Vertices span the unit square; for n=2, m=1 there are 6 vertices and 4 triangles.
    double deltaX = 1.0/n;
    double deltaY = 1.0/m;
    // vertex (i,j) gets index j*(n+1)+i
    for (int j = 0; j < m+1; j++)
      for (int i = 0; i < n+1; i++) {
       double x = i*deltaX;
       double y = j*deltaY;
       double z = 0.0;
       IO.println(""+x+" "+y+" "+z);
      }
    int index0,index1,index2,index3;
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < m; j++) {
       // Corners of cell (i,j) in counter-clockwise order seen from +z; both triangles keep that
       // order.
       index0 = j*(n+1)+i;
       index1 = j*(n+1)+i+1;
       index2 = (j+1)*(n+1)+(i+1);
       index3 = (j+1)*(n+1)+(i);
       IO.println("3 "+index0+" "+index1+" "+index2);
       IO.println("3 "+index2+" "+index3+" "+index0);
      }
    }
    IO.writeStandardOutput();
    System.out.println("done ("+filename+")");
  }

  public static void writeRegularCylinder (int n, int m, String filename) {
    System.out.print("Creating a "+n+"x"+m+" cylinder...");
    IO.writeNewTextFile(filename);
    // this is a cylinder of circumference n and height m, 
    // total n*(m+1) vertices plus two for the caps
    int nVertices = n*(m+1)+2;
    // two faces per square element, plus the caps
    int nFaces = 2*n*m+2*n;
    IO.println("OFF");
    IO.println(""+nVertices+" "+nFaces+" "+0);
    // Unit-radius rings of n points each; ring j starts at index j*n, and z runs from -25 to 25.
    double deltaAlpha = 2*Math.PI/n;
    double height = 50.0;
    double deltaZ = height/m;
    double x,y,z;
    for (int j = 0; j < m+1; j++) {
     for (int i = 0; i < n; i++) {
       x = Math.cos(i*deltaAlpha);
       y = Math.sin(i*deltaAlpha);
       z = -height/2 + j*deltaZ;
       IO.println(""+x+" "+y+" "+z);
      }
    }
    // center of the caps
    IO.println("0.0 0.0 "+(-height/2));
    IO.println("0.0 0.0 "+(height/2));
    int index0,index1,index2,index3;
    // Only columns 0..n-2 here; the column between the last and first vertex of each ring is
    // closed below.
    for (int i = 0; i < n-1; i++) {
      for (int j = 0; j < m; j++) {
        index0 = j*n+i;
        index1 = j*n+i+1;
        index2 = (j+1)*n+(i+1);
        index3 = (j+1)*n+(i);
        IO.println("3 "+index0+" "+index1+" "+index2);
        IO.println("3 "+index2+" "+index3+" "+index0);
      }
    }
    // join the two ends together
    for (int j = 0; j < m; j++) {
      // index0 is the last vertex of ring j and index1 its first, so this quad wraps around the
      // seam.
      index0 = (j+1)*n-1;
      index1 = j*n;
      index2 = (j+1)*n;
      index3 = (j+2)*n-1;
      IO.println("3 "+index0+" "+index1+" "+index2);
      IO.println("3 "+index2+" "+index3+" "+index0);
    } 
    // add the bottom cap
    IO.println("3 0 "+(n-1)+" "+(nVertices-2));
    for (int i = n-1; i > 0; i--) {
      index0 = i; 
      index1 = i-1;
      IO.println("3 "+index0+" "+index1+" "+(nVertices-2));
    }
    // add the top cap
    IO.println("3 "+(nVertices-3)+" "+(nVertices-2-n)+" "+(nVertices-1));
    for (int i = 0; i < n-1; i++) {
      index0 = nVertices-2-i-1;
      index1 = nVertices-2-i-2;
      IO.println("3 "+index1+" "+index0+" "+(nVertices-1));
    }
    IO.writeStandardOutput();
    System.out.println("done ("+filename+")");
  }
 
 
  // Load a mesh and build a stacked triangulation by repeatedly subdividing
  // every facet except the root facet. Return the resulting mesh.
  public static Polyhedron_3<Point_3> star (String filename, int rootFace, int k) {   
    Polyhedron_3<Point_3> mesh = MeshLoader.getSurfaceMesh(filename);
    Face root = mesh.facets.get(rootFace);
    System.out.println("Creating a stacked triangulation");
    // iterate k times over the first nF faces of the mesh
    int nF = mesh.sizeOfFacets();
    for (int j = 0; j < k; j++)
      // split all facets of the mesh except the root facet
      for (int i = 0; i < nF; i++) {
        Face f = mesh.facets.get(i);
        // Compared by reference: the root face object stays unsplit across all k passes.
        if (f != root) {
          System.out.println("Subdividing face "+i);
          mesh.createCenterVertex(f, new Point_3(0.0,0.0,0.0));
        }      
      }
    mesh.isValid(true);
    System.out.println("stacked triangulation created");
    return mesh;
  }


 // Save a mesh to an OFF file 
  public static void save(Polyhedron_3<Point_3> mesh, String filename) {
    Jcg.mesh.IO.writePolyedronToOFF(mesh, filename);
  }

  // Write an n x m cylinder mesh to an OFF file
  public static void main (String args[]) {
    // Expects two integer arguments, ring size n and ring count m; the output file is
    // globe<n>.off.
    int n = Integer.parseInt(args[0]);
    int m = Integer.parseInt(args[1]);
    // write a mesh to an off file
    writeRegularCylinder(n,m,"globe"+n+".off");
  }

}
