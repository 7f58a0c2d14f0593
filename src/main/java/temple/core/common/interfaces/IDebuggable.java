/*
 * Lets an object have its debug flag read and set.
 */
package temple.core.common.interfaces;

public interface IDebuggable
{
	boolean getDebug();

	void setDebug(boolean debug);
}
