package model;

/** A phone number. */
public record Phone(String number, int type) {}
