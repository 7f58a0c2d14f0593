package com.evtetec.dtss.unid;

/**
 * Thrown by Session.init when the app's manifest lacks a permission the library needs.
 */
public class PermissionMissingException extends Exception {
    public PermissionMissingException(String message) {
        super(message);
    }
}
