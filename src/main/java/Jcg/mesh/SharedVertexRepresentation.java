/*
 * Reads an OFF text file into plain arrays, one line at a time. Blank lines and lines beginning
 * with # are dropped first, and each remaining line is split into whitespace-separated tokens. It
 * reads the optional OFF keyword line, the counts, one point per line, then one face per line.
 */
package Jcg.mesh;

import Jcg.geometry.Point_3;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;

/** A mesh as read from an OFF file: its points, and each face as the indices of its points. */
public class SharedVertexRepresentation {
  public Point_3[] points;
  public int[][] faces;
  public int[] faceDegrees;

  public SharedVertexRepresentation(String filename) {
    try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
      // Only trimmed lines are tested, so comment lines may be indented.
      Iterator<String[]> lines = reader.lines().map(String::trim)
          .filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> l.split("\\s+")).iterator();
      String[] t = lines.next();
      // Without the keyword, the first line read is taken as the counts line.
      if (t[0].equals("OFF"))
        t = lines.next();
      // Only the first two counts are read; an edge count after them is ignored.
      points = new Point_3[Integer.parseInt(t[0])];
      faces = new int[Integer.parseInt(t[1])][];
      faceDegrees = new int[faces.length];
      for (int i = 0; i < points.length; i++) {
        t = lines.next();
        points[i] = new Point_3(Double.parseDouble(t[0]), Double.parseDouble(t[1]), Double.parseDouble(t[2]));
      }
      for (int i = 0; i < faces.length; i++) {
        t = lines.next();
        // The first token of a face line is its degree. Tokens after the listed indices are
        // ignored. A line that is too short throws ArrayIndexOutOfBoundsException, and a file that
        // is too short throws NoSuchElementException.
        faceDegrees[i] = Integer.parseInt(t[0]);
        faces[i] = new int[faceDegrees[i]];
        for (int j = 0; j < faceDegrees[i]; j++)
          faces[i][j] = Integer.parseInt(t[j + 1]);
      }
    } catch (IOException e) {
      // Read errors surface as unchecked exceptions, so callers need no throws clause.
      throw new UncheckedIOException(e);
    }
  }
}
