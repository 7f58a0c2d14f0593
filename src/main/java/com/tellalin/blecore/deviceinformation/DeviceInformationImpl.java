/*
 * Holds one snapshot of device information values, gathered through a nested builder. Callers set
 * any subset of fields with chained Builder setters and then call build(), and the constructor
 * reads each value back through the builder's getters. Any field that was never set stays null.
 * Byte arrays are stored and returned by reference, so the builder's caller and any reader of the
 * result share the same array objects.
 */
package com.tellalin.blecore.deviceinformation;

/**
 * Every field is final and assigned only in the constructor, and there are no setters, so an
 * instance never changes which values it refers to.
 */
class DeviceInformationImpl implements DeviceInformation {

    private final byte[] mSystemId;
    private final String mModelNumber;
    private final String mSerialNumber;
    private final String mFirmwareRevision;
    private final String mHardwareRevision;
    private final String mSoftwareRevision;
    private final String mManufacturerName;
    private final byte[] mRegulatoryCertifications;
    private final byte[] mPnpId;

    /**
     * Pulls each value through the builder's getters. Later setter calls on the builder do not
     * reach this instance, but the arrays are still the same objects the builder holds.
     */
    DeviceInformationImpl(Builder builder) {
        mSystemId = builder.systemId();
        mModelNumber = builder.modelNumber();
        mSerialNumber = builder.serialNumber();
        mFirmwareRevision = builder.firmwareRevision();
        mHardwareRevision = builder.hardwareRevision();
        mSoftwareRevision = builder.softwareRevision();
        mManufacturerName = builder.manufacturerName();
        mRegulatoryCertifications = builder.regulatoryCertifications();
        mPnpId = builder.pnpId();
    }

    @Override
    public byte[] systemId() {
        // Returns the stored array itself rather than a copy, so a caller that changes its
        // contents changes what later calls return.
        return mSystemId;
    }

    @Override
    public String modelNumber() {
        return mModelNumber;
    }

    @Override
    public String serialNumber() {
        return mSerialNumber;
    }

    @Override
    public String firmwareRevision() {
        return mFirmwareRevision;
    }

    @Override
    public String hardwareRevision() {
        return mHardwareRevision;
    }

    @Override
    public String softwareRevision() {
        return mSoftwareRevision;
    }

    @Override
    public String manufacturerName() {
        return mManufacturerName;
    }

    @Override
    public byte[] regulatoryCertifications() {
        return mRegulatoryCertifications;
    }

    @Override
    public byte[] pnpId() {
        return mPnpId;
    }

    /**
     * Mutable collector with no synchronization. Each setter returns this so calls can be chained,
     * and one builder may build several instances that share its current values.
     */
    static class Builder {

        private byte[] mSystemId;
        private String mModelNumber;
        private String mSerialNumber;
        private String mFirmwareRevision;
        private String mHardwareRevision;
        private String mSoftwareRevision;
        private String mManufacturerName;
        private byte[] mRegulatoryCertifications;
        private byte[] mPnpId;

        /**
         * Passing null, or never calling a setter, leaves the matching field null in the built
         * object.
         */
        Builder systemId(byte[] systemId) {
            mSystemId = systemId;
            return this;
        }

        byte[] systemId() {
            return mSystemId;
        }

        Builder modelNumber(String modelNumber) {
            mModelNumber = modelNumber;
            return this;
        }

        String modelNumber() {
            return mModelNumber;
        }

        Builder serialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
            return this;
        }

        String serialNumber() {
            return mSerialNumber;
        }

        Builder firmwareRevision(String firmwareRevision) {
            mFirmwareRevision = firmwareRevision;
            return this;
        }

        String firmwareRevision() {
            return mFirmwareRevision;
        }

        Builder hardwareRevision(String hardwareRevision) {
            mHardwareRevision = hardwareRevision;
            return this;
        }

        String hardwareRevision() {
            return mHardwareRevision;
        }

        Builder softwareRevision(String softwareRevision) {
            mSoftwareRevision = softwareRevision;
            return this;
        }

        String softwareRevision() {
            return mSoftwareRevision;
        }

        Builder manufacturerName(String manufacturerName) {
            mManufacturerName = manufacturerName;
            return this;
        }

        String manufacturerName() {
            return mManufacturerName;
        }

        Builder regulatoryCertifications(byte[] regulatoryCertifications) {
            mRegulatoryCertifications = regulatoryCertifications;
            return this;
        }

        byte[] regulatoryCertifications() {
            return mRegulatoryCertifications;
        }

        Builder pnpId(byte[] pnpId) {
            mPnpId = pnpId;
            return this;
        }

        byte[] pnpId() {
            return mPnpId;
        }

        /**
         * Creates a new instance from the values set so far. Calling it again after more setter
         * calls gives a separate instance with the newer values.
         */
        DeviceInformation build() {
            return new DeviceInformationImpl(this);
        }
    }
}
