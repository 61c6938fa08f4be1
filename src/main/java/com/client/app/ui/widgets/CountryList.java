package com.client.app.ui.widgets;

import java.util.ArrayList;

import app.user.data.TextTriple;

/**
 * The countries to pick from: first the display name, second the ISO code, third the dial code
 * ("+351").
 */
public class CountryList extends ArrayList<TextTriple> {

    /** Position of the country with this ISO code, or -1. */
    public int indexOfIso(String iso) {
        for (int i = 0; i < size(); i++)
            if (get(i).second.equalsIgnoreCase(iso))
                return i;
        return -1;
    }
}
