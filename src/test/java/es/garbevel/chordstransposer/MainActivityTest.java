package es.garbevel.chordstransposer;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String rows() {
        return text(R.id.valor1) + " " + text(R.id.valor2) + " " + text(R.id.valor3) + " " + text(R.id.valor4);
    }

    private String drawable(int id) {
        int resId = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(resId);
    }

    private void click(String label, int times) {
        ArrayList<View> found = new ArrayList<View>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (int i = 0; i < times; i++) {
            found.get(0).performClick();
            idle();
        }
    }

    private void choose(int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsFourRowsAtZeroAndReports() {
        assertEquals("0", text(R.id.semitonos));
        assertEquals("A A A A", rows());
        assertEquals("guitarb", drawable(R.id.btnGuitar));
        assertEquals("ukelele", drawable(R.id.btnUke));
        assertTrue(logs("Analytics").toString(), logs("Analytics").get(0).contains("Principal"));
        assertTrue(logs("AdView").contains("load"));
    }

    @Test
    public void stepButtonsMoveTheCountAndWrapAllRows() {
        choose(R.id.nota1, 11);
        assertEquals("G# A A A", rows());

        click("+", 1);
        assertEquals("1", text(R.id.semitonos));
        assertEquals("A A# A# A#", rows());

        click("-", 2);
        assertEquals("-1", text(R.id.semitonos));
        assertEquals("G G# G# G#", rows());
    }

    @Test
    public void stepButtonsStopAtTwentyTwoEachWay() {
        choose(R.id.nota1, 11);

        click("+", 23);
        assertEquals("22", text(R.id.semitonos));
        assertEquals("F# G G G", rows());

        click("-", 45);
        assertEquals("-22", text(R.id.semitonos));
        assertEquals("A# B B B", rows());
    }

    @Test
    public void rotationKeepsCountAndInstrument() {
        click("+", 3);
        activity.findViewById(R.id.btnUke).performClick();

        activity = controller.recreate().get();
        idle();

        assertEquals("3", text(R.id.semitonos));
        assertEquals("C C C C", rows());
        assertEquals("ukeleleb", drawable(R.id.btnUke));
        assertEquals("guitar", drawable(R.id.btnGuitar));
    }

    @Test
    public void adFollowsTheActivityLifecycle() {
        controller.pause();
        controller.resume();
        controller.pause().stop().destroy();
        assertEquals(List.of("load", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
    }
}
