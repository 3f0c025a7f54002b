package state;

/** The texts screen states that `TextsStateCollector` draws: their data or their message. */
public abstract class UiState {
    /**
     * Untyped: readers must cast it to what the state holds.
     */
    public Object data;
    public String message;
}
