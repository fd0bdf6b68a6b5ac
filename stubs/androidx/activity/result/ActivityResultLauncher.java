// Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity); ComponentActivity.registerForActivityResult makes them.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    /** Starts the request for this input; the result goes to the registered callback. */
    public abstract void launch(I input);
}
