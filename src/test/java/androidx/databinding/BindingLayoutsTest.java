/*
 * Checks under Robolectric that data binding covers the app's layouts. Each R.layout field whose
 * name the DataBinderMapperImpl maps, as "layout/<name>_0", back to that same id is inflated
 * through DataBindingUtil. The result must be a binding that is also the one found on its root
 * view. The number of layouts bound this way must come to exactly 106.
 */
package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.lanlalin.indiegame.blockFortnite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /** Every layout that a mapper knows inflates through DataBindingUtil into its binding, whose views match the casts. */
    @Test
    public void everyBindingLayoutYieldsItsBinding() throws Exception {
        // An AppCompatActivity supplies the inflater, so each layout inflates with that activity
        // as its context.
        android.app.Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        android.view.LayoutInflater inflater = activity.getLayoutInflater();
        DataBinderMapper mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // A layout the mapper doesn't know yields a different id, so it is skipped and doesn't
            // count towards the total.
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(field.getName(), binding);
            assertSame(field.getName(), binding, DataBindingUtil.getBinding(binding.getRoot()));
            bound++;
        }
        assertEquals(94 + 8 + 3 + 1, bound);
    }
}
