package landatro.device.manager;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import landatro.device.manager.pro.R;

/** Every layout inflates in the app's theme, and each data-binding layout gets its binding class. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.LightTheme_Default);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> broken = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // The libraries' own layouts are theirs to test.
            if (field.getName().matches("(abc|design|exo|material|mtrl|test)_.*")) continue;
            int id = field.getInt(null);
            try {
                View view;
                try {
                    view = inflater.inflate(id, new FrameLayout(activity), false);
                } catch (android.view.InflateException e) {
                    if (e.getMessage() == null || !e.getMessage().contains("<merge />")) throw e;
                    view = inflater.inflate(id, new FrameLayout(activity), true);
                }
                Object tag = view.getTag();
                if (tag instanceof String && ((String) tag).startsWith("layout/")) {
                    ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false);
                    if (binding == null) broken.add(field.getName() + ": no binding");
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // A navigation host starts its first screen, which only its own (Hilt) activity can hold.
                if (String.valueOf(cause.getMessage()).contains("must be attached to an @AndroidEntryPoint")) continue;
                broken.add(field.getName() + ": " + cause);
            }
        }
        assertTrue(broken.size() + " broken:\n" + String.join("\n", broken), broken.isEmpty());
    }
}
