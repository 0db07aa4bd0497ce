package model;

/** A name, as its raw value. */
public record PersonName(String rawValue, int type) {}
