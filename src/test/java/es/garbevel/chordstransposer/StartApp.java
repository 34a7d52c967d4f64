package es.garbevel.chordstransposer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does and prints what the screen shows. Run it with
 * mvn -q test -Dtest=StartApp; the default test run passes it over.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Semitones: " + ((TextView) activity.findViewById(R.id.semitonos)).getText());
        int[] texts = {R.id.valor1, R.id.valor2, R.id.valor3, R.id.valor4};
        int[] images = {R.id.img1, R.id.img2, R.id.img3, R.id.img4};
        for (int i = 0; i < 4; i++) {
            Drawable diagram = ((ImageView) activity.findViewById(images[i])).getDrawable();
            System.out.println("Row " + (i + 1) + ": "
                    + ((TextView) activity.findViewById(texts[i])).getText() + " " + (diagram == null
                    ? "(no diagram)"
                    : activity.getResources().getResourceEntryName(shadowOf(diagram).getCreatedFromResId())));
        }
    }
}
