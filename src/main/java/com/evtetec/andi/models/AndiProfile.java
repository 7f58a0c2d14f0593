/*
 * A profile record holding an id, a secret and a display name, all exposed for serialization, plus
 * the timestamp and dirty flag inherited from AbstractAndiData. Constructors fill whatever the
 * caller leaves out with generated values, and every constructor and setter marks the profile
 * dirty. Identity rests on the id alone: equals, hashCode and getStorageKey use it, while
 * compareTo orders by last-updated time and uses the id only to settle ties.
 */
package com.evtetec.andi.models;

import com.evtetec.andi.utils.AndiProfileIdGenerator;
import com.evtetec.andi.utils.AndiProfileSecGenerator;
import com.google.gson.annotations.Expose;

public class AndiProfile  extends AbstractAndiData implements Comparable {
    @Expose
    private String andiProfileId;
    @Expose
    private String andiProfileSec;
    @Expose
    private String displayName;

    /**
     * The display name starts equal to the generated id.
     */
    public AndiProfile() {
        this.andiProfileId = AndiProfileIdGenerator.generate();
        this.andiProfileSec = AndiProfileSecGenerator.generate();
        this.displayName = this.andiProfileId;

        setIsDirty(true);
    }

    // Constructs a copy of the original
    public AndiProfile(AndiProfile originalProfile) {
        this.andiProfileId = AndiProfileIdGenerator.generate();
        this.andiProfileSec = AndiProfileSecGenerator.generate();
        this.displayName = originalProfile.getDisplayName();

        // These assignments replace the generated id and secret, so the copy carries the
        // original's id and secret and equals the original.
        this.andiProfileId = originalProfile.getAndiProfileId();
        this.andiProfileSec = originalProfile.getAndiProfileSec();
        this.displayName = originalProfile.displayName;

        setIsDirty(true);
    }

    /**
     * Only the secret is generated; the id and the display name both come from the argument.
     */
    public AndiProfile(String andiProfileId)
    {
        this.andiProfileId = AndiProfileIdGenerator.generate();
        this.andiProfileSec = AndiProfileSecGenerator.generate();

        this.andiProfileId = andiProfileId;
        this.displayName = andiProfileId;

        setIsDirty(true);
    }

    /**
     * The secret is generated; the id and the display name come from the arguments.
     */
    public AndiProfile(String andiProfileId, String displayName)
    {
        this.andiProfileId = AndiProfileIdGenerator.generate();
        this.andiProfileSec = AndiProfileSecGenerator.generate();

        this.andiProfileId = andiProfileId;
        this.displayName = displayName;

        setIsDirty(true);
    }

    /**
     * All three fields end up from the arguments, replacing both generated values.
     */
    public AndiProfile(String andiProfileId, String displayName, String andiProfileSec) {
        this.andiProfileId = AndiProfileIdGenerator.generate();
        this.andiProfileSec = AndiProfileSecGenerator.generate();

        this.andiProfileId = andiProfileId;
        this.displayName = displayName;
        this.andiProfileSec = andiProfileSec;

        setIsDirty(true);
    }

    /**
     * Also resets the display name to the new id, overwriting any name set earlier.
     */
    public void setAndiProfileId(String andiProfileId) {
        this.andiProfileId = andiProfileId;
        this.displayName = andiProfileId;
        setIsDirty(true);
    }
    public void setAndiProfileSec(String andiProfileSec) {
        this.andiProfileSec = andiProfileSec;
        setIsDirty(true);
    }

    public String getAndiProfileId() { return this.andiProfileId; }
    public String getAndiProfileSec() { return this.andiProfileSec; }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
        setIsDirty(true);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getStorageKey() { return this.andiProfileId; }

    @Override
    public boolean equals(Object o) {
        // Compares ids only, with two null ids counting as equal.
        AndiProfile other = (AndiProfile) o;
        return this.getAndiProfileId() == null
                ? other.getAndiProfileId() == null
                : this.getAndiProfileId().equals(other.getAndiProfileId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals treating two null ids as equal.
        return this.getAndiProfileId() == null ? 0 : this.getAndiProfileId().hashCode();
    }


    /**
     * Order most recently used first
     */
    @Override
    public int compareTo(Object other) {
        AndiProfile otherProfile = (AndiProfile) other;
        long otherTimestamp = otherProfile.getLastUpdatedTimestamp();
        long thisTimestamp = this.getLastUpdatedTimestamp();

        // The same id returns 0 before timestamps are read, so the ordering agrees with equals.
        if (this.getAndiProfileId() == null
                ? otherProfile.getAndiProfileId() == null
                : this.getAndiProfileId().equals(otherProfile.getAndiProfileId())) {
            return 0;
        }

        if (thisTimestamp != otherTimestamp) {
            // A newer timestamp sorts first: this at 2000 against other at 1000 returns -1.
            return thisTimestamp > otherTimestamp ? -1 : 1;
        }
        // On a timestamp tie a null id sorts first, then ids compare as strings, so "a" precedes
        // "b".
        if (this.getAndiProfileId() == null || otherProfile.getAndiProfileId() == null) {
            return this.getAndiProfileId() == null ? -1 : 1;
        }
        return this.getAndiProfileId().compareTo(otherProfile.getAndiProfileId());
    }
}
