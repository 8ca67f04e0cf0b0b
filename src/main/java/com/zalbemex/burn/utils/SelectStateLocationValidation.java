/*
 * Looks up countries and states from JSON asset files. Each file is parsed with Gson the first
 * time it is needed and kept in an instance list for later lookups. Lookups scan the list and
 * return the first match or null. State lookups can be limited to a country id, or use -1 to
 * search every country.
 */
package com.zalbemex.burn.utils;

import android.content.Context;

import com.zalbemex.burn.models.Country;
import com.zalbemex.burn.models.State;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SelectStateLocationValidation
{

    /**
     * Sentinel country id meaning any country; the two-argument abbreviation lookup passes it.
     */
    private static final int         NO_COUNTRY_ID_LOOK_UP = -1;
    private final        Gson        gson                  = new Gson();
    private final        List<State> states                = new ArrayList<>();
    private final        List<Country> countries = new ArrayList<>();

    public Country getCountryByCountryCode(Context context, String code)
    {
        // If reading or parsing fails, the error is only printed and the list stays empty, so this
        // call returns null and the next call tries the file again.
        if (countries.isEmpty())
        {
            try (JsonReader reader = new JsonReader(new InputStreamReader(context.getAssets().open("country.json"))))
            {
                countries.addAll(((Country.Countries) gson.fromJson(reader, Country.Countries.class)).getCountries());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        for (Country country : countries)
        {
            // Abbreviations must match exactly, with case counted.
            if (country.getAbbreviation().equals(code))
                return country;
        }
        return null;
    }

    public State getStateWithAbbreviation(Context context, String code)
    {
        return getStateWithAbbreviation(context, NO_COUNTRY_ID_LOOK_UP, code);
    }

    public State getStateWithAbbreviation(Context context, int countryId, String code)
    {
        loadStates(context);
        for (State state : states)
        {
            if ((countryId == NO_COUNTRY_ID_LOOK_UP || state.getCountryId() == countryId) && code.equals(state.getAbbreviation()))
            {
                return state;
            }
        }
        return null;
    }

    public State getStateWithName(Context context, int countryId, String name)
    {
        loadStates(context);

        for (State state : states)
        {
            boolean withinCountry = countryId == NO_COUNTRY_ID_LOOK_UP || state.getCountryId() == countryId;
            // Unlike the abbreviation lookup, names are compared ignoring case.
            if (withinCountry && name.equalsIgnoreCase(state.getName()))
            {
                return state;
            }
        }
        return null;
    }

    private void loadStates(Context context)
    {
        // An empty list counts as not yet loaded, so an asset file with no states is read again on
        // every lookup.
        if (states.isEmpty())
        {
            try (JsonReader reader = new JsonReader(new InputStreamReader(context.getAssets().open("states.json"))))
            {
                State.States jsonStates = gson.fromJson(reader, State.States.class);
                states.addAll(jsonStates.getStates());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

}
