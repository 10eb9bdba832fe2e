/*
 * Four operating-system constants, each with a fixed number from getNumber, 0 to 3 in declaration
 * order.
 */
package unnamed;

public enum OperatingSystem implements i11 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    OperatingSystem(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
