package mobi.caldador.booster;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.cyvolor.AppContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GbApplicationTest {

    @Test
    public void applicationStartsAndSetsAppContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GbApplication);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.get());
    }
}
