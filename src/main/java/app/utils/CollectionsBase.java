package app.utils;

/**
 * Declares nothing of its own; subclasses inherit nothing at all from it.
 */
public abstract class CollectionsBase {

}
