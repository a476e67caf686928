// Stand-in for the Kotlin when-mapping over RegistrationCallback.RegistrationResult that DispatchTask switches on: branch 1 to 4 in the enum's order.
package app.core;

public final class RegistrationResultsKt {

    public static final class WhenMappings {
        public static final int[] SWITCH_MAP = {1, 2, 3, 4};
    }
}
