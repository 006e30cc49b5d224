package mobi.rentanix.compactpagetoggles;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
