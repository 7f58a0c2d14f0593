/*
 * Wraps a firmware upgrade result to give an app icon index and a store link for the product.
 * GetAppIcon turns the 1-based product generation into a 0-based index, so generation 2 gives 1.
 * GetUpdateUrl returns one link for generation 1 and the other link for every other generation.
 */
package unity.bose.com.wearableplugin.unity;

import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;

public class UnityWearableFirmwareUpgradeInformation {
    public UnityWearableFirmwareUpgradeInformation(FirmwareUpgradeResult firmwareUpgradeResult) {
        this.firmwareUpgradeResult = firmwareUpgradeResult;
    }

    private FirmwareUpgradeResult firmwareUpgradeResult;

    public int GetAppIcon() {
        return firmwareUpgradeResult.productGeneration() - 1;
    };

    private static final int ECO_1 = 1;
    private static final int ECO_2 = 2;

    public String GetUpdateUrl() {
        if (firmwareUpgradeResult.productGeneration() != ECO_1) {
            return "https://play.google.com/store/apps/details?id=com.tellalin.bosemusic";
        } else {
            return "https://play.google.com/store/apps/details?id=com.tellalin.monet";
        }
    };
}
