package model;

/** Two strings. */
public record StringPair(String first, String second) {}
