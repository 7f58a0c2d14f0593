/*
 * Callback contract for an embedded module's open, close and named events.
 */
package com.evtetec.starwars.unitywrapper;

public interface IntegrationListener {
    void onModuleOpened();
    void onModuleClosed();
    void onModuleEvent(String name, String value);
}
