package unnamed;

public abstract class AppState {
    /** Set when the profile picture changes, so the screens showing it reload it. */
    public static boolean profileImageUpdated;
}
