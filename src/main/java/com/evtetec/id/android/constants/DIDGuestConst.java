package com.evtetec.id.android.constants;

/**
 * Constants of the guest object.
 */
public interface DIDGuestConst {
}
