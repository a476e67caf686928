/*
 * Maps LogLevel ordinals 0, 1 and 2 to the values 1, 2 and 3. Any further constants keep 0.
 */
package app.core;

public final class SeveritySwitchMap {
    public static final int[] $SwitchMap$app$core$LogLevel;

    static {
        int[] iArr = new int[LogLevel.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        $SwitchMap$app$core$LogLevel = iArr;
    }
}
