package Jcg.io;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

/** Sends println lines to standard output, or to the file opened by writeNewTextFile. */
public class IO {
  /**
   * Shared by all callers, so only one file can be written at a time.
   */
  static PrintStream out = System.out;

  public static void writeNewTextFile(String filename) {
    try {
      // The stream is buffered, so lines reach the file for sure only after writeStandardOutput
      // closes it.
      out = new PrintStream(new BufferedOutputStream(new FileOutputStream(filename)));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void println(String line) {
    out.println(line);
  }

  /** Closes the file that was written, if any, and sends println back to standard output. */
  public static void writeStandardOutput() {
    // Standard output itself is never closed.
    if (out != System.out)
      out.close();
    out = System.out;
  }
}
