/*
 * Fixed JSON messages for trying the resource events by hand: one listing, two download requests,
 * two cancels and two removes. Each method takes no arguments, touches no state and returns a
 * literal built by string concatenation. Every message has the same shape that ResourceService
 * builds when it replays stored requests: an eventName and a contents object with an id. A caller
 * can pass the returned text as the request string that ResourceService hands to
 * handleFeatureMessage.
 */
package com.evtetec.starwarshub_goo.resourcing;

/**
 * Class contains sample JSON messages for exercising the resource management messages exchanged with Unity.
 */
public class ResourceTest {

    /**
     * {
     *   "eventName": "RESOURCE_LIST",
     *     "contents": {
     *        "id": "unity_0"
     *    }
     * }
     *
     * @return Json RESOURCE_LIST message.
     */
    public String getJsonResourceList() {
        // The contents object holds only an id and has no assetList. Line breaks appear only at
        // the start and end of the text. JSON ignores whitespace between tokens, so this parses
        // the same as the fully indented messages.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_LIST\", " +
                "    \"contents\": {" +
                "        \"id\": \"unity_0\"" +
                "    }\n" +
                "}";
    }

    /**
     * RESOURCE_REQUEST message with id "unity_get2" and two video assets.
     *
     * @return A second RESOURCE_REQUEST message with a different id.
     */
    public String getJsonResourceGet2() {

        // The request id unity_get2 is the one that getJsonResourceCancel2 names. Its two assets
        // have an id and a url but no mimetype. Asset ids unity_6 and unity_7 also appear in
        // getJsonResourceGet, where they point to different URLs.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_REQUEST\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_get2\",\n" +
                "        \"assetList\": [\n" +
                "            {\n" +
                "                \"id\": \"unity_6\",\n" +
                "                \"url\": \"http://download.wavetlan.com/SVV/Media/HTTP/H264/Other_Media/" +
                "H264_test5_voice_mp4_480x360.mp4\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_7\",\n" +
                "                \"url\": \"http://download.wavetlan.com/SVV/Media/HTTP/MP4/ConvertedFiles/" +
                "QuickTime/QuickTime_test8_5m19s_MPEG4SP_CBR_2056kbps_480x320_30fps_AAC-LCv4_CBR_16kbps_" +
                "Stereo_11025Hz.mp4\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * RESOURCE_REQUEST message with id "unity_get1" and seven assets, two of which point to assets that may not be
     * retrievable.
     *
     * @return A RESOURCE_REQUEST message to get resources.
     */
    public String getJsonResourceGet() {

        // The request id unity_get1 is the one that getJsonResourceCancel names. Of the seven
        // assets, only the first two give a mimetype, and the ids are not in order because unity_5
        // comes last. In the two escaped URLs, the Java text \\/ becomes \/ in the JSON, and a
        // JSON parser reads that as a plain slash. The query string after ? is part of each url
        // value.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_REQUEST\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_get1\",\n" +
                "        \"assetList\": [\n" +
                "            {\n" +
                "                \"id\": \"unity_1\",\n" +
                "                \"url\": \"http://www.cuteadorable.com/wp-content/uploads/2015/05/" +
                "cuteadorable-kitty.jpg\",\n" +
                "                \"mimetype\": \"image/jpg\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_2\",\n" +
                "                \"url\": \"http://www.mrwallpaper.com/wallpapers/cute-kitty-1680x1050.jpg\",\n" +
                "                \"mimetype\": \"image/jpg\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_3\",\n" +
                "                \"url\": \"https://lh4.ggpht.com/M1XTibfCgpi5pgjSDb7kXDh21N8fpn-8evzQVAX-qGFhSy" +
                "ArDmSuCAv1pjVp4jbAt_g=h900\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_4\",\n" +
                "                \"url\": \"http://seattletwist.com/wp-content/uploads/awesomely-cute-kitten-15" +
                "00.jpg\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_6\",\n" +
                "                \"url\": \"https:\\/\\/assets.example\\/amps\\/api\\/downloadasset\\/" +
                "StarWarsHubApp\\/rt0080_card_ui_81172abfe7e1978d649003d86?language=ge&screenSize=0320x0480&a" +
                "ssetQuality=hq&deviceModel=iPhone&assetVersion=1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_7\",\n" +
                "                \"url\": \"https:\\/\\/assets.example\\/amps\\/api\\/downloadasset\\/" +
                "StarWarsHubApp\\/idontreallyexistohno?language=ge&screenSize=0320x0480&" +
                "assetQuality=hq&deviceModel=iPhone&assetVersion=1\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": \"unity_5\",\n" +
                "                \"url\": \"http://cdn.buzznet.com/assets/users16/sampleuser/default/cute-kitty--" +
                "large-msg-134166083465.jpg\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * {
     * "eventName": "RESOURCE_CANCEL",
     * "contents": {
     *     "id": "unity_get1",
     *     "assetList": [
     *
     *     ]
     * }
     * }
     *
     * @return RESOURCE_CANCEL message.
     */
    public String getJsonResourceCancel() {

        // The id is the request id from getJsonResourceGet, not an asset id. The assetList key is
        // present but holds no elements.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_CANCEL\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_get1\",\n" +
                "        \"assetList\": [\n" +
                "            \n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * {
     * "eventName": "RESOURCE_CANCEL",
     * "contents": {
     *     "id": "unity_get2",
     *     "assetList": [
     *
     *     ]
     * }
     * }
     *
     * @return RESOURCE_CANCEL message with different id to cancel resources.
     */
    public String getJsonResourceCancel2() {

        // This is the same as getJsonResourceCancel except that the id is unity_get2, the request
        // from getJsonResourceGet2.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_CANCEL\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_get2\",\n" +
                "        \"assetList\": [\n" +
                "            \n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * {
     * "eventName": "RESOURCE_REMOVE",
     * "contents": {
     *     "id": "unity_6",
     *     "assetList": [
     *           {
     *               "url": "http://www.cuteadorable.com/wp-content/uploads/2015/05/cuteadorable-kitty.jpg"
     *           },
     *           {
     *               "url": "http://www.mrwallpaper.com/wallpapers/cute-kitty-1680x1050.jpg"
     *           },
     *           {
     *               "url": "https://lh4.ggpht.com/M1XTibfCgpi5pgjSDb7kXDh21N8fpn-8evzQVAX-qGFhSyArDmSuCAv1pjVp4jbAt_g=h900"
     *           }
     *     ]
     * }
     * }
     *
     * @return RESOURCE_REMOVE message to remove resources by their URL's.
     */
    public String getJsonResourceRemove() {

        // Assets here are given by url only, with no per-asset id. The three URLs are the first
        // three in getJsonResourceGet. The contents id unity_6 is an asset id used in both
        // requests, not a request id.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_REMOVE\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_6\",\n" +
                "        \"assetList\": [\n" +
                "            {\n" +
                "                \"url\": \"http://www.cuteadorable.com/wp-content/uploads/2015/05/" +
                "cuteadorable-kitty.jpg\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"url\": \"http://www.mrwallpaper.com/wallpapers/cute-kitty-1680x1050.jpg\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"url\": \"https://lh4.ggpht.com/M1XTibfCgpi5pgjSDb7kXDh21N8fpn-8evzQVAX-qGFhSy" +
                "ArDmSuCAv1pjVp4jbAt_g=h900\"\n" +
                "            }\n" +
                "        ]\n" +
                "    }\n" +
                "}";
    }

    /**
     * {
     * "eventName": "RESOURCE_REMOVE",
     * "contents": {
     *     "id": "unity_6",
     *     "assetList": [
     *     ]
     * }
     * }
     *
     * @return RESOURCE_REMOVE message with an empty asset list.
     */
    public String getJsonResourceRemoveDirectory() {

        // This differs from getJsonResourceRemove only in its assetList, which is an empty array
        // written inline.
        return "{\n" +
                "    \"eventName\": \"RESOURCE_REMOVE\",\n" +
                "    \"contents\": {\n" +
                "        \"id\": \"unity_6\",\n" +
                "        \"assetList\": []\n" +
                "    }\n" +
                "}";
    }
}
