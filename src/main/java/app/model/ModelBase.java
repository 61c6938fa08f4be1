/*
 * An empty, non-final base class; subclasses inherit nothing from it beyond what Object provides.
 */
package app.model;

public class ModelBase {}
