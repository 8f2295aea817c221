import Jcg.geometry.Point_3;
import Jcg.mesh.SharedVertexRepresentation;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;

/**
 * This class loads an OFF file as a triangle soup and visualizes it.
 * 
 */
@SuppressWarnings("serial")
public class TriangleSoupViewer extends PApplet {  
  int renderType = 0, renderModes = 3;
  static double minSize = Double.MAX_VALUE;
  public SurfaceMeshRendering meshRendering;

  
 public void setup() {
    size(1200, 800, "processing.core.PGraphics3D");
    meshRendering = new SurfaceMeshRendering(this);
    // triangles is static and must already be filled by readTriangleSoup when setup runs, as main
    // does before launching.
    meshRendering.scaleFactor = meshRendering.computeScaleFactor(triangles);
    setLayout(null);
    new ArcBall(this);
    try {
        Thread.sleep(500);
      } catch (InterruptedException ex) {
        // Restore the interrupt flag so it stays visible to callers.
        Thread.currentThread().interrupt();
      }
  }

  /**
   * Continuously lets Processing redraw the display. In order to center the
   * mesh the translation is reseted each time.
   */
  public void draw() {
    background(255);
    directionalLight(126, 126, 126, -1, 0, 0);
    directionalLight(126, 126, 126, 0, -1, 0);
    directionalLight(126, 126, 126, 0, 0, -1);
    directionalLight(126, 126, 126, 1, 0, 0);
    directionalLight(126, 126, 126, 0, 1, 0);
    directionalLight(126, 126, 126, 0, 0, 1);
    // shift and scale
    translate(width / 2f, height / 2f, -1f * height / 2f);
    strokeWeight(2);
    stroke(150, 150, 150);
    meshRendering.drawTriangleSoup(triangles);
  }
  
  public void keyPressed() {
    
    switch(key) {
       case 'I':
       case 'i':
         // Each press doubles the drawing scale.
         meshRendering.scaleFactor *= 2;
         break;    
      case 'R':
      case 'r': 
        // Cycles renderType through 0, 1, 2.
        renderType = ++renderType % renderModes;
        break;
    }
  }
  
  public void mouseClicked() {}
  
  public static List<Point_3[]> triangles;
  
  public static List<Point_3[]> readTriangleSoup(SharedVertexRepresentation rep) {
     System.out.print("Creating triangle soup...");
     // Replaces the static list read by setup and draw, besides returning it.
     triangles = new ArrayList<Point_3[]>();
     for (int i = 0; i < rep.faceDegrees.length; i++) {
       Point_3[] t = new Point_3[3];
       // Only the first three indices of each face are read, so a face with more vertices
       // contributes a single triangle.
       int index0 = rep.faces[i][0];
       int index1 = rep.faces[i][1];
       int index2 = rep.faces[i][2];
       t[0] = rep.points[index0]; 
       t[1] = rep.points[index1]; 
       t[2] = rep.points[index2];
       triangles.add(t);
     }
     System.out.println("done ("+rep.faces.length+" triangles)");
     return triangles;
  }
  
  /**
   * This code is only executed when running this class from terminal. It loads
   * a mesh. Take first program parameter as filename.
   * @param args - filename to load
   */
  public static void main(String[] args) {
    // First we check if there is a file parameter
    if (args.length!=1 || args[0].length()==0) {
      System.out.println("Error: wrong arguments, one parameter required: mesh.off");
      System.exit(0);
    }
    String filename = args[0];
    SharedVertexRepresentation rep = new SharedVertexRepresentation(filename);
    triangles = readTriangleSoup(rep);
    PApplet.main(new String[]{"TriangleSoupViewer"});
  } 


  
}
