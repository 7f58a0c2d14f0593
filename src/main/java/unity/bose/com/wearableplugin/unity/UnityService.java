/*
 * Maps the two service kinds to the integer codes 0 and 1, and back again. fromInteger returns
 * null for any other code, so callers must check its result.
 */
package unity.bose.com.wearableplugin.unity;

public enum UnityService
{
    Bluetooth(0),
    Location(1);

    private int value;

    UnityService(int value) { this.value = value; }

    public int getValue() { return value; }



    public static UnityService fromInteger(int x) {
        switch(x) {
            case 0:
                return Bluetooth;
            case 1:
                return Location;
            default:
                return null;
        }
    }
}
