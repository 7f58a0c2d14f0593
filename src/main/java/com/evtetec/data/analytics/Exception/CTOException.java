/*
 * Checked exception that carries an optional description message and adds no state of its own.
 */
package com.evtetec.data.analytics.Exception;

public class CTOException extends Exception{
	
	private static final long serialVersionUID = -1668131277562577016L;

    public CTOException()
    {
    	super();
    }
	
    public CTOException(String exceptionDescription)
    {
    	super(exceptionDescription);
    }

}
