package tradeapp;

// the operating systems that PlatformDetector can report
public enum Platform {
    /**
     * getPlatform returns null, not any of these, when os.name matches none.
     */
    WINDOWS,
    LINUX,
    MAC,
    SOLARIS
}
