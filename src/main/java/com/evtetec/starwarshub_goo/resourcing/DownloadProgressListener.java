/*
 * Declares a callback that receives a URI's download status, an identifier and its byte counts.
 */
package com.evtetec.starwarshub_goo.resourcing;

public interface DownloadProgressListener
{

    public int setStatusForUri(String uri, int status, String id, long bytesDownloaded,long totalLength);
}
