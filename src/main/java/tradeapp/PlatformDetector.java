package tradeapp;

// will determine the operating system that the program is executing on
public final class PlatformDetector {

    private static Platform platform = null; // detected once and cached; stays null for unrecognised systems

    /**
     * The substring checks run in order, and the first match wins. For example, "Linux" lowers to
     * "linux", which matches "nux", and "SunOS" matches "sunos". A null result is not cached, so
     * unrecognised systems are checked again on every call.
     */
    public static Platform getPlatform() {
        // detect the platform from the os.name system property on first use
        if(platform == null) {
            String osbrand = System.getProperty("os.name").toLowerCase(); // lower case so the checks below are case-insensitive
            if(osbrand.contains("win")) {
                platform = Platform.WINDOWS;
            } else {
                if(osbrand.contains("nix") || osbrand.contains("nux") || osbrand.contains("aix")) {
                    platform = Platform.LINUX;
                } else {
                    if(osbrand.contains("mac")) {
                        platform = Platform.MAC;
                    } else {
                        if(osbrand.contains("sunos")) platform = Platform.SOLARIS;
                    }
                }
            }
        }
        return platform;
    }
}
