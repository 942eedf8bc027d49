/*
 * Runs MainActivity under Robolectric and checks, through its views, that the launcher opens it,
 * that the species spinner lists names alphabetically, and that evaluating a choice writes the
 * next form with a CP range, or a final-form message, into the result view. The second test reuses
 * one activity, so its later check sees text left by the earlier call.
 */
package antonio.mauro.unisannio.it.pokemongoevolution;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsSortedNamesAndEvolvesTheChosenOne() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("antonio.mauro.unisannio.it.pokemongoevolution");
        // Fails if the launcher entry resolves to any other activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Spinner name = activity.findViewById(R.id.spinnerPokemon);
        String names = "";
        for(int i = 0; i < name.getCount(); i++) {
            // Each name gets a trailing space, so the expected string ends with one.
            names += name.getItemAtPosition(i) + " ";
        }
        assertEquals("Blastoise Bulbasaur Charizard Charmander Charmeleon Ivysaur Squirtle Venusaur Wartortle ", names);

        name.setSelection(1);
        ((EditText)activity.findViewById(R.id.pl)).setText("100");
        ((ViewGroup)name.getParent()).getChildAt(2).performClick();
        assertEquals("#002 - Ivysaur\n(154 - 172)",
                ((TextView)activity.findViewById(R.id.resultPokemon)).getText().toString());
    }

    @Test
    public void finalFormGivesMaxEvolutionAndEmptyCpLeavesTheResult() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner name = activity.findViewById(R.id.spinnerPokemon);
        TextView result = activity.findViewById(R.id.resultPokemon);

        name.setSelection(0);
        activity.go(null);
        assertEquals("MAX EVOLUTION", result.getText().toString());

        name.setSelection(1);
        // The CP field was never filled, so the text is still the one written for Blastoise.
        activity.go(null);
        assertEquals("MAX EVOLUTION", result.getText().toString());
    }
}
