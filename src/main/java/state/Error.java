package state;

/** A texts screen state that `TextsStateCollector` draws. */
public final class Error extends UiState {
}
