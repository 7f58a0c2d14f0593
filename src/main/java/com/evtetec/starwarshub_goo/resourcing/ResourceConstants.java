/*
 * String constants shared by resource request and response messages: a broadcast action, message
 * names for requests and responses, JSON keys for message fields, and type values. Many key names
 * match field names on ResourceContent and ResourceContentItem, such as bytesLoaded, bytesTotal,
 * aggregateProgress and allowCache.
 */
package com.evtetec.starwarshub_goo.resourcing;

public class ResourceConstants
{
    /**
     * The action uses the prefix starwarshub, not this package's starwarshub_goo, so it cannot be
     * built from the package name.
     */
    public static final String ACTION_RESOURCE_BROADCAST = "com.evtetec.starwarshub.RESOURCE_BROADCAST";

    public static final String JsonNameResourceRequestGet           = "RESOURCE_REQUEST";
    public static final String JsonNameResourceRequestList          = "RESOURCE_LIST";
    public static final String JsonNameResourceRequestRemove        = "RESOURCE_REMOVE";
    public static final String JsonNameResourceRequestCancel        = "RESOURCE_CANCEL";

    /**
     * The response names cover the intermediate progress report as well as each final outcome.
     */
    public static final String JsonNameResourceResponseAvailable    = "RESOURCE_AVAILABLE";
    public static final String JsonNameResourceResponseProgress     = "RESOURCE_PROGRESS";
    public static final String JsonNameResourceResponseErrored      = "RESOURCE_ERRORED";
    public static final String JsonNameResourceResponseCancelled    = "RESOURCE_CANCELLED";
    public static final String JsonNameResourceResponseRemoved      = "RESOURCE_REMOVED";

    /**
     * Renaming a matching field on ResourceContent or ResourceContentItem, e.g. bytesLoaded or
     * assetList, leaves these keys unchanged, so check both places.
     */
    public static final String JsonKeyID                            = "id";
    public static final String JsonKeyType                          = "type";
    public static final String JsonKeyBytesLoaded                   = "bytesLoaded";
    public static final String JsonKeyBytesTotal                    = "bytesTotal";
    public static final String JsonKeyAggregateProgress             = "aggregateProgress";
    public static final String JsonKeySuccess                       = "success";
    public static final String JsonKeyError                         = "error";
    public static final String JsonKeyCancelled                     = "cancelled";
    public static final String JsonKeyRemoved                       = "removed";
    public static final String JsonKeyAssetList                     = "assetList";
    public static final String JsonKeyFile                          = "file";
    public static final String JsonKeyNotifyProgress                = "notifyProgress";
    public static final String JsonKeyAllowCache                    = "allowCache";
    public static final String JsonKeyURL                           = "url";
    public static final String JsonKeyEventName                     = "eventName";
    public static final String JsonKeyDownloadTitle                 = "downloadTitle";
    public static final String JsonKeyContents                      = "contents";

    /**
     * Most type values are MIME types, but unity3d is a bare token. The two JPEG spellings are
     * separate constants, so a string match against one does not accept the other.
     */
    public static final String JsonValueTypeJson                    = "application/json";
    public static final String JsonValueTypeJavascript              = "application/javascript";
    public static final String JsonValueTypeUnity3D                 = "unity3d";
    public static final String JsonValueTypeImageJpg                = "image/jpg";
    public static final String JsonValueTypeImageJpeg               = "image/jpeg";
    public static final String JsonValueTypeImagePng                = "image/png";
}
