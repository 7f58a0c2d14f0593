/*
 * Intercepts every method and constructor marked with either of two annotations. While
 * instrumentation is enabled and the clock is before a fixed cutoff, it queues a task holding the
 * method signature and a stack trace captured on the calling thread, then runs the call itself.
 * Class initialisation creates the single shared instance, which aspectOf returns. A static
 * accessor exposes shouldCountInvocation, which filters class names by package prefix.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.BuildConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class DIDInvocationCountAspect
{
	/**
	 * Set by the static initialiser, and stays null only if creating the instance threw.
	 */
	public static DIDInvocationCountAspect ajc$perSingletonInstance = null;
    /**
     * One worker thread runs the queued tasks one at a time in the order they were submitted, so
     * the work never runs on, or blocks, the intercepted caller.
     */
    private Executor singleThreadSerialExecutor;

    public DIDInvocationCountAspect() {
        singleThreadSerialExecutor = Executors.newSingleThreadExecutor();
    }
	
    //*** Implementation starts here ***
    
    @Around("execution(@com.evtetec.id.android.processor.DIDInternalElement * *(..)) || execution(@com.evtetec.id.android.processor.DIDInternalElement *.new(..))|| execution(@com.evtetec.id.android.log.DIDInstrumented * *(..))|| execution(@com.evtetec.id.android.log.DIDInstrumented *.new(..))")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // instrumentation stops after a fixed point in time
        if ( !BuildConfig.INSTRUMENTATION_ENABLED || System.currentTimeMillis() > 1546796695132L ) {
            //return the execution directly to avoid overhead
            return joinPoint.proceed();
        }

        String methodSignature = joinPoint.getSignature().toString();
        // Created here rather than inside the task, so its stack trace records the intercepted
        // caller's frames and not the worker thread's.
        Throwable localThrowableForStackTrace = new Throwable();

        // execute the runnable on the instrumentation thread
        DIDInvocationCountRunnable task = new DIDInvocationCountRunnable(methodSignature,localThrowableForStackTrace);
        //execute in a thread so not to disturb the flow of execution
        singleThreadSerialExecutor.execute(task);

        return joinPoint.proceed(); // This is the actual execution here
    }

    /**
     * Counts only calls that come from outside the SDK.
     */
    boolean shouldCountInvocation(String qualifiedClassName) {
        // A null name, or any name starting with the SDK package such as
        // "com.evtetec.id.android.log.X", gives false; every other name gives true.
        return qualifiedClassName != null && !qualifiedClassName.startsWith("com.evtetec.id.android");
    }

    public static boolean ajc$inlineAccessMethod$com_evtetec_id_android_log_DIDInvocationCountAspect$com_evtetec_id_android_log_DIDInvocationCountAspect$shouldCountInvocation(DIDInvocationCountAspect aspect, String qualifiedClassName) {
        return aspect.shouldCountInvocation(qualifiedClassName);
    }

    public static DIDInvocationCountAspect aspectOf()
    {
        if(ajc$perSingletonInstance == null)
        {
            // Passes on the saved cause, so a failed class initialisation shows up here instead of
            // as a bare null.
            throw new NoAspectBoundException("com.evtetec.id.android.log.DIDInvocationCountAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect()
    {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable initFailureCause = null;
    /**
     * Field initialisers and this block run in source order, so both null assignments above happen
     * before postClinit sets the instance; if this block came earlier, the initialiser on the
     * instance field would reset it to null.
     */
    static
    {
        try
        {
            postClinit();
        }
        catch(Throwable t)
        {
            // The error is kept for aspectOf instead of being rethrown, so loading the class does
            // not fail at this point.
            initFailureCause = t;
        }
    }

    private static void postClinit()
    {
        ajc$perSingletonInstance = new DIDInvocationCountAspect();
    }
}
