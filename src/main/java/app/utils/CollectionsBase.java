package app.utils;

import com.google.android.gms.internal.ads.lr0;

/**
 * Declares nothing of its own; subclasses inherit only what lr0 provides.
 */
public abstract class CollectionsBase extends lr0 {

}
