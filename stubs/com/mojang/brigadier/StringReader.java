// Stand-in for Brigadier's StringReader: reads expected characters and integers from command text.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {

    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) {
            throw new CommandSyntaxException("Expected '" + c + "' at " + cursor);
        }
        cursor++;
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        // Stops at a '.', which Brigadier's StringReader takes as part of the number.
        while (cursor < string.length() && (Character.isDigit(string.charAt(cursor)) || string.charAt(cursor) == '-')) {
            cursor++;
        }
        try {
            return Integer.parseInt(string.substring(start, cursor));
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Expected an integer at " + start);
        }
    }
}
