package contentserver;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * Runs the content server stand-in on its port, serving the shipped data, for a test class:
 * {@code @ClassRule}.
 */
public class ContentServerRule extends ExternalResource {
    @Override
    protected void before() throws Throwable {
        ContentServer.start(ContentServer.PORT);
        ContentServer.setRoot(new File("server"));
    }

    @Override
    protected void after() {
        ContentServer.stop();
    }
}
