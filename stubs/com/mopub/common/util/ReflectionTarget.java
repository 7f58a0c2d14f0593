// Stand-in for the MoPub SDK's ReflectionTarget (com.mopub:mopub-sdk): marks methods reached by
// reflection.
package com.mopub.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface ReflectionTarget {
}
