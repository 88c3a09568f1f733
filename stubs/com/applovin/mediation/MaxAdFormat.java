// Stand-in for the AppLovin MAX ad format (only its label is read).
package com.applovin.mediation;

public class MaxAdFormat {
    private final String label;

    private MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
