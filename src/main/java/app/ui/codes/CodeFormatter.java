/*
 * Rebuilds a longer digit code from a short one. The first character is copied, six middle
 * characters are spread around a run of zeros, and an optional eighth character is appended. The
 * input needs at least seven characters, or getChars throws.
 */
package app.ui.codes;

public final class CodeFormatter extends BaseFormatter {

    public static final int[][] CODE_TABLES = 
    {
        {56, 52, 50, 49, 44, 38, 35, 42, 41, 37},
        {7, 11, 13, 14, 19, 25, 28, 21, 22, 26},
    };

    // Expands the six middle digits of a short code; the last of them decides where the zeros go.
    public static String format(final String code) {
        final char[] mid = new char[6];
        code.getChars(1, 7, mid, 0);
        // Every branch writes eleven characters, and an eighth input character makes twelve. For
        // example, "0123452" gives "0"+"12"+"2"+"0000"+"345" = "01220000345".
        StringBuilder builder = new StringBuilder(12);
        builder.append(code.charAt(0));

        char t = mid[5];
        switch (t) {
            case '3':
                // append(char[], offset, length) takes a count, so (mid, 3, 2) copies mid[3] and
                // mid[4].
                builder.append(mid, 0, 3)
                        .append("00000")
                        .append(mid, 3, 2);
                break;
            case '4':
                builder.append(mid, 0, 4)
                        .append("00000")
                        .append(mid[4]);
                break;
            case '0':
            case '1':
            case '2':
                builder.append(mid, 0, 2)
                        .append(t)
                        .append("0000")
                        .append(mid, 2, 3);
                break;
            default:
                builder.append(mid, 0, 5)
                        .append("0000")
                        .append(t);
                break;
        }
        if (code.length() >= 8) {
            builder.append(code.charAt(7));
        }
        return builder.toString();
    }
}
