package com.evtetec.dtss.unid;

/**
 * Receives the outcome of a Session's call to the UNID web service.
 */
public interface Listener {
    void webServiceCallFailed(String error);
    void webServiceCallSucceeded(UnauthenticatedId unauthenticatedId);
}
