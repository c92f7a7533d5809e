package tw.norvatia.mcms.activity;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application named by the manifest starts and makes itself known to the app. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void manifestApplicationStarts() {
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
    }
}
