// Stand-in for the MoPub SDK's Reflection (com.mopub:mopub-sdk): calls a method by name with
// typed parameters, on an instance or, after setStatic, on a class.
package com.mopub.common.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class Reflection {
    public static class MethodBuilder {
        private final Object mInstance;
        private final String mMethodName;
        private Class<?> mClass;
        private final List<Class<?>> mParameterClasses = new ArrayList<>();
        private final List<Object> mParameters = new ArrayList<>();

        public MethodBuilder(Object instance, String methodName) {
            mInstance = instance;
            mMethodName = methodName;
            mClass = instance != null ? instance.getClass() : null;
        }

        public MethodBuilder setStatic(Class<?> clazz) {
            mClass = clazz;
            return this;
        }

        public <T> MethodBuilder addParam(Class<T> clazz, T parameter) {
            mParameterClasses.add(clazz);
            mParameters.add(parameter);
            return this;
        }

        public Object execute() throws Exception {
            // Looks only at methods declared on mClass itself, while MoPub's MethodBuilder also
            // searches the superclasses.
            Method method = mClass.getDeclaredMethod(mMethodName, mParameterClasses.toArray(new Class<?>[0]));
            method.setAccessible(true);
            return method.invoke(mInstance, mParameters.toArray());
        }
    }
}
