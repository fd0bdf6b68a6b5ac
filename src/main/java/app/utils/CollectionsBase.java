package app.utils;

/**
 * Declares nothing of its own.
 */
public abstract class CollectionsBase {

}
