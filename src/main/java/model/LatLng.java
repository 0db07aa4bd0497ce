package model;

/** A geographic point. */
public record LatLng(double lat, double lng) {}
