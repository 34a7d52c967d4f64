/*
 * Transposes four chords by a shared number of semitones and shows each result as a name and a
 * chord-diagram image, for either guitar or ukulele. Every input change (a note spinner, a minor
 * or seventh checkbox, the semitone buttons, or the instrument buttons) funnels into updateChords,
 * which recomputes all four slots from the current widget state. The semitone TextView is the
 * source of truth for the offset: the buttons rewrite it and updateChords parses it back. Tapping
 * a chord image opens it enlarged in a dialog, the offset and instrument survive recreation
 * through the saved-state bundle, and the ad view is driven through the activity lifecycle.
 */
package es.garbevel.chordstransposer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MainActivity extends AppCompatActivity {
    private Tracker analyticsTracker;
    /**
     * Paused, resumed and destroyed alongside the activity in onPause, onResume and onDestroy.
     */
    private AdView adView;

    // CHORD SPINNERS
    private Spinner noteSpinner1;
    private Spinner noteSpinner2;
    private Spinner noteSpinner3;
    private Spinner noteSpinner4;

    // MINOR CHECKBOXES
    private CheckBox minorCheck1;
    private CheckBox minorCheck2;
    private CheckBox minorCheck3;
    private CheckBox minorCheck4;

    // SEVENTH CHECKBOXES
    private CheckBox seventhCheck1;
    private CheckBox seventhCheck2;
    private CheckBox seventhCheck3;
    private CheckBox seventhCheck4;

    // TRANSPOSED CHORD TEXT VIEWS
    private TextView chordText1;
    private TextView chordText2;
    private TextView chordText3;
    private TextView chordText4;

    // TRANSPOSED CHORD IMAGE VIEWS
    private ImageView chordImage1;
    private ImageView chordImage2;
    private ImageView chordImage3;
    private ImageView chordImage4;

    // TRANSPOSE
    private TextView semitoneText;
    /**
     * Offset last parsed from semitoneText by updateChords; it is also the value written to the
     * saved-state bundle, so it matches the displayed text as of the most recent update.
     */
    private int semitoneOffset;
    /**
     * Scratch value used only by the semitone buttons to test a candidate offset before it is
     * accepted.
     */
    private int semitoneValue;

    /**
     * Picks the drawable name prefix in updateChords: no prefix for guitar, "uke" for ukulele;
     * starts in guitar mode.
     */
    private boolean guitarMode = true;

    // ICONS
    ImageView guitarButton;
    ImageView ukeleleButton;
    /**
     * Resource ids for the instrument icons, resolved by name at the end of onCreate; the plain
     * and the "b" variants mark which instrument is selected.
     */
    int guitarIconId;
    int ukeleleIconId;
    int guitarSelectedIconId;
    int ukeleleSelectedIconId;

    // TRANSPOSED CHORDS NAMES
    private String chordName1;
    private String chordName2;
    private String chordName3;
    private String chordName4;

    // TRANSPOSED CHORDS FILE NAMES
    private String drawableName1;
    private String drawableName2;
    private String drawableName3;
    private String drawableName4;

    // SELECTED CHORDS
    private String selectedNote1;
    private String selectedNote2;
    private String selectedNote3;
    private String selectedNote4;

    // CHORD IMAGES
    int chordImageId1;
    /**
     * Current diagram ids per slot; the image click listeners read these when tapped, so a tap
     * always shows the latest transposed chord.
     */
    int chordImageId2;
    int chordImageId3;
    int chordImageId4;

    // SELECTED NOTE INDICES (0 - 11)
    private int noteIndex1;
    /**
     * Kept between calls: when no branch of a mapping chain matches, the slot keeps its previous
     * index (0 before any match).
     */
    private int noteIndex2;
    private int noteIndex3;
    private int noteIndex4;


    // UPDATE CHORDS ON SCREEN - CALLED ON CHORD, MINOR, SEVENTH, INSTRUMENT OR TRANSPOSE CHANGE
    private void updateChords() {
        // Reads the displayed note name of each spinner; the mapping chains below turn each name
        // back into its 0-11 position.
        selectedNote1 = noteSpinner1.getSelectedItem().toString();
        selectedNote2 = noteSpinner2.getSelectedItem().toString();
        selectedNote3 = noteSpinner3.getSelectedItem().toString();
        selectedNote4 = noteSpinner4.getSelectedItem().toString();

        // Throws NumberFormatException if the semitone text is not a plain integer, so that
        // TextView must always hold digits with an optional sign.
        semitoneOffset = Integer.parseInt(semitoneText.getText().toString());

        // GET ASSIGNED SPINNER ITEM
        if (selectedNote1 == getString(R.string.a0)) {
            // Each branch sets the index to the position of the first a0..a11 resource string that
            // the selected item passes the == test against, the same order used for the spinner
            // array in onCreate.
            noteIndex1 = 0;
        } else if (selectedNote1 == getString(R.string.a1)) {
            noteIndex1 = 1;
        } else if (selectedNote1 == getString(R.string.a2)) {
            noteIndex1 = 2;
        } else if (selectedNote1 == getString(R.string.a3)) {
            noteIndex1 = 3;
        } else if (selectedNote1 == getString(R.string.a4)) {
            noteIndex1 = 4;
        } else if (selectedNote1 == getString(R.string.a5)) {
            noteIndex1 = 5;
        } else if (selectedNote1 == getString(R.string.a6)) {
            noteIndex1 = 6;
        } else if (selectedNote1 == getString(R.string.a7)) {
            noteIndex1 = 7;
        } else if (selectedNote1 == getString(R.string.a8)) {
            noteIndex1 = 8;
        } else if (selectedNote1 == getString(R.string.a9)) {
            noteIndex1 = 9;
        } else if (selectedNote1 == getString(R.string.a10)) {
            noteIndex1 = 10;
        } else if (selectedNote1 == getString(R.string.a11)) {
            noteIndex1 = 11;
        }

        // Same name-to-index chain as for the first slot, repeated for slots two to four.
        if (selectedNote2 == getString(R.string.a0)) {
            noteIndex2 = 0;
        } else if (selectedNote2 == getString(R.string.a1)) {
            noteIndex2 = 1;
        } else if (selectedNote2 == getString(R.string.a2)) {
            noteIndex2 = 2;
        } else if (selectedNote2 == getString(R.string.a3)) {
            noteIndex2 = 3;
        } else if (selectedNote2 == getString(R.string.a4)) {
            noteIndex2 = 4;
        } else if (selectedNote2 == getString(R.string.a5)) {
            noteIndex2 = 5;
        } else if (selectedNote2 == getString(R.string.a6)) {
            noteIndex2 = 6;
        } else if (selectedNote2 == getString(R.string.a7)) {
            noteIndex2 = 7;
        } else if (selectedNote2 == getString(R.string.a8)) {
            noteIndex2 = 8;
        } else if (selectedNote2 == getString(R.string.a9)) {
            noteIndex2 = 9;
        } else if (selectedNote2 == getString(R.string.a10)) {
            noteIndex2 = 10;
        } else if (selectedNote2 == getString(R.string.a11)) {
            noteIndex2 = 11;
        }

        if (selectedNote3 == getString(R.string.a0)) {
            noteIndex3 = 0;
        } else if (selectedNote3 == getString(R.string.a1)) {
            noteIndex3 = 1;
        } else if (selectedNote3 == getString(R.string.a2)) {
            noteIndex3 = 2;
        } else if (selectedNote3 == getString(R.string.a3)) {
            noteIndex3 = 3;
        } else if (selectedNote3 == getString(R.string.a4)) {
            noteIndex3 = 4;
        } else if (selectedNote3 == getString(R.string.a5)) {
            noteIndex3 = 5;
        } else if (selectedNote3 == getString(R.string.a6)) {
            noteIndex3 = 6;
        } else if (selectedNote3 == getString(R.string.a7)) {
            noteIndex3 = 7;
        } else if (selectedNote3 == getString(R.string.a8)) {
            noteIndex3 = 8;
        } else if (selectedNote3 == getString(R.string.a9)) {
            noteIndex3 = 9;
        } else if (selectedNote3 == getString(R.string.a10)) {
            noteIndex3 = 10;
        } else if (selectedNote3 == getString(R.string.a11)) {
            noteIndex3 = 11;
        }

        if (selectedNote4 == getString(R.string.a0)) {
            noteIndex4 = 0;
        } else if (selectedNote4 == getString(R.string.a1)) {
            noteIndex4 = 1;
        } else if (selectedNote4 == getString(R.string.a2)) {
            noteIndex4 = 2;
        } else if (selectedNote4 == getString(R.string.a3)) {
            noteIndex4 = 3;
        } else if (selectedNote4 == getString(R.string.a4)) {
            noteIndex4 = 4;
        } else if (selectedNote4 == getString(R.string.a5)) {
            noteIndex4 = 5;
        } else if (selectedNote4 == getString(R.string.a6)) {
            noteIndex4 = 6;
        } else if (selectedNote4 == getString(R.string.a7)) {
            noteIndex4 = 7;
        } else if (selectedNote4 == getString(R.string.a8)) {
            noteIndex4 = 8;
        } else if (selectedNote4 == getString(R.string.a9)) {
            noteIndex4 = 9;
        } else if (selectedNote4 == getString(R.string.a10)) {
            noteIndex4 = 10;
        } else if (selectedNote4 == getString(R.string.a11)) {
            noteIndex4 = 11;
        }

        // TRANSPOSE
        int transposedIndex1 = noteIndex1 + semitoneOffset;

        // Wraps the raw sum into 0-11. The offset stays within -22..22 through the buttons, so the
        // sum spans -22..33; e.g. index 7 with offset 22 gives 29, this branch gives 17, and the
        // second pass below gives 5.
        if (transposedIndex1 > 11) {
            transposedIndex1 = transposedIndex1 - 12;
        } else if (transposedIndex1 < -12) {
            // Sums from -22 to -13 need two octaves added: index 0 with offset -22 gives -22, plus
            // 24 gives 2; a sum of exactly -12 falls to the next branch and becomes 0.
            transposedIndex1 = transposedIndex1 + 24;
        } else if (transposedIndex1 < 0) {
            transposedIndex1 = transposedIndex1 + 12;
        }

        int transposedIndex2 = noteIndex2 + semitoneOffset;

        if (transposedIndex2 > 11) {
            transposedIndex2 = transposedIndex2 - 12;
        } else if (transposedIndex2 < -12) {
            transposedIndex2 = transposedIndex2 + 24;
        } else if (transposedIndex2 < 0) {
            transposedIndex2 = transposedIndex2 + 12;
        }

        int transposedIndex3 = noteIndex3 + semitoneOffset;

        if (transposedIndex3 > 11) {
            transposedIndex3 = transposedIndex3 - 12;
        } else if (transposedIndex3 < -12) {
            transposedIndex3 = transposedIndex3 + 24;
        } else if (transposedIndex3 < 0) {
            transposedIndex3 = transposedIndex3 + 12;
        }

        int transposedIndex4 = noteIndex4 + semitoneOffset;

        if (transposedIndex4 > 11) {
            transposedIndex4 = transposedIndex4 - 12;
        } else if (transposedIndex4 < -12) {
            transposedIndex4 = transposedIndex4 + 24;
        } else if (transposedIndex4 < 0) {
            transposedIndex4 = transposedIndex4 + 12;
        }

        // Second pass for sums above 23, which one subtraction leaves at 12 or more: 11 + 22 = 33,
        // then 21, then 9. Together with the first chain it brings every sum from -24 to 35 into
        // 0-11.
        if (transposedIndex1 > 11) {
            transposedIndex1 = transposedIndex1 - 12;
        }

        if (transposedIndex2 > 11) {
            transposedIndex2 = transposedIndex2 - 12;
        }

        if (transposedIndex3 > 11) {
            transposedIndex3 = transposedIndex3 - 12;
        }

        if (transposedIndex4 > 11) {
            transposedIndex4 = transposedIndex4 - 12;
        }

        // SET TRANSPOSED CHORDS NAMES
        if (transposedIndex1 == 0) {
            // Assigning the base name freshly on every call resets the field, so the "m" and "7"
            // suffixes appended below do not pile up across calls as long as the index is in 0-11.
            chordName1 = getString(R.string.a0);
        } else if (transposedIndex1 == 1) {
            chordName1 = getString(R.string.a1);
        } else if (transposedIndex1 == 2) {
            chordName1 = getString(R.string.a2);
        } else if (transposedIndex1 == 3) {
            chordName1 = getString(R.string.a3);
        } else if (transposedIndex1 == 4) {
            chordName1 = getString(R.string.a4);
        } else if (transposedIndex1 == 5) {
            chordName1 = getString(R.string.a5);
        } else if (transposedIndex1 == 6) {
            chordName1 = getString(R.string.a6);
        } else if (transposedIndex1 == 7) {
            chordName1 = getString(R.string.a7);
        } else if (transposedIndex1 == 8) {
            chordName1 = getString(R.string.a8);
        } else if (transposedIndex1 == 9) {
            chordName1 = getString(R.string.a9);
        } else if (transposedIndex1 == 10) {
            chordName1 = getString(R.string.a10);
        } else if (transposedIndex1 == 11) {
            chordName1 = getString(R.string.a11);
        }

        // Same index-to-name chain as for the first slot, giving the display names of slots two to
        // four.
        if (transposedIndex2 == 0) {
            chordName2 = getString(R.string.a0);
        } else if (transposedIndex2 == 1) {
            chordName2 = getString(R.string.a1);
        } else if (transposedIndex2 == 2) {
            chordName2 = getString(R.string.a2);
        } else if (transposedIndex2 == 3) {
            chordName2 = getString(R.string.a3);
        } else if (transposedIndex2 == 4) {
            chordName2 = getString(R.string.a4);
        } else if (transposedIndex2 == 5) {
            chordName2 = getString(R.string.a5);
        } else if (transposedIndex2 == 6) {
            chordName2 = getString(R.string.a6);
        } else if (transposedIndex2 == 7) {
            chordName2 = getString(R.string.a7);
        } else if (transposedIndex2 == 8) {
            chordName2 = getString(R.string.a8);
        } else if (transposedIndex2 == 9) {
            chordName2 = getString(R.string.a9);
        } else if (transposedIndex2 == 10) {
            chordName2 = getString(R.string.a10);
        } else if (transposedIndex2 == 11) {
            chordName2 = getString(R.string.a11);
        }

        if (transposedIndex3 == 0) {
            chordName3 = getString(R.string.a0);
        } else if (transposedIndex3 == 1) {
            chordName3 = getString(R.string.a1);
        } else if (transposedIndex3 == 2) {
            chordName3 = getString(R.string.a2);
        } else if (transposedIndex3 == 3) {
            chordName3 = getString(R.string.a3);
        } else if (transposedIndex3 == 4) {
            chordName3 = getString(R.string.a4);
        } else if (transposedIndex3 == 5) {
            chordName3 = getString(R.string.a5);
        } else if (transposedIndex3 == 6) {
            chordName3 = getString(R.string.a6);
        } else if (transposedIndex3 == 7) {
            chordName3 = getString(R.string.a7);
        } else if (transposedIndex3 == 8) {
            chordName3 = getString(R.string.a8);
        } else if (transposedIndex3 == 9) {
            chordName3 = getString(R.string.a9);
        } else if (transposedIndex3 == 10) {
            chordName3 = getString(R.string.a10);
        } else if (transposedIndex3 == 11) {
            chordName3 = getString(R.string.a11);
        }

        if (transposedIndex4 == 0) {
            chordName4 = getString(R.string.a0);
        } else if (transposedIndex4 == 1) {
            chordName4 = getString(R.string.a1);
        } else if (transposedIndex4 == 2) {
            chordName4 = getString(R.string.a2);
        } else if (transposedIndex4 == 3) {
            chordName4 = getString(R.string.a3);
        } else if (transposedIndex4 == 4) {
            chordName4 = getString(R.string.a4);
        } else if (transposedIndex4 == 5) {
            chordName4 = getString(R.string.a5);
        } else if (transposedIndex4 == 6) {
            chordName4 = getString(R.string.a6);
        } else if (transposedIndex4 == 7) {
            chordName4 = getString(R.string.a7);
        } else if (transposedIndex4 == 8) {
            chordName4 = getString(R.string.a8);
        } else if (transposedIndex4 == 9) {
            chordName4 = getString(R.string.a9);
        } else if (transposedIndex4 == 10) {
            chordName4 = getString(R.string.a10);
        } else if (transposedIndex4 == 11) {
            chordName4 = getString(R.string.a11);
        }

        // ASSIGN NEW FILE NAMES FOR NEW CHORDS
        drawableName1 = ("a" + transposedIndex1);
        // Drawable names use the numeric index rather than the display name, e.g. index 5 gives
        // "a5", so images do not depend on the translated note strings.
        drawableName2 = ("a" + transposedIndex2);
        drawableName3 = ("a" + transposedIndex3);
        drawableName4 = ("a" + transposedIndex4);

        // Every minor suffix is appended before any seventh suffix, so a slot with both boxes
        // checked becomes name plus "m7" and drawable "a9m7" for index 9, never "a97m".
        if (minorCheck1.isChecked()) {
            chordName1 += "m";
            drawableName1 += "m";
        }
        if (minorCheck2.isChecked()) {
            chordName2 += "m";
            drawableName2 += "m";
        }
        if (minorCheck3.isChecked()) {
            chordName3 += "m";
            drawableName3 += "m";
        }
        if (minorCheck4.isChecked()) {
            chordName4 += "m";
            drawableName4 += "m";
        }
        if (seventhCheck1.isChecked()) {
            chordName1 += "7";
            drawableName1 += "7";
        }
        if (seventhCheck2.isChecked()) {
            chordName2 += "7";
            drawableName2 += "7";
        }
        if (seventhCheck3.isChecked()) {
            chordName3 += "7";
            drawableName3 += "7";
        }
        if (seventhCheck4.isChecked()) {
            chordName4 += "7";
            drawableName4 += "7";
        }

        // TEXT UPDATE
        chordText1.setText(chordName1);
        // Shows the transposed names, which include any minor and seventh suffixes.
        chordText2.setText(chordName2);
        chordText3.setText(chordName3);
        chordText4.setText(chordName4);

        // IMAGE UPDATE
        if (!guitarMode) {
            // UKELELES
            chordImageId1 = (getResources().getIdentifier("drawable/uke" + drawableName1, null, getPackageName()));
            // Ukulele diagrams share the guitar names with a "uke" prefix, e.g.
            // "drawable/ukea9m7"; getIdentifier returns 0 when no drawable of that name exists.
            chordImageId2 = (getResources().getIdentifier("drawable/uke" + drawableName2, null, getPackageName()));
            chordImageId3 = (getResources().getIdentifier("drawable/uke" + drawableName3, null, getPackageName()));
            chordImageId4 = (getResources().getIdentifier("drawable/uke" + drawableName4, null, getPackageName()));
        } else {

            // GUITAR
            chordImageId1 = (getResources().getIdentifier("drawable/" + drawableName1, null, getPackageName()));
            // Guitar diagrams use the bare drawable name, e.g. "drawable/a5m".
            chordImageId2 = (getResources().getIdentifier("drawable/" + drawableName2, null, getPackageName()));
            chordImageId3 = (getResources().getIdentifier("drawable/" + drawableName3, null, getPackageName()));
            chordImageId4 = (getResources().getIdentifier("drawable/" + drawableName4, null, getPackageName()));
        }

        // The ids are also kept in the chordImageId fields so the click listeners can enlarge the
        // same image.
        chordImage1.setImageResource(chordImageId1);
        chordImage2.setImageResource(chordImageId2);
        chordImage3.setImageResource(chordImageId3);
        chordImage4.setImageResource(chordImageId4);
    }

    /**
     * Opens the given drawable enlarged in a title-less dialog; called from the image click
     * listeners with the slot's current chordImageId.
     */
    public void showChordImage(int imageId) {

        Dialog chordDialog = new Dialog(this);

        // Window features have to be requested before any content is added, so this call must stay
        // ahead of addContentView.
        chordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the chord image visible over the activity.
        chordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The dismiss listener does nothing; closing the dialog needs no cleanup.
        chordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        ImageView imgDialog = new ImageView(this);

        imgDialog.setImageResource(imageId);

        // The image view is sized to fill the dialog window on both axes.
        chordDialog.addContentView(imgDialog, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        chordDialog.show();
    }

    // SELECT GUITAR MODE
    public void guitar(View view) {
        // Sets the flag and swaps the icons to show guitar as selected, then recomputes so the
        // images switch to guitar diagrams.
        guitarMode = true;
        guitarButton.setImageResource(guitarSelectedIconId);
        ukeleleButton.setImageResource(ukeleleIconId);
        updateChords();
    }

    // SEMITONES INCREASE
    public void notamas(View view) {
        // Steps up from the displayed text, not from semitoneOffset, so the text stays the single
        // source of the offset.
        semitoneValue = Integer.parseInt(semitoneText.getText().toString()) + 1;

        // Accepts at most 22: from 22 the candidate 23 is rejected and neither the text nor the
        // chords change.
        if (semitoneValue < 23) {
            semitoneText.setText("" + semitoneValue);
            updateChords();
        }
    }

    // SEMITONES DECREASE
    public void notamenos(View view) {
        // Steps down from the displayed text in the same way as notamas.
        semitoneValue = Integer.parseInt(semitoneText.getText().toString()) - 1;

        // Accepts at least -22, the lower bound the wrap logic in updateChords relies on.
        if (semitoneValue > -23) {
            semitoneText.setText("" + semitoneValue);
            updateChords();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Initialises analytics, the ad, the widget fields, the spinner adapters and all
        // listeners; every view field must be bound here before any listener can run updateChords.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // GET TRACKER FOR GA
        analyticsTracker = ((AnalyticsApplication) getApplication()).getTracker();
        // The screen name is set on the tracker before the screen-view hit is built and sent, so
        // the hit carries that name.
        analyticsTracker.setScreenName("Principal");
        // SEND GA REPORT
        analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Array position equals note index: position n holds resource a<n>, matching the index
        // chains in updateChords.
        final String[] notes = {getString(R.string.a0), getString(R.string.a1), getString(R.string.a2),
                getString(R.string.a3), getString(R.string.a4), getString(R.string.a5),
                getString(R.string.a6), getString(R.string.a7), getString(R.string.a8),
                getString(R.string.a9), getString(R.string.a10), getString(R.string.a11)
        };

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts loading the ad into the layout's ad view with a default request.
        adView.loadAd(adRequest);

        noteSpinner1 = findViewById(R.id.nota1);
        noteSpinner2 = findViewById(R.id.nota2);
        noteSpinner3 = findViewById(R.id.nota3);
        noteSpinner4 = findViewById(R.id.nota4);

        minorCheck1 = findViewById(R.id.check1);
        minorCheck2 = findViewById(R.id.check2);
        minorCheck3 = findViewById(R.id.check3);
        minorCheck4 = findViewById(R.id.check4);

        seventhCheck1 = findViewById(R.id.checks1);
        seventhCheck2 = findViewById(R.id.checks2);
        seventhCheck3 = findViewById(R.id.checks3);
        seventhCheck4 = findViewById(R.id.checks4);

        chordText1 = findViewById(R.id.valor1);
        chordText2 = findViewById(R.id.valor2);
        chordText3 = findViewById(R.id.valor3);
        chordText4 = findViewById(R.id.valor4);

        chordImage1 = findViewById(R.id.img1);
        chordImage2 = findViewById(R.id.img2);
        chordImage3 = findViewById(R.id.img3);
        chordImage4 = findViewById(R.id.img4);

        guitarButton = findViewById(R.id.btnGuitar);
        ukeleleButton = findViewById(R.id.btnUke);

        semitoneText = findViewById(R.id.semitonos);

        // Each spinner gets its own adapter over the same notes array, so all four list the same
        // twelve names in the same order.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, notes);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, notes);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, notes);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, notes);

        noteSpinner1.setAdapter(adapter1);
        noteSpinner2.setAdapter(adapter2);
        noteSpinner3.setAdapter(adapter3);
        noteSpinner4.setAdapter(adapter4);

        // INITIAL BASE IMAGES
        chordImageId1 = (getResources().getIdentifier("drawable/base", null, getPackageName()));
        // Every slot starts with the "base" drawable id, so tapping an image before any update
        // enlarges that base image.
        chordImageId2 = (getResources().getIdentifier("drawable/base", null, getPackageName()));
        chordImageId3 = (getResources().getIdentifier("drawable/base", null, getPackageName()));
        chordImageId4 = (getResources().getIdentifier("drawable/base", null, getPackageName()));

        // SPINNER LISTENERS
        noteSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any spinner selection recomputes all four slots, not only the one that changed.
                updateChords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        noteSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        noteSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        noteSpinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateChords();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // CHECK LISTENERS
        minorCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each minor and seventh checkbox triggers a full recompute on any toggle, checked
                // or unchecked.
                updateChords();
            }
        });
        minorCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        minorCheck3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        minorCheck4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        seventhCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        seventhCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        seventhCheck3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });
        seventhCheck4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateChords();
            }
        });

        // CHORD IMAGE CLICK LISTENERS
        chordImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the field at tap time, not at registration, so the dialog shows the most
                // recently computed diagram.
                showChordImage(chordImageId1);

            }
        });
        chordImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showChordImage(chordImageId2);

            }
        });
        chordImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showChordImage(chordImageId3);

            }
        });
        chordImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showChordImage(chordImageId4);

            }
        });

        // Icon ids are resolved last; the instrument button handlers and onRestoreInstanceState
        // use them only after onCreate has finished.
        guitarIconId = (getResources().getIdentifier("drawable/guitar", null, getPackageName()));
        guitarSelectedIconId = (getResources().getIdentifier("drawable/guitarb", null, getPackageName()));
        ukeleleIconId = (getResources().getIdentifier("drawable/ukelele", null, getPackageName()));
        ukeleleSelectedIconId = (getResources().getIdentifier("drawable/ukeleleb", null, getPackageName()));

    }

    @Override
    public void onDestroy() {
        // The null check covers a layout without the ad view; the ad is destroyed before the
        // activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the activity's own pause handling.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the views already exist; both keys are the ones written in
        // onSaveInstanceState.
        semitoneOffset = savedInstanceState.getInt("semis");
        guitarMode = savedInstanceState.getBoolean("guitar");
        // Writes the restored offset back into the text, because updateChords parses the offset
        // from there.
        semitoneText.setText("" + semitoneOffset);

        // Only the ukulele case needs the icons swapped; the guitar case keeps the icons the
        // layout already shows.
        if (guitarMode == false) {
            ukeleleButton.setImageResource(ukeleleSelectedIconId);
            guitarButton.setImageResource(guitarIconId);
        }

        // Recomputes with the restored offset and instrument.
        updateChords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad resumes only after the activity's own resume has run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Saves the offset parsed on the last update together with the instrument flag, under the
        // keys read back in onRestoreInstanceState.
        outState.putInt("semis", semitoneOffset);
        outState.putBoolean("guitar", guitarMode);

    }

    // SELECT UKELELE MODE
    public void ukelele(View view) {
        // Mirror of guitar(): clears the flag, marks the ukulele icon as selected and recomputes
        // so the images switch to the "uke" diagrams.
        guitarMode = false;
        ukeleleButton.setImageResource(ukeleleSelectedIconId);
        guitarButton.setImageResource(guitarIconId);
        updateChords();
    }
}
