import Jcg.geometry.Point_3;

import java.util.List;

import processing.core.PApplet;
import processing.core.PConstants;

/** Draws triangle soups in a Processing sketch. */
public class SurfaceMeshRendering {
  PApplet view;
  public double scaleFactor = 1;

  public SurfaceMeshRendering(PApplet view) {
    this.view = view;
  }

  /** The factor that makes the triangles, turned any way around the origin, fill most of the window. */
  public double computeScaleFactor(List<Point_3[]> triangles) {
    double radius = 0;
    for (Point_3[] t : triangles)
      for (Point_3 p : t)
        radius = Math.max(radius, Math.sqrt(p.x * p.x + p.y * p.y + p.z * p.z));
    // The farthest point fits in 0.45 of the shorter side. For example, in 800x600 with radius 2
    // the factor is 135, giving a span of 540 pixels. With no points, or all at the origin, the
    // factor is 1.
    return radius == 0 ? 1 : 0.45 * Math.min(view.width, view.height) / radius;
  }

  /** Draws each triangle, filled, with its points times scaleFactor. */
  public void drawTriangleSoup(List<Point_3[]> triangles) {
    // One fill colour for all triangles.
    view.fill(200, 200, 240);
    for (Point_3[] t : triangles) {
      // One shape per triangle; TRIANGLES takes points in threes, so each array should hold three.
      view.beginShape(PConstants.TRIANGLES);
      for (Point_3 p : t)
        view.vertex((float) (p.x * scaleFactor), (float) (p.y * scaleFactor), (float) (p.z * scaleFactor));
      view.endShape();
    }
  }
}
