package com.evtetec.data.analytics.Common;

/**
 * Specifies the action that brought this guest info payload.
 *
 */
public enum GuestInfoAction {
  /**
   * The user registered.
   */
  register,

  /**
   * The user logged in.
   */
  login,

  /**
   * The user logged in silently.
   */
  silent_login,

  /**
   * The user logged out.
   */
  logout, 
}
