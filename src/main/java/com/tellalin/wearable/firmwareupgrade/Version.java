/*
 * Three-part numeric firmware version, used to order the versions in metadata.json and to compare
 * them with the device's version. parse splits on dots, strips a pre-release or build suffix from
 * the last part and fills missing parts with zero; compareTo then orders by major, minor and micro
 * in turn, consistent with equals and hashCode.
 */
package com.tellalin.wearable.firmwareupgrade;

import java.util.Objects;

class Version implements Comparable<Version>
{

    private final int mMajor;
    private final int mMinor;
    private final int mMicro;

    Version(final int major, final int minor, final int micro)
    {
        mMajor = major;
        mMinor = minor;
        mMicro = micro;
    }

    public int major()
    {
        return mMajor;
    }

    public int minor()
    {
        return mMinor;
    }

    public int micro()
    {
        return mMicro;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Version other = (Version) o;

        return mMajor == other.mMajor
                && mMinor == other.mMinor
                && mMicro == other.mMicro;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(mMajor, mMinor, mMicro);
    }

    @Override
    public String toString()
    {
        // Prints the normalized form, so a parsed "2.1-rc" prints as 2.1.0.
        return mMajor + "." + mMinor + "." + mMicro;
    }

    @Override
    public int compareTo(final Version other)
    {
        // Compares part by part: 1.10.0 is above 1.9.5 because minor 10 > 9, whatever micro says.
        final int majorComparison = Integer.compare(mMajor, other.mMajor);
        if (majorComparison != 0) {
            return majorComparison;
        }

        final int minorComparison = Integer.compare(mMinor, other.mMinor);
        if (minorComparison != 0) {
            return minorComparison;
        }

        return Integer.compare(mMicro, other.mMicro);
    }

    public static Version parse(final String version)
    {
        // "1.2.3-beta+7" splits into 1, 2 and 3-beta+7; suffix removal then leaves 3, giving
        // 1.2.3.
        final String[] components = version.split("\\.");
        if (components.length == 0) {
            throw new IllegalArgumentException("Version should be named X.Y.Z");
        }

        // Remove suffix
        final int lastComponent = components.length - 1;
        // Only the last part is cleaned; a dash or plus in an earlier part reaches
        // Integer.parseInt, which throws NumberFormatException.
        components[lastComponent] = removeSuffix(components[lastComponent], '-');
        components[lastComponent] = removeSuffix(components[lastComponent], '+');

        final int major = Integer.parseInt(components[0]);
        // Missing parts default to zero, so "4" parses as 4.0.0 and equals it.
        final int minor = components.length >= 2
                ? Integer.parseInt(components[1])
                : 0;
        final int micro = components.length >= 3
                ? Integer.parseInt(components[2])
                : 0;

        return new Version(major, minor, micro);
    }

    private static String removeSuffix(final String value, final char separator)
    {
        // Cuts at the first separator, so "3+a-b" stripped at '+' keeps only "3".
        final int separatorIndex = value.indexOf(separator);
        return separatorIndex >= 0
                ? value.substring(0, separatorIndex)
                : value;
    }

}
