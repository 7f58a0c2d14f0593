/*
 * Contract for a message that can turn itself into raw bytes.
 */
package temple.wear.common.data.vo;

import java.io.IOException;

public interface Message {

    byte[] getBytes() throws IOException;
}
