/*
 * Holds all 52 cards, values 1 to 13 in each of suits 1 to 4, shuffled once in the constructor and
 * dealt from the list's end.
 */
package com.valmenex.OpenFaceChinesePoker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Deck {
    private final List<Card> cards = new ArrayList<Card>();

    public Deck() {
        for (int suit = 1; suit <= 4; suit++) {
            for (int value = 1; value <= 13; value++) {
                cards.add(new Card(value, suit));
            }
        }
        Collections.shuffle(cards);
    }

    public Card dealCard() {
        return cards.remove(cards.size() - 1);
    }
}
