/*
 * Holds device properties in final fields copied from a Builder, which callers fill through
 * chained setters and then build. A builder can start empty, where the CNC value defaults to
 * CncValue.EMPTY and the other fields stay null, zero or false. It can also start as a copy of any
 * existing DeviceProperties, so that one field can be changed before building a new object. Field
 * values are copied as references, so the built object shares the same CncValue and AnrInformation
 * instances as its builder.
 */
package com.tellalin.wearable.impl.bmap;

import com.tellalin.wearable.services.bmap.AnrInformation;
import com.tellalin.wearable.services.bmap.CncValue;
import com.tellalin.wearable.wearabledevice.DeviceProperties;

public class BmapDeviceProperties implements DeviceProperties {

    private final String mProtocolVersion;
    private final String mGuid;
    private final String mProductName;
    private final CncValue mCnc;
    private final AnrInformation mAnr;
    private final int mBatteryLevel;
    private final boolean mAuthSupported;

    /**
     * Reads the builder's fields at construction, so later setter calls on the builder do not
     * change this object.
     */
    BmapDeviceProperties(Builder builder) {
        mProtocolVersion = builder.mProtocolVersion;
        mGuid = builder.mGuid;
        mProductName = builder.mProductName;
        mCnc = builder.mCnc;
        mAnr = builder.mAnrInfo;
        mBatteryLevel = builder.mBatteryLevel;
        mAuthSupported = builder.mAuthSupported;
    }

    @Override
    public String protocolVersion() {
        return mProtocolVersion;
    }

    @Override
    public String guid() {
        return mGuid;
    }

    @Override
    public String productName() {
        return mProductName;
    }

    @Override
    public CncValue cnc() {
        return mCnc;
    }

    @Override
    public AnrInformation anr() {
        return mAnr;
    }

    @Override
    public int batteryLevel() {
        return mBatteryLevel;
    }

    @Override
    public boolean authenticationSupported() {
        return mAuthSupported;
    }

    public static class Builder {

        private String mProtocolVersion;
        private String mGuid;
        private String mProductName;
        private CncValue mCnc;
        private AnrInformation mAnrInfo;
        private int mBatteryLevel;
        private boolean mAuthSupported;

        public Builder() {
            this.mCnc = CncValue.EMPTY;
        }

        /**
         * Copies every value from the source, including its CNC value, so the EMPTY default set by
         * the other constructor does not apply here.
         */
        public Builder(DeviceProperties deviceProperties) {
            mProtocolVersion = deviceProperties.protocolVersion();
            mGuid = deviceProperties.guid();
            mProductName = deviceProperties.productName();
            mCnc = deviceProperties.cnc();
            mAnrInfo = deviceProperties.anr();
            mBatteryLevel = deviceProperties.batteryLevel();
            mAuthSupported = deviceProperties.authenticationSupported();
        }

        /**
         * Each call creates a new object, so one builder can produce several separate results.
         */
        public DeviceProperties build() {
            return new BmapDeviceProperties(this);
        }

        public Builder protocolVersion(String protocolVersion) {
            mProtocolVersion = protocolVersion;
            return this;
        }

        public Builder guid(String guid) {
            mGuid = guid;
            return this;
        }

        public Builder productName(String productName) {
            mProductName = productName;
            return this;
        }

        /**
         * Unlike the other builder members, this is a getter, so callers can read the current CNC
         * value before replacing it.
         */
        public CncValue cnc() {
            return mCnc;
        }

        public Builder cnc(CncValue cnc) {
            mCnc = cnc;
            return this;
        }

        public Builder anr(AnrInformation anrInfo) {
            mAnrInfo = anrInfo;
            return this;
        }

        public Builder batteryLevel(int batteryLevel) {
            mBatteryLevel = batteryLevel;
            return this;
        }

        public Builder authenticationSupported(boolean authenticationSupported) {
            mAuthSupported = authenticationSupported;
            return this;
        }
    }
}
