package com.evtetec.dtss.unid;

/**
 * The result of a UNID request.
 */
public class UnidResult {

	/** The Unid if successful. */
	public String unid;

	/** True if the operation was successful, false otherwise. */
	public boolean isSuccessful;

	/**
	 * Package-private, so results are created only inside this package.
	 */
	UnidResult(boolean successful, String unid){
		this.isSuccessful = successful;
		this.unid = unid;
	}
}
