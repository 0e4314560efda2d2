package gartalor.spaceforces;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
