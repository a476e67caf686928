package app.text;

/**
 * String helpers: join writes the given parts one after another (AppSignatureHelper builds the text
 * it hashes with it).
 */
public final class StringUtils {
  private StringUtils() {
  }

  public static String join(Object... parts) {
    StringBuilder builder = new StringBuilder();
    for (Object part : parts) {
      builder.append(part);
    }
    return builder.toString();
  }
}
