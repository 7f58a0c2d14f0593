/*
 * Message backed by a single string. getBytes encodes it with the platform default charset, so a
 * null string causes a NullPointerException.
 */
package temple.wear.common.data.vo;

import java.io.IOException;

@SuppressWarnings("unused")
public class MessageVO implements Message {

    private String _messageData;

    public MessageVO(String messageData) {
        _messageData = messageData;
    }

    public String getMessageData() {
        return _messageData;
    }

    @Override
    public byte[] getBytes() throws IOException {
        return _messageData.getBytes();
    }
}
