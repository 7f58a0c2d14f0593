package contentserver;

import org.junit.rules.ExternalResource;

/** Runs the content server stand-in on its port for a test class: {@code @ClassRule}. */
public class ContentServerRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        ContentServer.start(ContentServer.PORT);
    }

    @Override
    protected void after() {
        ContentServer.stop();
    }
}
