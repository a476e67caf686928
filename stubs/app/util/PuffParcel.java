// Stand-in for Play Core's parcel helper, whose static field callers read before writing a bundle.
package app.util;

public final class PuffParcel {
  public static int MARKER = 0;

  private PuffParcel() {
  }
}
