package app.ui2;

/**
 * Helper class to provide constant values for menu IDs.
 */
public final class MenuIds {

    /**
     * Compile-time constant that javac inlines into callers, so recompile them after changing it.
     */
    public static final int menu_main= 2131623940;

    private MenuIds() {
    }
}
