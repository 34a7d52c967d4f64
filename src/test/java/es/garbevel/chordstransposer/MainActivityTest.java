package es.garbevel.chordstransposer;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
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
        // setup() takes the activity through create, start and resume, so the ad's "load" line and
        // the first analytics hit are already logged before any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper; without it, updates the activity posts may
        // not be visible yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String diagrams() {
        return drawable(R.id.img1) + " " + drawable(R.id.img2) + " " + drawable(R.id.img3) + " " + drawable(R.id.img4);
    }

    /**
     * Clicks a diagram and returns the resource name of the image shown in the newest dialog,
     * taken as the first child of its content frame.
     */
    private String enlarged(int id) {
        activity.findViewById(id).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return drawable((ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
    }

    private String rows() {
        return text(R.id.valor1) + " " + text(R.id.valor2) + " " + text(R.id.valor3) + " " + text(R.id.valor4);
    }

    private String drawable(int id) {
        return drawable((ImageView) activity.findViewById(id));
    }

    private String drawable(ImageView view) {
        // Resource names such as "a3m7" are read from the id each drawable was loaded from, so
        // tests compare names rather than resource numbers.
        int resId = shadowOf(view.getDrawable()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(resId);
    }

    /**
     * Clicks only the first view whose text matches the label, running the looper after each
     * click; if no view matches, get(0) throws.
     */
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
        assertEquals("a0 a0 a0 a0", diagrams());
        assertEquals("guitarb", drawable(R.id.btnGuitar));
        assertEquals("ukelele", drawable(R.id.btnUke));
        // Passing the whole log list as the message shows every analytics line if the check fails.
        assertTrue(logs("Analytics").toString(), logs("Analytics").get(0).contains("Principal"));
        assertTrue(logs("AdView").contains("load"));
    }

    @Test
    public void choosingANoteAndTickingBoxesTransposesThatRow() {
        choose(R.id.nota2, 3);
        assertEquals("A C A A", rows());
        assertEquals("a0 a3 a0 a0", diagrams());

        activity.findViewById(R.id.check2).performClick();
        idle();
        assertEquals("A Cm A A", rows());
        assertEquals("a0 a3m a0 a0", diagrams());

        activity.findViewById(R.id.checks2).performClick();
        idle();
        assertEquals("A Cm7 A A", rows());
        assertEquals("a0 a3m7 a0 a0", diagrams());

        // With +2 semitones, note position 10 becomes 12, which wraps to 0, so row 3 reads A,
        // while the A rows become B and C becomes D.
        click("+", 2);
        choose(R.id.nota3, 10);
        assertEquals("B Dm7 A B", rows());
        assertEquals("a2 a5m7 a0 a2", diagrams());
    }

    @Test
    public void instrumentButtonsSwapIconsAndDiagramSet() {
        activity.findViewById(R.id.checks1).performClick();
        activity.findViewById(R.id.btnUke).performClick();
        // The seventh box ticked on row 1 carries over into the ukulele set, giving "ukea07".
        assertEquals("ukea07 ukea0 ukea0 ukea0", diagrams());
        assertEquals("ukeleleb", drawable(R.id.btnUke));
        assertEquals("guitar", drawable(R.id.btnGuitar));

        activity.findViewById(R.id.btnGuitar).performClick();
        assertEquals("a07 a0 a0 a0", diagrams());
        assertEquals("ukelele", drawable(R.id.btnUke));
        assertEquals("guitarb", drawable(R.id.btnGuitar));
    }

    @Test
    public void tappingADiagramEnlargesIt() {
        choose(R.id.nota4, 5);
        assertEquals("a5", enlarged(R.id.img4));

        activity.findViewById(R.id.btnUke).performClick();
        // The enlarged image follows the current instrument's diagram set.
        assertEquals("ukea5", enlarged(R.id.img4));
        assertEquals("ukea0", enlarged(R.id.img1));
    }

    @Test
    public void stepButtonsMoveTheCountAndWrapAllRows() {
        // Position 11 is G#; one step up wraps it to A, while A becomes A#, and two steps down
        // give G and G#.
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

        // The count stops at 22, so the 23rd click does nothing: G# is 11, and 11 + 22 = 33, which
        // is 9 mod 12, F#; A plus 22 is 10, G.
        click("+", 23);
        assertEquals("22", text(R.id.semitonos));
        assertEquals("F# G G G", rows());

        // 44 clicks go from 22 to -22 and the 45th is ignored; 11 - 22 = -11, which wraps to 1,
        // A#.
        click("-", 45);
        assertEquals("-22", text(R.id.semitonos));
        assertEquals("A# B B B", rows());
    }

    @Test
    public void rotationKeepsCountAndInstrument() {
        click("+", 3);
        activity.findViewById(R.id.btnUke).performClick();

        // recreate() destroys and rebuilds the activity, so the field must be reassigned before
        // the restored count and instrument are checked.
        activity = controller.recreate().get();
        idle();

        assertEquals("3", text(R.id.semitonos));
        assertEquals("C C C C", rows());
        assertEquals("ukea3 ukea3 ukea3 ukea3", diagrams());
        assertEquals("ukeleleb", drawable(R.id.btnUke));
        assertEquals("guitar", drawable(R.id.btnGuitar));
    }

    @Test
    public void adFollowsTheActivityLifecycle() {
        controller.pause();
        controller.resume();
        controller.pause().stop().destroy();
        // "load" and "resume" come from setup, then a pause and resume pair, then pause and
        // destroy; stop writes no line.
        assertEquals(List.of("load", "resume", "pause", "resume", "pause", "destroy"), logs("AdView"));
    }
}
