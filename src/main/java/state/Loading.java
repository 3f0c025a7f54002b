package state;

/** A texts screen state that `TextsStateCollector` draws. */
public final class Loading extends UiState {
}
