/*
 * Names of intent actions for a data change and for a received message.
 */
package temple.wear.common.data.constants;

public class Actions
{
	public static final String DATA_CHANGE = "dataChange";
	public static final String MESSAGE_RECEIVED = "messageReceived";
}
