package com.evtetec.starwarshub_goo.region;

import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.model.RegionConfig;
import com.evtetec.starwarshub_goo.model.RegionConfigModel;

/**
 * This class uses an Android ResultReceiver to get the result of an address lookup.
 * It also checks whether the country of the returned address is one of the
 * configured regions.
 */
public class AddressResultReceiver extends ResultReceiver {

  /**
   * Log tag for this class.
   */
  final static String ME = "AddressResultReceiver";

  /**
   * Region config.
   */
  RegionConfigModel regionalComplianceModel;

  /**
   * The UserManager holds user's settings.
   */
  UserManager userManager;


  /**
   * Constructs the receiver.
   *
   * @param handler Handler used for callbacks.
   */
  public AddressResultReceiver(Handler handler) {
    super(handler);
  }

  /**
   * @param userManager the userManager to set
   */
  public void setUserManager(UserManager userManager) {
    this.userManager = userManager;
  }

  /**
   * @param regionalComplianceModel the regionalComplianceModel to set
   */
  public void setRegionalComplianceModel(
          RegionConfigModel regionalComplianceModel) {
    this.regionalComplianceModel = regionalComplianceModel;
  }

  /**
   * Handles the result of the region query and
   * checks to see if the returned region is in our list
   * of known regions.
   */
  @Override
  protected void onReceiveResult(int resultCode, Bundle resultData) {

    // Read before the result code is checked, so resultData must not be null even for a failed
    // lookup.
    Address address = resultData.getParcelable("LocationDataParcelableKey");

    // 1 signals a successful lookup
    if (resultCode == 1) {
      // A null address throws here, before any user setting changes.
      String installRegion = extractRegionCode(address);
      // The setters must have been called before a result arrives; the constructor leaves both
      // fields unset.
      RegionConfig regionConfig = regionalComplianceModel.getRegionConfigForCode(installRegion);
      // An unknown country falls back to the DEFAULT entry. The install region and region config
      // are then left as they were, and only the age gate age and feed types change. If there is
      // no DEFAULT entry, the reads below throw.
      if (regionConfig == null) {
        regionConfig = regionalComplianceModel.getRegionConfigForCode("DEFAULT");
      } else {
        userManager.setInstallRegion(installRegion);
        userManager.setRegionConfig(regionConfig);
        Log.i(ME, "valid address result received, updating gate age to " + regionConfig.ageGateAge + " for region " + regionConfig.code);
      }
      userManager.setAgeGateAge(regionConfig.ageGateAge);
      userManager.setFeedTypesEnabled(regionConfig.feedTypesEnabled);
    } else {
      System.out.println("@todo complete");
    }
  }

  /**
   * Extracts the country code from address.
   *
   * @param address the address to be processed.
   * @return String representing the country code.
   */
  private String extractRegionCode(Address address) {
    return address.getCountryCode();
  }
}
