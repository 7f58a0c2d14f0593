/*
 * Holds three strings that are set once at construction and have no setters: a type, JSON data and
 * a message type. The one-argument constructor fills only the message type and leaves the other
 * two null.
 */
package temple.wear.common.data.vo;

@SuppressWarnings("unused")
public class MessagePayload {

    private String _type;
    private String _jsonData;
    private String _messageType;

    public MessagePayload(String messageType) {
        _messageType = messageType;
    }

    public MessagePayload(String type, String jsonData, String messageType) {
        _type = type;
        _jsonData = jsonData;
        _messageType = messageType;
    }

    public String getType() {
        return _type;
    }

    public String getJsonData() {
        return _jsonData;
    }

    public String getMessageType() {
        return _messageType;
    }
}
