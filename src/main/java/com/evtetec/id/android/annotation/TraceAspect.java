package com.evtetec.id.android.annotation;

import com.evtetec.id.android.DIDLogger;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Around advice on every method and constructor annotated with DIDTrace. It logs the call and how
 * long it took, then hands back whatever the call returned.
 */
@Aspect
public class TraceAspect
{
	private static final String TAG = TraceAspect.class.getSimpleName();

	/**
	 * Declared above the static block, so the instance the block creates is not overwritten.
	 */
	public static TraceAspect ajc$perSingletonInstance = null;

    @Around("execution(@com.evtetec.id.android.annotation.DIDTrace * *(..)) || execution(@com.evtetec.id.android.annotation.DIDTrace *.new(..))")
    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        String methodSignature = joinPoint.getSignature().toString();
        long start = System.nanoTime();
        DIDLogger.d(TAG, "--> " + methodSignature);
        try {
            return joinPoint.proceed();
        } finally {
            DIDLogger.d(TAG, "<-- " + methodSignature + " [" + (System.nanoTime() - start) / 1000000 + "ms]");
        }
    }

    public static TraceAspect aspectOf()
    {
        if(ajc$perSingletonInstance == null)
        {
            throw new NoAspectBoundException("com.evtetec.id.android.annotation.TraceAspect", initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect()
    {
        return ajc$perSingletonInstance != null;
    }

    private static Throwable initFailureCause = null;
    static
    {
        try
        {
            postClinit();
        }
        catch(Throwable t)
        {
            initFailureCause = t;
        }
    }

    private static void postClinit()
    {
        ajc$perSingletonInstance = new TraceAspect();
    }
}
