// Stand-in for RoboGuice 3 (served, but its injector needs the annotation database that its
// annotation processor, roboblender, generates, and this build runs no annotation processor):
// getInjector gives one Guice injector per application, binding the application as Context (also
// as @AppContext, the app's qualifier) and making every other class just in time from its
// @Inject constructor (Dagger's @Reusable read as unscoped).
package roboguice;

import android.app.Application;
import android.content.Context;

import com.evtetec.starwarshub_goo.di.AppContext;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Scopes;

import dagger.Reusable;

import java.util.Map;
import java.util.WeakHashMap;

public final class RoboGuice {
    private static final Map<Application, Injector> INJECTORS = new WeakHashMap<>();

    private RoboGuice() {
    }

    public static synchronized Injector getInjector(Context context) {
        final Application application = (Application) context.getApplicationContext();
        Injector injector = INJECTORS.get(application);
        if (injector == null) {
            injector = Guice.createInjector(new AbstractModule() {
                @Override
                protected void configure() {
                    bind(Context.class).toInstance(application);
                    bind(Context.class).annotatedWith(AppContext.class).toInstance(application);
                    bindScope(Reusable.class, Scopes.NO_SCOPE);
                }
            });
            INJECTORS.put(application, injector);
        }
        return injector;
    }
}
