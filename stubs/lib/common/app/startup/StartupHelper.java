// Plain stand-in for the start-up library's StartupHelper: it keeps the value it is given.
package lib.common.app.startup;

public class StartupHelper {
    private static int value;

    public static void setup(int value) {
        StartupHelper.value = value;
    }
}
