/*
 * Calls a twice on an anonymous subclass of j and expects the L held in j's field a to have
 * counted 2 calls.
 */
package androidx.d;

import static org.junit.Assert.assertEquals;

import androidx.compose.a.f.a.L;
import java.lang.reflect.Field;
import org.junit.Test;

public class jTest {
    @Test
    public void everyCallReachesTheOneL() throws Exception {
        j owner = new j() { };
        owner.a();
        owner.a();
        Field field = j.class.getDeclaredField("a");
        field.setAccessible(true);
        assertEquals(2, ((L) field.get(owner)).calls);
    }
}
