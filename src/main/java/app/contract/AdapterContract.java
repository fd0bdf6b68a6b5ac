package app.contract;

/** Adapter type the scroll bar indicator accepts; SyvidorAdapter overrides nothing of it. */
public interface AdapterContract {
}
