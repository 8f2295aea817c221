import java.util.Arrays;

/** Summaries of the Schnyder drawing timings. */
public class TestSchnyderDrawing {
  /** Prints on one line the minimum, the quartiles and the maximum of the timings, in seconds. */
  public static void percentile(double[] timings) {
    // The copy keeps the caller's order unchanged.
    double[] t = timings.clone();
    Arrays.sort(t);
    int last = t.length - 1;
    // The index is round(last * q): with 9 timings, last = 8 gives indices 2, 4 and 6. An empty
    // array throws here.
    System.out.println("min " + t[0] + " s, 25% " + t[Math.round(last * 0.25f)] + " s, 50% " + t[Math.round(last * 0.5f)]
        + " s, 75% " + t[Math.round(last * 0.75f)] + " s, max " + t[last] + " s");
  }
}
