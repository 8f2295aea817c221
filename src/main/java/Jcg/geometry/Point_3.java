package Jcg.geometry;

/** A point in 3D space. */
public class Point_3 {
  /**
   * Public and mutable; loaded vertices and triangle soups hold these same objects.
   */
  public double x, y, z;

  public Point_3(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
