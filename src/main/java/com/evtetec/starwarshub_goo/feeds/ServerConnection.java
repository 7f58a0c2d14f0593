/*
 * Holds a process-wide static server configuration with the keys protocol, domain and
 * authorizationHash, and uses it to decide which URLs receive an Authorization header. One of the
 * setup overloads must run first; until then every lookup returns null. The stored hash is a
 * comma-separated list of hex byte values that is parsed into bytes and XOR-decoded through
 * ServerUtilities.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;
import android.net.Uri;

import com.evtetec.starwarshub_goo.base.MetaDataUtils;

import java.util.HashMap;
import java.util.Map;

public class ServerConnection {
    /**
     * Single-element base Uri list, built on first use and then cached. setup does not clear it,
     * so a later setup leaves any already-built list unchanged.
     */
    private static Uri[] DIQServerConnectionServerConnectionURLList = null;

    private static Map<String, String> serverConnectionList = null;

    public static void setup(Map<String, String> serverList){
        serverConnectionList = serverList;
    }

    /**
     * Reads the three configuration values through MetaDataUtils rather than taking them from the
     * caller.
     */
    public static void setup(Context context) {

        MetaDataUtils metaDataUtils = new MetaDataUtils();

        Map<String, String> mapList = new HashMap<>();
        mapList.put("authorizationHash",metaDataUtils.getString("authorizationHash"));
        mapList.put("domain",metaDataUtils.getString("domain"));
        mapList.put("protocol",metaDataUtils.getString("protocol"));

        serverConnectionList = mapList;
    }

    public  static Uri[] serverConnectionURLList() {
        if (serverConnectionList == null)
            return null;
        if (DIQServerConnectionServerConnectionURLList == null) {
            // The scheme is the protocol, the scheme-specific part is the domain, and the fragment
            // is empty.
            DIQServerConnectionServerConnectionURLList = new Uri[] {Uri.fromParts(serverConnectionList.get("protocol"), serverConnectionList.get("domain"), "")};
        }
        return DIQServerConnectionServerConnectionURLList;
    }

    public static Map<String, String> serverConnectionHeadersForURL(Uri url) {

        if (serverConnectionList == null)
            return null;

        if (url == null)
            return null;

        String serverProtocol = serverConnectionList.get("protocol");
        String serverHost = serverConnectionList.get("domain");

        // Only the scheme and host are compared, both ignoring case, so any port or path on the
        // configured server matches.
        if (url.getScheme().equalsIgnoreCase(serverProtocol) && url.getHost().equalsIgnoreCase(serverHost)) {

            String authHeaderValue = serverConnectionList.get("authorizationHash");

            if (authHeaderValue != null) {
                authHeaderValue = authorizationHashFromArrayString(authHeaderValue);
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", authHeaderValue);
                return headers;
            }
        }
        return null;
    }

    public static String authorizationHashFromArrayString(String hash) {
        // Example: "0x1f,7" splits into "0x1f" and "7". Parts longer than two characters lose
        // their first two, giving "1f". The "7" stays as it is. A part that is not hex throws
        // NumberFormatException.
        String[] authorizeHeaderParts = hash.split(",");
        byte[] newBytesArray = new byte[authorizeHeaderParts.length];
        for(int i = 0; i < newBytesArray.length; i ++) {
            String hex = authorizeHeaderParts[i];
            if (hex.length() > 2)
                hex = hex.substring(2);
            int intVal = Integer.parseInt(hex, 16);
            // The cast keeps the low eight bits, so "0x1ff" parses to 511 and is stored as the
            // byte -1.
            newBytesArray[i] = (byte)intVal;
        }
        // The byte count sets both the length of the decoded string and the length of the key
        // digest.
        return ServerUtilities.valueFrom256XORString(newBytesArray, newBytesArray.length, "DSWServerUtilities");
    }
}
