import processing.core.PApplet;
import processing.core.PMatrix3D;
import processing.core.PVector;
import processing.event.MouseEvent;

/**
 * Turns the scene of a sketch when the mouse is dragged: the drag's start and current points,
 * lifted onto a sphere around the middle of the window, give a rotation added to the one before.
 */
public class ArcBall {
  PApplet parent;
  PMatrix3D rotation = new PMatrix3D(), before;
  PVector start;

  public ArcBall(PApplet parent) {
    this.parent = parent;
    // Processing then calls mouseEvent on every mouse event, and pre before every draw.
    parent.registerMethod("mouseEvent", this);
    parent.registerMethod("pre", this);
  }

  /** Runs before draw: turns the scene about the middle of the window, at the depth draw translates to. */
  public void pre() {
    // Translating there, rotating and translating back turns the scene about (width/2, height/2,
    // -height/2) instead of the origin.
    float x = parent.width / 2f, y = parent.height / 2f, z = -parent.height / 2f;
    parent.translate(x, y, z);
    parent.applyMatrix(rotation);
    parent.translate(-x, -y, -z);
  }

  public void mouseEvent(MouseEvent event) {
    if (event.getAction() == MouseEvent.PRESS) {
      start = lift(event.getX(), event.getY());
      // A copy of the rotation at the press, so each drag step is applied to it, not added onto
      // the last step.
      before = rotation.get();
    } else if (event.getAction() == MouseEvent.DRAG && start != null) {
      PVector to = lift(event.getX(), event.getY()), axis = start.cross(to);
      // The same point twice gives a zero axis; the rotation is then left as it was.
      if (axis.mag() > 0) {
        rotation = new PMatrix3D();
        rotation.rotate(PVector.angleBetween(start, to), axis.x, axis.y, axis.z);
        rotation.apply(before);
      }
    }
  }

  // the point of the sphere around the middle of the window seen at window point (x, y)
  PVector lift(float x, float y) {
    // In an 800x600 window the radius is 300, so window point (700, 300) lifts to (1, 0, 0) on the
    // rim.
    float radius = Math.min(parent.width, parent.height) / 2f;
    PVector p = new PVector((x - parent.width / 2f) / radius, (y - parent.height / 2f) / radius);
    // Points outside the disk go to its rim, with z = 0.
    if (p.magSq() > 1)
      p.normalize();
    else
      p.z = (float) Math.sqrt(1 - p.magSq());
    return p;
  }
}
