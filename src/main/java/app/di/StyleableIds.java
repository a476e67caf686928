/*
 * Two fixed arrays of attribute resource ids; an attribute's position in its array is its lookup
 * index.
 */
package app.di;

public final class StyleableIds {
	
	// custom attributes
    public static final int[] themeAttrs = {
        0x7f040149, 0x7f04014a, 0x7f04014b, 0x7f040260, 0x7f0402fb, 0x7f0402fc,
        0x7f0403f2};
    public static final int[] layoutAttrs = {
        0x7f040062, 0x7f040064, 0x7f0403cb, 0x7f0403cc};
}
