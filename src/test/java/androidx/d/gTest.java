/*
 * Calls a twice on an anonymous subclass of g and expects the K held in g's field a to have
 * counted 2 calls.
 */
package androidx.d;

import static org.junit.Assert.assertEquals;

import androidx.compose.a.f.a.K;
import java.lang.reflect.Field;
import org.junit.Test;

public class gTest {
    @Test
    public void everyCallReachesTheOneK() throws Exception {
        g owner = new g() { };
        owner.a();
        owner.a();
        Field field = g.class.getDeclaredField("a");
        field.setAccessible(true);
        assertEquals(2, ((K) field.get(owner)).calls);
    }
}
