/*
 * Names of intent extras for message data and data events.
 */
package temple.wear.common.data.constants;

public class IntentKeys
{
	public static final String MESSAGE_DATA = "messageData";
	public static final String DATA_EVENTS = "dataEvents";
}
