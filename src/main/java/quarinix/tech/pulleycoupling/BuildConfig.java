package quarinix.tech.pulleycoupling;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
