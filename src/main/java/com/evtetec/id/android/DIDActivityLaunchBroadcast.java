/*
 * Relays local broadcasts carrying the request action to one registered listener. registerContext
 * stores the listener and, given a non-null context, registers the instance's receiver with
 * LocalBroadcastManager for that action. The static broadcast method sends an intent with the same
 * action and the request code as an extra, and the receiver then calls onActivityLaunched on the
 * stored listener. Both public methods route through an advice method that, before a fixed cutoff
 * time, may log the call through DIDInvocationCountTracker before running the method body. Pair
 * each registerContext with an unregisterContext on the same context so the receiver is released.
 */
package com.evtetec.id.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.evtetec.id.android.log.DIDInvocationCountAspect;
import com.evtetec.id.android.log.DIDInvocationCountTracker;
import com.evtetec.id.android.processor.DIDInternalElement;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@DIDInternalElement
public class DIDActivityLaunchBroadcast {

    @DIDInternalElement
    public interface DIDActivityLaunchListener 
    {
        void onActivityLaunched();
    }

    /**
     * Set by registration and cleared by unregistration with a non-null context; while it is null,
     * the receiver ignores broadcasts.
     */
    private DIDActivityLaunchListener mListener;

    /**
     * A single instance per object, so unregisterContext passes LocalBroadcastManager the same
     * receiver object that was registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the arrival of the broadcast matters here; the intent and its request-code
            // extra are not read.
            if (mListener != null) {
                mListener.onActivityLaunched();
            }
        }
    };
    
    
//Auto-generated AspectJ Code
	@DIDInternalElement
	public void registerContext(Context context, DIDActivityLaunchListener listener) {
		// The join point pairs the static part built in initJoinPoints with this call's arguments,
		// so the advice can read the method signature for logging.
		JoinPoint joinPoint = Factory.makeJP(registerContextJoinPoint, this, this, context, listener);
		registerContextAdvice(this, context, listener, joinPoint, DIDInvocationCountAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
    
    @DIDInternalElement
    public void unregisterContext(Context context) {
		JoinPoint joinPoint = Factory.makeJP(unregisterContextJoinPoint, this, this, context);
		unregisterContextAdvice(this, context, joinPoint, DIDInvocationCountAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

	private static final void registerContextBody(DIDActivityLaunchBroadcast thiz, Context context, DIDActivityLaunchListener listener, JoinPoint joinPoint){
    	thiz.mListener = listener;

        // This action must equal the one used in broadcast, or sent intents never reach this
        // receiver.
        IntentFilter filter = new IntentFilter("com.evtetec.id.android.REQUEST");

        // With a null context the listener is still stored, but nothing is registered, so it never
        // fires.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(thiz.receiver, filter);
        }
	}

	private static final Object registerContextAdvice(DIDActivityLaunchBroadcast thiz, Context context, DIDActivityLaunchListener listener, JoinPoint thisJoinPoint, DIDInvocationCountAspect aspect, ProceedingJoinPoint joinPoint) {
		
		// Invocations are only counted before this fixed point in time
		if (System.currentTimeMillis() > 1504720062166L)
		{
			registerContextBody(thiz, context, listener, joinPoint);
		}
		else
		{
			// stack[0] is this advice method and stack[1] is registerContext, so stack[2] is the
			// code that called registerContext.
			StackTraceElement[] stack = (new Throwable()).getStackTrace();
			
			if (stack != null && stack.length > 2)
			{
				StackTraceElement element = stack[2];
				if (element != null)
				{
					String className = element.getClassName();
					
					// The caller's class name decides whether this call is counted at all.
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspect, className))
					{
						String methodName = null;
						String signatureStr = joinPoint.getSignature().toString();
						String[] splitStr = signatureStr.split(" ");
						
						// Takes the second space-separated token of the signature text, which
						// skips a leading return type, for example "void a.b()" gives "a.b()";
						// with no space, the whole string is used.
						methodName = splitStr.length > 1 ? splitStr[1] : splitStr[0];
						
						DIDInvocationCountTracker.logInvocation(methodName);
					}
				}
			}
		
			// The body runs after the logging check whether or not the call was counted, so the
			// cutoff changes only logging, never behaviour.
			registerContextBody(thiz, context, listener, joinPoint);
		}
		
		return null;
	}
    
	private static final Object unregisterContextAdvice(DIDActivityLaunchBroadcast thiz, Context context, JoinPoint thisJoinPoint, DIDInvocationCountAspect aspect, ProceedingJoinPoint joinPoint) {
		
		// Invocations are only counted before this fixed point in time
		if (System.currentTimeMillis() > 1504720062166L)
		{
			unregisterContextBody(thiz, context, joinPoint);
		}
		else
		{
			// Same caller lookup and logging as for registerContext, applied to unregisterContext.
			StackTraceElement[] stack = (new Throwable()).getStackTrace();
			
			if (stack != null && stack.length > 2)
			{
				StackTraceElement element = stack[2];
				if (element != null)
				{
					String className = element.getClassName();
					
					if (DIDInvocationCountAspect.ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(aspect, className))
					{
						String methodName = null;
						String signatureStr = joinPoint.getSignature().toString();
						String[] splitStr = signatureStr.split(" ");
						
						methodName = splitStr.length > 1 ? splitStr[1] : splitStr[0];
						
						DIDInvocationCountTracker.logInvocation(methodName);
					}
				}
			}
		
			unregisterContextBody(thiz, context, joinPoint);
		}
		
		return null;
	}
    
	private static final void unregisterContextBody(DIDActivityLaunchBroadcast thiz, Context context, JoinPoint joinPoint){
        if (context != null) {
        	// The listener is cleared only when a context is supplied, so a null context leaves
        	// both the listener and the registration in place.
        	thiz.mListener = null;
            LocalBroadcastManager.getInstance(context).unregisterReceiver(thiz.receiver);
        }
    }
//End Auto-generated AspectJ Code

	static
	{
	   // The static parts must exist before any registerContext or unregisterContext call, because
	   // makeJP reads them.
	   initJoinPoints();
	}
   	private static JoinPoint.StaticPart registerContextJoinPoint;
	private static JoinPoint.StaticPart unregisterContextJoinPoint;
	
	private static void initJoinPoints() 
	{
      	Factory factory = new Factory("DIDActivityLaunchBroadcast.java", DIDActivityLaunchBroadcast.class);
		registerContextJoinPoint = factory.makeSJP( "method-execution", factory.makeMethodSig( "1", "registerContext", "com.evtetec.id.android.DIDActivityLaunchBroadcast", "android.content.Context:com.evtetec.id.android.DIDActivityLaunchBroadcast$DIDActivityLaunchListener", "context:listener", "", "void"), 36);
		unregisterContextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unregisterContext", "com.evtetec.id.android.DIDActivityLaunchBroadcast", "android.content.Context", "context", "", "void"), 49);
	}
	
    public static void broadcast(Context context, DIDRequest request) {

        // A null context or request sends nothing.
        if(context != null  && request != null) {
            Intent intent = new Intent("com.evtetec.id.android.REQUEST");
            intent.putExtra("com.evtetec.id.android.REQUEST", request.getRequestCode());
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
    
}
