package jsn.videospeed;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
