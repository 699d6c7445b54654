package tradeapp;

// the folder the application runs from; its inf and messages folders live below it
final class AppPaths {

    static String getAppDir() {
        return System.getProperty("user.dir");
    }
}
