package model;

/** Three strings. */
public record StringTriple(String first, String second, String third) {}
