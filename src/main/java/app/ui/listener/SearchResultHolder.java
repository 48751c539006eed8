package app.ui.listener;

import com.solradex.tuoke.ui.MobileSearchActivity;

/**
 * Gives a picker listener the number-search screen whose middle-digits row it fills.
 */
public class SearchResultHolder {
    public MobileSearchActivity target;
}
