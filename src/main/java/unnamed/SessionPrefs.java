package unnamed;

/**
 * The same store as SessionStore, under the name some screens use.
 */
public class SessionPrefs extends SessionStore {
}
