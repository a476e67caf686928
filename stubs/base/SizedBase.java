// Stand-in for the barcode library's sized base that app.ui.codes.BaseLimitedHolder extends: keeps the size it is built with and reports it as the maximum length.
package base;

public abstract class SizedBase {

    private final int size;

    public SizedBase(int size) {
        this.size = size;
    }

    public int getMaxLength() {
        return size;
    }
}
