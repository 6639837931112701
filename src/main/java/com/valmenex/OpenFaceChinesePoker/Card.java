package com.valmenex.OpenFaceChinesePoker;

// Values 1 (ace) to 13, suits 1 to 4; Card(0, 0) is an empty slot. Cards sort low to high with the ace last.
public class Card implements Comparable<Card> {
    private final int value;
    private final int suit;

    public Card(int value, int suit) {
        this.value = value;
        this.suit = suit;
    }

    public int getValue() {
        return value;
    }

    public int getSuit() {
        return suit;
    }

    private int rank() {
        return value == 1 ? 14 : value;
    }

    @Override
    public int compareTo(Card other) {
        if (rank() != other.rank())
            return rank() - other.rank();
        return suit - other.suit;
    }

    @Override
    public String toString() {
        return value + "/" + suit;
    }
}
