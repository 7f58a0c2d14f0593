package temple.wear.common.data;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;

import temple.wear.common.data.vo.Message;
import temple.wear.common.data.vo.MessagePayload;
import temple.wear.common.data.vo.MessageVO;

/**
 * Convenience class to create messages of the type {@link Message }containing a {@link MessagePayload} payload with data encoded as json.
 */
public class MessageCreator
{
	private static final String TAG = MessageCreator.class.getSimpleName();
	/**
	 * One Gson instance is shared by every static call.
	 */
	private static Gson _gsonParser = new Gson();

	/**
	 * Create a message without a payload.
	 *
	 * @param messageType The type of the message.
	 *
	 * @return a {@link Message} instance.
	 */
	public static Message createMessage(@NonNull String messageType)
	{
		// Only the message type is serialised, with no class name or data.
		final MessagePayload messagePayload = new MessagePayload(messageType);
		final Message msg = new MessageVO(_gsonParser.toJson(messagePayload));
		return msg;
	}

	/**
	 * Create a {@link Message} with payload.
	 *
	 * @param messageType the type of the message.
	 * @param payload the actual data of the payload.
	 *
	 * @return a {@link Message} instance.
	 */
	public static Message createMessage(@NonNull String messageType, @NonNull Object payload)
	{
		// The payload's class name travels with its JSON so getObjectFromPayload can rebuild the
		// same type. That class must exist on the receiving side.
		final MessagePayload messagePayload =
				new MessagePayload(payload.getClass().getCanonicalName(),
						_gsonParser.toJson(payload), messageType);
		// The payload ends up JSON-encoded twice: first on its own, then as a string inside the
		// wrapper.
		final Message msg = new MessageVO(_gsonParser.toJson(messagePayload));
		return msg;
	}

	/**
	 * 	Get the payload from a message as a {@link MessagePayload} instance.
	 * @param message {@link MessageVO} instance.
	 * @return a {@link MessagePayload} instance.
	 */
	public static MessagePayload getPayload(@NonNull MessageVO message)
	{
		Log.d(TAG, "getMessageData: " + message.getMessageData());
		return _gsonParser.fromJson(message.getMessageData(), MessagePayload.class);
	}

	/**
	 * Get the actual object.
	 * @param payload the {@link MessagePayload} to get the object from.
	 * @return the object.
	 */
	public static Object getObjectFromPayload(@NonNull MessagePayload payload)
	{
		// Returns null when the named class cannot be loaded on this side, and for a message made
		// without a payload, which names no class.
		Object data = null;

		try
		{
			if (payload.getType() != null)
			{
				data = _gsonParser.fromJson(payload.getJsonData(), Class.forName(payload.getType()));
			}
		} catch (ClassNotFoundException e)
		{
			Log.e(TAG, "Couldn't find class: " + payload.getType());
		}

		return data;
	}

	// No instantiation.
	private MessageCreator()
	{

	}
}
