package model;

/** An email. */
public record EmailInfo(int type, String address, String subject, String body) {}
