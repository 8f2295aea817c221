package processing.core;

/**
 * Stand-in for the software 3D renderer that TriangleSoupViewer names, which no served Processing
 * holds: Processing's Java2D renderer with a 3D matrix. Points go through the matrix and are
 * projected orthographically onto the window; lights are ignored and there is no depth sorting.
 */
public class PGraphics3D extends PGraphicsJava2D {
  PMatrix3D matrix3D = new PMatrix3D();

  public void beginDraw() {
    super.beginDraw();
    matrix3D.reset();
  }

  public void translate(float x, float y, float z) {
    matrix3D.translate(x, y, z);
  }

  public void applyMatrix(PMatrix3D source) {
    matrix3D.apply(source);
  }

  public void vertex(float x, float y, float z) {
    super.vertex(matrix3D.multX(x, y, z), matrix3D.multY(x, y, z));
  }

  /**
   * Empty here, unlike Processing, which adds a directional light that shades later shapes.
   */
  public void directionalLight(float red, float green, float blue, float nx, float ny, float nz) {
  }
}
