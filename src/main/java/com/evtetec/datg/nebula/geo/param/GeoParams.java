/*
 * Holds the parameters of a geo request (a type, a zip code and a latitude/longitude pair) on top
 * of the headers inherited from BaseParams. Instances come from either constructor or from the
 * Builder, and each path starts with type "gt". toJson turns the location fields into the request
 * body, while writeToParcel and CREATOR carry the whole object, headers included, across Android
 * components. equals and hashCode cover the same five values, so two instances with equal headers
 * and location compare equal.
 */
package com.evtetec.datg.nebula.geo.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtetec.datg.drax.ParcelUtils;
import com.evtetec.datg.groot.Groot;
import com.evtetec.datg.nebula.config.model.BaseParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoParams extends BaseParams implements Parcelable {

  private String type;
  private String zipCode;
  private double latitude;
  private double longitude;

  /**
   * Starting type at "gt" matches the Builder default, so a bare instance already passes
   * hasValidParams.
   */
  public GeoParams() {
    type = "gt";
  }

  /**
   * Calls this() first so type is "gt" before the location fields are assigned.
   */
  public GeoParams(String zipCode, double latitude, double longitude) {
    this();
    this.zipCode = zipCode;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * Does not call this(), so type is whatever the builder holds, which is null if type(null) was
   * called.
   */
  private GeoParams(Builder builder) {
    type = builder.type;
    zipCode = builder.zipCode;
    latitude = builder.latitude;
    longitude = builder.longitude;
  }

  /**
   * Must read in the exact order writeToParcel writes: headers map, type, zip code, latitude,
   * longitude. Changing one side without the other misreads every field after the change.
   */
  private GeoParams(Parcel source) {
    headers = ParcelUtils.readParcelMap(source, String.class);
    type = source.readString();
    zipCode = source.readString();
    latitude = source.readDouble();
    longitude = source.readDouble();
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  public double getLatitude() {
    return latitude;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  @Override
  public boolean hasValidParams() {
    // Only type is checked, so a null zip code and the default 0.0 coordinates still count as
    // valid.
    return type != null;
  }

  @Override
  public JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    try {
      // A null type or zipCode leaves that key out, since JSONObject.put removes the mapping for a
      // null value. Note the key is lower-case "zipcode".
      jsonObject.put("type", type);
      jsonObject.put("zipcode", zipCode);
      jsonObject.put("latitude", latitude);
      jsonObject.put("longitude", longitude);
    } catch (JSONException e) {
      Groot.error("Error creating json from GeoParams: " + e.getMessage());
    }
    return jsonObject;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    ParcelUtils.writeParcelMap(dest, headers);
    dest.writeString(type);
    dest.writeString(zipCode);
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator CREATOR = new Creator<GeoParams>() {
    @Override
    public GeoParams createFromParcel(Parcel source) {
      return new GeoParams(source);
    }

    @Override
    public GeoParams[] newArray(int size) {
      return new GeoParams[size];
    }
  };

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GeoParams)) return false;

    GeoParams geoParams = (GeoParams) o;

    // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with the
    // doubleToLongBits hashing below.
    if (Double.compare(geoParams.latitude, latitude) != 0) return false;
    if (Double.compare(geoParams.longitude, longitude) != 0) return false;
    if (type != null ? !type.equals(geoParams.type) : geoParams.type != null) return false;
    if (headers != null ? !headers.equals(geoParams.headers) : geoParams.headers != null)
      return false;
    return zipCode != null ? zipCode.equals(geoParams.zipCode) : geoParams.zipCode == null;

  }

  @Override
  public int hashCode() {
    int result;
    long temp;
    result = type != null ? type.hashCode() : 0;
    result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
    temp = Double.doubleToLongBits(latitude);
    // Folds the 64-bit pattern into 32 bits by XORing its high half into its low half.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(longitude);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (headers != null ? headers.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GeoParams{" +
        "type='" + type + '\'' +
        ", zipCode='" + zipCode + '\'' +
        ", latitude=" + latitude +
        ", longitude=" + longitude +
        ", headers='" + headers + '\'' +
        '}';
  }

  public static class Builder {
    /**
     * Matches the no-arg constructor's default, so built and constructed instances agree unless
     * type is overridden.
     */
    private String type = "gt";
    private String zipCode;
    private double latitude;
    private double longitude;

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder zipCode(String zipCode) {
      this.zipCode = zipCode;
      return this;
    }

    public Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public GeoParams build() {
      return new GeoParams(this);
    }
  }
}
