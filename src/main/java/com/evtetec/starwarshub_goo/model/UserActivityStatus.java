/*
 * Status with an isActive flag and an errorMessage that is stored as a boolean.
 */
package com.evtetec.starwarshub_goo.model;

public class UserActivityStatus {

    public boolean isActive;
    public boolean errorMessage;
}
