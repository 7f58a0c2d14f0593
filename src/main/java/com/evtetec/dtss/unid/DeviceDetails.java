/*
 * Snapshots the running device's build properties from android.os.Build once, at construction,
 * into plain fields. toString joins the non-null values into one string, and equals and hashCode
 * compare them without regard to letter case. Both equals and hashCode leave hardware out, keeping
 * the two consistent. The setters are package-private, so only code in this package can overwrite
 * the captured values after construction.
 */
package com.evtetec.dtss.unid;

import android.os.Build;

public final class DeviceDetails {
    private String release;
    private int sdkInt;
    private String codeName;
    private String bootLoader;
    private String display;
    private String hardware;
    private String host;
    private String id;
    private String manufacturer;
    private String model;
    private String product;
    private String serial;
    
    /**
     * Values are read once here and never refreshed, so each instance reflects the build it was
     * created on.
     */
    DeviceDetails() {
        release = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
        codeName = Build.VERSION.CODENAME;
        bootLoader = Build.BOOTLOADER;
        display = Build.DISPLAY;
        hardware = Build.HARDWARE;
        host = Build.HOST;
        id = Build.ID;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        product = Build.PRODUCT;
        // SERIAL is read only below API 26 (O). On newer devices serial stays null, and toString,
        // equals and hashCode all treat that null as absent.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            serial = Build.SERIAL;
    }

    /**
     * Values are appended with no separator, so the field boundaries cannot be recovered. For
     * example, release "8.1.0" followed by sdkInt 27 gives "8.1.027".
     */
    public String toString(){
        StringBuilder builder = new StringBuilder();
        if(null != release) {
            builder.append(release);
        }
        // An sdkInt of zero or less is left out rather than written as a number.
        if(sdkInt > 0) {
            builder.append(Integer.toString(sdkInt));
        }
        if(null != codeName) {
            builder.append(codeName);
        }
        if(null != bootLoader) {
            builder.append(bootLoader);
        }
        if(null != display) {
            builder.append(display);
        }
        if(null != hardware) {
            builder.append(hardware);
        }
        if(null != host) {
            builder.append(host);
        }
        if(null != id) {
            builder.append(id);
        }
        if(null != manufacturer) {
            builder.append(manufacturer);
        }
        if(null != model) {
            builder.append(model);
        }
        if(null != product){
            builder.append(product);
        }
        if(null != serial) {
            builder.append(serial);
        }
        return builder.toString();
    }
    
    @Override
    public boolean equals(Object object) {
        // A null argument fails instanceof and returns false before any field is read.
        if (!(object instanceof DeviceDetails)) {
            return false;
        }
        if(object == this) {
            return true;
        }
        DeviceDetails that = (DeviceDetails) object;
        // Each string is matched case-insensitively and hardware is not compared, so two devices
        // differing only in hardware are equal. serial matches when both are null.
        return this.release.equalsIgnoreCase(that.release) &&
                this.sdkInt == that.sdkInt &&
                this.codeName.equalsIgnoreCase(that.codeName) &&
                this.bootLoader.equalsIgnoreCase(that.bootLoader) &&
                this.display.equalsIgnoreCase(that.display) &&
                this.host.equalsIgnoreCase(that.host) &&
                this.id.equalsIgnoreCase(that.id) &&
                this.manufacturer.equalsIgnoreCase(that.manufacturer) &&
                this.model.equalsIgnoreCase(that.model) &&
                this.product.equalsIgnoreCase(that.product) &&
                ((null != serial) ? this.serial.equalsIgnoreCase(that.serial) : that.serial == null);
    }

    @Override
    public int hashCode() {
        // Sum of the field hashes (hardware excluded), offset by 217
        int result = (null != release) ? caseHash(release): 0;
        // sdkInt is added as is. Because the total is a plain sum, field order does not affect the
        // result, and overflow wraps around silently.
        result += sdkInt;
        result += (null != codeName) ? caseHash(codeName): 0;
        result += (null != bootLoader) ? caseHash(bootLoader): 0;
        result += (null != display) ? caseHash(display): 0;
        result += (null != host) ? caseHash(host): 0;
        result += (null != id) ? caseHash(id): 0;
        result += (null != manufacturer) ? caseHash(manufacturer): 0;
        result += (null != model) ? caseHash(model): 0;
        result += (null != product) ? caseHash(product): 0;
        result += (serial != null) ? caseHash(serial) : 0;
        return 217 + result;
    }

    /**
     * Maps each char through upper and then lower case so that strings differing only in case hash
     * alike. For example, "Ab" and "aB" both give 31*97+98 = 3105.
     */
    private static int caseHash(String s) {
        int h = 0;
        for (int i = 0; i < s.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return h;
    }
    
    public String getRelease() {
        return release;
    }

    /**
     * Package-private, so only this package can replace a value captured from Build.
     */
    void setRelease(String release) {
        this.release = release;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    void setSdkInt(int sdkInt) {
        this.sdkInt = sdkInt;
    }

    public String getCodeName() {
        return codeName;
    }

    void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getBootLoader() {
        return bootLoader;
    }

    void setBootLoader(String bootLoader) {
        this.bootLoader = bootLoader;
    }

    public String getDisplay() {
        return display;
    }

    void setDisplay(String display) {
        this.display = display;
    }

    public String getHardware() {
        return hardware;
    }

    void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getHost() {
        return host;
    }

    void setHost(String host) {
        this.host = host;
    }

    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    void setModel(String model) {
        this.model = model;
    }

    public String getProduct() {
        return product;
    }

    void setProduct(String product) {
        this.product = product;
    }

    public String getSerial() {
        return serial;
    }

    void setSerial(String serial) {
        this.serial = serial;
    }

}
