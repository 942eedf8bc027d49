/*
 * Reads a raw text resource of evolution entries once at creation, keeping their file order in one
 * list, per-entry candies and multiplier bounds in maps, and a sorted prefix-free copy for a
 * spinner. go maps the spinner choice back to its full entry and shows the next entry with a range
 * scaled from the typed value. onCreate must run before go, since go reads the collections it
 * fills. Entries with no extra fields get no map entries and are reported as MAX EVOLUTION.
 */
package antonio.mauro.unisannio.it.pokemongoevolution;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Scanner;
import java.util.StringTokenizer;

public class MainActivity extends AppCompatActivity {

    /**
     * File order matters: go finds an evolution at the next index, and every map key is the full
     * first token, prefix included.
     */
    private ArrayList<String> pokemonNames;
    private ArrayList<String> pokemonNamesOrdered;
    private HashMap<String, Integer> candies;
    private HashMap<String, Double> multipliersMin;
    private HashMap<String, Double> multipliersMax;
    private Spinner name;
    private EditText pl;
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        name = findViewById(R.id.spinnerPokemon);
        pl = findViewById(R.id.pl);
        result = findViewById(R.id.resultPokemon);

        pokemonNames = new ArrayList<>();
        candies = new HashMap<>();
        multipliersMin = new HashMap<>();
        multipliersMax = new HashMap<>();

        // Each line: name[,candies,minMultiplier,maxMultiplier]
        Scanner sc = new Scanner(getResources().openRawResource(R.raw.evolution));
        while(sc.hasNextLine()) {
            String toRead = sc.nextLine();
            StringTokenizer st = new StringTokenizer(toRead, ",");
            String pokemonName = st.nextToken();
            pokemonNames.add(pokemonName);

            if(st.hasMoreElements()) {
                int candy = Integer.parseInt(st.nextToken());
                candies.put(pokemonName, candy);
                // Removing "x" turns a token like "1.5x" into 1.5; a line with candies but fewer
                // than four tokens throws NoSuchElementException.
                multipliersMin.put(pokemonName, Double.parseDouble(st.nextToken().replace("x", "")));
                multipliersMax.put(pokemonName, Double.parseDouble(st.nextToken().replace("x", "")));
            }
        }
        sc.close();

        // Drop the fixed-width 7-character prefix of each entry for display
        pokemonNamesOrdered = new ArrayList<>();
        for(String s: pokemonNames) {
            // An entry shorter than seven characters throws StringIndexOutOfBoundsException here.
            String toAdd = s.substring(7).trim();
            pokemonNamesOrdered.add(toAdd);
        }

        Collections.sort(pokemonNamesOrdered);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, pokemonNamesOrdered);
        name.setAdapter(adapter);
    }

    public void go(View v) {
        String pokemon = (String)name.getSelectedItem();
        // If no entry matches, pokemon stays the display name, which is never a map key, so MAX
        // EVOLUTION is shown.
        for(String s: pokemonNames) {
            if(s.substring(7).trim().equals(pokemon)) {
                pokemon = s;
                break;
            }
        }

        if(!candies.containsKey(pokemon)) {
            result.setText("MAX EVOLUTION");
        }
        else if(!pl.getText().toString().equals("")) {
            int level = Integer.parseInt(pl.getText().toString());
            // The cast truncates: 100 times 1.555 is 155.5, shown as 155.
            int minLevel = (int)(level * multipliersMin.get(pokemon));
            int maxLevel = (int)(level * multipliersMax.get(pokemon));

            // The evolution is the entry that follows in the file
            result.setText(pokemonNames.get(pokemonNames.indexOf(pokemon)+1) + "\n(" + minLevel + " - " + maxLevel + ")");
        }
    }

}
